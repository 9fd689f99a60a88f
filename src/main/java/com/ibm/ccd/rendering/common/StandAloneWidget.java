package com.ibm.ccd.rendering.common;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.rendering.interfaces.IRenderer;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;
import com.ibm.ccd.rendering.interfaces.IWidget;

/**
 * What every stand-alone widget has: its kind, name, page, renderer and properties. A kind of widget
 * extends it and is registered with RenderingMgr.
 */
public abstract class StandAloneWidget implements IStandAloneWidget, IWidget, IRenderer
{
    protected AustinContext ctx;
    private String type;
    private String name;
    protected int page;
    private boolean debug;
    /**
     * Each widget has its own properties. A name that was never set reads as null.
     */
    private final HashMap properties = new HashMap();

    /** Called once by RenderingMgr after the widget is made. */
    void init(AustinContext ctx, String type, String name, int page)
    {
        // RenderingMgr calls this right after the no-argument constructor. Until then ctx, type
        // and name are null and page is 0.
        this.ctx = ctx;
        this.type = type;
        this.name = name;
        this.page = page;
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The widget is its own renderer and top widget, so debug and properties set through any of
     * these views are the same state.
     */
    public IRenderer getRenderer()
    {
        return this;
    }

    public IWidget getTopWidget()
    {
        return this;
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    public boolean isDebug()
    {
        return debug;
    }

    public Object getProperty(String propertyName)
    {
        return properties.get(propertyName);
    }

    public void setProperty(String propertyName, Object value)
    {
        properties.put(propertyName, value);
    }
}
