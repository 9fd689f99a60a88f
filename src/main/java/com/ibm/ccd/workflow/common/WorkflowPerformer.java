package com.ibm.ccd.workflow.common;

import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;

/**
 * A performer of a workflow step or an administrator of a collaboration area: a user or a role,
 * by id, with its name.
 */
public class WorkflowPerformer
{
    private final AustinContext ctx;
    private final int id;
    private final String name;
    private final WorkflowPerformerTypeEnum type;

    public WorkflowPerformer(AustinContext ctx, int id, String name, WorkflowPerformerTypeEnum type)
    {
        this.ctx = ctx;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /** The performer of the kind and id, named as it is stored (the user's or role's name). */
    public static WorkflowPerformer load(AustinContext ctx, WorkflowPerformerTypeEnum type, int id) throws AustinException
    {
        try
        {
            String name;
            // Any type other than USER_ENUM is looked up as a role.
            if (type == WorkflowPerformerTypeEnum.USER_ENUM)
            {
                GenSecScuUser user = GenSecScuUserTable.getById(ctx, id);
                name = (user == null) ? null : user.getUsername();
            }
            else
            {
                GenSecRolRole role = GenSecRolRoleTable.getById(ctx, id);
                name = (role == null) ? null : role.getRoleName();
            }
            // Null when the user or role row is missing or has no name.
            return (name == null) ? null : new WorkflowPerformer(ctx, id, name, type);
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /** The name the collaboration area setup lists an administrator by. */
    public String getAdminPerformerName()
    {
        // Returns the same name as getName.
        return name;
    }

    public WorkflowPerformerTypeEnum getType()
    {
        return type;
    }

    /** The user of a user performer; null for a role. */
    public GenSecScuUser getUserDBPerformer() throws AustinException
    {
        if (type != WorkflowPerformerTypeEnum.USER_ENUM)
        {
            return null;
        }
        try
        {
            GenSecScuUser user = GenSecScuUserTable.getById(ctx, id);
            // The user row read here is completed with its LDAP data. A missing row gives null.
            return (user == null) ? null : ctx.getLDAPMgr().populateLDAPUserData(user);
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    /** True when the user is this performer, or holds its role. */
    public boolean includes(int userId) throws AustinException
    {
        if (type == WorkflowPerformerTypeEnum.USER_ENUM)
        {
            // A user performer matches only its own id; no role lookup is made.
            return id == userId;
        }
        try
        {
            // Only the user's roles in the session's company count. Each call on a role performer
            // runs this query.
            GenSecRolRole[] roles = GenSecRolRoleTable.getByUser(ctx, userId, ctx.getCompanyId());
            for (int i = 0; i < roles.length; i++)
            {
                if (roles[i].getRoleId() == id)
                {
                    return true;
                }
            }
            return false;
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    public boolean equals(Object o)
    {
        // Equal by id and type only, with the name ignored. A user and a role with the same id
        // differ. setPerformers drops duplicates by this rule.
        return (o instanceof WorkflowPerformer) && ((WorkflowPerformer) o).id == id && ((WorkflowPerformer) o).type == type;
    }

    public int hashCode()
    {
        // Built from the same fields as equals, so equal performers hash alike.
        return id * 31 + type.num;
    }

    public String toString()
    {
        return name;
    }
}
