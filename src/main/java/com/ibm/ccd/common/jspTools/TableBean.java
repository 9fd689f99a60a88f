package com.ibm.ccd.common.jspTools;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.IRowDataSource;
import com.ibm.ccd.common.enums.gen.SortingOrderEnum;
import com.ibm.ccd.common.gendb.GenPerUcsUserConsoleSetting;
import com.ibm.ccd.common.gendb.GenPerUcsUserConsoleSettingTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;

/**
 * A table of a page: a title, column headers and rows of HTML cells, drawn as a plain HTML table.
 * A configurable table (a console's) is drawn the way the user configured it on
 * configure_table.jsp for the page (its console): hidden columns are left out, the rows are
 * sorted on the chosen column, and (given the request) a page of rows is shown at a time with
 * links to the others. Its title links to configure_table.jsp.
 */
public class TableBean
{
    /** The request parameter with the first row (from 0) a paged table shows. */
    public static final String START_PARAM = "tableStartAtRow";

    private final HttpServletRequest request;
    private final AustinContext ctx;
    private final int subMenu;
    private final String title;
    private final int numCols;
    private final String[] headers;
    private final String[] cellAttributes;
    private final String tableAttributes;
    private final ArrayList rows = new ArrayList();
    private boolean configurable = false;
    private boolean[] sortColumns = null;
    private int defaultSortColumn = -1;
    private int pageSize = 0;
    private int type = 0;
    private String msgIfEmpty = null;
    private String rightCell = null;
    private String outerTableInfo = null;
    /** How rows added with cell attributes, spans, wrapping or as headers are drawn; by row. */
    private final IdentityHashMap rowInfo = new IdentityHashMap();
    /** The columns the table being drawn shows. */
    private boolean[] shownColumns = null;

    /**
     * A table of numCols columns on the page subMenu. headers may be null (no header row);
     * cellAttributes gives each column a width ("30", "85%"; "*" for none) or attributes
     * ("align=right"); tableAttributes go into the table tag (e.g. "width='100%'").
     */
    public TableBean(HttpServletRequest request, AustinContext ctx, int subMenu, String title, int numCols,
        String[] headers, String[] cellAttributes, String tableAttributes)
    {
        this.request = request;
        this.ctx = ctx;
        this.subMenu = subMenu;
        this.title = title;
        this.numCols = numCols;
        // headers is copied, but cellAttributes is kept by reference, so later changes to the
        // caller's array show in the table.
        this.headers = (headers == null) ? null : (String[]) headers.clone();
        this.cellAttributes = cellAttributes;
        this.tableAttributes = tableAttributes;
    }

    public TableBean(HttpServletRequest request, AustinContext ctx, int subMenu, String title, int numCols,
        String[] headers, String[] cellAttributes)
    {
        this(request, ctx, subMenu, title, numCols, headers, cellAttributes, "");
    }

    /** Adds a row; the cells are copied, so the caller may reuse the array. */
    public void addRow(String[] row)
    {
        // Rows are padded with "" up to numCols, so every row can be indexed by column. Extra
        // cells are kept and drawn after the columns. A null row gives numCols empty cells.
        String[] copy = new String[Math.max(numCols, (row == null) ? 0 : row.length)];
        for (int i = 0; i < copy.length; i++)
        {
            copy[i] = (row != null && i < row.length && row[i] != null) ? row[i] : "";
        }
        rows.add(copy);
    }

    /** A configurable table is drawn with the user's settings for the page and links to them. */
    public void setConfigurable(boolean configurable)
    {
        this.configurable = configurable;
    }

    /** Which columns the user may sort on. */
    public void setSortColumns(boolean[] sortColumns)
    {
        this.sortColumns = sortColumns;
    }

    /** The column the rows are sorted on (ascending) while the user has chosen none. */
    public void setDefaultSortColumn(int column)
    {
        this.defaultSortColumn = column;
    }

