/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

/**
 * The user selected the item that getDataElement() gives.
 */
public class RendererSelectionEvent extends RendererDataEvent
{
    public RendererSelectionEvent(Renderer renderer, DataElement dataElement)
    {
        super(renderer, dataElement);
    }
}
