package com.ibm.ccd.content.widgets;

import java.util.HashMap;

/**
 * Remembers, per user, which attribute option panes the user has opened on the data entry pages.
 */
public class ToggleAttributeOptionsWidget
{
    /**
     * Shared by all requests and keyed by Integer user id, so every access locks the map itself.
     */
    private static final HashMap stateByUser = new HashMap();

    /** Forgets what the user opened (when the main screen is loaded anew). */
    public static void clearStateByUserId(int userId)
    {
        synchronized (stateByUser)
        {
            stateByUser.remove(Integer.valueOf(userId));
        }
    }
}
