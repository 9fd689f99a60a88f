package com.ibm.ccd.content.controls;

import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * A drop-down of the company's specs (and the system's) of one type, by name; the value is the
 * chosen spec's id.
 */
public class SpecsCtrl extends SelectInputCtrl
{
    /** The specs of the type, the one of the id chosen. */
    public SpecsCtrl(AustinContext ctx, String name, String specId, SpecTypeEnum type) throws SQLException
    {
        // No empty option unless asked for.
        this(ctx, name, specId, type, false);
    }

    /** The same; with the flag an empty option (no spec) leads the list. */
    public SpecsCtrl(AustinContext ctx, String name, String specId, SpecTypeEnum type, boolean noneIncluded) throws SQLException
    {
        super(ctx, name);
        // Column 0 of a row is the spec's id, column 1 its name.
        String[][] specs = QueryExec.getSpecsByCompanyAndType(ctx, ctx.getCompanyId(), -2, SpecAttributeEnum.TYPE_ENUM.db, type.db);
        String[] labels = new String[specs.length];
        String[] values = new String[specs.length];
        for (int i = 0; i < specs.length; i++)
        {
            values[i] = specs[i][0];
            labels[i] = specs[i][1];
        }
        setOptions(labels, values);
        setNoneOptionIncluded(noneIncluded);
        // The value is set after the options, so it can match the spec's option.
        setValue(specId);
    }
}
