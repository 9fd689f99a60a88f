package com.ibm.ccd.common.db;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * One query of the database with its parameters, ready to run; a processor turns its result
 * set into what the caller wants (an int[], a String[][], the rows of a table...).
 */
public interface IQuery
{
    /** The SQL text, with '?' where the parameters go. */
    String getSQL();

    /** The parameter values, in order (none: an empty array). */
    Object[] getParameters();

    /** Runs the query and hands its result set to the processor; what the processor made. */
    Object execute(RsProcessor processor) throws AustinException;

    /** Same, for processors whose records need the caller's context. */
    Object execute(AustinContext ctx, RsProcessor processor) throws AustinException;

    /** Runs the query; every column of every row as a String[][]. */
    Object execute() throws AustinException;
}
