package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * The colour scheme of an area, named in the page table's top-menu rows. Its art lives under
 * /images/newlook; the separator keeps its "&gt;" label visible where the picture is missing.
 */
public class ColorScheme implements IColorScheme
{
    private final String name;

    public ColorScheme(String name)
    {
        this.name = name;
    }

    public static IColorScheme getColorScheme(String name)
    {
        // A null name falls back to the "home" scheme.
        return new ColorScheme(name == null ? "home" : name);
    }

    public String getName()
    {
        return name;
    }

    public String getSeparatorImgTag(AustinContext ctx)
    {
        // Every scheme returns this same tag. The alt holds the entity &gt;, which browsers show
        // as ">".
        return "<img src='/images/newlook/prof_separator_arrow.gif' alt='&gt;' border=0 align=absmiddle>";
    }

    public String getHeaderImgSrc(AustinContext ctx)
    {
        // Example: scheme "home" gives /images/newlook/header_home.gif.
        return "/images/newlook/header_" + name + ".gif";
    }
}
