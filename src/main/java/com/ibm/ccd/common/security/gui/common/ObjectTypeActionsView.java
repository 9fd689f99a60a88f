package com.ibm.ccd.common.security.gui.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.MessageBundle;

/**
 * How the access pages name object actions.
 */
public class ObjectTypeActionsView
{
    /**
     * The name of an action "Type__some_action": the message OBJECTACTION_&lt;action&gt; when the
     * messages have one, else the words after the type ("some action").
     */
    public static String getDisplayNameForObjectAction(String action, AustinContext ctx)
    {
        String key = "OBJECTACTION_" + action;
        // The comparison relies on getText returning the key itself when no message exists.
        String text = MessageBundle.getText(key);
        if (!text.equals(key))
        {
            return text;
        }
        int i = action.indexOf("__");
        // "Security__modify_users" gives "modify users". A name without "__" is shown whole, with
        // its underscores as spaces.
        return ((i < 0) ? action : action.substring(i + 2)).replace('_', ' ');
    }
}
