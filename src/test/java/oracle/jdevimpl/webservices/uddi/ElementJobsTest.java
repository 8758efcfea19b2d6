/*
 * Checks the element-level jobs of the UDDI add-in on businesses, services, taxonomies and tModel
 * documents: including, renaming and removing taxonomies, copying keys, service reports, showing
 * WSDL text, double-click handling and which context-menu items appear. Tests create their own
 * connections on the shared sample registry, select nodes through node, and click context-menu
 * items with later so modal dialogs can be answered afterwards. Menu contents come from the
 * fixture's helpers, which build the menu the host would show for a given selection.
 */
package oracle.jdevimpl.webservices.uddi;

import static oracle.jdevimpl.webservices.uddi.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.core.CatalogReference;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.webservices.uddi.model.UDDITaxonomy;

public class ElementJobsTest {
    private static final String TYPE = "UDDI Registry";
    private static final String[] STOCKQUOTE = { "Business Entities", "Acme Corporation", "StockQuote", "http://localhost:8080/stockquote" };

    @BeforeClass
    public static void start() throws Exception { IdeFixture.start(); }

    private static Element node(String connection, String... labels) throws Exception {
        // Arrays.copyOf pads the two leading labels with nulls up to the full length, and
        // arraycopy then fills those slots with the labels.
        String[] path = Arrays.copyOf(new String[] { TYPE, connection }, labels.length + 2);
        System.arraycopy(labels, 0, path, 2, labels.length);
        return select(path);
    }

    /**
     * Creates the connection and switches it to category view, so its Taxonomies folder is shown.
     */
    private static void categoryView(String connection) throws Exception {
        createConnection(connection, s_endpoint, "3.0");
        node(connection);
        later(menuItem("Category View")::doClick);
    }

    /** Includes the taxonomy through the Taxonomies folder's menu, or cancels where it is null; the choices offered. */
    private static List<Object> include(String connection, String taxonomy) throws Exception {
        node(connection, "Taxonomies");
        later(menuItem("Include Taxonomy...")::doClick);
        Window dialog = window("Include Taxonomy");
        JComboBox<?> choices = find(dialog, JComboBox.class).get(0);
        // The combo box belongs to a showing dialog, so its items are read and the choice is made
        // on the event thread.
        List<Object> offered = edt(() -> {
            Object[] items = new Object[choices.getItemCount()];
            for (int i = 0; i < items.length; i++)
                items[i] = choices.getItemAt(i);
            choices.setSelectedItem(taxonomy);
            return Arrays.asList(items);
        });
        press(dialog, taxonomy == null ? "Cancel" : "OK");
        return offered;
    }

    @Test
    public void includedTaxonomyListsItsServicesAndCancelChangesNothing() throws Exception {
        categoryView("Include");
        // Both sample taxonomies are offered at first; including Transport lists its services,
        // Tracking and Manifests, under it.
        assertEquals(Arrays.asList("Finance", "Transport"), include("Include", "Transport"));
        assertNotNull(node("Include", "Taxonomies", "Transport", "Tracking"));
        assertNotNull(node("Include", "Taxonomies", "Transport", "Manifests"));
        // An included taxonomy is no longer offered, and Cancel includes nothing, so Finance stays
        // absent.
        assertEquals(Arrays.asList("Finance"), include("Include", null));
        assertNull(node("Include", "Taxonomies", "Finance"));
    }

