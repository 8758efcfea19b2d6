// Stand-in for the UDDI add-in's refreshable model object.
package oracle.jdevimpl.webservices.uddi.model;

public interface Refreshable {
    void refresh();
}
