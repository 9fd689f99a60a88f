package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgUleUserLogEntry;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * A log the users keep about the items (or categories) of a catalog (or hierarchy)
 * (tctg_udl_user_defined_log), and its entries (tctg_ule_user_log_entry). A running log keeps
 * every entry; another keeps only the latest entry about each item.
 */
public class UserDefinedLog
{
    private final AustinContext ctx;
    /**
     * Stays -1 until the log is stored; toDb treats -1 as a new log and inserts it, whatever the
     * mode.
     */
    private int id = -1;
    private String name;
    private final int containerId;
    private final int containerTypeNum;
    private String description;
    private boolean runningLog;

    public UserDefinedLog(AustinContext ctx, String name, int containerId, int containerTypeNum, String description, boolean runningLog)
    {
        this.ctx = ctx;
        // Trimmed, with null turned into "", so the empty-name check in toDb also rejects blank
        // names.
        this.name = (name == null) ? "" : name.trim();
        this.containerId = containerId;
        this.containerTypeNum = containerTypeNum;
        this.description = description;
        this.runningLog = runningLog;
    }

    private static final String COLUMNS = "SELECT udl_id, udl_name, udl_container_id, udl_container_type, udl_description, udl_running_log"
        + " FROM tctg_udl_user_defined_log";

