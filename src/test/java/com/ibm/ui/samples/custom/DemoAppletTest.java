/*
 * Checks that DemoApplet's timer thread fills the time field after start, has ended after stop,
 * and that a second start leaves a live timer that fills the field again.
 */
package com.ibm.ui.samples.custom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs under Xvfb, as the README's test command does: an Applet needs a display.
 */
public class DemoAppletTest
{
	/**
	 * Clears the field and then polls every 100 ms for at most 100 rounds (about 10 seconds) until
	 * the timer writes text; the test fails if the field is still empty.
	 */
	private static void awaitTime(DemoApplet applet) throws InterruptedException
	{
		applet.time.setText("");
		for (int i = 0; i < 100 && applet.time.getText().isEmpty(); i++)
		{
			Thread.sleep(100);
		}
		assertFalse(applet.time.getText().isEmpty());
	}

	@Test
	public void showsTheTimeWhileStarted() throws Exception
	{
		DemoApplet applet = new DemoApplet();
		applet.start();
		awaitTime(applet);
		// The thread is kept before stop so that its end can be awaited; join waits at most 10
		// seconds.
		Thread timer = applet.timer;
		applet.stop();
		timer.join(10000);
		assertFalse(timer.isAlive());
		applet.start();
		assertTrue(applet.timer.isAlive());
		awaitTime(applet);
		applet.stop();
		assertTrue(applet.getAppletInfo().contains("Copyright"));
	}
}
