// Stand-in for the UDDI add-in's version 2 binding template: its access point's type comes from its URL.
package oracle.jdevimpl.webservices.uddi.model.v2;

import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.jdevimpl.webservices.uddi.model.UDDIBindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;

public class UDDIV2BindingTemplate extends UDDIBindingTemplate {
    public static final int APT_OTHER = 0;
    public static final int APT_FTP = 1;
    public static final int APT_HTTP = 2;
    public static final int APT_HTTPS = 3;

    public UDDIV2BindingTemplate(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    public int getAccessPointType() {
        String ap = getAccessPointValue();
        return ap.startsWith("ftp:") ? APT_FTP : ap.startsWith("http:") ? APT_HTTP : ap.startsWith("https:") ? APT_HTTPS : APT_OTHER;
    }
}
