/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

/**
 * The data behind a task's panel, saved when the user ends the task with OK.
 */
public interface DataBean
{
    void verifyChanges();

    void save();
}
