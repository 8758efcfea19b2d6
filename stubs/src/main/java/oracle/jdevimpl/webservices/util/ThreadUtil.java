// Stand-in for the web services add-in's thread utility: runs a task on the event thread and waits for it.
package oracle.jdevimpl.webservices.util;

import javax.swing.SwingUtilities;

public class ThreadUtil {
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    public static void runOnEventThread(ThrowingRunnable task) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                task.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
    }
}
