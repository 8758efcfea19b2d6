// Stand-in for the UDDI add-in's business entity (business|key|name|description), with its services.
package oracle.jdevimpl.webservices.uddi.model.v3;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdevimpl.webservices.uddi.model.UDDIElement;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIType;

public class UDDIV3BusinessEntity extends UDDIElement {
    public UDDIV3BusinessEntity(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    protected List<UDDIType> children() {
        List<UDDIType> services = new ArrayList<>();
        for (String[] row : select(m_data, "service", 3, getKey()))
            services.add(new UDDIV3Service(m_reg, m_data, row, m_ref));
        return services;
    }

    public String getToolTipText() { return m_row[3]; }
}
