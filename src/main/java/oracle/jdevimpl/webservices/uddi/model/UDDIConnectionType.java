/*
 * Describes the UDDI registry connection type: a fixed id, display name and description from
 * resource strings, and checks for which connections, classes or class names count as UDDI
 * registries.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Locale;

import javax.naming.Referenceable;

import oracle.adf.share.connection.ConnectionType;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

/**
 * ConnectionType Implementation for UDDI Private/ Public Registry
 */
public final class UDDIConnectionType  implements ConnectionType {

    public String getId() {
        return UDDI_CONN_ID;
    }
    
    public String getDisplayName(Locale locale) {
        return UDDIArb.getString(4);
    }
    
    public String getDescription(Locale locale) {
        return UDDIArb.getString(5);
    }
    
    /**
     * Uses instanceof, so subclasses of UDDIRegistry also match.
     */
    public boolean isInstanceOf(Referenceable conn) {
        return (conn instanceof UDDIRegistry);
    }

   /**
    * Requires exact class equality, so a subclass or null yields false.
    */
   public boolean isInstanceOf(Class conn) {
       return UDDIRegistry.class.equals(conn);
   }

    /**
     * Only the fully qualified class name matches, not the simple name.
     */
    public boolean isInstanceOf(String connectionClsName) {
        return UDDIRegistry.class.getName().equals(connectionClsName);
    }
    
    public String getADFConnectionsChildMBeanImplementor() {
        return null;
    }

    private static final String UDDI_CONN_ID = "UDDIRegistryProvider";
}
