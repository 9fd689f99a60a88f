package com.ibm.ccd.common.interpreter.util;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.gendb.TableAccess;

/**
 * Finds the company's user scripts; each kind of script is kept in its own document store folder.
 */
public class ScriptManager
{
    private final AustinContext ctx;

    public ScriptManager(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** {name, document id} of each script of the kind, by name. */
    public String[][] getScriptNamesAndIds(ScriptTypeEnum type) throws SQLException
    {
        // LIKE matches every path that begins with the folder, sub-folders included. The name is
        // the path with the folder cut off.
        String folder = "/" + type.dir;
        ArrayList rows = ctx.getDBContext().query("SELECT doc_path, doc_id FROM tdoc_doc_document"
            + " WHERE doc_company_id = ? AND doc_path LIKE ? ORDER BY doc_path",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), folder + "%" });
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The document id comes back as text.
            result[i] = new String[] { ((String) r[0]).substring(folder.length()), String.valueOf(r[1]) };
        }
        return result;
    }

    /** The names of the company's scripts of the kind, by name. */
    public String[] getScriptNames(ScriptTypeEnum type) throws SQLException
    {
        // The names come in the same order as getScriptNamesAndIds, sorted by path.
        String[][] scripts = getScriptNamesAndIds(type);
        String[] names = new String[scripts.length];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = scripts[i][0];
        }
        return names;
    }

    /**
     * {name, access control group id, value of the attribute (null when not set)} of each script of
     * the kind, by name.
     */
    public String[][] getScriptNamesWithAttrib(ScriptTypeEnum type, DocAttrsEnum attribute) throws AustinException
    {
        try
        {
            return scriptNamesWithAttrib(type, attribute);
        }
        catch (SQLException e)
        {
            // Gives callers an AustinException that keeps the SQLException as its cause.
            throw TableAccess.wrap(e);
        }
    }

    private String[][] scriptNamesWithAttrib(ScriptTypeEnum type, DocAttrsEnum attribute) throws SQLException
    {
        String folder = "/" + type.dir;
        // The attribute name sits in the join condition, not in WHERE, so scripts without that
        // attribute still come back, with a null value.
        ArrayList rows = ctx.getDBContext().query("SELECT doc_path, doc_object_group_id, dat_value FROM tdoc_doc_document"
            + " LEFT JOIN tdoc_dat_doc_attribute ON dat_doc_id = doc_id AND dat_name = ? WHERE doc_company_id = ? AND doc_path LIKE ?"
            + " ORDER BY doc_path", new Object[] { attribute.db, Integer.valueOf(ctx.getCompanyId()), folder + "%" });
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // A document with no group gets the security context's default object group id.
            result[i] = new String[] { ((String) r[0]).substring(folder.length()),
                String.valueOf(r[1] == null ? ctx.getSecurityContext().getDefaultObjectGroupId() : ((Number) r[1]).intValue()),
                (String) r[2] };
        }
        return result;
    }
}