    @Test
    public void removedAndEditedTaxonomiesShowInThePalette() throws Exception {
        categoryView("Taxonomies");
        include("Taxonomies", "Finance");
        include("Taxonomies", "Transport");
        node("Taxonomies", "Taxonomies", "Finance");
        // Remove Taxonomy on the selected Finance node takes it off the tree.
        later(menuItem("Remove Taxonomy")::doClick);
        assertNull(node("Taxonomies", "Taxonomies", "Finance"));

        Context transport = new Context(RepositoriesView.getInstance(), node("Taxonomies", "Taxonomies", "Transport"));
        // The edit command is found by its registered id and asks for the new name in an Input
        // dialog; after renaming to Shipping, the taxonomy's services stay beneath it.
        later(() -> IdeAction.find(Ide.findOrCreateCmdID("UDDIRCController.EditTaxonomy")).performAction(transport));
        Window dialog = window("Input");
        edt(() -> {
            find(dialog, JTextField.class).get(0).setText("Shipping");
            return null;
        });
        press(dialog, "OK");
        assertNotNull(node("Taxonomies", "Taxonomies", "Shipping", "Tracking"));

        UDDITaxonomy detached = (UDDITaxonomy) node("Taxonomies", "Taxonomies", "Shipping");
        // A copy of the taxonomy made with a fresh catalog reference and null as its last
        // argument, outside the palette tree.
        Context noParent = new Context(RepositoriesView.getInstance(),
                                       new UDDITaxonomy(detached.getRegistry(), detached.getKey(), new CatalogReference(), null));
        later(() -> IdeAction.find(Ide.findOrCreateCmdID("UDDIRCController.RemoveTaxonomy")).performAction(noParent));
        assertTrue(((String) answer("Exception", "OK")).startsWith("java.lang.NullPointerException"));
    }

