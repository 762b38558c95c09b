/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import org.w3c.dom.Element;

/**
 * The tag action, whose attribute type is its action type and binding what it starts.
 */
public class CmActionElement extends CmAliasableDataElement
{
    CmActionElement(Element xml, CmDataElement parent)
    {
        super(xml, parent);
    }

    public int getActionType()
    {
        return Integer.parseInt(xml.getAttribute("type"));
    }
}
