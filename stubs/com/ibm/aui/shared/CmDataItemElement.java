/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import org.w3c.dom.Element;

/**
 * An element that the user can select.
 */
public class CmDataItemElement extends CmAliasableDataElement
{
    CmDataItemElement(Element xml, CmDataElement parent)
    {
        super(xml, parent);
    }
}
