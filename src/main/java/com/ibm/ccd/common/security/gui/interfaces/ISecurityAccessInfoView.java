package com.ibm.ccd.common.security.gui.interfaces;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The HTML with which a page shows (and offers to change) what a role may do of one kind.
 */
public interface ISecurityAccessInfoView
{
    /** The view; what it is of is given by the parameters (see the implementation). */
    String getView(AustinContext ctx, Object[] parameters) throws Exception;
}
