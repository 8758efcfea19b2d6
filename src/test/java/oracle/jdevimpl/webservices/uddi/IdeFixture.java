/*
 * Starts one shared IDE and one registry server for all test classes, and gives the tests ways to
 * drive the Swing UI from the test thread. Work on components goes through edt, which runs a task
 * on the event thread and waits for its result. Actions that may open a modal dialog go through
 * later instead; window, answer and press then find that dialog by its title and click its
 * buttons. select, menuItem and mainMenu find palette nodes and menu items by their labels, and
 * createConnection chains the New menu item with fillConnection.
 */
package oracle.jdevimpl.webservices.uddi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;

import registry.RegistryServer;

/** The IDE stand-in started once with the add-in and the registry stand-in on the sample data, and ways to use it. */
public final class IdeFixture {
    /**
     * Endpoint of the shared registry server; it stays null until start has run, which is how
     * start knows it has run.
     */
    public static String s_endpoint;

    /**
     * Synchronized and guarded by s_endpoint, so test classes calling it in turn start the server
     * and the IDE only once; port 0 lets the server take a free port, which is read back from its
     * address.
     */
    public static synchronized void start() throws Exception {
        if (s_endpoint == null) {
            s_endpoint = endpoint(RegistryServer.start(0, Paths.get("stubs/registry/sample.txt")).getAddress().getPort());
            // The IDE opens the sample WSDL file, which tests select in the palette as
            // stockquote.wsdl.
            Ide.main(new String[] { "stubs/registry/stockquote.wsdl" });
        }
    }

    public static String endpoint(int port) { return "http://localhost:" + port + "/uddi/inquiry"; }

    /** A registry stand-in of its own, on a data file of the records. */
    public static String registry(Path data, String... records) throws Exception {
        // The records replace the file's contents, one per line, before a new server starts on it.
        Files.write(data, Arrays.asList(records));
        return endpoint(RegistryServer.start(0, data).getAddress().getPort());
    }

    public static <T> T edt(Callable<T> task) throws Exception {
        // FutureTask carries the result or the exception out of invokeAndWait, and get rethrows an
        // exception wrapped in ExecutionException; invokeAndWait needs the caller to be off the
        // event thread.
        FutureTask<T> f = new FutureTask<>(task);
        SwingUtilities.invokeAndWait(f);
        return f.get();
    }

    /** Runs the task on the event thread without waiting for a modal dialog it opens. */
    public static void later(Runnable task) throws Exception {
        SwingUtilities.invokeLater(task);
        // Waiting for an empty task queued behind it ensures the task has started, and has
        // finished unless it is blocked in a modal dialog, whose nested event loop keeps serving
        // the queue.
        edt(() -> null);
    }

    public static Window window(String title) throws Exception {
        // Polls every 100 ms, up to 100 times or about ten seconds, for a showing window with
        // exactly the title.
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w.isShowing() && title.equals(w instanceof Dialog ? ((Dialog) w).getTitle() : ((Frame) w).getTitle()))
                    return w;
        throw new AssertionError("no window " + title);
    }

    public static boolean showing(String title) {
        // Unlike window, looks once without waiting, and only among dialogs.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle()))
                return true;
        return false;
    }

    /**
     * Depth-first over all descendants, each parent before its children, so index 0 is the first
     * match in component order.
     */
    public static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(find((Container) child, type));
        }
        return found;
    }

    public static void press(Container c, String text) throws Exception {
        // Clicks the first button with exactly the text, queued with later because the click may
        // close or open a modal dialog.
        for (AbstractButton b : find(c, AbstractButton.class))
            if (text.equals(b.getText())) {
                later(b::doClick);
                return;
            }
        throw new AssertionError("no button " + text);
    }

    /** The message of the option dialog with the title, answered with the button. */
    public static Object answer(String title, String button) throws Exception {
        Window w = window(title);
        // The message is read before the button is pressed, while the dialog is still there.
        Object message = find(w, JOptionPane.class).get(0).getMessage();
        press(w, button);
        return message;
    }

    public static JMenuItem mainMenu(String... labels) {
        // Walks the menu bar one label per level; a label with no match makes the item null and
        // empties the next level, so any further labels also yield null.
        Component[] items = ((JFrame) Ide.getMainWindow()).getJMenuBar().getComponents();
        JMenuItem item = null;
        for (String label : labels) {
            item = null;
            for (Component c : items)
                if (label.equals(((JMenuItem) c).getText()))
                    item = (JMenuItem) c;
            items = item instanceof JMenu ? ((JMenu) item).getMenuComponents() : new Component[0];
        }
        return item;
    }

    /** Selects the palette's node at the labels from its root; null where there is none. */
    public static Element select(String... labels) throws Exception {
        return edt(() -> {
            TreePath path = RepositoriesView.getInstance().find(labels);
            RepositoriesView.getInstance().select(path);
            // Returns null when find gives no path for the labels.
            return path == null ? null : (Element) path.getLastPathComponent();
        });
    }

    public static Context context() throws Exception { return edt(() -> RepositoriesView.getInstance().getContext()); }

    /** The items of the context menu the host builds for the context. */
    public static List<JMenuItem> contextMenu(Context context) throws Exception {
        return edt(() -> find(RepositoriesView.getInstance().showContextMenu(context).getPopupMenu(), JMenuItem.class));
    }

    /**
     * Builds the menu for a context holding exactly the given elements, whatever the palette's
     * selection is.
     */
    public static List<String> menuLabels(Element... selection) throws Exception {
        List<String> labels = new ArrayList<>();
        for (JMenuItem item : contextMenu(new Context(RepositoriesView.getInstance(), selection)))
            labels.add(item.getText());
        return labels;
    }

    /** The item of the context menu for the palette's selection. */
    public static JMenuItem menuItem(String text) throws Exception {
        // Uses the palette's current context, so the node must already be selected with select;
        // returns null when no item has the text.
        for (JMenuItem item : contextMenu(context()))
            if (text.equals(item.getText()))
                return item;
        return null;
    }

    /** Fills the UDDI add-in's connection dialog and presses OK. */
    public static void fillConnection(String title, String name, String endpoint, String version) throws Exception {
        Window w = window(title);
        edt(() -> {
            // The first text field takes the name and the second the endpoint; the version is
            // chosen by its text in the first combo box.
            List<JTextField> fields = find(w, JTextField.class);
            fields.get(0).setText(name);
            fields.get(1).setText(endpoint);
            find(w, JComboBox.class).get(0).setSelectedItem(version);
            return null;
        });
        press(w, "OK");
    }

    public static void createConnection(String name, String endpoint, String version) throws Exception {
        later(mainMenu("File", "New", "UDDI Registry Connection")::doClick);
        fillConnection("Create UDDI Registry Connection", name, endpoint, version);
    }
}
