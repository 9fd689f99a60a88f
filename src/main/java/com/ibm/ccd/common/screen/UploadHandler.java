package com.ibm.ccd.common.screen;

import java.io.File;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.MultipartRequest;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

/**
 * Takes a file uploaded in the browser (a multipart form with a file field) into the document
 * store. A file for an import (the form's feed_id) goes to the import's folder and the import's
 * job is scheduled at once to load it; any other file goes to the uploads folder. docStorePath is
 * where it was stored; back_links the page to go back to.
 */
public class UploadHandler
{
    private static final Logger logger = Logger.getLogger("connectivity.upload");

    /** The document store folder of files uploaded for no import. */
    public static final String UPLOAD_DIR = "/feed_files/uploads/";

    private final AustinContext ctx;
    private String displayFileName = "";

    /** Where the file was stored. */
    public String docStorePath = "";

    /** The URL of the page to go back to. */
    public String back_links = "";

    public UploadHandler(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The name the file had on the user's machine. */
    public String getDisplayFileName()
    {
        return displayFileName;
    }

    /** Stores the uploaded file (and schedules its import); false when no file came or it could not be stored. */
    public boolean processRequest(HttpServletRequest request)
    {
        try
        {
            // Temporary files go to the configured tmp_dir, which defaults to ./data/tmp/ under
            // the working directory.
            MultipartRequest multi = new MultipartRequest(request, ctx, Configuration.getValue("tmp_dir", "./data/tmp/"), true);
            Enumeration names = multi.getFileNames();
            File file = null;
            // Only the first file field that yields a file is taken. displayFileName ends as that
            // field's name, or as the last field's when none yields a file.
            while (names.hasMoreElements() && file == null)
            {
                String name = (String) names.nextElement();
                file = multi.getFile(name);
                displayFileName = StringUtils.checkString(multi.getDisplayFileName(name), "");
            }
            // A missing or non-numeric feed_id becomes -1, and anything not above 0 means no
            // import. back_links is set before the file check, so a caller has the page to go back
            // to even when false is returned.
            int feedId = StringUtils.checkInt(multi.getParameter("feed_id"), -1);
            Feed feed = (feedId > 0) ? Feed.getById(ctx, feedId) : null;
            back_links = (feed != null) ? Tools.getURL(ctx, ResourceList.PAGE_OBJ_FEEDS_MAIN) : "";
            // A file with an empty name is refused as well.
            if (file == null || displayFileName.length() == 0)
            {
                return false;
            }
            String folder = (feed != null) ? feed.getFolder() : getDocStorePathForFeed(displayFileName);
            // [0] is the full document path; its name part is numbered when the folder already
            // holds that name.
            docStorePath = getDocStorePathForFeedFile(displayFileName, folder, ctx)[0];
            ctx.getDocStoreMgr().upload(file.getPath(), docStorePath, null);
            // The temporary file is deleted only once upload has returned.
            file.delete();
            // An import with no job (id 0 or less) still stores the file but schedules nothing.
            if (feed != null && feed.getJobId() > 0)
            {
                Job job = Job.getById(ctx, feed.getJobId());
                job.addSchedule(new Schedule(ctx, job.getJobId(), ctx.getMessage(ResourceList.FILE_INFO_MANUAL_WEB_BROWSER_CONTENT_PUSH,
                    new Object[] { feed.getName() }), ScheduleTypeEnum.IMMEDIATE_ENUM));
                // The schedule added above is stored only through this insert.
                job.insertToDb();
            }
            return true;
        }
        catch (Exception e)
        {
            logger.error("upload failed", e);
            return false;
        }
    }

    /** The folder a file uploaded for no import is kept in. */
    public static String getDocStorePathForFeed(String fileName)
    {
        // The file name plays no part: every such file goes to the same folder.
        return UPLOAD_DIR;
    }

    /**
     * {path, name} of a document for the file in the folder that does not exist yet: the file's
     * name, numbered (name_1.ext...) when the folder has one of that name.
     */
    public static String[] getDocStorePathForFeedFile(String fileName, String folder, AustinContext ctx) throws AustinException
    {
        // Only the last part of the path is kept, as browsers may send a full local path, and it
        // is escaped before use as a document name.
        String name = StringUtils.escapeFileName(StringUtils.getNameFromPath(fileName));
        String dir = folder.endsWith("/") ? folder : folder + "/";
        int dot = name.lastIndexOf('.');
        // dot > 0 treats a leading dot as part of the name: ".profile" has no extension and
        // becomes ".profile_1". "a.b.c" splits into "a.b" and ".c".
        String base = (dot > 0) ? name.substring(0, dot) : name;
        String ext = (dot > 0) ? name.substring(dot) : "";
        String candidate = name;
        // Each try asks the document store. With report.csv taken the result is report_1.csv, then
        // report_2.csv, and so on.
        for (int n = 1; ctx.getDocStoreMgr().get(dir + candidate, false) != null; n++)
        {
            candidate = base + "_" + n + ext;
        }
        return new String[] { dir + candidate, candidate };
    }
}
