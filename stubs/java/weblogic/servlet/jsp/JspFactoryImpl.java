/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

import java.util.ArrayList;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * The default JSP factory: hands each page a new page context and keeps, per thread, the
 * contexts still open, so that JspBase can send what a page left in its buffer when it ends.
 */
public class JspFactoryImpl extends JspFactory
{
    private static final ThreadLocal OPEN = new ThreadLocal()
    {
        protected Object initialValue()
        {
            return new ArrayList();
        }
    };

    static ArrayList openContexts()
    {
        return (ArrayList) OPEN.get();
    }

    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
        String errorPageURL, boolean needsSession, int buffer, boolean autoflush)
    {
        PageContextImpl pc = new PageContextImpl();
        pc.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
        openContexts().add(pc);
        return pc;
    }

    public void releasePageContext(PageContext pc)
    {
        if (openContexts().remove(pc))
        {
            pc.release();
        }
    }

    public JspEngineInfo getEngineInfo()
    {
        return new JspEngineInfo()
        {
            public String getSpecificationVersion()
            {
                return "2.3";
            }
        };
    }

    public JspApplicationContext getJspApplicationContext(ServletContext context)
    {
        // Gives null, where a JSP 2.1 container returns the application's JspApplicationContext.
        return null;
    }
}
