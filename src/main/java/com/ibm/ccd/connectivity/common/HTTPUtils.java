package com.ibm.ccd.connectivity.common;

import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.util.Const;

/**
 * HTTP helpers.
 */
public class HTTPUtils
{
    /** Marks the response as an HTML page in the program's character set that is never cached. */
    public static void setHttpServletResponseHeadersForHTML(HttpServletResponse response)
    {
        response.setContentType("text/html; charset=" + Const.CHARSET_VALUE);
        response.setHeader("Cache-Control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setDateHeader("Expires", 0);
    }
}
