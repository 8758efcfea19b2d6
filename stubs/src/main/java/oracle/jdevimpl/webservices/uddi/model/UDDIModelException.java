// Stand-in for the UDDI add-in's model exception: the registry or a document it names could not be read.
package oracle.jdevimpl.webservices.uddi.model;

public class UDDIModelException extends Exception {
    public UDDIModelException(String message) { super(message); }
}