    /** The table as HTML. */
    public String displayTable()
    {
        // With a data source set, the rows added here are ignored.
        if (dataSource != null)
        {
            return displayDataSource();
        }
        GenPerUcsUserConsoleSetting ucs = null;
        // User settings are read only for a configurable table with a valid session. An
        // SQLException is logged, and the table is drawn with the defaults.
        if (configurable && ctx.getSecurityContext().isValid())
        {
            try
            {
                ucs = GenPerUcsUserConsoleSettingTable.getUserConsoleSetting(ctx, ctx.getCompanyId(),
                    ctx.getSecurityContext().getUserId(), ctx.getPageId(subMenu));
            }
            catch (SQLException e)
            {
                Logger.getLogger("jspTools.TableBean").error("cannot read the table settings of " + subMenu, e);
            }
        }

        // columns shown, and the sort
        HashSet hidden = new HashSet();
        int sortColumn = defaultSortColumn;
        boolean descending = false;
        int pageSize = this.pageSize;
        if (ucs != null)
        {
            // Hidden columns are named by header text, separated by '|'. A column with no header
            // cannot be hidden.
            StringTokenizer st = new StringTokenizer(ucs.getHideColumns(), "|");
            while (st.hasMoreTokens())
            {
                hidden.add(st.nextToken());
            }
            String sortData = ucs.getSortData();
            // sortData is "header|order", e.g. "Name|" followed by DESCENDING_ENUM's db value. A
            // header not found keeps the default column and ascending order.
            int pipe = sortData.indexOf('|');
            String sortName = (pipe < 0) ? sortData : sortData.substring(0, pipe);
            int chosen = indexOfHeader(sortName);
            if (chosen >= 0)
            {
                sortColumn = chosen;
                descending = pipe >= 0 && SortingOrderEnum.DESCENDING_ENUM.db.equals(sortData.substring(pipe + 1));
            }
            // The user's page size replaces setPageSize's value, even when it is 0, which shows
            // all rows.
            pageSize = ucs.getPageSize();
        }
        boolean[] shown = new boolean[numCols];
        int shownCount = 0;
        for (int i = 0; i < numCols; i++)
        {
            shown[i] = !(headers != null && i < headers.length && headers[i] != null && hidden.contains(headers[i]));
            if (shown[i])
            {
                shownCount++;
            }
        }

        shownColumns = shown;
        // The sort works on a copy, so rows keeps the order added. rowInfo is keyed by the row
        // arrays themselves, and those survive into the copy.
        ArrayList body = new ArrayList(rows);
        // Every row has at least numCols cells, so any column below numCols can be read in each
        // row.
        if (sortColumn >= 0 && sortColumn < numCols)
        {
            // Collections.sort is stable, so rows with equal cells keep the order added.
            Collections.sort(body, new CellComparator(sortColumn, descending));
        }

        int start = 0;
        int end = body.size();
        // paging needs the request: its links show this page again from another row
        if (pageSize > 0 && body.size() > pageSize && request != null)
        {
            start = StringUtils.checkInt(request.getParameter(START_PARAM), 0);
            if (start < 0 || start >= body.size())
            {
                start = 0;
            }
            end = Math.min(start + pageSize, body.size());
        }

        StringBuffer sb = new StringBuffer();
        sb.append("<table class=\"tableBean\" border=\"0\" cellspacing=\"1\" cellpadding=\"3\"");
        if (tableAttributes != null && tableAttributes.length() > 0)
        {
            sb.append(' ').append(tableAttributes);
        }
        sb.append(">\n");
        // The configure link lists the headers in its URL, so it needs them as well as a valid
        // session.
        boolean configureLink = configurable && headers != null && ctx.getSecurityContext().isValid();
        if ((title != null && title.length() > 0) || configureLink)
        {
            // The colspan is kept at least 1, even when every column is hidden. rightCell adds a
            // second cell to the title row.
            sb.append("<tr><td class=\"tableTitle\" colspan=\"").append(Math.max(shownCount, 1)).append("\">");
            sb.append(title == null ? "" : title);
            if (rightCell != null)
            {
                sb.append("</td><td class=\"tableTitle\" align=\"right\">").append(rightCell);
            }
            if (configureLink)
            {
                sb.append("&nbsp;&nbsp;<a class=\"tableConfigure\" href=\"#\" onclick=\"window.open('")
                    .append(getConfigureURL()).append("', 'configure_table', 'width=520,height=560,resizable=yes,scrollbars=yes');"
                    + " return false;\">[").append(ctx.getMessage(ResourceList.TABLE_INFO_CONFIGURE_TABLE)).append("]</a>");
            }
            sb.append("</td></tr>\n");
        }
        if (headers != null)
        {
            sb.append("<tr class=\"tableHeader\">");
            for (int i = 0; i < numCols; i++)
            {
                if (shown[i])
                {
                    sb.append("<th").append(cellAttribute(i)).append('>')
                        .append((i < headers.length && headers[i] != null) ? headers[i] : "&nbsp;").append("</th>");
                }
            }
            sb.append("</tr>\n");
        }
        // The empty message appears only when no rows were added at all.
        if (body.isEmpty() && msgIfEmpty != null)
        {
            sb.append("<tr><td class=\"tableEmpty\" colspan=\"").append(Math.max(shownCount, 1)).append("\">").append(msgIfEmpty)
                .append("</td></tr>\n");
        }
        for (int r = start; r < end; r++)
        {
            String[] row = (String[]) body.get(r);
            // A row added with extra drawing info is drawn entirely by its RowInfo.
            RowInfo info = (RowInfo) rowInfo.get(row);
            if (info != null)
            {
                sb.append(info.render(row, r, shownCount));
                continue;
            }
            // Striping follows the position in the sorted list. A page starting at an odd row
            // therefore begins with tableRowOdd.
            sb.append("<tr class=\"").append((r % 2 == 0) ? "tableRowEven" : "tableRowOdd").append("\">");
            for (int i = 0; i < numCols; i++)
            {
                if (shown[i])
                {
                    sb.append("<td").append(cellAttribute(i)).append('>').append(row[i]).append("</td>");
                }
            }
            // Cells beyond numCols are always drawn; hiding does not apply to them.
            for (int i = numCols; i < row.length; i++)
            {
                sb.append("<td>").append(row[i]).append("</td>");
            }
            sb.append("</tr>\n");
        }
        // Example: start 10, page size 10, 25 rows gives "<< 11 - 20 / 25 >>", with the back link
        // to 0 and the forward link to 20.
        if (start > 0 || end < body.size())
        {
            sb.append("<tr><td class=\"tablePaging\" colspan=\"").append(Math.max(shownCount, 1)).append("\">");
            if (start > 0)
            {
                // This uses the local pageSize, i.e. the user's setting when there is one.
                sb.append("<a href=\"").append(getPageURL(Math.max(start - pageSize, 0))).append("\">&lt;&lt;</a> ");
            }
            sb.append(start + 1).append(" - ").append(end).append(" / ").append(body.size());
            if (end < body.size())
            {
                sb.append(" <a href=\"").append(getPageURL(end)).append("\">&gt;&gt;</a>");
            }
            sb.append("</td></tr>\n");
        }
        sb.append("</table>\n");
        if (outerTableInfo != null)
        {
            return "<table " + outerTableInfo + "><tr><td>" + sb + "</td></tr></table>\n";
        }
        return sb.toString();
    }

