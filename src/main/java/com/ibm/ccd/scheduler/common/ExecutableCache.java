package com.ibm.ccd.scheduler.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * The executables of the kinds of job. Every executables.properties on the class path maps a
 * kind's name to the class of its Executable ("CATALOG_DELETE=com.example.CatalogDelete") and
 * may give the kind a description ("CATALOG_DELETE.description=..."); each class is made once,
 * on the first run of its kind.
 */
public class ExecutableCache
{
    private static Properties registry;
    private static final HashMap executables = new HashMap();

    private static synchronized Properties getRegistry()
    {
        if (registry == null)
        {
            Properties p = new Properties();
            try
            {
                // Every executables.properties on the class path is loaded into one Properties
                // object. For a key found in several files, the file read last wins, in the order
                // the class loader lists them.
                Enumeration files = ExecutableCache.class.getClassLoader().getResources("executables.properties");
                while (files.hasMoreElements())
                {
                    InputStream in = ((URL) files.nextElement()).openStream();
                    try
                    {
                        p.load(in);
                    }
                    finally
                    {
                        // The stream is closed even when load fails.
                        in.close();
                    }
                }
            }
            catch (IOException e)
            {
                // The first caller fails. registry stays null, so the next call reads every file
                // again.
                throw new RuntimeException("cannot read executables.properties", e);
            }
            // The registry is set only after all files are read, so a half-read registry is never
            // kept.
            registry = p;
        }
        return registry;
    }

    /** What jobs of the kind do, for the user. */
    public static String getDescription(ExecutableEnum kind, AustinContext ctx)
    {
        // Without a description entry, the kind's own localized name is used.
        return getRegistry().getProperty(kind.db + ".description", kind.toString(ctx));
    }

    /** The executable of the kind; an AustinException when the program has none for it. */
    public static synchronized Executable getExecutable(ExecutableEnum kind) throws AustinException
    {
        Executable e = (Executable) executables.get(kind.db);
        if (e == null)
        {
            // The value is trimmed because Properties keeps trailing spaces in values.
            String className = getRegistry().getProperty(kind.db);
            if (className == null)
            {
                throw new AustinException("No executable is registered for jobs of kind " + kind.db);
            }
            try
            {
                e = (Executable) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
            }
            catch (Exception ex)
            {
                throw new AustinException("Cannot make the executable " + className + " of kind " + kind.db + ": " + ex);
            }
            // Only a successfully made instance is cached, so a failing class is tried again on
            // each run. The method lock makes concurrent first runs share one instance, which must
            // then handle runs on several threads.
            executables.put(kind.db, e);
        }
        return e;
    }
}
