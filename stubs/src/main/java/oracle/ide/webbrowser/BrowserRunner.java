// Stand-in for JDeveloper's web browser: logs the address it is asked to open.
package oracle.ide.webbrowser;

import java.net.URL;

public class BrowserRunner {
    private static final BrowserRunner INSTANCE = new BrowserRunner();

    public static BrowserRunner getBrowserRunner() { return INSTANCE; }

    public void runBrowserOnURL(URL url, String browser, String options) { System.out.println("Browser opens " + url); }
}
