package com.ibm.ccd.common.context.common;

import java.util.HashMap;

import com.ibm.ccd.common.menu.ColorScheme;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * What a session shows: its look, the page it is on, and the page to forward to once the current
 * one is done (with the parameters to pass).
 */
public class GUIContext
{
    private Look look = new Look(Look.DEFAULT_NAME);
    private int currentSubMenu;
    private String forwardURL;
    private HashMap forwardParams = new HashMap();

    public Look getLook()
    {
        return look;
    }

    /** Switches to the named look; null or an unknown name keeps the default look. */
    public void buildLook(String name)
    {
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
        if (url == null)
        {
            forwardParams = new HashMap();
        }
    }

    public HashMap getJSPForwardParams()
    {
        return forwardParams;
    }

    public void setJSPForwardParam(String name, String value)
    {
        forwardParams.put(name, value);
    }

    public IColorScheme getColorScheme(String name)
    {
        return ColorScheme.getColorScheme(name);
    }
}
