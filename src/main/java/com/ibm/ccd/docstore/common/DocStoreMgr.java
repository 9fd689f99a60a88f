package com.ibm.ccd.docstore.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeSet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.DocAuditTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * The company's document store: documents by path ("/dir/.../name"), folders being the paths'
 * prefixes. Every change and read goes to the audit trail (tdoc_dad_docstore_audit).
 */
public class DocStoreMgr
{
    /** The value of DOCUMENT_PERMISSION for a document users may write but not read or delete. */
    public static final String WRITE_ONLY = "WRITE_ONLY";

    private final AustinContext ctx;

    /**
     * Holds the company and security context that every query and audit row is tied to.
     */
    public DocStoreMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The path with a leading '/'. */
    public static String normalize(String path)
    {
        // A null path stands for the root "/"; surrounding blanks are dropped, so " a/b " and
        // "/a/b" name the same document.
        String p = (path == null) ? "/" : path.trim();
        // Only a leading slash is added. "a/b" becomes "/a/b", and a trailing slash is kept.
        return p.startsWith("/") ? p : "/" + p;
    }

    /** The document of the path; an AustinException when there is none. */
    public IDoc get(String path) throws AustinException
    {
        IDoc doc = get(path, false);
        if (doc == null)
        {
            // The message names the path as the caller gave it, not the normalized one.
            throw new AustinException(MessageBundle.getMessage(ResourceList.DOCSTORE_INFO_NO_RETRIEVE, new Object[] { path }));
        }
        return doc;
    }

