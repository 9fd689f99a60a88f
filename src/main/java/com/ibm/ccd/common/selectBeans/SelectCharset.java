package com.ibm.ccd.common.selectBeans;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import com.ibm.ccd.common.austinBeans.NameValuePairBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks the character set of a file, among those this Java knows;
 * kept in the bean (name and value: the character set's name).
 */
public class SelectCharset extends AbstractSelectBean
{
    private final NameValuePairBean bean;

    public SelectCharset(AustinContext ctx, NameValuePairBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.HELP_SYSTEM_FEED_CHARSET));
        this.bean = bean;
        // An empty value means nothing chosen yet; UTF-8 is then the default.
        if (bean.getValue().length() == 0)
        {
            bean.setName("UTF-8");
            bean.setValue("UTF-8");
        }
    }

    protected String[][] getOptions()
    {
        ArrayList names = new ArrayList();
        // availableCharsets is a map sorted by canonical name, so the list comes out in that
        // order.
        for (Iterator i = Charset.availableCharsets().keySet().iterator(); i.hasNext();)
        {
            names.add(i.next());
        }
        String[] n = (String[]) names.toArray(new String[0]);
        // The same names serve as values and as labels.
        return new String[][] { n, n };
    }

    protected void choose(String value, String label)
    {
        bean.setName(label);
        bean.setValue(value);
    }

    protected String chosenValue()
    {
        return bean.getValue();
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
