package com.ibm.ccd.common.logger;

import java.util.logging.Level;

import com.ibm.ccd.common.util.Const;

/**
 * A named log, written through java.util.logging.
 */
public class Logger
{
    private final java.util.logging.Logger log;

    private Logger(String name)
    {
        log = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(String name)
    {
        // Every call checks the flag, so the file is opened by whichever logger is created first.
        openLogFile();
        return new Logger(name);
    }

    private static boolean logFileOpen = false;

    /**
     * Sends what the program logs to the file program.log of the logs folder (top_dir/logs/),
     * where the log pages list it; once.
     */
    private static synchronized void openLogFile()
    {
        if (logFileOpen)
        {
            return;
        }
        // The flag is set before trying, so a failed open is not retried. Later loggers then log
        // without the file.
        logFileOpen = true;
        try
        {
            new java.io.File(Const.TOP + "/logs").mkdirs();
            // Append mode keeps the entries of earlier runs. The mkdirs result is ignored; if the
            // folder still does not exist, FileHandler throws the IOException caught below.
            java.util.logging.FileHandler h = new java.util.logging.FileHandler(Const.TOP + "/logs/program.log", true);
            // Plain text instead of FileHandler's default XML.
            h.setFormatter(new java.util.logging.SimpleFormatter());
            // The handler sits on the root logger, so everything logged through java.util.logging
            // in this JVM reaches the file, not only these Loggers.
            java.util.logging.Logger.getLogger("").addHandler(h);
        }
        catch (java.io.IOException e)
        {
            System.err.println("cannot open the log file: " + e);
        }
    }

    public void debug(Object msg)
    {
        // FINE is below the root logger's default INFO level, so debug lines are dropped unless
        // the logging configuration lowers it.
        log.log(Level.FINE, String.valueOf(msg));
    }

    public void debug(Object msg, Throwable t)
    {
        log.log(Level.FINE, String.valueOf(msg), t);
    }

    public void info(Object msg)
    {
        log.log(Level.INFO, String.valueOf(msg));
    }

    public void warn(Object msg)
    {
        log.log(Level.WARNING, String.valueOf(msg));
    }

    public void error(Object msg)
    {
        log.log(Level.SEVERE, String.valueOf(msg));
    }

    public void error(Object msg, Throwable t)
    {
        log.log(Level.SEVERE, String.valueOf(msg), t);
    }

    /** The message of a failure and of each failure that caused it, after the prefix. */
    public static String computeThrowableMessage(String prefix, Throwable t)
    {
        // A null prefix counts as empty. Example: an IOException caused by an SQLException gives
        // prefix + the IOException's toString, then "\ncaused by: " + the SQLException's toString.
        StringBuffer sb = new StringBuffer(prefix == null ? "" : prefix);
        for (Throwable c = t; c != null; c = c.getCause())
        {
            if (c != t)
            {
                sb.append("\ncaused by: ");
            }
            sb.append(c.toString());
            // Stops on a failure that returns itself as its own cause, which would otherwise
            // repeat forever.
            if (c.getCause() == c)
            {
                break;
            }
        }
        return sb.toString();
    }

    /** The stack trace of a failure, as text. */
    public static String getStackTrace(Throwable t)
    {
        java.io.StringWriter w = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(w));
        return w.toString();
    }
}
