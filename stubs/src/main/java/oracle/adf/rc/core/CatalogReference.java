// Stand-in for the Resource Catalog's reference: a path of URL-encoded names, and its catalog URL.
package oracle.adf.rc.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

public class CatalogReference {
    private static final URLStreamHandler HANDLER = new URLStreamHandler() {
        protected URLConnection openConnection(URL u) throws IOException { throw new IOException("Not readable: " + u); }
    };
    private final String m_path;

    public CatalogReference() { m_path = ""; }

    public CatalogReference(CatalogReference parent, String name) {
        m_path = parent.m_path + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    public URL getURL() {
        try {
            return new URL(null, "rescat:" + m_path, HANDLER);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
