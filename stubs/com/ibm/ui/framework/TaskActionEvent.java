/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

/**
 * An action that the user performed on a task's panel.
 */
public class TaskActionEvent
{
    private final String elementName;
    private final String actionCommand;

    public TaskActionEvent(String elementName, String actionCommand)
    {
        this.elementName = elementName;
        this.actionCommand = actionCommand;
    }

    public String getElementName()
    {
        return elementName;
    }

    public String getActionCommand()
    {
        return actionCommand;
    }
}
