/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import org.w3c.dom.Element;

public class CmAliasableDataElement extends CmDataElement
{
    CmAliasableDataElement(Element xml, CmDataElement parent)
    {
        super(xml, parent);
    }
}
