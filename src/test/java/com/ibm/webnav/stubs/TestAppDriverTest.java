/*
 * Runs whole console sessions of the host for a signed-on WnTestUser and checks what the driver
 * prints. The tests cover the panel chooser and opening panels from it, errors for a missing entry
 * or panel file, the Test and Demo modes, and adding and removing the driver's listeners. They
 * also cover wizard paging and the logging of data events. Each test compares counts or the last
 * printed panel, so the order of the posts matters.
 */
package com.ibm.webnav.stubs;

import static com.ibm.webnav.stubs.Session.count;
import static com.ibm.webnav.stubs.Session.lastPanel;
import static com.ibm.webnav.stubs.Session.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * TestAppDriver's jobs, each through a session of the host with a WnTestUser.
 */
public class TestAppDriverTest
{
    @Test
    public void signedOnUsersDriverShowsThePanelChooser() throws Exception
    {
        String panel = lastPanel(run());
        assertTrue(panel.startsWith("=== panel PanelChooser"));
        assertTrue(panel.contains("name=LaunchCustomHtml"));
    }

    @Test
    public void opensTheChosenPanelAndGoesBackToTheChooser() throws Exception
    {
        // The chooser prints once at sign-on and once after Back, hence the count of 2; the Tree
        // panel is shown last.
        String printed = run("Auiml=Wizard", "OK", "Back", "Auiml=Tree", "OK");
        assertTrue(printed.contains("=== panel Wizard"));
        assertEquals(2, count(printed, "=== panel PanelChooser"));
        assertTrue(lastPanel(printed).contains("node name=Documents"));
    }

    @Test
    public void aMissingEntryOrPanelFileLeavesTheUserOnTheChooser() throws Exception
    {
        String printed = run("Auiml=Nope", "OK");
        assertTrue(printed.contains("Error getting data definition"));
        assertTrue(lastPanel(printed).startsWith("=== panel PanelChooser"));

        // Tree=samples/Nothing points the chooser's Tree entry at a file that is not there; the
        // parse error is printed, but the user stays on the chooser, so Wizard still opens.
        printed = run("Tree=samples/Nothing", "Auiml=Tree", "OK", "Auiml=Wizard", "OK");
        assertTrue(printed.contains("CmParseException: there is no panel file samples/Nothing.xml"));
        assertTrue(lastPanel(printed).startsWith("=== panel Wizard"));
    }

    @Test
    public void modeSelectionSwapsTheChooser() throws Exception
    {
        // Selecting Test and posting ModeSelected gives the chooser with AddRDL; selecting Demo
        // afterwards gives back the chooser without it.
        assertTrue(lastPanel(run("Test", "ModeSelected")).contains("name=AddRDL"));
        String panel = lastPanel(run("Test", "ModeSelected", "Demo", "ModeSelected"));
        assertTrue(panel.contains("name=LaunchCustomHtml"));
        assertFalse(panel.contains("name=AddRDL"));
    }

    @Test
    public void listenerActionsAddAndRemoveTheDriver() throws Exception
    {
        // Expected trace: Auiml=x comes while the data listener is removed, so only Auiml=y logs a
        // value change. Demo is selected while the change listener is removed, so only the two
        // Test selections are logged. After RemRAL, the second RemRDL reaches no action listener.
        String printed = run("Test", "ModeSelected", "RemRDL", "Auiml=x", "AddRDL", "Auiml=y",
            "RemRCL", "Demo", "AddRCL", "Test", "RemRAL", "RemRDL");
        assertEquals(1, count(printed, "valueChanged received"));
        assertEquals(2, count(printed, "selectionChanged for data-group PanelChooser, element Test"));
        assertEquals(0, count(printed, "selectionChanged for data-group PanelChooser, element Demo"));
        // the first RemRDL alone is received, and the driver logs each action twice
        assertEquals(2, count(printed, "actionType = RemRDL"));
    }

    @Test
    public void wizardMovesOverEnabledShownPagesAndCancels() throws Exception
    {
        // PREVIOUS on the first page is refused with a message, and the following NEXT moves to
        // Account.
        String printed = run("Auiml=Wizard", "OK", "PREVIOUS", "NEXT");
        assertTrue(printed.contains("already on the first page"));
        assertTrue(lastPanel(printed).contains("page name=Account"));
        // The third NEXT is refused on the last page, Finish, and the wizard stays there.
        printed = run("Auiml=Wizard", "OK", "NEXT", "NEXT", "NEXT");
        assertTrue(printed.contains("already on the last page"));
        assertTrue(lastPanel(printed).contains("page name=Finish"));
        assertTrue(lastPanel(run("Auiml=Wizard", "OK", "NEXT", "NEXT", "PREVIOUS")).contains("page name=Account"));
        // CANCEL leaves the wizard and shows the chooser again.
        assertTrue(lastPanel(run("Auiml=Wizard", "OK", "CANCEL")).startsWith("=== panel PanelChooser"));
    }

    @Test
    public void dataEventsAreLoggedAndOtherElementsRefused() throws Exception
    {
        // Note is a value element and Documents a node, so both changes are logged; Folders is
        // neither, so its post fails with the DataException shown.
        String printed = run("Auiml=Tree", "OK", "Note=hi", "Documents=x", "Folders=x");
        assertTrue(printed.contains("valueNeeded received for Auiml"));
        assertTrue(printed.contains("dataCompleted for data-group PanelChooser"));
        assertTrue(printed.contains("valueChanged received for element Note"));
        assertTrue(printed.contains("valueChanged received for node Documents"));
        assertTrue(printed.contains("failed: com.ibm.aui.DataException: ERROR: Data Element is not a Value Container or Node!"));
    }
}
