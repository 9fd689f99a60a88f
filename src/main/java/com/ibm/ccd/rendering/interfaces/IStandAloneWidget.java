package com.ibm.ccd.rendering.interfaces;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.error.AustinException;

/**
 * A screen part that lives in the session between requests (a data entry screen, a lookup table
 * editor): a page plugs it in, and it handles the request's actions on it and draws itself.
 */
public interface IStandAloneWidget
{
    /** The kind of widget (e.g. content/LookupTablePopup). */
    String getType();

    /** The instance's name within its kind. */
    String getName();

    /**
     * Holds the drawing settings such as debug. For a StandAloneWidget it is the widget itself, so
     * setDebug here changes that widget.
     */
    IRenderer getRenderer();

    /** The widget at the top of the widget's tree (the widget itself when it has no parts). */
    IWidget getTopWidget();

    /** Applies the request's action to the widget and writes its HTML. */
    void plug(HttpServletRequest request, Writer out) throws AustinException, IOException;
}
