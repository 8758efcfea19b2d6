// Stand-in for the UDDI add-in's registry connection: its settings and included taxonomies, and the registry's
// data, read from the inquiry endpoint when first asked for and kept until close.
package oracle.jdevimpl.webservices.uddi.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Constants;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

import static java.nio.charset.StandardCharsets.UTF_8;

public class UDDIRegistry implements Referenceable, Element, Refreshable {
    public static final Icon ICON = null;
    private String m_name;
    private URL m_inquiryEndpoint;
    private String m_version = UDDIV3Constants.GENERIC_3;
    private boolean m_businessBrowser = true;
    private final Map<String, String> m_taxonomies = new LinkedHashMap<>();
    private List<String[]> m_data;

    public UDDIRegistry() {}

    public String getName() { return m_name; }

    public void setName(String name) { m_name = name; }

    public URL getInquiryEndpoint() { return m_inquiryEndpoint; }

    public void setInquiryEndpoint(URL endpoint) { m_inquiryEndpoint = endpoint; }

    public String getVersion() { return m_version; }

    public void setVersion(String version) { m_version = version; }

    public boolean isBusinessBrowser() { return m_businessBrowser; }

    public void setBusinessBrowser(boolean businessBrowser) { m_businessBrowser = businessBrowser; }

    public boolean isPersistable() { return true; }

    public boolean isOpen() { return m_data != null; }

    public void close() { m_data = null; }

    public void refresh() { close(); }

    /** The included taxonomies: key to the name shown. */
    Map<String, String> getTaxonomies() { return m_taxonomies; }

    List<String[]> data() throws UDDIModelException {
        if (m_data == null)
            m_data = read(m_inquiryEndpoint.toExternalForm());
        return m_data;
    }

    public boolean doIncludeTaxonomy() {
        Map<String, String> choices = new LinkedHashMap<>();
        try {
            for (String[] t : UDDIElement.select(data(), "taxonomy", 0, null))
                if (!m_taxonomies.containsKey(t[1]))
                    choices.put(t[2], t[1]);
        } catch (UDDIModelException e) {
            MessageDialog.error(Ide.getMainWindow(), e.getMessage(), UDDIArb.getString(0), null);
            return false;
        }
        Object name = JOptionPane.showInputDialog(Ide.getMainWindow(), "Taxonomy:", "Include Taxonomy",
                                                  JOptionPane.QUESTION_MESSAGE, null, choices.keySet().toArray(), null);
        if (name == null)
            return false;
        m_taxonomies.put(choices.get(name), (String) name);
        return true;
    }

    public boolean doRemoveTaxonomy(UDDITaxonomy taxonomy) { return m_taxonomies.remove(taxonomy.getKey()) != null; }

    public boolean doEditTaxonomy(UDDITaxonomy taxonomy) {
        String name = JOptionPane.showInputDialog(Ide.getMainWindow(), "Taxonomy name:", taxonomy.getShortLabel());
        if (name == null || name.trim().isEmpty() || name.trim().equals(taxonomy.getShortLabel()))
            return false;
        m_taxonomies.put(taxonomy.getKey(), name.trim());
        return true;
    }

    /** The records (kind|key|name|...) that the registry answers at its inquiry endpoint. */
    public static List<String[]> read(String endpoint) throws UDDIModelException {
        try {
            List<String[]> rows = new ArrayList<>();
            // The registry data comes as plain lines of pipe-separated fields from a GET on the
            // inquiry endpoint, unlike a registry that keeps the UDDI standard, whose inquiry API
            // takes SOAP requests and answers in XML.
            for (String line : call(endpoint, null).split("\n"))
                if (!line.isEmpty())
                    rows.add(line.split("\\|", -1));
            return rows;
        } catch (IOException e) {
            throw new UDDIModelException(endpoint + ": " + e.getMessage());
        }
    }

    /** The registry's answer at an address, to a form when one is given; an error answer is thrown. */
    private static String call(String address, String form) throws IOException {
        URLConnection c = new URL(address).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(UTF_8));
            }
        }
        boolean ok = !(c instanceof HttpURLConnection) || ((HttpURLConnection) c).getResponseCode() == HttpURLConnection.HTTP_OK;
        try (InputStream in = ok ? c.getInputStream() : ((HttpURLConnection) c).getErrorStream()) {
            String text = new String(in.readAllBytes(), UTF_8);
            if (!ok)
                throw new IOException(text);
            return text;
        }
    }

    private static String form(Object... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2)
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), UTF_8));
        return form.toString();
    }

    /** Null when the endpoint answers, else why not. */
    public static String testConnection(String endpoint) {
        try {
            read(endpoint);
            return null;
        } catch (UDDIModelException e) {
            return e.getMessage();
        }
    }

    /** Logs in at the security address and publishes the WSDL under the business; null, or the registry's error. */
    public static String publishWSDL(Map map) {
        try {
            // Publishing here is two form posts: a login whose whole answer is used as the token,
            // then a post of the WSDL address under the business key. The UDDI standard's
            // publishing API uses SOAP messages instead.
            String token = call((String) map.get("Publish_Security_URL"),
                                form("user", map.get("Publish_Username"), "password", map.get("Publish_Password")));
            call((String) map.get("Publish_Publishing_URL"),
                 form("token", token, "wsdl", map.get("Publish_WSDL_Location"), "business", map.get("Publish_Business_Entity_Key")));
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    public Reference getReference() { return new Reference(UDDIRegistry.class.getName(), UDDIRCFactory.class.getName(), null); }

    public boolean mayHaveChildren() { return false; }

    public Iterator<Element> getChildren() { return Collections.emptyIterator(); }

    public Attributes getAttributes() { return null; }

    public Object getData() { return null; }

    public String getShortLabel() { return m_name; }

    public String getLongLabel() { return getShortLabel(); }

    public Icon getIcon() { return ICON; }

    public String getToolTipText() { return m_name + " - " + m_inquiryEndpoint; }
}
