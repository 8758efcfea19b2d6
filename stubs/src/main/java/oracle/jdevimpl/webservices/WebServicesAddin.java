// Stand-in for JDeveloper's web services add-in: its context menu handler adds nothing in the Resource Palette.
package oracle.jdevimpl.webservices;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

public class WebServicesAddin implements Addin, ContextMenuListener {
    public void initialize() {}

    public ContextMenuListener getContextMenuHandler() { return this; }

    public void menuWillShow(ContextMenu menu) {}

    public void menuWillHide(ContextMenu menu) {}

    public boolean handleDefaultAction(Context context) { return false; }
}
