package com.ibm.webnav.stubs;

import com.ibm.webnav.servlet.WnConsole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Signs ann on through the host and WnTestUserManager, as the README's start command does,
 * types the posts, and gives back all that was printed.
 */
public class Session
{
    public static String run(String... posts) throws Exception
    {
        InputStream in = System.in;
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try
        {
            System.setIn(new ByteArrayInputStream(String.join("\n", posts).getBytes()));
            System.setOut(new PrintStream(printed, true));
            System.setErr(System.out);
            WnConsole.main(new String[] {WnTestUserManager.class.getName(), "WnUserID=ann", "WnPassword=secret"});
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    /**
     * @return the panel shown last
     */
    public static String lastPanel(String printed)
    {
        String panel = printed.substring(printed.lastIndexOf("=== panel "));
        return panel.substring(0, panel.indexOf("=== end of panel"));
    }

    public static int count(String printed, String text)
    {
        return printed.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
