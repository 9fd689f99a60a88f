/*
 * Wraps one stored report row with the session context and derives every location from the row:
 * the script path from the script name, and the input parameters document and output directory
 * from the report name. A report goes through insert, then scheduleNow, and then run, which the
 * scheduler calls through ReportExecutable; delete undoes what insert stored. The class holds no
 * state beyond the context and the row, so each call reads the database or document store again.
 */
package com.ibm.ccd.report.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;

import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstance;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstanceTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.report.interfaces.IReport;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

/**
 * A report (a row of trpt_rpi_report_instance). Its job is of the kind REPORT (ReportExecutable).
 * A run runs the report script (in the report scripts' folder of the document store) with the
 * bindings out (what the script writes is the report), inputs (the values of the input
 * parameters document: spec path to value) and report; the output is kept as
 * /reports/&lt;name&gt;/&lt;yyyyMMdd_HHmmss&gt;.txt and sent to the report's distribution.
 */
public class Report implements IReport
{
    /** The kind of the jobs that run reports (executables.properties). */
    public static final String JOB_KIND = "REPORT";

    private final AustinContext ctx;
    private final GenRptRpiReportInstance row;

    Report(AustinContext ctx, GenRptRpiReportInstance row)
    {
        this.ctx = ctx;
        this.row = row;
    }

    public int getId()
    {
        return row.getId();
    }

    public String getName()
    {
        return row.getName();
    }

    public String getType()
    {
        return row.getScriptName();
    }

    private String getScriptPath()
    {
        // The script name is appended directly to the enum's directory, so getParamsPath,
        // getSpecId and run all resolve the same script document through this one path.
        return "/" + ScriptTypeEnum.REPORT_ENUM.dir + row.getScriptName();
    }

    public String getParamsPath()
    {
        return InputParamsDocBean.getParamsDir(getScriptPath()) + row.getName();
    }

    public String getSpecId() throws AustinException
    {
        IDoc script = ctx.getDocStoreMgr().get(getScriptPath(), false);
        // A missing script and a script without the attribute both end up as "", which insert
        // turns back into null.
        String spec = (script == null) ? null : script.getAttribute(DocAttrsEnum.ATTR_SPEC_ID_ENUM);
        return (spec == null) ? "" : spec;
    }

    public int getJobId()
    {
        return row.getJobId();
    }

    public String getDestinationId()
    {
        return String.valueOf(row.getDistributionId());
    }

    public String getDestinationName() throws AustinException
    {
        Distribution d = Distribution.getById(ctx, row.getDistributionId());
        return (d == null) ? "" : d.getDistributionName();
    }

    public void insert() throws AustinException
    {
        // The job is recurring ('R') so the report can collect several schedules, and it is stored
        // first so that its id exists before the row refers to it.
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName(JOB_KIND), "Report " + row.getName(),
            ctx.getSecurityContext().getUserId(), ctx.getCompanyId(), 'R');
        job.insertToDb();
        row.setCmpId(ctx.getCompanyId());
        // The row must carry the new job id before it is inserted, because ReportExecutable finds
        // the report again only through getReportByJobId.
        row.setJobId(job.getJobId());
        GenRptRpiReportInstanceTable.insert(ctx, row);
        InputParamsDocBean params = params();
        String spec = getSpecId();
        // An empty spec id from getSpecId is stored as no input spec.
        params.setInputSpecId(spec.length() == 0 ? null : spec);
        params.toDB(ctx);
    }

    /** The input parameters document of the report (not read). */
    private InputParamsDocBean params()
    {
        InputParamsDocBean params = new InputParamsDocBean();
        params.setDir(InputParamsDocBean.getParamsDir(getScriptPath()));
        params.setName(row.getName());
        return params;
    }

    public void scheduleNow() throws AustinException
    {
        // Job.getById throws when the job is gone; insertToDb then rewrites the existing job row
        // and stores the added immediate schedule with the job's id.
        Job job = Job.getById(ctx, row.getJobId());
        job.addSchedule(new Schedule(ctx, row.getJobId(), ctx.getMessage(ResourceList.getId("REPORT_INFO_RUN_NOW")),
            ScheduleTypeEnum.IMMEDIATE_ENUM));
        job.insertToDb();
    }

    private String getOutputDir()
    {
        return "/reports/" + row.getName() + "/";
    }

    public Object[] viewLastExecutedReport() throws AustinException
    {
        // Each entry's first element is a document path; the last entry in the listing's order is
        // returned, and an empty directory gives an empty array.
        String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(getOutputDir());
        if (files.length == 0)
        {
            return new Object[0];
        }
        return new Object[] { ctx.getDocStoreMgr().get(files[files.length - 1][0]) };
    }

    /** Removes the report, its job (with its schedules and runs) and its input parameters document. */
    void delete() throws AustinException
    {
        // Removes the job with its schedules, then the row, then the parameters document; outputs
        // under /reports/<name>/ are left in place.
        Job.getById(ctx, row.getJobId()).delete();
        GenRptRpiReportInstanceTable.delete(ctx, row.getCmpId(), row.getId());
        ctx.getDocStoreMgr().delete(params().getPath());
    }

    /** Runs the report script and keeps and sends what it writes; says where it went. */
    String run() throws AustinException
    {
        InputParamsDocBean params = params();
        HashMap inputs = new HashMap();
        // The document is read only when it exists; otherwise the script still gets an "inputs"
        // binding, but as an empty map.
        if (ctx.getDocStoreMgr().get(params.getPath(), false) != null)
        {
            params.fromDb(ctx);
            inputs = params.getAttributes();
        }
        StringWriter text = new StringWriter();
        HashMap bindings = new HashMap();
        // Autoflush keeps the StringWriter current, so text holds everything the script printed
        // once run returns.
        bindings.put("out", new PrintWriter(text, true));
        bindings.put("inputs", inputs);
        bindings.put("report", this);
        Script.getScriptFromDocstore(ctx, null, getScriptPath(), true).run(ctx, "report " + row.getName(), bindings);

        String fileName = ctx.getDateContext().formatAustinFilename(new Date()) + ".txt";
        IDoc doc = ctx.getDocStoreMgr().create(getOutputDir() + fileName, true);
        doc.setContent(text.toString());
        // The charset attribute matches the encoding used for the bytes sent to the distribution
        // below.
        doc.setAttribute(DocAttrsEnum.CHARSET_ENUM, Const.CHARSET_VALUE);
        String result = doc.getPath();
        Distribution d = Distribution.getById(ctx, row.getDistributionId());
        if (d != null)
        {
            try
            {
                result = result + ", " + d.distribute(ctx, row.getName() + "_" + fileName, text.toString().getBytes(Const.CHARSET_VALUE));
            }
            catch (UnsupportedEncodingException e)
            {
                // The charset is a program constant, so a failure here is turned into an unchecked
                // exception.
                throw new IllegalStateException(e.toString());
            }
        }
        // Without a distribution, this is only the stored document's path.
        return result;
    }
}
