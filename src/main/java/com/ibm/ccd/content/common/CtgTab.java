package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.content.interfaces.ICtgView;

/**
 * A tab of a screen of a view (tctg_etp_entry_tabbed_pane): its name and the attribute
 * collections it shows, in order (tctg_tpa_tabbed_pane_attr). A tab is changed in its view, which
 * stores all its tabs at once (ICtgView.tabsToDB); the view keeps them in the order they show.
 */
public class CtgTab
{
    private final AustinContext ctx;
    private final CtgView view;
    /**
     * The id stays -1 until tabsToDB inserts the tab and sets the id.
     */
    private int tabId = -1;
    private String tabName;
    /** The ids (Integer) of the collections, in order. */
    private ArrayList attrGroupIds = new ArrayList();
    private boolean deleted = false;

    /** A new tab of the view (id -1 until the view stores it). */
    public CtgTab(AustinContext ctx, String tabName, ICtgView view)
    {
        this.ctx = ctx;
        this.tabName = tabName;
        this.view = (CtgView) view;
    }

    /** A stored tab, read by its view. */
    CtgTab(AustinContext ctx, CtgView view, int tabId, String tabName, ArrayList attrGroupIds)
    {
        this(ctx, tabName, view);
        this.tabId = tabId;
        // The given list is kept as it is, not copied.
        this.attrGroupIds = attrGroupIds;
    }

    public int getTabId()
    {
        return tabId;
    }

    void setTabId(int tabId)
    {
        this.tabId = tabId;
    }

    public String getTabName()
    {
        return tabName;
    }

    public void setTabName(String tabName)
    {
        this.tabName = tabName;
    }

    /** The ids (Integer) of the tab's collections, in order. */
    public ArrayList getAttrGroupIds()
    {
        // Returns the live list; changes to it go into the view's next tabsToDB.
        return attrGroupIds;
    }

    /**
     * Sets the tab's collections, in order, from what the tab form posts: each a name of one of
     * the company's attribute collections (the form offers them by name), or its id; one that is
     * neither is left out.
     */
    public void setOrderedAttrGroupList(ArrayList namesOrIds) throws AustinException
    {
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        ArrayList ids = new ArrayList();
        for (int i = 0; i < namesOrIds.size(); i++)
        {
            // String.valueOf lets entries that are not text be read too. Blanks around them are
            // trimmed.
            String s = String.valueOf(namesOrIds.get(i)).trim();
            // The name is tried first, so a collection whose name is digits is taken by name
            // before the digits are read as an id.
            int id = gatherer.getIdByName(s);
            if (id == -1 && s.matches("\\d+") && gatherer.getNameById(Integer.parseInt(s)) != null)
            {
                id = Integer.parseInt(s);
            }
            // Unknown entries and repeats are dropped; a repeat keeps its first place.
            if (id != -1 && !ids.contains(Integer.valueOf(id)))
            {
                ids.add(Integer.valueOf(id));
            }
        }
        // The list is replaced as a whole; an empty post leaves the tab with no collections.
        attrGroupIds = ids;
    }

    /** The chosen list of the tab form: {name, name} of each collection of the tab, in order. */
    public List getSelectedAttrGroupsSet() throws AustinException
    {
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        ArrayList chosen = new ArrayList();
        for (int i = 0; i < attrGroupIds.size(); i++)
        {
            String name = gatherer.getNameById(((Integer) attrGroupIds.get(i)).intValue());
            // A collection the gatherer no longer names is left out of the chosen list.
            if (name != null)
            {
                chosen.add(new String[] { name, name });
            }
        }
        return chosen;
    }

    /** Removes the tab from its view when the view next stores its tabs. */
    public void deleteTab()
    {
        // The tab is only marked here. The view stops showing it at once, and tabsToDB removes it.
        deleted = true;
    }

    boolean isDeleted()
    {
        return deleted;
    }

    /** Moves the tab one place to the front among its view's tabs. */
    public void moveTabUp() throws AustinException
    {
        // At the first place this does nothing (see CtgView.moveTab).
        view.moveTab(this, -1);
    }

    /** Moves the tab one place to the back among its view's tabs. */
    public void moveTabDown() throws AustinException
    {
        view.moveTab(this, 1);
    }
}
