/* Stand-in for the missing framework (com.ibm.webnav.ui): just what this project calls. */
package com.ibm.webnav.ui;

/**
 * The framework's shared constants; this project uses none.
 */
public interface WnDefines
{
}
