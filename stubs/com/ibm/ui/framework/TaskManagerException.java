/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

public class TaskManagerException extends Exception
{
    public TaskManagerException(String message)
    {
        super(message);
    }
}
