package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;

/**
 * Runs the SQL of the hierarchy maps, spec maps and location attributes (as TableAccess does),
 * whose callers catch AustinException: a database failure comes back as one.
 */
class DbAccess extends TableAccess
{
    /** The first column of each row, as Integers. */
    static ArrayList ids(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        // Each row is an Object[]; its first column must be a Number.
        ArrayList rows = query(ctx, sql, params);
        ArrayList ids = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            ids.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        return ids;
    }
}
