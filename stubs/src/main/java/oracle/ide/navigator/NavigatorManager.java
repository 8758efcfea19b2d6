// Stand-in for JDeveloper's navigator manager: the context menu listeners of the navigators.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.controller.ContextMenuListener;

public class NavigatorManager {
    private static final NavigatorManager INSTANCE = new NavigatorManager();
    private final List<ContextMenuListener> m_listeners = new ArrayList<>();

    public static NavigatorManager getWorkspaceNavigatorManager() { return INSTANCE; }

    public void addContextMenuListener(ContextMenuListener listener, Object filter) { m_listeners.add(listener); }

    public void removeContextMenuListener(ContextMenuListener listener) { m_listeners.remove(listener); }

    public List<ContextMenuListener> getContextMenuListeners() { return new ArrayList<>(m_listeners); }
}
