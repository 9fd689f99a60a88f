/*
 * Renders perf-log entries as an HTML table that folds like a tree. Each entry is an Object[] of
 * name, depth, milliseconds and number of runs, in the order PerfLog.getEntries gives them. Stored
 * profiles are loaded by id, either directly or through the profile id of a schedule run, and get
 * a header above the tree. Live logs are rendered straight from the log's current entries. Each
 * table gets its own id, so the script from getStyleAndJs can find that table's rows when a [+] or
 * [-] link is clicked; the script must be on the page first.
 */
package com.ibm.ccd.perf.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPfmPprProfileTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.perf.common.PerfLog;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * Shows a perf log, stored (a profile) or live (a run in progress), as a tree of its parts: each
 * part's time, number of runs and share of the whole; a part's [+] shows the parts run inside it.
 */
public class PerfLogViewer
{
    /**
     * Shared by every thread and every page; it is only read and incremented under the class lock
     * in tree, so two tables never get the same id.
     */
    private static int tables = 0;

    /** The style and script the trees need; once per page, before them. */
    public static String getStyleAndJs()
    {
        // perfToggle treats a row as open when the next row is deeper and visible. Closing hides
        // every deeper row that follows it. Opening shows only the direct children (depth + 1) and
        // resets their marks to [+], so grandchildren come back folded. The loop stops at the
        // first row that is not deeper, for example the next sibling.
        return "<style type=\"text/css\">\n"
            + "table.perfLog td { padding: 1px 6px; }\n"
            + "table.perfLog td.perfName { white-space: nowrap; }\n"
            + "table.perfLog div.perfBar { background-color: #6688bb; height: 8px; }\n"
            + "</style>\n"
            + "<script type=\"text/javascript\">\n"
            + "function perfToggle(tableId, row)\n"
            + "{\n"
            + "    var rows = document.getElementById(tableId).rows;\n"
            + "    var depth = rows[row].getAttribute('depth') * 1;\n"
            + "    var open = row + 1 < rows.length && rows[row + 1].getAttribute('depth') * 1 > depth\n"
            + "               && rows[row + 1].style.display != 'none';\n"
            + "    for (var i = row + 1; i < rows.length && rows[i].getAttribute('depth') * 1 > depth; i++)\n"
            + "    {\n"
            + "        var d = rows[i].getAttribute('depth') * 1;\n"
            + "        rows[i].style.display = (!open && d == depth + 1) ? '' : 'none';\n"
            + "        perfMark(rows[i], '[+]');\n"
            + "    }\n"
            + "    perfMark(rows[row], open ? '[+]' : '[-]');\n"
            + "}\n"
            + "function perfMark(row, mark)\n"
            + "{\n"
            + "    var links = row.getElementsByTagName('a');\n"
            + "    if (links.length > 0) links[0].innerHTML = mark;\n"
            + "}\n"
            + "</script>\n";
    }

    /** The stored profile of the context's company with the id, with whose it is and when. */
    public static String getPerfLogDetailByProfileId(AustinContext ctx, HttpServletRequest request, int subMenu, int profileId,
        boolean expandFully) throws SQLException
    {
        // The code reads info as name, username, start time in epoch milliseconds, and duration in
        // milliseconds; null means the company has no profile with this id.
        Object[] info = GenPfmPprProfileTable.getInfo(ctx, ctx.getCompanyId(), profileId);
        if (info == null)
        {
            // With no profile found, only the detail label with a dash is shown, and no tree.
            return "<p>" + ctx.getMessage(ResourceList.PERFORMANCE_INFO_PROFILE_DETAIL) + ": -</p>";
        }
        StringBuffer sb = new StringBuffer();
        // The name and username are escaped; the formatted date and the numeric duration are
        // appended as they are.
        sb.append("<p><b>").append(StringUtils.escapeForHTML((String) info[0])).append("</b><br>")
            .append(ctx.getMessage(ResourceList.GENERAL_INFO_USERNAME)).append(": ")
            .append(StringUtils.escapeForHTML(String.valueOf(info[1]))).append("<br>")
            .append(ctx.getMessage(ResourceList.ITEM_INFO_START_TIME)).append(": ")
            .append(ctx.getDateContext().formatDateAsUserSpecified(new Date(((Number) info[2]).longValue()), true)).append("<br>")
            .append(ctx.getMessage(ResourceList.PERFORMANCE_INFO_DURATION)).append(": ").append(info[3]).append(" ms</p>");
        // tree casts e[1] to Integer and e[2] to Long, so the stored rows must come back in the
        // same Object[] shape as PerfLog.getEntries.
        sb.append(tree(ctx, GenPfmPprProfileTable.getByProfileId(ctx, profileId), expandFully));
        return sb.toString();
    }

