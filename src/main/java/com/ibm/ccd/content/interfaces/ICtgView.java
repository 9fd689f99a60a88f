package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A view of a catalog or hierarchy: the attribute collections its screens show, in tabs.
 */
public interface ICtgView
{
    int getViewId();

    /** Each attribute collection of the screen (a ViewNodeHolder) to its permission ("V" or "E"). */
    java.util.HashMap getHmAttrGroupHolder();

    /** Stores the view: 0 adds, 1 deletes, 2 saves. */
    void toDB(int mode) throws AustinException;
}
