/*
 * Shows a PublishWSDLPanel in a resizable dialog and reports whether the user finished it.
 * runDialog titles the dialog from UDDIArb, sets the panel as its content and initial focus, and
 * registers it as a vetoable change listener and as a help topic. It then runs the dialog through
 * WizardLauncher. The finally block detaches the panel listener, and the private Dlg subclass
 * enlarges its preferred size to at least 700 by 500.
 */
package oracle.jdevimpl.webservices.uddi.wizard.publish;

import java.awt.Dimension;
import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

public class PublishWSDLDialog
{
    /**
     * Loads the panel into a dialog and runs the dialog,
     * returning true only if the user was finished.
     *
     * @param p The Panel to display
     * @return true if successful.
     */
    public static final boolean runDialog(
         final PublishWSDLPanel p) {
        // Starts as null so the finally block can tell whether the dialog was ever built.
        JEWTDialog d = null;
        boolean    ok = false;

        try {
          d = new Dlg(Ide.getMainWindow(),
            UDDIArb.getString(345),
                    7);

          d.setContent(p);
          d.addVetoableChangeListener(p);
          d.setInitialFocus(p.getInitialFocus());
          d.setResizable(true);
          HelpSystem.getHelpSystem().registerTopic(p, "f1_publishwsdltouddiregistry_html");
          ok = WizardLauncher.runDialog(d);
        }
        finally {
            // When the Dlg constructor throws, d stays null and no listener is removed; an error
            // during removal is swallowed so it cannot replace an exception from launching.
            if (p != null && d != null)
                try { d.removeVetoableChangeListener(p);
                              } catch (Exception ex) { /* do nothing */ };
            d = null;
        }
        return ok;
    }

    private static class Dlg extends JEWTDialog
    {
            private static final int MIN_INITIAL_WIDTH = 700;
            private static final int MIN_INITIAL_HEIGHT = 500;
            private Dlg(Frame parent, String title, int buttonMask) {
                super(parent, title, buttonMask);
            }

            /**
             * Each side is raised on its own: a preferred 800x300 becomes 800x500, and 650x600
             * becomes 700x600, while 900x700 passes through unchanged.
             */
            public Dimension getPreferredSize() {
                Dimension dim = super.getPreferredSize();
                // Enforce a minimum initial size.
                if (dim.width<MIN_INITIAL_WIDTH ||
                    dim.height<MIN_INITIAL_HEIGHT) {
                    dim.setSize(Math.max(dim.width,MIN_INITIAL_WIDTH),
                       Math.max(dim.height,MIN_INITIAL_HEIGHT));
                }
                return dim;
            }
    }
}
