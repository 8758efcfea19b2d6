// Stand-in for the UDDI add-in's tModel (tmodel|key|name|document URL).
package oracle.jdevimpl.webservices.uddi.model.v3;

import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdevimpl.webservices.uddi.model.UDDIElement;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;

public class UDDIV3TModel extends UDDIElement {
    public UDDIV3TModel(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    public boolean mayHaveChildren() { return false; }

    public String getToolTipText() { return m_row[3]; }
}
