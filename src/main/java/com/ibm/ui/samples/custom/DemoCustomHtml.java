package com.ibm.ui.samples.custom;

import com.ibm.aui.ElementRenderer;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererException;
import com.ibm.aui.UserContext;
import com.ibm.ui.application.ApplicationAdapter;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.ElementManager;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.io.CharArrayReader;
import java.util.Properties;

/** 
 *  This custom design element adds a few Html input elements at runtime for display on a
 *  java applet and then accepts the data back into the user's ServiceUI data bean.<p>
 *
 *  This program is intended to be launched from Web based AUIML.
 *
 */

public class DemoCustomHtml implements ApplicationAdapter, ElementManager, DataBean, TaskActionListener, ElementRenderer
{
	public static final String copyright = "(C)Copyright Example Corp. 1999, 2001";

	private static String getCopyright()
	{
		return copyright;
	}

	//
	// The DemoCustomHtml class handles the display and interaction for the CUSTOMHTML element tag.
	//
	/** Our Class name for use in screen messages */
	private String m_className = getClass().getName().substring(getClass().getName().lastIndexOf(".") + 1);
	/**
	 * While this is true, every say() call prints to standard error.
	 */
	private static final boolean debugMe = true;
	private UserTaskManager m_userTaskManager;

	// What's our user's context?
	protected UserContext user = null;

	String ourData = "Test";
	/**
	 * The field name written by writeDemoWidgets, by which store and storeValue locate the
	 * submitted text.
	 */
	String id = TAG + "/demoText";

	private static final String MYAUIML = "auiml.CustomHtmlDemo";
	private static final String MYDATAGROUP = "CustomPanel";

	private static final String TAG = "CUSTOMHTML";

	//*************************************************************
	// ApplicationAdapter Methods 
	//*************************************************************

	/**
	 *  This method is called from the main application to store
	 *  the userContext object pointer.
	 */
	public void setUserContext( UserContext user )
	{
		say("getUserContext(" + user + ")");
		this.user = user;
	}

	/**
	 *  This method is called from the main application to get 
	 *  the userContext object pointer.
	 */

	public UserContext getUserContext()
	{
		say("getUserContext()");
		return this.user;
	}

	public void destroy()
	{
		say("destroy()");
		// Drops both references so this object no longer holds them once the task ends.
		setUserContext(null);
		setUTM(null);
	}

