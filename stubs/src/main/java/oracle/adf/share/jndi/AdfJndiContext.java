// Stand-in for ADF's connection context, kept in memory: save and reload have nothing to write or read.
package oracle.adf.share.jndi;

import java.util.Hashtable;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.spi.jndi.InMemoryContext;

public class AdfJndiContext extends InMemoryContext {
    public AdfJndiContext() { super("connections", new CatalogReference(), new Hashtable<>()); }

    public void save() {}

    public void reload() {}
}
