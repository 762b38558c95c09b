/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

/**
 * The object that manages a custom element of a task's panel.
 */
public interface ElementManager
{
}
