package com.ibm.ccd.common.menu.interfaces;

import com.ibm.ccd.common.context.AustinContext;

/** The look of one area of the program: the art its screens use. */
public interface IColorScheme
{
    /** The img tag placed between the parts of a breadcrumb. */
    String getSeparatorImgTag(AustinContext ctx);

    /** The background image of a module header. */
    String getHeaderImgSrc(AustinContext ctx);
}
