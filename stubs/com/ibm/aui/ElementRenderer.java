/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

/**
 * The element manager of a custom element: it renders the element's HTML and keeps the values
 * that the user posts to the element's fields.
 */
public interface ElementRenderer
{
    Object render(String elementName, Renderer renderer) throws RendererException;

    void loadValue(String elementName) throws RendererException;

    void storeValue(String elementName) throws RendererException;
}
