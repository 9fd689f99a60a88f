/*
 * Holds the ids of the actions the code checks as compile-time constants, and separately reads
 * tsec_oac_object_action into two lazily filled static caches. One is a name-to-id map behind
 * getObjectActionId; the other is an array sorted by name behind getObjectActions and
 * getObjectAction. Each cache is filled once, on first use, under the class lock and from its own
 * query, and is then kept for the life of the class. A failed read throws RuntimeException and
 * leaves that cache null, so the next call tries again. The constants never consult the table.
 */
package com.ibm.ccd.common.security;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;

/**
 * The object actions (privileges) the code checks. The constants are the ids of the actions the
 * code names; every action, these and the view action of each page ("<pageId>__view"), is a row of
 * tsec_oac_object_action, seeded with the same ids.
 */
public class ObjectActionInfo
{
    /**
     * Ids 1 to 36 belong to actions named Type__action. A check compiled against one of these
     * numbers works only while the seeded row keeps that id, since nothing here compares the
     * constant with the table.
     */
    public static final int Admin__access = 1;
    public static final int Catalog__add_items = 2;
    public static final int Catalog__attributes = 3;
    public static final int Catalog__delete = 4;
    public static final int Catalog__delete_items = 5;
    public static final int Catalog__differences = 6;
    public static final int Catalog__edit_catalog_views = 7;
    public static final int Catalog__export = 8;
    public static final int Catalog__list = 9;
    public static final int Catalog__modify_items = 10;
    public static final int Catalog__rollback = 11;
    public static final int Catalog__run_preview_script = 12;
    public static final int Catalog__search = 13;
    public static final int Catalog__summary_items = 14;
    public static final int Catalog__view_items = 15;
    public static final int DocStore__delete_files = 16;
    public static final int DocStore__view_files = 17;
    public static final int Hierarchy__attributes = 18;
    public static final int Hierarchy__delete = 19;
    public static final int Hierarchy__edit_hierarchy_views = 20;
    public static final int Hierarchy__list = 21;
    public static final int Hierarchy__rollback = 22;
    public static final int Hierarchy__view_hierarchy_nodes = 23;
    public static final int Import__perform_import = 24;
    public static final int Scheduler__view_company_jobs = 25;
    public static final int Screen__view = 26;
    public static final int Script__create_modify_scripts = 27;
    public static final int Security__modify_roles_access = 28;
    public static final int Security__modify_users = 29;
    public static final int SelectionMembers__delete_items = 30;
    public static final int SelectionMembers__modify_items = 31;
    public static final int SelectionMembers__view_items = 32;
    public static final int Spec__modify_spec = 33;
    public static final int Spec__modify_spec_map = 34;
    public static final int Workflow__delete = 35;
    public static final int Workflow__list = 36;
    /**
     * Page view ids start here and skip values (1023 to 1026, for instance), so a new constant
     * takes the id of its seeded row, not the next free number.
     */
    public static final int PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE__view = 1021;
    public static final int PAGE_OBJ_ACCESS_PARENT__view = 1022;
    public static final int PAGE_OBJ_ACG_PARENT__view = 1023;
    public static final int PAGE_OBJ_ADM_ALG_MAIN__view = 1026;
    public static final int PAGE_OBJ_ADM_ALG_PARENT__view = 1027;
    public static final int PAGE_OBJ_ADM_ALG_VIEWLOG__view = 1028;
    public static final int PAGE_OBJ_ADM_COMPANY_ATTRIBUTES__view = 1032;
    public static final int PAGE_OBJ_ADM_DB_PERF_INFO__view = 1033;
    public static final int PAGE_OBJ_ADM_DISPLAY_USERS__view = 1035;
    public static final int PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW__view = 1038;
    public static final int PAGE_OBJ_ADM_PERF_INFO__view = 1040;
    public static final int PAGE_OBJ_ADM_PERF_PROFILE__view = 1042;
    public static final int PAGE_OBJ_ADM_SCRIPT_SANDBOX__view = 1044;
    public static final int PAGE_OBJ_ADM_SEC_ROLES__view = 1045;
    public static final int PAGE_OBJ_ALERTS_DISPLAY__view = 1054;
    public static final int PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE__view = 1058;
    public static final int PAGE_OBJ_CAL_COMPANY_PREFERENCE__view = 1060;
    public static final int PAGE_OBJ_CATALOG_DETAIL__view = 1061;
    public static final int PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN__view = 1065;
    public static final int PAGE_OBJ_CATEGORY_TREE_CONSOLE__view = 1068;
    public static final int PAGE_OBJ_CATEGORY_TREE_DETAIL__view = 1069;
    public static final int PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE__view = 1070;
    public static final int PAGE_OBJ_CATEGORY_TREE_MAP_PARENT__view = 1071;
    public static final int PAGE_OBJ_CAT_BROWSE_SELECT__view = 1072;
    public static final int PAGE_OBJ_CAT_CREATE__view = 1076;
    public static final int PAGE_OBJ_CAT_DELETE__view = 1078;
    public static final int PAGE_OBJ_CAT_DIFFERENCES__view = 1079;
    public static final int PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC__view = 1083;
    public static final int PAGE_OBJ_CAT_MAP_CAT_GENERIC__view = 1084;
    public static final int PAGE_OBJ_CAT_PREVIEW_SELECT__view = 1085;
    public static final int PAGE_OBJ_CAT_ROLLBACK__view = 1086;
    public static final int PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT__view = 1087;
    public static final int PAGE_OBJ_CAT_USER_DEFINED_LOGS__view = 1089;
    public static final int PAGE_OBJ_COLLABORATION_AREA_SETUP__view = 1091;
    public static final int PAGE_OBJ_COLLABORATION_CONSOLE__view = 1092;
    public static final int PAGE_OBJ_CTG_ACCESS_CONSOLE__view = 1099;
    public static final int PAGE_OBJ_CTG_ACCESS_PRV__view = 1100;
    public static final int PAGE_OBJ_CTG_CONSOLE__view = 1101;
    public static final int PAGE_OBJ_CTG_TAB_VIEW__view = 1103;
    public static final int PAGE_OBJ_CTG_VIEW__view = 1104;
    public static final int PAGE_OBJ_CTR_ACCESS_CONSOLE__view = 1109;
    public static final int PAGE_OBJ_CTR_ACCESS_PRV__view = 1110;
    public static final int PAGE_OBJ_CTR_CREATE__view = 1111;
    public static final int PAGE_OBJ_CTR_DELETE__view = 1112;
    public static final int PAGE_OBJ_CTR_ROLLBACK__view = 1113;
    public static final int PAGE_OBJ_CTR_VIEW__view = 1114;
    public static final int PAGE_OBJ_DATA_SOURCE_CREATE__view = 1118;
    public static final int PAGE_OBJ_DATA_SRC_CONSOLE__view = 1119;
    public static final int PAGE_OBJ_DISTRIBUTION__view = 1122;
    public static final int PAGE_OBJ_DISTRIBUTION_GROUP__view = 1123;
    public static final int PAGE_OBJ_DISTRIBUTION_TABLE__view = 1125;
    public static final int PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view = 1126;
    public static final int PAGE_OBJ_EDIT_ATTRIBUTE_GROUP__view = 1127;
    public static final int PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS__view = 1133;
    public static final int PAGE_OBJ_ENTRY_PROCESSOR_RUNS__view = 1137;
    public static final int PAGE_OBJ_EXPRESSION_EDITOR__view = 1140;
    public static final int PAGE_OBJ_IMPEXP_SPEC__view = 1148;
    public static final int PAGE_OBJ_IMPORT_SPEC__view = 1151;
    public static final int PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES__view = 1154;
    public static final int PAGE_OBJ_ITEM_WORKFLOW_STEP__view = 1156;
    public static final int PAGE_OBJ_JOB_CONSOLE__view = 1157;
    public static final int PAGE_OBJ_LKP_ADD__view = 1159;
    public static final int PAGE_OBJ_LKP_IMPORT_RES__view = 1160;
    public static final int PAGE_OBJ_LKP_MAIN__view = 1161;
    public static final int PAGE_OBJ_LKP_TABLE_POPUP__view = 1163;
    public static final int PAGE_OBJ_LOAD_CCM_MAP__view = 1164;
    public static final int PAGE_OBJ_MAPPING_CONSOLE__view = 1167;
    public static final int PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP__view = 1169;
    public static final int PAGE_OBJ_RELATION_CTG_CREATE__view = 1183;
    public static final int PAGE_OBJ_REPORT_CONSOLE__view = 1186;
    public static final int PAGE_OBJ_REPORT_DEF__view = 1187;
    public static final int PAGE_OBJ_REPORT_VIEW__view = 1188;
    public static final int PAGE_OBJ_SCH_SCHEDULE_STATUS__view = 1203;
    public static final int PAGE_OBJ_SCRIPTS_CONSOLE__view = 1204;
    public static final int PAGE_OBJ_SELECTIONS_CONSOLE__view = 1208;
    public static final int PAGE_OBJ_SELECT_MKT_CATEGORY__view = 1214;
    public static final int PAGE_OBJ_SELECT_SPEC_ATTRIB__view = 1216;
    public static final int PAGE_OBJ_SHOW_ALERT_SUBS__view = 1217;
    public static final int PAGE_OBJ_SITE_MAP__view = 1221;
    public static final int PAGE_OBJ_SPECS_CONSOLE__view = 1222;
    public static final int PAGE_OBJ_SPEC_CACHE__view = 1223;
    public static final int PAGE_OBJ_SPEC_MAP__view = 1225;
    public static final int PAGE_OBJ_SPEC_MAP_PARENT__view = 1226;
    public static final int PAGE_OBJ_SPEC_TREE__view = 1227;
    public static final int PAGE_OBJ_STAGING_AREA_CONSOLE__view = 1228;
    public static final int PAGE_OBJ_STAGING_AREA_CREATE__view = 1229;
    public static final int PAGE_OBJ_SUBSCRIBE_ALERTS__view = 1233;
    public static final int PAGE_OBJ_SUPPLIER_HISTORY__view = 1235;
    public static final int PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE__view = 1245;
    public static final int PAGE_OBJ_VALIDATION_RULE_EDITOR__view = 1250;
    public static final int PAGE_OBJ_WORKFLOW_CONSOLE__view = 1256;
    public static final int PAGE_OBJ_WORKFLOW_SETUP__view = 1257;

