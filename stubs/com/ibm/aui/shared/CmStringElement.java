/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import org.w3c.dom.Element;

/**
 * The tag string: an item that holds a text value.
 */
public class CmStringElement extends CmDataItemElement implements CmValueContainer
{
    CmStringElement(Element xml, CmDataElement parent)
    {
        super(xml, parent);
    }
}
