/*
 * Exercises the connection-level jobs of the UDDI add-in through menus, actions and the palette's
 * default action: creating, editing, deleting, refreshing and switching the view of registry
 * connections. All tests share one IDE started once per class and create connections under unique
 * names, so they don't see each other's nodes. Actions that open modal dialogs are queued with
 * later, and the dialog is then filled or answered by its title through the fixture. Commands
 * given by number go through perform, which builds an IDE context of the palette view and the
 * chosen elements.
 */
package oracle.jdevimpl.webservices.uddi;

import static oracle.jdevimpl.webservices.uddi.IdeFixture.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import javax.naming.NameNotFoundException;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.webservices.uddi.model.UDDIRCController;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;

public class ConnectionJobsTest {
    private static final String TYPE = "UDDI Registry";
    /**
     * The palette view, fetched once after start so every context built here names it as its view.
     */
    private static RepositoriesView s_view;

    @BeforeClass
    public static void start() throws Exception {
        IdeFixture.start();
        s_view = RepositoriesView.getInstance();
    }

    /**
     * Looks up the IDE action by its numeric command id and performs it on the selection, queued
     * so a modal dialog it opens doesn't block the test.
     */
    private static void perform(int command, Element... selection) throws Exception {
        later(() -> IdeAction.find(command).performAction(new Context(s_view, selection)));
    }

    @Test
    public void newConnectionThroughEveryDoor() throws Exception {
        UDDIController uddi = ((UDDIAddin) AddinManager.getAddinManager().getAddin(UDDIAddin.class.getName())).getController();
        // Five ways to reach the Create dialog: three main-menu items, the add-in controller's
        // global action, and the default action on the palette's UDDI Registry folder.
        List<Runnable> doors = Arrays.asList(
            mainMenu("File", "New", "UDDI Registry Connection")::doClick,
            mainMenu("File", "New Connection", TYPE)::doClick,
            mainMenu("File", "New UDDI Registry Connection...")::doClick,
            () -> uddi.getNewConnectionGlobalAction().performAction(new Context(s_view)),
            () -> s_view.handleDefaultAction(new Context(s_view, UDDIRegistryFolder.getInstance())));
        for (int i = 0; i < doors.size(); i++) {
            later(doors.get(i));
            // Each door gets its own name, Door 0 to Door 4, so the check below proves that this
            // very door created a connection.
            fillConnection("Create UDDI Registry Connection", "Door " + i, s_endpoint, "3.0");
            assertNotNull(select(TYPE, "Door " + i));
        }
    }

    @Test
    public void editedEndpointIsUsedFromThenOn() throws Exception {
        // A second registry server holding one business, Other Co, whose endpoint the edit
        // switches to.
        String other = registry(Files.createTempFile("registry", ".txt"), "business|uddi:other|Other Co|Elsewhere");
        createConnection("Edited", s_endpoint, "3.0");
        assertNotNull(select(TYPE, "Edited", "Business Entities", "Acme Corporation"));
        select(TYPE, "Edited");
        later(mainMenu("Edit", "Properties...")::doClick);
        List<JTextField> fields = find(window("Edit UDDI Registry Connection"), JTextField.class);
        // The edit dialog opens filled in: the name in the first text field, the endpoint in the
        // second.
        assertEquals("Edited", fields.get(0).getText());
        assertEquals(s_endpoint, fields.get(1).getText());
        fillConnection("Edit UDDI Registry Connection", "Edited", other, "3.0");
        // Refresh makes the palette fetch businesses from the new endpoint.
        later(mainMenu("View", "Refresh")::doClick);
        assertNotNull(select(TYPE, "Edited", "Business Entities", "Other Co"));

        UDDIRegistry reg = UDDIRegistryFolder.getInstance().getRegistryByName("Edited");
        assertTrue(reg.isOpen());
        // The command is followed by filling the edit dialog with the original endpoint; once it
        // is saved the registry is no longer open, and the default action then shows that
        // endpoint.
        perform(56, reg);
        fillConnection("Edit UDDI Registry Connection", "Edited", s_endpoint, "3.0");
        assertFalse(reg.isOpen());
        later(() -> s_view.handleDefaultAction(new Context(s_view, reg)));
        assertEquals(s_endpoint, find(window("Edit UDDI Registry Connection"), JTextField.class).get(1).getText());
        press(window("Edit UDDI Registry Connection"), "Cancel");
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        createConnection("Kept", s_endpoint, "3.0");
        select(TYPE, "Kept");
        later(mainMenu("Edit", "Delete")::doClick);
        // Answering No keeps the connection; the confirmation quotes its name.
        assertEquals("Delete the UDDI registry connection \"Kept\"?", answer("Confirm Delete", "No"));
        assertNotNull(select(TYPE, "Kept"));
        later(mainMenu("Edit", "Delete")::doClick);
        answer("Confirm Delete", "Yes");
        assertNull(select(TYPE, "Kept"));
        assertNull(UDDIRegistryFolder.getInstance().getRegistryByName("Kept"));
        // Deleting also unbinds the name from the palette's connection context, so lookup throws
        // NameNotFoundException.
        try {
            RescatContext.getInstance().getRcInstance().getConnectionContext().lookup("Kept");
            fail();
        } catch (NameNotFoundException e) {
            // unbound
        }
        createConnection("Registry", s_endpoint, "3.0");
        // The command on a connection named Registry also asks first, and Yes removes it.
        perform(20, UDDIRegistryFolder.getInstance().getRegistryByName("Registry"));
        answer("Confirm Delete", "Yes");
        assertNull(select(TYPE, "Registry"));
    }

