// Stand-in for the Resource Catalog's adapter manager: the registered connection types and their context factories.
package oracle.adf.rc.adapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import javax.naming.spi.InitialContextFactory;

import oracle.adf.share.connection.ConnectionType;

public class RCAdapterManager {
    private final Map<String, InitialContextFactory> m_factories = new LinkedHashMap<>();
    private final List<ConnectionType> m_types = new ArrayList<>();

    public void register(ConnectionType type, InitialContextFactory factory) {
        m_types.add(type);
        m_factories.put(type.getId(), factory);
    }

    public InitialContextFactory lookup(ConnectionType type) { return m_factories.get(type.getId()); }

    public List<ConnectionType> getConnectionTypes() { return m_types; }
}
