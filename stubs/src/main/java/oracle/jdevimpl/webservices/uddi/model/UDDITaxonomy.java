// Stand-in for the UDDI add-in's taxonomy node: a taxonomy included in a connection, listing the services
// the registry categorises by it.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;

public class UDDITaxonomy extends DirContextNode implements UDDIType {
    private final UDDIRegistry m_reg;
    private final String m_key;

    public UDDITaxonomy(UDDIRegistry reg, String key, CatalogReference parent, Hashtable env) {
        super(key, new UDDITaxonomyFolder(reg, new CatalogReference(parent, key), env, key));
        m_reg = reg;
        m_key = key;
    }

    public String getKey() { return m_key; }

    public String getShortLabel() { return m_reg.getTaxonomies().getOrDefault(m_key, m_key); }

    public boolean isDeletable() { return true; }

    public UDDIRegistry getRegistry() { return m_reg; }
}
