package com.ibm.ui.samples.custom;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Label;
import java.text.DateFormat;
import java.util.Date;

/**
 * This applet is a demonstration applet that we will use inside the demo custom HTML control.
 * In its output it shows the current time.
 *
 */

public class DemoApplet extends Applet implements Runnable
{
	public static final String copyright = "(C)Copyright Example Corp. " + "1999, 2001";

	private static String getCopyright()
	{
		return copyright;
	}

	private static final String CLASSNAME = "DemoApplet";
	private static final boolean debugMe = false;

	//
	// This applet shows the current time in a label
	//
	Label time;
	Label info;

	DateFormat timeFormat;

	Thread    timer;
	/**
	 * Volatile so the loop in the timer thread sees the false that stop() writes from another
	 * thread.
	 */
	volatile boolean running;
	private StringBuffer customData;

	public DemoApplet()
	{
		// Builds the label and the time format at construction, so both exist before any start().
		init();
	}

	public void init()
	{
		// Set the font of this applet's display
		time = new Label();
		time.setFont(new Font("helvetica", Font.BOLD, 12));
		time.setAlignment(Label.CENTER);
		setLayout(new BorderLayout());
		add(time, BorderLayout.CENTER);

		// Format used for the displayed time
		timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
	}

	public synchronized void start()
	{
		say("start()");
		// Just pick up our timer. We maintain our state in the running flag
		running = true;
		// running is set before this check, so a start() that comes after stop() but before the
		// old thread leaves its loop keeps that thread going instead of starting a second one.
		if (timer == null)
		{
			timer = new Thread(this);
			timer.start();
		}
	}

	public void run()
	{
		say("run()");
		// Only running ends this loop; an interrupt is just printed and the loop continues.
		while (running)
		{
			time.setText(timeFormat.format(new Date()));
			try
			{
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
				System.err.println(e);
			}
		}
		// Clearing timer lets the next start() create a fresh thread. A start() that came while this
		// thread was leaving its loop found timer still set, so this thread starts the next one.
		synchronized (this)
		{
			timer = null;
			if (running)
			{
				start();
			}
		}
	}

	public synchronized void stop()
	{
		say("stop()");
		// Stop the timer broadcast using the running flag
		running = false;
	}

	public String getAppletInfo()
	{
		say("getAppletInfo()");
		return getCopyright()
				+ "\nThis applet demonstrates a Custom Html Component Renderer.";
	}

	public void destroy()
	{
		super.destroy();
	}

	private void say(String whatToSay)
	{
		if (debugMe)
		{
			System.err.println(CLASSNAME + ".say(): " + whatToSay);
		}
	}


}
