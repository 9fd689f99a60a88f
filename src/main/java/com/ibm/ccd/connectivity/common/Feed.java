package com.ibm.ccd.connectivity.common;

import java.io.InputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.gendb.GenCtgFeeFeed;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.scheduler.common.Job;

/**
 * An import (feed): a file from a data source, parsed by a file spec, mapped by a spec map and
 * loaded (Aggregation) into a catalog or hierarchy. Storing a new import makes its scheduler job
 * (kind FEED), which fetches the file and loads it whenever a schedule of it runs. The files
 * fetched are kept in the import's document store folder.
 */
public class Feed
{
    /** The kind of the scheduler jobs of imports (executables.properties). */
    public static final String EXECUTABLE = "FEED";

    /** The document store folder of the files fetched for imports. */
    public static final String DIR = "/feed_files/";

    /**
     * The row holds every stored value of the import, and all getters read it.
     */
    private final GenCtgFeeFeed row;
    private final HashMap attributes;
    private DataSourceBean dataSource;

    public Feed(AustinContext ctx, int id, String name, String type, String semantics, int dataSourceId, int fileSpecId, String docStorePath,
        int catalogId, int mapId, int categoryTreeId, int userId, String scriptPath, int requestId, String charset, Attributes attrs,
        int objectGroupId)
    {
        // The company comes from the context, null attributes are stored as "", and the job id is
        // -1 until insert makes the job.
        this(new GenCtgFeeFeed(id, ctx.getCompanyId(), name, type, semantics, dataSourceId, fileSpecId, docStorePath, catalogId, mapId,
            categoryTreeId, userId, scriptPath, requestId, charset, (attrs == null) ? "" : attrs.flatten(), objectGroupId, -1));
    }

    private Feed(GenCtgFeeFeed row)
    {
        this.row = row;
        // The attributes are decoded once here, and getAttribute reads only this map.
        this.attributes = DataSourceBean.decode(row.getAttributes());
    }

    /** The company's import of the name; null when there is none. */
    public static Feed getByName(AustinContext ctx, String name) throws AustinException
    {
        GenCtgFeeFeed r = GenCtgFeeFeedTable.getByName(ctx, ctx.getCompanyId(), name);
        return (r == null) ? null : new Feed(r);
    }

    /** The company's import of the id; null when there is none. */
    public static Feed getById(AustinContext ctx, int id) throws AustinException
    {
        GenCtgFeeFeed r = GenCtgFeeFeedTable.getById(ctx, id);
        // The table lookup does not filter by company, so an id from another company gives null.
        return (r == null || r.getCmpId() != ctx.getCompanyId()) ? null : new Feed(r);
    }

    /** The company's imports, by name. */
    public static Feed[] getByCompany(AustinContext ctx) throws AustinException
    {
        GenCtgFeeFeed[] rows = GenCtgFeeFeedTable.getByCompany(ctx, ctx.getCompanyId());
        Feed[] feeds = new Feed[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            feeds[i] = new Feed(rows[i]);
        }
        return feeds;
    }

    /** The company's import run by the job; null when there is none. */
    public static Feed getByJobId(AustinContext ctx, int jobId) throws AustinException
    {
        // This scans all of the company's imports and returns the first one whose job id matches.
        Feed[] feeds = getByCompany(ctx);
        for (int i = 0; i < feeds.length; i++)
        {
            if (feeds[i].getJobId() == jobId)
            {
                return feeds[i];
            }
        }
        return null;
    }

    /** The type (FeedTypeEnum db) of the company's import; null when there is none. */
    public static String getFeedTypeById(AustinContext ctx, int companyId, int feedId) throws AustinException
    {
        GenCtgFeeFeed r = GenCtgFeeFeedTable.getById(ctx, feedId);
        return (r == null || r.getCmpId() != companyId) ? null : r.getType();
    }

