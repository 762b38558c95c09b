/*
 * Calls WnTestUserManager directly after init. The tests check that sign-on needs both an ID and a
 * password, how WnLocale is read, that WnPreview gives a preview user with a data group name, and
 * that verifyUser fails once a user has been destroyed.
 */
package com.ibm.webnav.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.webnav.ui.WnPreviewUser;
import com.ibm.webnav.ui.WnUser;

import java.util.Hashtable;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class WnTestUserManagerTest
{
    private final WnTestUserManager manager = new WnTestUserManager();

    @Before
    public void init()
    {
        manager.init();
    }

    /**
     * Takes keys and values in turn; an odd count of arguments makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private WnUser signOn(String... pairs)
    {
        Hashtable parms = new Hashtable();
        for (int i = 0; i < pairs.length; i += 2)
        {
            parms.put(pairs[i], pairs[i + 1]);
        }
        return manager.createUser(parms);
    }

    @Test
    public void signOnNeedsIdAndPasswordAndReadsTheLocale()
    {
        assertNull(signOn("WnPassword", "secret"));
        assertNull(signOn("WnUserID", "ann"));
        WnUser user = signOn("WnUserID", "ann", "WnPassword", "secret");
        assertTrue(user instanceof WnTestUser);
        assertEquals(Locale.US, user.getLocale());
        // The locale text is read without regard to case: FR_ca gives fr_CA and fr gives the
        // language alone, while an empty WnLocale falls back to Locale.US.
        assertEquals(new Locale("fr", "CA"), signOn("WnUserID", "bob", "WnPassword", "x", "WnLocale", "FR_ca").getLocale());
        assertEquals(new Locale("fr"), signOn("WnUserID", "bob", "WnPassword", "x", "WnLocale", "fr").getLocale());
        assertEquals(Locale.US, signOn("WnUserID", "bob", "WnPassword", "x", "WnLocale", "").getLocale());
        // verifyUser holds only for the name the user reports, which the test expects to differ
        // from the sign-on ID ann.
        assertTrue(manager.verifyUser(user, user.getName()));
        assertFalse(manager.verifyUser(user, "ann"));
        manager.destroyUser(user);
        assertFalse(manager.verifyUser(user, user.getName()));
    }

    @Test
    public void previewUserGetsItsDataGroupAndSignsOff()
    {
        // WnPreview gives a WnPreviewUser whose data group is DEFAULT_PREVIEW_DGNAME unless
        // WnPreviewDGName names another.
        WnPreviewUser user = (WnPreviewUser)signOn("WnUserID", "ann", "WnPassword", "secret", "WnPreview", "1");
        assertEquals(WnTestUserManager.DEFAULT_PREVIEW_DGNAME, user.getPreviewDataGroupName());
        assertEquals("Mine", ((WnPreviewUser)signOn("WnUserID", "bob", "WnPassword", "x", "WnPreview", "1",
            "WnPreviewDGName", "Mine")).getPreviewDataGroupName());
        manager.destroyUser(user);
        assertFalse(manager.verifyUser(user, user.getName()));
    }
}
