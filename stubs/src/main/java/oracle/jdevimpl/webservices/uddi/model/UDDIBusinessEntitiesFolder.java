// Stand-in for the UDDI add-in's folder of the registry's business entities.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;

public class UDDIBusinessEntitiesFolder extends UDDIContext {
    public UDDIBusinessEntitiesFolder(Referenceable reg, CatalogReference ref, Hashtable env, String name) { super(reg, ref, env, name); }

    protected void loadCache() throws NamingException { cacheRows("business", 0, null); }
}
