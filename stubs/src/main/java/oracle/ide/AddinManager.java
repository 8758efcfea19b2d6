// Stand-in for JDeveloper's add-in manager: the add-ins the host created, by class name.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

public class AddinManager {
    private static final AddinManager INSTANCE = new AddinManager();
    private final Map<String, Addin> m_addins = new HashMap<>();

    public static AddinManager getAddinManager() { return INSTANCE; }

    public Addin getAddin(String className) { return m_addins.get(className); }

    public void register(Addin addin) { m_addins.put(addin.getClass().getName(), addin); }
}
