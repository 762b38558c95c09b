/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import com.ibm.aui.DataElement;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * An element of a panel file: its XML tag gives its kind, its attributes its name and state.
 */
public class CmDataElement implements DataElement
{
    final Element xml;
    private final CmDataElement parent;
    private final Vector children = new Vector();

    CmDataElement(Element xml, CmDataElement parent)
    {
        this.xml = xml;
        this.parent = parent;
        if (parent != null)
        {
            parent.children.addElement(this);
        }
    }

    public String getName()
    {
        return xml.getAttribute("name");
    }

    public String getTag()
    {
        return xml.getTagName();
    }

    /**
     * @return the attribute's value, or null where the element has none
     */
    public String getAttribute(String name)
    {
        return xml.hasAttribute(name) ? xml.getAttribute(name) : null;
    }

    /**
     * The tags wizard, page and node stand for the types 14, 15 and 21.
     */
    public boolean isOfType(int type)
    {
        String tag = getTag();
        return (type == 14 && tag.equals("wizard")) || (type == 15 && tag.equals("page"))
            || (type == 21 && tag.equals("node"));
    }

    public CmDataElement getParentElement()
    {
        return parent;
    }

    public Vector getLogicalChildren()
    {
        return children;
    }

    public boolean isSelected()
    {
        return "true".equals(xml.getAttribute("selected"));
    }

    /**
     * @return the tag and the attributes, as the renderer shows the element
     */
    public String toString()
    {
        StringBuffer text = new StringBuffer(getTag());
        NamedNodeMap attributes = xml.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            text.append(' ').append(attributes.item(i).getNodeName()).append('=')
                .append(attributes.item(i).getNodeValue());
        }
        return text.toString();
    }
}