	public void init()
	{
		// This one instance is the data bean, the CUSTOMHTML element manager and the action
		// listener, so the text that is stored and reversed is the text that is rendered and saved.
		load();

		say("init");
		try
		{
			Properties tmpParms = new Properties();

			// The key's prefix TAG ties the CUSTOMHTML element to this element manager.
			tmpParms.put(TAG + ".ELEMENTMANAGER", this);

			UserTaskManager tmpUTM = new UserTaskManager(
					MYAUIML, tmpParms, MYDATAGROUP,
					new DataBean[] {this}, null, getUserContext());

			// The listener and the UTM reference are set before invoke(), so actions and getUTM()
			// calls made during the task can see them.
			tmpUTM.addTaskActionListener(this);

			setUTM(tmpUTM);

			tmpUTM.invoke();

		}
		catch (TaskManagerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	//**************************************************************************
	// RenderRequester Methods 
	//**************************************************************************

	public Object render(String elementName, UserTaskManager userTaskManager) throws TaskManagerException
	{
		// Both render methods emit the same writeDemoWidgets markup, so keep them in step.
		say("render( " + elementName + ", " + userTaskManager + ") is about to create HTML");

		// We're going to render some HTML here.  
		StringBuffer widgets = new StringBuffer();

		// Presizes the buffer for the generated markup; it still grows if the markup runs longer.
		widgets.ensureCapacity(4096);

		writeDemoWidgets(widgets);

		// Package that up into a reader to hand it back to main 
		char[] labelChars = new char[widgets.length()];
		// The reader serves a copy of the markup as it stood at render time.
		widgets.getChars(0,widgets.length(),labelChars,0);

		// Hand it back..
		CharArrayReader charArrayReader = new CharArrayReader(labelChars);
		return(charArrayReader);
	}

	public void load(String elementName) throws TaskManagerException
	{
		try
		{
			say("loadValue( " + elementName + " )");

		}
		catch (Exception e)
		{
			// Wrap the exception in a TaskManagerException and rethrow it.
			throw new TaskManagerException("Error in " + m_className + ": " + e);
		}
	}

	/**
	 *  This method is called by ServiceUI when we are to store our information prior
	 *  to the dialog terminating. We're going to get a string back with the format
	 *  "TAG/toplevel/nextlevel;content;".  We perform a few string manipulations
	 *  to get the actual text we're viewing. 
	 */

	public void store(String elementName) throws TaskManagerException
	{
		say("store( " + elementName + " ) ");

		// Expects "CUSTOMHTML/demoText;content;" with id at index 0. For
		// "CUSTOMHTML/demoText;hello;" the id is 19 chars long, so the text starts at 20 and ends
		// at the next ';', giving "hello". "CUSTOMHTML/demoText;;" gives "". The ';' search starts
		// at the absolute offset 20, not after wherever id was found. A missing ';' makes
		// substring throw StringIndexOutOfBoundsException.
		StringBuffer content = new StringBuffer();

		// Perform a little surgery to extract the data that was input.
		content.append( (elementName.substring((elementName.indexOf(id) + id.length() + 1),
				(elementName.indexOf(";", (id.length() + 1)))))) ;

		ourData = content.toString();

		say("store\n...ourData='" + ourData + "'\n");
	}

	//****************************************
	// Renderer Interface Methods 
	//****************************************

	public Object render(String elementName, Renderer renderer)
			throws RendererException
	{
		// Our display is simple html.
		say("render( " + elementName + ", " + renderer +
				") is about to create HTML.");

		// We're going to render some HTML here.  
		StringBuffer widgets = new StringBuffer();

		widgets.ensureCapacity(4096);

		writeDemoWidgets(widgets);

		// Package that up into a reader to hand it back to main
		char[] docChars = new char[widgets.length()];
		widgets.getChars(0,widgets.length(),docChars,0);

		// Hand it back..
		CharArrayReader charArrayReader = new CharArrayReader(docChars);
		return (charArrayReader);
	}

	//****************************************
	// ElementManager Interface Methods 
	//****************************************

	public void loadValue(String elementName) throws RendererException
	{
		try
		{
			say("loadValue( " + elementName + " )");
		}
		catch (Exception e)
		{
			// Wrap the exception in a RendererException and rethrow it.
			throw new RendererException("Error in " + m_className + ": " + e);
		}
	}

	/**
	 *  This method is called by ServiceUI when we are to store our information prior
	 *  to the dialog terminating. We're going to get a string back with the format
	 *  "TAG/toplevel/nextlevel;content;".  We perform a few string manipulations
	 *  to get the actual text we're viewing.
	 */
	public void storeValue(String elementName) throws RendererException
	{
		say("storeValue( " + elementName + " )");

		// Same extraction as store(); see the worked example there.
		StringBuffer content = new StringBuffer();

		// Perform a little surgery to extract the data that was input.
		content.append( (elementName.substring((elementName.indexOf(id) + id.length() + 1),
				(elementName.indexOf(";", (id.length() + 1)))))) ;

		ourData = content.toString();

		say("storeValue\n...ourData='" + ourData + "'\n");
	}

	/**
	 *  The following Getters and Setters are strongly recommended ElementManager methods.
	 *  The UserTaskManager and UserContext fields are used
	 *  for a central resource for the renderers.
	 */

	/**
	 *  Get the UserTaskManager field
	 */
	public UserTaskManager getUTM()
	{
		say("");
		return m_userTaskManager;
	}

	/**
	 *  Set the UserTaskManager field
	 */
	public void setUTM(UserTaskManager ut)
	{
		say("setUTM");
		m_userTaskManager = ut;
	}

	/**
	 *  Get the UserContext field
	 */
	public UserContext getUC()
	{
		say("getUC");
		return user;
	}

	/**
	 *  Set the UserContext field
	 */
	public void setUC(UserContext uc)
	{
		say("setUC");
		this.user = uc;
	}

	//****************************************
	// ElementManager Interface Methods 
	//****************************************

	public void load()
	{
		say("load");
	}

	public Capabilities getCapabilities()
	{
		say("getCapabilities");
		return null;
	}

	public void verifyChanges()
	{
		say("verifyChanges");
	}

	public void save()
	{
		say("save");
	}

	/**
	 *  This method is called by ServiceUI when we are to have 
	 *  detected some action from our control.
	 */
	public void actionPerformed(TaskActionEvent a)
	{
		String elementName = a.getElementName();
		say("actionPerformed received for " + elementName);

		String command = a.getActionCommand();

		say("actionPerfomed-" + command);

		// Case-sensitive exact match, so only "Reverse" changes ourData; for example "Test"
		// becomes "tseT".
		if (command.compareTo("Reverse") == 0)
		{
			ourData = new StringBuffer(ourData).reverse().toString();
		}
	}

	/**
	 *  Method zeroArgsConstructor
	 */
	public DemoCustomHtml()
	{
	}

	/**
	 *  We're going to render some HTML here.
	 */
	private void writeDemoWidgets(StringBuffer htmlWriter)
	{
		say("writeDemoWidgets");

		htmlWriter.append("<h2>Demo Custom Control</h2>\n");
		htmlWriter.append("<table border='4' width='70%' align='center' cellspacing='0' cellpadding='4' bgcolor='powderblue'>");
		htmlWriter.append("<tr><td colspan=2>This Demo shows our own HTML table and an Applet.");
		// Pull the demo time applet into the middle - this receives no translated data
		htmlWriter.append("<Tr><Td>Time <Th width='60%'> <applet code='com.ibm.ui.samples.custom.DemoApplet.class' archive='auibase.jar,auifw.jar' width=150 height=20></applet>");
		// ourData is escaped so a quote or '<' in stored text cannot close the single-quoted value
		// attribute.
		htmlWriter.append("<tr><Td>Text <th>Text to Store <input type='text' value='" + escapeHtml(ourData) + "' name='" + TAG + "/demoText'>");
		htmlWriter.append("</table>");

		htmlWriter.append("<input type='hidden' name='" + TAG + "/demoInputHidden' value='hiddenstuff'>  ");

	}

	/**
	 *  Escape text for use inside a quoted HTML attribute value.
	 */
	private static String escapeHtml(String text)
	{
		// A null input returns null, which the string concatenation in writeDemoWidgets writes out
		// as the text "null".
		if (text == null)
		{
			return null;
		}
		// Sized to the input length. Entities lengthen the output, for example "a<b" (3 chars)
		// becomes "a&lt;b" (6 chars), and the buffer grows to fit.
		StringBuffer escaped = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '\'':
					// Numeric reference for the apostrophe, which would otherwise end the
					// single-quoted attribute values used here.
					escaped.append("&#39;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 *  We're going to render some HTML here.
	 */
	private void writeTestWidgets(StringBuffer htmlWriter)
	{
		say("writeTestWidgets");

		htmlWriter.append("<h2>Test Custom Control</h2>\n");
		htmlWriter.append("<table border='4' align='center' cellspacing='0' cellpadding='4' bgcolor='powderblue'>");
		htmlWriter.append("<tr><td colspan=2>This Demo shows our own HTML table, an Applet, and a little JavaScript.");
		// Pull the demo time applet into the middle - this receives no translated data
		htmlWriter.append("<Tr><Td>Applet    <Th width='70%'> <applet code='com.ibm.ui.samples.custom.DemoApplet.class' archive='auibase.jar,auifw.jar' width=150 height=20></applet>");
		htmlWriter.append("<tr><Td>Checkbox    <th><input type='checkbox' checked name='CUSTOMHTML/democheck'>Cool?");
		htmlWriter.append("<tr><Td>Radios      <Th><input type='radio' name='CUSTOMHTML/demoRG' value='drg1' checked selected>One, <input type='radio' name='CUSTOMHTML/demoRG' value='drg2'>Two, <input type='radio' name='CUSTOMHTML/demoRG' value='drg3'>Three");
		htmlWriter.append("<tr><Td>Text        <th>Name         <input type='text' value='default text' name='CUSTOMHTML/demoText'><Br>Password <input type='password' name='missingTag' size='8'>");
		htmlWriter.append("<tr><td>File        <Th>File         <input type='file'   name='CUSTOMHTML/demoInputFile'>   ");
		htmlWriter.append("<tr><td>Buttons     <Th>Submit       <input type='submit' name='CUSTOMHTML/demoInputSubmit'>&nbsp;<input type='reset' name='TAG/demoReset'>&nbsp;<input type='button' name='TAG/demoButton' value='Demo Button'>");
		htmlWriter.append("<Br><button type='submit' name='CUSTOMHTML/demoInputSubmit'>Test</button>");
		htmlWriter.append("<Tr><Td>Hidden      <Th>(Hidden)     <input type='hidden' name='CUSTOMHTML/demoInputHidden' value='hiddenstuff'>  ");
		htmlWriter.append("<tr><Td>Input Image <Th>Input Image  <input type='image'  name='CUSTOMHTML/demoInputImage'>   ");
		htmlWriter.append("<tr><Td>Image       <Th><img src='' alt='demo Image'>");
		htmlWriter.append("<tr><td colspan=2>&nbsp;");

		htmlWriter.append("<tr><Td>JavaScript    <Th><script language='javascript'>document.write('Hello from JavaScript');</script>");
		htmlWriter.append("<tr><Td>Anchor             <Th><a href='http://www.vendor.example'>vendor.example</a>");
		htmlWriter.append("<tr><Td>Anchor: New Window <Th><a href='http://www.vendor.example' target='_blank'>vendor.example</a> in a new window");
		htmlWriter.append("</table>");
	}

	/**
	 *  Say something. Pass our class name too.
	 *
	 * @param  sayit
	 */

	private void say(String sayit)
	{
		if (debugMe)
		{
			System.err.println(m_className + "." + sayit);
		}
	}
	/**
	 *  To be called if you are in a command line environment, or at least in Java core libraries
	 *
	 * @param  Unused args here
	 */

	public static void main(String args[])
	{
		// Only prints a message; no task is started from the command line.
		System.err.println("This application can only be launched from Web based AUIML.");
	}
}
