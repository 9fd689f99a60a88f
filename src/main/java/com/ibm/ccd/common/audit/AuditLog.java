package com.ibm.ccd.common.audit;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;

/**
 * One entry of the audit log: an event the program raised (a row of tevt_evq_event_queue), who
 * raised it, when, its message and the values it named.
 */
public class AuditLog
{
    /**
     * id stays 0 until insert or getAuditLogs sets it.
     */
    private int id;
    private int companyId;
    private int userId;
    private String eventName;
    private String description;
    private String args;
    private Date time;

    public AuditLog(int companyId, int userId, String eventName, String description, String args, Date time)
    {
        this.companyId = companyId;
        this.userId = userId;
        this.eventName = eventName;
        this.description = description;
        this.args = args;
        this.time = time;
    }

    public int getId() { return id; }
    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public String getEventName() { return eventName; }
    public String getDescription() { return description; }
    /** The values the event named, as Alerts encodes them. */
    public String getArgs() { return args; }
    public Date getTime() { return time; }

    /** The time as the database gives it as text (yyyy-mm-dd hh:mm:ss.f). */
    public String getTimestamp()
    {
        // Timestamp.toString always shows the fraction of a second, at least one digit, so whole
        // seconds end in ".0".
        return new java.sql.Timestamp(time.getTime()).toString();
    }

    /** Stores the entry under a new id, which is set on it. */
    public void insert(AustinContext ctx) throws SQLException
    {
        // The id is taken from the sequence before the row is written, so the row and this object
        // hold the same id.
        id = ctx.getDBContext().nextValue("evq_seq");
        ctx.getDBContext().update("INSERT INTO tevt_evq_event_queue (evq_id, evq_company_id, evq_user_id, evq_event_name,"
            + " evq_description, evq_args, evq_timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id),
                Integer.valueOf(companyId), Integer.valueOf(userId), eventName, description, args, time });
    }

    /**
     * The company's entries between two times (either may be null; a last day given without a
     * time counts whole), oldest first: those of one user (any user when the id is not valid) and
     * of the named events (any event when null).
     */
    public static AuditLog[] getAuditLogs(AustinContext ctx, int companyId, int userId, String[] eventNames, Date from,
        Date to) throws AustinException
    {
        StringBuffer sql = new StringBuffer("SELECT evq_id, evq_company_id, evq_user_id, evq_event_name, evq_description,"
            + " evq_args, evq_timestamp FROM tevt_evq_event_queue WHERE evq_company_id = ?");
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(companyId));
        // A user id of 0 or less means any user.
        if (userId > 0)
        {
            sql.append(" AND evq_user_id = ?");
            params.add(Integer.valueOf(userId));
        }
        if (from != null)
        {
            // The lower bound is inclusive.
            sql.append(" AND evq_timestamp >= ?");
            params.add(from);
        }
        if (to != null)
        {
            // a day without a time (a date field's) ends at its midnight
            Calendar end = Calendar.getInstance();
            end.setTime(to);
            // Only a time of exactly midnight counts as a day without a time. Any other time of
            // "to" is an inclusive bound at that moment.
            boolean wholeDay = end.get(Calendar.HOUR_OF_DAY) == 0 && end.get(Calendar.MINUTE) == 0
                && end.get(Calendar.SECOND) == 0 && end.get(Calendar.MILLISECOND) == 0;
            if (wholeDay)
            {
                // Midnight becomes the next day's midnight, and "<" keeps every entry of the last
                // day, up to 23:59:59.999. Calendar carries over month and year ends.
                end.add(Calendar.DATE, 1);
            }
            sql.append(wholeDay ? " AND evq_timestamp < ?" : " AND evq_timestamp <= ?");
            params.add(end.getTime());
        }
        if (eventNames != null)
        {
            // An empty list of names matches no event, so no query is run.
            if (eventNames.length == 0)
            {
                return new AuditLog[0];
            }
            sql.append(" AND evq_event_name IN (");
            for (int i = 0; i < eventNames.length; i++)
            {
                // One placeholder per name. The names are bound as parameters and never put into
                // the SQL text.
                sql.append(i == 0 ? "?" : ", ?");
                params.add(eventNames[i]);
            }
            sql.append(')');
        }
        // evq_id breaks ties between entries of the same time, so the order is the same on every
        // read.
        sql.append(" ORDER BY evq_timestamp, evq_id");
        ArrayList rows = TableAccess.query(ctx, sql.toString(), params.toArray());
        AuditLog[] logs = new AuditLog[rows.size()];
        for (int i = 0; i < logs.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Columns are read in SELECT order. Numbers go through Number, so any numeric type the
            // query returns works.
            logs[i] = new AuditLog(((Number) r[1]).intValue(), ((Number) r[2]).intValue(), (String) r[3], (String) r[4],
                (String) r[5], (Date) r[6]);
            // The id is set after construction because the constructor takes none.
            logs[i].id = ((Number) r[0]).intValue();
        }
        return logs;
    }
}