    /** A row whose cells take their own attributes (e.g. "colspan=2"; null keeps the column's). */
    public void addRow(String[] row, String[] cellAttributes)
    {
        addRow(row, cellAttributes, null, false, null, null, false, null, null, null);
    }

    /** A row of cells spanning the given numbers of columns. */
    public void addRow(String[] row, int[] colspans)
    {
        addRow(row, null, colspans, false, null, null, false, null, null, null);
    }

    /** A row of controls (InputCtrl cells join the form) or HTML cells. */
    public void addRow(Object[] cells, Form form)
    {
        String[] row = new String[cells.length];
        for (int i = 0; i < cells.length; i++)
        {
            if (cells[i] instanceof InputCtrl && form != null)
            {
                form.addCtrl((InputCtrl) cells[i]);
            }
            row[i] = (cells[i] == null) ? "" : cells[i].toString();
        }
        addRow(row);
    }

    /** A row (a header row when header is true) written between before and after (e.g. a form's tags). */
    public void addRow(String[] row, String[] cellAttributes, boolean header, String before, String after)
    {
        addRow(row, cellAttributes, null, header, before, after, false, null, null, null);
    }

    /**
     * A row with cell attributes, column spans, as header or plain, written between before and
     * after; a collapsible row starts hidden behind a line with its title and a link to show it
     * (showLabel), which becomes a link to hide it (hideLabel).
     */
    public void addRow(String[] row, String[] cellAttributes, int[] colspans, boolean header, String before, String after,
        boolean collapsible, String collapsedTitle, String showLabel, String hideLabel)
    {
        // The same padding as addRow(String[]) applies. info.cells keeps the caller's count, so
        // render draws only the cells given, not the padding.
        String[] copy = new String[Math.max(numCols, (row == null) ? 0 : row.length)];
        for (int i = 0; i < copy.length; i++)
        {
            copy[i] = (row != null && i < row.length && row[i] != null) ? row[i] : "";
        }
        RowInfo info = new RowInfo();
        info.cells = (row == null) ? 0 : row.length;
        info.cellAttributes = cellAttributes;
        info.colspans = colspans;
        info.header = header;
        info.before = before;
        info.after = after;
        info.collapsible = collapsible;
        info.collapsedTitle = collapsedTitle;
        info.showLabel = showLabel;
        info.hideLabel = hideLabel;
        rows.add(copy);
        // Keyed by identity, because two rows with equal cells must keep separate drawing info.
        rowInfo.put(copy, info);
    }

