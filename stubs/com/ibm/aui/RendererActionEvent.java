/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

/**
 * The user posted an action: an action element of the panel, or a wizard's button, which has no
 * data element and whose current data element is the wizard's selected page.
 */
public class RendererActionEvent extends RendererDataEvent
{
    private final DataElement currentDataElement;
    private final String actionType;
    private final String binding;

    public RendererActionEvent(Renderer renderer, DataElement dataElement,
        DataElement currentDataElement, String actionType, String binding)
    {
        super(renderer, dataElement);
        this.currentDataElement = currentDataElement;
        this.actionType = actionType;
        this.binding = binding;
    }

    public DataElement getCurrentDataElement()
    {
        return currentDataElement;
    }

    public String getActionType()
    {
        return actionType;
    }

    public String getBinding()
    {
        return binding;
    }
}
