package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A drop down of objects by id: each option posts an object's id and shows its name. With a select
 * string, a first option posts the default id (no object).
 */
public class SelectIdCtrl extends SelectInputCtrl
{
    /**
     * -1 means no object unless setIdDefaultValue sets another id.
     */
    private int idDefaultValue = -1;

    public SelectIdCtrl(AustinContext ctx, String name, String[] labels, int[] ids, int selectedId)
    {
        super(ctx, name);
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            values[i] = String.valueOf(ids[i]);
        }
        setOptions(labels, values);
        // The option is chosen by its text, so the selected id must equal one of the option values
        // to show as selected.
        setValue(String.valueOf(selectedId));
        // The select string posts the default id, so picking it reads back as no object.
        setSelectStrValue(String.valueOf(idDefaultValue));
    }

    /** The chosen id, or the default id when none is chosen. */
    public int getId()
    {
        return StringUtils.checkInt(getValue(), idDefaultValue);
    }

    /** The id the select string's option posts, meaning no object. */
    public void setIdDefaultValue(int id)
    {
        this.idDefaultValue = id;
        // Kept in step with the select string's value, so getId and the posted option agree on
        // what means no object.
        setSelectStrValue(String.valueOf(id));
    }
}
