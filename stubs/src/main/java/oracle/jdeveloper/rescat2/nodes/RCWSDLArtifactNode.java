// Stand-in for the Resource Palette's WSDL document node.
package oracle.jdeveloper.rescat2.nodes;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;

public class RCWSDLArtifactNode implements Element {
    private final URL m_url;
    private URL m_rcURL;

    public RCWSDLArtifactNode(URL url) { m_url = url; }

    public URL getURL() { return m_url; }

    public void setRCURL(URL url) { m_rcURL = url; }

    public boolean mayHaveChildren() { return false; }

    public Iterator<Element> getChildren() { return Collections.emptyIterator(); }

    public Attributes getAttributes() { return null; }

    public Object getData() { return m_url; }

    public String getShortLabel() { return m_url.getPath().substring(m_url.getPath().lastIndexOf('/') + 1); }

    public String getLongLabel() { return m_url.toExternalForm(); }

    public Icon getIcon() { return null; }

    public String getToolTipText() { return String.valueOf(m_rcURL != null ? m_rcURL : m_url); }
}
