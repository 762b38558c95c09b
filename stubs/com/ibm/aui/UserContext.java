/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

import java.util.Locale;

/**
 * What an application knows of the user it serves.
 */
public interface UserContext
{
    Locale getLocale();

    RendererFactory getRendererFactory();
}