    /** The company's log of the id; an AustinException when there is none. */
    public static UserDefinedLog getLogById(AustinContext ctx, int id) throws AustinException
    {
        // Limited to the context's company, so the id of another company's log reads as not found.
        UserDefinedLog[] logs = read(ctx, COLUMNS + " WHERE udl_company_id = ? AND udl_id = ?", new Object[] { Integer.valueOf(ctx.getCompanyId()),
            Integer.valueOf(id) });
        if (logs.length == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOG_DETAIL_NOT_FOUND));
        }
        return logs[0];
    }

    /** The logs of the container (type: ContainerTypeEnum db name), by name. */
    public static UserDefinedLog[] getLogByContainerIdContainerType(AustinContext ctx, int containerId, String containerType) throws AustinException
    {
        // UPPER sorts the names without regard to case.
        return read(ctx, COLUMNS + " WHERE udl_company_id = ? AND udl_container_id = ? AND udl_container_type = ? ORDER BY UPPER(udl_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(containerId), containerType });
    }

    private static UserDefinedLog[] read(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, sql, params);
        UserDefinedLog[] logs = new UserDefinedLog[rows.size()];
        for (int i = 0; i < logs.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // A container type the enum does not know falls back to the catalog.
            ContainerTypeEnum type = ContainerTypeEnum.getEnumFromDbName((String) r[3]);
            // The running flag is stored as "Y" or "N"; any other value reads as false.
            logs[i] = new UserDefinedLog(ctx, (String) r[1], ((Number) r[2]).intValue(), type == null ? ContainerTypeEnum.CATALOG_ENUM.num : type.num, (String) r[4], "Y".equals(r[5]));
            // Set after construction, because the constructor leaves the id at -1.
            logs[i].id = ((Number) r[0]).intValue();
        }
        return logs;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // Same trimming as the constructor, so toDb's empty-name check holds after a rename.
        this.name = (name == null) ? "" : name.trim();
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean getRunningLog()
    {
        return runningLog;
    }

    public void setRunningLog(boolean runningLog)
    {
        this.runningLog = runningLog;
    }

    public int getContainerId()
    {
        return containerId;
    }

    /** The kind of the log's container: a catalog (its entries are about items) or a hierarchy (categories). */
    public ContainerTypeEnum getContainerType()
    {
        return containerType();
    }

    private ContainerTypeEnum containerType()
    {
        // Any number other than the hierarchy's counts as a catalog.
        return (containerTypeNum == ContainerTypeEnum.CATEGORY_TREE_ENUM.num) ? ContainerTypeEnum.CATEGORY_TREE_ENUM : ContainerTypeEnum.CATALOG_ENUM;
    }

    /** The kind of the log's container, as shown to the user. */
    public String getContainerTypeStr()
    {
        return containerType().toString(ctx);
    }

    /** The name of the log's container. */
    public String getContainerNameById() throws AustinException
    {
        // A hierarchy's name comes from a different lookup than a catalog's, by the same id.
        return (containerType() == ContainerTypeEnum.CATALOG_ENUM) ? ctx.getCatalogMgr().getCatalogNameById(containerId)
            : ctx.getCatalogMgr().getCategoryTreeNameById(containerId);
    }

    /**
     * Stores the log: mode 0 adds it, 1 deletes it with its entries, 2 saves its name, description
     * and kind. A log needs a name no other log of its container has.
     */
    public void toDb(int mode) throws AustinException
    {
        // Returns before the name checks, so a log with a blank or duplicate name can still be
        // deleted.
        if (mode == 1)
        {
            DbAccess.update(ctx, "DELETE FROM tctg_udl_user_defined_log WHERE udl_id = ? AND udl_company_id = ?",
                new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
            return;
        }
        if (name.length() == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATALOG_ERROR_USER_DEFINED_LOG_NAME));
        }
        // The log's own id is left out, so saving a log under its unchanged name is no duplicate.
        // A new log still has id -1 here.
        if (!DbAccess.query(ctx, "SELECT 1 FROM tctg_udl_user_defined_log WHERE udl_company_id = ? AND udl_container_id = ? AND udl_container_type = ?"
            + " AND udl_name = ? AND udl_id <> ?", new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(containerId),
                containerType().db, name, Integer.valueOf(id) }).isEmpty())
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("UDL_ERROR_DUPLICATE_NAME"), new Object[] { name }));
        }
        // In the order of the UPDATE's placeholders: name, description, flag, id. The INSERT
        // reuses only the flag.
        Object[] values = new Object[] { name, description, runningLog ? "Y" : "N", Integer.valueOf(id) };
        // Mode 0 always takes a new id, even for a stored log, so it adds a second row rather than
        // changing the first. Any other mode inserts while the id is still -1.
        if (mode == 0 || id == -1)
        {
            // Taken before the INSERT, so the object carries the id it is stored under.
            id = DbAccess.nextValue(ctx, "udl_seq");
            DbAccess.update(ctx, "INSERT INTO tctg_udl_user_defined_log (udl_id, udl_company_id, udl_name, udl_container_id, udl_container_type,"
                + " udl_description, udl_running_log) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id),
                    Integer.valueOf(ctx.getCompanyId()), name, Integer.valueOf(containerId), containerType().db, description, values[2] });
            return;
        }
        // Only name, description and flag change; the container is fixed when the log is made.
        DbAccess.update(ctx, "UPDATE tctg_udl_user_defined_log SET udl_name = ?, udl_description = ?, udl_running_log = ? WHERE udl_id = ?", values);
    }

    // entries

    /** The id the next entry of a log takes. */
    public int getLogEntrySequence() throws AustinException
    {
        return DbAccess.nextValue(ctx, "ule_seq");
    }

    /** Adds the entry; a log that is not a running log keeps only this latest entry about the item. */
    public void insertLogEntry(GenCtgUleUserLogEntry entry) throws AustinException
    {
        // Whitespace-only text is refused before the old entry of a non-running log is deleted.
        if (entry.getLog() == null || entry.getLog().trim().length() == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("UDL_ERROR_EMPTY_ENTRY")));
        }
        // Deleting first leaves at most one entry per container, item and category.
        if (!runningLog)
        {
            DbAccess.update(ctx, "DELETE FROM tctg_ule_user_log_entry WHERE ule_log_id = ? AND ule_container_id = ? AND ule_entry_id = ?"
                + " AND ule_category_id = ?", new Object[] { Integer.valueOf(id), Integer.valueOf(entry.getContainerId()),
                    Integer.valueOf(entry.getEntryId()), Integer.valueOf(entry.getCategoryId()) });
        }
        // The entry's id is the caller's, normally from getLogEntrySequence; none is drawn here.
        DbAccess.update(ctx, "INSERT INTO tctg_ule_user_log_entry (ule_log_id, ule_id, ule_date, ule_container_id, ule_entry_id, ule_category_id,"
            + " ule_log) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(entry.getId()), entry.getDate(),
                Integer.valueOf(entry.getContainerId()), Integer.valueOf(entry.getEntryId()), Integer.valueOf(entry.getCategoryId()), entry.getLog() });
    }

    /** Deletes the entry of the id about the entry (item or category) of the id. */
    public void deleteLogEntryById(int logEntryId, int entryId) throws AustinException
    {
        DbAccess.update(ctx, "DELETE FROM tctg_ule_user_log_entry WHERE ule_log_id = ? AND ule_id = ? AND ule_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(logEntryId), Integer.valueOf(entryId) });
    }

    /** The log's entries about the entry of the container (category: the category the entry is about, or the default), oldest first. */
    public GenCtgUleUserLogEntry[] getLogEntryByEntryId(int entryContainerId, int entryId, int categoryId) throws AustinException
    {
        return entries(" AND ule_entry_id = ? AND ule_category_id = ?", new Object[] { Integer.valueOf(id), Integer.valueOf(entryId),
            Integer.valueOf(categoryId) });
    }

    /** Every entry of the log, oldest first. */
    public GenCtgUleUserLogEntry[] getLogEntries() throws AustinException
    {
        return entries("", new Object[] { Integer.valueOf(id) });
    }

    private GenCtgUleUserLogEntry[] entries(String condition, Object[] params) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, "SELECT ule_id, ule_date, ule_container_id, ule_entry_id, ule_log, ule_category_id FROM tctg_ule_user_log_entry"
            + " WHERE ule_log_id = ?" + condition + " ORDER BY ule_date, ule_id", params);
        GenCtgUleUserLogEntry[] result = new GenCtgUleUserLogEntry[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The columns are read by position in the SELECT: the log text is column 4 and the
            // category column 5.
            result[i] = new GenCtgUleUserLogEntry(((Number) r[0]).intValue(), (Date) r[1], ((Number) r[2]).intValue(), ((Number) r[3]).intValue(),
                (String) r[4], ((Number) r[5]).intValue());
        }
        return result;
    }

    /** The ids of the entries (items) the log has entries about between the dates (null: no bound). */
    private int[] entryIdsForPeriod(Date from, Date to) throws AustinException
    {
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(id));
        // DISTINCT counts an item once however many entries it has, e.g. three entries about two
        // items give two ids.
        StringBuffer sql = new StringBuffer("SELECT DISTINCT ule_entry_id FROM tctg_ule_user_log_entry WHERE ule_log_id = ?");
        if (from != null)
        {
            // Both bounds are inclusive; with both null every item of the log is returned.
            sql.append(" AND ule_date >= ?");
            params.add(from);
        }
        if (to != null)
        {
            sql.append(" AND ule_date <= ?");
            params.add(to);
        }
        return Item.ids(ctx, sql.toString(), params.toArray());
    }

    /** The number of items the log has entries about between the dates. */
    public int getEntryCountForPeriod(Date from, Date to) throws AustinException
    {
        // Counts items, not entries.
        return entryIdsForPeriod(from, to).length;
    }

    /** The items of the catalog the log has entries about between the dates. */
    public ItemDataSource getEntrySetForPeriod(Date from, Date to, int catalogId) throws AustinException
    {
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
        // The ids come from the whole log; the catalog only supplies the items' data.
        return new ItemDataSource(ctx, catalog, entryIdsForPeriod(from, to));
    }
}
