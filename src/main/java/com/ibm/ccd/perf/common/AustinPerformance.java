package com.ibm.ccd.perf.common;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.db.QueryXML;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The server's statistics since it started (or since they were last cleared): the time each page
 * takes to build (urlPerf, by page number), and the database calls that pages and job runs make,
 * by statement and by page or job (the page or job is the first part of the perf log of the
 * thread that makes the call).
 */
public class AustinPerformance
{
    /** The builds of one page: how many, and their total, shortest and longest milliseconds. */
    public static class UrlPerf
    {
        /**
         * min is meaningful only once count > 0.
         */
        public int count;
        public long total;
        public long min;
        public long max;
    }

    /** The builds of each page, indexed by page number. */
    public static final UrlPerf[] urlPerf = newUrlPerf();

    /** DbStat per statement, and per page or job, in the order first seen. */
    private static final HashMap queries = new HashMap();
    /**
     * Keyed by the perf log's name, or "-". Each value's children hold that page's or job's
     * statements.
     */
    private static final HashMap pages = new HashMap();
    /**
     * Ids are unique across both maps and all children and are never restarted by reset. Only
     * touched under the class lock.
     */
    private static int nextId = 1;

    private static UrlPerf[] newUrlPerf()
    {
        int max = 0;
        List all = AustinPage.getPages();
        for (int i = 0; i < all.size(); i++)
        {
            max = Math.max(max, ((AustinPage) all.get(i)).getNumber());
        }
        // Sized to the highest page number plus one, so a page number indexes directly. Numbers
        // without a page get entries that stay empty.
        UrlPerf[] perf = new UrlPerf[max + 1];
        for (int i = 0; i < perf.length; i++)
        {
            perf[i] = new UrlPerf();
        }
        return perf;
    }

    /** Adds one build of the page that took the given milliseconds. */
    public static synchronized void update(int pageId, long millis)
    {
        // Numbers that are negative or above the highest page known at class load are dropped
        // silently.
        if (pageId < 0 || pageId >= urlPerf.length)
        {
            return;
        }
        UrlPerf p = urlPerf[pageId];
        // The first build sets min, since it starts at 0 and Math.min would keep it there.
        p.min = (p.count == 0) ? millis : Math.min(p.min, millis);
        p.max = Math.max(p.max, millis);
        p.total += millis;
        p.count++;
    }

