// Stand-in for the Resource Palette's Repositories view: the catalog as a tree, with the context menu that
// the navigator's listeners fill and their default action on double-click.
package oracle.jdevimpl.rescat2.dockable;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.view.View;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;

public class RepositoriesView extends View implements TreeModel {
    private static RepositoriesView s_instance;
    private final List<TreeModelListener> m_listeners = new ArrayList<>();
    private final JTree m_tree = new JTree(this);

    private RepositoriesView() {
        m_tree.setShowsRootHandles(true);
        m_tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object v, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(t, ((Element) v).getShortLabel(), sel, exp, leaf, row, focus);
                if (((Element) v).getIcon() != null)
                    setIcon(((Element) v).getIcon());
                return this;
            }
        });
        m_tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) { popup(e); }

            public void mouseReleased(MouseEvent e) { popup(e); }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                    handleDefaultAction(getContext());
            }
        });
    }

    public static RepositoriesView getInstance() {
        if (s_instance == null)
            s_instance = new RepositoriesView();
        return s_instance;
    }

    public JComponent getComponent() { return new JScrollPane(m_tree); }

    public Context getContext() {
        TreePath[] paths = m_tree.getSelectionPaths();
        Element[] selection = new Element[paths == null ? 0 : paths.length];
        for (int i = 0; i < selection.length; i++)
            selection[i] = (Element) paths[i].getLastPathComponent();
        return new Context(this, selection);
    }

    private void popup(MouseEvent e) {
        TreePath path = m_tree.getPathForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || path == null)
            return;
        if (!m_tree.isPathSelected(path))
            m_tree.setSelectionPath(path);
        showContextMenu(getContext()).getPopupMenu().show(m_tree, e.getX(), e.getY());
    }

    /** Builds the context menu for a context as the navigator's listeners fill it, its actions updated. */
    public ContextMenu showContextMenu(Context context) {
        ContextMenu menu = new ContextMenu(context);
        for (ContextMenuListener l : NavigatorManager.getWorkspaceNavigatorManager().getContextMenuListeners())
            l.menuWillShow(menu);
        for (Component c : menu.getPopupMenu().getComponents())
            ((IdeAction) ((JMenuItem) c).getAction()).update(context);
        menu.getPopupMenu().addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                for (ContextMenuListener l : NavigatorManager.getWorkspaceNavigatorManager().getContextMenuListeners())
                    l.menuWillHide(menu);
            }

            public void popupMenuCanceled(PopupMenuEvent e) {}
        });
        return menu;
    }

    public boolean handleDefaultAction(Context context) {
        for (ContextMenuListener l : NavigatorManager.getWorkspaceNavigatorManager().getContextMenuListeners())
            if (l.handleDefaultAction(context))
                return true;
        return false;
    }

    /** Shows the catalog anew, keeping open and selected the paths whose labels are still there. */
    public void reload() {
        Enumeration<TreePath> expanded = m_tree.getExpandedDescendants(new TreePath(getRoot()));
        List<String[]> open = labels(expanded == null ? Collections.<TreePath>emptyList() : Collections.list(expanded));
        TreePath[] selection = m_tree.getSelectionPaths();
        List<String[]> selected = labels(selection == null ? Collections.<TreePath>emptyList() : Arrays.asList(selection));
        TreeModelEvent e = new TreeModelEvent(this, new TreePath(getRoot()));
        for (TreeModelListener l : new ArrayList<>(m_listeners))
            l.treeStructureChanged(e);
        for (String[] labels : open)
            m_tree.expandPath(find(labels));
        for (String[] labels : selected)
            m_tree.addSelectionPath(find(labels));
    }

    private static List<String[]> labels(List<TreePath> paths) {
        List<String[]> labels = new ArrayList<>();
        for (TreePath p : paths) {
            String[] l = new String[p.getPathCount() - 1];
            for (int i = 0; i < l.length; i++)
                l[i] = ((Element) p.getPathComponent(i + 1)).getShortLabel();
            labels.add(l);
        }
        return labels;
    }

    /** The path of the nodes with the labels from the root, or null. */
    public TreePath find(String... labels) {
        TreePath path = new TreePath(getRoot());
        for (String label : labels) {
            TreePath parent = path;
            for (Element child : children(parent.getLastPathComponent()))
                if (label.equals(child.getShortLabel())) {
                    path = parent.pathByAddingChild(child);
                    break;
                }
            if (path == parent)
                return null;
        }
        return path;
    }

    public void select(TreePath path) { m_tree.setSelectionPath(path); }

    private static List<Element> children(Object parent) {
        List<Element> children = new ArrayList<>();
        for (Iterator<Element> it = ((Element) parent).getChildren(); it != null && it.hasNext(); )
            children.add(it.next());
        return children;
    }

    public Object getRoot() { return RepositoriesRootNode.getInstance(); }

    public Object getChild(Object parent, int index) { return children(parent).get(index); }

    public int getChildCount(Object parent) { return children(parent).size(); }

    public boolean isLeaf(Object node) { return !((Element) node).mayHaveChildren(); }

    public int getIndexOfChild(Object parent, Object child) { return children(parent).indexOf(child); }

    public void valueForPathChanged(TreePath path, Object newValue) {}

    public void addTreeModelListener(TreeModelListener l) { m_listeners.add(l); }

    public void removeTreeModelListener(TreeModelListener l) { m_listeners.remove(l); }
}
