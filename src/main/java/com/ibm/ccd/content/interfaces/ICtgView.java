package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A view of a catalog or hierarchy: the attribute collections its screens show, in tabs.
 */
public interface ICtgView
{
    int getViewId();

    /** Stores the view: 0 adds, 1 deletes, 2 saves. */
    void toDB(int mode) throws AustinException;
}
