/*
 * An in-memory directory context that stands for one UDDI registry connection in the resource
 * catalog and holds three fixed child folders: business entities, business services and
 * taxonomies. The constructor builds all three folders at once, and loadCache later publishes
 * either the two business folders or only the taxonomies, depending on whether the registry is a
 * business browser. clear and refresh invalidate this context's cache and then pass the call on to
 * the folders, while getContextForReference walks a repository path down to the matching folder.
 * The write operations overridden here, and getNameInNamespace, always throw
 * OperationNotSupportedException.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.swing.Icon;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;
import oracle.adf.rc.spi.jndi.InMemoryContext;
import oracle.adf.rc.util.CatalogUtils;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.nodes.ResourceNodeFactoryImpl;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

public class UDDIRCContext extends InMemoryContext {

    /**
     * The connection is cast to UDDIRegistry, so any other Referenceable causes a
     * ClassCastException. The parent passed to the superclass is null.
     */
    public UDDIRCContext(Referenceable conn,
                            RepositoryReference repositoryReference,
                            CatalogReference catalogReference,
                            Hashtable<?, ?> environment) throws NamingException {
        super(null, catalogReference, environment);
        m_reg = (UDDIRegistry) conn;
        m_repositoryReference = repositoryReference;                        
        // An empty repository path makes this context the root of its repository. Each folder then
        // gets catalog and repository references extended by its own name: with a folder name N,
        // its repository reference becomes repositoryReference plus N. With a non-empty path,
        // every folder shares this context's references unchanged.
        Name path = repositoryReference.getRepositoryPath();
        if(path.isEmpty())
        {
            m_beFolder =
                    new UDDIBusinessEntitiesFolder(m_reg,
                                                             new CatalogReference(catalogReference,
                                                                                  m_beName),
                                                             environment,
                                                             m_beName);
            RepositoryReference berr = new RepositoryReference(repositoryReference, m_beName);
            m_beFolder.setRepositoryReference(berr);
        }
        else
        {
            m_beFolder = new UDDIBusinessEntitiesFolder(m_reg,
                                                        catalogReference,
                                                        environment,
                                                        m_beName);
            m_beFolder.setRepositoryReference(repositoryReference);
        }
        
        // This checks the same path as the business entities block above, so all three folders
        // always take the same branch.
        if(path.isEmpty())
        {
            m_bsFolder = new UDDIBusinessServicesFolder(m_reg,
                                                                  new CatalogReference(catalogReference,
                                                                                       m_bsName),
                                                                  environment,
                                                                  m_bsName);
            RepositoryReference bsrr = new RepositoryReference(repositoryReference, m_bsName);
            m_bsFolder.setRepositoryReference(bsrr);
        }
        else
        {
            m_bsFolder = new UDDIBusinessServicesFolder(m_reg,
                                                        catalogReference,
                                                        environment,
                                                        m_bsName);
            m_bsFolder.setRepositoryReference(repositoryReference);
        }
        
        if(path.isEmpty())
        {
            m_taxFolder = new UDDITaxonomies(m_reg,
                                             new CatalogReference(catalogReference,
                                                                  m_taxName),
                                             environment,
                                             m_taxName);
            RepositoryReference taxrr = new RepositoryReference(repositoryReference, m_taxName);
            m_taxFolder.setRepositoryReference(taxrr);
        }
        else
        {
            m_taxFolder = new UDDITaxonomies(m_reg,
                                             catalogReference,
                                             environment,
                                             m_taxName);
            m_taxFolder.setRepositoryReference(repositoryReference);
        }
    }

    /**
     * The schema is built on the first call and reused afterwards, so the title descriptor is
     * bound only once per context instance.
     */
    protected DirContext getLocalSchema() throws NamingException {
        if (_schema == null) {
            _schema = CatalogUtils.getSchemaContext(getEnvironment());
            initSchema(_schema);
        }
        return _schema;
    }

    /**
     * Only the searchable title descriptor is registered.
     */
    protected static void initSchema(DirContext schema) throws NamingException {
        initAttr(schema, TITLE_DESCRIPTOR);
    }

    protected static void initAttr(DirContext schema, AttributeDescriptor desc) throws NamingException {
        // Descriptors are bound under "attributes/<id>", for example "attributes/title" if the
        // descriptor id were title.
        schema.bind("attributes/" + desc.getId(), desc);
    }

    /**
     * The requested ids are ignored and an empty set is always returned, so this context has no
     * attributes of its own.
     */
    protected Attributes getLocalAttributes(String attrIds[]) throws NamingException {
        return new BasicAttributes();
    }
    
    //protect the cache to avoid re-entrancy
    public void invalidateCache() throws NamingException{
        // While loadCache is running, invalidation is ignored so the cache is not cleared in the
        // middle of being filled.
        if(m_bLoading)
            return;
        
        super.invalidateCache();
    }
    
    protected void loadCache() throws NamingException {
        // A nested call made while loading returns at once instead of recursing.
        if(m_bLoading)
            return;
        
        try
        {
            // The flag is set before any child is cached, so invalidateCache calls made during
            // population are ignored.
            m_bLoading = true;
            // A business browser shows only the entities and services folders. Any other registry
            // shows only the taxonomies folder.
            if(m_reg.isBusinessBrowser()){
                cacheObject(m_beName, m_beFolder, null);
                cacheObject(m_bsName, m_bsFolder, null);
            }
            else
            {            
                // A throwaway resource type whose methods return fixed values: the same label for
                // id, name and description, no icons, no MIME type, and no instance matches.
                ResourceType rt = new ResourceType(){
                    public String getId(){
                        return "UDDI dummy";
                    }
                    public String getDisplayName(Locale locale){
                        return "UDDI dummy";
                    }
                    public String getDescription(Locale l)
                    {
                        return "UDDI dummy";
                    }
                    public Icon getSmallIcon(Resource resource, Locale l)
                    {
                        return null;
                    }
                    public Icon getLargeIcon(Resource resource, Locale l)
                    {
                        return null;
                    }
                    public boolean isInstanceOf(Resource res)
                    {
                        return false;
                    }
                    public String getMimeType(Resource res)
                    {
                        return null;
                    }
                };
                UDDIResource ur = new UDDIResource(rt, "UDDI Dummy", getCatalogReference(), getEnvironment());
                // The dummy resource is passed to the node factory under the shared rescat
                // context. The returned element is discarded, and the taxonomies folder is cached
                // only after this call succeeds.
                ResourceNodeFactoryImpl.getInstance().findOrCreateElement(RescatContext.getInstance(), ur);
                cacheObject(m_taxName, m_taxFolder, null);
            }
        }catch(Exception ex){
            //in case we cannot populate, just exit
            return;
        }
        finally
        {
            // The flag is reset even when loading fails, so a later call can try to populate
            // again.
            m_bLoading = false;
        }
    }

    public RepositoryReference getRepositoryReference() throws NamingException {
        return m_repositoryReference;
    }

    public String getShortLabel() {
        // A null registry falls back to fixed placeholder text. getLongLabel reuses this value.
        if(m_reg != null)
            return m_reg.getName();
        else
            return "no name";
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    public String getToolTipText() {
        if(m_reg != null)
            return m_reg.getToolTipText();
        else
            return "no tooltip";
    }

    public Icon getIcon() {
        if(m_reg != null)
            return m_reg.getIcon();
        else
            return null;
    }

    public void close() throws NamingException {
        // The superclass context is closed first and then the registry connection.
        super.close();
        m_reg.close();
    }

    /**
     * Only the two business folders are cleared here, while refresh also covers the taxonomies
     * folder.
     */
    public void clear() {
        try {
            // A failed invalidation is swallowed so that the folders are still cleared.
            invalidateCache();
        } catch(NamingException ne) {
            // do nothing
        }
        if(m_beFolder != null) {
            m_beFolder.clear();
        }
        if(m_bsFolder != null) {
            m_bsFolder.clear();
        }
    }

    public void refresh() {
        try {
            // A failed invalidation is swallowed so that all three folders still refresh.
            invalidateCache();
        } catch(NamingException ne) {
            // do nothing
        }
        if(m_beFolder != null) {
            m_beFolder.refresh();
        }
        if(m_bsFolder != null) {
            m_bsFolder.refresh();
        }
        if(m_taxFolder != null) {
            m_taxFolder.refresh();
        }
    }

    /**
     * The first path element picks the folder and the rest is passed down. For a path [bsName, a,
     * b], length is 3, names becomes [a, b], and m_bsFolder.getContextForReference([a, b]) is
     * returned. A path of just [taxName] returns m_taxFolder itself. An empty path, or a first
     * element that matches no folder name, yields null.
     */
    Context getContextForReference(RepositoryReference repRef) {
        Name path = repRef.getRepositoryPath();
        int length = path.size();
        if (length > 0) {
            // path elements below the top-level folder
            String[] names = null;
            if (length > 1) {
                names = new String[length - 1];
                for (int i = 1; i < length; i++) {
                    names[i - 1] = path.get(i);
                }
            }
            if (path.get(0).equals(m_beName)) {
                if (length == 1) {
                    return m_beFolder;
                }
                return m_beFolder.getContextForReference(names);
            } else if (path.get(0).equals(m_bsName)) {
                if (length == 1) {
                    return m_bsFolder;
                }
                return m_bsFolder.getContextForReference(names);
            } else if (path.get(0).equals(m_taxName)) {
                if (length == 1) {
                    return m_taxFolder;
                }
                return m_taxFolder.getContextForReference(names);
            }
            // not one of our names
            return null;
        }
        // empty path
        return null;
    }

    public String getNameInNamespace() throws NamingException {
        // throwUnsupported always throws, so the return below is never reached.
        throwUnsupported("getNameInNamespace");
        return null;
    }

    public void modifyAttributes(Name name, ModificationItem[] ai) throws NamingException {
        throwUnsupported("modifyAttributes");
    }

    public void bind(Name name, Object obj, Attributes attributes) throws NamingException {
        throwUnsupported("bind");
    }

    public void rebind(Name name, Object obj, Attributes attributes) throws NamingException {
        throwUnsupported("rebind");
    }

    public void unbind(Name name) throws NamingException {
        throwUnsupported("unbind");
    }

    public void destroySubcontext(Name name) throws NamingException {
        throwUnsupported("destroySubcontext");
    }

    public DirContext createSubcontext(Name name, Attributes attributes) throws NamingException {
        // throwUnsupported always throws, so null is never actually returned.
        throwUnsupported("createSubcontext");
        return null;
    }

    /**
     * The localized UNSUPPORTED_OPERATION message is formatted with the operation name as its
     * first argument.
     */
    private static void throwUnsupported(String operation) throws OperationNotSupportedException {
        throw new OperationNotSupportedException(MessageFormat.format(BUNDLE.getString("UNSUPPORTED_OPERATION"),
                                                                      new String[]{operation}));
    }

    private static final ResourceBundle BUNDLE =
        ResourceBundle.getBundle("oracle.jdevimpl.webservices.uddi.res.UDDIArb");
    /**
     * A clone of the shared title descriptor. The static block marks it searchable and initSchema
     * binds it into each schema.
     */
    private static final AttributeDescriptor TITLE_DESCRIPTOR =
        (AttributeDescriptor)AttributeConstants.TITLE_DESCRIPTOR.clone();

    static {
        TITLE_DESCRIPTOR.setSearchable(true);
        // The three folder names are read once, when the class loads, from the localized resource
        // strings. The same strings serve as child names in the cache and as the first path
        // element matched by getContextForReference.
        m_bsName = UDDIArb.getString(34);
        m_beName = UDDIArb.getString(32);
        m_taxName = UDDIArb.getString(28);
    }

    /**
     * Built lazily by getLocalSchema.
     */
    private DirContext _schema;

    private static final String m_bsName;
    private static final String m_beName;
    private static final String m_taxName;

    /**
     * The registry connection behind this context. It supplies the labels and icon and is closed
     * by close.
     */
    private UDDIRegistry m_reg;

    /**
     * Returned as given to the constructor; the folders may hold this reference or an extended
     * one.
     */
    private RepositoryReference m_repositoryReference;

    //folder for Business Entities
    private UDDIBusinessEntitiesFolder m_beFolder;

    //folder for Business Services
    private UDDIBusinessServicesFolder m_bsFolder;
    /**
     * Folder for taxonomies, cached only for registries that are not business browsers.
     */
    private UDDITaxonomies m_taxFolder;
    
    /**
     * True only while loadCache is running; it guards both loadCache and invalidateCache against
     * re-entry.
     */
    private boolean m_bLoading = false;

}
