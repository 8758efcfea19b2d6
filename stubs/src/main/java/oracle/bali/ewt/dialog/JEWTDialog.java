// Stand-in for BALI EWT's dialog: OK and Cancel around a content; OK fires a vetoable "closed" change,
// and a veto keeps the dialog open with its message shown.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog {
    private final VetoableChangeSupport m_veto = new VetoableChangeSupport(this);
    private final JLabel m_message = new JLabel(" ");
    private boolean m_ok;

    /**
     * The buttonMask argument is ignored in this stub, which always shows OK and Cancel; in BALI
     * EWT the mask chooses which of the dialog's standard buttons appear.
     */
    public JEWTDialog(Frame parent, String title, int buttonMask) {
        super(parent, title, true);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            try {
                m_veto.fireVetoableChange("closed", false, true);
                m_ok = true;
                dispose();
            } catch (PropertyVetoException ex) {
                m_message.setText(ex.getMessage());
            }
        });
        cancel.addActionListener(e -> dispose());
        m_message.setForeground(Color.RED);
        JPanel south = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        south.add(m_message, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.EAST);
        add(south, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    public void setContent(Component content) { add(content, BorderLayout.CENTER); }

    public void setInitialFocus(Component c) {
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) { c.requestFocusInWindow(); }
        });
    }

    public void addVetoableChangeListener(VetoableChangeListener l) { m_veto.addVetoableChangeListener(l); }

    public void removeVetoableChangeListener(VetoableChangeListener l) { m_veto.removeVetoableChangeListener(l); }

    public boolean runDialog() {
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return m_ok;
    }
}
