// Stand-in for JDeveloper's help system: remembers the help topic of a component.
package oracle.ide.help;

import java.awt.Component;

import javax.swing.JComponent;

public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();

    public static HelpSystem getHelpSystem() { return INSTANCE; }

    public void registerTopic(Component component, String topic) {
        ((JComponent) component).putClientProperty("helpTopic", topic);
    }
}
