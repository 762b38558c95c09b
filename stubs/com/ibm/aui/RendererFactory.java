/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

import com.ibm.aui.shared.CmDataDefinition;
import com.ibm.aui.shared.CmParseException;

import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Makes the renderers of one user's panels and keeps the panels that the user has on show:
 * the user's posts go to the newest of them.
 */
public class RendererFactory
{
    /** The panels on show, the newest last. */
    private final Vector panels = new Vector();

    public RendererContainer createRendererContainer()
    {
        return new RendererContainer();
    }

    /**
     * Loads the panel file (samples/PanelChooser or auiml.CustomHtmlDemo stands for the
     * resource samples/PanelChooser.xml or auiml/CustomHtmlDemo.xml) and makes a renderer of
     * its data group.
     * @param locale not used by this stand-in
     * @param container not used by this stand-in
     * @param elementManagers for each custom tag TAG, the ElementRenderer under TAG.ELEMENTMANAGER
     */
    public Renderer createRenderer(String panelFile, String dataGroup, Locale locale,
        RendererContainer container, Properties elementManagers) throws CmParseException
    {
        return new Renderer(this, new CmDataDefinition(panelFile, dataGroup), elementManagers);
    }

    /**
     * @return the panel that the user's posts go to, or null when none is on show
     */
    public Renderer getPanelOnShow()
    {
        return panels.isEmpty() ? null : (Renderer)panels.lastElement();
    }

    void show(Renderer panel)
    {
        panels.removeElement(panel);
        panels.addElement(panel);
    }

    void hide(Renderer panel)
    {
        panels.removeElement(panel);
    }
}
