/* Stand-in for the missing framework (com.ibm.webnav.ui): just what this project calls. */
package com.ibm.webnav.ui;

import com.ibm.aui.UserContext;

/**
 * The log: each message with its level and user, on standard error.
 */
public class WnDebug
{
    public static void wnLog(int level, UserContext user, String message)
    {
        wnLog(level, user, message, null);
    }

    public static void wnLog(int level, UserContext user, String message, Throwable throwable)
    {
        System.err.println("WnDebug(" + level + ") " + user + ": " + message
            + (throwable == null ? "" : ": " + throwable));
    }
}
