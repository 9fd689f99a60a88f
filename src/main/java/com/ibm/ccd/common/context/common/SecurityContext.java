package com.ibm.ccd.common.context.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import com.ibm.ccd.common.cache.ObjectCache;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecCmpCompany;
import com.ibm.ccd.common.gendb.GenSecCmpCompanyTable;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.common.security.interfaces.IUserData;

/**
 * Who the session's user is, once validated: user, company, the company the user works on
 * (effective company), and the object actions the user's roles grant.
 */
public class SecurityContext
{
    /** The company whose users administer every company. */
    public static final int AUSTIN_COMPANY_ID = 1;

    /**
     * The session context; every database call goes through it.
     */
    private final AustinContext ctx;
    private boolean valid = false;
    /**
     * The ids stay -1 until a validation succeeds.
     */
    private int userId = -1;
    private int companyId = -1;
    private int effCompanyId = -1;
    private String username;
    private int logFlag;
    /**
     * Ids (Integer) of the system-wide object actions of the user's roles; empty before a login,
     * so hasAccess(int) is then false.
     */
    private HashSet actions = new HashSet();

    public SecurityContext(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Checks the login; isValid() tells the result. On success the user's company is also the
     * effective company and the user's privileges are loaded.
     */
    public void validate(String username, String password, String companyCode) throws SQLException
    {
        // Only valid is reset: after a failed attempt the fields of an earlier login remain, but
        // isValid() is false.
        valid = false;
        try
        {
            GenSecCmpCompany company = GenSecCmpCompanyTable.getByCode(ctx, companyCode);
            // An unknown company code, an unknown user and a wrong password all end the same way.
            if (company == null)
            {
                return;
            }
            GenSecScuUser user = GenSecScuUserTable.getByUsername(ctx, company.getCompanyId(), username);
            // The user is looked up within the company. The password is compared as its hash, and
            // only the flag "N" blocks a user.
            if (user == null || !hash(password).equals(user.getPassword()) || "N".equals(user.getEnabled()))
            {
                return;
            }
            this.user = user;
            this.company = company;
            userId = user.getUserId();
            companyId = company.getCompanyId();
            // The user first works on the user's own company.
            effCompanyId = companyId;
            this.username = user.getUsername();
            logFlag = user.getLogFlag();
            actions = loadActions(userId, companyId);
            valid = true;
        }
        finally
        {
            // Runs on every path, including the early returns and an exception, so the connection
            // is handed back.
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * Makes this the context of the user with the given id, in the user's company and working on the
     * given company, with no password: a scheduled job runs in a context of the user who made it.
     * isValid() tells whether the user exists.
     */
    public void validateAsUser(int userId, int effCompanyId) throws SQLException
    {
        // No password and no enabled check. The company comes from the user's record, and
        // effCompanyId is taken as given without checking it.
        valid = false;
        GenSecScuUser user = GenSecScuUserTable.getById(ctx, userId);
        if (user == null)
        {
            return;
        }
        this.user = user;
        this.userId = user.getUserId();
        companyId = user.getCompanyId();
        // Null when the company is not found; getCompanyCode and getCompanyName then return null.
        company = GenSecCmpCompanyTable.getById(ctx, companyId);
        this.effCompanyId = effCompanyId;
        username = user.getUsername();
        logFlag = user.getLogFlag();
        actions = loadActions(this.userId, companyId);
        valid = true;
    }

    /** The stored form of a password: its SHA-256 digest in hex. */
    public static String hash(String password)
    {
        try
        {
            // UTF-8 is fixed so that the same password gives the same hash on every platform. A
            // null password throws.
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < d.length; i++)
            {
                // Each byte becomes exactly two lowercase hex digits. Byte 10 gives 0x10a, "10a",
                // then "0a"; byte -1 gives 0x1ff, then "ff". 32 bytes give 64 characters.
                sb.append(Integer.toHexString((d[i] & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform must offer SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    private HashSet loadActions(int userId, int companyId) throws SQLException
    {
        // Only the system-wide privileges of the roles the user holds in the given company; the
        // per-group ones are read by getGroupActions.
        ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT p.rpv_oac_id FROM tsec_rpv_role_privilege p,"
            + " tsec_urm_user_role_map m WHERE m.urm_role_id = p.rpv_role_id AND m.urm_user_id = ? AND m.urm_company_id = ?",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId) });
        HashSet set = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            // The driver may return Integer, Long or BigDecimal. Turning the value into Integer
            // makes contains(Integer.valueOf(id)) match.
            set.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        return set;
    }

    public boolean isValid()
    {
        return valid;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getUsername()
    {
        return username;
    }

    /** The user's own company. */
    public int getCompanyId()
    {
        return companyId;
    }

    /** The company the user works on. */
    public int getEffCmpId()
    {
        return effCompanyId;
    }

    /** The code of the company the user works on, or null. */
    public String getEffCmpCode()
    {
        try
        {
            GenSecCmpCompany company = GenSecCmpCompanyTable.getById(ctx, effCompanyId);
            return (company == null) ? null : company.getCompanyCode();
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e.toString(), e);
        }
    }

    /** Bit 0: the user's page visits are logged. */
    public int getLogFlag()
    {
        return logFlag;
    }

    /** True when one of the user's roles grants the object action. */
    public boolean hasAccess(int objectActionId)
    {
        return actions.contains(Integer.valueOf(objectActionId));
    }

    /**
     * Lets a user of the administering company work on another company, named by its code; true
     * when the company was switched.
     */
    public boolean setEffCmpUsingCode(String code) throws SQLException
    {
        // Only users of company 1 may switch. An unknown code also gives false, and the effective
        // company then stays as it was.
        if (companyId != AUSTIN_COMPANY_ID)
        {
            return false;
        }
        GenSecCmpCompany company = GenSecCmpCompanyTable.getByCode(ctx, code);
        if (company != null)
        {
            effCompanyId = company.getCompanyId();
        }
        return company != null;
    }

    /** The name of the company the user works on. */
    public String getEffCmpName() throws SQLException
    {
        GenSecCmpCompany company = GenSecCmpCompanyTable.getById(ctx, effCompanyId);
        return (company == null) ? "" : company.getCompanyName();
    }

    /** The roles of a user in a company. */
    public GenSecRolRole[] getRolesForUser(int userId, int companyId) throws SQLException
    {
        return GenSecRolRoleTable.getByUser(ctx, userId, companyId);
    }

    /** True when the role grants the object action. */
    public boolean hasAccessToObjectActionForRole(int roleId, int objectActionId) throws SQLException
    {
        return !ctx.getDBContext().query("SELECT 1 FROM tsec_rpv_role_privilege WHERE rpv_role_id = ? AND rpv_oac_id = ?",
            new Object[] { Integer.valueOf(roleId), Integer.valueOf(objectActionId) }).isEmpty();
    }

    /** The user's value of a setting (instance "DEFAULT_INSTANCE" for the user-wide one), or null. */
    public String getUserSettingValue(String name, String instance) throws SQLException
    {
        // Before a valid login, reads give null and writes are dropped without error.
        if (!valid)
        {
            return null;
        }
        return directGetUserSettingValue(userId, name, instance);
    }

    /** Stores the user's value of a setting (instance "DEFAULT_INSTANCE" for the user-wide one). */
    public void setUserSettingValue(String name, String instance, String value) throws SQLException
    {
        if (!valid)
        {
            return;
        }
        directSetUserSettingValue(userId, name, instance, value);
    }

    /** Another user's value of a setting, or null. */
    public String directGetUserSettingValue(int userId, String name, String instance) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT ust_value FROM tsec_ust_user_setting"
            + " WHERE ust_user_id = ? AND ust_name = ? AND ust_instance = ?",
            new Object[] { Integer.valueOf(userId), name, instance });
        // The first row only; null when there is none.
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }

    /** Stores another user's value of a setting. */
    public void directSetUserSettingValue(int userId, String name, String instance, String value) throws SQLException
    {
        // One array serves both statements, so the column order of the INSERT must match the
        // parameter order of the UPDATE.
        Object[] key = new Object[] { value, Integer.valueOf(userId), name, instance };
        // UPDATE first; INSERT only when no row was changed, so a stored setting keeps one row.
        if (ctx.getDBContext().update("UPDATE tsec_ust_user_setting SET ust_value = ?"
            + " WHERE ust_user_id = ? AND ust_name = ? AND ust_instance = ?", key) == 0)
        {
            ctx.getDBContext().update("INSERT INTO tsec_ust_user_setting (ust_value, ust_user_id, ust_name, ust_instance)"
                + " VALUES (?, ?, ?, ?)", key);
        }
    }

    // access control groups

    /** The actions the user's roles hold in each group but the default one, for whom they were read. */
    private HashMap groupActions = null;
    private String groupActionsKey = null;

    /** True when one of the user's roles holds Admin__access: every action in every group. */
    public boolean isAdmin()
    {
        // Checked among the system-wide actions only.
        return hasAccess(ObjectActionInfo.Admin__access);
    }

    /** The id of the default access control group of the company the user works on, or -1. */
    public int getDefaultObjectGroupId() throws SQLException
    {
        return getDefaultObjectGroupId(ctx.getCompanyId());
    }

    /** The id of a company's default access control group (named Default), or -1. */
    public int getDefaultObjectGroupId(int companyId) throws SQLException
    {
        GenSecObgObjectGroup g = GenSecObgObjectGroupTable.getByName(ctx, DEFAULT_GROUP_NAME, companyId);
        return (g == null) ? -1 : g.getId();
    }

    /** The name of each company's default access control group. */
    public static final String DEFAULT_GROUP_NAME = "Default";

    /**
     * True when the user may do the action on an object of the group: an administrator may do
     * all; in the default group (or no group) the user's system-wide actions count, in another
     * group the actions the user's roles hold there.
     */
    public boolean hasAccess(int objectActionId, int objectGroupId) throws SQLException
    {
        if (isAdmin())
        {
            return true;
        }
        // A group id of 0 or below, or the default group, falls back to the system-wide actions.
        // The default group's id is read from the database on each call.
        if (objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId())
        {
            return hasAccess(objectActionId);
        }
        // An unknown group, or one where the user's roles hold nothing, gives false.
        HashSet a = (HashSet) getGroupActions().get(Integer.valueOf(objectGroupId));
        return a != null && a.contains(Integer.valueOf(objectActionId));
    }

    /** The ids (Integer) of the groups of the user's company in which the user may do the action. */
    public ArrayList getObjectGroupsWithObjectAction(int objectActionId) throws SQLException
    {
        ArrayList ids = new ArrayList();
        GenSecObgObjectGroup[] groups = GenSecObgObjectGroupTable.getByCompany(ctx, ctx.getCompanyId());
        for (int i = 0; i < groups.length; i++)
        {
            if (hasAccess(objectActionId, groups[i].getId()))
            {
                ids.add(Integer.valueOf(groups[i].getId()));
            }
        }
        return ids;
    }

    /**
     * What a select bean of objects is given to list only the objects the user may do the action
     * on: a java.util.Set of the ids (Integer) of the groups in which the user may do it.
     */
    public Object getSelectBeanSecurityObject(int objectActionId) throws SQLException
    {
        // A copy into a set; the order of the list is lost.
        return new HashSet(getObjectGroupsWithObjectAction(objectActionId));
    }

    /**
     * The groups of the company the user works on that are for the object type (every group when
     * objectTypeId is below 1; the default group is for all types) and that the user may use: an
     * administrator all, others the default group and the groups where one of their roles holds
     * an action. By name.
     */
    public GenSecObgObjectGroup[] getUsableObjectGroups(int objectTypeId) throws SQLException
    {
        int defaultId = getDefaultObjectGroupId();
        HashSet forType = new HashSet();
        // With objectTypeId below 1 this finds nothing, but the test on objectTypeId below then
        // lets every group pass.
        ArrayList rows = ctx.getDBContext().query("SELECT ogt_obg_id FROM tsec_ogt_obg_object_type WHERE ogt_obt_id = ?",
            new Object[] { Integer.valueOf(objectTypeId) });
        for (int i = 0; i < rows.size(); i++)
        {
            forType.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        GenSecObgObjectGroup[] groups = GenSecObgObjectGroupTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList usable = new ArrayList();
        for (int i = 0; i < groups.length; i++)
        {
            Integer id = Integer.valueOf(groups[i].getId());
            boolean isDefault = groups[i].getId() == defaultId;
            // The default group is always listed, whatever the type or the user's rights.
            if ((isDefault || objectTypeId < 1 || forType.contains(id))
                && (isDefault || isAdmin() || getGroupActions().containsKey(id)))
            {
                usable.add(groups[i]);
            }
        }
        return (GenSecObgObjectGroup[]) usable.toArray(new GenSecObgObjectGroup[0]);
    }

    // roles and their object actions

    /** The role with the id, or null. */
    public GenSecRolRole getRoleInfo(int roleId) throws SQLException
    {
        Integer key = Integer.valueOf(roleId);
        // A static cache shared by every session. A role that is not found is not cached, so each
        // look-up of an unknown id reads the database again.
        GenSecRolRole role = (GenSecRolRole) ROLE_CACHE.get(key);
        if (role == null)
        {
            role = GenSecRolRoleTable.getById(ctx, roleId);
            if (role != null)
            {
                ROLE_CACHE.put(key, role);
            }
        }
        return role;
    }

    /** The roles read, by id (shared by all sessions; a deleted role leaves it). */
    private static final ObjectCache ROLE_CACHE = new ObjectCache("role");

    /** The system-wide actions of the roles read, by role id (a role's change of actions leaves it). */
    private static final ObjectCache ACCESS_CACHE = new ObjectCache("access");

    /** The cache of the roles read. */
    public ObjectCache getRoleCache()
    {
        return ROLE_CACHE;
    }

    /** The cache of the roles' system-wide actions. */
    public ObjectCache getAccessCache()
    {
        return ACCESS_CACHE;
    }

    /** A role's system-wide actions, as the access cache keeps them. */
    private static class RoleActions implements ICacheable
    {
        /**
         * The id is kept only to name the entry.
         */
        final int roleId;
        final GenSecOacObjectAction[] actions;

        RoleActions(int roleId, GenSecOacObjectAction[] actions)
        {
            this.roleId = roleId;
            this.actions = actions;
        }

        public String getName()
        {
            return "role " + roleId;
        }
    }

    /** Deletes a role with what maps users and scripts to it. */
    public void deleteRole(GenSecRolRole role) throws SQLException
    {
        Object[] id = new Object[] { Integer.valueOf(role.getRoleId()) };
        // The rows that refer to the role are removed before the role row itself, and the cached
        // role after the database rows.
        ctx.getDBContext().update("DELETE FROM tsec_urm_user_role_map WHERE urm_role_id = ?", id);
        ctx.getDBContext().update("DELETE FROM tsec_rsm_role_to_script_map WHERE rsm_role_id = ?", id);
        removeObjectActionsForRole(role.getCompanyId(), role.getRoleId());
        ctx.getDBContext().update("DELETE FROM tsec_rol_role WHERE rol_id = ?", id);
        ROLE_CACHE.remove(id[0]);
    }

    /** Takes every object action from a role, system-wide and in every group. */
    public void removeObjectActionsForRole(int companyId, int roleId) throws SQLException
    {
        Object[] id = new Object[] { Integer.valueOf(roleId) };
        ctx.getDBContext().update("DELETE FROM tsec_rpv_role_privilege WHERE rpv_role_id = ?", id);
        ctx.getDBContext().update("DELETE FROM tsec_orm_obg_role_map WHERE orm_role_id = ?", id);
        // Drops the cached system-wide list so that the next read reloads it.
        ACCESS_CACHE.remove(id[0]);
    }

    /** True when a role holds the object action in the group (system-wide for the default group). */
    public boolean hasAccessToObjectActionForRole(int roleId, int objectActionId, int objectGroupId) throws SQLException
    {
        if (objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId())
        {
            return hasAccessToObjectActionForRole(roleId, objectActionId);
        }
        return !ctx.getDBContext().query("SELECT 1 FROM tsec_orm_obg_role_map WHERE orm_role_id = ? AND orm_oac_id = ? AND orm_obg_id = ?",
            new Object[] { Integer.valueOf(roleId), Integer.valueOf(objectActionId), Integer.valueOf(objectGroupId) }).isEmpty();
    }

    /** True when the actions code (":id:id:...:", as QueryExec.getOrmByObgId gives) holds the action. */
    public boolean hasAccessToObjectAction(String actionsCode, int objectActionId)
    {
        // The colons around the id keep it from matching inside another id: ":3:12:" holds 12,
        // while ":3:120:" does not. A code without a leading and a trailing colon would miss its
        // first and last ids.
        return actionsCode != null && actionsCode.indexOf(":" + objectActionId + ":") >= 0;
    }

    /** The role's system-wide actions whose type is not granted per group (the screens among them). */
    public GenSecOacObjectAction[] getSystemWideObjectTypeActionsForRole(int roleId) throws SQLException
    {
        GenSecOacObjectAction[] all = getActionsForRole(roleId, -1);
        ArrayList list = new ArrayList();
        for (int i = 0; i < all.length; i++)
        {
            GenSecObtObjectType t = ObjectTypeInfo.getObjectTypeOfAction(all[i]);
            // Actions with no type count here too.
            if (t == null || !"N".equals(t.getDefaultObg()))
            {
                list.add(all[i]);
            }
        }
        return (GenSecOacObjectAction[]) list.toArray(new GenSecOacObjectAction[0]);
    }

    /**
     * The role's system-wide actions that edit_system_wide_access does not show: those of the types
     * granted per group (held on the default group's objects), Admin__access, and actions of no type.
     */
    public GenSecOacObjectAction[] getDefaultGroupSpecificObjectTypeActionsForRole(int roleId) throws SQLException
    {
        GenSecOacObjectAction[] all = getActionsForRole(roleId, -1);
        ArrayList list = new ArrayList();
        for (int i = 0; i < all.length; i++)
        {
            GenSecObtObjectType t = ObjectTypeInfo.getObjectTypeOfAction(all[i]);
            if (t == null || "N".equals(t.getDefaultObg()) || t.getId() == ObjectTypeInfo.Admin || t.getId() == ObjectTypeInfo.ObjectType)
            {
                list.add(all[i]);
            }
        }
        return (GenSecOacObjectAction[]) list.toArray(new GenSecOacObjectAction[0]);
    }

    /** The role's screens: the view actions of the pages it holds. */
    public GenSecOacObjectAction[] getScreenObjectTypeActionsForRole(int roleId) throws SQLException
    {
        GenSecOacObjectAction[] all = getActionsForRole(roleId, -1);
        ArrayList list = new ArrayList();
        for (int i = 0; i < all.length; i++)
        {
            // Screens are recognised by their name prefix only.
            if (all[i].getName().startsWith("PAGE_OBJ_"))
            {
                list.add(all[i]);
            }
        }
        return (GenSecOacObjectAction[]) list.toArray(new GenSecOacObjectAction[0]);
    }

    /** The actions a role holds in a group (system-wide: the default group, or a group id below 1). */
    public GenSecOacObjectAction[] getActionsForRole(int roleId, int objectGroupId) throws SQLException
    {
        ArrayList rows;
        boolean systemWide = objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId();
        if (systemWide)
        {
            RoleActions cached = (RoleActions) ACCESS_CACHE.get(Integer.valueOf(roleId));
            if (cached != null)
            {
                // A clone, so a caller that changes the array cannot change the cache; the action
                // objects themselves are shared.
                return (GenSecOacObjectAction[]) cached.actions.clone();
            }
            // Ordered by action name.
            rows = ctx.getDBContext().query("SELECT a.oac_id, a.oac_name FROM tsec_oac_object_action a, tsec_rpv_role_privilege p"
                + " WHERE p.rpv_oac_id = a.oac_id AND p.rpv_role_id = ? ORDER BY a.oac_name", new Object[] { Integer.valueOf(roleId) });
        }
        else
        {
            rows = ctx.getDBContext().query("SELECT a.oac_id, a.oac_name FROM tsec_oac_object_action a, tsec_orm_obg_role_map o"
                + " WHERE o.orm_oac_id = a.oac_id AND o.orm_role_id = ? AND o.orm_obg_id = ? ORDER BY a.oac_name",
                new Object[] { Integer.valueOf(roleId), Integer.valueOf(objectGroupId) });
        }
        GenSecOacObjectAction[] actions = new GenSecOacObjectAction[rows.size()];
        for (int i = 0; i < actions.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            actions[i] = new GenSecOacObjectAction(((Number) r[0]).intValue(), (String) r[1]);
        }
        if (systemWide)
        {
            // A clone is stored, so changes to the returned array do not reach the cache.
            ACCESS_CACHE.put(Integer.valueOf(roleId), new RoleActions(roleId, (GenSecOacObjectAction[]) actions.clone()));
        }
        return actions;
    }

    /**
     * What saving a role's actions in a group tells: that the role leaves the group when it is
     * given no action there while it held some; "" otherwise.
     */
    public String generatePrivilegeMessages(int roleId, int objectGroupId, ArrayList actions) throws SQLException
    {
        // The actions are checked only for being empty.
        if (actions.isEmpty() && getActionsForRole(roleId, objectGroupId).length > 0)
        {
            GenSecRolRole role = getRoleInfo(roleId);
            // An unknown role gives an empty name in the message.
            return ctx.getMessage(ResourceList.ACG_INFO_DELETED_ALL_FOR_ROLE, new Object[] { (role == null) ? "" : role.getRoleName() });
        }
        return "";
    }

    /**
     * The role's actions in the group become these (system-wide actions for the default group);
     * an invalid role is left out.
     */
    public void replaceObjectActionsForRole(int companyId, int roleId, GenSecOacObjectAction[] actions, int objectGroupId)
        throws SQLException
    {
        // A role id of 0 or below changes nothing.
        if (roleId <= 0)
        {
            return;
        }
        // Uses the given company's default group, whereas hasAccess uses that of the company the
        // user works on.
        if (objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId(companyId))
        {
            ACCESS_CACHE.remove(Integer.valueOf(roleId));
            ctx.getDBContext().update("DELETE FROM tsec_rpv_role_privilege WHERE rpv_role_id = ?", new Object[] { Integer.valueOf(roleId) });
        }
        else
        {
            ctx.getDBContext().update("DELETE FROM tsec_orm_obg_role_map WHERE orm_role_id = ? AND orm_obg_id = ?",
                new Object[] { Integer.valueOf(roleId), Integer.valueOf(objectGroupId) });
        }
        updateObjectActionsForRole(companyId, roleId, actions, objectGroupId);
    }

    /** Gives a role the actions in the group too (system-wide for the default group); an invalid role is left out. */
    public void updateObjectActionsForRole(int companyId, int roleId, GenSecOacObjectAction[] actions, int objectGroupId)
        throws SQLException
    {
        if (roleId <= 0)
        {
            return;
        }
        boolean systemWide = objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId(companyId);
        HashSet held = new HashSet();
        // The delete in replaceObjectActionsForRole makes this read empty; the system-wide read
        // then caches that empty list until the last line of this method.
        GenSecOacObjectAction[] before = systemWide ? getActionsForRole(roleId, -1) : getActionsForRole(roleId, objectGroupId);
        for (int i = 0; i < before.length; i++)
        {
            held.add(Integer.valueOf(before[i].getId()));
        }
        for (int i = 0; i < actions.length; i++)
        {
            // add is false for an action already held or listed twice, so no duplicate row is
            // inserted.
            if (!held.add(Integer.valueOf(actions[i].getId())))
            {
                continue;
            }
            if (systemWide)
            {
                ctx.getDBContext().update("INSERT INTO tsec_rpv_role_privilege (rpv_role_id, rpv_oac_id) VALUES (?, ?)",
                    new Object[] { Integer.valueOf(roleId), Integer.valueOf(actions[i].getId()) });
            }
            else
            {
                ctx.getDBContext().update("INSERT INTO tsec_orm_obg_role_map (orm_company_id, orm_obg_id, orm_role_id, orm_oac_id)"
                    + " VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(companyId), Integer.valueOf(objectGroupId),
                        Integer.valueOf(roleId), Integer.valueOf(actions[i].getId()) });
            }
        }
        // Needed even after an update: the read above cached the list from before the inserts.
        ACCESS_CACHE.remove(Integer.valueOf(roleId));
    }

    /** The group is for the object types of the actions too (those granted per group). */
    public void updateObjectTypesForObjectGroup(int companyId, GenSecOacObjectAction[] actions, int objectGroupId) throws SQLException
    {
        HashSet types = new HashSet();
        ArrayList rows = ctx.getDBContext().query("SELECT ogt_obt_id FROM tsec_ogt_obg_object_type WHERE ogt_obg_id = ?",
            new Object[] { Integer.valueOf(objectGroupId) });
        for (int i = 0; i < rows.size(); i++)
        {
            types.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        for (int i = 0; i < actions.length; i++)
        {
            GenSecObtObjectType t = ObjectTypeInfo.getObjectTypeOfAction(actions[i]);
            // Only types granted per group are linked; add is false for a type already linked, so
            // no duplicate row.
            if (t != null && "N".equals(t.getDefaultObg()) && types.add(Integer.valueOf(t.getId())))
            {
                ctx.getDBContext().update("INSERT INTO tsec_ogt_obg_object_type (ogt_obg_id, ogt_obt_id) VALUES (?, ?)",
                    new Object[] { Integer.valueOf(objectGroupId), Integer.valueOf(t.getId()) });
            }
        }
    }

    /** Stores a group: a new one under a new id, a stored one (its id valid and found) updated; its id. */
    public int insertObjectGroup(GenSecObgObjectGroup group) throws SQLException
    {
        // A new group is recognised by an id of 0 or below, or by an id that is not found.
        if (group.getId() > 0 && GenSecObgObjectGroupTable.getById(ctx, group.getId()) != null)
        {
            GenSecObgObjectGroupTable.update(ctx, group);
        }
        else
        {
            GenSecObgObjectGroupTable.insert(ctx, group);
        }
        return group.getId();
    }

    /** Stores a group's name and description. */
    public void updateObjectGroup(GenSecObgObjectGroup group) throws SQLException
    {
        GenSecObgObjectGroupTable.update(ctx, group);
    }

    /** The locales (java.util.Locale) the company the user works on keeps its data in. */
    public ArrayList getCompanyLocales() throws SQLException
    {
        ArrayList names = com.ibm.ccd.common.util.LocaleUtils.getCompanyLocales(ctx);
        ArrayList locales = new ArrayList();
        for (int i = 0; i < names.size(); i++)
        {
            // "en_US" gives Locale("en", "US"); a variant part is dropped.
            String[] p = ((String) names.get(i)).split("_");
            locales.add(new java.util.Locale(p[0], (p.length > 1) ? p[1] : ""));
        }
        return locales;
    }

    /** The roles of the company the user works on, by name. */
    public GenSecRolRole[] getAllRoles() throws SQLException
    {
        return getAllRolesForCompany(ctx.getCompanyId());
    }

    /** The roles of a company, by name. */
    public GenSecRolRole[] getAllRolesForCompany(int companyId) throws SQLException
    {
        return GenSecRolRoleTable.getByCompany(ctx, companyId);
    }

    /** The number of users in a role. */
    public int getNumberOfUsersForRole(int roleId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT COUNT(*) FROM tsec_urm_user_role_map WHERE urm_role_id = ?",
            new Object[] { Integer.valueOf(roleId) });
        // COUNT(*) always returns exactly one row, 0 for a role with no users.
        return ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    /** True when one of a user's roles in a company holds the action system-wide. */
    public boolean hasAccessToObjectActionForUser(int userId, int companyId, int objectActionId) throws SQLException
    {
        return !ctx.getDBContext().query("SELECT 1 FROM tsec_rpv_role_privilege p, tsec_urm_user_role_map m"
            + " WHERE m.urm_role_id = p.rpv_role_id AND m.urm_user_id = ? AND m.urm_company_id = ? AND p.rpv_oac_id = ?",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId), Integer.valueOf(objectActionId) }).isEmpty();
    }

    /**
     * The ids (Integer) of the object type's actions that a role holds in the group (every action of
     * the type for the default group).
     */
    public ArrayList getObjectTypeActionIdListForObjectGroup(int objectTypeId, int objectGroupId) throws SQLException
    {
        ArrayList all = ObjectTypeInfo.getObjectActionsForObjectType(objectTypeId);
        if (objectGroupId <= 0 || objectGroupId == getDefaultObjectGroupId())
        {
            // A copy, so a caller's changes do not reach the list ObjectTypeInfo gives.
            return new ArrayList(all);
        }
        ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT orm_oac_id FROM tsec_orm_obg_role_map WHERE orm_obg_id = ?",
            new Object[] { Integer.valueOf(objectGroupId) });
        HashSet held = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            held.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < all.size(); i++)
        {
            if (held.contains(all.get(i)))
            {
                list.add(all.get(i));
            }
        }
        return list;
    }

