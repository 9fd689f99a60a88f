package com.ibm.ccd.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Files the program keeps on disk, under each company's folder of the supplier folder
 * (top_dir + supplier_base_dir + company id).
 */
public class FileUtils
{
    /** The company's folder sub under the supplier folder, made when missing; it ends with '/'. */
    public static String getDirOffSupplierBase(AustinContext ctx, int companyId, String sub)
    {
        // Parts are joined as they stand, so the setting must end with '/', as its default does.
        // Company 42 with sub "specs" gives TOP + /data/supplier/42/specs/.
        String dir = Const.TOP + Configuration.getValue("supplier_base_dir", "/data/supplier/") + companyId + "/"
            + ((sub == null) ? "" : sub);
        if (!dir.endsWith("/"))
        {
            dir = dir + "/";
        }
        // Missing parent folders are made too, and an existing folder is left as it is.
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * A path that names no file yet: pattern with "${n}" replaced by the first number from 1 that
     * gives a free name.
     */
    public static String getUniqueFileName(AustinContext ctx, String pattern)
    {
        // E.g. "spec_${n}.pdf", with spec_1.pdf and spec_2.pdf present, gives spec_3.pdf. The name
        // is free only at the time of the check.
        for (int n = 1;; n++)
        {
            String path = StringUtils.replaceString(pattern, "${n}", String.valueOf(n));
            if (!new File(path).exists())
            {
                return path;
            }
        }
    }

    /**
     * A name of the pattern that names no file of the folder yet (the folder is made when missing);
     * the caller joins it to the folder (enter_spec_to_db writes dir + name and links to the name).
     */
    public static String getUniqueFileName(AustinContext ctx, String dir, String pattern)
    {
        new File(dir).mkdirs();
        // The folder is given exactly one trailing '/', so that substring cuts the folder off and
        // leaves the bare name.
        String folder = dir.endsWith("/") ? dir : dir + "/";
        return getUniqueFileName(ctx, folder + pattern).substring(folder.length());
    }

    /** Stores what the URL serves in the file path; the number of bytes stored. */
    public static long downloadFile(URL url, String path) throws IOException
    {
        File f = new File(path);
        // A bare file name has no parent folder to make.
        if (f.getParentFile() != null)
        {
            f.getParentFile().mkdirs();
        }
        InputStream in = url.openStream();
        try
        {
            // An earlier file of that path is replaced. The count returned is the number of bytes
            // copied.
            return Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        finally
        {
            // The URL stream is closed even when the copy fails.
            in.close();
        }
    }

    /** Moves a file, replacing the target; its size in bytes, or -1 when it could not be moved. */
    public static long moveFile(String from, String to)
    {
        File src = new File(from);
        File dst = new File(to);
        try
        {
            if (dst.getParentFile() != null)
            {
                dst.getParentFile().mkdirs();
            }
            // The size is read before the move, while the source path still names the file.
            long size = src.length();
            Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return size;
        }
        catch (IOException e)
        {
            return -1;
        }
    }
}
