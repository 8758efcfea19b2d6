// Part of the UDDI add-in stand-in's model: the binding template of a service record
// (service|key|name|business|access point|tModel keys|category keys), with its tModel instances.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.ide.net.URLFactory;

public abstract class UDDIBindingTemplate extends UDDIElement {
    protected UDDIBindingTemplate(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    public String getAccessPointValue() { return m_row[4]; }

    public String getShortLabel() { return getAccessPointValue(); }

    protected List<UDDIType> children() {
        List<UDDIType> instances = new ArrayList<>();
        for (String key : m_row[5].split(","))
            for (String[] t : select(m_data, "tmodel", 1, key))
                instances.add(t[3].toLowerCase().endsWith("wsdl") && URLFactory.newURL(t[3]) != null ?
                              new UDDIWSDLTModelInstance(m_reg, m_data, t, m_ref) : new UDDITModelInstance(m_reg, m_data, t, m_ref));
        return instances;
    }
}
