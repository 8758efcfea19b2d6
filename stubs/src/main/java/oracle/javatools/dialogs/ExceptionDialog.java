// Stand-in for JDeveloper's exception dialog.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ExceptionDialog {
    public static void showExceptionDialog(Component parent, Throwable t) {
        JOptionPane.showMessageDialog(parent, String.valueOf(t), "Exception", JOptionPane.ERROR_MESSAGE);
    }
}
