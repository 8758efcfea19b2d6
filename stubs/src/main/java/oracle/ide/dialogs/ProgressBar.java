// Stand-in for JDeveloper's progress bar: runs the task on its own thread; it has no cancel button.
package oracle.ide.dialogs;

import java.awt.Component;

public class ProgressBar {
    private final Thread m_thread;

    public ProgressBar(Component parent, String title, Runnable task, boolean modal) {
        m_thread = new Thread(task, title);
    }

    public void setCancelable(boolean cancelable) {}

    public void start(String text, String detail) { m_thread.start(); }

    public void waitUntilDone() {
        try {
            m_thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setDoneStatus() {}

    public boolean hasUserCancelled() { return false; }
}
