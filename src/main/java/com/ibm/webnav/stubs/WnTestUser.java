/*
 * A WnUser subclass for test sessions that reports the TestAppDriver class name as its driver.
 */
package com.ibm.webnav.stubs;

import com.ibm.webnav.ui.WnUser;

import java.util.Locale;

public class WnTestUser extends WnUser
{
    private static String getCopyright()
    {
        return "(C)Copyright IBM Corp. 2000, 2001";
    }

    public WnTestUser()
    {
    }

    public WnTestUser(Locale locale, String name)
    {
        super(locale, name);

    }

    public String getDriver()
    {
        return "com.ibm.webnav.stubs.TestAppDriver";
    }
    
    public String toString()
    {
        // For a user named x, this gives WnTestUser(x).
        return "WnTestUser("+getName()+")";
    }
}
