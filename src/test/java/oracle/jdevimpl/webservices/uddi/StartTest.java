/*
 * Starts the IDE fixture once for the class, then drives its palette and its File, New menu.
 */
package oracle.jdevimpl.webservices.uddi;

import static oracle.jdevimpl.webservices.uddi.IdeFixture.*;
import static org.junit.Assert.*;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
    @BeforeClass
    public static void start() throws Exception { IdeFixture.start(); }

    @Test
    public void paletteShowsTheConnectionTypeAndTheGalleryOpensTheConnectionDialog() throws Exception {
        assertNotNull(select("UDDI Registry"));
        JMenuItem item = mainMenu("File", "New", "UDDI Registry Connection");
        later(item::doClick);
        press(window("Create UDDI Registry Connection"), "Cancel");
        // The dialog is looked up by the same title used to press Cancel, so a change to that
        // title must be made in both places.
        assertFalse(showing("Create UDDI Registry Connection"));
    }
}