    /**
     * Stores the page statistics as a new result (an index of tpfm_pfi_perf_index whose rows are
     * in tpfm_pfm_performance) and starts counting again. Runs on the calling thread's connection.
     */
    public static synchronized void flushToDb() throws SQLException
    {
        DBContext db = new DBContext();
        // One index row per flush, with the flush time as its info, groups the rows inserted
        // below.
        int index = db.nextValue("pfi_seq");
        db.update("INSERT INTO tpfm_pfi_perf_index (pfi_index, pfi_info) VALUES (?, ?)", new Object[] {
            Integer.valueOf(index), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) });
        for (int i = 0; i < urlPerf.length; i++)
        {
            UrlPerf p = urlPerf[i];
            // Pages with no builds store no row.
            if (p.count > 0)
            {
                db.update("INSERT INTO tpfm_pfm_performance (pfm_index, pfm_nref, pfm_count, pfm_total, pfm_min, pfm_max)"
                    + " VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(index), Integer.valueOf(i),
                    Integer.valueOf(p.count), Long.valueOf(p.total), Long.valueOf(p.min), Long.valueOf(p.max) });
            }
            // Every entry is replaced, so counting restarts for all pages; the lock keeps update
            // from landing on an old entry mid-flush.
            urlPerf[i] = new UrlPerf();
        }
    }

    /** Clears the database statistics. */
    public static synchronized void reset(AustinContext ctx)
    {
        // Only the database statistics. urlPerf is cleared only by flushToDb.
        queries.clear();
        pages.clear();
    }

    /**
     * Records a database call that started at the given time: in the perf log of the calling
     * thread (DB::Query::..., DB::Update::..., DB::CommitBatch) and, when the thread has one, in
     * the statistics. params is null for a statement without parameters.
     */
    public static void recordQuery(String sql, Object[] params, boolean update, long start)
    {
        PerfLog log = PerfLog.current();
        // Calls on a thread without a current log are neither logged nor counted.
        if (log == null)
        {
            return;
        }
        long millis = System.currentTimeMillis() - start;
        String name;
        // A null sql marks a batch commit, counted under "COMMIT".
        if (sql == null)
        {
            name = "DB::CommitBatch";
            sql = "COMMIT";
        }
        else if (update)
        {
            // Updates with parameters share one log name, while their statistics still key on the
            // sql.
            name = (params == null) ? "DB::Update::DynStatement::" + sql : "DB::Update::GEN";
        }
        else
        {
            name = (params == null) ? "DB::Query::DynStatement::" + sql : "DB::Query::PreparedStatement::" + sql;
        }
        log.add(name, millis);
        String owner = log.getName();
        // Same lock as the synchronized methods. The time is measured and logged before taking it.
        synchronized (AustinPerformance.class)
        {
            stat(queries, sql).add(millis, params);
            DbStat page = stat(pages, owner == null ? "-" : owner);
            // No params for the page row, so its slowest list stays empty; its statements keep
            // theirs.
            page.add(millis, null);
            stat(page.children, sql).add(millis, params);
        }
    }

    private static DbStat stat(HashMap map, String key)
    {
        // Not synchronized itself: every caller holds the class lock, which also guards nextId.
        DbStat s = (DbStat) map.get(key);
        if (s == null)
        {
            s = new DbStat(nextId++, key);
            map.put(key, s);
        }
        return s;
    }

    /**
     * The statements' statistics as a table whose headers sort it (queryListSortForm(column,
     * order) of the page): statement, calls, total, average and longest milliseconds and the
     * arguments of the slowest calls; a statement leads to the query page by its number
     * (QueryXML). sortBy is the column, orderBy 0 for descending.
     */
    public static String displayQueryStatistics(HttpServletRequest request, AustinContext ctx, int subMenu, int sortBy,
        int orderBy)
    {
        String[] headers = { "Statement", "Calls", "Total (ms)", "Average (ms)", "Longest (ms)", "Slowest arguments" };
        ArrayList rows;
        synchronized (AustinPerformance.class)
        {
            // The lock is held only while sorted copies the values into a new list.
            rows = sorted(queries, sortBy, orderBy);
        }
        TableBean tb = new TableBean(request, ctx, subMenu, "Database statements", headers.length,
            sortHeaders(headers, "queryListSortForm", sortBy, orderBy), null, "width='100%'");
        for (int i = 0; i < rows.size(); i++)
        {
            DbStat s = (DbStat) rows.get(i);
            String[] row = s.cells();
            // The slowest calls' arguments are passed to queryDetailForm, empty when fewer than
            // three were recorded.
            row[0] = "<a href='' onClick='queryDetailForm(\"" + QueryXML.getQueryId(s.name) + "\", \"" + arg(s, 0) + "\", \"" + arg(s, 1) + "\", \""
                + arg(s, 2) + "\"); return false;'>" + row[0] + "</a>";
            tb.addRow(row);
        }
        return tb.displayTable();
    }

    /**
     * The database calls of each page and job as a table whose headers sort it
     * (pageListSortForm(column, order) of the page); the row whose id is expandRow also lists its
     * statements (submitExpandDetail(id) of the page expands a row).
     */
    public static String displayDbPerf(HttpServletRequest request, AustinContext ctx, int subMenu, int sortBy,
        int orderBy, Integer expandRow)
    {
        String[] headers = { "Page or job", "Calls", "Total (ms)", "Average (ms)", "Longest (ms)", "" };
        TableBean tb = new TableBean(request, ctx, subMenu, "Database time of pages and jobs", headers.length,
            sortHeaders(headers, "pageListSortForm", sortBy, orderBy), null, "width='100%'");
        synchronized (AustinPerformance.class)
        {
            ArrayList rows = sorted(pages, sortBy, orderBy);
            for (int i = 0; i < rows.size(); i++)
            {
                DbStat s = (DbStat) rows.get(i);
                String[] row = s.cells();
                // An expanded row's link passes -2, which no id takes because ids start at 1, so
                // clicking it again collapses the row.
                boolean expanded = expandRow != null && expandRow.intValue() == s.id;
                row[0] = "<a href='' onClick='submitExpandDetail(\"" + (expanded ? -2 : s.id) + "\"); return false;'>"
                    + (expanded ? "[-] " : "[+] ") + row[0] + "</a>";
                // A page row has no argument column; its statements keep theirs.
                row[5] = "";
                tb.addRow(row);
                if (expanded)
                {
                    // Statements of the expanded row sort by total time, longest first, whatever
                    // the outer sort.
                    ArrayList children = sorted(s.children, 2, 0);
                    for (int j = 0; j < children.size(); j++)
                    {
                        String[] child = ((DbStat) children.get(j)).cells();
                        child[0] = "&nbsp;&nbsp;&nbsp;&nbsp;" + child[0];
                        tb.addRow(child);
                    }
                }
            }
        }
        return tb.displayTable();
    }

    private static String arg(DbStat s, int i)
    {
        // Escaped for a script string, then for HTML, because it sits in a quoted argument inside
        // an onClick attribute.
        return (i < s.slowest.size()) ? StringUtils.escapeForHTML(StringUtils.escapeForJS((String) ((Object[]) s.slowest.get(i))[1])) : "";
    }

    private static String[] sortHeaders(String[] headers, String function, int sortBy, int orderBy)
    {
        String[] h = new String[headers.length];
        for (int i = 0; i < headers.length; i++)
        {
            // Empty headers and the last column get no sort link.
            if (headers[i].length() == 0 || i == headers.length - 1)
            {
                h[i] = headers[i];
                continue;
            }
            // Clicking the column already sorted descending sorts it ascending; any other click
            // sorts descending. For example, with sortBy 2 and orderBy 0 the Total link passes
            // order 1.
            int order = (i == sortBy && orderBy == 0) ? 1 : 0;
            h[i] = "<a href='' onClick='" + function + "(\"" + i + "\", \"" + order + "\"); return false;'>" + headers[i]
                + ((i == sortBy) ? ((orderBy == 0) ? " &darr;" : " &uarr;") : "") + "</a>";
        }
        return h;
    }

    private static ArrayList sorted(HashMap map, final int sortBy, final int orderBy)
    {
        ArrayList rows = new ArrayList(map.values());
        Collections.sort(rows, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                int c = ((DbStat) a).compareOn((DbStat) b, sortBy);
                // orderBy 0 reverses the ascending order.
                return (orderBy == 0) ? -c : c;
            }
        });
        return rows;
    }

    /** The calls of one statement, or of one page or job (with its statements as children). */
    private static class DbStat
    {
        final int id;
        final String name;
        int count;
        long total;
        long max;
        /** Object[] { Long millis, String arguments } of the three slowest calls, slowest first. */
        final ArrayList slowest = new ArrayList();
        final HashMap children = new HashMap();

        DbStat(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        void add(long millis, Object[] params)
        {
            count++;
            total += millis;
            max = Math.max(max, millis);
            // Calls without parameters count toward the totals only.
            if (params != null)
            {
                StringBuffer args = new StringBuffer();
                for (int i = 0; i < params.length; i++)
                {
                    args.append(i == 0 ? "" : ", ").append(params[i]);
                }
                int at = 0;
                // Finds the slot after every equal or slower call, so earlier calls win ties. With
                // 50, 30, 20 ms kept, a new 30 goes to index 2 and 20 drops out.
                while (at < slowest.size() && ((Long) ((Object[]) slowest.get(at))[0]).longValue() >= millis)
                {
                    at++;
                }
                // A call slower than none of the three kept is not stored.
                if (at < 3)
                {
                    slowest.add(at, new Object[] { Long.valueOf(millis), args.toString() });
                    if (slowest.size() > 3)
                    {
                        slowest.remove(3);
                    }
                }
            }
        }

        String[] cells()
        {
            StringBuffer args = new StringBuffer();
            for (int i = 0; i < slowest.size(); i++)
            {
                Object[] s = (Object[]) slowest.get(i);
                args.append(i == 0 ? "" : "<br>").append(s[0]).append(" ms: ").append(StringUtils.escapeForHTML((String) s[1]));
            }
            // Integer average, with max(count, 1) against division by zero; total 7 over 2 calls
            // shows 3.
            return new String[] { StringUtils.escapeForHTML(name), String.valueOf(count), String.valueOf(total),
                String.valueOf(total / Math.max(count, 1)), String.valueOf(max), args.toString() };
        }

        int compareOn(DbStat o, int column)
        {
            switch (column)
            {
                case 0: return name.compareTo(o.name);
                case 2: return Long.compare(total, o.total);
                case 3: return Long.compare(total / Math.max(count, 1), o.total / Math.max(o.count, 1));
                case 4: return Long.compare(max, o.max);
                // Column 1 (Calls) and any other index sort by count.
                default: return count - o.count;
            }
        }
    }
}
