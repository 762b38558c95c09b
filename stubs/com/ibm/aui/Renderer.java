/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

import com.ibm.aui.shared.CmActionElement;
import com.ibm.aui.shared.CmDataDefinition;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmValueContainer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

/**
 * Shows one panel as text on standard output, in place of the web page that the framework
 * would make, and turns the user's form posts to it into events for its listeners.
 */
public class Renderer
{
    private static final String WIZARD_BUTTONS = "PREVIOUS NEXT CANCEL COMPLETE";

    private final RendererFactory factory;
    private final CmDataDefinition dataDefinition;
    private final Properties elementManagers;
    private final Vector dataListeners = new Vector();
    private final Vector actionListeners = new Vector();
    private final Vector changeListeners = new Vector();
    private int updates = 0;
    private boolean disposed = false;

    Renderer(RendererFactory factory, CmDataDefinition dataDefinition, Properties elementManagers)
    {
        this.factory = factory;
        this.dataDefinition = dataDefinition;
        this.elementManagers = elementManagers;
    }

    public CmDataDefinition getDataDefinition()
    {
        return dataDefinition;
    }

    /**
     * Asks the data listeners for the values that are missing, shows the panel and makes it the
     * one on show for its user.
     */
    public void invoke() throws RendererException
    {
        CmDataElement root = dataDefinition.getRootElement();
        if (disposed)
        {
            throw new RendererException("Renderer.invoke: panel " + root.getName() + " is disposed");
        }
        Vector elements = new Vector();
        collect(root, elements);
        for (int i = 0; i < elements.size(); i++)
        {
            CmDataElement element = (CmDataElement)elements.elementAt(i);
            if (element instanceof CmValueContainer && element.getAttribute("value") == null)
            {
                for (Object listener : dataListeners.toArray())
                {
                    try
                    {
                        ((RendererDataListener)listener).valueNeeded(new RendererDataEvent(this, element));
                    }
                    catch (DataException e)
                    {
                        System.err.println("Renderer: valueNeeded refused: " + e.getMessage());
                    }
                }
            }
        }
        System.out.println("=== panel " + root.getName() + " ===");
        print(root, "");
        System.out.println("=== end of panel " + root.getName() + " ===");
        for (Object listener : dataListeners.toArray())
        {
            ((RendererDataListener)listener).dataCompleted(new RendererDataEvent(this, root));
        }
        factory.show(this);
    }

    /**
     * Takes one form post of the user to this panel: name=value sets a value (TAG/field=text
     * goes to the element manager of the custom tag TAG), an item's name selects the item, an
     * action's name performs the action, and PREVIOUS, NEXT, CANCEL or COMPLETE press a wizard's
     * button. What a listener throws is reported here.
     */
    public void post(String line)
    {
        try
        {
            int equals = line.indexOf('=');
            String name = equals < 0 ? line : line.substring(0, equals);
            CmDataElement element = dataDefinition.getElement(name);
            if (equals > 0)
            {
                String value = line.substring(equals + 1);
                int slash = name.indexOf('/');
                Object manager = slash < 0 ? null : elementManager(name.substring(0, slash));
                if (manager != null)
                {
                    ((ElementRenderer)manager).storeValue(name + ";" + value + ";");
                    return;
                }
                if (element != null)
                {
                    dataDefinition.setValue(element, value);
                    for (Object listener : dataListeners.toArray())
                    {
                        ((RendererDataListener)listener).valueChanged(new RendererDataEvent(this, element));
                    }
                    return;
                }
            }
            else if (element instanceof CmDataItemElement)
            {
                Vector items = element.getParentElement().getLogicalChildren();
                for (int i = 0; i < items.size(); i++)
                {
                    if (items.elementAt(i) instanceof CmDataItemElement)
                    {
                        dataDefinition.setSelected((CmDataElement)items.elementAt(i), items.elementAt(i) == element);
                    }
                }
                for (Object listener : changeListeners.toArray())
                {
                    ((RendererChangeListener)listener).selectionChanged(new RendererSelectionEvent(this, element));
                }
                return;
            }
            else if (element instanceof CmActionElement)
            {
                fireAction(new RendererActionEvent(this, element, element, name, element.getAttribute("binding")));
                return;
            }
            else if (Arrays.asList(WIZARD_BUTTONS.split(" ")).contains(line))
            {
                Vector elements = new Vector();
                collect(dataDefinition.getRootElement(), elements);
                for (int i = 0; i < elements.size(); i++)
                {
                    CmDataElement wizard = (CmDataElement)elements.elementAt(i);
                    if (wizard.isOfType(14))
                    {
                        fireAction(new RendererActionEvent(this, null, selectedPage(wizard), line, null));
                        return;
                    }
                }
            }
            System.err.println("Renderer: panel " + dataDefinition.getRootElement().getName() + " has nothing for the post " + line);
        }
        catch (Exception e)
        {
            System.err.println("Renderer: the post " + line + " failed: " + e);
        }
    }

