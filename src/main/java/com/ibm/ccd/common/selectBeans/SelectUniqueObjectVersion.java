/*
 * Lists the versions of the catalog or hierarchy held by a UniqueBean, each valued by its version
 * id and labelled with its name and a short date-time in the user's locale. The chosen id goes
 * into the UniqueObjectVersionBean that SessionBeanBasket returns on each call, not into a field,
 * so other code reading that session bean sees the choice. getSelection rebuilds the options and
 * looks up the stored id among them.
 */
package com.ibm.ccd.common.selectBeans;

import java.text.DateFormat;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.UniqueBean;
import com.ibm.ccd.common.austinBeans.UniqueObjectVersionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks a version of the catalog or hierarchy of a UniqueBean (the
 * newest first; the current one only with the flag), kept in the session's
 * UniqueObjectVersionBean.
 */
public class SelectUniqueObjectVersion extends AbstractSelectBean
{
    private final UniqueBean unique;
    private final boolean includeCurrent;

    public SelectUniqueObjectVersion(AustinContext ctx, UniqueBean unique, boolean includeCurrent)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_VERSION));
        this.unique = unique;
        this.includeCurrent = includeCurrent;
    }

    private UniqueObjectVersionBean version()
    {
        return SessionBeanBasket.getUniqueObjectVersion(ctx);
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        // With no object picked yet, the list is empty.
        if (unique.getBean() != null)
        {
            try
            {
                ArrayList versions = ctx.getCatalogMgr().getVersionSummaryForObject(unique.getBean());
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, ctx.getLocaleContext().getLocale());
                // Without includeCurrent the loop starts at 1 and drops the first summary entry.
                // With three summaries, two are offered.
                for (int i = includeCurrent ? 0 : 1; i < versions.size(); i++)
                {
                    GenCtgVerVersion v = (GenCtgVerVersion) versions.get(i);
                    values.add(String.valueOf(v.getId()));
                    labels.add(v.getName() + " (" + df.format(v.getDate()) + ")");
                }
            }
            catch (AustinException e)
            {
                throw new RuntimeException("cannot read the versions of " + unique.getBean().getName(), e);
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    protected void choose(String value, String label)
    {
        version().setId(Integer.parseInt(value));
    }

    protected String chosenValue()
    {
        return String.valueOf(version().getId());
    }

    public String getSelection()
    {
        String[][] o = getOptions();
        // A stored id that is not among the options, such as the first entry when includeCurrent
        // is false, shows as empty text.
        int i = indexOf(o[0], chosenValue());
        return (i < 0) ? "" : StringUtils.escapeForHTML(o[1][i]);
    }
}
