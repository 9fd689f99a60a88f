package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * The selection a session works on (the item lists show its items). Until one is set it is the
 * whole of the session's catalog (the first catalog of the company while none is chosen).
 */
public class SelectionBean
{
    private ISelection bean = null;
    /**
     * Transient: not kept when the bean is serialized, so it has to be set again afterwards.
     */
    private transient AustinContext ctx;

    /** The session the bean belongs to (SessionBeanBasket sets it). */
    public void setContext(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    public ISelection getBean()
    {
        // The default selection is built on each call while none is set and is not stored, so
        // setBean(null) goes back to it.
        if (bean == null && ctx != null)
        {
            try
            {
                ICatalog[] catalogs = ctx.getCatalogMgr().getCatalogs();
                if (catalogs.length > 0)
                {
                    return new EntireCatalogSelection(ctx, catalogs[0]);
                }
            }
            catch (AustinException e)
            {
                // A failed catalog read gives null, as do no context and no catalogs.
                return null;
            }
        }
        return bean;
    }

    public void setBean(ISelection bean)
    {
        this.bean = bean;
    }
}
