/*
 * Drives the CUSTOMHTML task through whole console sessions with Session.run and checks the last
 * panel printed. The checks cover the custom panel's HTML, the reversed and HTML-escaped stored
 * text, and that OK saves after verifying while Cancel does not save. One test builds the task
 * directly and posts Reverse to the panel that its init leaves on show.
 */
package com.ibm.ui.samples.custom;

import static com.ibm.webnav.stubs.Session.lastPanel;
import static com.ibm.webnav.stubs.Session.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.webnav.stubs.WnTestUser;

import java.util.Locale;

import org.junit.Test;

/**
 * The CUSTOMHTML task, launched from the panel chooser, or started as TestAppDriver.launchTask
 * starts it.
 */
public class DemoCustomHtmlTest
{
	@Test
	public void launchFromTheChooserShowsTheCustomPanel() throws Exception
	{
		String panel = lastPanel(run("LaunchCustomHtml"));
		assertTrue(panel.startsWith("=== panel CustomPanel"));
		assertTrue(panel.contains("<table border='4'"));
		assertTrue(panel.contains("<applet code='com.ibm.ui.samples.custom.DemoApplet.class'"));
		assertTrue(panel.contains("<input type='text' value='Test' name='CUSTOMHTML/demoText'>"));
	}

	@Test
	public void theStoredTextIsShownReversedAndEscaped() throws Exception
	{
		// Worked example: "it's <b>" reversed is ">b< s'ti", which after escaping is "&gt;b&lt;
		// s&#39;ti".
		String printed = run("LaunchCustomHtml", "CUSTOMHTML/demoText=it's <b>", "Reverse");
		assertTrue(lastPanel(printed).contains("value='&gt;b&lt; s&#39;ti'"));
		// An empty value stays empty when reversed, so the field renders value=''.
		printed = run("LaunchCustomHtml", "CUSTOMHTML/demoText=", "Reverse");
		assertTrue(lastPanel(printed).contains("value='' name='CUSTOMHTML/demoText'"));
	}

	@Test
	public void reverseReachesTheLaunchedTask()
	{
		WnTestUser user = new WnTestUser(Locale.US, "ann");
		DemoCustomHtml task = new DemoCustomHtml();
		task.setUserContext(user);
		task.init();
		// No session runs here, so the post goes straight to the panel on show; reversing the
		// default text Test gives tseT.
		user.getRendererFactory().getPanelOnShow().post("Reverse");
		assertEquals("tseT", task.ourData);
	}

	@Test
	public void okSavesAndCancelDoesNotAndBothGoBackToTheChooser() throws Exception
	{
		// Opening Wizard right after OK or Cancel proves that the chooser was on show again; the
		// log order proves verifyChanges runs before save.
		String printed = run("LaunchCustomHtml", "OK", "Auiml=Wizard", "OK");
		assertTrue(printed.indexOf("DemoCustomHtml.verifyChanges") < printed.indexOf("DemoCustomHtml.save"));
		assertTrue(lastPanel(printed).startsWith("=== panel Wizard"));
		printed = run("LaunchCustomHtml", "Cancel", "Auiml=Wizard", "OK");
		assertFalse(printed.contains("DemoCustomHtml.save"));
		assertTrue(lastPanel(printed).startsWith("=== panel Wizard"));
	}
}
