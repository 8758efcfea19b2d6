// Stand-in for the Resource Palette's hold on the Resource Catalog: its instance and session.
package oracle.jdeveloper.rescat2.nodes;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;

public class RescatContext {
    private static final RescatContext INSTANCE = new RescatContext();
    private final RCInstance m_instance = new RCInstance();
    private final RCSession m_session = new RCSession(m_instance);

    public static RescatContext getInstance() { return INSTANCE; }

    public RCInstance getRcInstance() { return m_instance; }

    public RCSession getRcSession() { return m_session; }
}
