package com.ibm.ccd.common.db;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * The rows of a table read from a query: the query is wrapped in a count, a filter, a sort
 * and a row range, and each row of the range goes through the record processor the subclass
 * sets (setRsProcessor), which makes the row's String[].
 */
public class QueryDataSource implements IRowDataSource
{
    private final IQuery query;
    private RsProcessor rsProcessor;
    private int sortColumn = -1;
    private boolean ascending = true;
    private int searchColumn = -1;
    private String searchFunction;
    private boolean negate;
    private String searchText;

    public QueryDataSource(IQuery query)
    {
        this.query = query;
    }

    public void setRsProcessor(RsProcessor rsProcessor)
    {
        this.rsProcessor = rsProcessor;
    }

    public void setSortColumn(int column, boolean ascending)
    {
        this.sortColumn = column;
        this.ascending = ascending;
    }

    public void setSearch(int column, String function, boolean negate, String text)
    {
        this.searchColumn = column;
        this.searchFunction = function;
        this.negate = negate;
        this.searchText = text;
    }

    /** What a column sorts by, over the query's columns: by default its position. */
    protected String getSortExpression(int columnId)
    {
        return String.valueOf(columnId + 1);
    }

    /** What a column is searched in: by default the sort expression when it names a column. */
    protected String getSearchExpression(int columnId)
    {
        String expr = getSortExpression(columnId);
        // An expression starting with a digit is a column position, such as "3", and cannot be
        // searched; null turns the search off.
        return (expr.length() > 0 && Character.isDigit(expr.charAt(0))) ? null : expr;
    }

    public int getRowCount(AustinContext ctx) throws AustinException
    {
        ArrayList values = new ArrayList();
        // The count wraps the query, so the filter applies to its rows the same way getRows does.
        String sql = "SELECT COUNT(*) FROM (" + query.getSQL() + ") q" + where(values);
        // run exists only on Query; toQuery throws for any other IQuery.
        int[] n = (int[]) ((Query) toQuery()).run(ctx, sql, values.toArray(), Int1DProcessor.inst());
        return n[0];
    }

    public List getRows(AustinContext ctx, int start, int count) throws AustinException
    {
        ArrayList values = new ArrayList();
        StringBuffer sql = new StringBuffer("SELECT * FROM (").append(query.getSQL()).append(") q");
        sql.append(where(values));
        if (sortColumn >= 0)
        {
            sql.append(" ORDER BY ").append(getSortExpression(sortColumn)).append(ascending ? " ASC" : " DESC");
        }
        // These placeholders come last in the text, so start and count are added after where's
        // values. For example, start 40 and count 20 give rows 41 to 60.
        sql.append(" OFFSET ? ROWS FETCH NEXT ? ROWS ONLY");
        values.add(Integer.valueOf(start));
        values.add(Integer.valueOf(count));
        return (List) ((Query) toQuery()).run(ctx, sql.toString(), values.toArray(), rsProcessor);
    }

    private String where(ArrayList values)
    {
        // The query's own '?'s come first in the wrapped text, so its parameters go first in
        // values.
        Object[] params = query.getParameters();
        for (int i = 0; i < params.length; i++)
        {
            values.add(params[i]);
        }
        // Without a column, a text or a searchable expression there is no WHERE, but the query's
        // parameters are still added.
        String expr = (searchColumn >= 0 && searchText != null) ? getSearchExpression(searchColumn) : null;
        if (expr == null)
        {
            return "";
        }
        // Both sides are upper-cased so the match ignores case: "ab" under contains matches
        // "xABy".
        String pattern = searchText.toUpperCase();
        if ("equals".equals(searchFunction))
        {
            values.add(pattern);
        }
        else if ("starts".equals(searchFunction))
        {
            values.add(pattern + "%");
        }
        else
        {
            values.add("%" + pattern + "%");
        }
        return " WHERE " + (negate ? "NOT " : "") + "UPPER(" + expr + ") LIKE ?";
    }

    private IQuery toQuery() throws AustinException
    {
        if (!(query instanceof Query))
        {
            throw new AustinException("a data source needs a query of the database");
        }
        return query;
    }
}
