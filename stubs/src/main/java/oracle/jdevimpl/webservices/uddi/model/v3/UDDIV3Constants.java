// Stand-in for the UDDI add-in's version 3 constants.
package oracle.jdevimpl.webservices.uddi.model.v3;

public interface UDDIV3Constants {
    String GENERIC_3 = "3.0";
}
