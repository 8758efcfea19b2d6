package oracle.jdevimpl.webservices.uddi;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.controller.IdeAction;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdevimpl.webservices.uddi.model.UDDIRCContextMenuListener;
import oracle.jdevimpl.webservices.uddi.model.UDDIRCController;

/**
 * This Add-in replaces the controller and context menu listener of the UDDI Add-in
 * with the resource catalog controller for the navigator menu and the IDE actions.
 */
public final class UDDIRCAddin implements Addin {
    /**
     * our Model Controller implementation
     */
    private UDDIRCController m_controller;
    private UDDIAddin m_uddiAddin;

    /**
     * public constructor
     */
    public UDDIRCAddin() {
        super();
    }

    /**
     * get Model Controller implementation
     * @return UDDIRCController implementation
     */
    public UDDIRCController getController() {
        return m_controller;
    }

    /**
     * called when the add-in is initialized
     */
    public void initialize() {
        // replace the UDDIAddin registration with the UDDIRCAddin
        m_uddiAddin = (UDDIAddin)AddinManager.getAddinManager().getAddin("oracle.jdevimpl.webservices.uddi.UDDIAddin");
        m_controller = new UDDIRCController(m_uddiAddin.getController());
        
        // create the context menu listener
        NavigatorManager nm = NavigatorManager.getWorkspaceNavigatorManager();
        nm.removeContextMenuListener(m_uddiAddin);
        nm.addContextMenuListener(new UDDIRCContextMenuListener(m_controller), null);

        // install actions
        IdeAction deleteAction = IdeAction.find(20);
        if (deleteAction != null) {
            deleteAction.removeController(m_uddiAddin.getController());
            deleteAction.addController(m_controller);
        }
        
        IdeAction refreshAction = IdeAction.find(51);
        if (refreshAction != null) {
            refreshAction.addController(m_controller);
        }
        
        IdeAction propertiesAction = IdeAction.find(56);
        if (propertiesAction != null) {
            propertiesAction.removeController(m_uddiAddin.getController());
            propertiesAction.addController(m_controller);
        }
        
      IdeAction newConnectionAction = m_uddiAddin.getController().getNewConnectionAction();
      if (newConnectionAction != null){
          newConnectionAction.removeController(m_uddiAddin.getController());          
          newConnectionAction.addController(m_controller);    
      }
      
      IdeAction newGlobalConnectionAction = m_uddiAddin.getController().getNewConnectionGlobalAction();
      if (newGlobalConnectionAction != null){
          newGlobalConnectionAction.removeController(m_uddiAddin.getController());          
          newGlobalConnectionAction.addController(m_controller);    
      }
    }
}
