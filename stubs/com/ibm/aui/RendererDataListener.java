/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

public interface RendererDataListener
{
    void valueNeeded(RendererDataEvent event) throws DataException;

    void valueChanged(RendererDataEvent event) throws DataException;

    void dataCompleted(RendererDataEvent event);
}
