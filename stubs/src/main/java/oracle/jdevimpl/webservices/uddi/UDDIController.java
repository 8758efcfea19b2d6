// Stand-in for the UDDI add-in's controller: it owns the add-in's actions and leaves their handling to the
// controllers that the Resource Catalog add-in puts on them.
package oracle.jdevimpl.webservices.uddi;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

public class UDDIController implements Controller {
    private final IdeAction m_newConnectionAction = action("UDDIController.NewConnection", "New UDDI Registry Connection...");
    private final IdeAction m_newConnectionGlobalAction = action("UDDIController.NewConnectionGlobal", "UDDI Registry Connection...");
    private final IdeAction m_serviceReportAction = action("UDDIController.ServiceReport", "Service Report");

    private IdeAction action(String command, String label) {
        IdeAction action = IdeAction.get(Ide.findOrCreateCmdID(command), label, null);
        action.addController(this);
        return action;
    }

    public IdeAction getNewConnectionAction() { return m_newConnectionAction; }

    public IdeAction getNewConnectionGlobalAction() { return m_newConnectionGlobalAction; }

    public IdeAction getServiceReportAction() { return m_serviceReportAction; }

    public boolean handleEvent(IdeAction action, Context context) { return false; }

    public boolean update(IdeAction action, Context context) { return false; }
}
