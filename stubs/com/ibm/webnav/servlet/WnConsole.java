/* Stand-in for the missing web server that hosts the user manager and the users' drivers. */
package com.ibm.webnav.servlet;

import com.ibm.aui.Renderer;
import com.ibm.ui.application.ApplicationAdapter;
import com.ibm.webnav.ui.WnUser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Signs one user on and serves that user's session from the console:
 * java com.ibm.webnav.servlet.WnConsole USERMANAGERCLASS name=value ...
 * The name=value pairs are the sign-on form; then each line of standard input is one form post
 * to the user's panel on show, until the line logoff or the end of the input.
 */
public class WnConsole
{
    public static void main(String[] args) throws Exception
    {
        WnUserManager manager = (WnUserManager)Class.forName(args[0]).getDeclaredConstructor().newInstance();
        manager.init();
        Hashtable parms = new Hashtable();
        for (int i = 1; i < args.length; i++)
        {
            String[] pair = args[i].split("=", 2);
            parms.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        WnUser user = manager.createUser(parms);
        if (user == null)
        {
            System.err.println("WnConsole: the sign-on was refused");
            manager.destroy();
            System.exit(1);
        }
        ApplicationAdapter driver = null;
        if (user.getDriver() != null)
        {
            driver = (ApplicationAdapter)Class.forName(user.getDriver()).getDeclaredConstructor().newInstance();
            driver.setUserContext(user);
            driver.init();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("logoff"); line = in.readLine())
        {
            if (!manager.verifyUser(user, user.getName()))
            {
                System.err.println("WnConsole: " + user.getName() + " is no longer signed on");
                break;
            }
            Renderer panel = user.getRendererFactory().getPanelOnShow();
            if (panel == null)
            {
                System.err.println("WnConsole: no panel is on show for the post " + line);
            }
            else
            {
                panel.post(line);
            }
        }
        if (driver != null)
        {
            driver.destroy();
        }
        manager.destroyUser(user);
        manager.destroy();
    }
}
