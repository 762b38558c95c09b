package com.ibm.webnav.stubs;

import com.ibm.webnav.servlet.WnUserManager;
import com.ibm.webnav.ui.WnPreviewUser;
import com.ibm.webnav.ui.WnUser;

import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * User Manager for doing session management
 * 
 */
public class WnTestUserManager implements WnUserManager
{
    private static String getCopyright()
    {
        return "(C)Copyright IBM Corp. 2000, 2001";
    }
    /**
     * Registered users, keyed by their generated name. It is null until init(), so every other
     * method needs init() first.
     */
    Hashtable hashUsers = null;
    // Preview DataGroup Name
    public static final String DEFAULT_PREVIEW_DGNAME = "PreviewDG";

    /**
     * Verify the user
     * @param user a stub which reflects the user to be verified
     * @return true if the ID matches the user's name and the user is known
     */
    public boolean verifyUser(WnUser user, String userID)
    {
        // True only when userID equals the user's name, suffix included, and that name is
        // registered. A null userID gives false.
        String name = user.getName();
        if((null != userID) && (userID.equals(name)))
        {
            // verify that the user exists
            if(hashUsers.get(name) == null)
            {
                return false ;
            }
            else
            {
                // the user is valid 
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Create a user from the servlet parameters and register it.
     * @param parms the name/value pairs from the servlet
     * @return the new user, or null if the user ID or password is missing
     */
    public WnUser createUser(Hashtable parms)
    {
        // Both WnUserID and WnPassword must be present, or no user is created and null is
        // returned.
        String newID = (String)parms.get("WnUserID");

        String loginStr = (String)parms.get("WnPassword");         
        if(null == newID)
        {
            return null;
        }
        if(null == loginStr)
        {
            return null;
        }

        // The default is en_US. WnLocale is split on '_': "fr_ca" gives fr_CA, and "de" gives
        // language de with no country. An empty value keeps the default.
        Locale locale = new Locale("en", "US");
        String localeString = (String)parms.get("WnLocale");

        // Construct a Locale
        if (localeString != null && localeString.length() > 0)
        {
            StringTokenizer st = new StringTokenizer(localeString,"_");
            String language = st.nextToken().toLowerCase();
            String country = st.hasMoreTokens() ? st.nextToken().toUpperCase() : "";
            locale = new Locale(language, country);
        }
        
        String previewMode = null;
        WnUser newUserStub = null;
        // The name gets the current time in milliseconds appended, so "bob" becomes
        // "bob[<millis>]" and repeat logins get separate entries. Two logins in the same
        // millisecond share a key, and the later one replaces the earlier.
        String userID = newID+"["+System.currentTimeMillis()+"]";
        previewMode = (String)parms.get("WnPreview");
        // Any WnPreview value, even an empty one, selects a preview user. Its data group defaults
        // to DEFAULT_PREVIEW_DGNAME, and the interactive mode is set only when given.
        if (previewMode == null)
        {
            newUserStub = new WnTestUser(locale, userID);
            
        }
        else
        {
            newUserStub = new WnPreviewUser(locale, userID);
            String previewDGName = (String)parms.get("WnPreviewDGName");
            if( null != previewDGName )
            {
                   ((WnPreviewUser)newUserStub).setPreviewDataGroupName(previewDGName);
            }
            else
            {
                   
                    ((WnPreviewUser)newUserStub).setPreviewDataGroupName(DEFAULT_PREVIEW_DGNAME);
            }
            if( null != parms.get("WnInteractiveMode") ){
                    ((WnPreviewUser)newUserStub).setPreviewInteractive((String)parms.get("WnInteractiveMode"));
            }
        }
            
        hashUsers.put(userID, newUserStub);    
        System.err.println("\nWnTestUserManager.createUser: User= "+userID+" created for locale= "+locale.getLanguage()+"_"+locale.getCountry()+"\n ");
        return(newUserStub);

    }

    /**
     * Remove the user from the table of known users
     * @param user the user to be removed
     */
    public void destroyUser(WnUser user)
    {
        // An unknown name is only logged.
        String userID = user.getName();
            
        if(hashUsers.get(userID) != null)
        {
            // entry exist then delete
            hashUsers.remove(userID);
            System.err.println("WnTestUserManager.destroyUser: Destoryed user= "+
                userID);
            return;
        }
        System.err.println("\n===WnTestUserManager.destroyUser: Tried to destory an invalid userid:"+userID);
        return;
    }

    public void init()
    {
        // Create the table of users
        hashUsers = new Hashtable(20);
    }

    public void destroy()
    {
        System.err.println("WnTestUserManager: destroy");
        // The table is emptied but kept, so users can be created again without another init().
        hashUsers.clear();
    }
}