    /** The profile of the ended run with the index. */
    public static String getPerfLogDetailByScheduleIndex(AustinContext ctx, HttpServletRequest request, int subMenu,
        int scheduleIndex, boolean expandFully) throws SQLException, AustinException
    {
        ScheduleStatus run = ScheduleStatus.getByIndex(ctx, scheduleIndex);
        // A profile id below 1 means no profile was stored for the run; PerfLog.dump gives 0 when
        // it stores nothing.
        if (run == null || run.getProfileId() < 1)
        {
            return "<p>" + ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_INFO_AVAILABLE_FOR_THIS_JOB) + "</p>";
        }
        // Delegating keeps the lookup restricted to the context's company.
        return getPerfLogDetailByProfileId(ctx, request, subMenu, run.getProfileId(), expandFully);
    }

    /** The perf log of a run in progress as it is now. */
    public static String getPerfLogDetailCollapsable(AustinContext ctx, int subMenu, PerfLog log, boolean expandFully)
    {
        // getEntries is a snapshot: parts still open count time up to this call, so each refresh
        // shows larger numbers.
        return tree(ctx, log.getEntries(), expandFully);
    }

    /** The entries (PerfLog.getEntries) as a tree table; folded below the second level unless expandFully. */
    private static String tree(AustinContext ctx, ArrayList entries, boolean expandFully)
    {
        String id;
        // The lock keeps the increment atomic when several requests build trees at once.
        synchronized (PerfLogViewer.class)
        {
            id = "perfLog" + (++tables);
        }
        // The whole is the sum of the outermost parts, the same total PerfLog.dump stores; every
        // row's percentage is taken against it.
        long whole = 0;
        for (int i = 0; i < entries.size(); i++)
        {
            Object[] e = (Object[]) entries.get(i);
            if (((Integer) e[1]).intValue() == 0)
            {
                whole += ((Long) e[2]).longValue();
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<table id=\"").append(id).append("\" class=\"perfLog tableBean\" border=\"0\" cellspacing=\"1\" cellpadding=\"2\">\n");
        // The header row is table row 0, which is why the toggle links below pass i + 1 as the row
        // index.
        sb.append("<tr class=\"tableHeader\" depth=\"-1\"><th>").append(ctx.getMessage(ResourceList.SCHEDULER_INFO_ACTION))
            .append("</th><th>").append(ctx.getMessage(ResourceList.SCHEDULER_INFO_TOTAL_TIME)).append(" (ms)</th><th>")
            .append(ctx.getMessage(ResourceList.SCHEDULER_INFO_ITER)).append("</th><th>%</th><th></th></tr>\n");
        for (int i = 0; i < entries.size(); i++)
        {
            Object[] e = (Object[]) entries.get(i);
            int depth = ((Integer) e[1]).intValue();
            long ms = ((Long) e[2]).longValue();
            // Entries come parent first, then its children, so a deeper next entry is a child of
            // this one; the last entry never has children.
            boolean hasChildren = i + 1 < entries.size() && ((Integer) ((Object[]) entries.get(i + 1))[1]).intValue() > depth;
            // Unless expandFully is set, only depths 0 and 1 are visible at first.
            boolean shown = expandFully || depth <= 1;
            // Depth-0 rows start marked [-] because their depth-1 children are visible; depth-1
            // rows start marked [+] because depth 2 is hidden, which matches perfToggle's open
            // test.
            boolean open = hasChildren && (expandFully || depth == 0);
            // Integer percent, truncated: a 333 ms part of a 1000 ms whole gives 33. It is 0 when
            // nothing took any time.
            int percent = (whole > 0) ? (int) (ms * 100 / whole) : 0;
            sb.append("<tr class=\"").append((i % 2 == 0) ? "tableRowEven" : "tableRowOdd").append("\" depth=\"").append(depth)
                .append('"').append(shown ? "" : " style=\"display:none\"").append("><td class=\"perfName\">");
            for (int d = 0; d < depth; d++)
            {
                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            if (hasChildren)
            {
                // i + 1 is this row's index in table.rows, counting the header row.
                sb.append("<a href=\"\" onclick=\"perfToggle('").append(id).append("', ").append(i + 1).append("); return false;\">")
                    .append(open ? "[-]" : "[+]").append("</a> ");
            }
            // The bar is percent pixels wide, capped at 100 to fit the 100-wide cell; a 25% part
            // draws a 25 px bar.
            sb.append(StringUtils.escapeForHTML((String) e[0])).append("</td><td align=\"right\">").append(ms)
                .append("</td><td align=\"right\">").append(e[3]).append("</td><td align=\"right\">").append(percent)
                .append("</td><td width=\"100\"><div class=\"perfBar\" style=\"width:").append(Math.min(percent, 100))
                .append("px\"></div></td></tr>\n");
        }
        sb.append("</table>\n");
        return sb.toString();
    }
}