    /** A header row (th cells) among the rows. */
    public void addHeader(String[] row)
    {
        addRow(row, null, null, true, null, null, false, null, null, null);
    }

    /** Starts the table's rows afresh; a configurable table is drawn with the user's settings. */
    public void startTable(boolean configurable)
    {
        // Both are cleared together so no drawing info outlives its row.
        rows.clear();
        rowInfo.clear();
        this.configurable = configurable;
    }

    /** The message shown in place of the rows when there is none. */
    public void setMsgIfEmpty(String msgIfEmpty)
    {
        this.msgIfEmpty = msgIfEmpty;
    }

    /** The rows a page shows while the user set none (0: all). */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /** HTML shown at the right of the title. */
    public void setRightCell(String rightCell)
    {
        this.rightCell = rightCell;
    }

    /** Attributes of a table drawn around the table (e.g. "width=100%"). */
    public void setOuterTableInfo(String outerTableInfo)
    {
        this.outerTableInfo = outerTableInfo;
    }

    /** The kind of table: 1 draws the first column of each row as its label (bold). */
    public void setType(int type)
    {
        this.type = type;
    }

    /** The column the rows are sorted on: the one the request asks for (table_sort_column), else the default (-1: none). */
    public int getSortColumn()
    {
        // Only drawing from a data source reads this. A configurable table takes its sort from the
        // user's settings instead.
        return (request == null) ? defaultSortColumn : StringUtils.checkInt(request.getParameter("table_sort_column"), defaultSortColumn);
    }

    public void setSortColumn(int column)
    {
        setDefaultSortColumn(column);
    }

    /** The sort order the request asks for (table_sort_order), SortingOrderEnum's ascending by default. */
    public String getSortOrder()
    {
        String order = (request == null) ? null : request.getParameter("table_sort_order");
        // Any value but DESCENDING_ENUM's db value reads as ascending.
        return SortingOrderEnum.DESCENDING_ENUM.db.equals(order) ? order : SortingOrderEnum.ASCENDING_ENUM.db;
    }

    /** The number of rows: those added, or those of the data source (after its search). */
    public int getNumberOfRows()
    {
        // dsRowCount is set only when the data source is drawn, so it is 0 before displayTable.
        return (dataSource != null) ? dsRowCount : rows.size();
    }

    // a table drawn page by page from a data source, in the page's reload_table_form: the request
    // parameters table_sort_*, ds_table_start_at_row and table_*search* tell what to show

    private IRowDataSource dataSource = null;
    private int dsRowCount = 0;

