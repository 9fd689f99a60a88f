package com.ibm.ccd.customization.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMap;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMapTable;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.per.modules.ApprovalModule;
import com.ibm.ccd.common.security.ObjectActionInfo;

/**
 * The kinds of module a home page can hold. A module lists entries of its kind, each a text and
 * a link; an instance's parameters are its title and the number of entries it shows, stored as a
 * query string (DataSourceBean.encode and decode).
 */
public class ModuleType
{
    /**
     * Keys in the stored query string; the parameter form uses the same names for its fields.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_ROWS = "rows";
    public static final int DEFAULT_ROWS = 10;

    /** The custom tools (application scripts) the user's roles may run. */
    public static final ModuleType CUSTOM_PAGES = new ModuleType(1, "CUSTOMIZATION_INFO_MODULE_CUSTOM_PAGES");
    /** The user's alerts. */
    public static final ModuleType ALERTS = new ModuleType(2, "CUSTOMIZATION_INFO_MODULE_ALERTS");
    /** The requests that wait for the user's approval. */
    public static final ModuleType APPROVALS = new ModuleType(3, "CUSTOMIZATION_INFO_MODULE_APPROVALS");
    /** The company's item selections. */
    public static final ModuleType SELECTIONS = new ModuleType(4, "CUSTOMIZATION_INFO_MODULE_SELECTIONS");

    /**
     * Sets the order of the available list. Ids must be distinct, because getById returns the
     * first match.
     */
    private static final ModuleType[] TYPES = { CUSTOM_PAGES, ALERTS, APPROVALS, SELECTIONS };

    private final int id;
    private final String nameKey;

    /**
     * Private, so only the four constants exist, and getEntries can compare them with ==.
     */
    private ModuleType(int id, String nameKey)
    {
        this.id = id;
        this.nameKey = nameKey;
    }

    /**
     * Returns the array itself, so a caller writing into it changes the list for every later call.
     */
    public static ModuleType[] getTypes()
    {
        return TYPES;
    }

    /** The type with the id, or null. */
    public static ModuleType getById(int id)
    {
        for (int i = 0; i < TYPES.length; i++)
        {
            if (TYPES[i].id == id)
            {
                return TYPES[i];
            }
        }
        return null;
    }

    public int getId()
    {
        return id;
    }

    /**
     * The name comes from the context's messages, in its language.
     */
    public String getName(AustinContext ctx)
    {
        return ctx.getMessage(ResourceList.getId(nameKey));
    }

    /** {text, link} of each entry the module shows the user, in the order shown. */
    public String[][] getEntries(AustinContext ctx, int companyId, int userId) throws SQLException, AustinException
    {
        // Only CUSTOM_PAGES fills this list; the other types return their own arrays. A type that
        // no branch names gives an empty array.
        ArrayList entries = new ArrayList();
        if (this == CUSTOM_PAGES)
        {
            addCustomPages(ctx, companyId, userId, entries);
        }
        else if (this == ALERTS)
        {
            return Alerts.getModuleEntries(ctx, companyId, userId);
        }
        else if (this == APPROVALS)
        {
            return ApprovalModule.getModuleEntries(ctx, companyId, userId);
        }
        else if (this == SELECTIONS)
        {
            return com.ibm.ccd.content.common.Selection.getModuleEntries(ctx, companyId);
        }
        return (String[][]) entries.toArray(new String[entries.size()][]);
    }

    /** All application scripts for an administrator, else those mapped to the user's roles. */
    private static void addCustomPages(AustinContext ctx, int companyId, int userId, ArrayList entries) throws SQLException
    {
        // One role with Admin access is enough to show every script. The role-to-script map of
        // such a role is not read.
        boolean superUser = false;
        HashSet allowed = new HashSet();
        GenSecRolRole[] roles = ctx.getSecurityContext().getRolesForUser(userId, companyId);
        for (int i = 0; i < roles.length; i++)
        {
            if (ctx.getSecurityContext().hasAccessToObjectActionForRole(roles[i].getRoleId(), ObjectActionInfo.Admin__access))
            {
                superUser = true;
            }
            else
            {
                GenSecRsmRoleToScriptMap[] map = GenSecRsmRoleToScriptMapTable.getByRoleId(ctx, companyId, roles[i].getRoleId());
                for (int j = 0; j < map.length; j++)
                {
                    // Matched against script names, not ids.
                    allowed.add(map[j].getScriptName());
                }
            }
        }
        // Each row is {name, id}. The entry text is the name, and the link carries the id as
        // script_id.
        String[][] scripts = new ScriptManager(ctx).getScriptNamesAndIds(ScriptTypeEnum.TRIGO_APP_ENUM);
        for (int i = 0; i < scripts.length; i++)
        {
            if (superUser || allowed.contains(scripts[i][0]))
            {
                entries.add(new String[] { scripts[i][0],
                    ctx.getPageURL(ResourceList.PAGE_OBJ_CUSTOM_PAGE) + "?script_id=" + scripts[i][1] });
            }
        }
    }
}
