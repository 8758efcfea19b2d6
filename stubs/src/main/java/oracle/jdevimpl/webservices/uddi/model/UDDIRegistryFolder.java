// Stand-in for the UDDI add-in's folder of registry connections.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;

public class UDDIRegistryFolder implements Element {
    private static final UDDIRegistryFolder INSTANCE = new UDDIRegistryFolder();
    private final List<Element> m_registries = new ArrayList<>();

    public static UDDIRegistryFolder getInstance() { return INSTANCE; }

    public void add(UDDIRegistry reg) { m_registries.add(reg); }

    public void remove(Element reg) { m_registries.remove(reg); }

    public UDDIRegistry getRegistryByName(String name) {
        for (Element reg : m_registries)
            if (((UDDIRegistry) reg).getName().equals(name))
                return (UDDIRegistry) reg;
        return null;
    }

    public boolean mayHaveChildren() { return true; }

    public Iterator<Element> getChildren() { return new ArrayList<>(m_registries).iterator(); }

    public Attributes getAttributes() { return null; }

    public Object getData() { return null; }

    public String getShortLabel() { return "UDDI Registries"; }

    public String getLongLabel() { return getShortLabel(); }

    public Icon getIcon() { return null; }

    public String getToolTipText() { return getShortLabel(); }
}
