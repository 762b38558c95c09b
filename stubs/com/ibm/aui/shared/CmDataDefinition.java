/* Stand-in for the missing framework (com.ibm.aui.shared): just what this project calls. */
package com.ibm.aui.shared;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The elements of one data group of a panel file, read from the classpath.
 */
public class CmDataDefinition
{
    private final CmDataElement root;

    public CmDataDefinition(String panelFile, String dataGroup) throws CmParseException
    {
        String resource = panelFile.replace('.', '/') + ".xml";
        NodeList groups;
        try (InputStream in = CmDataDefinition.class.getClassLoader().getResourceAsStream(resource))
        {
            if (in == null)
            {
                throw new CmParseException("there is no panel file " + resource);
            }
            groups = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("group");
        }
        catch (CmParseException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new CmParseException(resource + ": " + e.getMessage());
        }
        Element group = null;
        for (int i = 0; i < groups.getLength() && group == null; i++)
        {
            if (((Element)groups.item(i)).getAttribute("name").equals(dataGroup))
            {
                group = (Element)groups.item(i);
            }
        }
        if (group == null)
        {
            throw new CmParseException("there is no data group " + dataGroup + " in " + resource);
        }
        root = build(group, null);
    }

    private static CmDataElement build(Element xml, CmDataElement parent)
    {
        String tag = xml.getTagName();
        CmDataElement element;
        if (tag.equals("action"))
        {
            element = new CmActionElement(xml, parent);
        }
        else if (tag.equals("string"))
        {
            element = new CmStringElement(xml, parent);
        }
        else if (tag.equals("group") || tag.equals("wizard") || tag.equals("page") || tag.equals("node"))
        {
            element = new CmGroupElement(xml, parent);
        }
        else
        {
            element = new CmDataElement(xml, parent);
        }
        for (Node child = xml.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child instanceof Element)
            {
                build((Element)child, element);
            }
        }
        return element;
    }

    public CmDataElement getRootElement()
    {
        return root;
    }

    /**
     * @return the element of that name, or null where there is none
     */
    public CmDataElement getElement(String name)
    {
        return find(root, name);
    }

    private static CmDataElement find(CmDataElement element, String name)
    {
        if (element.getName().equals(name))
        {
            return element;
        }
        Vector children = element.getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
        {
            CmDataElement found = find((CmDataElement)children.elementAt(i), name);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * @return the element's value, or null where it has none
     * @throws DataException where there is no element
     */
    public String getValue(DataElement element) throws DataException
    {
        if (element == null)
        {
            throw new DataException("CmDataDefinition.getValue: there is no such element");
        }
        return ((CmDataElement)element).getAttribute("value");
    }

    public void setValue(CmDataElement element, String value)
    {
        element.xml.setAttribute("value", value);
    }

    public void setSelected(CmDataElement element, boolean selected)
    {
        if (selected)
        {
            element.xml.setAttribute("selected", "true");
        }
        else
        {
            element.xml.removeAttribute("selected");
        }
    }
}