    /**
     * Maps a name to its Integer id. It is null until the first successful read, and is only ever
     * replaced whole, never changed in place.
     */
    private static HashMap idsByName;

    /** The id of the named action, or -1 when no such action exists. */
    public static int getObjectActionId(String name)
    {
        // A name that is not in the table finds nothing and gives -1. With the rows seeded as the
        // constants say, "Catalog__list" gives 9.
        Integer id = (Integer) getIdsByName().get(name);
        return (id == null) ? -1 : id.intValue();
    }

    /** Reads on the calling thread's connection, left to its request or job (as getObjectActions). */
    private static synchronized HashMap getIdsByName()
    {
        if (idsByName == null)
        {
            DBContext db = new DBContext();
            try
            {
                HashMap map = new HashMap();
                ArrayList rows = db.query("SELECT oac_name, oac_id FROM tsec_oac_object_action", null);
                for (int i = 0; i < rows.size(); i++)
                {
                    Object[] row = (Object[]) rows.get(i);
                    // Casting to Number accepts whatever numeric class the driver returns for
                    // oac_id. When a name repeats, the later row's id wins.
                    map.put(row[0], Integer.valueOf(((Number) row[1]).intValue()));
                }
                // Assigned only after every row is in, so an exception inside the loop leaves
                // idsByName null and the next call reads again rather than keeping a partial map.
                idsByName = map;
            }
            catch (SQLException e)
            {
                // Wrapping the error in RuntimeException keeps getObjectActionId unchecked.
                // Callers see the failure on every call until a read succeeds.
                throw new RuntimeException("cannot read the object actions", e);
            }
        }
        return idsByName;
    }

