package com.ibm.ccd.content.common;

import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICtgAccessPrv;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * The session's views of catalogs and hierarchies (tsec_cvi_ctg_view: the attribute collections
 * each screen shows, its tabs, each user's default view) and the access privileges of roles to
 * them.
 */
public class CtgViewMgr
{
    private final AustinContext ctx;

    public CtgViewMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The privileges of the role to the catalog or hierarchy, as stored. */
    public ICtgAccessPrv getCAPByCtgRole(IContainer container, int roleId) throws AustinException
    {
        return new CtgAccessPrv(ctx, container, roleId, null, true);
    }

    /** Deletes the view with its screens, tabs and the users' choices of it as default. */
    public void delById(int viewId) throws AustinException
    {
        Object[] id = new Object[] { Integer.valueOf(viewId) };
        try
        {
            ctx.getDBContext().update("DELETE FROM tctg_etp_entry_tabbed_pane WHERE etp_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cvs_ctg_sub_view WHERE cvs_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cdu_default_view_user WHERE cdu_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cvi_ctg_view WHERE cvi_view_id = ?", id);
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    static AustinException wrap(SQLException e)
    {
        AustinException ae = new AustinException(e.getMessage());
        ae.initCause(e);
        return ae;
    }
}