    public void dispose()
    {
        disposed = true;
        factory.hide(this);
    }

    public void requestDataDefinitionUpdate()
    {
        updates++;
    }

    /**
     * Ends an update of the data definition; the end of the outermost shows the panel again.
     */
    public void releaseDataDefinitionUpdate() throws RendererException
    {
        if (--updates == 0)
        {
            invoke();
        }
    }

    public void addRendererDataListener(RendererDataListener listener)
    {
        add(dataListeners, listener);
    }

    public void removeRendererDataListener(RendererDataListener listener)
    {
        dataListeners.removeElement(listener);
    }

    public void addRendererActionListener(RendererActionListener listener)
    {
        add(actionListeners, listener);
    }

    public void removeRendererActionListener(RendererActionListener listener)
    {
        actionListeners.removeElement(listener);
    }

    public void addRendererChangeListener(RendererChangeListener listener)
    {
        add(changeListeners, listener);
    }

    public void removeRendererChangeListener(RendererChangeListener listener)
    {
        changeListeners.removeElement(listener);
    }

    private static void add(Vector listeners, Object listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.addElement(listener);
        }
    }

    private void fireAction(RendererActionEvent event)
    {
        for (Object listener : actionListeners.toArray())
        {
            ((RendererActionListener)listener).actionPerformed(event);
        }
    }

    private Object elementManager(String tag)
    {
        return elementManagers == null ? null : elementManagers.get(tag + ".ELEMENTMANAGER");
    }

    private static CmDataElement selectedPage(CmDataElement wizard)
    {
        Vector pages = wizard.getLogicalChildren();
        for (int i = 0; i < pages.size(); i++)
        {
            if (((CmDataElement)pages.elementAt(i)).isSelected())
            {
                return (CmDataElement)pages.elementAt(i);
            }
        }
        return null;
    }

    private static void collect(CmDataElement element, Vector elements)
    {
        elements.addElement(element);
        Vector children = element.getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
        {
            collect((CmDataElement)children.elementAt(i), elements);
        }
    }

    /**
     * Prints an element and what it holds, a wizard with its selected page alone, and a custom
     * element as the HTML that its element manager renders.
     */
    private void print(CmDataElement element, String indent) throws RendererException
    {
        Object manager = elementManager(element.getTag());
        if (manager instanceof ElementRenderer)
        {
            ElementRenderer custom = (ElementRenderer)manager;
            custom.loadValue(element.getName());
            StringWriter html = new StringWriter();
            try
            {
                ((Reader)custom.render(element.getName(), this)).transferTo(html);
            }
            catch (IOException e)
            {
                throw new RendererException("Renderer: could not read the HTML of " + element.getName() + ": " + e);
            }
            System.out.println(indent + html);
            return;
        }
        System.out.println(indent + element);
        Vector children = element.getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
        {
            CmDataElement child = (CmDataElement)children.elementAt(i);
            if (!element.isOfType(14) || child.isSelected())
            {
                print(child, indent + "  ");
            }
        }
        if (element.isOfType(14))
        {
            System.out.println(indent + "  buttons: " + WIZARD_BUTTONS);
        }
    }
}
