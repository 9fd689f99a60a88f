package com.ibm.ccd.common.security.gui.interfaces;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Stores what a form of an ISecurityAccessInfoView posted; the message to show.
 */
public interface ISecurityAccessInfoViewHandler
{
    /**
     * The parameters are the implementation's. The result is the message to show, also on failure.
     */
    String handleSecurityAccessInfo(AustinContext ctx, Object[] parameters) throws Exception;
}
