/*
 * Drives the IDE's resource palette to check which node types a UDDI connection's tree yields for
 * version 3 and version 2 registries, and how the UDDI connection factory turns repository paths
 * into contexts. Each test first creates its own named connection through the New dialog, then
 * walks the palette by label paths that node builds from the connection name. The fixture starts
 * once, before any test, and connections pile up in that one shared IDE, so every test uses a
 * connection name of its own.
 */
package oracle.jdevimpl.webservices.uddi;

import static oracle.jdevimpl.webservices.uddi.IdeFixture.*;
import static org.junit.Assert.*;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.OperationNotSupportedException;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.UDDIContextHelper;
import oracle.jdevimpl.webservices.uddi.model.ITModelInstance;
import oracle.jdevimpl.webservices.uddi.model.UDDIBusinessEntitiesFolder;
import oracle.jdevimpl.webservices.uddi.model.UDDIConnectionType;
import oracle.jdevimpl.webservices.uddi.model.UDDIRCFactory;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.model.UDDITaxonomyFolder;
import oracle.jdevimpl.webservices.uddi.model.v2.UDDIV2BindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3BindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Service;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3TModel;

public class BrowseTest {
    /**
     * Labels from a connection down to the StockQuote access point of the sample data, passed as
     * the trailing labels of node.
     */
    private static final String[] STOCKQUOTE = { "Business Entities", "Acme Corporation", "StockQuote", "http://localhost:8080/stockquote" };

    @BeforeClass
    public static void start() throws Exception { IdeFixture.start(); }

    /**
     * Puts the palette's type label and the connection name ahead of the labels, so node("Browse",
     * STOCKQUOTE) selects a six-entry path: "UDDI Registry", "Browse", then the four labels; the
     * result is null where the palette has no such node.
     */
    private static Object node(String connection, String... labels) throws Exception {
        String[] path = new String[labels.length + 2];
        path[0] = "UDDI Registry";
        path[1] = connection;
        System.arraycopy(labels, 0, path, 2, labels.length);
        return select(path);
    }

    @Test
    public void connectionMadeInTheDialogIsBrowsedToItsTModels() throws Exception {
        createConnection("Browse", s_endpoint, "3.0");
        assertTrue(node("Browse") instanceof RepositoryRootNode);
        assertTrue(node("Browse", STOCKQUOTE) instanceof UDDIV3BindingTemplate);
        Object wsdl = node("Browse", "Business Entities", "Acme Corporation", "StockQuote", "http://localhost:8080/stockquote", "StockQuote WSDL");
        // The WSDL document under an access point is both a palette artifact node and a tModel
        // instance.
        assertTrue(wsdl instanceof RCWSDLArtifactNode && wsdl instanceof ITModelInstance);
        assertTrue(node("Browse", "Business Entities", "Acme Corporation", "StockQuote", "http://localhost:8080/stockquote",
                        "SOAP over HTTP", "SOAP over HTTP") instanceof UDDIV3TModel);
        // The SOAP over HTTP instance under the same access point is not an artifact node.
        assertFalse(node("Browse", STOCKQUOTE[0], STOCKQUOTE[1], STOCKQUOTE[2], STOCKQUOTE[3], "SOAP over HTTP") instanceof RCWSDLArtifactNode);
        assertTrue(node("Browse", "Business Services", "Tracking") instanceof UDDIV3Service);
    }

    @Test
    public void versionTwoConnectionHasVersionTwoBindingTemplates() throws Exception {
        createConnection("Version 2", s_endpoint, "2.0");
        assertTrue(node("Version 2", STOCKQUOTE) instanceof UDDIV2BindingTemplate);
    }

    /**
     * Environment handed to getInitialContext below, naming the connection and a slash-separated
     * path inside it; the connection manager wraps the palette's shared connection context.
     */
    private static Hashtable<String, Object> env(String connection, String path) throws Exception {
        Hashtable<String, Object> env = new Hashtable<>();
        env.put("oracle.adf.rc.repositoryReference", new RepositoryReference(connection, path));
        env.put("oracle.adf.rc.connectionManager", new ConnectionManager(RescatContext.getInstance().getRcInstance().getConnectionContext()));
        env.put("oracle.adf.rc.catalogReference", new CatalogReference(new CatalogReference(), connection));
        return env;
    }

    @Test
    public void factoryFindsFoldersByPathAndCachesTheRootContext() throws Exception {
        createConnection("Paths", s_endpoint, "3.0");
        // Queued with later because it opens the modal Include Taxonomy dialog, answered next, so
        // the Taxonomies path below exists.
        later(UDDIRegistryFolder.getInstance().getRegistryByName("Paths")::doIncludeTaxonomy);
        answer("Include Taxonomy", "OK");
        UDDIRCFactory factory = (UDDIRCFactory) RescatContext.getInstance().getRcInstance().getAdapterManager().lookup(new UDDIConnectionType());
        Context root = factory.getInitialContext(env("Paths", ""));
        // An empty path gives the connection's root context, the very object the palette's
        // connection node holds.
        assertSame(UDDIContextHelper.getCatalogContext((DirContextNode) node("Paths")), root);
        Context entities = factory.getInitialContext(env("Paths", "Business Entities"));
        assertTrue(entities instanceof UDDIBusinessEntitiesFolder);
        // Asking twice for the same folder path returns the same instance.
        assertSame(entities, factory.getInitialContext(env("Paths", "Business Entities")));
        assertTrue(factory.getInitialContext(env("Paths", "Taxonomies/uddi:example.org:finance")) instanceof UDDITaxonomyFolder);
        // A path naming no folder yields null rather than an exception.
        assertNull(factory.getInitialContext(env("Paths", "Elsewhere")));
        // Deleting the factory's instance for the connection drops its root, so the next lookup
        // builds a new one.
        factory.deleteObjectInstance("Paths");
        assertNotSame(root, factory.getInitialContext(env("Paths", "")));
    }

    @Test
    public void connectionContextRefusesChangesWithItsMessage() throws Exception {
        createConnection("Read only", s_endpoint, "3.0");
        CatalogContext context = UDDIContextHelper.getCatalogContext((DirContextNode) node("Read only"));
        try {
            // Renaming inside a registry connection is refused with
            // OperationNotSupportedException, and the message is compared exactly.
            context.rename("Business Entities", "Businesses");
            fail();
        } catch (OperationNotSupportedException e) {
            assertEquals("The operation bind is not supported by a UDDI registry connection.", e.getMessage());
        }
    }
}
