/* Stand-in for the missing framework (com.ibm.aui): just what this project calls. */
package com.ibm.aui;

public interface RendererActionListener
{
    void actionPerformed(RendererActionEvent event);
}
