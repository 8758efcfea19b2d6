/*
 * Runs the UDDI registry connection wizard from the resource-catalog context, either creating a
 * new connection or editing an existing one. invoke reads the catalog's JNDI connection context
 * and the connection id from the IDE context, then picks create when the id is null or empty and
 * edit otherwise. Editing by id looks the registry up by name in the shared registry folder and
 * hands it to the registry-based edit. Both paths build a UDDIConnectionWizard over the folder
 * singleton, parented to the IDE main window.
 */
package oracle.jdevimpl.webservices.uddi.wizard.connection;

import javax.swing.Icon;

import oracle.adf.rc.core.RCInstance;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;

public class UDDIRCConnectionWizard extends Wizard {

    /**
     * Any exception is passed to FeedbackManager rather than thrown, and result keeps its initial
     * false, so a failed launch reads the same as an unsuccessful wizard.
     */
    public final boolean invoke(Context ideContext) {
      boolean result = false;
      try {
        RCInstance rcInstance =
          RescatContext.getInstance().getRcInstance();
        javax.naming.Context connCtx = rcInstance.getConnectionContext();
        String connId =
          (String)ideContext.getProperty("oracle.jdeveloper.rescat2.connectionId");
        // If no connection specified, then this is create, else is edit
        if (connId == null || connId.length() == 0)
          result = invokeCreate(connCtx);
        else
          result = invokeEdit(connCtx, connId);
      } catch (Exception e) {
          FeedbackManager.reportException(e);
      }
      return result;
    }

    public final boolean isAvailable(Context ideContext) {
      return true;
    }

    /**
     * Success is judged only by whether runCreateWizard returns a registry; a null result gives
     * false.
     */
    public boolean invokeCreate(javax.naming.Context connectionContext) {
      UDDIConnectionWizard wiz =
        new UDDIConnectionWizard(UDDIRegistryFolder.getInstance(),true);
      UDDIRegistry reg =
        wiz.runCreateWizard(Ide.getMainWindow(), connectionContext);
      if (reg != null)
        return true;
      else
        return false;
    }

    /**
     * Resolves the connection id as a registry name, so edit only finds registries whose name
     * matches the catalog's id.
     */
    private boolean invokeEdit(javax.naming.Context connectionContext,
                               String connectionId) {
      UDDIRegistry reg =
        UDDIRegistryFolder.getInstance().getRegistryByName(connectionId);
      return invokeEdit(connectionContext, reg);
    }

    public boolean invokeEdit(javax.naming.Context connectionContext,
                              UDDIRegistry reg) {
      UDDIConnectionWizard wiz =
        new UDDIConnectionWizard(UDDIRegistryFolder.getInstance(),true);
      return wiz.runEditWizard(Ide.getMainWindow(), reg, connectionContext);
    }

    public Icon getIcon() {
      return UDDIRegistry.ICON;
    }

    public String getShortLabel() {
      return GalleryArb.getString(16);
    }

    public String getLongLabel() {
      return GalleryArb.getString(17);
    }
}
