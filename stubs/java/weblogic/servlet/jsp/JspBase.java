/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspFactory;

/**
 * Base class of every compiled page: a servlet whose requests run the page's _jspService. The
 * page contexts a page opens are released (their buffers sent) when it returns.
 */
public abstract class JspBase extends HttpServlet implements HttpJspPage
{
    static
    {
        if (!(JspFactory.getDefaultFactory() instanceof JspFactoryImpl))
        {
            JspFactory.setDefaultFactory(new JspFactoryImpl());
        }
    }

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
        jspInit();
    }

    public void destroy()
    {
        jspDestroy();
        super.destroy();
    }

    public void jspInit()
    {
    }

    public void jspDestroy()
    {
    }

    public void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        ArrayList open = JspFactoryImpl.openContexts();
        int mark = open.size();
        try
        {
            _jspService(request, response);
        }
        finally
        {
            while (open.size() > mark)
            {
                JspFactory.getDefaultFactory().releasePageContext((PageContextImpl) open.get(open.size() - 1));
            }
        }
    }

    public abstract void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException;
}
