// Stand-in for JDeveloper's column layout builder, on a GridBagLayout: rows of cells that may grow.
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JPanel;

public class LayoutBuilder {
    public static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
    public static final Insets CONTROL_INSETS = new Insets(2, 2, 2, 2);
    private final Map<Component, GridBagConstraints> m_cells = new LinkedHashMap<>();
    private int m_row;
    private int m_column;

    public void add(Component c, Insets insets, int span, boolean growVertically, boolean growHorizontally) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = m_column;
        g.gridy = m_row;
        g.gridwidth = span;
        g.insets = insets;
        g.weightx = growHorizontally ? 1 : 0;
        g.weighty = growVertically ? 1 : 0;
        g.fill = growVertically ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
        m_cells.put(c, g);
        m_column += span;
    }

    public void nl() {
        m_row++;
        m_column = 0;
    }

    public void addVGap(int height) { add(Box.createVerticalStrut(height), ZERO_INSETS, 1, false, false); }

    public void addHGap(int width) { add(Box.createHorizontalStrut(width), ZERO_INSETS, 1, false, false); }

    public void addToPanel(JPanel panel) {
        panel.setLayout(new GridBagLayout());
        m_cells.forEach(panel::add);
    }
}
