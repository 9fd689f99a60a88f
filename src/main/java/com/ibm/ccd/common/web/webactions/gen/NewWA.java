package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * What the New buttons of the consoles share: the New button's label.
 */
abstract class NewWA extends WebAction
{
    NewWA(AustinContext ctx)
    {
        super(ctx);
    }

    /**
     * Every subclass shows the New button image unless it overrides this method.
     */
    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON);
    }
}