    @Test
    public void keysAreCopiedToTheClipboard() throws Exception {
        createConnection("Keys", s_endpoint, "3.0");
        // Each case holds the menu label, the expected key, then the labels leading to the node,
        // split off from index 2 with copyOfRange.
        String[][] cases = { { "Copy Business Key", "uddi:acme.example:acme", "Business Entities", "Acme Corporation" },
                             { "Copy Service Key", "uddi:globex.example:tracking", "Business Services", "Tracking" },
                             { "Copy tModel Key", "uddi:example.org:soap-http", STOCKQUOTE[0], STOCKQUOTE[1], STOCKQUOTE[2],
                               STOCKQUOTE[3], "SOAP over HTTP", "SOAP over HTTP" } };
        for (String[] c : cases) {
            node("Keys", Arrays.copyOfRange(c, 2, c.length));
            later(menuItem(c[0])::doClick);
            // The clipboard is read as text once the queued click has run.
            assertEquals(c[1], Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        }
    }

    @Test
    public void serviceReportShowsTheService() throws Exception {
        createConnection("Report", s_endpoint, "3.0");
        node("Report", "Business Services", "Manifests");
        later(menuItem("Service Report")::doClick);
        // The report gives name, key, business, access point and category names, one field per
        // line.
        assertEquals("Name: Manifests\nKey: uddi:globex.example:manifests\nBusiness: Globex\nAccess point: ftp://localhost/manifests"
                     + "\nCategories: Transport Finance", answer("Service Report", "OK"));
    }

    @Test
    public void openWSDLShowsItsText() throws Exception {
        createConnection("Open", s_endpoint, "3.0");
        node("Open", STOCKQUOTE[0], STOCKQUOTE[1], STOCKQUOTE[2], STOCKQUOTE[3], "StockQuote WSDL");
        later(menuItem("Open WSDL")::doClick);
        // The WSDL opens in a window titled with the tModel's name, its text in a text area.
        assertTrue(find(window("StockQuote WSDL"), JTextArea.class).get(0).getText().contains("<service name=\"StockQuoteService\">"));
    }

    /** What the browser stand-in is asked to open on a double-click of the palette's node at the labels. */
    private static String doubleClick(String connection, String... labels) throws Exception {
        // Captures what is printed to System.out while the palette's default action runs, and
        // restores the stream in finally even when the action fails; the text is trimmed, so a
        // node that opens nothing gives an empty string.
        Context context = new Context(RepositoriesView.getInstance(), node(connection, labels));
        PrintStream out = System.out;
        ByteArrayOutputStream browser = new ByteArrayOutputStream();
        System.setOut(new PrintStream(browser, true));
        try {
            // later returns only after the queued action has run, because it waits for an empty
            // task behind it, so all output is captured before System.out is restored.
            later(() -> RepositoriesView.getInstance().handleDefaultAction(context));
        } finally {
            System.setOut(out);
        }
        return browser.toString().trim();
    }

    @Test
    public void doubleClickOpensURLAccessPointsAndTModelDocuments() throws Exception {
        createConnection("Click", s_endpoint, "3.0");
        createConnection("Click 2", s_endpoint, "2.0");
        // http and ftp access points open in the browser for both registry versions; mailto access
        // points open nothing.
        assertEquals("Browser opens http://localhost:8080/stockquote", doubleClick("Click", STOCKQUOTE));
        assertEquals("Browser opens ftp://localhost/manifests", doubleClick("Click 2", "Business Entities", "Globex", "Manifests", "ftp://localhost/manifests"));
        assertEquals("", doubleClick("Click", "Business Entities", "Initech", "TPS Reports", "mailto:tps@initech.example"));
        assertEquals("", doubleClick("Click 2", "Business Entities", "Initech", "TPS Reports", "mailto:tps@initech.example"));
        // A tModel document opens as a WSDL window rather than in the browser.
        doubleClick("Click", STOCKQUOTE[0], STOCKQUOTE[1], STOCKQUOTE[2], STOCKQUOTE[3], "StockQuote WSDL");
        window("StockQuote WSDL");
    }

    @Test
    public void unreadableTModelDocumentIsShownAsAnError() throws Exception {
        Path data = Files.createTempFile("registry", ".txt");
        // A registry whose Lost service leads to the tModel Gone WSDL, whose document file
        // gone.wsdl does not exist.
        createConnection("Broken", registry(data, "business|uddi:b|Broken Co|", "tmodel|uddi:gone|Gone WSDL|gone.wsdl",
                                            "service|uddi:s|Lost|uddi:b|http://localhost/lost|uddi:gone|"), "3.0");
        doubleClick("Broken", "Business Entities", "Broken Co", "Lost", "http://localhost/lost", "Gone WSDL");
        assertTrue(((String) answer("UDDI Error", "OK")).endsWith("gone.wsdl (No such file or directory)"));
    }

    @Test
    public void menusOfferWhatFitsTheSelection() throws Exception {
        createConnection("Menus", s_endpoint, "3.0");
        Element orders = node("Menus", "Business Services", "Orders");
        // A single service offers its report and the key copy; with two services selected, only
        // the key copy is left.
        assertEquals(Arrays.asList("Service Report", "Copy Service Key"), menuLabels(orders));
        assertEquals(Arrays.asList("Copy Service Key"), menuLabels(orders, node("Menus", "Business Services", "Tracking")));
        assertEquals(Arrays.asList(), menuLabels(node("Menus", "Business Entities")));
        assertEquals(Arrays.asList("Open WSDL"), menuLabels(node("Menus", STOCKQUOTE[0], STOCKQUOTE[1], STOCKQUOTE[2], STOCKQUOTE[3], "StockQuote WSDL")));
        // The WSDL file in the palette also offers publishing.
        assertEquals(Arrays.asList("Open WSDL", "Publish WSDL to UDDI Registry..."), menuLabels(select("stockquote.wsdl")));
        categoryView("Menus taxonomies");
        include("Menus taxonomies", "Finance");
        UDDITaxonomy finance = (UDDITaxonomy) node("Menus taxonomies", "Taxonomies", "Finance");
        assertEquals(Arrays.asList("Remove Taxonomy"), menuLabels(finance));
        // An anonymous subclass that is not deletable gets no Remove Taxonomy item, so its menu is
        // empty.
        UDDITaxonomy fixed = new UDDITaxonomy(finance.getRegistry(), finance.getKey(), new CatalogReference(), null) {
            public boolean isDeletable() { return false; }
        };
        assertEquals(Arrays.asList(), menuLabels(fixed));
    }
}
