/* Stand-in for the missing framework (com.ibm.ui.application): just what this project calls. */
package com.ibm.ui.application;

import com.ibm.aui.UserContext;

/**
 * An application that the host starts for a user: it is handed the user, then init() starts it
 * and destroy() ends it.
 */
public interface ApplicationAdapter
{
    void setUserContext(UserContext user);

    UserContext getUserContext();

    void init();

    void destroy();
}
