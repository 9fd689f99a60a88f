package com.ibm.ccd.envexpimp.common;

import java.io.File;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The environment import job (IMPORTCOMPANYENV): takes the zip file of an environment export from
 * the document store (parameter doc_store_path), unpacks it in the temporary folder and brings
 * its objects into the job's company (EnvArchive.importArchive).
 */
public class ImportCompanyEnvExecutable implements Executable
{
    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        String path = job.getAttributes().getValue("doc_store_path");
        run.debug("environment import of " + path);
        // The schedule id and the current time in milliseconds make the folder name, so runs do
        // not share a folder. The zip goes beside it, with ".zip" added to the folder's path.
        File dir = new File(Configuration.getValue("tmp_dir", "./data/tmp/"), "envimport" + run.getScheduleId() + "_" + System.currentTimeMillis());
        File zip = new File(dir.getPath() + ".zip");
        try
        {
            dir.mkdirs();
            ctx.getDocStoreMgr().download(ctx.getDocStoreMgr().get(path), zip.getPath());
            EnvArchive.unzip(zip, dir);
            return EnvArchive.importArchive(ctx, dir, run);
        }
        finally
        {
            // This runs even when the download, unzip or import throws, so the folder and the zip
            // never outlive the job. A returned import result is still returned.
            EnvArchive.deleteDir(dir);
            zip.delete();
        }
    }
}
