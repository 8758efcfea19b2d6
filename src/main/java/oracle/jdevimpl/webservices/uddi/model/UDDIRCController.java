/*
 * Routes IDE menu commands for UDDI registry connections in the resource catalog. The constructor
 * builds this class's own IdeActions once, update enables them, and handleEvent runs them; it also
 * handles some shared command ids and actions owned by the UDDIController it is given. Changes to
 * a registry (including, removing or editing a taxonomy, or switching between business and
 * category view) follow one path: change the UDDIRegistry, rebind it under its name in the
 * connection context, save, flush the session, then refresh the catalog context and the tree
 * nodes. Deletion asks for confirmation, removes factory instances and bindings by name, and drops
 * the registries from the shared UDDIRegistryFolder only if that succeeds. The key copy actions
 * put a UDDI v3 key on the system clipboard.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfinternal.rc.jndi.CatalogContextWrapper;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.UDDIContextHelper;
import oracle.jdevimpl.webservices.uddi.UDDIController;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3BusinessEntity;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Service;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3TModel;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.wizard.connection.UDDIRCConnectionWizard;
import oracle.jdevimpl.webservices.uddi.wizard.publish.PublishWSDLDialog;
import oracle.jdevimpl.webservices.uddi.wizard.publish.PublishWSDLPanel;
import oracle.jdevimpl.webservices.util.ThreadUtil;

public final class UDDIRCController
  implements Controller
{
  /**
   * Owner of the shared actions (service report, new connection) and the fallback for events and
   * updates this class does not handle itself.
   */
  private UDDIController m_uddiController;
  /**
   * Shared folder of registries; the code always finds a registry here by its name, which is also
   * the node label and the binding name in the connection context.
   */
  private UDDIRegistryFolder m_connections;
  /**
   * Each action field below is created once in the constructor and compared by identity in
   * handleEvent and by command id in update.
   */
  private final IdeAction m_includeTaxonomyAction;
  private final IdeAction m_removeTaxonomyAction;
  private final IdeAction m_editTaxonomyAction;
  private final IdeAction m_publishWSDLAction;
  private final IdeAction m_businessViewAction;
  private final IdeAction m_categoryViewAction;
  private final IdeAction m_openWSDLAction;
  private final IdeAction m_copyBusKeyAction;
  private final IdeAction m_copyServiceKeyAction;
  private final IdeAction m_copyTModelKeyAction;
  /**
   * Carries the panel out of the event-thread runnable in doPublishWSDL, because the anonymous
   * class cannot assign a local variable; it is reset to null before each use.
   */
  private PublishWSDLPanel m_panel;
  public UDDIRCController(UDDIController uddiController)
  {
    // The controller must be set before any action is created, since createAction registers this
    // object and events may then reach handleEvent, which reads it.
    m_uddiController = uddiController;
    m_connections = UDDIRegistryFolder.getInstance();
    // Each call passes a command id string plus three UDDIArb resource indices, for the label, the
    // mnemonic and the icon, in that order.
    m_includeTaxonomyAction = createAction( "UDDIRCController.IncludeTaxonomy", 
                                            54, 
                                            55, 
                                            56 );
    m_removeTaxonomyAction = createAction( "UDDIRCController.RemoveTaxonomy", 
                                           57, 
                                           58, 
                                           59 );
    m_editTaxonomyAction = createAction( "UDDIRCController.EditTaxonomy", 
                                         60, 
                                         61, 
                                         62 );
    m_publishWSDLAction = createAction( "UDDIRCController.PublishWSDL", 
                                        63, 
                                        64, 
                                        65 );
    m_businessViewAction = createAction( "UDDIRCController.BusinessView", 
                                         66, 
                                         67, 
                                         68 );
    m_categoryViewAction = createAction( "UDDIRCController.CategoryView", 
                                         69, 
                                         70, 
                                         71 );
    m_openWSDLAction = createAction( "UDDIRCController.OpenWSDL", 
                                     72, 
                                     73, 
                                     74 );
    m_copyBusKeyAction = createAction("UDDIRCController.CopyBusinessKey", 
                                      75, 
                                      76, 
                                      77);
    m_copyServiceKeyAction = createAction("UDDIRCController.CopyServiceKey", 
                                          78, 
                                          79,
                                          80);
    
    m_copyTModelKeyAction = createAction("UDDIRCController.CopyTModelKey", 
                                         81, 
                                         82, 
                                         83);
    
  }
  
  /**
   * Getters for the actions so other code can add them to menus; each returns the same instance on
   * every call.
   */
  public IdeAction getIncludeTaxonomyAction()
  {
    return m_includeTaxonomyAction;
  }

  public IdeAction getRemoveTaxonomyAction()
  {
    return m_removeTaxonomyAction;
  }

  public IdeAction getEditTaxonomyAction()
  {
    return m_editTaxonomyAction;
  }

  public IdeAction getCategoryViewAction()
  {
    return m_categoryViewAction;
  }

  public IdeAction getBusinessViewAction()
  {
    return m_businessViewAction;
  }

  public IdeAction getPublishWSDLAction()
  {
    return m_publishWSDLAction;
  }
  
  public IdeAction getCopyBusinessKeyAction()
  {
    return m_copyBusKeyAction;
  }

  public IdeAction getCopyServiceKeyAction()
  {
    return m_copyServiceKeyAction;
  }

  public IdeAction getCopyTModelKeyAction()
  {
    return m_copyTModelKeyAction;
  }

  public IdeAction getOpenWSDLAction()
  {
    return m_openWSDLAction;
  }

  /**
   * Returns true when the event was handled here. Actions are matched first by identity and then
   * by shared command ids; any RuntimeException from a branch is shown in an exception dialog and
   * the method returns false.
   */
  public boolean handleEvent( IdeAction action, Context context )
  {
    try
    {
      //serviceReport
      if (action == m_uddiController.getServiceReportAction())
      {
        serviceReport( context );
        return true;
      }
      else if (action.getCommandId() == 20)
      {
        // With an empty selection nothing is deleted and false is returned, so other controllers
        // may still handle the command.
        if (context.getSelection().length > 0)
        {
          // Only the first selected element decides the branch; the branch then filters the whole
          // selection, so a mixed selection deletes only the matching items.
          if (context.getSelection()[0] instanceof UDDIRegistry)
          {
            //first child deleted, need to do a "global" delete
            deleteUDDIConnections( context );
            return true;
          }
          else if (context.getSelection()[0] instanceof RepositoryRootNode &&
                   isUDDIConnection( (RepositoryRootNode) context.getSelection()[0] ))
          {
            //first child deleted, need to do a "global" delete
            Element[] contextSelection = context.getSelection();
            // Catalog nodes carry only a label, so each selected connection node is mapped to its
            // UDDIRegistry by name before the shared deletion runs.
            List l = new ArrayList();
            for (int j = 0; j < contextSelection.length; j++)
            {
              if( contextSelection[j] instanceof RepositoryRootNode &&
                  isUDDIConnection( (RepositoryRootNode) contextSelection[j] ))
              {
                String name = ((RepositoryRootNode) contextSelection[j]).getShortLabel();
                UDDIRegistry reg = m_connections.getRegistryByName( name );
                l.add( reg );
              }
            }
            deleteUDDIConnections( l );
            return true;
          }
          else
          {
            // Other selections go to the UDDIController, but false is still returned below
            // whatever it does.
            m_uddiController.handleEvent( action, context );   
          }
        }
        return false;
      }
      else if(action.getCommandId() == 56)
      {
        // Edits the selected registry in the connection wizard; the refresh runs only if the
        // wizard returned true and the registry is open.
        if( context.getElement() instanceof UDDIRegistry)
        {
            UDDIRCConnectionWizard conWiz = new UDDIRCConnectionWizard();
            boolean bOK = conWiz.invokeEdit(null, (UDDIRegistry) context.getElement());
            if (bOK && ((UDDIRegistry)context.getElement()).isOpen()) //refresh if it is open
            {
              ((Refreshable) context.getElement()).refresh();
            }
            return true;
        }
        return false;
      }
      else if(action.getCommandId() == 51)
      {
        // Refresh command: a Refreshable element refreshes itself and the event counts as handled.
        Element selected = context.getElement();
        if( selected instanceof Refreshable)
        {
          ((Refreshable) selected).refresh();
          return true;
        }
        else if (selected instanceof DirContextNode)
        {
          // A catalog node may hold its context inside a CatalogContextWrapper, so it is unwrapped
          // first and then refreshed through the first type in the chain that matches; if none
          // matches, nothing happens.
          CatalogContext cc = UDDIContextHelper.getCatalogContext((DirContextNode) selected);
          if( cc != null && cc instanceof CatalogContextWrapper )
            cc = ((CatalogContextWrapper) cc).getWrappedContext();
          if( cc != null )
          {
            if (cc instanceof UDDITaxonomies)
            {
              ((UDDITaxonomies)cc).refresh();
            }
            else if (cc instanceof UDDIBusinessView )
            {
              ((UDDIBusinessView)cc).refresh();

            }
            else if (cc instanceof UDDIBusinessEntitiesFolder )
            {
              ((UDDIBusinessEntitiesFolder)cc).refresh();

            }
            else if (cc instanceof UDDIBusinessServicesFolder )
            {
              ((UDDIBusinessServicesFolder)cc).refresh();

            }
            else if (cc instanceof UDDITaxonomyFolder)
            {
              ((UDDITaxonomyFolder)cc).refresh();
            }
            else if (cc instanceof UDDIRCContext)
            {
              ((UDDIRCContext)cc).refresh();
            }
          }
          // Returns false after refreshing, so the command is not reported as handled here.
          return false;
        }
        else if (selected instanceof ConnectionTypeNode &&
                 ((ConnectionTypeNode) selected).getShortLabel().equals(UDDIArb.getString(8)))
        {
          //UDDI Connections
          Iterator it = ((ConnectionTypeNode) selected).getChildren();
          while (it.hasNext())
          {
            CatalogContext cc = UDDIContextHelper.getCatalogContext((DirContextNode)it.next());
            ((UDDIRCContext)cc).refresh();
          }
          return false;
        }
      }
      else if(action == m_includeTaxonomyAction)
      {
        // The task-specific actions below each pass the single focused element to a helper whose
        // boolean becomes the result.
        return doIncludeTaxonomy( context.getElement());
      }
      else if(action == m_removeTaxonomyAction)
      {
        return doRemoveTaxonomy( context.getElement() );
      }
      else if(action == m_editTaxonomyAction)
      {
        return doEditTaxonomy( context.getElement() );
      }
      else if(action == m_publishWSDLAction)
      {
        return doPublishWSDL( context.getElement() );
      }
      else if(action == m_categoryViewAction)
      {
        return doCategoryView( context.getElement() );
      }
      else if(action == m_businessViewAction)
      {
        return doBusinessView( context.getElement() );
      }
      else if(action == m_openWSDLAction)
      {
        return doOpenWSDL( context.getElement() );
      }
      else if(action == m_uddiController.getNewConnectionAction() ||
              action == m_uddiController.getNewConnectionGlobalAction())
      {
        
        // Both the local and the global new-connection actions open the same create wizard with no
        // parent.
        UDDIRCConnectionWizard conWiz = new UDDIRCConnectionWizard();
        conWiz.invokeCreate(null);
        return true;
        
      }
      else if (action == m_copyBusKeyAction)
      {
        return doCopyBusinessKey( context.getElement() );
      }
      else if (action == m_copyServiceKeyAction)
      {
        return doCopyServiceKey( context.getElement() );
      }
      else if (action == m_copyTModelKeyAction)
      {
        return doCopyTModelKey( context.getElement() );
      }
    }
    catch (RuntimeException re)
    {
      ExceptionDialog.showExceptionDialog( Ide.getMainWindow(), re );
    }
    return false;
  }

  /**
   * Decides enablement. Returning true tells the IDE that the state set here is final; false
   * leaves the action to other controllers.
   */
  public boolean update(IdeAction action, Context context)
  {
    //disable actions
    int cmdId = action.getCommandId();
    Element[] selection = context.getSelection();
    int length;
    // A null or empty selection disables nothing here and returns false; length is assigned inside
    // the condition so the loops below reuse it.
    if( selection != null && (length = selection.length) > 0 )
    {
      // When a registry is selected, the UDDIController gets the first chance; if it returns
      // false, the checks below still run.
      if (selection[0] instanceof UDDIRegistry)
      {
        if( m_uddiController.update( action, context ))
        {
          return true;
        }
      }
      // For command id 20, enabling only happens for a first element that is a UDDI connection
      // node; otherwise the method falls through and returns false.
      if (cmdId == 20)
      {
        if (context.getSelection()[0] instanceof RepositoryRootNode &&
            isUDDIConnection( (RepositoryRootNode) context.getSelection()[0] ))
        {
          action.setEnabled( true );
          return true;
        }
      }
      else
      if(cmdId == 51)
      {
        // Enabled only if every selected element is Refreshable; for example, two registries plus
        // one plain catalog node returns false without changing the action.
        for (int i = 0; i < length; i++)
        {
          if( !(context.getSelection()[i] instanceof Refreshable))
            return false;
        }
        action.setEnabled( true );
        return true;
      }
      else if(cmdId == m_includeTaxonomyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_removeTaxonomyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_editTaxonomyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_publishWSDLAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_businessViewAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_categoryViewAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false);
        }
        return true;
      }
      else if(cmdId == m_openWSDLAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_copyBusKeyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_copyServiceKeyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
      else if(cmdId == m_copyTModelKeyAction.getCommandId())
      {
        //make this selectable
        if ( length == 1 )
        {
          action.setEnabled( true );
        }
        else
        {
          action.setEnabled( false );
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Assumes the focused element implements IBusinessService; any other element causes a
   * ClassCastException, which handleEvent catches and shows.
   */
  private void serviceReport(Context context)
  {
    Element element = context.getElement();
    ((IBusinessService)element).serviceReport();
  }
  
  /**
   * Builds or reuses the action for the command id and registers this object as its controller,
   * which is how handleEvent and update receive it. The icon is set only when the resource lookup
   * returns one.
   */
  private IdeAction createAction(String cmdId, int label, int mnemonic, int icon)
  {
    final String name = UDDIArb.getString(label);
    IdeAction action = IdeAction.get(Ide.findOrCreateCmdID(cmdId), name,
                                     new Integer(UDDIArb.getMnemonic(mnemonic)));
    action.addController(this);
    //set the icon
    Icon theIcon = UDDIArb.getIcon(icon);
    if (theIcon != null)
    {
      action.putValue(IdeAction.SMALL_ICON, theIcon);
    }
    return action;
  }

  private boolean doIncludeTaxonomy( Element el )
  {
    // The registry name is the URL path segment before the last one. For example, for a path
    // ending in "/My+Registry/leaf", the first cut gives ".../My+Registry", the second gives
    // "My+Registry", and the plus replacement gives "My Registry".
    if (el instanceof DirContextNode)
    {
      //addto UDDIResgitry
      String path = ((DirContextNode)el).getURL().toExternalForm();
      String name = path.substring( 0, path.lastIndexOf( "/" ));
      name = name.substring( name.lastIndexOf( "/" ) + 1, name.length());
      name = replaceAllPlusses( name ); //change from URL encoded
      UDDIRegistry reg = m_connections.getRegistryByName(name);
      // The registry runs its own include step; a false result skips all persistence but still
      // returns true.
      if( reg.doIncludeTaxonomy())
      {
        //persist the registry
        try
        {
          // Persistence order: rebind the changed registry under its name, save the connection
          // context, flush the session, then reload the context. Any exception stops the sequence
          // before the refresh and is reported.
          RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
          RCSession session = RescatContext.getInstance().getRcSession();
          AdfJndiContext connCtx = rcInstance.getConnectionContext();
          connCtx.rebind( reg.getName(), reg);
          connCtx.save();
          session.flushChanges();
          connCtx.reload();
          // refresh the taxonomies node
          CatalogContext cc = UDDIContextHelper.getCatalogContext( (DirContextNode) el );
          // The node's context is unwrapped, if wrapped, and refreshed so the taxonomies shown
          // match the changed registry.
          if( cc != null && cc instanceof CatalogContextWrapper )
            cc = ((CatalogContextWrapper) cc).getWrappedContext();
          ((UDDIContext) cc).refresh();
          //refresh the UI
          UpdateMessage.fireStructureChanged( (DirContextNode) el );
        }
        catch (Exception ex){ FeedbackManager.reportException(ex); }
      }
      return true;
    }
    return false;
  }

  private boolean doRemoveTaxonomy( Element el )
  {
    if (el instanceof UDDITaxonomy)
    {
      // The taxonomy knows its own registry, so no name lookup is needed here, unlike
      // doIncludeTaxonomy.
      UDDIRegistry reg = ((UDDITaxonomy)el).getRegistry();
      if( reg.doRemoveTaxonomy( (UDDITaxonomy) el ))
      {
        //persist the registry
        try
        {
          RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
          RCSession session = RescatContext.getInstance().getRcSession();
          AdfJndiContext connCtx = rcInstance.getConnectionContext();
          connCtx.rebind( reg.getName(), reg);
          connCtx.save();
          session.flushChanges();
          // refresh the taxonomies node
          Element parent = ((DirContextNode)el).getParent();
          CatalogContext cc = UDDIContextHelper.getCatalogContext( (DirContextNode) parent );
          if( cc != null && cc instanceof CatalogContextWrapper )
            cc = ((CatalogContextWrapper) cc).getWrappedContext();
          ((UDDIContext) cc).refresh();
          //refresh the UI
          RepositoriesRootNode.getInstance().clearCache();
          RepositoriesRootNode.getInstance().forceRefresh();
        }
        catch (Exception ex){ FeedbackManager.reportException(ex); }
      }
      return true;
    }
    return false;
  }

  private boolean doEditTaxonomy( Element el )
  {
    if (el instanceof UDDITaxonomy)
    {
      UDDIRegistry reg = ((UDDITaxonomy)el).getRegistry();
      // Same persistence and refresh sequence as removal, but only the edited node's structure
      // change is fired rather than a full tree refresh.
      if( reg.doEditTaxonomy( (UDDITaxonomy) el ))
      {
        //persist the registry
        try
        {
          RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
          AdfJndiContext connCtx = rcInstance.getConnectionContext();
          RCSession session = RescatContext.getInstance().getRcSession();
          connCtx.rebind( reg.getName(), reg);
          connCtx.save();
          session.flushChanges();
          // refresh the taxonomies node
          Element parent = ((DirContextNode)el).getParent();
          CatalogContext cc = UDDIContextHelper.getCatalogContext( (DirContextNode) parent );
          if( cc != null && cc instanceof CatalogContextWrapper )
            cc = ((CatalogContextWrapper) cc).getWrappedContext();
          ((UDDIContext) cc).refresh();
          //refresh the UI
          UpdateMessage.fireStructureChanged( (DirContextNode) el );
        }
        catch (Exception ex){ FeedbackManager.reportException(ex); }
      }
      return true;
    }
    return false;
  }
    /**
     * Builds the publish panel on the event thread under a wait cursor, then runs the dialog with
     * it. The element must be an RCWSDLArtifactNode; the cast happens inside the runnable.
     */
    private boolean doPublishWSDL (final Element el ) {
        // Cleared first, so a failure while building the panel leaves null and the method returns
        // false instead of reusing an older panel.
        m_panel = null;
        try {
            ThreadUtil.runOnEventThread( new ThreadUtil.ThrowingRunnable() {

                public void run() throws Exception {
                    WaitCursor waitCursor = null;
                    try {
                        waitCursor = Ide.getWaitCursor();
                        waitCursor.show();
                        m_panel = new PublishWSDLPanel((RCWSDLArtifactNode)el);
                    } finally {
                        // The cursor is hidden in a finally block, so a panel constructor that
                        // throws does not leave the wait cursor showing.
                        if (waitCursor != null) {
                            waitCursor.hide();
                        }
                    }
                }
            }
                                          );
        } 
        catch (Exception ex)
        { FeedbackManager.reportException(ex); }
        if (m_panel == null) {
            return false;
        }
        // The dialog's own result becomes the handleEvent result.
        return PublishWSDLDialog.runDialog(m_panel);
    
    }

  // open the wsdl in the editor.
  private boolean doOpenWSDL( Element el)
  {
    EditorUtil.openDefaultEditorInFrame(el);
    return true;
  }

  /**
   * Unlike the service and tModel variants, a bad cast here is not caught locally; it reaches the
   * RuntimeException handler in handleEvent.
   */
  private boolean doCopyBusinessKey( Element el )
  {
    doCopyKey(((UDDIV3BusinessEntity)el).getKey());
    return true;
  }

  /**
   * Exceptions from the cast or the key lookup are reported here, and true is still returned.
   */
  private boolean doCopyServiceKey( Element el )
  {
    try
    {
      doCopyKey(((UDDIV3Service)el).getKey());
    }
    catch (Exception ex)
    {
      FeedbackManager.reportException(ex);
    }
    return true;
  }

  private boolean doCopyTModelKey( Element el )
  {
    try
    {
      doCopyKey(((UDDIV3TModel)el).getKey());
    }
    catch (Exception ex)
    {
      FeedbackManager.reportException(ex);
    }
    return true;
  }

  /**
   * The StringSelection serves both as the contents and as its own clipboard owner.
   */
  private void doCopyKey(String key)
  {
    StringSelection trans = new StringSelection(key);
    Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
    cb.setContents(trans,trans);    
  }
  
  /**
   * false selects the category browser and true the business browser; see setBrowserState.
   */
  private boolean doCategoryView( Element el )
  {
    setBrowserState( el, false );
    return true;
  }

  private boolean doBusinessView( Element el )
  {
    setBrowserState( el, true );
    return true;
  }

  /**
   * The element must be a RepositoryRootNode whose label names a registry in the shared folder.
   * The flag is stored on the registry, persisted, and then the cached context and node children
   * are dropped so the tree rebuilds in the new mode.
   */
  private void setBrowserState( Element el, boolean state )
  {
    String name = ((RepositoryRootNode)el).getShortLabel();
    UDDIRegistry reg = m_connections.getRegistryByName( name );
    reg.setBusinessBrowser(state);
    //persist the registry
    try
    {
      RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
      RCSession session = RescatContext.getInstance().getRcSession();
      AdfJndiContext connContext = rcInstance.getConnectionContext();
      connContext.rebind( reg.getName(), reg);
      connContext.save();
      session.flushChanges();
      // get the context and clear it
      CatalogContext ccw = UDDIContextHelper.getCatalogContext( (DirContextNode) el );
      //need to get it wrapped context
      if( ccw instanceof UDDIRCContext )
      {
        ((UDDIRCContext) ccw).clear();
      }
      else if( ccw instanceof CatalogContextWrapper )
      {
        UDDIRCContext cc = (UDDIRCContext)((CatalogContextWrapper) ccw).getWrappedContext();
        cc.clear();
      }
      //refresh ui
      ((RepositoryRootNode)el).clearCache();
      ((RepositoryRootNode)el).forceRefresh();
    }
    catch (Exception t)
    {
      FeedbackManager.reportException(t);
    }
  }

  //from URL,change + = ' '
  private String replaceAllPlusses(String s)
  {
    // Replaces only '+' with a space; percent escapes are not decoded. For example, "a+b+c"
    // becomes "a b c". The buffer starts as a copy, so indexes match one to one.
    StringBuffer ret = new StringBuffer(s);
    for(int i = 0; i < s.length(); i++)
    {
      if (s.charAt(i) == '+')
        ret.setCharAt(i, ' ');
    }
    return ret.toString();
  }
  
  /**
   * Walks three levels of the catalog tree: the connection type node labelled with resource string
   * 8, then the connection node named like the registry, then its child labelled with resource
   * string 28. It returns null as soon as any level has no match.
   */
  private GenericNode getTaxonomiesNode(GenericNode root, UDDIRegistry reg)
  {
    //find conn type
    Iterator connTypes = root.getChildren();
    Object conType = null;
    while (connTypes.hasNext())
    {
      conType = connTypes.next();
      if (conType instanceof ConnectionTypeNode &&
          ((ConnectionTypeNode)conType).getShortLabel().equals(
            UDDIArb.getString( 8 )))
        break;
      // Reset on each miss, so after the loop the variable is non-null only if the break was
      // reached.
      conType = null;
    }
    if (conType == null) 
      return null;
    //find the uddi connects
    Iterator conns = ((ConnectionTypeNode) conType).getChildren();
    Object con = null;
    while (conns.hasNext())
    {
      con = conns.next();
      if (con instanceof RepositoryRootNode &&
          ((RepositoryRootNode)con).getShortLabel().equals(reg.getName()))
        break;
      con = null;
    }
    if (con == null) 
      return null;
    // get the kids to find the taxonomies node
    Iterator kids = ((RepositoryRootNode)con).getChildren();
    Object kid = null;
    while (kids.hasNext())
    {
      kid = kids.next();
      if (kid instanceof DirContextNode &&
          ((DirContextNode)kid).getShortLabel().equals(
            UDDIArb.getString( 28 )))
      {
        //found the node
        break;
      }
      kid = null;
    }
    if (kid == null) 
      return null;
    return (DirContextNode) kid;
  }

  /**
   * Collects only the selected registries that report themselves as persistable; others are
   * skipped without notice. An empty or null selection returns at once.
   */
  private void deleteUDDIConnections( Context context )
  {
    Element[] contextSelection = context.getSelection();
    if( contextSelection == null || contextSelection.length <= 0 ) return;
    List l = new ArrayList();
    for (int j = 0; j < contextSelection.length; j++)
    {
      if (contextSelection[j] instanceof UDDIRegistry &&
          ((UDDIRegistry)contextSelection[j]).isPersistable())
        l.add(contextSelection[j]);
    }
    deleteUDDIConnections( l );
  }

  /**
   * The confirmation text differs for one registry and for several, using the count. An empty list
   * shows no dialog and deletes nothing.
   */
  private void deleteUDDIConnections( List regs )
  {
    Object[] selection = regs.toArray();
    boolean doIt = false;
    if( selection.length == 1 )
    {
      doIt = MessageDialog.confirm(Ide.getMainWindow(),
                                   UDDIArb.format(155,
                                                   ((UDDIRegistry)selection[0]).getName()),
                                   UDDIArb.getString(2), null);
    }
    else if( selection.length > 1 )
    {
      doIt = MessageDialog.confirm(Ide.getMainWindow(),
                                   UDDIArb.format(156,
                                                  String.valueOf( selection.length )),
                                   UDDIArb.getString(2), null);
    }
    if( doIt )
    {
      String[] names = new String[selection.length];
      for (int i = 0; i < selection.length; i++)
        names[i] = ((UDDIRegistry)selection[i]).getName();
      // The registries leave the shared folder only when deletion by name succeeded, so after a
      // failure the folder still lists them.
      if (deleteUDDIConnections(names))
      {
        //clean up the UDDI Registry Folder
        for (int j = 0; j < selection.length; j++)
        {
          m_connections.remove((Element) selection[j]);
        }
      }
    }
  }

  /**
   * For each name, the factory instance is deleted and then the binding is removed. Unbind
   * failures do not stop the loop; only the first one is kept and rethrown, which skips the save
   * and flush and makes the method return false.
   */
  private boolean deleteUDDIConnections(String[] names)
  {
    try
    {
      RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
      AdfJndiContext connCtx = rcInstance.getConnectionContext();
      RCSession session = RescatContext.getInstance().getRcSession();
      final RCAdapterManager rcam = session.getRCInstance().getAdapterManager();
      UDDIConnectionType ct = new UDDIConnectionType();
      // The factory is looked up from the adapter manager using a fresh connection type object as
      // the key.
      UDDIRCFactory factory = (UDDIRCFactory) rcam.lookup( ct );
      Exception toThrow = null;
      for (int i = 0; i < names.length; i++)
      {
        //works with the names themself instead of the handles
        factory.deleteObjectInstance(names[i]);
        try
        {
          connCtx.unbind(names[i]);
        }
        catch (Exception ex)
        {
          if( toThrow == null )
            toThrow = ex;
        }
      }
      if (toThrow != null)
        throw toThrow;
      connCtx.save();
      session.flushChanges();
      //refresh ui
      RepositoriesRootNode.getInstance().clearCache();
      RepositoriesRootNode.getInstance().forceRefresh();
    }
    catch (Exception ex)
    {
      FeedbackManager.reportException(ex);
      return false;
    }
    return true;
  }

  /**
   * A connection node counts as UDDI when its parent is a connection type node whose label equals
   * resource string 8.
   */
  public boolean isUDDIConnection( RepositoryRootNode node )
  {
    Element parent = node.getParent();
    if( parent instanceof ConnectionTypeNode &&
        ((ConnectionTypeNode)parent).getShortLabel().equals(
        UDDIArb.getString( 8 )))
      return true;
    return false;
  }
}