    /** Group id (Integer) to the set of action ids the user's roles hold there, read once a login. */
    private HashMap getGroupActions() throws SQLException
    {
        // The map is read again only when a different user or company was validated in this
        // context; role changes during the same login are not seen.
        String key = userId + ":" + companyId;
        if (groupActions == null || !key.equals(groupActionsKey))
        {
            HashMap map = new HashMap();
            ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT o.orm_obg_id, o.orm_oac_id FROM tsec_orm_obg_role_map o,"
                + " tsec_urm_user_role_map m WHERE m.urm_role_id = o.orm_role_id AND m.urm_user_id = ? AND m.urm_company_id = ?",
                new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId) });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                Integer obg = Integer.valueOf(((Number) r[0]).intValue());
                HashSet set = (HashSet) map.get(obg);
                if (set == null)
                {
                    set = new HashSet();
                    map.put(obg, set);
                }
                set.add(Integer.valueOf(((Number) r[1]).intValue()));
            }
            groupActions = map;
            groupActionsKey = key;
        }
        return groupActions;
    }

    /**
     * Set by validate and validateAsUser; null before.
     */
    private GenSecScuUser user;

    private GenSecCmpCompany company;

    // users and their profiles

    /** The user's first name (from the directory for a user kept there). */
    public String getFirstName() throws SQLException
    {
        return ctx.getLDAPMgr().populateLDAPUserData(user).getFirstName();
    }

    /** The user's last name (from the directory for a user kept there). */
    public String getLastName() throws SQLException
    {
        return ctx.getLDAPMgr().populateLDAPUserData(user).getLastName();
    }

    /** Y when the user's names come from the directory. */
    public String getLdapFlag()
    {
        return (user == null) ? null : user.getLdapFlag();
    }

    /** The code of the user's own company. */
    public String getCompanyCode()
    {
        return (company == null) ? null : company.getCompanyCode();
    }

    /** The name of the user's own company. */
    public String getCompanyName()
    {
        return (company == null) ? null : company.getCompanyName();
    }

    /** The users of a company, by user name. */
    public GenSecScuUser[] getUsersInCompany(int companyId) throws SQLException
    {
        return GenSecScuUserTable.getByCompanyOrderedUsername(ctx, companyId);
    }

    /** A user of the company as stored; null when the company has no such user. */
    public IUserData getUserData(int userId, int companyId) throws SQLException
    {
        GenSecScuUser u = GenSecScuUserTable.getById(ctx, userId);
        // A user of another company gives null, as does an unknown id.
        return (u == null || u.getCompanyId() != companyId) ? null : u;
    }

    /** A user's profile, with the names of the directory for a user kept there; null when unknown. */
    public IUserData getUserProfile(int userId) throws SQLException
    {
        GenSecScuUser u = GenSecScuUserTable.getById(ctx, userId);
        return (u == null) ? null : ctx.getLDAPMgr().populateLDAPUserData(u);
    }

    /** The locales (Locale) of the catalog that the user's roles see, each once (cat_item_differences). */
    public ArrayList getValidLocalesForUserForCatalog(int catalogId) throws SQLException
    {
        ArrayList locales = new ArrayList();
        GenSecRolRole[] roles = getRolesForUser(getUserId(), getCompanyId());
        for (int i = 0; i < roles.length; i++)
        {
            ArrayList seen = com.ibm.ccd.common.util.LocaleUtils.getRoleLocalesForCatalog(ctx, roles[i].getRoleId(), catalogId);
            for (int k = 0; k < seen.size(); k++)
            {
                // contains uses Locale.equals, so each locale is kept once, in the order it was
                // first seen.
                if (!locales.contains(seen.get(k)))
                {
                    locales.add(seen.get(k));
                }
            }
        }
        return locales;
    }
}
