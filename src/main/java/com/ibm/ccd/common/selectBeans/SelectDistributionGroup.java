/*
 * Moves a set of distributions and distribution groups between the bean's two '|'-joined id lists
 * and one hidden form field. That field holds a ','-joined list in which group ids carry a G
 * prefix. getInput builds the field from the bean, along with a link to the picker popup and the
 * postRes script that rewrites the field and the names shown. select parses the posted field back,
 * checks every id, and replaces both bean lists only if all of them pass. getSelection turns the
 * stored ids into display names for the page and for getInput.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DistributionGroupBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;

/**
 * A wizard step where the user picks distributions and distribution groups in the popup
 * select_distribution.jsp, which returns them to postRes(ids, names): ids joined by ',', a group's
 * with a leading G. The step keeps them in the bean, each list joined by '|'; with none allowed
 * the user may go on without any.
 */
public class SelectDistributionGroup extends AbstractSelectBean
{
    /**
     * When true, select accepts an empty post and clears both lists instead of reporting that
     * nothing was picked.
     */
    private final boolean noneAllowed;
    private final DistributionGroupBean bean;

    public SelectDistributionGroup(AustinContext ctx, boolean noneAllowed, DistributionGroupBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_SELECTED_DISTRIBUTIONS));
        this.noneAllowed = noneAllowed;
        this.bean = bean;
    }

    /** The distributions picked: their ids joined by '|'. */
    public String getDists()
    {
        return bean.getDistsString();
    }

    /** The groups picked: their ids joined by '|'. */
    public String getDistGrps()
    {
        return bean.getDistGrpsString();
    }

    public String getInput()
    {
        // Groups go first, each with a G prefix so select can tell them apart; e.g. groups '4|7'
        // and distributions '2' give 'G4,G7,2'.
        String ids = "";
        StringTokenizer st = new StringTokenizer(bean.getDistGrpsString(), "|");
        while (st.hasMoreTokens())
        {
            ids += (ids.length() > 0 ? "," : "") + "G" + st.nextToken();
        }
        st = new StringTokenizer(bean.getDistsString(), "|");
        while (st.hasMoreTokens())
        {
            ids += (ids.length() > 0 ? "," : "") + st.nextToken();
        }
        // The hidden field's name must match the one select reads, and postRes writes into the
        // span id and the form named sbm_form, so the popup's result replaces both the posted ids
        // and the visible names without a round trip.
        return "<input type=hidden name=\"" + VALUE + "\" value=\"" + StringUtils.escapeForHTML(ids) + "\"><span id=sbm_dist_names>"
            + getSelection() + "</span> <a href='' onclick=\"openTrigoPopupWin('" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION)
            + "'); return false;\">" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_AVAILABLE_DISTRIBUTIONS) + "</a>\n"
            + "<script language=\"JavaScript\">\nfunction postRes(ids, names)\n{\n    document.sbm_form." + VALUE + ".value = ids;\n"
            + "    document.getElementById('sbm_dist_names').innerHTML = names;\n}\n</script>";
    }

    /** The names of the groups and distributions picked. */
    public String getSelection()
    {
        StringBuffer sb = new StringBuffer();
        try
        {
            StringTokenizer st = new StringTokenizer(bean.getDistGrpsString(), "|");
            while (st.hasMoreTokens())
            {
                // An id that is no longer found shows as '?' rather than ending the list.
                DistributionGroup g = DistributionGroup.getById(ctx, Integer.parseInt(st.nextToken()));
                sb.append(sb.length() > 0 ? ", " : "").append(g == null ? "?" : StringUtils.escapeForHTML(g.getDistributionGroupName()));
            }
            st = new StringTokenizer(bean.getDistsString(), "|");
            while (st.hasMoreTokens())
            {
                Distribution d = Distribution.getById(ctx, Integer.parseInt(st.nextToken()));
                sb.append(sb.length() > 0 ? ", " : "").append(d == null ? "?" : StringUtils.escapeForHTML(d.getName()));
            }
        }
        catch (AustinException e)
        {
            // getSelection has no checked exception in its signature, so a lookup failure is
            // rethrown unchecked.
            throw new RuntimeException("cannot read the distributions", e);
        }
        return sb.toString();
    }

    /** Takes the ids posted: each must be a distribution or group of the company. */
    public boolean select(HttpServletRequest request)
    {
        StringBuffer dists = new StringBuffer();
        StringBuffer groups = new StringBuffer();
        // The post is split on both ',' and '|', so both the popup's form and the bean's stored
        // form are read; an absent parameter becomes an empty list.
        StringTokenizer st = new StringTokenizer(StringUtils.checkString(request.getParameter(VALUE), ""), ",|");
        try
        {
            while (st.hasMoreTokens())
            {
                String id = st.nextToken().trim();
                boolean group = id.startsWith("G");
                // After the G is removed, an id that is not a number becomes -1 and is then looked
                // up like any other id; e.g. 'Gx' is looked up as group -1.
                int n = StringUtils.checkInt(group ? id.substring(1) : id, -1);
                Distribution d = group ? null : Distribution.getById(ctx, n);
                // A group is checked for existence, and a distribution for existence and for the
                // context's company id; the first id that fails ends select, puts that id in the
                // error and leaves the bean untouched.
                if (group ? DistributionGroup.getById(ctx, n) == null : (d == null || d.getCompanyId() != ctx.getCompanyId()))
                {
                    setError(ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NO_DISTRIBUTIONS_AVAILABLE) + ": " + StringUtils.escapeForHTML(id));
                    return false;
                }
                StringBuffer to = group ? groups : dists;
                // The parsed number is stored, not the token, so 'G007' is kept as '7'.
                to.append(to.length() > 0 ? "|" : "").append(n);
            }
        }
        catch (AustinException e)
        {
            setError(e.getMessage());
            return false;
        }
        // Both buffers are empty here only when nothing was posted.
        if (dists.length() == 0 && groups.length() == 0 && !noneAllowed)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        // Both lists are written together only after every id has passed, so a failed select
        // leaves the earlier selection in place.
        bean.setDistsString(dists.toString());
        bean.setDistGrpsString(groups.toString());
        // Clears any error left from an earlier failed attempt.
        setError(null);
        return true;
    }
}