    /** Draws the table's rows from the data source, a page at a time. */
    public void setDataSource(IRowDataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    /** The first row (from 0) of the data source shown. */
    public int getDsStartAtRow()
    {
        // This needs a request. A negative or non-numeric value gives 0.
        return Math.max(StringUtils.checkInt(request.getParameter("ds_table_start_at_row"), 0), 0);
    }

    /** True when the rows are to be filtered by the search. */
    public boolean doSearch()
    {
        return StringUtils.checkBoolean(request.getParameter("table_do_search"), false);
    }

    public int getSearchColumn()
    {
        return StringUtils.checkInt(request.getParameter("table_search_column"), 0);
    }

    /** "contains", "starts" or "equals". */
    public String getSearchFunction()
    {
        return StringUtils.checkString(request.getParameter("table_search_function"), "contains");
    }

    public boolean isNegateSearchFunction()
    {
        return StringUtils.checkBoolean(request.getParameter("table_negate_search_function"), false);
    }

    public String getSearchString()
    {
        return StringUtils.checkString(request.getParameter("table_search_string"), "");
    }

    /** True when the search fields are not shown. */
    public boolean isHideSearch()
    {
        return StringUtils.checkBoolean(request.getParameter("table_hide_search"), false);
    }

    private String displayDataSource()
    {
        int sortColumn = getSortColumn();
        boolean ascending = !SortingOrderEnum.DESCENDING_ENUM.db.equals(getSortOrder());
        dataSource.setSortColumn(sortColumn, ascending);
        // The search string is passed only when table_do_search is set; otherwise null.
        dataSource.setSearch(getSearchColumn(), getSearchFunction(), isNegateSearchFunction(), doSearch() ? getSearchString() : null);
        java.util.List page;
        int start = getDsStartAtRow();
        try
        {
            dsRowCount = dataSource.getRowCount(ctx);
            // A start at or past the end, e.g. after a search shrinks the rows, shows the first
            // page.
            if (start >= dsRowCount)
            {
                start = 0;
            }
            // Page size 0 asks for all rows, and at least 1. This uses setPageSize's value, not
            // the user's settings.
            page = dataSource.getRows(ctx, start, (pageSize > 0) ? pageSize : Math.max(dsRowCount, 1));
        }
        catch (com.ibm.ccd.common.error.AustinException e)
        {
            // Rethrown unchecked because displayTable declares no exceptions.
            throw new IllegalStateException(e.getMessage(), e);
        }
        String order = ascending ? SortingOrderEnum.ASCENDING_ENUM.db : SortingOrderEnum.DESCENDING_ENUM.db;
        StringBuffer sb = new StringBuffer();
        // These scripts set fields of a form named reload_table_form on the page:
        // ds_table_start_at_row, table_sort_column, table_sort_order and the table_*search*
        // fields. That form must hold fields of those names.
        sb.append("<script type=\"text/javascript\">\nfunction submit_reload_table_form_from_pager(start, column, order)\n{\n")
            .append("    var f = document.reload_table_form;\n    f.ds_table_start_at_row.value = start;\n")
            .append("    f.table_sort_column.value = column;\n    f.table_sort_order.value = order;\n    f.submit();\n}\n")
            .append("function submit_reload_table_form(start, column, order)\n{\n    submit_reload_table_form_from_pager(start, column, order);\n}\n")
            .append("function submit_reload_table_form_search(column, func, negate, text)\n{\n    var f = document.reload_table_form;\n")
            .append("    f.table_do_search.value = 'true';\n    f.table_search_column.value = column;\n    f.table_search_function.value = func;\n")
            .append("    f.table_negate_search_function.value = negate;\n    f.table_search_string.value = text;\n")
            .append("    submit_reload_table_form(0, ").append(sortColumn).append(", '").append(order).append("');\n}\n</script>\n");
        sb.append("<table class=\"tableBean\" border=\"0\" cellspacing=\"1\" cellpadding=\"3\"");
        if (tableAttributes != null && tableAttributes.length() > 0)
        {
            sb.append(' ').append(tableAttributes);
        }
        sb.append(">\n");
        if (title != null && title.length() > 0)
        {
            sb.append("<tr><td class=\"tableTitle\" colspan=\"").append(numCols).append("\">").append(title).append("</td></tr>\n");
        }
        // The search column list offers only the sortable columns. If none is sortable, there is
        // no search row.
        if (!isHideSearch() && headers != null)
        {
            StringBuffer options = new StringBuffer();
            for (int i = 0; i < numCols && i < headers.length; i++)
            {
                if (sortColumns != null && i < sortColumns.length && sortColumns[i])
                {
                    options.append("<option value=\"").append(i).append('"').append(i == getSearchColumn() ? " selected" : "").append('>')
                        .append(headers[i]).append("</option>");
                }
            }
            if (options.length() > 0)
            {
                sb.append("<tr><td class=\"tableSearch\" colspan=\"").append(numCols).append("\"><select id=\"ts_col\">").append(options)
                    .append("</select> <select id=\"ts_fn\"><option value=\"contains\">contains</option><option value=\"starts\">starts</option>")
                    .append("<option value=\"equals\">equals</option></select> <input type=checkbox id=\"ts_not\"")
                    .append(isNegateSearchFunction() ? " checked" : "").append(">not <input type=text id=\"ts_text\" value=\"")
                    .append(StringUtils.escapeForHTML(getSearchString())).append("\"> <a href=\"#\" onclick=\"submit_reload_table_form_search(")
                    .append("document.getElementById('ts_col').value, document.getElementById('ts_fn').value, ")
                    .append("document.getElementById('ts_not').checked, document.getElementById('ts_text').value); return false;\">&gt;&gt;</a>")
                    .append("</td></tr>\n");
            }
        }
        if (headers != null)
        {
            sb.append("<tr class=\"tableHeader\">");
            for (int i = 0; i < numCols; i++)
            {
                String h = (i < headers.length && headers[i] != null) ? headers[i] : "&nbsp;";
                if (sortColumns != null && i < sortColumns.length && sortColumns[i])
                {
                    // Clicking the column sorted ascending switches it to descending. Any other
                    // click sorts that column ascending from row 0.
                    String next = (i == sortColumn && ascending) ? SortingOrderEnum.DESCENDING_ENUM.db : SortingOrderEnum.ASCENDING_ENUM.db;
                    h = "<a href=\"#\" onclick=\"submit_reload_table_form(0, " + i + ", '" + next + "'); return false;\">" + h + "</a>";
                }
                sb.append("<th").append(cellAttribute(i)).append('>').append(h).append("</th>");
            }
            sb.append("</tr>\n");
        }
        if (page.isEmpty() && msgIfEmpty != null)
        {
            sb.append("<tr><td class=\"tableEmpty\" colspan=\"").append(numCols).append("\">").append(msgIfEmpty).append("</td></tr>\n");
        }
        for (int r = 0; r < page.size(); r++)
        {
            String[] row = (String[]) page.get(r);
            sb.append("<tr class=\"").append((r % 2 == 0) ? "tableRowEven" : "tableRowOdd").append("\">");
            for (int i = 0; i < numCols; i++)
            {
                sb.append("<td").append(cellAttribute(i)).append('>').append((i < row.length && row[i] != null) ? row[i] : "").append("</td>");
            }
            sb.append("</tr>\n");
        }
        // end counts the rows actually returned, which may be fewer than the page size.
        int end = start + page.size();
        if (start > 0 || end < dsRowCount)
        {
            sb.append("<tr><td class=\"tablePaging\" colspan=\"").append(numCols).append("\">");
            if (start > 0)
            {
                // With page size 0 every row is on one page, so start is 0 and this link is not
                // drawn.
                sb.append("<a href=\"#\" onclick=\"submit_reload_table_form(").append(Math.max(start - pageSize, 0)).append(", ")
                    .append(sortColumn).append(", '").append(order).append("'); return false;\">&lt;&lt;</a> ");
            }
            sb.append(start + 1).append(" - ").append(end).append(" / ").append(dsRowCount);
            if (end < dsRowCount)
            {
                sb.append(" <a href=\"#\" onclick=\"submit_reload_table_form(").append(end).append(", ").append(sortColumn)
                    .append(", '").append(order).append("'); return false;\">&gt;&gt;</a>");
            }
            sb.append("</td></tr>\n");
        }
        sb.append("</table>\n");
        return sb.toString();
    }

    /** The first row (from 0) the page of rows asked for starts at. */
    public int getTableStartAtRow()
    {
        return (request == null) ? 0 : Math.max(StringUtils.checkInt(request.getParameter(START_PARAM), 0), 0);
    }

    /** The form the page's scripts post (reload_table_form): doit and the hidden fields given. */
    public static String displayForm(AustinContext ctx, int subMenu, String hiddenFields)
    {
        return "<form method=post name=reload_table_form action=\"" + ctx.getPageURL(subMenu) + "\">\n"
            + "<input type=hidden name=doit value=\"\">\n" + ((hiddenFields == null) ? "" : hiddenFields) + "</form>\n";
    }

    /** The reload form carrying the request's parameters (but doit) and back link. */
    public static String displayForm(AustinContext ctx, HttpServletRequest request, int subMenu)
    {
        return displayForm(ctx, request, subMenu, true);
    }

    /** The reload form, carrying the request's parameters (but doit) when withParameters. */
    public static String displayForm(AustinContext ctx, HttpServletRequest request, int subMenu, boolean withParameters)
    {
        // The request's parameters go in as hidden fields, followed by the back link's fields.
        return displayForm(ctx, subMenu, withParameters ? BackLink.makeHiddenOutOfRequestParameters2(request)
            + new BackLink(request).getIntoForm() : "");
    }

    /** How a row added with more than its cells is drawn. */
    private class RowInfo
    {
        int cells;
        String[] cellAttributes;
        int[] colspans;
        boolean header;
        String before;
        String after;
        boolean collapsible;
        String collapsedTitle;
        String showLabel;
        String hideLabel;

        String render(String[] row, int r, int shownCount)
        {
            StringBuffer sb = new StringBuffer();
            if (before != null)
            {
                sb.append(before);
            }
            // The id ties the collapsible line's toggle link to the row it shows and hides.
            String id = "tableRow" + System.identityHashCode(row);
            if (collapsible)
            {
                // The labels sit in a quoted JS string inside an onclick attribute, so they are
                // escaped for JS, then for HTML. collapsedTitle and the visible showLabel go in as
                // HTML.
                sb.append("<tr><td colspan=\"").append(Math.max(shownCount, 1)).append("\"><b>").append(collapsedTitle)
                    .append("</b> <a href=\"#\" onclick=\"var r = document.getElementById('").append(id)
                    .append("'); var show = r.style.display == 'none'; r.style.display = show ? '' : 'none'; this.innerHTML = show ? '")
                    .append(StringUtils.escapeForHTML(StringUtils.escapeForJS(hideLabel))).append("' : '")
                    .append(StringUtils.escapeForHTML(StringUtils.escapeForJS(showLabel))).append("'; return false;\">")
                    .append(showLabel).append("</a></td></tr>");
            }
            sb.append("<tr id=\"").append(id).append("\" class=\"")
                .append(header ? "tableHeader" : ((r % 2 == 0) ? "tableRowEven" : "tableRowOdd")).append('"')
                .append(collapsible ? " style=\"display:none\"" : "").append('>');
            String tag = header ? "th" : "td";
            // Only the caller's cells are drawn (at least one), not the padding. Example: 2 cells
            // with numCols 4 draws 2 cells.
            int n = Math.min(Math.max(cells, 1), row.length);
            int col = 0;
            for (int i = 0; i < n; i++)
            {
                int span = (colspans != null && i < colspans.length) ? colspans[i] : 1;
                int hiddenSpan = 0;
                // Counts the hidden columns under this cell's span; col is the column the cell
                // starts in.
                for (int c = col; c < col + span && c < numCols; c++)
                {
                    if (shownColumns != null && c < shownColumns.length && !shownColumns[c])
                    {
                        hiddenSpan++;
                    }
                }
                col += span;
                // A cell whose columns are all hidden is dropped. Otherwise its colspan shrinks:
                // colspan 3 over columns 1..3 with column 2 hidden gives colspan 2.
                if (hiddenSpan > 0 && hiddenSpan == span)
                {
                    continue;
                }
                // A non-empty attribute given for the cell replaces the one from cellAttributes.
                String attr = (cellAttributes != null && i < cellAttributes.length && cellAttributes[i] != null
                    && cellAttributes[i].length() > 0) ? " " + cellAttributes[i] : cellAttribute(i);
                if (colspans != null && i < colspans.length)
                {
                    attr = attr + " colspan=\"" + (colspans[i] - hiddenSpan) + "\"";
                }
                String cell = row[i];
                // In a type 1 table the first cell of each non-header row is drawn bold.
                if (type == 1 && i == 0 && !header)
                {
                    cell = "<b>" + cell + "</b>";
                }
                sb.append('<').append(tag).append(attr).append('>').append(cell).append("</").append(tag).append('>');
            }
            sb.append("</tr>\n");
            if (after != null)
            {
                sb.append(after);
            }
            return sb.toString();
        }
    }

    private int indexOfHeader(String name)
    {
        // An empty name means the user chose no sort column.
        if (headers == null || name.length() == 0)
        {
            return -1;
        }
        for (int i = 0; i < headers.length && i < numCols; i++)
        {
            if (name.equals(headers[i]))
            {
                return i;
            }
        }
        return -1;
    }

    private String cellAttribute(int column)
    {
        if (cellAttributes == null || column >= cellAttributes.length || cellAttributes[column] == null
            || cellAttributes[column].length() == 0 || cellAttributes[column].equals("*"))
        {
            return "";
        }
        String a = cellAttributes[column];
        // "30" becomes width="30", "85%" becomes width="85%", and "align=right" goes in as it is.
        return (a.indexOf('=') >= 0) ? " " + a : " width=\"" + a + "\"";
    }

    /**
     * configure_table.jsp for this table: tableId is the page, headers the column names
     * ("|"-separated between a leading and a trailing quote; a sortable column ends in "*").
     */
    private String getConfigureURL()
    {
        // Example: Name (sortable) and Size give "Name*|Size|" in quotes, then URL-encoded.
        // Columns with no header are left out.
        StringBuffer h = new StringBuffer("\"");
        for (int i = 0; i < headers.length && i < numCols; i++)
        {
            if (headers[i] == null || headers[i].length() == 0)
            {
                continue;
            }
            h.append(headers[i]);
            if (sortColumns != null && i < sortColumns.length && sortColumns[i])
            {
                h.append('*');
            }
            h.append('|');
        }
        h.append('"');
        // &amp; is used because the URL is written inside an HTML attribute.
        return ctx.getPageURL(ResourceList.PAGE_OBJ_CONFIGURE_TABLE) + "?tableId=" + subMenu + "&amp;headers="
            + StringUtils.packQueryString(h.toString()) + "&amp;sortable=" + (sortColumns != null);
    }

    /** This page again with the request's parameters, showing the rows from start. */
    private String getPageURL(int start)
    {
        // Needs the request; displayTable builds page links only when it has one. Every parameter
        // but START_PARAM is repeated, one pair per value.
        StringBuffer url = new StringBuffer(request.getRequestURI()).append('?');
        Iterator it = request.getParameterMap().entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry e = (Map.Entry) it.next();
            String name = (String) e.getKey();
            if (name.equals(START_PARAM))
            {
                continue;
            }
            String[] values = (String[]) e.getValue();
            for (int i = 0; i < values.length; i++)
            {
                url.append(StringUtils.packQueryString(name)).append('=').append(StringUtils.packQueryString(values[i])).append("&amp;");
            }
        }
        url.append(START_PARAM).append('=').append(start);
        return url.toString();
    }

