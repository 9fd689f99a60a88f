package com.ibm.ccd.customization.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerPrfPreferences;
import com.ibm.ccd.common.gendb.GenPerPrfPreferencesTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * Stores what the customize screen posts for one of the user's home pages: the instances
 * removed, the new places of kept ones, the modules added, the page name, or the deletion of the
 * page. A page id that is not valid makes a new page.
 */
public class SaveCustomize
{
    /** The most module instances a page holds (the customize screen checks the same number). */
    public static final int MAX_MODULES_PER_PAGE = 5;

    /** A change the page cannot take; the user stays on the customize screen with its message. */
    public static class StayOnCustomizeThisPage extends Exception
    {
        public StayOnCustomizeThisPage(String message)
        {
            super(message);
        }

        public String toString()
        {
            return getMessage();
        }
    }

    /**
     * Applies the changes in one transaction and returns the page id (the new one for a new
     * page, 0 when no page was made). remove: instance ids; move: pairs of (place, instance
     * id); add: pairs of (module id, place); all comma separated, "-1" for none.
     */
    public static int makePageChanges(AustinContext ctx, int userId, int companyId, int pageId, String pageName,
        String remove, String move, String add, String deletePage) throws Exception
    {
        DBContext db = ctx.getDBContext();
        // Every change runs in one transaction. Any exception, including the module limit below,
        // rolls all of them back.
        db.useTransaction();
        try
        {
            boolean existing = Checks.isPageIdValid(pageId);
            // A valid page id with no rows for this user is rejected before anything changes.
            if (existing && GenPerPrfPreferencesTable.getByPage(ctx, userId, pageId).length == 0)
            {
                throw new AustinException(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS));
            }
            // Deletion wins over every other change. For a new page it deletes nothing and returns
            // the id as given.
            if ("1".equals(deletePage))
            {
                if (existing)
                {
                    GenPerPrfPreferencesTable.deletePage(ctx, userId, pageId);
                }
                db.commit();
                return pageId;
            }
            int[] adds = toInts(add);
            if (!existing)
            {
                if (adds.length == 0)
                {
                    return 0;
                }
                // A new page id is drawn only when something is to be added.
                pageId = GenPerPrfPreferencesTable.nextPageId(ctx);
            }
            int[] removes = toInts(remove);
            for (int i = 0; i < removes.length; i++)
            {
                // Removes run before moves and adds, so the count below sees the final page.
                GenPerPrfPreferencesTable.delete(ctx, userId, pageId, removes[i]);
            }
            int[] moves = toInts(move);
            // Pairs are (place, instance id), read from the list after toInts has dropped bad
            // values; a trailing odd number is ignored. For example, "3,17,1,22" puts 17 at place
            // 3 and 22 at place 1.
            for (int i = 0; i + 1 < moves.length; i += 2)
            {
                GenPerPrfPreferencesTable.updateOrder(ctx, userId, pageId, moves[i + 1], moves[i]);
            }
            for (int i = 0; i + 1 < adds.length; i += 2)
            {
                // Module ids that name no type are skipped.
                if (ModuleType.getById(adds[i]) == null)
                {
                    continue;
                }
                GenPerPrfPreferences p = new GenPerPrfPreferences();
                p.setCompanyId(companyId);
                p.setUserId(userId);
                p.setPageId(pageId);
                p.setPageName(pageName);
                p.setModuleId(adds[i]);
                p.setOrder(adds[i + 1]);
                GenPerPrfPreferencesTable.insert(ctx, p);
            }
            // Writes the name to every row of the page, kept rows as well as new ones.
            GenPerPrfPreferencesTable.updatePageName(ctx, userId, pageId, pageName);
            int count = GenPerPrfPreferencesTable.getByPage(ctx, userId, pageId).length;
            // For example, 4 kept instances plus 2 added makes 6 > 5: the save is rolled back and
            // the message shows 6 and 5.
            if (count > MAX_MODULES_PER_PAGE)
            {
                throw new StayOnCustomizeThisPage(ctx.getMessage(ResourceList.CUSTOMIZATION_ERROR_ATTEMPTING_TO_INSERT)
                    + count + ctx.getMessage(ResourceList.CUSTOMIZATION_INFO_NO_OF_MODULE_INSTANCES_ON_PAGE) + MAX_MODULES_PER_PAGE);
            }
            db.commit();
            // Returns 0 when the page ends with no instances, such as after all were removed.
            return (count == 0) ? 0 : pageId;
        }
        catch (Exception e)
        {
            db.rollback();
            throw e;
        }
    }

    /** The numbers of a comma separated list; "-1" (none) and what is no number are left out. */
    private static int[] toInts(String list)
    {
        ArrayList values = new ArrayList();
        String[] parts = (list == null) ? new String[0] : list.split(",");
        for (int i = 0; i < parts.length; i++)
        {
            // Unreadable parts and negative numbers are dropped; "-1" stands for none.
            int v = StringUtils.checkInt(parts[i], -1);
            if (v >= 0)
            {
                values.add(Integer.valueOf(v));
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) values.get(i)).intValue();
        }
        return result;
    }
}
