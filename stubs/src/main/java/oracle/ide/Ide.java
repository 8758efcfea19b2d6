// Stand-in for JDeveloper: the main window, command ids and the wait cursor; its start (main) creates the IDE's
// Delete, Refresh and Properties actions and the built-in add-ins, loads every META-INF/extension.xml on the
// class path, and shows the Resource Palette with the WSDL files named on the command line.
package oracle.ide;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.naming.spi.InitialContextFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.share.connection.ConnectionType;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Element;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.rescat2.model.RCRecognizer;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.nodes.ResourceNodeFactoryImpl;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.uddi.UDDIAddin;

public class Ide {
    private static final Map<String, Integer> COMMANDS = new LinkedHashMap<>();
    private static final Map<String, Wizard> CONNECTION_WIZARDS = new HashMap<>();
    private static JFrame s_mainWindow;

    public static Frame getMainWindow() { return s_mainWindow; }

    public static synchronized int findOrCreateCmdID(String name) {
        return COMMANDS.computeIfAbsent(name, n -> 1000 + COMMANDS.size());
    }

    public static WaitCursor getWaitCursor() { return new WaitCursor(); }

    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                start(args);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void start(String[] args) throws Exception {
        s_mainWindow = new JFrame("JDeveloper");
        RepositoriesView view = RepositoriesView.getInstance();
        IdeAction delete = IdeAction.get(20, "Delete", (int) 'D');
        IdeAction refresh = IdeAction.get(51, "Refresh", (int) 'R');
        IdeAction properties = IdeAction.get(56, "Properties...", (int) 'P');
        UDDIAddin uddiAddin = new UDDIAddin();
        for (Addin addin : new Addin[] { new WebServicesAddin(), uddiAddin }) {
            AddinManager.getAddinManager().register(addin);
            addin.initialize();
        }
        JMenu gallery = new JMenu("New");
        JMenu connections = new JMenu("New Connection");
        RCAdapterManager adapters = RescatContext.getInstance().getRcInstance().getAdapterManager();
        for (URL url : Collections.list(Ide.class.getClassLoader().getResources("META-INF/extension.xml"))) {
            NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString())
                .getDocumentElement().getElementsByTagName("*");
            for (int i = 0; i < entries.getLength(); i++) {
                org.w3c.dom.Element entry = (org.w3c.dom.Element) entries.item(i);
                Object created = create(entry.getAttribute("class"));
                switch (entry.getTagName()) {
                case "addin":
                    AddinManager.getAddinManager().register((Addin) created);
                    ((Addin) created).initialize();
                    break;
                case "gallery-item":
                    gallery.add(item(((Wizard) created).getShortLabel(), (Wizard) created));
                    break;
                case "recognizer":
                    ResourceNodeFactoryImpl.getInstance().addRecognizer((RCRecognizer) created);
                    break;
                case "connection-type":
                    ConnectionType type = (ConnectionType) created;
                    Wizard wizard = (Wizard) create(entry.getAttribute("wizard"));
                    adapters.register(type, (InitialContextFactory) create(entry.getAttribute("factory")));
                    CONNECTION_WIZARDS.put(type.getId(), wizard);
                    connections.add(item(type.getDisplayName(Locale.getDefault()), wizard));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown extension entry " + entry.getTagName());
                }
            }
        }
        Controller palette = new Controller() {
            public boolean update(IdeAction action, Context context) { return false; }

            public boolean handleEvent(IdeAction action, Context context) {
                Element el = context.getElement();
                if (action == refresh && el instanceof GenericNode) {
                    ((GenericNode) el).forceRefresh();
                    return true;
                }
                if (action != properties || !(el instanceof RepositoryRootNode))
                    return false;
                Context edit = new Context(context.getView(), el);
                edit.setProperty("oracle.jdeveloper.rescat2.connectionId", el.getShortLabel());
                ConnectionTypeNode type = (ConnectionTypeNode) ((RepositoryRootNode) el).getParent();
                return CONNECTION_WIZARDS.get(type.getConnectionType().getId()).invoke(edit);
            }
        };
        refresh.addController(palette);
        properties.addController(palette);
        JMenuItem runAction = new JMenuItem("Run Action...");
        runAction.addActionListener(e -> {
            Object name = JOptionPane.showInputDialog(s_mainWindow, "Action:", "Run Action", JOptionPane.PLAIN_MESSAGE,
                                                      null, COMMANDS.keySet().toArray(), null);
            if (name != null)
                IdeAction.find(findOrCreateCmdID((String) name)).performAction(view.getContext());
        });
        JMenuBar bar = new JMenuBar();
        bar.add(menu("File", gallery, connections, new JMenuItem(uddiAddin.getController().getNewConnectionAction())));
        bar.add(menu("Edit", new JMenuItem(delete), new JMenuItem(properties)));
        bar.add(menu("View", new JMenuItem(refresh)));
        bar.add(menu("Tools", runAction));
        for (String wsdl : args)
            RepositoriesRootNode.getInstance().addDocument(new RCWSDLArtifactNode(new File(wsdl).toURI().toURL()));
        RepositoriesRootNode.getInstance().forceRefresh();
        s_mainWindow.setJMenuBar(bar);
        s_mainWindow.add(view.getComponent());
        s_mainWindow.setSize(480, 640);
        s_mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        s_mainWindow.setVisible(true);
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JMenuItem item(String label, Wizard wizard) {
        JMenuItem item = new JMenuItem(label, wizard.getIcon());
        item.setToolTipText(wizard.getLongLabel());
        item.addActionListener(e -> {
            Context context = RepositoriesView.getInstance().getContext();
            if (wizard.isAvailable(context))
                wizard.invoke(context);
        });
        return item;
    }

    /** A menu whose IDE actions are updated for the palette's selection each time it opens. */
    private static JMenu menu(String name, JMenuItem... items) {
        JMenu menu = new JMenu(name);
        for (JMenuItem item : items)
            menu.add(item);
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                for (Component c : menu.getMenuComponents())
                    if (((JMenuItem) c).getAction() instanceof IdeAction)
                        ((IdeAction) ((JMenuItem) c).getAction()).update(RepositoriesView.getInstance().getContext());
            }

            public void menuDeselected(MenuEvent e) {}

            public void menuCanceled(MenuEvent e) {}
        });
        return menu;
    }
}
