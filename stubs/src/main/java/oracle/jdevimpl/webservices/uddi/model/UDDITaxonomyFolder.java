// Stand-in for the UDDI add-in's folder of the services that the registry categorises by one taxonomy.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;

public class UDDITaxonomyFolder extends UDDIContext {
    private final String m_key;

    public UDDITaxonomyFolder(Referenceable reg, CatalogReference ref, Hashtable env, String key) {
        super(reg, ref, env, key);
        m_key = key;
    }

    protected void loadCache() throws NamingException { cacheRows("service", 6, m_key); }
}
