// Part of the UDDI add-in stand-in's model: a tModel instance whose document is no WSDL; it has no default action.
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;
import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3TModel;

public class UDDITModelInstance extends UDDIElement implements ITModelInstance {
    private URL m_url;

    public UDDITModelInstance(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    protected List<UDDIType> children() { return List.of(new UDDIV3TModel(m_reg, m_data, m_row, m_ref)); }

    public void setURL(URL url) { m_url = url; }

    public String getToolTipText() { return String.valueOf(m_url); }

    public boolean handleDefaultAction() { return false; }
}
