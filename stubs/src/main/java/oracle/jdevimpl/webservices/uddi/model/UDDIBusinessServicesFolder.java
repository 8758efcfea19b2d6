// Stand-in for the UDDI add-in's folder of all the registry's business services.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;

public class UDDIBusinessServicesFolder extends UDDIContext {
    public UDDIBusinessServicesFolder(Referenceable reg, CatalogReference ref, Hashtable env, String name) { super(reg, ref, env, name); }

    protected void loadCache() throws NamingException { cacheRows("service", 0, null); }
}
