/*
 * Builds and caches JNDI contexts for UDDI connections, and serves as an object factory that
 * returns a new UDDIRegistry for Reference objects. getInitialContext reads the repository
 * reference from the environment. With an empty path, it returns or builds a base context keyed by
 * repository id. Otherwise it derives a path context from a base context and caches that under
 * "id/path". deleteObjectInstance drops both kinds of entry for one id.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;
import javax.naming.spi.DirObjectFactory;
import javax.naming.spi.InitialContextFactory;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.util.CatalogUtils;

public class UDDIRCFactory implements InitialContextFactory, DirObjectFactory {
    private static final String SOURCE_CLASS = UDDIRCFactory.class.getName();
    private static final String GET_INITIAL_CONTEXT = "getInitialContext()";

    /**
     * Keys are either a bare repository id (base context) or "id/path" (path-scoped context);
     * values are Contexts.
     */
    private Map m_cache;

    public UDDIRCFactory() {
        m_cache = new HashMap();
    }

    public Context getInitialContext(Hashtable<?, ?> env) throws NamingException {
        Context context = null;
        UDDIRCContext baseContext = null;
        ConnectionManager mgr = null;
        Referenceable conn = null;
        RepositoryReference reposRef = null;
        String reposId;

        reposRef = (RepositoryReference) env.get("oracle.adf.rc.repositoryReference");

        reposId = reposRef.getRepositoryId();

        // An empty path asks for the repository's base context, which is built once per id and
        // then served from the cache.
        if (reposRef.getRepositoryPath().isEmpty()) {
            if (m_cache.containsKey(reposId)) {
                return (Context) m_cache.get(reposId);
            } else {
                mgr = (ConnectionManager) env.get("oracle.adf.rc.connectionManager");
                CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "oracle.adf.rc.connectionManager", mgr);

                CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "oracle.adf.rc.repositoryReference",
                                          reposRef);
                conn = mgr.lookup(reposId);
                CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "UDDI connection", conn);

                CatalogReference catRef = (CatalogReference) env.get("oracle.adf.rc.catalogReference");
                context = new UDDIRCContext(conn, reposRef, catRef, env);
                m_cache.put(reposId, context);
                return context;
            }
        } else {
            // For example, id "r1" with path "a/b" gives the key "r1/a/b", so it cannot clash with
            // the base entry "r1".
            String pathKey = reposId + "/" + reposRef.getRepositoryPath();
            if (m_cache.containsKey(pathKey)) {
                //need to delete entry from cache when the connection is deleted from ResCat
                return (Context) m_cache.get(pathKey);
            } else {
                // A freshly built base context uses an empty-path reference and a new
                // CatalogReference, and is not cached here; only the derived path context is.
                if (m_cache.containsKey(reposId)) {
                    baseContext = (UDDIRCContext) m_cache.get(reposId);
                } else {
                    mgr = (ConnectionManager) env.get("oracle.adf.rc.connectionManager");
                    conn = mgr.lookup(reposId);
                    CatalogReference catRef = new CatalogReference();
                    RepositoryReference rr = new RepositoryReference(reposId, "");
                    baseContext = new UDDIRCContext(conn, rr, catRef, env);
                }
                if (baseContext != null) {
                    context = baseContext.getContextForReference(reposRef);
                    // A null derived context is not cached, so a later call retries the
                    // derivation.
                    if (context != null) {
                        m_cache.put(pathKey, context);
                        return context;
                    }
                }
            }
        }
        // Reached only when no path context could be derived.
        return null;
    }


    @SuppressWarnings("unchecked")
    public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env) throws Exception {
        // Delegates with null attributes; the result depends only on the type of obj.
        return getObjectInstance(obj, name, ctx, env, null);
    }

    @SuppressWarnings("unchecked")
    public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env,
                                    Attributes attrs) throws Exception {
        // Returning null for anything that is not a Reference follows the JNDI factory convention
        // of declining the object.
        if (!(obj instanceof Reference)) {
            return null;
        }
        return new UDDIRegistry();
    }


    /**
     * Removes the cached contexts for the given repository id and its paths.
     */
    public void deleteObjectInstance(String reposId) {
        if (m_cache.containsKey(reposId)) {
            m_cache.remove(reposId);
        }
        // The trailing slash limits removal to this id's path entries: for id "r1" it drops "r1/a"
        // but keeps "r10/a".
        m_cache.keySet().removeIf(key -> ((String) key).startsWith(reposId + "/"));
    }

}