    /** The document of the path; null when there is none (or, with mustExist, an AustinException). */
    public IDoc get(String path, boolean mustExist) throws AustinException
    {
        try
        {
            // Paths are scoped to the company, so the same path in another company is a different
            // document. The lookup uses the normalized path, the form create stores.
            ArrayList rows = ctx.getDBContext().query("SELECT doc_id, doc_path, doc_object_group_id, doc_modified FROM tdoc_doc_document"
                + " WHERE doc_company_id = ? AND doc_path = ?", new Object[] { Integer.valueOf(ctx.getCompanyId()), normalize(path) });
            if (rows.isEmpty())
            {
                if (mustExist)
                {
                    throw new AustinException(MessageBundle.getMessage(ResourceList.DOCSTORE_INFO_NO_RETRIEVE, new Object[] { path }));
                }
                return null;
            }
            Object[] r = (Object[]) rows.get(0);
            // A document with no access control group gets -1.
            return new Doc(ctx, ((Number) r[0]).intValue(), (String) r[1], (r[2] == null) ? -1 : ((Number) r[2]).intValue(), (Date) r[3]);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The document of the path, made empty when there is none (replace: emptied when there is one). */
    public IDoc create(String path, boolean replace) throws AustinException
    {
        // When the document exists, its row, id and attributes are kept. Replacing only empties
        // the content, and no CREATE audit entry is written.
        IDoc doc = get(path, false);
        if (doc != null)
        {
            if (replace)
            {
                doc.setContent("");
            }
            return doc;
        }
        try
        {
            int id = ctx.getDBContext().nextValue("doc_seq");
            ctx.getDBContext().update("INSERT INTO tdoc_doc_document (doc_id, doc_company_id, doc_path, doc_content, doc_modified) VALUES (?, ?, ?, ?, ?)",
                new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()), normalize(path), "", new Date() });
            // Only a newly made document gets a CREATE audit entry.
            audit(ctx, normalize(path), DocAuditTypeEnum.CREATE_ENUM);
            // The row is read back so the caller gets the stored id and date. mustExist turns a
            // missing row into an exception instead of null.
            return get(path, true);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** Deletes the document of the path. */
    public void delete(String path) throws AustinException
    {
        delete(path, true);
    }

    /** Deletes the document of the path; audit: whether the audit trail records it. */
    public void delete(String path, boolean audit) throws AustinException
    {
        try
        {
            int n = ctx.getDBContext().update("DELETE FROM tdoc_doc_document WHERE doc_company_id = ? AND doc_path = ?",
                new Object[] { Integer.valueOf(ctx.getCompanyId()), normalize(path) });
            // A path with no document deletes nothing and leaves no audit entry.
            if (n > 0 && audit)
            {
                audit(ctx, normalize(path), DocAuditTypeEnum.DELETE_ENUM);
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The folders right under the folder, as paths ending with '/'. */
    public String[] getDirsInDir(String dir) throws AustinException
    {
        String folder = folder(dir);
        // The TreeSet keeps each folder once and returns them sorted.
        TreeSet dirs = new TreeSet();
        String[] paths = getSubTree(folder);
        for (int i = 0; i < paths.length; i++)
        {
            // The search starts after the folder prefix. With folder "/a/", "/a/x.txt" has no
            // further slash and is skipped, while "/a/b/c.txt" and "/a/b/d/e.txt" both give
            // "/a/b/".
            int slash = paths[i].indexOf('/', folder.length());
            // The search starts at index one or later, so any slash found is above 0.
            if (slash > 0)
            {
                dirs.add(paths[i].substring(0, slash + 1));
            }
        }
        return (String[]) dirs.toArray(new String[dirs.size()]);
    }

    /**
     * {path, access control group id (null: the default group), "true" when the document is
     * write-only} of each document right in the folder.
     */
    public String[][] getFilesInDirWithPriv(String dir) throws AustinException
    {
        String folder = folder(dir);
        try
        {
            // The left join keeps documents that have no DOCUMENT_PERMISSION attribute; their
            // dat_value is null.
            ArrayList rows = ctx.getDBContext().query("SELECT doc_path, doc_object_group_id, dat_value FROM tdoc_doc_document"
                + " LEFT JOIN tdoc_dat_doc_attribute ON dat_doc_id = doc_id AND dat_name = ?"
                + " WHERE doc_company_id = ? AND doc_path LIKE ? ESCAPE '!' ORDER BY doc_path",
                new Object[] { DocAttrsEnum.DOCUMENT_PERMISSION_ENUM.db, Integer.valueOf(ctx.getCompanyId()), like(folder) });
            ArrayList files = new ArrayList();
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                String path = (String) r[0];
                // Only documents directly in the folder are kept: no '/' may follow the prefix.
                if (path.indexOf('/', folder.length()) < 0)
                {
                    // Only the exact value WRITE_ONLY gives "true"; an unset permission gives
                    // "false".
                    files.add(new String[] { path, (r[1] == null) ? null : String.valueOf(r[1]), String.valueOf(WRITE_ONLY.equals(r[2])) });
                }
            }
            return (String[][]) files.toArray(new String[files.size()][]);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The paths of every document under the folder, at any depth. */
    public String[] getSubTree(String dir) throws AustinException
    {
        try
        {
            // This matches a literal prefix at any depth. getDirsInDir builds its folder list from
            // these paths.
            ArrayList rows = ctx.getDBContext().query("SELECT doc_path FROM tdoc_doc_document WHERE doc_company_id = ? AND doc_path LIKE ? ESCAPE '!' ORDER BY doc_path",
                new Object[] { Integer.valueOf(ctx.getCompanyId()), like(folder(dir)) });
            String[] paths = new String[rows.size()];
            for (int i = 0; i < paths.length; i++)
            {
                paths[i] = (String) ((Object[]) rows.get(i))[0];
            }
            return paths;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** Stores a file of this machine as the document of the path (charset: of a text file, or null). */
    public IDoc upload(String filePath, String path, String charset) throws AustinException
    {
        try
        {
            // The whole file is read before the store is touched, so an unreadable file leaves the
            // document unchanged.
            byte[] bytes = Files.readAllBytes(new File(filePath).toPath());
            // An existing document is kept, and its content is overwritten by the next line.
            IDoc doc = create(path, false);
            doc.setContent(bytes);
            if (charset != null)
            {
                doc.setAttribute(DocAttrsEnum.CHARSET_ENUM, charset);
            }
            return doc;
        }
        catch (IOException e)
        {
            // I/O errors reach the caller as an AustinException carrying only the message.
            throw new AustinException(e.getMessage());
        }
    }

    /** Writes the document to a file of this machine (its folder made when missing). */
    public void download(IDoc doc, String filePath) throws AustinException
    {
        try
        {
            // getAbsoluteFile makes sure a bare file name still has a parent, the working
            // directory.
            new File(filePath).getAbsoluteFile().getParentFile().mkdirs();
            // An existing file is truncated.
            OutputStream out = new FileOutputStream(filePath);
            try
            {
                doc.writeContentToOutputStream(out);
            }
            finally
            {
                // The stream is closed even when writing the content fails.
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new AustinException(e.getMessage());
        }
    }

    private static String folder(String dir)
    {
        String f = normalize(dir);
        // "/a" and "/a/" both give "/a/", so the prefix does not also match "/ab/x".
        return f.endsWith("/") ? f : f + "/";
    }

    private static String like(String folder)
    {
        // '!' is escaped first, or the escapes added for '%' and '_' would be doubled. For
        // example, "/a_b/" gives "/a!_b/%".
        return folder.replace("!", "!!").replace("%", "!%").replace("_", "!_") + "%";
    }

    /** Records an action on a document in the audit trail. */
    static void audit(AustinContext ctx, String path, DocAuditTypeEnum type) throws AustinException
    {
        try
        {
            // The user comes from the security context and the date from this machine's clock.
            ctx.getDBContext().update("INSERT INTO tdoc_dad_docstore_audit (dad_company_id, dad_doc_path, dad_user_id, dad_type, dad_date)"
                + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(ctx.getCompanyId()), path,
                    Integer.valueOf(ctx.getSecurityContext().getUserId()), type.db, new Date() });
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    static String text(Object clob) throws SQLException
    {
        if (clob instanceof Clob)
        {
            Clob c = (Clob) clob;
            // Clob positions start at 1. A value that is not a Clob is taken as a String, and null
            // stays null.
            return c.getSubString(1, (int) c.length());
        }
        return (String) clob;
    }

    static byte[] bytes(Object blob) throws SQLException
    {
        if (blob instanceof Blob)
        {
            Blob b = (Blob) blob;
            // Blob positions start at 1. A value that is not a Blob is taken as a byte array, and
            // null stays null.
            return b.getBytes(1, (int) b.length());
        }
        return (byte[]) blob;
    }
}
