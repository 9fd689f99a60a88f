package com.ibm.ccd.common.db;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The named queries the pages run: each method runs one query of the program's tables with its
 * parameters and hands back its rows.
 */
public class QueryExec
{
    /**
     * The company's events of one name, oldest first (usg_dtls): each row holds the event name,
     * its time, its message, the id and the name of the user who raised it.
     */
    public static String[][] getFromUsgScu(AustinContext ctx, int companyId, String eventName) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT evq_event_name, evq_timestamp, evq_description, evq_user_id,"
            + " scu_username FROM tevt_evq_event_queue LEFT JOIN tsec_scu_user ON scu_id = evq_user_id"
            + " WHERE evq_company_id = ? AND evq_event_name = ? ORDER BY evq_timestamp, evq_id",
            new Object[] { Integer.valueOf(companyId), eventName });
        String[][] result = new String[rows.size()][5];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            for (int j = 0; j < 5; j++)
            {
                result[i][j] = r[j] == null ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }
}
