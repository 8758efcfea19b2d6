// Stand-in for JDeveloper's feedback manager: shows the exception.
package oracle.ide.feedback;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

public class FeedbackManager {
    public static void reportException(Throwable t) { ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), t); }
}
