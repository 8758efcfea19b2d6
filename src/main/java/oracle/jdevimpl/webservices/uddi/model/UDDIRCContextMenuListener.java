/*
 * Supplies the context menu items and double-click behaviour for UDDI nodes shown in the resource
 * catalog views. The constructor looks up the web services and UDDI addins and a controller, and
 * the controller provides most of the menu actions. menuWillShow first checks that the menu
 * belongs to a supported view. It then lets the web services handler add its items, and adds UDDI
 * items chosen by the selected element's type. Each menu item is created on first use and kept in
 * a field for later menus. handleDefaultAction opens the connection wizard, opens a browser on a
 * binding's access point, or delegates to the element or the UDDI addin.
 */
package oracle.jdevimpl.webservices.uddi.model;

import javax.swing.JMenuItem;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.ide.view.View;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdevimpl.rescat2.dockable.MyCatView;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.dockable.SearchView;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.uddi.UDDIAddin;
import oracle.jdevimpl.webservices.uddi.UDDIRCAddin;
import oracle.jdevimpl.webservices.uddi.model.v2.UDDIV2BindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3BindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3BusinessEntity;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Service;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3TModel;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.wizard.connection.UDDIRCConnectionWizard;

/**
 * <p>Context menu listener for UDDI nodes in the resource catalog views
 *
 */
public final class UDDIRCContextMenuListener implements ContextMenuListener {
    private WebServicesAddin m_wsAddin;
    private UDDIAddin m_uddiAddin;
    /**
     * Menu items stay null until the first menu that needs them, then are reused for every later
     * menu.
     */
    private JMenuItem m_serviceReportMenuItem;
    private JMenuItem m_includeTaxonomyMenuItem;
    private JMenuItem m_removeTaxonomyMenuItem;
    private JMenuItem m_publishWSDLMenuItem;
    private JMenuItem m_businessViewMenuItem;
    private JMenuItem m_categoryViewMenuItem;
    private JMenuItem m_openWSDLMenuItem;
    private JMenuItem m_copyBusKeyMenuItem;
    private JMenuItem m_copyServKeyMenuItem;
    private JMenuItem m_copyTModelKeyMenuItem;
    private UDDIRCController m_uddiRCController;

    public UDDIRCContextMenuListener() {
        this(null);
    }

    /**
     * A null controller falls back to the one held by the UDDIRCAddin, which the no-argument
     * constructor relies on.
     */
    public UDDIRCContextMenuListener(UDDIRCController uddiRCController) {
        m_wsAddin =
            (WebServicesAddin) AddinManager.getAddinManager().getAddin("oracle.jdevimpl.webservices.WebServicesAddin");
        m_uddiAddin = (UDDIAddin) AddinManager.getAddinManager().getAddin("oracle.jdevimpl.webservices.uddi.UDDIAddin");
        if (uddiRCController == null) {
            UDDIRCAddin uddiRCAddin =
                (UDDIRCAddin) AddinManager.getAddinManager().getAddin("oracle.jdevimpl.webservices.uddi.UDDIRCAddin");
            m_uddiRCController = uddiRCAddin.getController();
        } else {
            m_uddiRCController = uddiRCController;
        }
        // Registers the chosen controller with the shared service report action, so that action
        // also knows this listener's controller.
        m_uddiAddin.getController().getServiceReportAction().addController(m_uddiRCController);
    }

