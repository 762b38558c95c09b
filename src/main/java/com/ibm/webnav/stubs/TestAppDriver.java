package com.ibm.webnav.stubs;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererActionListener;
import com.ibm.aui.RendererChangeListener;
import com.ibm.aui.RendererContainer;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.RendererDataListener;
import com.ibm.aui.RendererException;
import com.ibm.aui.RendererFactory;
import com.ibm.aui.RendererSelectionEvent;
import com.ibm.aui.UserContext;
import com.ibm.aui.shared.CmActionElement;
import com.ibm.aui.shared.CmAliasableDataElement;
import com.ibm.aui.shared.CmDataDefinition;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmGroupElement;
import com.ibm.aui.shared.CmParseException;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.aui.shared.CmValueContainer;
import com.ibm.ui.application.ApplicationAdapter;
import com.ibm.webnav.ui.WnDebug;
import com.ibm.webnav.ui.WnDefines;

import java.util.Vector;

/**
 * Application Driver to load and display a renderer for demo purposes
 * 
 */
public class TestAppDriver
    implements ApplicationAdapter, RendererDataListener, RendererActionListener, RendererChangeListener, WnDefines
{
    private static String getCopyright()
    {
        return "(C)Copyright IBM Corp. 2000, 2001";
    }

    protected static int frameCounter = 1;
    protected static int origin = 0;

    protected static final String RULES = 
        "xml/rules.properties";

    protected static final String DEMO_PANEL_CHOOSER =
        "samples/PanelChooser";

    protected static final String TEST_PANEL_CHOOSER =
        "test/PanelChooser";

    protected static final String PANEL_CHOOSER_DG = "PanelChooser";

    /**
     * auimlFile and dgName name the AUIML file and data group that the next init() loads. Both
     * start on the demo panel chooser.
     */
    protected String auimlFile = DEMO_PANEL_CHOOSER;
    protected String dgName = PANEL_CHOOSER_DG;
    /**
     * Path of the chooser now in use. Whenever auimlFile equals it, the chooser is taken to be the
     * panel on show, and handlePanelChooserAction picks its branch on this.
     */
    protected String panelChooserAuiml = DEMO_PANEL_CHOOSER;

    protected UserContext user = null;
    protected RendererContainer rendererContainer = null;
    protected RendererFactory rendererFactory = null;
    protected Renderer currentRenderer = null;
    /**
     * Kept so the chooser can be shown again after another panel is left or fails to load.
     */
    protected Renderer panelChooserRenderer = null;

    /**
     * These flags record the AddRDL/RemRDL, AddRAL/RemRAL and AddRCL/RemRCL toggles. init() reads
     * them, so each newly created renderer gets the same listeners as the last.
     */
    protected boolean listenForDataEvents = true;
    protected boolean listenForActionEvents = true;
    protected boolean listenForChangeEvents = true;

    /**
     * asynchronous event which is fired when new data is
     * requested. If the value of this Data Element can only
     * be populated asynchronously, then it should be set
     * during this Event.
     * @param event the RendererDataEvent
     */
    public void valueNeeded(RendererDataEvent event) throws DataException
    {
        // Display the element name for which a value is needed in the
        // Application Message Window
        CmDataElement dataElement = (CmDataElement)event.getDataElement();
        // A null data element is only logged, with an empty name.
        String name = "";
        if (dataElement != null)
        {
            name = dataElement.getName();
        }
        WnDebug.wnLog(
            2, 
            user, 
            "TestAppDriver.valueNeeded received for "+name);
    }

    /**
     * asynchronous event that is fired when data changes
     * @param event the RendererDataEvent
     */
    public void valueChanged(RendererDataEvent event) throws DataException
    {
        // Display the element name for which a value change occurred in the
        // Application Message Window
        CmDataElement dataElement = (CmDataElement)event.getDataElement();
        // A null element is logged as an error and ignored, and no exception reaches the renderer.
        String name ;
        if (dataElement != null)
        {
            name = dataElement.getName();
        }
        else
        {
            WnDebug.wnLog(
                4, 
                user, 
                "TestAppDriver.valueChanged received for "+
                   "null Data Element!!!!");
            return;
        }

        // If the Data Element is a Data Node or a Data Group,
        // the Value Container cast won't be valid.
        if (dataElement.isOfType(21))
        {
            WnDebug.wnLog(
                2, 
                user, 
                "TestAppDriver.valueChanged received for node "+name);
        }
        else if (dataElement instanceof CmValueContainer)
        {
            WnDebug.wnLog(
                    2, 
                    user, 
                    "TestAppDriver.valueChanged received for element "+name);
        }
        else
        {
            // Any element that is neither type 21 nor a value container is rejected, and the
            // DataException goes back to the renderer that fired the event.
            throw new DataException("ERROR: " +
                "Data Element is not a Value Container or Node!");
                
        }
    }

    /**
     * asynchronous event that is fired when user
     * triggers an action.
     * @param event the RendererActionEvent
     */
    public void actionPerformed(RendererActionEvent event)
    {
        // Display the action name in the Application Message Window
        WnDebug.wnLog(
            2, 
            user,
            "TestAppDriver received actionPerformed for data-group "+
            ((CmDataElement)event.getDataDefinition().getRootElement()).getName()+
            " actionType = "+event.getActionType()+" currentDataElement = "+
            event.getCurrentDataElement());

        System.err.println("TestAppDriver received actionPerformed for data-group "+
            ((CmDataElement)event.getDataDefinition().getRootElement()).getName()+
            " actionType = "+event.getActionType()+" currentDataElement = "+
            event.getCurrentDataElement());
        // Events whose own data element is of type 15 are only printed and go no further.
        if( null != event.getDataElement() && ((CmDataElement)event.getDataElement()).isOfType(15))
        {
            System.err.println("Received an actionPerformed event for the following group " + ((CmDataElement)event.getDataElement()).getName());
            return;
        }
        CmActionElement actionElement;
        CmDataElement currentDataElement = null;
        CmDataElement selectedWizPage;
        CmDataElement parentElement; 
        // Action branch: taken when the event's own data element is present and not of type 14.
        // That element must be a CmActionElement, since it is cast to one below.
        if(((currentDataElement = (CmDataElement)event.getDataElement()) != null) && (null == currentDataElement || !currentDataElement.isOfType(14)))
        { 
            // get the action type and see if we have and AUIActionElement...
            actionElement = (CmActionElement)event.getDataElement();
            
            
            int actiontype = actionElement.getActionType();
            String actionName = ((CmAliasableDataElement)actionElement).getName();
            
            Renderer renderer =
                 event.getRenderer();
            // Types 0, 1 and 2, and ModeSelected, return without redisplaying this renderer. The
            // other type 3 actions and any other type end by invoking the renderer again.
            switch (actiontype )
            {
                case 0:
                case 1:
                    handlePanelChooserAction(event);
                    return;

                // Only actions whose name starts with "Launch" start a task, and the binding is
                // taken as the class name. Other type 2 actions do nothing.
                case 2:
                    if (actionName.startsWith("Launch"))
                    {
                        launchTask(event.getBinding());
                    }
                    return;

                // ModeSelected disposes this renderer, so it must return before the redisplay
                // below. The listener toggles change only this renderer and the flags, then fall
                // through to the redisplay.
                case 3:
                    if( actionName.equals("ModeSelected") )
                    {
                        handleModeSelection(event);
                        return;
                    }
                    if( actionName.equals("AddRDL") )
                    {
                        renderer.addRendererDataListener(this);
                        listenForDataEvents = true;
                    }
                    else if( actionName.equals("RemRDL") )
                    {
                        renderer.removeRendererDataListener(this);
                        listenForDataEvents = false;
                    }
                    else if( actionName.equals("AddRAL") )
                    {
                        renderer.addRendererActionListener(this);
                        listenForActionEvents = true;
                    }
                    else if( actionName.equals("RemRAL") )
                    {
                        renderer.removeRendererActionListener(this);
                        listenForActionEvents = false;
                    }
                    else if( actionName.equals("AddRCL") )
                    {
                        renderer.addRendererChangeListener(this);
                        listenForChangeEvents = true;
                    }
                    else if( actionName.equals("RemRCL") )
                    {
                        renderer.removeRendererChangeListener(this);
                        listenForChangeEvents = false;
                    }
                    break;
            }

            // Redisplay the renderer that fired the action
            try
            {
                // A failed redisplay is only logged.
                renderer.invoke();
            }
            catch (RendererException e)
            {
                WnDebug.wnLog(
                    8, 
                    user,
                    "TestAppDriver.actionPerformed:  Could not reactivate panel "
                    +renderer);
            }
        }
        else if(((currentDataElement = (CmDataElement)event.getCurrentDataElement()) != null) && currentDataElement.isOfType(15)) 
        {
            // wizard processes - no xml action tag and a currentDataElement
            String wizStyleAction = event.getActionType();
            // Wizard branch: the event has no usable action element but has a current element of
            // type 15. A null action type is logged and ignored.
            if (wizStyleAction != null)
            { // it must be a wizard action
                // CANCEL and COMPLETE leave the wizard through handlePanelChooserAction. When the
                // wizard is not itself the chooser, that goes back to the chooser and disposes the
                // wizard's renderer.
                if ( wizStyleAction.equals("CANCEL")||
                     wizStyleAction.equals("COMPLETE")
                   ) 
                {   
                    handlePanelChooserAction(event);
                }
                else                    
                {
                    parentElement = (CmDataElement)currentDataElement.getParentElement();
                    // PREVIOUS and NEXT are handled only when the current page's parent is of type
                    // 14. Otherwise they are logged as a null action. Under such a parent, any
                    // other action type has no effect.
                    if (parentElement != null && parentElement.isOfType(14))
                    {
                        Vector pageList = parentElement.getLogicalChildren();
                        
                        int numberOfChildren = pageList.size();
                        
                        // Include only enabled-in and shown panels in the PREVIOUS/NEXT
                        // logic
                        Vector pageListChanged = new Vector(numberOfChildren);
                        // Only enabled, shown children of type 15 count as pages, so hidden or
                        // disabled pages are skipped. For children A, B (hidden) and C, NEXT from
                        // A selects C.
                        for (int i=0; i<numberOfChildren; i++)
                        {
                            CmDataElement element = 
                                (CmDataElement)pageList.elementAt(i);
                                
                            if (element.isOfType(15) &&
                                ((CmGroupElement)element).isEnabled() &&
                                ((CmGroupElement)element).isShown())
                            {
                                pageListChanged.addElement(element);    
                            }
                        }
                            
                        if (wizStyleAction.equals("PREVIOUS"))
                        {
                            Renderer renderer = event.getRenderer();

                            try
                            {
                                // Page selection is changed only between
                                // requestDataDefinitionUpdate and releaseDataDefinitionUpdate. The
                                // old page is deselected before the new one is selected.
                                renderer.requestDataDefinitionUpdate();
         
                                CmDataDefinition dataDefinition =
                                    (CmDataDefinition)renderer.getDataDefinition();
                                
                                //set the current page to not selected. 
                                dataDefinition.setSelected(currentDataElement, false);
 
                                // Get the index of the currently selected Wizard page
                                int index = pageListChanged.indexOf(currentDataElement);

                                // Set the currently selected page to the previous page
                                if (index > 0)
                                {
                                    // At index 0, or at -1 when the current page was filtered out,
                                    // the current page is selected again.
                                    selectedWizPage = (CmDataElement)pageListChanged.elementAt(index-1);
                                }
                                else
                                {
                                    selectedWizPage = currentDataElement;
                                    WnDebug.wnLog(
                                        2, 
                                        user,
                                        "TestAppDriver.actionPerformed:"+
                                        " Wizard Previous request received when"+
                                        " we're already on the first page!");
                                }
     
                                // Indicate which page is selected
                                dataDefinition.setSelected(selectedWizPage, true);
                                
                                // Commit the Data Definition update
                                renderer.releaseDataDefinitionUpdate();
                            }
                            catch (Exception e)
                            {
                                WnDebug.wnLog(
                                    8,
                                    user,
                                    "TestAppDriver.actionPerformed:"+
                                    " error processing Wizard",e);
                            }
                        }
                        else if (wizStyleAction.equals("NEXT"))
                        {
                            Renderer renderer = event.getRenderer();

                            try
                            {
                                renderer.requestDataDefinitionUpdate();  

                                CmDataDefinition dataDefinition =
                                    (CmDataDefinition)renderer.getDataDefinition();
                                
                                if (currentDataElement == null)
                                {
                                    // Since the wizard starts from the first page,
                                    // Choose the first page as the currently
                                    // selected page
                                    selectedWizPage =
                                        (CmDataElement)pageListChanged.firstElement();
                                    
                                    WnDebug.wnLog(
                                        2, 
                                        user,
                                        "TestAppDriver.actionPerformed:"+
                                        "  Could not find selected Wizard page");
                                }
                                else
                                {
                                    //set the current page to not selected.
                                    dataDefinition.setSelected(currentDataElement, false); 
    
                                    // Get the index of the currently selected Wizard page
                                    int index = pageListChanged.indexOf(currentDataElement);
                                    
                                    // Set the currently selected page to the next page
                                    if (index < pageListChanged.size()-1)
                                    {
                                        // If the current page is not in the filtered list, indexOf
                                        // gives -1 and this selects the first shown page. With no
                                        // shown pages, size()-1 is -1 and this branch is skipped.
                                        selectedWizPage =
                                            (CmDataElement)pageListChanged.elementAt(index+1);
                                    }
                                    else

                                    {
                                        // On the last page the current page is selected again.
                                        selectedWizPage = currentDataElement;
                                        WnDebug.wnLog(
                                            2, 
                                            user,
                                            "TestAppDriver.actionPerformed:"+
                                            " Wizard Next request received when"+
                                            " we're already on the last page!");
                                    }
                                }
     
                                // Indicate which page is selected
                                dataDefinition.setSelected(selectedWizPage, true);

                                // Commit the Data Definition update
                                renderer.releaseDataDefinitionUpdate();
                            }
                            catch (Exception e)
                            {
                                WnDebug.wnLog(
                                    8,
                                    user,
                                    "TestAppDriver.actionPerformed:"+
                                    " error processing Wizard",e);
                            }
                        }
                    }
                    else
                    {
                        WnDebug.wnLog(
                            4,
                            user,
                            "TestAppDriver.actionPerformed: Action is null!!!");
                    }
                }
            }    
            else
            {
                // no action
                WnDebug.wnLog(
                    4,
                    user,
                    "TestAppDriver.actionPerformed: Action is null!!!");
            }        
        }
        else
        {
            // no data element for this action
            WnDebug.wnLog(
                4,
                user,
                "TestAppDriver.actionPerformed: Action is null!!!");
        }
    }
    
    /**
     * Switches between the demo and test chooser. The demo chooser is the default. The test one is
     * used only when the "Test" element exists and is selected, and an error while reading it
     * keeps the demo choice.
     */
    protected void handleModeSelection(RendererActionEvent event)
    {
        Renderer renderer = event.getRenderer();

        auimlFile = DEMO_PANEL_CHOOSER;
        dgName = PANEL_CHOOSER_DG;
 
        try
        {
        	CmDataDefinition dataDefinition =
        		(CmDataDefinition)event.getDataDefinition();
        	CmDataItemElement selected =
        		(CmStringElement)dataDefinition.getElement("Test");
         	if (selected != null && selected.isSelected())
                auimlFile   = TEST_PANEL_CHOOSER;
        }
        catch(Exception e)
        {
            WnDebug.wnLog(
                8, 
                user,
                "TestAppDriver.handleModeSelection: Error getting data definition" ,e);
        }

        // panelChooserAuiml is set before init(), so handlePanelChooserAction recognises the new
        // renderer as the chooser.
        panelChooserAuiml = auimlFile;
        // currentRenderer is cleared when it is the renderer about to be disposed.
        if (renderer.equals(currentRenderer))
        {
            currentRenderer = null;
        }
        
        renderer.dispose();
        init();
        // The renderer made by init() becomes the chooser to return to.
        panelChooserRenderer = currentRenderer;
    }
 
    /**
     * Get the selected AUIML file from the PanelChooser and load it.
     */
    protected void handlePanelChooserAction(RendererActionEvent event)
    {
        // Two modes, chosen by whether auimlFile equals panelChooserAuiml. From the chooser it
        // loads the selected panel. From any other panel it returns to the chooser and disposes
        // that panel's renderer.
        Renderer renderer = event.getRenderer();

        System.err.println("TestAppDriver.handlePanelChooserAction for event "+event);

        if (auimlFile.equals(panelChooserAuiml))
        {
            // If the PanelChooser is active, get the selected AUIML file
            System.err.println("TestAppDriver.handlePanelChooserAction, panelChooser is showing");
            // Keep the chooser on show, so that a panel that can't be loaded, or is left, returns to it
            panelChooserRenderer = renderer;
            try
            {
                // Get the selected choice from the PanelChooser.
                CmDataDefinition dataDefinition =
                    (CmDataDefinition)event.getDataDefinition();
                    
                WnDebug.wnLog(
                    2, 
                    user,
                    "TestAppDriver.handlePanelChooserAction:"+
                    "  Getting Auiml choice: "+
                    dataDefinition.getElement("Auiml"));
                    
                System.err.println(
                    "TestAppDriver.handlePanelChooserAction: "+
                    " Getting Auiml choice: "+
                        dataDefinition.getElement("Auiml"));
                        
                // The lookup takes two steps. The value of the "Auiml" element is the name of
                // another element, and that element's value is the AUIML path, optionally followed
                // by '#' and a data group name.
                Object obj = dataDefinition.getElement("Auiml");
                        
                // With no choice found, auimlFile and dgName keep their values and init() below
                // loads them again.
                if (obj == null) {
                    WnDebug.wnLog(
                       8, 
                       user,
                       "TestAppDriver.handlePanelChooserAction:  Could not find AUIML Choice!");
                    System.err.println("TestAppDriver.handlePanelChooserAction:  Could not find AUIML Choice!");
                }
                else {
                        
                    System.err.println("Trying to load " + obj);
                        
                    String name = dataDefinition.getValue((DataElement)obj);
                        
                    /* Get the Name of the dataGroup and process it 
                     */ 
                    System.err.println("Name = " + name);


                    /* Get the Name of the auiml file and the dataGroup.
                     * Parse it and store it in the global variables.
                     */
                    auimlFile = dataDefinition.getValue(
                            dataDefinition.getElement(name));

                    // For "samples/Foo#FooDG" this gives file "samples/Foo" and data group
                    // "FooDG". If the '#' comes first or last, or there is none, the whole value
                    // stays the file and the element name is used as the data group.
                    int loc = auimlFile.indexOf('#');
                    if (loc > 0 && loc < auimlFile.length() - 1) {
                        dgName    = auimlFile.substring(loc + 1);
                        auimlFile = auimlFile.substring(0,    loc);
                    }
                    else {
                        dgName    = name;
                    }
                }
            }
            catch(Exception e)
            {
                WnDebug.wnLog(
                   8, 
                   user,
                   "TestAppDriver.handlePanelChooserAction: Error getting data definition" ,
                   e);
                System.err.println("TestAppDriver.handlePanelChooserAction: Error getting data definition");
                e.printStackTrace();
            }

            System.err.println("TestAppDriver.handlePanelChooserAction, about to init with auimlFile "+
                auimlFile);
            // If the lookup threw before auimlFile was reassigned, this loads the chooser file
            // again.
            init();
        }
        else
        {
            // If the currently active renderer is not the PanelChooser, switch
            // to it and also keep track of the previous renderer
            auimlFile = panelChooserAuiml;
            dgName    = PANEL_CHOOSER_DG;
 
            // The chooser renderer is created here the first time one is needed.
            if (panelChooserRenderer == null)
            {
                init();
                panelChooserRenderer = currentRenderer;
            }
            // currentRenderer is set before the invoke, so it names the chooser even when invoking
            // it fails.
            currentRenderer = panelChooserRenderer;
            try
            {
                System.err.println("TestAppDriver.handlePanelChooserAction, about to invoke panelChooserRenderer");
               
                panelChooserRenderer.invoke();
                System.err.println("TestAppDriver.handlePanelChooserAction, done invoking panelChooserRenderer");
            }
            catch (RendererException e)
            {
                WnDebug.wnLog(
                    8, 
                    user,
                    "TestAppDriver.handlePanelChooserAction: "+
                    "Error invoking panelChooser renderer",
                    e);
                e.printStackTrace();
                // If the chooser cannot be shown, the old panel is invoked again, but it is still
                // disposed below.
                try
                {
                    renderer.invoke();
                }
                catch (RendererException e1)
                {
                    WnDebug.wnLog(
                        8, 
                        user,
                        "TestAppDriver.handlePanelChooserAction:  "+
                        "Could not redisplay old renderer either!!!",
                        e1);
                    e1.printStackTrace();
                }
            }
            System.err.println("TestAppDriver.handlePanelChooserAction, about to dispose renderer "+
                renderer);
            // In this branch the renderer that fired the event is disposed in every case.
            renderer.dispose();
            System.err.println("TestAppDriver.handlePanelChooserAction, done disposing renderer");
        }
    }

    /**
     * Launch a task from within the Web Navigator application.
     * @param taskName name of the task to be launched. 
     * The task name is really just the fully qualified name 
     * of the class that will run the task.
     */
    protected void launchTask(String taskName)
    {
        // Turns a binding into a class name: "tasks/MyTask.class" becomes "tasks.MyTask", and
        // backslashes are treated like slashes. taskName must not be null.
        Class taskClass = null;
        Object task = null;
        
        // Drop the trailing ".class" if there is one
        if (taskName.endsWith(".class"))
        {
            // lastIndexOf makes only the final ".class" go.
            taskName = 
                taskName.substring(0,taskName.lastIndexOf(".class"));
        }
        
        // Replace file separators with periods so we get a fully
        // qualified class name and can load the appropriate class
        String taskClassName = 
            taskName.replace('/','.').replace('\\','.');
            
        try
        {
            taskClass = Class.forName(taskClassName);
        }
        catch (ClassNotFoundException e)
        {
            WnDebug.wnLog(
                    8,
                    user,
                    "TestAppDriver.launchTask: "+taskClassName+" not found", 
                    e);
            return;
        }
        
        try
        {
            // The class needs a public no-argument constructor. Any failure to create it is logged
            // and ends the launch.
            task = taskClass.newInstance();
        }
        catch (Exception e)
        {
            WnDebug.wnLog(
                    8,
                    user,
                    "TestAppDriver.launchTask: "+taskClassName+" could not be instantiated", 
                    e);
            e.printStackTrace();
            return;
        }
            
        // Only ApplicationAdapter instances get the current user and are initialised. Any other
        // object is created and then dropped.
        if (task instanceof ApplicationAdapter)
        {
            ApplicationAdapter task_adapter = 
                (ApplicationAdapter)task;
                
            // Set the same user for the Task as the user who is
            // currently running
            task_adapter.setUserContext(user);
                
            task_adapter.init();
        }
    }

    /**
     * asynchronous event that is fired when data is
     * completely filled. This occurs by requesting
     * the data in a data group in its entirety.
     * @param event the RendererDataEvent
     */
    public void dataCompleted(RendererDataEvent event)
    {
        // Display the data-group and element name in the Application Message Window
        String name = null;
        CmDataElement dataElement = (CmDataElement)event.getDataElement();
        if (dataElement != null)
        {
            name = dataElement.getName();
        }
        WnDebug.wnLog(
            2,
            user,
            "TestAppDriver received dataCompleted for data-group "+
            ((CmDataElement)event.getDataDefinition().getRootElement()).getName()+
            ", element "+name);
    }

    /**
     * asynchronous event that is fired when there is
     * a selection change. This event is only fired
     * when the selection change occurs in the GUI. Selection
     * changes that occur by PDL do not cause events to
     * be fired.
     * @param event the RendererSelectionEvent
     */
    public void selectionChanged(RendererSelectionEvent event)
    {
        // Display the data-group and element name in the Application Message Window

        String name = null;
        CmDataElement dataElement = (CmDataElement)event.getDataElement();
        if (dataElement != null)
        {
            name = dataElement.getName();
        }
        WnDebug.wnLog(
            2,
            user,
            "TestAppDriver received selectionChanged for data-group "+
            ((CmDataElement)event.getDataDefinition().getRootElement()).getName()+
            ", element "+name);
    }

    /**
     * set the user context for this Application. The
     * UserContext provides a user context such as Locale
     * to the Application. This will also create a renderer
     * factory <code>RendererFactory</code> and a renderer
     * container <code>RendererContainer</code>.
     * @param user The current user context for this Application
     */
    public void setUserContext(UserContext user)
    {
        // Must run before init(), which uses user, rendererFactory and rendererContainer. A null
        // user throws NullPointerException here.
        this.user = user;
        rendererFactory = this.user.getRendererFactory();
        rendererContainer = rendererFactory.createRendererContainer();
    }

    /**
     * Get the user context for this Application
     * @return The current user context of this Application
     */
    public UserContext getUserContext()
    {
        return user;
    }

    /**
     * Initialize the application
     */
    public void init()
    {
        // Create/Load the renderer(s)
        init(rendererContainer);
    }

    /**
     * Destory all resources associated with the renderer
     * also set the user to null.
     */
    public void destroy()
    {
        // Only drops references, and no renderer is disposed here. setUserContext is needed again
        // before init().
        user = null;
        rendererFactory = null;
        rendererContainer = null;
        currentRenderer = null;
        panelChooserRenderer = null;
        auimlFile = null;
        dgName = null;
        panelChooserAuiml = null;
    }

    /**
     * Creates and shows a renderer for auimlFile and dgName, and it replaces currentRenderer. The
     * previous current renderer is neither disposed nor invoked here.
     */
    public void init(RendererContainer container)
    {
        WnDebug.wnLog(
            2, 
            user,
            "TestAppDriver.init: Loading "+
            auimlFile+" and "+dgName+" for user "+user);
        
        System.err.println("TestAppDriver.init: Loading "+
            auimlFile+" and "+dgName+" for user "+user);
            
        try
        {

            currentRenderer = 
                rendererFactory.createRenderer(
                    auimlFile, 
                    dgName, 
                    user.getLocale(),
                    container,
                    null);
                
            if (listenForDataEvents)
            {
                currentRenderer.addRendererDataListener(this);
            }
            if (listenForActionEvents)
            {
                currentRenderer.addRendererActionListener(this);
            }
            if (listenForChangeEvents)
            {
                currentRenderer.addRendererChangeListener(this);
            }
            currentRenderer.invoke();
        }
        catch (Exception e)
        {
            WnDebug.wnLog(
                8, 
                user,
                "TestAppDriver.init:"+
                " Error creating or invoking renderer for "+
                auimlFile ,
                e);
            System.err.println("Error creating or invoking renderer for "+
                auimlFile);
            // Parse errors carry their own details, and these are reported before the stack trace.
            if( e instanceof CmParseException ){
                                ((CmParseException)e).reportErrors();
            }
            e.printStackTrace();

            // On failure auimlFile is reset to the chooser path, so the next action is handled as
            // coming from the chooser. With no chooser renderer yet, nothing is shown and
            // auimlFile keeps the failed path.
            if (panelChooserRenderer != null)
            {
                try
                {
                    auimlFile = panelChooserAuiml;
                    panelChooserRenderer.invoke();
                }
                catch (RendererException e1)
                {
                    WnDebug.wnLog(
                        8, 
                        user,
                        "TestAppDriver.init: "+
                        " Can't redisplay panelChooser either!!!",
                        e1);
                }
            }
        }
    }

}
