/*
 * Lists the company's jobs, or only the user's own, as rows of a sortable table with a status and
 * a set of action buttons for each. display() first handles a posted delete and prints its result,
 * then lets the base console draw the table from getHeaders(), getSortColumns() and loadRows().
 * owner() decides whose jobs appear, for both the listing and the delete check. The scripts from
 * getJS() set job_id and doit on the table form opened by startTableForm(), which posts back to
 * the same page, where display() reads them.
 */
package com.ibm.ccd.console.job;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.scheduler.common.ExecutableCache;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * The jobs console: the user's jobs (the company's, for a user who may view the company's jobs),
 * newest first, with their kind, schedules and last run, and the buttons to their schedules, a new
 * schedule (recurring jobs), their details, runs and progress. doit=delete (with job_id) removes a
 * job that is not running, its schedules and the records of their runs.
 */
public class JobConsole extends AbstractConsole
{
    public JobConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    /** The user whose jobs are listed; 0 for every user of the company. */
    private int owner()
    {
        // A user with the view-company-jobs right gets 0, so Job.getJobs returns every job of the
        // company and delete() skips the per-user check; any other user gets their own id.
        return ctx.getSecurityContext().hasAccess(ObjectActionInfo.Scheduler__view_company_jobs) ? 0
            : ctx.getSecurityContext().getUserId();
    }

