// Stand-in for the Resource Catalog's connection manager: connections by name in the connection context.
package oracle.adf.rc.connection;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Referenceable;

public class ConnectionManager {
    private final Context m_connections;

    public ConnectionManager(Context connections) { m_connections = connections; }

    public Referenceable lookup(String id) throws NamingException { return (Referenceable) m_connections.lookup(id); }
}
