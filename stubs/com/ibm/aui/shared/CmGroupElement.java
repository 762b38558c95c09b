/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import org.w3c.dom.Element;

/**
 * The tags group, wizard, page and node: elements that hold others. The attributes enabled
 * and shown are true unless they say false.
 */
public class CmGroupElement extends CmDataElement
{
    CmGroupElement(Element xml, CmDataElement parent)
    {
        super(xml, parent);
    }

    public boolean isEnabled()
    {
        return !"false".equals(xml.getAttribute("enabled"));
    }

    public boolean isShown()
    {
        return !"false".equals(xml.getAttribute("shown"));
    }
}