    /** Opens the table's form; the page writes its job_id and doit fields into it. */
    public void startTableForm() throws IOException
    {
        // The form posts back to this console's own page, so the job_id and doit values set by
        // submit_delete_job reach display() on the next request.
        out.print("<form method=post name=" + TABLE_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n");
    }

    public void display() throws Exception
    {
        int jobId = Checks.checkJobId(request.getParameter("job_id"));
        // The delete runs before super.display(), so the table loaded afterwards no longer shows
        // the removed job, and its message appears above the table.
        if ("delete".equals(request.getParameter("doit")) && Checks.isJobIdValid(jobId))
        {
            out.println(delete(jobId));
        }
        super.display();
    }

    /** Deletes a job of the console that is not running; the message saying what was done. */
    private String delete(int jobId)
    {
        try
        {
            Job job = Job.getById(ctx, jobId);
            // A job of another company, or of another user when owner() is a user id, gets the
            // same "no jobs found" message as a job that does not exist. For example, when owner()
            // is 0 only the company id is compared.
            if (job.getCompanyId() != ctx.getCompanyId() || (owner() > 0 && job.getUserId() != owner()))
            {
                return UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_JOBS_WERE_FOUND));
            }
            // This is the same running check that loadRows uses to hide the delete button,
            // repeated here because a job can start running after the page was drawn.
            if (JobStatus.getRunningByJobId(jobId).length > 0)
            {
                return UtilBean.showError(ctx, "The job is running: stop it before deleting it.");
            }
            // The transaction begins only after both checks pass, so an early return leaves
            // nothing open; job.delete() and the commit form one unit.
            ctx.getDBContext().useTransaction();
            job.delete();
            ctx.getDBContext().commit();
            return UtilBean.showResult(ctx, "Job deleted: " + job.getDescription());
        }
        catch (AustinException e)
        {
            // Any AustinException from the lookup, the checks or the delete lands here; the
            // message shown is the generic error-processing text followed by the exception's own
            // text.
            ctx.getDBContext().rollback();
            return UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_PROCESSING_REQUEST) + ": " + e.getMessage());
        }
    }

    protected String[] getHeaders()
    {
        // The six headers are in the same order as the cells that loadRows builds for each row.
        return new String[] { ctx.getMessage(ResourceList.SCHEDULER_INFO_DESCRIPTION), ctx.getMessage(ResourceList.SCHEDULER_INFO_TYPE),
            ctx.getMessage(ResourceList.SCHEDULER_INFO_CREATED_BY), ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION),
            ctx.getMessage(ResourceList.SCHEDULER_INFO_STATUS), ctx.getMessage(ResourceList.CATALOG_INFO_ACTION) };
    }

    protected boolean[] getSortColumns()
    {
        // Only description, type and creator can be sorted; schedules, status and actions hold
        // links, markup or buttons.
        return new boolean[] { true, true, true, false, false, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        Job[] jobs = Job.getJobs(ctx, ctx.getCompanyId(), owner());
        ArrayList rows = new ArrayList();
        for (int i = 0; i < jobs.length; i++)
        {
            Job job = jobs[i];
            int id = job.getJobId();
            // Each job costs three lookups: its schedule count, whether any run is in progress,
            // and its last run.
            int schedules = job.getSchedules().length;
            boolean running = JobStatus.getRunningByJobId(id).length > 0;
            ScheduleStatus last = ScheduleStatus.getLastRunByJobId(ctx, id);
            // A running job shows a bold RUNNING label. A job that has never run shows "-".
            // Otherwise the last run's status and its completion time appear on two lines.
            String status = running ? "<b>" + ScheduleStatusEnum.RUNNING_ENUM.toString(ctx) + "</b>"
                : (last == null) ? "-" : last.getStatusEnum().toString(ctx) + "<br>"
                    + ctx.getDateContext().formatDateAsUserSpecified(last.getCompletionTime(), true);
            ButtonList actions = new ButtonList();
            // Only recurring jobs ('R') get the button that adds a schedule.
            if (job.getRecurring() == 'R')
            {
                actions.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                    "onClick='submit_update_schedule(\"" + id + "\"); return false;'", true, null));
            }
            actions.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.SCHEDULER_MAP_JOBDETAILS),
                "onClick='submit_job_detail_form(\"" + id + "\"); return false;'", true, null));
            actions.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.SCHEDULER_MAP_JOBRUNS),
                "onClick='submit_job_run_form(\"" + id + "\"); return false;'", true, null));
            // The progress button is built with the schedule id and index that Checks returns for
            // no value, rather than for a particular schedule.
            actions.addButton(new SchRunProgressForJobWA(ctx, id, Checks.checkScheduleId(null), Checks.checkScheduleIndex(null))
                .getSubmit(true));
            // A running job gets no delete button, which matches the refusal in delete().
            if (!running)
            {
                actions.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                    "onClick='submit_delete_job(\"" + id + "\"); return false;'", true, null));
            }
            // When a job has schedules, the schedule cell is a link that posts view_schedules_form
            // with the count inserted into the message; for example, 3 schedules gives the
            // associated-schedules text with "3".
            rows.add(new String[] { job.getDescription(), StringUtils.escapeForHTML(ExecutableCache.getDescription(job.getExecutableEnum(), ctx)),
                UtilBean.displayUser(ctx, job.getUserId()),
                (schedules == 0) ? ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_ASSOCIATED_SCHEDULES)
                    : "<a href='' onClick='submit_view_schedules_form(\"" + id + "\"); return false;'>"
                        + ctx.getMessage(ResourceList.SCHEDULER_INFO_ASSOCIATED_SCHEDULES, new Object[] { String.valueOf(schedules) }) + "</a>",
                status, actions.toString() });
        }
        return rows;
    }

    /** The console's buttons: back, and the search of the schedules' status. */
    public ButtonList getButtons()
    {
        ButtonList buttons = new ButtonList();
        // The back button goes before the schedule-status search button.
        buttons.addButton(ctx, new BackLink(request));
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_SEARCH),
            "onClick='submit_search_stat_form(); return false;'", true, null));
        return buttons;
    }

    /** The scripts of the console's buttons (the page writes the forms they post). */
    public String getJS()
    {
        // Each function fills job_id where needed and posts a form. submit_delete_job asks for
        // confirmation first, then sets doit to "delete" on the table form, which display() acts
        // on. The other forms are written by the page.
        return "<script language=\"JavaScript\">\n"
            + "function submit_view_schedules_form(id)\n{\n    var f = document.view_schedules_form;\n    f.job_id.value = id;\n"
            + "    f.submit();\n    return false;\n}\n"
            + "function submit_update_schedule(id)\n{\n    var f = document.update_schedule_form;\n    f.job_id.value = id;\n"
            + "    f.submit();\n    return false;\n}\n"
            + "function submit_search_stat_form()\n{\n    document.search_stat_form.submit();\n    return false;\n}\n"
            + "function submit_delete_job(id)\n{\n    if (!confirm(\"Delete the job, its schedules and the records of its runs?\")) return false;\n"
            + "    var f = document." + TABLE_FORM + ";\n    f.job_id.value = id;\n    f.doit.value = \"delete\";\n"
            + "    f.submit();\n    return false;\n}\n"
            + "</script>\n";
    }
}
