/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

public interface TaskActionListener
{
    void actionPerformed(TaskActionEvent event);
}
