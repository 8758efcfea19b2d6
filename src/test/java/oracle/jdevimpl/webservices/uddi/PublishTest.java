/*
 * Checks the Publish WSDL dialog opened from the palette's stockquote.wsdl node: logging in,
 * choosing a business, refusing bad input, handling a registry that fails, and sorting the
 * business table. Before the tests, a private registry server is filled with a copy of the sample
 * data, and three connections are made to it: a version 3 one, a version 2 one, and one whose
 * endpoint path has no service. open chooses the working registry, which loads its businesses into
 * the dialog's table.
 */
package oracle.jdevimpl.webservices.uddi;

import static oracle.jdevimpl.webservices.uddi.IdeFixture.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdevimpl.webservices.uddi.model.v3.BusinessEntityPublish;

public class PublishTest {
    private static final String TITLE = "Publish WSDL to UDDI Registry";
    private static String s_registry;

    @BeforeClass
    public static void start() throws Exception {
        IdeFixture.start();
        // A copy of the sample records on a fresh server, so services published here don't show in
        // other classes' connections.
        s_registry = registry(Files.createTempFile("registry", ".txt"),
                              Files.readAllLines(Paths.get("stubs/registry/sample.txt")).toArray(new String[0]));
        createConnection("Publish here", s_registry, "3.0");
        createConnection("Publish v2", s_registry, "2.0");
        // Replacing inquiry with nowhere gives an endpoint path for which the server reports no
        // UDDI service.
        createConnection("Publish nowhere", s_registry.replace("inquiry", "nowhere"), "3.0");
    }

    /** Opens the publish dialog on the WSDL file and chooses the registry, whose businesses fill the table. */
    private static Window open() throws Exception {
        select("stockquote.wsdl");
        later(menuItem("Publish WSDL to UDDI Registry...")::doClick);
        Window dialog = window(TITLE);
        edt(() -> {
            JList<?> registries = find(dialog, JList.class).get(0);
            // Only version 3 connections are listed; the version 2 one is absent.
            assertEquals(-1, ((javax.swing.DefaultListModel<?>) registries.getModel()).indexOf("Publish v2"));
            registries.setSelectedValue("Publish here", true);
            return null;
        });
        return dialog;
    }

    /**
     * Column 0 holds the business objects themselves, whose names the tests compare.
     */
    private static String name(JTable table, int row) { return ((BusinessEntityPublish) table.getValueAt(row, 0)).getName(); }

    @Test
    public void publishedServiceShowsUnderItsBusinessAndAWrongPasswordIsRefused() throws Exception {
        Window dialog = open();
        edt(() -> {
            List<JTextField> fields = find(dialog, JTextField.class);
            fields.get(0).setText("admin");
            fields.get(1).setText("wrong");
            JTable table = find(dialog, JTable.class).get(0);
            // Row 1 is Acme Corporation in the table's first order.
            table.setRowSelectionInterval(1, 1);
            assertEquals("Acme Corporation", name(table, 1));
            return null;
        });
        press(dialog, "OK");
        assertTrue(find(dialog, JLabel.class).stream().anyMatch(l -> "Invalid user name or password.".equals(l.getText())));
        // A wrong password is shown in a label, and the dialog stays open for another try.
        assertTrue(dialog.isShowing());
        edt(() -> {
            find(dialog, JTextField.class).get(1).setText("welcome1");
            return null;
        });
        press(dialog, "OK");
        assertFalse(dialog.isShowing());
        select("UDDI Registry", "Publish here");
        // Refresh makes the palette fetch the newly published service under Acme Corporation.
        later(mainMenu("View", "Refresh")::doClick);
        assertNotNull(select("UDDI Registry", "Publish here", "Business Entities", "Acme Corporation", "StockQuoteService"));
    }

    @Test
    public void businessMustBeChosen() throws Exception {
        select("stockquote.wsdl");
        later(menuItem("Publish WSDL to UDDI Registry...")::doClick);
        Window dialog = window(TITLE);
        // OK with no registry chosen and no business selected is refused in an error dialog, and
        // the publish dialog stays open.
        press(dialog, "OK");
        assertEquals("Select the business entity to publish the WSDL under.", answer("Publish WSDL Error", "OK"));
        assertTrue(dialog.isShowing());
        press(dialog, "Cancel");
    }

    @Test
    public void registryThatFailsLeavesNoBusinessOfThePreviousOne() throws Exception {
        Window dialog = open();
        JList<?> registries = find(dialog, JList.class).get(0);
        edt(() -> {
            find(dialog, JTextField.class).get(0).setText("admin");
            find(dialog, JTextField.class).get(1).setText("welcome1");
            return null;
        });
        // Choosing the failing registry reports its error, and its businesses replace none of the
        // previous one's, so OK again asks for a business.
        later(() -> registries.setSelectedValue("Publish nowhere", true));
        assertTrue(((String) answer("Publish WSDL Error", "OK")).contains("No UDDI service at /uddi/nowhere"));
        press(dialog, "OK");
        assertEquals("Select the business entity to publish the WSDL under.", answer("Publish WSDL Error", "OK"));
        press(dialog, "Cancel");
    }

    @Test
    public void nameHeaderSortsAndTheSelectionFollows() throws Exception {
        Window dialog = open();
        JTable table = find(dialog, JTable.class).get(0);
        JTableHeader header = table.getTableHeader();
        // Globex is the selected row at first.
        assertEquals("Globex", edt(() -> name(table, table.getSelectedRow())));
        // A press and release at (5, 5) on the header, inside the first column, sorts the rows by
        // name.
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
            later(() -> header.dispatchEvent(new MouseEvent(header, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals("Acme Corporation", edt(() -> name(table, 0)));
        assertEquals("Initech", edt(() -> name(table, 2)));
        // After sorting into Acme Corporation, Globex, Initech, the selection still points at
        // Globex.
        assertEquals("Globex", edt(() -> name(table, table.getSelectedRow())));
        press(dialog, "Cancel");
    }
}
