// Stand-in for the UDDI add-in's constants.
package oracle.jdevimpl.webservices.uddi.model;

public interface UDDIConstants {
    String URLTYPE_FTP = "ftp:";
    String URLTYPE_HTTP = "http:";
    String URLTYPE_HTTPS = "https:";
}
