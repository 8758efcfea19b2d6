// Stand-in for the Resource Catalog instance: its connections, kept in memory, and its adapters.
package oracle.adf.rc.core;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.share.jndi.AdfJndiContext;

public class RCInstance {
    private final AdfJndiContext m_connections = new AdfJndiContext();
    private final RCAdapterManager m_adapters = new RCAdapterManager();

    public AdfJndiContext getConnectionContext() { return m_connections; }

    public RCAdapterManager getAdapterManager() { return m_adapters; }
}
