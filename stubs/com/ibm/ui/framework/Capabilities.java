/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

/**
 * What a data bean can do.
 */
public interface Capabilities
{
}
