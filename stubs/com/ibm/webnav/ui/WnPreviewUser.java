/* Stand-in for the missing framework (com.ibm.webnav.ui): just what this project calls. */
package com.ibm.webnav.ui;

import java.util.Locale;

/**
 * A user who previews panels: the data group to preview and the interactive mode.
 */
public class WnPreviewUser extends WnUser
{
    private String previewDataGroupName;
    private String previewInteractive;

    public WnPreviewUser(Locale locale, String name)
    {
        super(locale, name);
    }

    public String getPreviewDataGroupName()
    {
        return previewDataGroupName;
    }

    public void setPreviewDataGroupName(String previewDataGroupName)
    {
        this.previewDataGroupName = previewDataGroupName;
    }

    public void setPreviewInteractive(String previewInteractive)
    {
        this.previewInteractive = previewInteractive;
    }
}
