// Stand-in for the Resource Palette's folder node: the bindings of a catalog context, sub-contexts as folders
// and resources as the elements the recognizers make of them.
package oracle.jdeveloper.rescat2.nodes;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;
import oracle.jdevimpl.rescat2.nodes.ResourceNodeFactoryImpl;

public class DirContextNode extends GenericNode {
    private final CatalogContext m_context;

    public DirContextNode(String label, CatalogContext context) {
        super(label);
        m_context = context;
    }

    CatalogContext getCatalogContext() { return m_context; }

    public URL getURL() { return m_context.getCatalogReference().getURL(); }

    protected List<Element> loadChildren() throws NamingException {
        List<Element> children = new ArrayList<>();
        for (NamingEnumeration<Binding> e = m_context.listBindings(""); e.hasMore(); ) {
            Binding b = e.next();
            Element child = b.getObject() instanceof CatalogContext ?
                new DirContextNode(b.getName(), (CatalogContext) b.getObject()) :
                ResourceNodeFactoryImpl.getInstance().findOrCreateElement(RescatContext.getInstance(), (Resource) b.getObject());
            if (child != null)
                children.add(child);
        }
        return children;
    }
}
