// Stand-in for the Resource Palette's root: a node for each registered connection type, and the WSDL
// documents the IDE was started with.
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.connection.ConnectionType;
import oracle.ide.model.Element;

public class RepositoriesRootNode extends GenericNode {
    private static final RepositoriesRootNode INSTANCE = new RepositoriesRootNode();
    private final List<Element> m_documents = new ArrayList<>();

    private RepositoriesRootNode() { super("IDE Connections"); }

    public static RepositoriesRootNode getInstance() { return INSTANCE; }

    public void addDocument(Element document) { m_documents.add(document); }

    protected List<Element> loadChildren() {
        List<Element> children = new ArrayList<>();
        for (ConnectionType type : RescatContext.getInstance().getRcInstance().getAdapterManager().getConnectionTypes())
            children.add(new ConnectionTypeNode(type));
        children.addAll(m_documents);
        return children;
    }
}
