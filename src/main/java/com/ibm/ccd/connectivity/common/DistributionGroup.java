/*
 * Keeps a named group of distribution ids for one company, stored in a group table and a member
 * table. getById and setById fill an instance through load, which reads the group's name and its
 * member ids ordered by distribution name. addDistribution and clearList change the ids in memory,
 * and commitToDb writes them back, replacing every member row of a stored group. The static
 * getDistributions turns '|'-joined lists of distribution and group ids into Distribution objects,
 * each id once.
 */
package com.ibm.ccd.connectivity.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;

/**
 * A named group of the company's distributions: an export or an alert delivers to each of them.
 */
public class DistributionGroup
{
    /**
     * Stays -1 until load or commitToDb sets it; commitToDb takes any value below 1 as a group not
     * yet stored and inserts it.
     */
    private int distributionGroupId = -1;
    private int companyId;
    private String distributionGroupName = "";
    /**
     * Integer ids of the member distributions, in load order or the order they were added, with no
     * repeats; changes here reach the database only through commitToDb.
     */
    private final ArrayList distributionIds = new ArrayList();

    public DistributionGroup(AustinContext ctx)
    {
        // The company comes from the context here; load filters on it, so another company's group
        // is not found, and commitToDb inserts a new group under it.
        companyId = ctx.getCompanyId();
    }

