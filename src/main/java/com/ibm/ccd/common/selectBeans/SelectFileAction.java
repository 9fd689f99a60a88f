package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExtraAttribsEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of a files import where the user picks what happens to a file already in the folder:
 * replaced by the one received, or kept. The choice is the string bean's name.
 */
public class SelectFileAction extends AbstractSelectBean
{
    public static final String REPLACE = "REPLACE";
    public static final String KEEP = "KEEP";

    /**
     * Row 0 holds the values stored as the bean's name, and row 1 their labels, in the same order.
     */
    private static final String[][] OPTIONS = { { REPLACE, KEEP }, { "Replace the file", "Keep the file" } };

    private final StringBean bean;

    public SelectFileAction(AustinContext ctx, StringBean bean)
    {
        super(ctx, ExtraAttribsEnum.ZIP_FILE_ACTION_ENUM.toString(ctx));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return OPTIONS;
    }

    protected void choose(String value, String label)
    {
        bean.setName(value);
    }

    protected String chosenValue()
    {
        return bean.getName();
    }

    public String getSelection()
    {
        // A name not among the values, such as an unset one, shows nothing.
        int i = indexOf(OPTIONS[0], bean.getName());
        return (i < 0) ? "" : StringUtils.escapeForHTML(OPTIONS[1][i]);
    }
}
