/*
 * Wraps one stored document row, found by its id, so its content and attributes can be read and
 * written. Content lives in two columns, text and bytes; each write fills one and nulls the other,
 * and reads use whichever is set. Every content read and write adds an audit entry through
 * DocStoreMgr.audit; attribute and group changes add none. Attributes are queried again on each
 * call, while the last-modified time comes from the field. Each SQLException leaves as an
 * AustinException through TableAccess.wrap.
 */
package com.ibm.ccd.docstore.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.DocAuditTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * A document (a row of tdoc_doc_document): text in doc_content, other files in doc_binary; its
 * attributes in tdoc_dat_doc_attribute. Reads and writes go to the audit trail.
 */
public class Doc implements IDoc
{
    private final AustinContext ctx;
    private final int id;
    private final String path;
    private int objectGroupId;
    /**
     * Held in memory; store() sets it to the write time, and getAttributes reports it as the
     * last-modified attribute.
     */
    private Date modified;

    /**
     * Package-private: DocStoreMgr.get builds instances and passes -1 as the group id when the
     * column is null.
     */
    Doc(AustinContext ctx, int id, String path, int objectGroupId, Date modified)
    {
        this.ctx = ctx;
        this.id = id;
        this.path = path;
        this.objectGroupId = objectGroupId;
        this.modified = modified;
    }

    public int getId()
    {
        return id;
    }

    public String getPath()
    {
        return path;
    }

    public String getContent() throws AustinException
    {
        Object[] r = row();
        // The audit comes only after the row is found; a missing row throws before any entry is
        // written.
        DocStoreMgr.audit(ctx, path, DocAuditTypeEnum.READ_ENUM);
        // Text wins when both columns are set; store() nulls one of them, so normally only one is
        // set.
        if (r[0] != null)
        {
            return (String) r[0];
        }
        if (r[1] != null)
        {
            try
            {
                // The bytes are decoded with the CHARSET attribute, such as one set by
                // DocStoreMgr.upload, or else with UTF-8. Looking it up costs one more attribute
                // query.
                String charset = getAttribute(DocAttrsEnum.CHARSET_ENUM);
                return new String((byte[]) r[1], charset == null ? "UTF-8" : charset);
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                // An unknown charset name falls back to the platform default charset.
                return new String((byte[]) r[1]);
            }
        }
        return "";
    }

    public void getContent(Writer out) throws AustinException, IOException
    {
        // Reads through getContent, so the read is audited once.
        out.write(getContent());
    }

    public void setContent(String content) throws AustinException
    {
        store(content, null);
    }

    public void setContent(byte[] content) throws AustinException
    {
        store(null, content);
    }

    private void store(String text, byte[] bytes) throws AustinException
    {
        // The same timestamp goes to the column and to the field, so getLastModifiedTimeStamp
        // matches without a reload.
        modified = new Date();
        // The null column is cleared: setContent("x") drops any bytes, and setContent(bytes) drops
        // any text.
        update("UPDATE tdoc_doc_document SET doc_content = ?, doc_binary = ?, doc_modified = ? WHERE doc_id = ?",
            new Object[] { text, bytes, modified, Integer.valueOf(id) });
        DocStoreMgr.audit(ctx, path, DocAuditTypeEnum.WRITE_ENUM);
    }

    public void writeContentToOutputStream(OutputStream out) throws AustinException, IOException
    {
        Object[] r = row();
        DocStoreMgr.audit(ctx, path, DocAuditTypeEnum.READ_ENUM);
        // Bytes take priority here, the reverse of getContent, and text is written as UTF-8
        // whatever the CHARSET attribute says.
        if (r[1] != null)
        {
            out.write((byte[]) r[1]);
        }
        else if (r[0] != null)
        {
            out.write(((String) r[0]).getBytes("UTF-8"));
        }
        // Flushed but not closed; the caller owns the stream, and DocStoreMgr.download closes it.
        out.flush();
    }

    private Object[] row() throws AustinException
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT doc_content, doc_binary FROM tdoc_doc_document WHERE doc_id = ?",
                new Object[] { Integer.valueOf(id) });
            if (rows.isEmpty())
            {
                throw new AustinException(path);
            }
            Object[] r = (Object[]) rows.get(0);
            // Clob and Blob values become String and byte[], so callers can test them for null and
            // cast them.
            return new Object[] { DocStoreMgr.text(r[0]), DocStoreMgr.bytes(r[1]) };
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    public HashMap getAttributes() throws AustinException
    {
        HashMap map = new HashMap();
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT dat_name, dat_value FROM tdoc_dat_doc_attribute WHERE dat_doc_id = ?",
                new Object[] { Integer.valueOf(id) });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // When a name appears twice, the later row overwrites the earlier one.
                map.put(r[0], r[1]);
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
        if (modified != null)
        {
            // The field overrides any stored attribute row of the same name.
            map.put(DocAttrsEnum.LAST_MODIFIED_TIMESTAMP_ENUM.db, modified.toString());
        }
        return map;
    }

    public String getAttribute(DocAttrsEnum attr) throws AustinException
    {
        return (String) getAttributes().get(attr.db);
    }

    public String getAttribute(String name) throws AustinException
    {
        return (String) getAttributes().get(name);
    }

    public void setAttribute(DocAttrsEnum attr, String value) throws AustinException
    {
        // Deleting before inserting keeps one row per name; a null value only removes the
        // attribute.
        update("DELETE FROM tdoc_dat_doc_attribute WHERE dat_doc_id = ? AND dat_name = ?", new Object[] { Integer.valueOf(id), attr.db });
        if (value != null)
        {
            update("INSERT INTO tdoc_dat_doc_attribute (dat_doc_id, dat_name, dat_value) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(id), attr.db, value });
        }
    }

    public Date getLastModifiedTimeStamp()
    {
        return modified;
    }

    public int getObjectGroupId()
    {
        return objectGroupId;
    }

    public void setObjectGroupId(int objectGroupId) throws AustinException
    {
        // The field changes only after the update succeeds, so a failed update leaves it as it
        // was.
        update("UPDATE tdoc_doc_document SET doc_object_group_id = ? WHERE doc_id = ?",
            new Object[] { Integer.valueOf(objectGroupId), Integer.valueOf(id) });
        this.objectGroupId = objectGroupId;
    }

    private void update(String sql, Object[] params) throws AustinException
    {
        try
        {
            ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }
}
