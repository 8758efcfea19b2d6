// Stand-in for the Resource Palette's connection type node: the type's connections in the connection context,
// each with the root context its type's factory gives.
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.share.connection.ConnectionType;
import oracle.ide.model.Element;

public class ConnectionTypeNode extends GenericNode {
    private final ConnectionType m_type;

    public ConnectionTypeNode(ConnectionType type) {
        super(type.getDisplayName(Locale.getDefault()));
        m_type = type;
    }

    public ConnectionType getConnectionType() { return m_type; }

    protected List<Element> loadChildren() throws NamingException {
        RCInstance rc = RescatContext.getInstance().getRcInstance();
        List<Element> children = new ArrayList<>();
        for (NamingEnumeration<Binding> e = rc.getConnectionContext().listBindings(""); e.hasMore(); ) {
            Binding b = e.next();
            if (b.getObject() instanceof Referenceable && m_type.isInstanceOf((Referenceable) b.getObject())) {
                Hashtable<String, Object> env = new Hashtable<>();
                env.put("oracle.adf.rc.repositoryReference", new RepositoryReference(b.getName(), ""));
                env.put("oracle.adf.rc.connectionManager", new ConnectionManager(rc.getConnectionContext()));
                env.put("oracle.adf.rc.catalogReference", new CatalogReference(new CatalogReference(), b.getName()));
                children.add(new RepositoryRootNode(b.getName(),
                                                    (CatalogContext) rc.getAdapterManager().lookup(m_type).getInitialContext(env)));
            }
        }
        return children;
    }
}
