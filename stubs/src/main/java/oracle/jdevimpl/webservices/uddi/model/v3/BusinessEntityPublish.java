// Stand-in for the UDDI add-in's business entity as the publish dialog lists it.
package oracle.jdevimpl.webservices.uddi.model.v3;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Displayable;
import oracle.jdevimpl.webservices.uddi.model.UDDIElement;
import oracle.jdevimpl.webservices.uddi.model.UDDIModelException;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;

public class BusinessEntityPublish implements Displayable {
    private final String[] m_row;

    private BusinessEntityPublish(String[] row) { m_row = row; }

    public static List<BusinessEntityPublish> getAllBusinessEntities(String endpoint) throws UDDIModelException {
        List<BusinessEntityPublish> businesses = new ArrayList<>();
        for (String[] row : UDDIElement.select(UDDIRegistry.read(endpoint), "business", 0, null))
            businesses.add(new BusinessEntityPublish(row));
        return businesses;
    }

    public String getKey() { return m_row[1]; }

    public String getName() { return m_row[2]; }

    public String getDescription() { return m_row[3]; }

    public Icon getIcon() { return null; }
}
