package com.ibm.ccd.common.appsvr.current.context;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import com.ibm.ccd.common.util.Const;

/**
 * The request as the pages read it: form values are decoded in the character set the pages are
 * sent in, unless the browser named another.
 */
public class FuzaoRequest extends HttpServletRequestWrapper
{
    public FuzaoRequest(HttpServletRequest request)
    {
        super(request);
        // An encoding the browser named is kept. The default has to be set before any parameter is
        // read, or the form values are decoded in the wrong set.
        if (request.getCharacterEncoding() == null)
        {
            try
            {
                request.setCharacterEncoding(Const.CHARSET_VALUE);
            }
            catch (UnsupportedEncodingException e)
            {
                // the platform always has UTF-8
            }
        }
    }
}
