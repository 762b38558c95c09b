/* Stand-in for the missing framework (com.ibm.webnav.ui): just what this project calls. */
package com.ibm.webnav.ui;

import com.ibm.aui.RendererFactory;
import com.ibm.aui.UserContext;

import java.util.Locale;

/**
 * A signed-on user: a name, a Locale, and a RendererFactory of the user's own that keeps the
 * user's panels on show.
 */
public class WnUser implements UserContext
{
    private final Locale locale;
    private final String name;
    private final RendererFactory rendererFactory = new RendererFactory();

    public WnUser()
    {
        this(Locale.getDefault(), null);
    }

    public WnUser(Locale locale, String name)
    {
        this.locale = locale;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Locale getLocale()
    {
        return locale;
    }

    public RendererFactory getRendererFactory()
    {
        return rendererFactory;
    }

    /**
     * @return the class name of the ApplicationAdapter that the host starts for this user,
     * or null for none
     */
    public String getDriver()
    {
        return null;
    }
}
