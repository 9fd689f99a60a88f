package com.ibm.ccd.connectivity.common;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.EmailNotification;

import remote.RemoteHosts;

/**
 * A distribution: where generated files (an export's, a report's) are delivered, by its type
 * (LocModeEnum). FTP and catalog upload deliveries go to remote hosts (the stand-in RemoteHosts
 * keeps them in the folder of the setting remote_hosts_dir); an email carries the file in its
 * body to the address, through the mail server of the settings (EmailNotification); an HTTP post is posted
 * to its URL; a script distribution runs its script with the file; a staging area's keeps the
 * file in the area's document store folder. The session keeps one as the distribution being
 * edited (SessionBeanBasket.getDistribution).
 */
public class Distribution
{
    /**
     * query reads the columns by position (r[0] is dst_id through r[8] is dst_email), so this
     * order and those indexes must change together.
     */
    private static final String COLUMNS = "SELECT dst_id, dst_company_id, dst_name, dst_type, dst_hostname, dst_userid, dst_password,"
        + " dst_path, dst_email FROM tdst_dst_distribution";

    /**
     * -1 marks a distribution that is not stored yet. commitToDb inserts whenever the id is below
     * 1 and updates otherwise.
     */
    private int distributionId = -1;
    private int companyId;
    private String name = "";
    private String type = LocModeEnum.FTP_ENUM.db;
    /**
     * These start empty rather than null, and str maps null columns to "", so distribute can call
     * methods such as path.endsWith on them directly.
     */
    private String hostname = "";
    private String userid = "";
    private String password = "";
    private String path = "";
    private String email = "";

    /** The distribution of the id; null when there is none. */
    public static Distribution getById(AustinContext ctx, int id) throws AustinException
    {
        Distribution[] d = query(ctx, COLUMNS + " WHERE dst_id = ?", new Object[] { Integer.valueOf(id) });
        return d.length == 0 ? null : d[0];
    }

    /** The company's distribution of the name; null when there is none. */
    public static Distribution getByName(AustinContext ctx, int companyId, String name) throws AustinException
    {
        Distribution[] d = query(ctx, COLUMNS + " WHERE dst_company_id = ? AND dst_name = ?", new Object[] { Integer.valueOf(companyId), name });
        return d.length == 0 ? null : d[0];
    }

    /** The company's distributions by name; null when it has none. */
    public static Distribution[] getByCompany(AustinContext ctx, int companyId) throws AustinException
    {
        Distribution[] d = query(ctx, COLUMNS + " WHERE dst_company_id = ? ORDER BY UPPER(dst_name)", new Object[] { Integer.valueOf(companyId) });
        // Callers get null, not an empty array, when the company has no distributions.
        return d.length == 0 ? null : d;
    }