    /**
     * A separate cache of the same table, filled by its own query. A row added between the first
     * use of each cache can be in one and missing from the other, and once filled neither is read
     * again.
     */
    private static GenSecOacObjectAction[] actions;

    /** Every object action, by name. */
    public static synchronized GenSecOacObjectAction[] getObjectActions()
    {
        if (actions == null)
        {
            DBContext db = new DBContext();
            try
            {
                // ORDER BY oac_name gives callers the by-name order, and getObjectAction scans in
                // that order.
                ArrayList rows = db.query("SELECT oac_id, oac_name FROM tsec_oac_object_action ORDER BY oac_name", null);
                GenSecOacObjectAction[] a = new GenSecOacObjectAction[rows.size()];
                for (int i = 0; i < a.length; i++)
                {
                    Object[] row = (Object[]) rows.get(i);
                    a[i] = new GenSecOacObjectAction(((Number) row[0]).intValue(), (String) row[1]);
                }
                actions = a;
            }
            catch (SQLException e)
            {
                throw new RuntimeException("cannot read the object actions", e);
            }
        }
        // Each call gets a fresh copy of the array, so a caller that sorts it or overwrites slots
        // leaves the cache as read. The action objects themselves are shared, not copied.
        return (GenSecOacObjectAction[]) actions.clone();
    }

    /** The object action with the id, or null. */
    public static GenSecOacObjectAction getObjectAction(int id)
    {
        // Costs one pass over all actions plus an array copy per lookup. The first call may read
        // the table and throw RuntimeException just as getObjectActions does.
        GenSecOacObjectAction[] a = getObjectActions();
        for (int i = 0; i < a.length; i++)
        {
            if (a[i].getId() == id)
            {
                return a[i];
            }
        }
        return null;
    }
}