    /**
     * Adds nothing unless the view is a catalog view or its ID contains the application server
     * navigator name. Most UDDI items go in at weight 140; the open WSDL item uses 130.
     */
    public void menuWillShow(ContextMenu menu) {
        Context context = menu.getContext();
        View view = context.getView();
        String viewId = view.getId();
        if ((view instanceof RepositoriesView) || (view instanceof MyCatView) || (view instanceof SearchView) ||
            (view instanceof ResCatView) || (viewId != null && viewId.contains("ApplicationServerNavigatorWindow"))) {
            Element el = context.getElement();
            // The web services handler gets the menu for every element in these views, before any
            // UDDI-specific items are added.
            m_wsAddin.getContextMenuHandler().menuWillShow(menu);
            if (el instanceof RepositoryRootNode) {
                // Browse-mode items appear only for a single selected node that the controller
                // reports as a UDDI connection.
                if (context.getSelection() != null && context.getSelection().length == 1 &&
                    m_uddiRCController.isUDDIConnection((RepositoryRootNode) el)) {
                    if (m_businessViewMenuItem == null)
                        m_businessViewMenuItem = menu.createMenuItem(m_uddiRCController.getBusinessViewAction());
                    if (m_categoryViewMenuItem == null)
                        m_categoryViewMenuItem = menu.createMenuItem(m_uddiRCController.getCategoryViewAction());
                    String name = ((RepositoryRootNode) el).getShortLabel();
                    // The registry is found by the node's short label. The item offered is the
                    // other browsing mode: a registry in business browser mode gets the category
                    // view item, and otherwise the business view item.
                    UDDIRegistry reg = UDDIRegistryFolder.getInstance().getRegistryByName(name);
                    if (reg.isBusinessBrowser()) {
                        menu.add(m_categoryViewMenuItem, 140.0F);
                    } else {
                        menu.add(m_businessViewMenuItem, 140.0F);
                    }
                }
            } else if (el instanceof IBusinessService) {
                // The service report needs exactly one selected service. The copy-key item below
                // does not check the selection and is added only for version 3 services.
                if (context.getSelection() != null && context.getSelection().length == 1) {
                    if (m_serviceReportMenuItem == null)
                        m_serviceReportMenuItem =
                        menu.createMenuItem(m_uddiAddin.getController().getServiceReportAction());
                    menu.add(m_serviceReportMenuItem, 140.0F);
                }
                if (el instanceof UDDIV3Service) {
                    if (m_copyServKeyMenuItem == null)
                        m_copyServKeyMenuItem = menu.createMenuItem(m_uddiRCController.getCopyServiceKeyAction());
                    menu.add(m_copyServKeyMenuItem, 140.0F);
                }
            } else if (el instanceof UDDIV3BusinessEntity) {
                if (m_copyBusKeyMenuItem == null)
                    m_copyBusKeyMenuItem = menu.createMenuItem(m_uddiRCController.getCopyBusinessKeyAction());
                menu.add(m_copyBusKeyMenuItem, 140.0F);
            } else if (el instanceof UDDIV3TModel) {
                if (m_copyTModelKeyMenuItem == null)
                    m_copyTModelKeyMenuItem = menu.createMenuItem(m_uddiRCController.getCopyTModelKeyAction());
                menu.add(m_copyTModelKeyMenuItem, 140.0F);
            } else if (el instanceof UDDITaxonomy && ((UDDITaxonomy) el).isDeletable()) {
                if (context.getSelection() != null && context.getSelection().length == 1) {
                    if (m_removeTaxonomyMenuItem == null)
                        m_removeTaxonomyMenuItem = menu.createMenuItem(m_uddiRCController.getRemoveTaxonomyAction());
                    menu.add(m_removeTaxonomyMenuItem, 140.0F);
                }
            } else if (el instanceof DirContextNode) {
                // The folder is recognised by comparing its label with resource string 28, so any
                // other directory node gets no item.
                if (((DirContextNode) el).getShortLabel().equals(UDDIArb.getString(28))) {
                    if (context.getSelection() != null && context.getSelection().length == 1) {
                        if (m_includeTaxonomyMenuItem == null)
                            m_includeTaxonomyMenuItem =
                                menu.createMenuItem(m_uddiRCController.getIncludeTaxonomyAction());
                        menu.add(m_includeTaxonomyMenuItem, 140.0F);
                    }
                }
            } else if (el instanceof RCWSDLArtifactNode) {
                if (m_openWSDLMenuItem == null)
                    m_openWSDLMenuItem = menu.createMenuItem(m_uddiRCController.getOpenWSDLAction());
                // Every WSDL artifact node gets the open item. The publish item is left out for
                // tModel instances and for multiple selections.
                menu.add(m_openWSDLMenuItem, 130.0F);

                if (!(el instanceof ITModelInstance)) {
                    if (context.getSelection() != null && context.getSelection().length == 1) {
                        if (m_publishWSDLMenuItem == null)
                            m_publishWSDLMenuItem = menu.createMenuItem(m_uddiRCController.getPublishWSDLAction());
                        menu.add(m_publishWSDLMenuItem, 140.0F);
                    }
                }
            } else {
                // Any element type not matched above goes to the UDDI addin's own menu handling.
                m_uddiAddin.menuWillShow(menu);
            }
        }
    }

