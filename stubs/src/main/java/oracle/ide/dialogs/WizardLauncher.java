// Stand-in for JDeveloper's wizard launcher.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardLauncher {
    public static boolean runDialog(JEWTDialog dialog) { return dialog.runDialog(); }
}
