package com.ibm.ccd.common.web.webobjects;

/**
 * Script that a control runs on one of its events (see InputCtrl's event numbers). Either given
 * as text or computed by overriding getJavaScript().
 */
public class JSEventHandler
{
    private final String script;

    public JSEventHandler()
    {
        this("");
    }

    public JSEventHandler(String script)
    {
        // Null becomes "", so joined handler scripts never contain the text null.
        this.script = (script == null) ? "" : script;
    }

    /** The script the event runs. */
    public String getJavaScript()
    {
        return script;
    }
}
