package com.ibm.ccd.common.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * SQL texts the pages build from their own pieces and run as they are (DBContext.executeQuery or
 * a statement): selects, deletes, the explain plan of a query and the document store's size
 * distribution. Text a user typed goes into them as a quoted literal.
 */
public class SQLConstJSP
{
    /** The table explain plans are written to (getExplainPlanSQL) and read from. */
    public static final String PLAN_TABLE = "PLAN_TABLE";

    /**
     * A select in parentheses, so that it can also stand in a condition ("exists" + ...): the
     * columns (all when null), or COUNT(countColumn) when count; the where parts joined as they are
     * (each but the first brings its own AND) when where; the group by columns when groupBy.
     */
    public static String getSelectQuery(String[] columns, String table, boolean where, boolean count, String countColumn,
        String[] whereParts, boolean groupBy, String groupByColumns)
    {
        return getSelectQuery(columns, table, where, count, countColumn, whereParts, groupBy, groupByColumns, false, null, false, null);
    }

    /** The same, with a having condition when having, and the order by columns when orderBy. */
    public static String getSelectQuery(String[] columns, String table, boolean where, boolean count, String countColumn,
        String[] whereParts, boolean groupBy, String groupByColumns, boolean having, String havingCondition, boolean orderBy,
        String[] orderByColumns)
    {
        // The select opens with '(' here and closes with ')' at the end, so callers can put the
        // whole text after "exists" or inside another condition.
        StringBuffer sql = new StringBuffer("(SELECT ");
        if (count)
        {
            // Count wins over columns: when count is set, columns are not read, and a null
            // countColumn counts rows with *.
            sql.append("COUNT(").append(countColumn == null ? "*" : countColumn).append(")");
        }
        else
        {
            sql.append(columns == null ? "*" : join(columns, ", "));
        }
        sql.append(" FROM ").append(table);
        // A flag takes effect only with something to write: where with a null or empty array adds
        // no WHERE, so a flag alone never leaves a bare keyword.
        if (where && whereParts != null && whereParts.length > 0)
        {
            // The parts are joined with one space, so every part but the first must bring its own
            // AND or OR; {"a = 1", "AND b = 2"} gives WHERE a = 1 AND b = 2.
            sql.append(" WHERE ").append(join(whereParts, " "));
        }
        if (groupBy && groupByColumns != null)
        {
            sql.append(" GROUP BY ").append(groupByColumns);
        }
        if (having && havingCondition != null)
        {
            sql.append(" HAVING ").append(havingCondition);
        }
        if (orderBy && orderByColumns != null && orderByColumns.length > 0)
        {
            sql.append(" ORDER BY ").append(join(orderByColumns, ", "));
        }
        return sql.append(")").toString();
    }

    public static String getDeleteSQL(String table, String condition)
    {
        // Table and condition go in as given, so any literal inside the condition must already be
        // quoted.
        return "DELETE FROM " + table + " WHERE " + condition;
    }

    /** Writes the plan of the query into the plan table under the statement id (column idColumn). */
    public static String getExplainPlanSQL(String idColumn, String statementId, String query)
    {
        // The query is passed as a quoted literal: its single quotes are doubled, so it reaches
        // EXPLAIN_PLAN as one string.
        return "INSERT INTO " + PLAN_TABLE + " (" + idColumn + ", plan) VALUES (" + quote(statementId) + ", EXPLAIN_PLAN("
            + quote(query) + "))";
    }

    /** Reads the plan written under the statement id. */
    public static String getExplainPlanQueryStmt(String statementId)
    {
        return "SELECT statement_id, plan FROM " + PLAN_TABLE + " WHERE statement_id = " + quote(statementId);
    }

    /**
     * The plan of a query as the database gives it; the function EXPLAIN_PLAN of the schema, run
     * on the connection of the statement that calls it.
     */
    public static String explainPlan(Connection connection, String query) throws SQLException
    {
        Statement st = connection.createStatement();
        try
        {
            ResultSet rs = st.executeQuery("EXPLAIN " + query);
            StringBuffer plan = new StringBuffer();
            while (rs.next())
            {
                // The first column of every row is appended with nothing between rows.
                plan.append(rs.getString(1));
            }
            return plan.toString();
        }
        finally
        {
            // Closing the statement also closes rs; the plan text is built by the return before
            // this runs.
            st.close();
        }
    }

    /**
     * The size distribution of the documents of the companies (ids separated by ',') whose path is
     * like the pattern: {path, size of the subtree, number of documents, average size} of each path
     * of as many levels as the holder stands for, by path.
     */
    public static String getBlobDistQueryString(String holder, String companyIds, String pathLike)
    {
        // Matches the first holder levels of the path: holder "2" on /a/b/c.txt gives /a/b. A path
        // with fewer levels gives null, which the IS NOT NULL condition drops.
        String path = "REGEXP_SUBSTR(doc_path, '^(/[^/]+){" + holder + "}')";
        // The holder also ends the alias d_<holder>, so once it is replaced by a number the alias
        // stays a valid name. COALESCE takes the text length, then the binary length, then 0, so a
        // document with neither still counts with size 0. The trailing % makes pathLike a prefix,
        // and the average is truncated: 10 bytes over 3 documents gives 3.
        return "SELECT " + path + ", SUM(doc_size), COUNT(*), TRUNC(SUM(doc_size) / COUNT(*)) FROM (SELECT doc_path,"
            + " COALESCE(LENGTH(doc_content), LENGTH(doc_binary), 0) doc_size FROM tdoc_doc_document WHERE doc_company_id IN ("
            + companyIds + ") AND doc_path LIKE " + quote(pathLike + "%") + ") d" + "_" + holder + " WHERE " + path
            + " IS NOT NULL GROUP BY " + path + " ORDER BY " + path;
    }

    /** The distribution query for a number of levels: the holder replaced by the number. */
    public static String getBlobDistQueryToExecute(String placeHolder, String query, String holder, String levels)
    {
        // Every occurrence of holder is replaced, the one in the regexp and the one in the alias
        // alike.
        return query.replace(holder, levels);
    }

    /** The place holder of the next level. */
    public static String getCurrentPlaceHolder(String placeHolder)
    {
        // A placeholder that is not a number counts as 0, so the next one is "1"; "3" gives "4".
        return String.valueOf(StringUtils.checkInt(placeHolder, 0) + 1);
    }

    private static String quote(String s)
    {
        // Null and blank both become the empty literal ''; each single quote is doubled, so a'b is
        // written as 'a''b'.
        return "'" + StringUtils.checkString(s, "").replace("'", "''") + "'";
    }

    private static String join(String[] parts, String separator)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++)
        {
            // There is no separator before the first part; an empty array gives "".
            sb.append(i == 0 ? "" : separator).append(parts[i]);
        }
        return sb.toString();
    }
}