    public void menuWillHide(ContextMenu menu) {
        Context context = menu.getContext();
        View view = context.getView();
        String viewId = view.getId();
        // Uses the same view test as menuWillShow, so hide notifications reach the UDDI addin only
        // for menus that were handled on show.
        if ((view instanceof RepositoriesView) || (view instanceof MyCatView) || (view instanceof SearchView) ||
            (view instanceof ResCatView) || (viewId != null && viewId.contains("ApplicationServerNavigatorWindow"))) {
            m_uddiAddin.menuWillHide(menu);
        }
    }

    /**
     * @param context
     * @return whether this Listener handled default action or not
     * JDev calls this method when it need to show the UI for an Element
     */
    public boolean handleDefaultAction(Context context) {
        // Unlike the menu code, this test leaves out the application server navigator. In such
        // views, and in any non-catalog view, it returns false so the default action is left to
        // other handling.
        if (!(context.getView() instanceof RepositoriesView) && !(context.getView() instanceof MyCatView) &&
            !(context.getView() instanceof SearchView) && !(context.getView() instanceof ResCatView)) {
            return false;
        }
        try {
            Element el = context.getElement();
            // Activating the registry folder opens the wizard to create a new UDDI connection.
            if (el instanceof UDDIRegistryFolder) {
                UDDIRCConnectionWizard conWiz = new UDDIRCConnectionWizard();
                conWiz.invokeCreate(null);
                return true;
            }
            if (el instanceof UDDIRegistry) {
                UDDIRCConnectionWizard conWiz = new UDDIRCConnectionWizard();
                // After the edit wizard, the registry is refreshed only if the wizard returned
                // true and the registry is currently open. Either way the action counts as
                // handled.
                boolean bOK = conWiz.invokeEdit(null, (UDDIRegistry) el);
                if (bOK && ((UDDIRegistry) el).isOpen()) {
                    ((Refreshable) el).refresh();
                }
                return true;
            }

            if (el instanceof ITModelInstance) {
                ITModelInstance instance = (ITModelInstance) el;
                // A tModel instance decides for itself whether it handled the action.
                return instance.handleDefaultAction();
            }
            if (el instanceof UDDIV2BindingTemplate) {
                UDDIV2BindingTemplate bt = (UDDIV2BindingTemplate) el;
                // Version 2 templates are checked by their access point type constant. Only FTP,
                // HTTP and HTTPS open in the browser; any other type returns false.
                if (bt.getAccessPointType() == UDDIV2BindingTemplate.APT_FTP ||
                    bt.getAccessPointType() == UDDIV2BindingTemplate.APT_HTTP ||
                    bt.getAccessPointType() == UDDIV2BindingTemplate.APT_HTTPS) {
                    BrowserRunner.getBrowserRunner().runBrowserOnURL(URLFactory.newURL(bt.getAccessPointValue()), null,
                                                                     null);
                    return true;
                }
                return false;
            }
            if (el instanceof UDDIV3BindingTemplate) {
                UDDIV3BindingTemplate bt = (UDDIV3BindingTemplate) el;
                String apVal = bt.getAccessPointValue();
                // Version 3 templates are checked by the prefix of the access point string instead
                // of a type field, with the same three schemes.
                if (apVal.startsWith(UDDIConstants.URLTYPE_FTP) || apVal.startsWith(UDDIConstants.URLTYPE_HTTP) ||
                    apVal.startsWith(UDDIConstants.URLTYPE_HTTPS)) {
                    BrowserRunner.getBrowserRunner().runBrowserOnURL(URLFactory.newURL(apVal), null, null);
                    return true;
                }
                return false;
            }
            return m_uddiAddin.handleDefaultAction(context);
        } catch (UDDIModelException ume) {
            MessageDialog.error(Ide.getMainWindow(), ume.getMessage(), UDDIArb.getString(0), null);
            return false;
        } catch (RuntimeException re) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), re);
            return false;
        }
    }

}
