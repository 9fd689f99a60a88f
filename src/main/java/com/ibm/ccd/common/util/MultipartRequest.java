package com.ibm.ccd.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import com.ibm.ccd.common.context.AustinContext;

/**
 * A posted form with files (multipart/form-data), parsed by commons-fileupload: each file is
 * stored in the folder given (under its own name, or a free name made from it when unique is
 * asked for), and the form's other fields are read as parameters. A request that is not multipart
 * has its plain parameters and no file.
 */
public class MultipartRequest
{
    private final HttpServletRequest request;
    /**
     * Maps a field name to an ArrayList of its values in posting order.
     */
    private final HashMap params = new HashMap();
    /** field name to String[] {stored file path, file name as sent, content type}, in form order. */
    private final LinkedHashMap files = new LinkedHashMap();

    public MultipartRequest(HttpServletRequest request, AustinContext ctx, String dir) throws Exception
    {
        this(request, ctx, dir, false);
    }

    public MultipartRequest(HttpServletRequest request, AustinContext ctx, String dir, boolean unique) throws Exception
    {
        this.request = request;
        // For a request that is not multipart, no folder is made and getParameter reads the
        // request's own parameters.
        if (!ServletFileUpload.isMultipartContent(request))
        {
            return;
        }
        File folder = new File(dir);
        // Made before parsing, since files are written into it in the loop.
        folder.mkdirs();
        ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
        // Field names and file names in the part headers are read as UTF-8.
        upload.setHeaderEncoding("UTF-8");
        List items = upload.parseRequest(request);
        for (Iterator i = items.iterator(); i.hasNext();)
        {
            FileItem item = (FileItem) i.next();
            if (item.isFormField())
            {
                ArrayList values = (ArrayList) params.get(item.getFieldName());
                if (values == null)
                {
                    values = new ArrayList();
                    params.put(item.getFieldName(), values);
                }
                // A field posted twice keeps both values, and getParameter gives the first.
                values.add(item.getString("UTF-8"));
            }
            else if (item.getName() != null && item.getName().length() > 0)
            {
                // An empty file input posts a part with an empty name. It is skipped, so no file
                // is stored for it.
                String sent = StringUtils.getNameFromPath(item.getName());
                File target = new File(folder, StringUtils.escapeFileName(sent));
                // With unique, an existing name gives way to the first free "1_a.pdf", "2_a.pdf",
                // and so on. Without it the same target is written again.
                if (unique && target.exists())
                {
                    // getUniqueFileName returns the bare name, so it is joined to the folder once
                    // more.
                    target = new File(folder, FileUtils.getUniqueFileName(ctx, folder.getPath(), "${n}_" + StringUtils.escapeFileName(sent)));
                }
                item.write(target);
                // A second file under the same field replaces the first in the map, so only the
                // last one is reported.
                files.put(item.getFieldName(), new String[] { target.getPath(), sent, item.getContentType() });
            }
        }
    }

    /** A field's value (the first), or null. */
    public String getParameter(String name)
    {
        ArrayList values = (ArrayList) params.get(name);
        if (values == null)
        {
            // A name not among the posted fields falls back to the request's own parameter, e.g.
            // one in the URL.
            return request.getParameter(name);
        }
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /** The names of the fields that sent a file. */
    public Enumeration getFileNames()
    {
        return Collections.enumeration(files.keySet());
    }

    /** The file stored for a field, or null. */
    public File getFile(String name)
    {
        String[] f = (String[]) files.get(name);
        return (f == null) ? null : new File(f[0]);
    }

    /** The name the file was stored under, or null. */
    public String getFilesystemName(String name)
    {
        String[] f = (String[]) files.get(name);
        return (f == null) ? null : new File(f[0]).getName();
    }

    /** The file's name as the browser sent it, or null. */
    public String getDisplayFileName(String name)
    {
        String[] f = (String[]) files.get(name);
        return (f == null) ? null : f[1];
    }

    /** The content type the browser gave the file, or null. */
    public String getContentType(String name)
    {
        String[] f = (String[]) files.get(name);
        return (f == null) ? null : f[2];
    }
}
