// Stand-in for the Resource Catalog's resource: a named resource of a type in a catalog context.
package oracle.adf.rc.resource;

import oracle.adf.rc.core.CatalogReference;

public class Resource {
    private final ResourceType m_type;
    private final String m_name;
    private final CatalogReference m_parent;

    public Resource(ResourceType type, String name, CatalogReference parent) {
        m_type = type;
        m_name = name;
        m_parent = parent;
    }

    public String getName() { return m_name; }

    public ResourceType getType() { return m_type; }

    public CatalogReference getCatalogReference() { return new CatalogReference(m_parent, m_name); }
}
