// Part of the UDDI add-in stand-in's model: a tModel instance whose document is a WSDL
// (tmodel|key|name|document URL); its default action opens the WSDL.
package oracle.jdevimpl.webservices.uddi.model;

import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.adf.rc.core.CatalogReference;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3TModel;

public class UDDIWSDLTModelInstance extends RCWSDLArtifactNode implements ITModelInstance, UDDIType {
    private final List<Element> m_children;
    private final String[] m_row;

    public UDDIWSDLTModelInstance(UDDIRegistry reg, List<String[]> data, String[] row, CatalogReference parent) {
        super(URLFactory.newURL(row[3]));
        m_row = row;
        CatalogReference ref = new CatalogReference(parent, row[1]);
        m_children = UDDIElement.elements(List.of(new UDDIV3TModel(reg, data, row, ref)), ref);
    }

    public String getKey() { return m_row[1]; }

    public String getShortLabel() { return m_row[2]; }

    public boolean mayHaveChildren() { return true; }

    public Iterator<Element> getChildren() { return m_children.iterator(); }

    public void setURL(URL url) { setRCURL(url); }

    public boolean handleDefaultAction() throws UDDIModelException {
        try {
            EditorUtil.openDefaultEditorInFrame(this);
            return true;
        } catch (UncheckedIOException e) {
            throw new UDDIModelException(getURL() + ": " + e.getCause().getMessage());
        }
    }
}
