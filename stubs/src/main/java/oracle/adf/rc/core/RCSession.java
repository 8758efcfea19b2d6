// Stand-in for the Resource Catalog session; the in-memory catalog has no changes to flush.
package oracle.adf.rc.core;

public class RCSession {
    private final RCInstance m_instance;

    public RCSession(RCInstance instance) { m_instance = instance; }

    public RCInstance getRCInstance() { return m_instance; }

    public void flushChanges() {}
}