    /** Deletes the company's distribution (and takes it out of its groups). */
    public static void deleteById(AustinContext ctx, int id) throws AustinException
    {
        // The context's company is part of the condition, so an id that belongs to another company
        // deletes nothing.
        update(ctx, "DELETE FROM tdst_dst_distribution WHERE dst_id = ? AND dst_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
    }

    /** Makes this a new distribution of the default type, with nothing set. */
    public void invalidate()
    {
        set(new Distribution());
    }

    /** Takes every value of the other distribution (null: none). */
    public void set(Distribution d)
    {
        // A null distribution leaves every value as it was.
        if (d == null)
        {
            return;
        }
        distributionId = d.distributionId;
        companyId = d.companyId;
        name = d.name;
        type = d.type;
        hostname = d.hostname;
        userid = d.userid;
        password = d.password;
        path = d.path;
        email = d.email;
    }

    /** Stores the distribution: a new one, or its changes. A name is needed, once per company. */
    public void commitToDb(AustinContext ctx) throws AustinException
    {
        if (name == null || name.trim().length() == 0)
        {
            throw new AustinException("A distribution needs a name");
        }
        Distribution same = getByName(ctx, companyId, name);
        // Another distribution may not share the name, but this one may keep its own, so storing
        // it again without renaming succeeds.
        if (same != null && same.distributionId != distributionId)
        {
            throw new AustinException("A distribution named " + name + " exists");
        }
        // The id is the ninth value because both the INSERT and the UPDATE take dst_id as their
        // last parameter. The first eight values serve both statements in the same order.
        Object[] values = new Object[] { Integer.valueOf(companyId), name, type, hostname, userid, password, path, email, null };
        if (distributionId < 1)
        {
            // The new id is kept in the object, so committing again updates this row instead of
            // inserting a second one.
            distributionId = nextValue(ctx, "dst_seq");
            values[8] = Integer.valueOf(distributionId);
            update(ctx, "INSERT INTO tdst_dst_distribution (dst_company_id, dst_name, dst_type, dst_hostname, dst_userid, dst_password,"
                + " dst_path, dst_email, dst_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
        }
        else
        {
            values[8] = Integer.valueOf(distributionId);
            update(ctx, "UPDATE tdst_dst_distribution SET dst_company_id = ?, dst_name = ?, dst_type = ?, dst_hostname = ?,"
                + " dst_userid = ?, dst_password = ?, dst_path = ?, dst_email = ? WHERE dst_id = ?", values);
        }
    }

    /**
     * Delivers a file to the distribution; says where it went. An incoming FTP distribution is
     * where partners put files, not where the program sends them.
     */
    public String distribute(AustinContext ctx, String fileName, byte[] content) throws AustinException
    {
        LocModeEnum mode = LocModeEnum.getEnumFromDbName(type);
        try
        {
            if (mode == LocModeEnum.FTP_ENUM || mode == LocModeEnum.CATALOG_UPLOAD_ENUM)
            {
                // An FTP distribution uses path as the remote folder, while a catalog upload uses
                // userid as the folder.
                String folder = (mode == LocModeEnum.FTP_ENUM) ? path : userid;
                // Without the setting, files go under ./data/remote/, with the type name in lower
                // case as the next level.
                File f = RemoteHosts.deliver(Configuration.getValue("remote_hosts_dir", "./data/remote/"), mode.db.toLowerCase(), hostname,
                    folder, fileName, content);
                return f.getPath();
            }
            if (mode == LocModeEnum.EMAIL_ENUM)
            {
                // The file's bytes are read as UTF-8 text for the mail. A false answer from the
                // mail server is turned into an exception.
                if (!EmailNotification.sendNotification(ctx, new String(content, "UTF-8"), email, fileName))
                {
                    throw new AustinException("The mail server did not take " + fileName + " for " + email);
                }
                return email;
            }
            if (mode == LocModeEnum.HTTP_POST_ENUM)
            {
                // For an HTTP post, hostname holds the full URL and userid holds the content type,
                // which is application/octet-stream when userid is empty.
                HttpURLConnection c = (HttpURLConnection) new URL(hostname).openConnection();
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", userid == null || userid.length() == 0 ? "application/octet-stream" : userid);
                c.setRequestProperty("X-File-Name", fileName);
                OutputStream out = c.getOutputStream();
                out.write(content);
                out.close();
                int status = c.getResponseCode();
                c.disconnect();
                // Any status of 300 or above, redirects included, fails the delivery.
                if (status >= 300)
                {
                    throw new AustinException(hostname + " answered " + status);
                }
                return hostname;
            }
            if (mode == LocModeEnum.SCRIPT_ENUM)
            {
                // The script sees three names: fileName, content (the bytes as UTF-8 text) and
                // distribution (this object).
                HashMap bindings = new HashMap();
                bindings.put("fileName", fileName);
                bindings.put("content", new String(content, "UTF-8"));
                bindings.put("distribution", this);
                Script.getScriptFromDocstore(ctx, null, path, true).run(ctx, bindings);
                return path;
            }
            if (mode == LocModeEnum.STAGING_AREA_ENUM)
            {
                // Exactly one slash joins the parts: path "in" and path "in/" both give "in/a.csv"
                // for the file "a.csv".
                String doc = (path.endsWith("/") ? path : path + "/") + fileName;
                ctx.getDocStoreMgr().create(doc, true).setContent(content);
                return doc;
            }
        }
        catch (IOException e)
        {
            // Every IOException, including a failed UTF-8 decode or HTTP connection, is reported
            // with the distribution's name and file name.
            throw new AustinException("Could not deliver " + fileName + " to " + name + ": " + e.getMessage());
        }
        // This is reached by every type without a branch above, so nothing was delivered.
        throw new AustinException("Nothing is delivered to the distribution " + name + " of type " + type);
    }

    public int getDistributionId() { return distributionId; }
    public void setDistributionId(int distributionId) { this.distributionId = distributionId; }
    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public String getName() { return name; }
    /** The same as getName. */
    public String getDistributionName() { return name; }
    public void setName(String name) { this.name = name; }
    /** LocModeEnum db. */
    public String getDistributionType() { return type; }
    public void setDistributionType(String type) { this.type = type; }
    public String getHostname() { return hostname; }
    public void setHostname(String hostname) { this.hostname = hostname; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    private static Distribution[] query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        Distribution[] result = new Distribution[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            Distribution d = new Distribution();
            // The ids are read through Number, so any numeric column type the database returns
            // works.
            d.distributionId = ((Number) r[0]).intValue();
            d.companyId = ((Number) r[1]).intValue();
            d.name = (String) r[2];
            d.type = (String) r[3];
            d.hostname = str(r[4]);
            d.userid = str(r[5]);
            d.password = str(r[6]);
            d.path = str(r[7]);
            d.email = str(r[8]);
            result[i] = d;
        }
        return result;
    }

    private static String str(Object o)
    {
        return o == null ? "" : (String) o;
    }

    private static void update(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        TableAccess.update(ctx, sql, params);
    }

    private static int nextValue(AustinContext ctx, String seq) throws AustinException
    {
        return TableAccess.nextValue(ctx, seq);
    }
}
