// Stand-in for the UDDI add-in's business service (service|key|name|business|access point|tModel keys|category keys),
// with its binding template.
package oracle.jdevimpl.webservices.uddi.model.v3;

import java.util.List;

import javax.swing.JOptionPane;

import oracle.adf.rc.core.CatalogReference;
import oracle.ide.Ide;
import oracle.jdevimpl.webservices.uddi.model.IBusinessService;
import oracle.jdevimpl.webservices.uddi.model.UDDIElement;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIType;
import oracle.jdevimpl.webservices.uddi.model.v2.UDDIV2BindingTemplate;

public class UDDIV3Service extends UDDIElement implements IBusinessService {
    public UDDIV3Service(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(reg, data, row, parent);
    }

    protected List<UDDIType> children() {
        return List.of(UDDIV3Constants.GENERIC_3.equals(m_reg.getVersion()) ? new UDDIV3BindingTemplate(m_reg, m_data, m_row, m_ref) :
                       new UDDIV2BindingTemplate(m_reg, m_data, m_row, m_ref));
    }

    public void serviceReport() {
        StringBuilder report = new StringBuilder("Name: " + getShortLabel() + "\nKey: " + getKey() + "\nBusiness:");
        for (String[] business : select(m_data, "business", 1, m_row[3]))
            report.append(' ').append(business[2]);
        report.append("\nAccess point: ").append(m_row[4]).append("\nCategories:");
        for (String key : m_row[6].split(","))
            for (String[] taxonomy : select(m_data, "taxonomy", 1, key))
                report.append(' ').append(taxonomy[2]);
        JOptionPane.showMessageDialog(Ide.getMainWindow(), report.toString(), "Service Report", JOptionPane.INFORMATION_MESSAGE);
    }
}