    @Test
    public void deleteTakesTheUDDIConnectionsOfASelection() throws Exception {
        createConnection("One", s_endpoint, "3.0");
        createConnection("Two", s_endpoint, "3.0");
        Element one = select(TYPE, "One");
        Element business = select(TYPE, "One", "Business Entities", "Globex");
        // With only one connection among the selected elements, no Confirm Delete dialog is
        // showing.
        perform(20, business, one);
        assertFalse(showing("Confirm Delete"));
        perform(20, one, business, select(TYPE, "Two"));
        // The business in the selection is not counted: two connections give the message for 2.
        assertEquals("Delete the 2 selected UDDI registry connections?", answer("Confirm Delete", "Yes"));
        assertNull(select(TYPE, "One"));
        assertNull(select(TYPE, "Two"));
    }

    @Test
    public void refreshShowsWhatTheRegistryServesNow() throws Exception {
        Path data = Files.createTempFile("registry", ".txt");
        createConnection("Fresh", registry(data, "business|uddi:first|First Co|"), "3.0");
        assertNotNull(select(TYPE, "Fresh", "Business Entities", "First Co"));
        // Refresh is tried from three selections: the Business Entities folder, the connection,
        // and the palette's UDDI Registry root.
        String[][] doors = { { TYPE, "Fresh", "Business Entities" }, { TYPE, "Fresh" }, { TYPE } };
        for (int i = 0; i < doors.length; i++) {
            // Each pass appends a new business, Co 0, Co 1, then Co 2, which must show after
            // refreshing from that pass's selection.
            Files.write(data, List.of("business|uddi:" + i + "|Co " + i + "|"), StandardOpenOption.APPEND);
            select(doors[i]);
            later(mainMenu("View", "Refresh")::doClick);
            assertNotNull(select(TYPE, "Fresh", "Business Entities", "Co " + i));
        }
        UDDIRegistry reg = UDDIRegistryFolder.getInstance().getRegistryByName("Fresh");
        assertTrue(reg.isOpen());
        // After this command the registry reports that it is no longer open.
        perform(51, reg);
        assertFalse(reg.isOpen());
    }

    @Test
    public void viewSwitchesBetweenBusinessesAndCategories() throws Exception {
        createConnection("Views", s_endpoint, "3.0");
        select(TYPE, "Views");
        // Only the view not being shown is offered; a new connection starts in business view, so
        // Business View is absent.
        assertNull(menuItem("Business View"));
        later(menuItem("Category View")::doClick);
        // Category view swaps Business Entities for Taxonomies under the connection.
        assertFalse(UDDIRegistryFolder.getInstance().getRegistryByName("Views").isBusinessBrowser());
        assertNotNull(select(TYPE, "Views", "Taxonomies"));
        assertNull(select(TYPE, "Views", "Business Entities"));
        // Selecting the connection again makes the context menu fit the new view.
        select(TYPE, "Views");
        assertNull(menuItem("Category View"));
        later(menuItem("Business View")::doClick);
        assertNotNull(select(TYPE, "Views", "Business Entities"));
        assertNull(select(TYPE, "Views", "Taxonomies"));
    }

    @Test
    public void singleItemActionsAreEnabledForOneSelectedOnly() throws Exception {
        createConnection("Enabled", s_endpoint, "3.0");
        Element one = select(TYPE, "Enabled", "Business Entities", "Globex");
        Element two = select(TYPE, "Enabled", "Business Entities", "Initech");
        UDDIRCController controller = ((UDDIRCAddin) AddinManager.getAddinManager().getAddin(UDDIRCAddin.class.getName())).getController();
        IdeAction copy = controller.getCopyBusinessKeyAction();
        // Copy Business Key is disabled with two businesses selected and enabled with one.
        copy.update(new Context(s_view, one, two));
        assertFalse(copy.isEnabled());
        copy.update(new Context(s_view, one));
        assertTrue(copy.isEnabled());
    }
}
