/*
 * Lists the company's file exports and catalog-to-catalog exports in one table, optionally limited
 * to one catalog or hierarchy, and starts or deletes the checked ones. display first acts on a
 * posted sGO or sRM over the syn_checkbox values, all inside one transaction, and then lets the
 * base console show the rows from loadRows. The box value tells the two kinds apart: a leading "c"
 * marks a catalog-to-catalog export, so export resolves "c12" to that kind with id 12 and "12" to
 * file export 12. The static approval and jobCell methods build cells from just a context and an
 * id.
 */
package com.ibm.ccd.console.export;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * The export console (syndication_main): the company's exports to files and to catalogs (of one
 * catalog or hierarchy when syn_ctg_id / syn_ctr_id or the left pane's ctg_id / ctr_id name one),
 * each with a check box syn_checkbox (the export's id, "c" and the id for a catalog to catalog
 * export), its source, destination, map, script, distributions, approval and its job's last run.
 * doit sGO starts the checked exports now (an immediate schedule of each one's job), doit sRM
 * deletes them.
 */
public class ExportConsole extends AbstractConsole
{
    /**
     * doit value that starts the checked exports.
     */
    public static final String sGO = "start_exports";
    /**
     * doit value that deletes the checked exports.
     */
    public static final String sRM = "delete_exports";

    /**
     * Name shared by every row's check box and by the request parameter that display reads.
     */
    private static final String CHECKBOX = "syn_checkbox";

    public ExportConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    /** The catalog the console is limited to ("" for none). */
    public String getChosenCatalog()
    {
        // syn_ctg_id takes precedence over the left pane's ctg_id; an id of zero or below gives
        // "", which means no limit.
        int id = getIntParameter("syn_ctg_id", getIntParameter("ctg_id", -1));
        return (id > 0) ? String.valueOf(id) : "";
    }

    /** The hierarchy the console is limited to ("" for none). */
    public String getChosenCategoryTree()
    {
        // Same rule as for the catalog: syn_ctr_id first, then ctr_id, and "" unless the id is
        // positive.
        int id = getIntParameter("syn_ctr_id", getIntParameter("ctr_id", -1));
        return (id > 0) ? String.valueOf(id) : "";
    }

    public String getBackLinkParameters()
    {
        // Carries the current limit as syn_ctg_id and syn_ctr_id, so returning to the console
        // keeps the same catalog or hierarchy.
        return super.getBackLinkParameters() + "<input type=hidden name=syn_ctg_id value=\"" + getChosenCatalog() + "\">"
            + "<input type=hidden name=syn_ctr_id value=\"" + getChosenCategoryTree() + "\">";
    }

    public void display() throws Exception
    {
        String doit = getStringParameter("doit", "");
        String[] checked = request.getParameterValues(CHECKBOX);
        // Nothing happens for other doit values, or when no box is checked.
        if ((sGO.equals(doit) || sRM.equals(doit)) && checked != null)
        {
            StringBuffer done = new StringBuffer();
            try
            {
                // One transaction covers every checked export, so a failure on any one rolls back
                // the starts or deletes of all of them, and the error is shown instead of the list
                // of names.
                ctx.getDBContext().useTransaction();
                for (int i = 0; i < checked.length; i++)
                {
                    // The names of the exports handled are escaped and joined with ", "; for
                    // example, starting exports A and B gives "Started now: A, B".
                    String name = sGO.equals(doit) ? start(checked[i]) : delete(checked[i]);
                    done.append(done.length() > 0 ? ", " : "").append(StringUtils.escapeForHTML(name));
                }
                ctx.getDBContext().commit();
                out.println(UtilBean.showResult(ctx, (sGO.equals(doit) ? "Started now: " : "Deleted: ") + done));
            }
            catch (AustinException e)
            {
                ctx.getDBContext().rollback();
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_PROCESSING_REQUEST) + ": "
                    + StringUtils.escapeForHTML(e.getMessage())));
            }
        }
        // The table is shown after the action, so deleted exports are already gone from it.
        super.display();
    }

    /** Schedules the export of the box's value to run now; its name. */
    private String start(String box) throws AustinException
    {
        // The check box value decides which kind of export this is, and the job id and name are
        // read from that kind.
        Object export = export(box);
        int jobId = (export instanceof Syndication) ? ((Syndication) export).getJobId() : ((CatalogToCatalogExport) export).getJobId();
        String name = (export instanceof Syndication) ? ((Syndication) export).getName() : ((CatalogToCatalogExport) export).getName();
        Job job = Job.getById(ctx, jobId);
        // An immediate schedule under the export's name is added to the export's existing job, and
        // the job is then written back.
        job.addSchedule(new Schedule(ctx, -1, name, ScheduleTypeEnum.IMMEDIATE_ENUM));
        job.insertToDb();
        return name;
    }

    /** Deletes the export of the box's value; its name. */
    private String delete(String box) throws AustinException
    {
        // Each kind is deleted through its own delete method; the name returned is read afterwards
        // from the object still in memory.
        Object export = export(box);
        if (export instanceof Syndication)
        {
            ((Syndication) export).delete(ctx);
            return ((Syndication) export).getName();
        }
        ((CatalogToCatalogExport) export).delete(ctx);
        return ((CatalogToCatalogExport) export).getName();
    }

    /** The company's export of a check box's value. */
    private Object export(String box) throws AustinException
    {
        // The "c" prefix is stripped before parsing; a value that is not a number becomes id -1.
        boolean copy = box.startsWith("c");
        int id = StringUtils.checkInt(copy ? box.substring(1) : box, -1);
        Object export = copy ? (Object) CatalogToCatalogExport.getById(ctx, id) : Syndication.getById(ctx, id);
        // An unknown id throws, and display turns that into a rollback and an error message.
        if (export == null)
        {
            throw new AustinException("No export " + box);
        }
        return export;
    }

    protected String[] getHeaders()
    {
        return new String[] { "", ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.GENERAL_INFO_TYPE),
            ctx.getMessage(ResourceList.CATALOG_INFO_SOURCE), ctx.getMessage(ResourceList.CATALOG_INFO_DESTINATION),
            ctx.getMessage(ResourceList.DISTRIBUTION_INFO_SCRIPT), ctx.getMessage(ResourceList.DISTRIBUTION_INFO_SELECTED_DISTRIBUTIONS),
            ctx.getMessage(ResourceList.GENERAL_INFO_APPROVER), ctx.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION) };
    }

    protected boolean[] getSortColumns()
    {
        // Nine flags matching the headers; only name, type, source and destination can be sorted.
        return new boolean[] { false, true, true, true, true, false, false, false, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        ArrayList rows = new ArrayList();
        // The "" returned by the getters when there is no limit parses to -1, which turns that
        // filter off.
        int catalogId = StringUtils.checkInt(getChosenCatalog(), -1);
        int treeId = StringUtils.checkInt(getChosenCategoryTree(), -1);
        Syndication[] exports = Syndication.getByCompany(ctx);
        for (int i = 0; i < exports.length; i++)
        {
            Syndication s = exports[i];
            // type is null for an unrecognised db value, and the type cell then shows the raw
            // value.
            SyndicationTypeEnum type = SyndicationTypeEnum.getEnumFromDbName(s.getType());
            // A file export is kept only if it matches every limit given; for example, with
            // catalog 5 chosen, an export of catalog 8 is skipped.
            if ((catalogId > 0 && s.getCatalogId() != catalogId) || (treeId > 0 && s.getCategoryTreeId() != treeId))
            {
                continue;
            }
            // A hierarchy export's source is its hierarchy. Any other export shows its catalog
            // with version and selection, plus " / " and a second version when that second version
            // is valid.
            String source = (type == SyndicationTypeEnum.HIERARCHY_ENUM) ? tree(s.getCategoryTreeId())
                : catalog(s.getCatalogId(), s.getVersionId(), s.getSelectionId())
                    + (Checks.isVersionIdValid(s.getVersionId2()) ? " / " + version(s.getCatalogId(), s.getVersionId2()) : "");
            // The destination links to the spec and, when the export has a map, adds a link to the
            // map on a new line.
            String destination = "<a href='' onclick='submit_view_spec_form(\"" + s.getMktSpecId() + "\"); return false'>"
                + StringUtils.escapeForHTML(ctx.getCatalogMgr().getSpecNameById(s.getMktSpecId())) + "</a>" + map(s.getMapId(), s.getCatalogId(),
                    s.getCatalogId(), s.getMktSpecId());
            rows.add(new String[] { box(String.valueOf(s.getId())), StringUtils.escapeForHTML(s.getName()),
                StringUtils.escapeForHTML(type == null ? s.getType() : type.toString(ctx)), source, destination,
                script(s.getScriptPath(), Syndication.mapSyndicationTypeToScriptType(type), s.getParamsDocPath(), s.getMktSpecId()),
                distributions(s.getDistributions(), s.getDistributionGroups()), approval(ctx, s.getRequestId()), jobCell(ctx, s.getJobId()) });
        }
        // Catalog-to-catalog exports are listed after the file exports.
        CatalogToCatalogExport[] copies = CatalogToCatalogExport.getByCompany(ctx);
        for (int i = 0; i < copies.length; i++)
        {
            CatalogToCatalogExport c = copies[i];
            // Such an export is kept when the chosen catalog is its source or its destination;
            // catalog 5 keeps one from 5 to 8 and one from 3 to 5. Any chosen hierarchy drops all
            // of them.
            if ((catalogId > 0 && c.getSrcCatalogId() != catalogId && c.getDstCatalogId() != catalogId) || treeId > 0)
            {
                continue;
            }
            CatalogCatalogExportTypeEnum type = CatalogCatalogExportTypeEnum.getEnumFromDbName(c.getType());
            // Its box value is "c" plus the id so that export can tell it apart; its distributions
            // cell is left empty.
            rows.add(new String[] { box("c" + c.getId()), StringUtils.escapeForHTML(c.getName()),
                StringUtils.escapeForHTML(ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_TO_CATALOG_EXPORT) + ": "
                    + (type == null ? c.getType() : type.toString(ctx))), catalog(c.getSrcCatalogId(), c.getSrcVersionId(), c.getSelectionId()),
                catalog(c.getDstCatalogId(), -1, -1) + map(c.getMapId(), c.getSrcCatalogId(), c.getSrcCatalogId(), c.getDstCatalogId()),
                script(c.getScriptPath(), ScriptTypeEnum.CATALOG_TO_CATALOG_EXPORT_ENUM, c.getParamsDocPath(), -1), "",
                approval(ctx, c.getRequestId()), jobCell(ctx, c.getJobId()) });
        }
        return rows;
    }

    private static String box(String value)
    {
        return "<input type=checkbox name=" + CHECKBOX + " value=\"" + value + "\">";
    }

    /** The catalog's name, with the version and the selection when given. */
    private String catalog(int catalogId, int versionId, int selectionId) throws AustinException
    {
        // A catalog that cannot be found shows as "-".
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
        if (catalog == null)
        {
            return "-";
        }
        String s = StringUtils.escapeForHTML(catalog.getName());
        // Version and selection are each added only when their ids pass the validity checks, so
        // passing -1, as for a destination catalog, shows just the name.
        if (Checks.isVersionIdValid(versionId))
        {
            s += " (" + version(catalogId, versionId) + ")";
        }
        if (Checks.isSelectionIdValid(selectionId))
        {
            com.ibm.ccd.content.common.Selection sel = ctx.getCatalogMgr().getSelectionById(catalog, selectionId);
            s += ", " + StringUtils.escapeForHTML(sel.getName());
        }
        return s;
    }

    private String version(int catalogId, int versionId) throws AustinException
    {
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
        // Gives empty text when the catalog is not found.
        return (catalog == null) ? "" : StringUtils.escapeForHTML(ctx.getCatalogMgr().getVersionDisplayName(catalog, versionId));
    }

    private String tree(int treeId) throws AustinException
    {
        String name = ctx.getCatalogMgr().getCategoryTreeNameById(treeId);
        // An unknown hierarchy shows "-" instead of a link.
        return (name == null) ? "-" : "<a href='' onclick='submit_ctr_edit_form(\"" + treeId + "\"); return false'>" + StringUtils.escapeForHTML(name)
            + "</a>";
    }

    /** A link to the spec map, when there is one. */
    private String map(int mapId, int catalogId, int srcId, int dstId) throws AustinException
    {
        // Only a positive map id is looked up; an id of zero or below, or a map that is not found,
        // adds nothing.
        com.ibm.ccd.content.interfaces.ISpecMap map = (mapId > 0) ? ctx.getCatalogMgr().getSpecMapById(mapId) : null;
        return (map == null) ? "" : "<br><a href='' onclick='submit_ctg_mkt_map_form(\"" + mapId + "\", \"" + catalogId + "\", \"" + srcId + "\", \""
            + dstId + "\"); return false'>" + StringUtils.escapeForHTML(map.getName()) + "</a>";
    }

    /** A link to the script in the editor and to its input parameters, when there are. */
    private String script(String path, ScriptTypeEnum type, String paramsPath, int specId)
    {
        // Without a script path the cell is empty.
        if (path == null || path.length() == 0)
        {
            return "";
        }
        String name = StringUtils.getNameFromPath(path);
        // The name is escaped for JavaScript and then for HTML because it sits in a quoted string
        // inside an HTML onclick attribute; the script type's number is passed along with it.
        String s = "<a href='' onclick='submit_view_script_form(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(name)) + "\", \""
            + type.num + "\"); return false'>" + StringUtils.escapeForHTML(name) + "</a>";
        // The parameters link is added on its own line only when a parameters document path is
        // set.
        if (paramsPath != null && paramsPath.length() > 0)
        {
            s += "<br><a href='' onclick='submit_view_params_form(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(paramsPath)) + "\", \""
                + specId + "\"); return false'>" + StringUtils.escapeForHTML(StringUtils.getNameFromPath(paramsPath)) + "</a>";
        }
        return s;
    }

    /** The distributions and groups, each a link to its page. */
    private String distributions(String dists, String groups) throws AustinException
    {
        StringBuffer sb = new StringBuffer();
        // Groups come first, then distributions. Both strings hold '|'-separated ids, and ids that
        // do not resolve are skipped; for example, groups "3|7" where only 3 exists give one group
        // link.
        java.util.StringTokenizer st = new java.util.StringTokenizer(StringUtils.checkString(groups, ""), "|");
        while (st.hasMoreTokens())
        {
            DistributionGroup g = DistributionGroup.getById(ctx, StringUtils.checkInt(st.nextToken(), -1));
            if (g != null)
            {
                // Entries are separated by <br>, with none before the first.
                sb.append(sb.length() > 0 ? "<br>" : "").append("<a href='' onclick='submit_edit_distribution_group(\"")
                    .append(g.getDistributionGroupId()).append("\"); return false'>").append(StringUtils.escapeForHTML(g.getDistributionGroupName()))
                    .append("</a>");
            }
        }
        st = new java.util.StringTokenizer(StringUtils.checkString(dists, ""), "|");
        while (st.hasMoreTokens())
        {
            Distribution d = Distribution.getById(ctx, StringUtils.checkInt(st.nextToken(), -1));
            if (d != null)
            {
                sb.append(sb.length() > 0 ? "<br>" : "").append("<a href='' onclick='submit_edit_distribution(\"").append(d.getDistributionId())
                    .append("\"); return false'>").append(StringUtils.escapeForHTML(d.getName())).append("</a>");
            }
        }
        return sb.toString();
    }

    /** The approver and the state of the request, a link to it (submit_request_detail_form). */
    public static String approval(AustinContext ctx, int requestId) throws Exception
    {
        // An invalid request id is not looked up, and no request gives an empty cell.
        GenAppReqRequest r = Checks.isRequestIdValid(requestId) ? GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), requestId) : null;
        if (r == null)
        {
            return "";
        }
        // An unrecognised status db value is shown as stored.
        RequestStatusEnum status = RequestStatusEnum.getEnumFromDbName(r.getStatus());
        return "<a href='' onclick='submit_request_detail_form(\"" + requestId + "\"); return false'>" + UtilBean.displayUser(ctx, r.getApproverId())
            + "</a> (" + StringUtils.escapeForHTML(status == null ? r.getStatus() : status.toString(ctx)) + ")";
    }

    /**
     * The job's cell: the button to its schedules (marked while it runs), and its last run's status
     * and what it returned, linked to the run's details.
     */
    public static String jobCell(AustinContext ctx, int jobId) throws AustinException
    {
        // Without a valid job id the cell is empty.
        if (!Checks.isJobIdValid(jobId))
        {
            return "";
        }
        // The job's running state is passed in so the button can be marked while the job runs.
        StringBuffer sb = new StringBuffer(JobStatus.getHTMLforJob(ctx, jobId, ctx.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION),
            JobStatus.getRunningByJobId(jobId)));
        // Without a last run only the button is shown. Otherwise it adds a link to that run's
        // details showing its status, the completion time in the user's date format, and its
        // escaped return value.
        ScheduleStatus last = ScheduleStatus.getLastRunByJobId(ctx, jobId);
        if (last != null)
        {
            sb.append("<br><a href='' onclick='submit_schedule_run_info(\"").append(jobId).append("\", \"").append(last.getScheduleId())
                .append("\", \"").append(last.getScheduleIndex()).append("\"); return false'>").append(last.getStatusEnum().toString(ctx))
                .append("</a> ").append(ctx.getDateContext().formatDateAsUserSpecified(last.getCompletionTime(), true)).append("<br>")
                .append(StringUtils.escapeForHTML(StringUtils.checkString(last.getReturnValue(), "")));
        }
        return sb.toString();
    }
}
