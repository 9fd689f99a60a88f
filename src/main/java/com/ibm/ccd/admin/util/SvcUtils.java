package com.ibm.ccd.admin.util;

import java.io.File;

import com.ibm.ccd.common.util.Configuration;

/**
 * Helpers about the server's own files.
 */
public class SvcUtils
{
    /** The web path of an image the installer put in /images/menu, or null when there is none. */
    public static String getFilePathAndNameInImagesMenuDir(String fileName)
    {
        // webapp_dirs is comma-separated and each entry is trimmed. The default searches two
        // folders, and the first one holding the file wins.
        String[] dirs = Configuration.getValue("webapp_dirs", "src/main/webapp,stubs/webapp").split(",");
        for (int i = 0; i < dirs.length; i++)
        {
            File f = new File(new File(dirs[i].trim(), "images/menu"), fileName);
            if (f.isFile())
            {
                // The web path is the same whichever folder held the file.
                return "/images/menu/" + fileName;
            }
        }
        return null;
    }

    /**
     * The path of one of the program's settings files (those of the class path, e.g.
     * common.properties), or null when there is no such file.
     */
    public static String findFileInEtc(String fileName)
    {
        java.net.URL url = SvcUtils.class.getResource("/" + fileName);
        // Only a resource lying on disk has a file path; one inside a jar gives null.
        if (url == null || !"file".equals(url.getProtocol()))
        {
            return null;
        }
        try
        {
            // toURI decodes escapes such as %20, which url.getPath would keep in the path.
            return new File(url.toURI()).getPath();
        }
        catch (java.net.URISyntaxException e)
        {
            return null;
        }
    }
}
