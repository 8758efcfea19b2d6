// Stand-in for the UDDI add-in's folder of the taxonomies included in a connection.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;

public class UDDITaxonomies extends UDDIContext {
    public UDDITaxonomies(Referenceable reg, CatalogReference ref, Hashtable env, String name) { super(reg, ref, env, name); }

    protected void loadCache() {
        for (String key : m_reg.getTaxonomies().keySet())
            cache(new UDDITaxonomy(m_reg, key, getCatalogReference(), getEnvironment()));
    }
}
