/*
 * Lets the user pick kinds of difference from the fixed KINDS list. When several is false, the
 * inherited drop-down built from options(KINDS) is used; otherwise getInput draws one check box
 * per kind, checked when its db name is among the bean's '|'-joined ids. select turns the posted
 * values into that ids string and a comma-joined string of localized names and stores both in the
 * bean's public fields. chosenValue and getSelection return those same fields.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DiffTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks the kinds of difference between two versions of a catalog
 * to look at (DiffTypeEnum), kept in the bean as db names joined by '|' (ALL for every kind).
 * With several allowed they are check boxes, else a drop down.
 */
public class SelectDiffType extends AbstractSelectBean
{
    private static final DiffTypeEnum[] KINDS = { DiffTypeEnum.ALL_ENUM, DiffTypeEnum.ADDED_ENUM, DiffTypeEnum.DELETED_ENUM,
        DiffTypeEnum.MODIFIED_ENUM, DiffTypeEnum.UNCHANGED_ENUM };

    private final DiffTypeBean bean;
    private final boolean several;

    public SelectDiffType(AustinContext ctx, DiffTypeBean bean, boolean several)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_DIFFERENCES));
        this.bean = bean;
        this.several = several;
    }

    protected String[][] getOptions()
    {
        return options(KINDS);
    }

    public String getInput()
    {
        if (!several)
        {
            return super.getInput();
        }
        // Wrapping in '|' before splitting gives a clean token list: ids "x|y" become "|x|y|",
        // which splits to "", "x", "y", with split dropping the trailing empty string.
        String[] picked = ("|" + bean.diff_type_ids + "|").split("\\|");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < KINDS.length; i++)
        {
            // A kind is checked when the inherited indexOf finds its db name among the tokens.
            boolean on = indexOf(picked, KINDS[i].db) >= 0;
            sb.append("<input type=checkbox name=\"" + VALUE + "\" value=\"" + KINDS[i].db + "\"" + (on ? " checked" : "") + "> ")
                .append(StringUtils.escapeForHTML(KINDS[i].toString(ctx))).append("&nbsp; ");
        }
        return sb.toString();
    }

    public boolean select(HttpServletRequest request)
    {
        String[] posted = request.getParameterValues(VALUE);
        // No value is an error, and so is more than one when only a single kind is allowed.
        if (posted == null || posted.length == 0 || (!several && posted.length > 1))
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < posted.length; i++)
        {
            DiffTypeEnum kind = DiffTypeEnum.getEnumFromDbName(posted[i]);
            // An unknown value rejects the whole post; the bean is written only after the loop, so
            // it keeps its old kinds.
            if (kind == null)
            {
                setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
                return false;
            }
            // ALL overrides the rest: earlier picks are dropped and the loop stops, so posted
            // added, all, deleted store only ALL's db name.
            if (kind == DiffTypeEnum.ALL_ENUM)
            {
                ids.setLength(0);
                names.setLength(0);
                ids.append(kind.db);
                names.append(kind.toString(ctx));
                break;
            }
            // Separators go only between entries, so one kind gives its db name alone.
            ids.append(ids.length() == 0 ? "" : "|").append(kind.db);
            names.append(names.length() == 0 ? "" : ", ").append(kind.toString(ctx));
        }
        // Both fields are written together, so ids and names stay in step.
        bean.diff_type_ids = ids.toString();
        bean.diff_type_names = names.toString();
        setError(null);
        return true;
    }

    protected String chosenValue()
    {
        return bean.diff_type_ids;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.diff_type_names);
    }
}
