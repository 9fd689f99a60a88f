package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.CtgTab;

/**
 * A view of a catalog or hierarchy: the attribute collections its screens show, in tabs.
 */
public interface ICtgView
{
    /**
     * The view's id. Its two maps give each attribute collection of the screen "V" or "E", and
     * toDB takes only the modes 0, 1 and 2.
     */
    int getViewId();

    /** Each attribute collection of the screen (a ViewNodeHolder) to its permission ("V" or "E"). */
    java.util.HashMap getHmAttrGroupHolder();

    /** Stores the view: 0 adds, 1 deletes, 2 saves. */
    void toDB(int mode) throws AustinException;

    // the screen's tabs

    /** The same map of the screen's collections to their permissions. */
    java.util.HashMap getHmHolderToValue();

    /** The ids of the screen's attribute collections. */
    int[] getListofAttrGroupIds();

    /** The screen's tabs (CtgTab), in order; null when it has none. */
    java.util.ArrayList getTabs() throws AustinException;

    /** The tab that shows a collection holding the spec node of the id; null when none does. */
    CtgTab getTabForNodeId(int nodeId) throws AustinException;

    /** The tab of the name; null when the screen has none. */
    CtgTab getTabByName(String tabName);

    /** The tab of the id; null when the screen has none. */
    CtgTab getTabById(int tabId) throws AustinException;

    /** Adds a tab after the others. */
    void addCtgTab(CtgTab tab) throws AustinException;

    /** Stores the screen's tabs (names, places, collections); the deleted ones are removed. */
    void tabsToDB() throws AustinException;
}
