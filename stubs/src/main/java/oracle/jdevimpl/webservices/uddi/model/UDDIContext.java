// Stand-in for the UDDI add-in's catalog contexts: a folder of UDDI elements read from the connection's registry.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.spi.jndi.InMemoryContext;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.UDDIContextHelper;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3BusinessEntity;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Service;

public abstract class UDDIContext extends InMemoryContext {
    protected final UDDIRegistry m_reg;
    private RepositoryReference m_repositoryReference;

    protected UDDIContext(Referenceable reg, CatalogReference ref, Hashtable env, String name) {
        super(name, ref, env);
        m_reg = (UDDIRegistry) reg;
    }

    public void setRepositoryReference(RepositoryReference ref) { m_repositoryReference = ref; }

    public RepositoryReference getRepositoryReference() { return m_repositoryReference; }

    protected void cache(UDDIType element) {
        cacheObject(element.getKey(), new UDDIResource(element, element.getKey(), getCatalogReference(), getEnvironment()), null);
    }

    /** Caches the registry's businesses or services, all of them or those whose column lists the value. */
    protected void cacheRows(String kind, int column, String value) throws NamingException {
        List<String[]> data;
        try {
            data = m_reg.data();
        } catch (UDDIModelException e) {
            throw (NamingException) new NamingException(e.getMessage()).initCause(e);
        }
        for (String[] row : UDDIElement.select(data, kind, column, value))
            cache(kind.equals("business") ? new UDDIV3BusinessEntity(m_reg, data, row, getCatalogReference()) :
                  new UDDIV3Service(m_reg, data, row, getCatalogReference()));
    }

    public void refresh() {
        m_reg.close();
        clear();
    }

    public void clear() {
        try {
            invalidateCache();
        } catch (NamingException e) {
            // the cache is dropped all the same
        }
    }

    /** The sub-context of this folder that the first name binds, for a one-name path. */
    public Context getContextForReference(String[] names) {
        try {
            Object found = lookup(names[0]);
            if (found instanceof Resource && ((Resource) found).getType() instanceof DirContextNode)
                found = UDDIContextHelper.getCatalogContext((DirContextNode) ((Resource) found).getType());
            return names.length == 1 && found instanceof Context ? (Context) found : null;
        } catch (NamingException e) {
            return null;
        }
    }
}
