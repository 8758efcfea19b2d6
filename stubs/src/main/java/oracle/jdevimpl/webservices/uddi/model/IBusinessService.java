// Stand-in for the UDDI add-in's business service.
package oracle.jdevimpl.webservices.uddi.model;

public interface IBusinessService {
    void serviceReport();
}
