/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.el.ELContext;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * The page context the factory hands to a page: its writer and attribute scopes, and the
 * forward, include and error handling the pages call.
 */
public class PageContextImpl extends PageContext
{
    private Servlet servlet;
    private ServletRequest request;
    private ServletResponse response;
    private HttpSession session;
    private JspWriterImpl out;
    private final HashMap pageAttributes = new HashMap();

    /**
     * The errorPageURL argument is ignored here. So, unlike a JSP container, handlePageException
     * never forwards to the page's declared error page and always writes its own report.
     */
    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response,
        String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush)
    {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
        if (needsSession && request instanceof HttpServletRequest)
        {
            this.session = ((HttpServletRequest) request).getSession(true);
        }
        this.out = new JspWriterImpl(response, bufferSize, autoFlush);
    }

    /** Sends what the page left in its buffer. */
    public void release()
    {
        try
        {
            out.flush();
        }
        catch (IOException e)
        {
            servlet.getServletConfig().getServletContext().log("page output lost", e);
        }
    }

    public JspWriter getOut()
    {
        return out;
    }

    /**
     * This stub keeps no body stack and hands back the same writer. A JSP container instead
     * restores the writer that was in use before the matching pushBody.
     */
    public JspWriter popBody()
    {
        return out;
    }

    public HttpSession getSession()
    {
        return session;
    }

    public Object getPage()
    {
        return servlet;
    }

    public ServletRequest getRequest()
    {
        return request;
    }

    public ServletResponse getResponse()
    {
        return response;
    }

    public Exception getException()
    {
        Object e = request.getAttribute(EXCEPTION);
        return (e instanceof Exception) ? (Exception) e : null;
    }

    public ServletConfig getServletConfig()
    {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext()
    {
        return servlet.getServletConfig().getServletContext();
    }

    /** A path without a leading slash is taken relative to the current page's folder. */
    private String resolve(String path)
    {
        if (path.startsWith("/"))
        {
            return path;
        }
        String current = ((HttpServletRequest) request).getServletPath();
        return current.substring(0, current.lastIndexOf('/') + 1) + path;
    }

    public void forward(String relativeUrlPath) throws ServletException, IOException
    {
        out.clearBuffer();
        RequestDispatcher rd = request.getRequestDispatcher(resolve(relativeUrlPath));
        rd.forward(request, response);
    }

    public void include(String relativeUrlPath) throws ServletException, IOException
    {
        include(relativeUrlPath, true);
    }

    public void include(String relativeUrlPath, boolean flush) throws ServletException, IOException
    {
        if (flush)
        {
            out.flush();
        }
        request.getRequestDispatcher(resolve(relativeUrlPath)).include(request, response);
    }

    public void handlePageException(Exception e) throws ServletException, IOException
    {
        handlePageException((Throwable) e);
    }

    /**
     * Logs the failure and shows it: a page of its own when nothing has been sent yet, else a
     * line at the end of what was sent.
     */
    public void handlePageException(Throwable t) throws ServletException, IOException
    {
        request.setAttribute(EXCEPTION, t);
        getServletContext().log("page failed: " + ((HttpServletRequest) request).getRequestURI(), t);
        String text = escape(String.valueOf(t));
        if (!response.isCommitted())
        {
            out.clearBuffer();
            response.reset();
            ((HttpServletResponse) response).setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            response.setContentType("text/html; charset=UTF-8");
            out.print("<html><head><title>Error</title></head><body><h2>Error</h2><p>" + text
                + "</p></body></html>");
        }
        else
        {
            out.print("<p>Error: " + text + "</p>");
        }
    }

    private static String escape(String s)
    {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == '&') sb.append("&amp;");
            else if (c == '"') sb.append("&quot;");
            else sb.append(c);
        }
        return sb.toString();
    }

    public void setAttribute(String name, Object value)
    {
        setAttribute(name, value, PAGE_SCOPE);
    }

    public void setAttribute(String name, Object value, int scope)
    {
        if (value == null)
        {
            removeAttribute(name, scope);
            return;
        }
        // Unlike the PageContext contract, session scope without a session fails here with a
        // NullPointerException rather than an IllegalStateException. Any unknown scope falls
        // through to application scope rather than raising an IllegalArgumentException.
        switch (scope)
        {
            case PAGE_SCOPE: pageAttributes.put(name, value); break;
            case REQUEST_SCOPE: request.setAttribute(name, value); break;
            case SESSION_SCOPE: session.setAttribute(name, value); break;
            default: getServletContext().setAttribute(name, value);
        }
    }

    public Object getAttribute(String name)
    {
        return getAttribute(name, PAGE_SCOPE);
    }

    public Object getAttribute(String name, int scope)
    {
        switch (scope)
        {
            case PAGE_SCOPE: return pageAttributes.get(name);
            case REQUEST_SCOPE: return request.getAttribute(name);
            case SESSION_SCOPE: return (session == null) ? null : session.getAttribute(name);
            default: return getServletContext().getAttribute(name);
        }
    }

    public Object findAttribute(String name)
    {
        int scope = getAttributesScope(name);
        return (scope == 0) ? null : getAttribute(name, scope);
    }

    public void removeAttribute(String name)
    {
        for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++)
        {
            removeAttribute(name, scope);
        }
    }

    public void removeAttribute(String name, int scope)
    {
        switch (scope)
        {
            case PAGE_SCOPE: pageAttributes.remove(name); break;
            case REQUEST_SCOPE: request.removeAttribute(name); break;
            case SESSION_SCOPE: if (session != null) session.removeAttribute(name); break;
            default: getServletContext().removeAttribute(name);
        }
    }

    public int getAttributesScope(String name)
    {
        for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++)
        {
            if (getAttribute(name, scope) != null)
            {
                return scope;
            }
        }
        return 0;
    }

    public Enumeration getAttributeNamesInScope(int scope)
    {
        switch (scope)
        {
            case PAGE_SCOPE: return new Vector(pageAttributes.keySet()).elements();
            case REQUEST_SCOPE: return request.getAttributeNames();
            case SESSION_SCOPE: return (session == null) ? new Vector().elements() : session.getAttributeNames();
            default: return getServletContext().getAttributeNames();
        }
    }

    /**
     * This method, getVariableResolver and getELContext all return null in this stub, whereas a
     * JSP container supplies working expression-language objects.
     */
    public javax.servlet.jsp.el.ExpressionEvaluator getExpressionEvaluator()
    {
        return null;
    }

    public javax.servlet.jsp.el.VariableResolver getVariableResolver()
    {
        return null;
    }

    public ELContext getELContext()
    {
        return null;
    }
}
