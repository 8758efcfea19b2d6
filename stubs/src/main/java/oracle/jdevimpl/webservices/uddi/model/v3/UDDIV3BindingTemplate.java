// Stand-in for the UDDI add-in's version 3 binding template.
package oracle.jdevimpl.webservices.uddi.model.v3;

import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdevimpl.webservices.uddi.model.UDDIBindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;

public class UDDIV3BindingTemplate extends UDDIBindingTemplate {
    public UDDIV3BindingTemplate(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }
}
