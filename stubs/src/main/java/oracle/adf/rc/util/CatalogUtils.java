// Stand-in for the Resource Catalog's utilities.
package oracle.adf.rc.util;

import java.util.Hashtable;

import javax.naming.directory.DirContext;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.spi.jndi.InMemoryContext;

public class CatalogUtils {
    public static DirContext getSchemaContext(Hashtable<?, ?> env) { return new InMemoryContext("schema", new CatalogReference(), env); }

    public static void checkNotNull(String source, String method, String name, Object value) {
        if (value == null)
            throw new IllegalArgumentException(source + "." + method + ": " + name + " is null");
    }
}
