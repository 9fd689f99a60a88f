package com.ibm.ccd.common.logger;

import java.util.logging.Level;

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
        return new Logger(name);
    }

    public void debug(Object msg)
    {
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
}
