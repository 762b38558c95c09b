/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

public class DataException extends Exception
{
    public DataException(String message)
    {
        super(message);
    }
}
