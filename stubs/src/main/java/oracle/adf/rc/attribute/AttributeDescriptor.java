// Stand-in for the Resource Catalog's attribute descriptor.
package oracle.adf.rc.attribute;

public class AttributeDescriptor implements Cloneable {
    private final String m_id;
    private boolean m_searchable;

    public AttributeDescriptor(String id) { m_id = id; }

    public String getId() { return m_id; }

    public void setSearchable(boolean searchable) { m_searchable = searchable; }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
