// Stand-in for the Resource Catalog's in-memory context: a DirContext whose bindings are cached,
// filled by loadCache the first time they are asked for, until invalidateCache.
package oracle.adf.rc.spi.jndi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;

public class InMemoryContext implements CatalogContext {
    private final String m_name;
    private final CatalogReference m_reference;
    private final Hashtable<Object, Object> m_env = new Hashtable<>();
    private final Map<String, Object> m_cache = new LinkedHashMap<>();
    private boolean m_loaded;

    public InMemoryContext(String name, CatalogReference reference, Hashtable<?, ?> env) {
        m_name = name;
        m_reference = reference;
        if (env != null)
            m_env.putAll(env);
    }

    protected void loadCache() throws NamingException {}

    protected void cacheObject(String name, Object obj, Attributes attrs) { m_cache.put(name, obj); }

    public void invalidateCache() throws NamingException {
        m_cache.clear();
        m_loaded = false;
    }

    private Map<String, Object> cache() throws NamingException {
        if (!m_loaded) {
            loadCache();
            m_loaded = true;
        }
        return m_cache;
    }

    protected DirContext getLocalSchema() throws NamingException { throw unsupported("getSchema"); }

    protected Attributes getLocalAttributes(String[] attrIds) throws NamingException { return new BasicAttributes(); }

    private static NamingException unsupported(String operation) { return new OperationNotSupportedException(operation); }

    private static Name name(String name) throws NamingException { return new CompositeName(name); }

    public CatalogReference getCatalogReference() { return m_reference; }

    public Hashtable<?, ?> getEnvironment() { return m_env; }

    public Object addToEnvironment(String prop, Object value) { return m_env.put(prop, value); }

    public Object removeFromEnvironment(String prop) { return m_env.remove(prop); }

    public void close() throws NamingException {}

    public String getNameInNamespace() throws NamingException { return m_name; }

    /**
     * An empty name gives this same context back, where the JNDI contract for lookup asks for a
     * new instance of it.
     */
    public Object lookup(Name name) throws NamingException {
        if (name.isEmpty())
            return this;
        Object obj = cache().get(name.get(0));
        if (obj == null)
            throw new NameNotFoundException(name.toString());
        return name.size() == 1 ? obj : ((Context) obj).lookup(name.getSuffix(1));
    }

    public Object lookup(String name) throws NamingException { return lookup(name(name)); }

    public Object lookupLink(Name name) throws NamingException { return lookup(name); }

    public Object lookupLink(String name) throws NamingException { return lookup(name); }

    /**
     * The whole name becomes one key here, so a name of several parts is not bound inside a
     * subcontext as JNDI's bind does, and lookup, which walks the parts one by one, will not find
     * it.
     */
    public void bind(Name name, Object obj, Attributes attrs) throws NamingException {
        if (cache().containsKey(name.toString()))
            throw new NameAlreadyBoundException(name.toString());
        cacheObject(name.toString(), obj, attrs);
    }

    public void bind(Name name, Object obj) throws NamingException { bind(name, obj, null); }

    public void bind(String name, Object obj) throws NamingException { bind(name(name), obj, null); }

    public void bind(String name, Object obj, Attributes attrs) throws NamingException { bind(name(name), obj, attrs); }

    public void rebind(Name name, Object obj, Attributes attrs) throws NamingException {
        cache();
        cacheObject(name.toString(), obj, attrs);
    }

    public void rebind(Name name, Object obj) throws NamingException { rebind(name, obj, null); }

    public void rebind(String name, Object obj) throws NamingException { rebind(name(name), obj, null); }

    public void rebind(String name, Object obj, Attributes attrs) throws NamingException { rebind(name(name), obj, attrs); }

    public void unbind(Name name) throws NamingException { cache().remove(name.toString()); }

    public void unbind(String name) throws NamingException { unbind(name(name)); }

    public void rename(Name oldName, Name newName) throws NamingException {
        bind(newName, lookup(oldName));
        unbind(oldName);
    }

    public void rename(String oldName, String newName) throws NamingException { rename(name(oldName), name(newName)); }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        if (!name.isEmpty())
            return ((Context) lookup(name)).listBindings("");
        List<Binding> bindings = new ArrayList<>();
        for (Map.Entry<String, Object> e : cache().entrySet())
            bindings.add(new Binding(e.getKey(), e.getValue()));
        Iterator<Binding> it = bindings.iterator();
        return new NamingEnumeration<Binding>() {
            public boolean hasMore() { return it.hasNext(); }
            public Binding next() { return it.next(); }
            public boolean hasMoreElements() { return it.hasNext(); }
            public Binding nextElement() { return it.next(); }
            public void close() {}
        };
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException { return listBindings(name(name)); }

    @SuppressWarnings("unchecked")
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        return (NamingEnumeration<NameClassPair>) (NamingEnumeration<?>) listBindings(name);
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException { return list(name(name)); }

    public void destroySubcontext(Name name) throws NamingException { unbind(name); }

    public void destroySubcontext(String name) throws NamingException { destroySubcontext(name(name)); }

    public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name, null); }

    public Context createSubcontext(String name) throws NamingException { return createSubcontext(name(name), null); }

    public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException { throw unsupported("createSubcontext"); }

    public DirContext createSubcontext(String name, Attributes attrs) throws NamingException { return createSubcontext(name(name), attrs); }

    public NameParser getNameParser(Name name) { return CompositeName::new; }

    public NameParser getNameParser(String name) { return CompositeName::new; }

    public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }

    public String composeName(String name, String prefix) throws NamingException { return composeName(name(name), name(prefix)).toString(); }

    public Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
        if (!name.isEmpty())
            throw unsupported("getAttributes");
        return getLocalAttributes(attrIds);
    }

    public Attributes getAttributes(Name name) throws NamingException { return getAttributes(name, null); }

    public Attributes getAttributes(String name) throws NamingException { return getAttributes(name(name), null); }

    public Attributes getAttributes(String name, String[] attrIds) throws NamingException { return getAttributes(name(name), attrIds); }

    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException { throw unsupported("modifyAttributes"); }

    public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException { modifyAttributes(name(name), mods); }

    public void modifyAttributes(Name name, int op, Attributes attrs) throws NamingException { throw unsupported("modifyAttributes"); }

    public void modifyAttributes(String name, int op, Attributes attrs) throws NamingException { modifyAttributes(name(name), op, attrs); }

    public DirContext getSchema(Name name) throws NamingException { return getLocalSchema(); }

    public DirContext getSchema(String name) throws NamingException { return getLocalSchema(); }

    public DirContext getSchemaClassDefinition(Name name) throws NamingException { throw unsupported("getSchemaClassDefinition"); }

    public DirContext getSchemaClassDefinition(String name) throws NamingException { throw unsupported("getSchemaClassDefinition"); }

    public NamingEnumeration<SearchResult> search(Name name, Attributes attrs, String[] ret) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(String name, Attributes attrs, String[] ret) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(Name name, Attributes attrs) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(String name, Attributes attrs) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(Name name, String filter, SearchControls c) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(String name, String filter, SearchControls c) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(Name name, String filter, Object[] args, SearchControls c) throws NamingException { throw unsupported("search"); }

    public NamingEnumeration<SearchResult> search(String name, String filter, Object[] args, SearchControls c) throws NamingException { throw unsupported("search"); }
}
