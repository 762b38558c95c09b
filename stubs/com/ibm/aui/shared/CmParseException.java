/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

/**
 * A panel file, its XML or its data group is wrong.
 */
public class CmParseException extends Exception
{
    public CmParseException(String message)
    {
        super(message);
    }

    public void reportErrors()
    {
        System.err.println("CmParseException: " + getMessage());
    }
}
