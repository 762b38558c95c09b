/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

public class RendererException extends Exception
{
    public RendererException(String message)
    {
        super(message);
    }
}
