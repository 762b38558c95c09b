/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

public interface RendererChangeListener
{
    void selectionChanged(RendererSelectionEvent event);
}
