package com.ibm.ccd.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The program's settings: common.properties from the class path. A system property of the same
 * name wins over the file.
 */
public class Configuration
{
    private static Properties props;

    private static synchronized Properties getProperties()
    {
        // Loaded once, on first use, under the class lock; later changes to the file are not seen.
        if (props == null)
        {
            Properties p = new Properties();
            InputStream in = Configuration.class.getResourceAsStream("/common.properties");
            // Without the file the set stays empty, and every setting falls back to system
            // properties or defaults.
            if (in != null)
            {
                try
                {
                    p.load(in);
                    in.close();
                }
                catch (IOException e)
                {
                    throw new RuntimeException("cannot read common.properties", e);
                }
            }
            // props is set only after a full load, so a failed read throws again on the next call.
            props = p;
        }
        return props;
    }

    /** The value of the setting, or null when it is not set. */
    public static String getValue(String name)
    {
        // System properties are read on every call, so they win even when set after the file was
        // loaded.
        String value = System.getProperty(name);
        if (value == null)
        {
            value = getProperties().getProperty(name);
        }
        // Values are trimmed, so a setting of only blanks gives "", not null.
        return (value == null) ? null : value.trim();
    }

    /** The value of the setting, or def when it is not set. */
    public static String getValue(String name, String def)
    {
        String value = getValue(name);
        return (value == null) ? def : value;
    }
}
