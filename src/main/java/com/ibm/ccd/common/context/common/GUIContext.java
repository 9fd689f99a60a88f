package com.ibm.ccd.common.context.common;

import com.ibm.ccd.common.menu.ColorScheme;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * The screen state of a session. This holds only the colour scheme lookup; the full class merges
 * it with the rest.
 */
public class GUIContext
{
    // resources, pages and menus
    public IColorScheme getColorScheme(String name) { return ColorScheme.getColorScheme(name); }
}
