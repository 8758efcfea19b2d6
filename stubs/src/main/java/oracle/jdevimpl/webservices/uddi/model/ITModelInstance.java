// Stand-in for the UDDI add-in's tModel instance of a binding template.
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;

public interface ITModelInstance {
    void setURL(URL url);

    boolean handleDefaultAction() throws UDDIModelException;
}
