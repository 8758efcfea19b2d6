// Stand-in for JDeveloper's URL factory: null for text that is no URL.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    public static URL newURL(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