    /** Orders rows on one column's text (tags left out); numbers by value. */
    private static class CellComparator implements Comparator
    {
        private final int column;
        private final boolean descending;

        CellComparator(int column, boolean descending)
        {
            this.column = column;
            this.descending = descending;
        }

        public int compare(Object a, Object b)
        {
            // Rows are padded to numCols, so the column exists in every row.
            String x = text(((String[]) a)[column]);
            String y = text(((String[]) b)[column]);
            int c;
            // Numbers sort before text, and by value, so "9" comes before "10". An empty cell
            // counts as text.
            boolean nx = isNumber(x);
            boolean ny = isNumber(y);
            if (nx && ny)
            {
                c = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            }
            else if (nx != ny)
            {
                c = nx ? -1 : 1;
            }
            else
            {
                // Text is compared ignoring case.
                c = x.compareToIgnoreCase(y);
            }
            return descending ? -c : c;
        }

        private static boolean isNumber(String s)
        {
            try
            {
                // Anything Double.parseDouble accepts counts as a number, such as "1e3" or "NaN".
                Double.parseDouble(s);
                return true;
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }

        private static String text(String cell)
        {
            // Tags are removed and &nbsp; becomes a space, so "<b>12</b>&nbsp;" sorts as 12.
            return cell.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ").trim();
        }
    }
}
