/*
 * Maps twbs_wbs_webservice rows to GenWbsWbsWebservice beans through TableAccess, with every value
 * bound as a parameter. Reads share COLUMNS and the private select, which turns each returned
 * Object[] into a bean. Writes share values, whose order fits both the INSERT column list and the
 * UPDATE SET list, with wbs_id last. Reads and delete filter on company as well as id, while
 * update matches on id alone.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes twbs_wbs_webservice, the web services; the defaults are the values of a new
 * one ("Y"/"N" for the flags).
 */
public class GenWbsWbsWebserviceTable
{
    public static final int ID_DEFAULT_VALUE = -1;
    public static final String NAME_DEFAULT_VALUE = "";
    public static final String IMPLCLASS_DEFAULT_VALUE = "";
    /**
     * select also uses the DESC and IMPLCLASS defaults for NULL columns, so an empty text reads
     * back as this empty text.
     */
    public static final String DESC_DEFAULT_VALUE = "";
    public static final String PROTOCOL_DEFAULT_VALUE = "SOAP_HTTP";
    public static final String STYLE_DEFAULT_VALUE = "DOCUMENT_LITERAL";
    public static final String STORE_INCOMING_DEFAULT_VALUE = "N";
    public static final String STORE_OUTGOING_DEFAULT_VALUE = "N";
    public static final String DEPLOYED_DEFAULT_VALUE = "N";
    public static final String SKIP_REQUEST_VALIDATION_DEFAULT_VALUE = "N";
    public static final String SKIP_RESPONSE_VALIDATION_DEFAULT_VALUE = "N";

    /**
     * The column order fixes the indexes r[0] to r[12] that select reads, so moving a column means
     * changing both.
     */
    private static final String COLUMNS = "SELECT wbs_id, wbs_company_id, wbs_name, wbs_desc, wbs_implclass, wbs_protocol, wbs_style,"
        + " wbs_store_incoming, wbs_store_outgoing, wbs_deployed, wbs_auth_required, wbs_skip_request_validation,"
        + " wbs_skip_response_validation FROM twbs_wbs_webservice";

    /** The company's web services, by name. */
    public static GenWbsWbsWebservice[] getByCompany(AustinContext ctx, int cmpId) throws AustinException
    {
        // UPPER makes the sort ignore case, so apple comes before Banana instead of after it.
        return select(ctx, COLUMNS + " WHERE wbs_company_id = ? ORDER BY UPPER(wbs_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    public static GenWbsWbsWebservice getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenWbsWbsWebservice[] rows = select(ctx, COLUMNS + " WHERE wbs_company_id = ? AND wbs_id = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        // The company is part of the filter, so an id that belongs to another company gives null.
        return rows.length == 0 ? null : rows[0];
    }

    public static GenWbsWbsWebservice getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        GenWbsWbsWebservice[] rows = select(ctx, COLUMNS + " WHERE wbs_company_id = ? AND wbs_name = ?", new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores a new web service; gives it an id. */
    public static void insert(AustinContext ctx, GenWbsWbsWebservice w) throws AustinException
    {
        // The id is drawn before the INSERT because values binds it as the last parameter. The
        // bean keeps the new id even if the INSERT then fails.
        w.setId(TableAccess.nextValue(ctx, "wbs_seq"));
        TableAccess.update(ctx, "INSERT INTO twbs_wbs_webservice (wbs_company_id, wbs_name, wbs_desc, wbs_implclass, wbs_protocol,"
            + " wbs_style, wbs_store_incoming, wbs_store_outgoing, wbs_deployed, wbs_auth_required, wbs_skip_request_validation,"
            + " wbs_skip_response_validation, wbs_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values(w));
    }

    public static int update(AustinContext ctx, GenWbsWbsWebservice w) throws AustinException
    {
        // Returns the row count, which is 0 when no row has this id. Every column, the company
        // included, is rewritten from the bean.
        return TableAccess.update(ctx, "UPDATE twbs_wbs_webservice SET wbs_company_id = ?, wbs_name = ?, wbs_desc = ?, wbs_implclass = ?,"
            + " wbs_protocol = ?, wbs_style = ?, wbs_store_incoming = ?, wbs_store_outgoing = ?, wbs_deployed = ?, wbs_auth_required = ?,"
            + " wbs_skip_request_validation = ?, wbs_skip_response_validation = ? WHERE wbs_id = ?", values(w));
    }

    /** Deletes the web service and its transactions. */
    public static int delById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        // Transactions are deleted first so that no twbs_wtr_transaction row is left naming the
        // removed service. Only the count of service rows is returned.
        TableAccess.update(ctx, "DELETE FROM twbs_wtr_transaction WHERE wtr_company_id = ? AND wtr_wbs_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        return TableAccess.update(ctx, "DELETE FROM twbs_wbs_webservice WHERE wbs_company_id = ? AND wbs_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
    }

    private static Object[] values(GenWbsWbsWebservice w)
    {
        // Must follow both statements' column order. wbs_id is last so it lands in the UPDATE's
        // WHERE.
        return new Object[] { Integer.valueOf(w.getCmpId()), w.getName(), w.getDesc(), w.getImplclass(), w.getProtocol(), w.getStyle(),
            yn(w.getStoreIncoming()), yn(w.getStoreOutgoing()), yn(w.getDeployed()), yn(w.getAuthRequired()),
            yn(w.getSkipRequestValidation()), yn(w.getSkipResponseValidation()), Integer.valueOf(w.getId()) };
    }

    private static String yn(boolean b)
    {
        return b ? "Y" : "N";
    }

    private static GenWbsWbsWebservice[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenWbsWbsWebservice[] result = new GenWbsWbsWebservice[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            // Only desc and implclass get a default for NULL; name, protocol and style may come
            // back null. A flag is true only for exactly Y.
            Object[] r = (Object[]) rows.get(i);
            // an empty text is stored as NULL (Oracle mode)
            result[i] = new GenWbsWbsWebservice(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2],
                r[3] == null ? DESC_DEFAULT_VALUE : (String) r[3], r[4] == null ? IMPLCLASS_DEFAULT_VALUE : (String) r[4], (String) r[5], (String) r[6], "Y".equals(r[7]), "Y".equals(r[8]), "Y".equals(r[9]), "Y".equals(r[10]), "Y".equals(r[11]),
                "Y".equals(r[12]));
        }
        return result;
    }
}
