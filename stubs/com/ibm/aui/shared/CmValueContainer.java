/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

/**
 * An element that holds a value.
 */
public interface CmValueContainer
{
}
