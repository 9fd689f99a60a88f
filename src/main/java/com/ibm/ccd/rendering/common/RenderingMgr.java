package com.ibm.ccd.rendering.common;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

/**
 * Makes the session's stand-alone widgets and keeps them between requests, by kind and name. Each kind
 * of widget is a class registered under the kind's name.
 */
public class RenderingMgr
{
    /** Kind to the widget class. */
    private static final HashMap KINDS = new HashMap();

    /**
     * The built-in kinds are registered when the class loads, so every session finds them before
     * it makes its first widget. register can add more kinds later.
     */
    static
    {
        register(LookupTablePopupWidget.TYPE, LookupTablePopupWidget.class);
        register(CategoryDataEntryWidget.TYPE, CategoryDataEntryWidget.class);
        register(com.ibm.ccd.content.widgets.ItemDataEntryWidget.TYPE, com.ibm.ccd.content.widgets.ItemDataEntryWidget.class);
        register(com.ibm.ccd.content.widgets.WorkflowStepScreen.TYPE, com.ibm.ccd.content.widgets.WorkflowStepScreen.class);
    }

    /** Registers the class (a StandAloneWidget with a no-argument constructor) of a kind of widget. */
    public static synchronized void register(String type, Class widgetClass)
    {
        // A second registration under the same kind replaces the first.
        KINDS.put(type, widgetClass);
    }

    private final AustinContext ctx;
    /** "kind name" to widget. */
    private final HashMap widgets = new HashMap();

    public RenderingMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** A new widget of the kind under the name (replacing one kept under it); null for an unknown kind. */
    public IStandAloneWidget getNewStandAloneWidget(String type, String name, int page) throws AustinException
    {
        Class c;
        // KINDS is shared by every session, so reads take the same class lock that register holds.
        // A HashMap must not be read while it is being written.
        synchronized (RenderingMgr.class)
        {
            c = (Class) KINDS.get(type);
        }
        if (c == null)
        {
            return null;
        }
        StandAloneWidget w;
        try
        {
            // The class needs a no-argument constructor and must extend StandAloneWidget. Either
            // failure, including the ClassCastException, becomes an AustinException.
            w = (StandAloneWidget) c.getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new AustinException("cannot make a widget of the kind " + type + ": " + e);
        }
        // init runs before the widget is kept, so a widget that getExistingStandAloneWidget
        // returns always has its kind and name.
        w.init(ctx, type, name, page);
        synchronized (widgets)
        {
            widgets.put(type + " " + name, w);
        }
        return w;
    }

    /** The widget kept under the kind and name; null when there is none. */
    public IStandAloneWidget getExistingStandAloneWidget(String type, String name, int page)
    {
        synchronized (widgets)
        {
            return (IStandAloneWidget) widgets.get(type + " " + name);
        }
    }

    /** Forgets the widget. */
    public void freeStandAloneWidget(IStandAloneWidget widget)
    {
        synchronized (widgets)
        {
            // The key comes from the widget's own kind and name, so this removes whatever is kept
            // under them now, even a widget that replaced this one.
            widgets.remove(widget.getType() + " " + widget.getName());
        }
    }
}
