// Stand-in for JDeveloper's UDDI add-in: its controller, and a navigator menu listener that adds nothing
// in the Resource Palette.
package oracle.jdevimpl.webservices.uddi;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.navigator.NavigatorManager;

public class UDDIAddin implements Addin, ContextMenuListener {
    private UDDIController m_controller;

    public void initialize() {
        m_controller = new UDDIController();
        NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, null);
    }

    public UDDIController getController() { return m_controller; }

    public void menuWillShow(ContextMenu menu) {}

    public void menuWillHide(ContextMenu menu) {}

    public boolean handleDefaultAction(Context context) { return false; }
}
