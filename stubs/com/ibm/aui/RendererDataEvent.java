/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

import com.ibm.aui.shared.CmDataDefinition;

/**
 * An event of a panel's data: the panel's renderer and the element it concerns.
 */
public class RendererDataEvent
{
    private final Renderer renderer;
    private final DataElement dataElement;

    public RendererDataEvent(Renderer renderer, DataElement dataElement)
    {
        this.renderer = renderer;
        this.dataElement = dataElement;
    }

    public Renderer getRenderer()
    {
        return renderer;
    }

    public DataElement getDataElement()
    {
        return dataElement;
    }

    public CmDataDefinition getDataDefinition()
    {
        return renderer.getDataDefinition();
    }
}
