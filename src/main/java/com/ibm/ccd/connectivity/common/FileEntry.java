package com.ibm.ccd.connectivity.common;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.FileEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;

/**
 * The files exports generated (tdst_fil_file), found again on generated_files: each with its type
 * (FileEnum), its destination spec, a summary (HTML: the file's link and what it holds) and its
 * document.
 */
public class FileEntry
{
    /** Records a file generated now. */
    public static void add(AustinContext ctx, String type, int specId, String specName, String summary, String docPath) throws AustinException
    {
        // The id comes from fil_seq. The creation time is the server's clock at this moment, which
        // is what getEntries compares against.
        TableAccess.update(ctx, "INSERT INTO tdst_fil_file (fil_id, fil_company_id, fil_type, fil_spec_id, fil_spec_name, fil_summary, fil_doc_path,"
            + " fil_date_created) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(TableAccess.nextValue(ctx, "fil_seq")),
                Integer.valueOf(ctx.getCompanyId()), type, Integer.valueOf(specId), specName, summary, docPath, new Timestamp(System.currentTimeMillis()) });
    }

    /**
     * The company's files of the type created on the days from fromDate to toDate (yyyy-MM-dd, both
     * included), of the destination spec unless specId is -1, newest first: each a HashMap of its
     * FileEnum attributes (the date as yyyy-MM-dd HH:mm:ss).
     */
    public static ArrayList getEntries(AustinContext ctx, int specId, String type, String fromDate, String toDate) throws AustinException
    {
        // A string dateFromDB cannot read gives null, which is refused below with the string at
        // fault.
        Date from = ctx.getDateContext().dateFromDB(fromDate);
        Date to = ctx.getDateContext().dateFromDB(toDate);
        if (from == null || to == null)
        {
            throw new AustinException("Not a date: " + (from == null ? fromDate : toDate));
        }
        // The upper bound is exclusive and lies one day (24 * 3600 * 1000 = 86 400 000 ms) after
        // toDate, so files of the whole last day are included. specId is bound twice so that -1
        // turns the spec condition off. fil_id orders files created in the same instant.
        ArrayList rows = TableAccess.query(ctx, "SELECT fil_spec_name, fil_date_created, fil_summary, fil_doc_path FROM tdst_fil_file"
            + " WHERE fil_company_id = ? AND fil_type = ? AND (? = -1 OR fil_spec_id = ?) AND fil_date_created >= ? AND fil_date_created < ?"
            + " ORDER BY fil_date_created DESC, fil_id DESC", new Object[] { Integer.valueOf(ctx.getCompanyId()), type, Integer.valueOf(specId),
                Integer.valueOf(specId), new Timestamp(from.getTime()), new Timestamp(to.getTime() + 24L * 3600 * 1000) });
        ArrayList entries = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            HashMap entry = new HashMap();
            entry.put(FileEnum.ATTR_MKTPLACE_SPEC_NAME_ENUM.db, r[0]);
            // The timestamp column comes back as a Date and is handed out as formatted text, not
            // as the Date itself.
            entry.put(FileEnum.ATTR_DATE_CREATED_ENUM.db, ctx.getDateContext().formatJava4DBDateTime((Date) r[1]));
            entry.put(FileEnum.ATTR_SUMMARY_ENUM.db, r[2]);
            entry.put(FileEnum.ATTR_DOC_PATH_ENUM.db, r[3]);
            entries.add(entry);
        }
        return entries;
    }
}
