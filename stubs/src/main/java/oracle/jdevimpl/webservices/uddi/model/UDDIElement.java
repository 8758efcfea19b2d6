// Part of the UDDI add-in stand-in's model: an element read from one record of the registry's data
// (kind|key|name|...); its children come from the same data, made by the Resource Palette's recognizers.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.nodes.ResourceNodeFactoryImpl;

public abstract class UDDIElement implements UDDIType {
    protected final UDDIRegistry m_reg;
    protected final List<String[]> m_data;
    protected final String[] m_row;
    protected final CatalogReference m_ref;
    private List<Element> m_children;

    protected UDDIElement(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        m_reg = reg;
        m_data = data;
        m_row = row;
        m_ref = new CatalogReference(parent, row[1]);
    }

    /** The records of a kind, all of them or those whose column lists the value. */
    public static List<String[]> select(List<String[]> data, String kind, int column, String value) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : data)
            if (row[0].equals(kind) && (value == null || Arrays.asList(row[column].split(",")).contains(value)))
                rows.add(row);
        return rows;
    }

    /** The palette's elements for model elements, as the recognizers make them of their catalog resources. */
    public static List<Element> elements(List<? extends UDDIType> types, CatalogReference parent) {
        List<Element> elements = new ArrayList<>();
        for (UDDIType t : types)
            elements.add(ResourceNodeFactoryImpl.getInstance().findOrCreateElement(RescatContext.getInstance(),
                                                                                   new UDDIResource(t, t.getKey(), parent, null)));
        return elements;
    }

    protected List<UDDIType> children() { return Collections.emptyList(); }

    public Iterator<Element> getChildren() {
        if (m_children == null)
            m_children = elements(children(), m_ref);
        return m_children.iterator();
    }

    public boolean mayHaveChildren() { return true; }

    public String getKey() { return m_row[1]; }

    public String getShortLabel() { return m_row[2]; }

    public String getLongLabel() { return getShortLabel(); }

    public String getToolTipText() { return getKey(); }

    public Icon getIcon() { return null; }

    public Attributes getAttributes() { return null; }

    public Object getData() { return m_row; }
}
