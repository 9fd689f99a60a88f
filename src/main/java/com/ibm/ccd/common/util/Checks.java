/*
 * Turns id texts from requests into ints and tells which ids name an object. Each checkXxxId
 * parses with StringUtils.checkInt, using INVALID_ID (-1) as the fallback, and each isXxxIdValid
 * accepts only ids above 0, so -1, 0 and negatives all count as no object. The two String
 * overloads run both steps at once. Schedule indexes differ: they count from 0, so only negatives
 * are invalid.
 */
package com.ibm.ccd.common.util;

/**
 * Ids read from requests: checkXxxId turns the text into an id (an invalid id when it is no
 * number), isXxxIdValid tells whether an id names an object (ids start at 1).
 */
public class Checks
{
    /** The id of no object. */
    private static final int INVALID_ID = -1;

    /**
     * Text that is no number becomes INVALID_ID, so checkPageId("x") gives -1 and isPageIdValid
     * then gives false; "12" gives 12.
     */
    public static int checkPageId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isPageIdValid(int id)
    {
        // Ids start at 1, so 0 is rejected as well as INVALID_ID and any negative number.
        return id > 0;
    }

    // the default (invalid) id of each kind of object
    public static final int ACTIONABLE_ID_DEFAULT_VALUE = INVALID_ID;
    /**
     * Every default below equals INVALID_ID, so a field left at its default fails the matching
     * isXxxIdValid check.
     */
    public static final int ALERT_DESC_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int ATTR_GROUP_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int CATALOG_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int CATALOG_CATALOG_EXPORT_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int CATEGORY_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int CATEGORY_TREE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int COLLABORATION_AREA_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int CTG_VIEW_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int DATA_SOURCE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int DIST_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int FEED_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int GROUP_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int ITEM_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int JOB_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int NODE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int OBJECT_GROUP_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int REPORT_INSTANCE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int REQUEST_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int ROLE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int SCHEDULE_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int SELECTION_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int SPEC_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int STEP_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int SYNDICATION_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int TAB_VIEW_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int USER_ID_DEFAULT_VALUE = INVALID_ID;
    public static final int VERSION_ID_DEFAULT_VALUE = INVALID_ID;
    /**
     * These defaults stay in step with the validity checks only while INVALID_ID is not above 0.
     */
    public static final int WORKFLOW_ID_DEFAULT_VALUE = INVALID_ID;

    public static int checkActionableId(String s)
    {
        // Parses exactly like checkPageId; every checkXxxId below differs only in name, so ids of
        // all kinds are read from text the same way.
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isActionableIdValid(int id)
    {
        // Only the range is tested; whether an object with this id exists is not looked up.
        return id > 0;
    }

    public static int checkAlertDescId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isAlertDescIdValid(int id)
    {
        return id > 0;
    }

    public static int checkAttrGroupId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isAttrGroupIdValid(int id)
    {
        return id > 0;
    }

    public static int checkCatalogId(String s)
    {
        // Also reached through isCatalogIdValid(String) near the end of the class.
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCatalogIdValid(int id)
    {
        return id > 0;
    }

    public static int checkCatalogCatalogExportId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCatalogCatalogExportIdValid(int id)
    {
        return id > 0;
    }

    public static int checkCategoryId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCategoryIdValid(int id)
    {
        return id > 0;
    }

    public static int checkCategoryTreeId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCategoryTreeIdValid(int id)
    {
        return id > 0;
    }

    public static int checkCollaborationAreaId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCollaborationAreaIdValid(int id)
    {
        // The bound is 0 for every kind of object here; no kind reserves another range.
        return id > 0;
    }

    public static int checkCtgViewId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isCtgViewIdValid(int id)
    {
        return id > 0;
    }

    public static int checkDataSourceId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isDataSourceIdValid(int id)
    {
        return id > 0;
    }

    public static int checkDistId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isDistIdValid(int id)
    {
        return id > 0;
    }

    public static int checkFeedId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isFeedIdValid(int id)
    {
        return id > 0;
    }

    public static int checkGroupId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isGroupIdValid(int id)
    {
        return id > 0;
    }

    public static int checkItemId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isItemIdValid(int id)
    {
        // For example 1 and 42 are valid item ids; 0, -1 and -7 are not.
        return id > 0;
    }

    public static int checkJobId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isJobIdValid(int id)
    {
        // A job id from a request passes only when it is 1 or more, e.g. checkJobId("3") then
        // isJobIdValid gives true.
        return id > 0;
    }

    public static int checkNodeId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isNodeIdValid(int id)
    {
        return id > 0;
    }

    public static int checkObjectGroupId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isObjectGroupIdValid(int id)
    {
        return id > 0;
    }

    public static int checkReportInstanceId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isReportInstanceIdValid(int id)
    {
        return id > 0;
    }

    public static int checkRequestId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isRequestIdValid(int id)
    {
        return id > 0;
    }

    public static int checkRoleId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isRoleIdValid(int id)
    {
        return id > 0;
    }

    public static int checkScheduleId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isScheduleIdValid(int id)
    {
        // Schedule ids start at 1 like other ids; the run index of a schedule is checked
        // separately by isScheduleIndexValid, which also accepts 0.
        return id > 0;
    }

    public static int checkSelectionId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isSelectionIdValid(int id)
    {
        return id > 0;
    }

    public static int checkSpecId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isSpecIdValid(int id)
    {
        // Integer.MAX_VALUE passes too; no upper bound is applied.
        return id > 0;
    }

    public static int checkStepId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isStepIdValid(int id)
    {
        return id > 0;
    }

    public static int checkSyndicationId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isSyndicationIdValid(int id)
    {
        return id > 0;
    }

    public static int checkTabViewId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isTabViewIdValid(int id)
    {
        return id > 0;
    }

    public static int checkUserId(String s)
    {
        // Also reached through isUserIdValid(String), which pairs it with the range check.
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isUserIdValid(int id)
    {
        return id > 0;
    }

    public static int checkVersionId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isVersionIdValid(int id)
    {
        return id > 0;
    }

    public static int checkWorkflowId(String s)
    {
        // Last of the per-kind parsers; a new kind of object would get a checkXxxId and
        // isXxxIdValid pair shaped like these and a DEFAULT_VALUE constant above.
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isWorkflowIdValid(int id)
    {
        return id > 0;
    }

    public static boolean isCatalogIdValid(String s)
    {
        // Parses then tests: "abc" gives -1 and "0" gives 0, both false, while "5" gives true. The
        // parsed id is not returned, so a caller needing it must call checkCatalogId itself.
        return isCatalogIdValid(checkCatalogId(s));
    }

    public static boolean isUserIdValid(String s)
    {
        // Same two steps for user ids; "-1", which SelectUserID keeps for no user, gives false
        // here.
        return isUserIdValid(checkUserId(s));
    }

    /** A schedule's index counts its runs from 0. */
    public static int checkScheduleIndex(String s)
    {
        // Reuses INVALID_ID as the fallback, which is still rejected here because it is below 0.
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isScheduleIndexValid(int index)
    {
        // Unlike the id checks, 0 passes, since the first run of a schedule has index 0; only
        // negatives, INVALID_ID among them, are invalid.
        return index >= 0;
    }
}
