package com.ibm.ccd.common.context.common;

import java.sql.SQLException;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.ColorScheme;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * What a session shows: its look, the page it is on, and the page to forward to once the current
 * one is done (with the parameters to pass).
 */
public class GUIContext
{
    /**
     * The default look until buildLook is called.
     */
    private Look look = new Look(Look.DEFAULT_NAME);
    private int currentSubMenu;
    private String forwardURL;
    /**
     * Parameter name to value. It is replaced rather than cleared, see setJSPForwardURL.
     */
    private HashMap forwardParams = new HashMap();
    private AustinContext ctx;

    /** The GUI of the session whose user's look is kept in the user's settings. */
    public GUIContext(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    public Look getLook()
    {
        return look;
    }

    /**
     * Switches to the named look and stores it as the user's look. Null (at login) takes the look
     * the user stored; an unknown name, or none stored, gives the default look.
     */
    public void buildLook(String name)
    {
        try
        {
            if (name == null)
            {
                // Null when the context has no valid user or nothing is stored; the last line then
                // takes the default look.
                name = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOOK_ENUM.db, "DEFAULT_INSTANCE");
                // the login page's last database call: it hands no connection back itself
                ctx.getDBContext().cleanUp();
            }
            else if (Look.isKnown(name))
            {
                // Only a known name is stored, so a stored look is always one the program has.
                ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.LOOK_ENUM.db, "DEFAULT_INSTANCE", name);
            }
        }
        catch (SQLException e)
        {
            // A failed read or write is only logged; the look is still set below.
            Logger.getLogger("gui.look").error("cannot read or store the user's look", e);
        }
        // An unknown or null name ends as the default look.
        look = new Look(Look.isKnown(name) ? name : Look.DEFAULT_NAME);
    }

    public void setCurrentSubMenu(int subMenu)
    {
        currentSubMenu = subMenu;
    }

    public boolean isJSPForwardSet()
    {
        return forwardURL != null;
    }

    public String getJSPForwardURL()
    {
        return forwardURL;
    }

    /** Sets the page to forward to; null clears it and its parameters. */
    public void setJSPForwardURL(String url)
    {
        forwardURL = url;
        // A null URL clears the parameters too; a URL that is not null keeps those already set.
        if (url == null)
        {
            // A new map instead of clear(), so a map a caller got earlier from getJSPForwardParams
            // is left unchanged.
            forwardParams = new HashMap();
        }
    }

    public HashMap getJSPForwardParams()
    {
        // The live map, not a copy: changes to it change the parameters forwarded.
        return forwardParams;
    }

    public void setJSPForwardParam(String name, String value)
    {
        // A repeated name replaces the earlier value.
        forwardParams.put(name, value);
    }

    public IColorScheme getColorScheme(String name)
    {
        return ColorScheme.getColorScheme(name);
    }
}
