/* Stand-in for the missing framework (com.ibm.ui.framework): just what this project calls. */
package com.ibm.ui.framework;

import com.ibm.aui.Renderer;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererActionListener;
import com.ibm.aui.RendererException;
import com.ibm.aui.UserContext;
import com.ibm.aui.shared.CmActionElement;
import com.ibm.aui.shared.CmParseException;

import java.util.Properties;
import java.util.Vector;

/**
 * Runs a task: shows its panel to the user and hands the panel's actions to the task.
 */
public class UserTaskManager implements RendererActionListener
{
    private final String panelFile;
    private final Properties elementManagers;
    private final String dataGroup;
    private final DataBean[] dataBeans;
    private final UserContext user;
    private final Vector listeners = new Vector();
    private Renderer renderer;

    /**
     * @param elementManagers for each custom tag TAG, its element manager under TAG.ELEMENTMANAGER
     * @param unused not used by this stand-in
     */
    public UserTaskManager(String panelFile, Properties elementManagers, String dataGroup,
        DataBean[] dataBeans, Object unused, UserContext user)
    {
        this.panelFile = panelFile;
        this.elementManagers = elementManagers;
        this.dataGroup = dataGroup;
        this.dataBeans = dataBeans;
        this.user = user;
    }

    public void addTaskActionListener(TaskActionListener listener)
    {
        listeners.addElement(listener);
    }

    public void invoke() throws TaskManagerException
    {
        try
        {
            renderer = user.getRendererFactory().createRenderer(
                panelFile, dataGroup, user.getLocale(), null, elementManagers);
            renderer.addRendererActionListener(this);
            renderer.invoke();
        }
        catch (CmParseException | RendererException e)
        {
            throw new TaskManagerException("UserTaskManager: could not show " + panelFile + ": " + e.getMessage());
        }
    }

    /**
     * Hands the action to the task's listeners; then OK (action type 0) ends the task with its
     * data beans saved, Cancel (type 1) ends it unsaved, and any other action shows the panel
     * again.
     */
    public void actionPerformed(RendererActionEvent event)
    {
        CmActionElement action = (CmActionElement)event.getDataElement();
        for (Object listener : listeners.toArray())
        {
            ((TaskActionListener)listener).actionPerformed(new TaskActionEvent(action.getName(), event.getActionType()));
        }
        int actionType = action.getActionType();
        if (actionType == 0)
        {
            for (int i = 0; i < dataBeans.length; i++)
            {
                dataBeans[i].verifyChanges();
                dataBeans[i].save();
            }
        }
        if (actionType == 0 || actionType == 1)
        {
            renderer.dispose();
            return;
        }
        try
        {
            renderer.invoke();
        }
        catch (RendererException e)
        {
            System.err.println("UserTaskManager: could not show " + panelFile + " again: " + e.getMessage());
        }
    }
}