    /** Deletes the company's import, its job and the files fetched for it. */
    public static void deleteById(AustinContext ctx, int feedId) throws AustinException
    {
        Feed feed = getById(ctx, feedId);
        if (feed == null)
        {
            return;
        }
        // Only an import that got a job has an id above 0 here, since the default is -1.
        if (feed.getJobId() > 0)
        {
            try
            {
                // A failure to delete the job does not stop the import and its files from being
                // deleted.
                Job.getById(ctx, feed.getJobId()).delete();
            }
            catch (AustinException e)
            {
                // the job is gone already
            }
        }
        // Every document under the import's folder is deleted, one at a time.
        String[] files = ctx.getDocStoreMgr().getSubTree(feed.getFolder());
        for (int i = 0; i < files.length; i++)
        {
            ctx.getDocStoreMgr().delete(files[i]);
        }
        GenCtgFeeFeedTable.delById(ctx, feedId);
    }

    /** The data source of a new import (its id is the one stored). */
    public void setDataSource(DataSourceBean dataSource)
    {
        this.dataSource = dataSource;
        // A null data source leaves the stored data source id as it was.
        if (dataSource != null)
        {
            row.setDataSourceId(dataSource.sourceId);
        }
    }

    /** Stores the new import with its scheduler job. A name is needed, once per company. */
    public void insert(AustinContext ctx) throws AustinException
    {
        if (row.getName() == null || row.getName().trim().length() == 0)
        {
            throw new AustinException("An import needs a name");
        }
        // There is no id to exclude, since only new imports are inserted, so any existing import
        // with the name fails.
        if (getByName(ctx, row.getName()) != null)
        {
            throw new AustinException("An import named " + row.getName() + " exists");
        }
        if (row.getFeedId() < 1)
        {
            // An id is taken from the sequence only when none was given.
            row.setFeedId(GenCtgFeeFeedTable.getSequence(ctx));
        }
        // The job is stored before the import row, so the job's id can be saved with the row.
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName(EXECUTABLE), row.getName(), ctx.getSecurityContext().getUserId(),
            ctx.getCompanyId(), 'R');
        job.insertToDb();
        row.setJobId(job.getJobId());
        GenCtgFeeFeedTable.insert(ctx, row);
    }

    /** The document store folder of the files fetched for the import. */
    public String getFolder()
    {
        // For example, import 12 gives "/feed_files/12/".
        return DIR + row.getFeedId() + "/";
    }

    /**
     * Fetches the import's file from its data source into its folder; the document's path. A file
     * uploaded in the browser is already there: the one uploaded last is taken.
     */
    public String fetch(AustinContext ctx) throws AustinException
    {
        GenCtgDsoDataSource source = GenCtgDsoDataSourceTable.getById(ctx, row.getDataSourceId());
        if (source == null)
        {
            throw new AustinException("The import " + row.getName() + " has no data source");
        }
        HashMap details = DataSourceBean.decode(source.getDetails());
        String path = (String) details.get(DataSourceEnum.SOURCE_PATH_ENUM.db);
        DataSourceTypeEnum type = DataSourceTypeEnum.getEnumFromDbName(source.getProtocolId());
        // A browser upload already sits in the import's own folder and is returned as it is. For a
        // staging area, the newest file in the source path is copied into the folder like any
        // fetched file.
        if (type == DataSourceTypeEnum.PUSH_WWW_ENUM || type == DataSourceTypeEnum.STAGING_AREA_ENUM)
        {
            String last = lastIn(ctx, type == DataSourceTypeEnum.PUSH_WWW_ENUM ? getFolder() : path);
            if (last == null)
            {
                throw new AustinException("No file has arrived for the import " + row.getName());
            }
            if (type == DataSourceTypeEnum.PUSH_WWW_ENUM)
            {
                return last;
            }
            path = last;
        }
        byte[] content;
        // Pull FTP reads from the source host. Every other type reads the document at path from
        // the document store.
        if (type == DataSourceTypeEnum.PULL_FTP_ENUM)
        {
            content = ftp(details, path);
        }
        else
        {
            content = contentOf(ctx.getDocStoreMgr().get(path));
        }
        // The file keeps its name: the path "in/a.csv" on import 12 is stored as
        // "/feed_files/12/a.csv".
        String target = getFolder() + StringUtils.getNameFromPath(path);
        ctx.getDocStoreMgr().create(target, true).setContent(content);
        return target;
    }

    /** The file received last in the import's folder (uploaded or fetched); null when none has. */
    public String getLastFile(AustinContext ctx) throws AustinException
    {
        return lastIn(ctx, getFolder());
    }

    /** The path of the document of the folder modified last; null when it has none. */
    private static String lastIn(AustinContext ctx, String folder) throws AustinException
    {
        String[] files = ctx.getDocStoreMgr().getSubTree(folder);
        IDoc last = null;
        for (int i = 0; i < files.length; i++)
        {
            IDoc doc = ctx.getDocStoreMgr().get(files[i]);
            // Because the test is "not before", a later document with an equal timestamp wins.
            if (last == null || !doc.getLastModifiedTimeStamp().before(last.getLastModifiedTimeStamp()))
            {
                last = doc;
            }
        }
        return (last == null) ? null : last.getPath();
    }

    private static byte[] ftp(HashMap details, String path) throws AustinException
    {
        String user = (String) details.get(DataSourceEnum.SOURCE_USER_ENUM.db);
        String password = (String) details.get(DataSourceEnum.SOURCE_PASSWORD_ENUM.db);
        try
        {
            // The user and password are escaped for the URL. With no user the login part is empty,
            // and with a null password only the user is sent.
            String login = (user == null || user.length() == 0) ? ""
                : StringUtils.packQueryString(user) + (password == null ? "" : ":" + StringUtils.packQueryString(password)) + "@";
            InputStream in = new URL("ftp://" + login + details.get(DataSourceEnum.SOURCE_HOST_ENUM.db) + "/"
                + (path.startsWith("/") ? path.substring(1) : path) + ";type=i").openStream();
            try
            {
                return in.readAllBytes();
            }
            finally
            {
                // Closed in finally, so the stream is released even when reading fails.
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new AustinException("Could not fetch " + path + " from " + details.get(DataSourceEnum.SOURCE_HOST_ENUM.db) + ": " + e);
        }
    }

    /** The bytes of a document. */
    static byte[] contentOf(IDoc doc) throws AustinException
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try
        {
            doc.writeContentToOutputStream(out);
        }
        catch (IOException e)
        {
            // Only the message of the I/O failure is kept.
            throw new AustinException(e.getMessage());
        }
        return out.toByteArray();
    }

    public int getFeedId() { return row.getFeedId(); }
    public String getName() { return row.getName(); }
    /** FeedTypeEnum db. */
    public String getType() { return row.getType(); }
    /** ItmFeedSemanticsEnum db. */
    public String getSemantics() { return row.getSemantics(); }
    public int getDataSourceId() { return row.getDataSourceId(); }
    public int getFileSpecId() { return row.getFileSpecId(); }
    public String getDocStorePath() { return row.getDocStorePath(); }
    public int getCatalogId() { return row.getCatalogId(); }
    public int getMapId() { return row.getMapId(); }
    public int getCategoryTreeId() { return row.getCategoryTreeId(); }
    public int getUserId() { return row.getUserId(); }
    public String getScriptPath() { return row.getScriptPath(); }
    public int getRequestId() { return row.getRequestId(); }
    public String getCharset() { return row.getCharset(); }
    public int getObjectGroupId() { return row.getObjectGroupId(); }
    public int getJobId() { return row.getJobId(); }
    /** An extra attribute (ExtraAttribsEnum db, params_doc_path); null when not set. */
    public String getAttribute(String name) { return (String) attributes.get(name); }
}
