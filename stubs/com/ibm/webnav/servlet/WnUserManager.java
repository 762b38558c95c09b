/* Stand-in for the missing framework (com.ibm.webnav.servlet): just what this project calls. */
package com.ibm.webnav.servlet;

import com.ibm.webnav.ui.WnUser;

import java.util.Hashtable;

/**
 * Signs users on and off for the web server.
 */
public interface WnUserManager
{
    boolean verifyUser(WnUser user, String userID);

    WnUser createUser(Hashtable parms);

    void destroyUser(WnUser user);

    void init();

    void destroy();
}
