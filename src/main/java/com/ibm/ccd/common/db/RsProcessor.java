package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Turns a whole result set into one object. This one hands each row to a record processor
 * and returns the list of what it made; the subclasses make arrays of the columns.
 */
public class RsProcessor
{
    private final IRecordProcessor recordProcessor;

    /**
     * The subclasses' constructor leaves this null. They override process, which here calls the
     * record processor for each row.
     */
    public RsProcessor(IRecordProcessor recordProcessor)
    {
        this.recordProcessor = recordProcessor;
    }

    protected RsProcessor()
    {
        this(null);
    }

    /** The list of the records' objects (an ArrayList). */
    public Object process(AustinContext ctx, ResultSet rs) throws AustinException, SQLException
    {
        ArrayList list = new ArrayList();
        // Reads the result set to its end and leaves closing it to the caller.
        while (rs.next())
        {
            // One element per row, in row order.
            list.add(recordProcessor.processRecord(ctx, rs));
        }
        return list;
    }
}
