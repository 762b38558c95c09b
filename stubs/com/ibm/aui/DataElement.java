/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

/**
 * An element of a panel's data definition.
 */
public interface DataElement
{
}
