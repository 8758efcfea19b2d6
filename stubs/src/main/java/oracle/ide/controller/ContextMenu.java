// Stand-in for JDeveloper's context menu: a popup for a Context, its items kept in section order.
package oracle.ide.controller;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

public class ContextMenu {
    private static final String SECTION = "ContextMenu.section";
    private final Context m_context;
    private final JPopupMenu m_popup = new JPopupMenu();

    public ContextMenu(Context context) { m_context = context; }

    public Context getContext() { return m_context; }

    public JPopupMenu getPopupMenu() { return m_popup; }

    public JMenuItem createMenuItem(IdeAction action) { return new JMenuItem(action); }

    public void add(JMenuItem item, float section) {
        item.putClientProperty(SECTION, section);
        int i = 0;
        for (Component c : m_popup.getComponents()) {
            if ((Float) ((JMenuItem) c).getClientProperty(SECTION) > section)
                break;
            i++;
        }
        m_popup.insert(item, i);
    }
}
