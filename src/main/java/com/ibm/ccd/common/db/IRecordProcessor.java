package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Makes one object of the current row of a result set.
 */
public interface IRecordProcessor
{
    /**
     * Reads only the row rs is on now; it does not move the cursor.
     */
    Object processRecord(AustinContext ctx, ResultSet rs) throws AustinException, SQLException;
}
