// Stand-in for the UDDI add-in's business contact; the registry stand-in serves no contacts.
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;

public interface IBusinessContact {
    void setURL(URL url);
}
