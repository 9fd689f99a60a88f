/*
 * Stand-in for the remote hosts a distribution delivers generated files to: FTP servers and the
 * catalog upload services of trading partners, which this machine does not have.
 */
package remote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each delivery lands as a file in a folder of this machine: base/kind/host/path/file, where the
 * files can be looked at.
 */
public class RemoteHosts
{
    /** Stores the content as the file of the host; the file written. */
    public static File deliver(String base, String kind, String host, String path, String fileName, byte[] content) throws IOException
    {
        File dir = new File(new File(new File(base, kind), safe(host)), path == null ? "" : safe(path));
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new IOException("cannot make the folder " + dir);
        }
        File file = new File(dir, safe(fileName));
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            out.write(content);
        }
        finally
        {
            out.close();
        }
        return file;
    }

    /** The name with nothing that leaves its folder ("..", a drive, a leading '/'). */
    private static String safe(String name)
    {
        String s = (name == null || name.trim().length() == 0) ? "_" : name.trim();
        s = s.replace('\\', '/').replace(':', '_');
        StringBuffer out = new StringBuffer();
        String[] parts = s.split("/");
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i].length() > 0 && !parts[i].equals(".") && !parts[i].equals(".."))
            {
                out.append(out.length() > 0 ? "/" : "").append(parts[i]);
            }
        }
        return out.length() == 0 ? "_" : out.toString();
    }
}
