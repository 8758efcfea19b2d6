// Stand-in for JDeveloper's resource utilities: a label text whose '&' marks the mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.JLabel;

public class ResourceUtils {
    public static void resLabel(JLabel label, Component component, String text) {
        int i = text.indexOf('&');
        label.setText(text.replace("&", ""));
        if (i >= 0)
            label.setDisplayedMnemonic(text.charAt(i + 1));
        label.setLabelFor(component);
    }
}