    /** The company's groups by name; null when it has none. */
    public static DistributionGroup[] getByCompany(AustinContext ctx) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, "SELECT dsg_id FROM tdst_dsg_distribution_group WHERE dsg_company_id = ? ORDER BY UPPER(dsg_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        DistributionGroup[] groups = new DistributionGroup[rows.size()];
        for (int i = 0; i < groups.length; i++)
        {
            // Each group is loaded in full (name and members) with further queries per row, so the
            // number of queries grows with the number of groups.
            groups[i] = getById(ctx, ((Number) ((Object[]) rows.get(i))[0]).intValue());
        }
        return groups;
    }

    /** The company's group of the id; null when there is none. */
    public static DistributionGroup getById(AustinContext ctx, int id) throws AustinException
    {
        DistributionGroup g = new DistributionGroup(ctx);
        // load returns false for an id the company does not have, and the fresh instance is then
        // dropped.
        return g.load(ctx, id) ? g : null;
    }

    public static void deleteById(AustinContext ctx, int id) throws AustinException
    {
        TableAccess.update(ctx, "DELETE FROM tdst_dsg_distribution_group WHERE dsg_id = ? AND dsg_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
    }

    /** Makes this the stored group of the id. */
    public void setById(AustinContext ctx, int id) throws AustinException
    {
        // Unlike getById, a missing id throws here; this instance then keeps its previous values,
        // because load changes nothing before it finds the row.
        if (!load(ctx, id))
        {
            throw new AustinException("No distribution group " + id);
        }
    }

    private boolean load(AustinContext ctx, int id) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, "SELECT dsg_name FROM tdst_dsg_distribution_group WHERE dsg_id = ? AND dsg_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(companyId) });
        if (rows.isEmpty())
        {
            return false;
        }
        distributionGroupId = id;
        distributionGroupName = (String) ((Object[]) rows.get(0))[0];
        // Cleared only after the group row is found, so the old member list is replaced rather
        // than appended to.
        distributionIds.clear();
        // The join with the distribution table orders members by name, ignoring case, and leaves
        // out a member row whose distribution row is gone.
        ArrayList members = TableAccess.query(ctx, "SELECT dgm_distribution_id FROM tdst_dgm_group_member, tdst_dst_distribution"
            + " WHERE dst_id = dgm_distribution_id AND dgm_group_id = ? ORDER BY UPPER(dst_name)", new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < members.size(); i++)
        {
            distributionIds.add(Integer.valueOf(((Number) ((Object[]) members.get(i))[0]).intValue()));
        }
        return true;
    }

    /** Empties the group (the next commit stores it empty unless distributions are added). */
    public void clearList()
    {
        distributionIds.clear();
    }

    public void addDistribution(int distributionId)
    {
        Integer id = Integer.valueOf(distributionId);
        // Ids below 1, such as the -1 of a distribution not yet stored, and repeats are ignored:
        // adding 5 twice keeps one 5.
        if (distributionId > 0 && !distributionIds.contains(id))
        {
            distributionIds.add(id);
        }
    }

    /** The group's distributions, by name. */
    public Distribution[] getDistributions(AustinContext ctx) throws AustinException
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < distributionIds.size(); i++)
        {
            // A member deleted since load gives null and is skipped, so the array can be shorter
            // than the id list.
            Distribution d = Distribution.getById(ctx, ((Integer) distributionIds.get(i)).intValue());
            if (d != null)
            {
                list.add(d);
            }
        }
        return (Distribution[]) list.toArray(new Distribution[list.size()]);
    }

    /**
     * The company's distributions of the ids and those of the groups of the ids (each list joined
     * by '|'), each once, in that order; ids of nothing are passed over.
     */
    public static Distribution[] getDistributions(AustinContext ctx, String distributionIds, String groupIds) throws AustinException
    {
        // Keyed by distribution id, in insertion order: ids "3|7" and a group holding 7 and 9 give
        // 3, 7, 9, since putting 7 again keeps its first position.
        java.util.LinkedHashMap found = new java.util.LinkedHashMap();
        java.util.StringTokenizer st = new java.util.StringTokenizer(distributionIds == null ? "" : distributionIds, "|");
        while (st.hasMoreTokens())
        {
            Distribution d = Distribution.getById(ctx, com.ibm.ccd.common.util.StringUtils.checkInt(st.nextToken().trim(), -1));
            // A distribution of another company is passed over, so ids from the request cannot
            // reach other companies' distributions.
            if (d != null && d.getCompanyId() == ctx.getCompanyId())
            {
                found.put(Integer.valueOf(d.getDistributionId()), d);
            }
        }
        st = new java.util.StringTokenizer(groupIds == null ? "" : groupIds, "|");
        while (st.hasMoreTokens())
        {
            DistributionGroup g = getById(ctx, com.ibm.ccd.common.util.StringUtils.checkInt(st.nextToken().trim(), -1));
            // Members are not checked for company here, as getById only finds groups of the
            // context's company.
            Distribution[] members = (g == null) ? new Distribution[0] : g.getDistributions(ctx);
            for (int i = 0; i < members.length; i++)
            {
                found.put(Integer.valueOf(members[i].getDistributionId()), members[i]);
            }
        }
        return (Distribution[]) found.values().toArray(new Distribution[found.size()]);
    }

    /** Stores the group and its distributions. A name is needed. */
    public void commitToDb(AustinContext ctx) throws AustinException
    {
        if (distributionGroupName == null || distributionGroupName.trim().length() == 0)
        {
            throw new AustinException("A distribution group needs a name");
        }
        if (distributionGroupId < 1)
        {
            // A new group takes its id from the dsg_seq sequence before any member rows are
            // written, since those rows refer to it.
            distributionGroupId = TableAccess.nextValue(ctx, "dsg_seq");
            TableAccess.update(ctx, "INSERT INTO tdst_dsg_distribution_group (dsg_id, dsg_company_id, dsg_name) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(distributionGroupId), Integer.valueOf(companyId), distributionGroupName });
        }
        else
        {
            TableAccess.update(ctx, "UPDATE tdst_dsg_distribution_group SET dsg_name = ? WHERE dsg_id = ?",
                new Object[] { distributionGroupName, Integer.valueOf(distributionGroupId) });
            // Every member row of the stored group is deleted and rewritten below from
            // distributionIds, so after clearList the group is stored with no members.
            TableAccess.update(ctx, "DELETE FROM tdst_dgm_group_member WHERE dgm_group_id = ?", new Object[] { Integer.valueOf(distributionGroupId) });
        }
        for (int i = 0; i < distributionIds.size(); i++)
        {
            TableAccess.update(ctx, "INSERT INTO tdst_dgm_group_member (dgm_group_id, dgm_distribution_id) VALUES (?, ?)",
                new Object[] { Integer.valueOf(distributionGroupId), distributionIds.get(i) });
        }
    }

    public int getDistributionGroupId() { return distributionGroupId; }
    public String getDistributionGroupName() { return distributionGroupName; }
    public void setDistributionGroupName(String name) { this.distributionGroupName = name; }
}
