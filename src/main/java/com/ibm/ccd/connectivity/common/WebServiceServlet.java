/*
 * Maps a request path to a deployed web service, then answers a GET with its WSDL or runs a POST
 * as a call. Both handlers go through find, which takes the name after the leading slash and sends
 * a 404 and returns null for an unknown or undeployed service. Each service it returns holds its
 * own database connection, and each handler hands that back in its finally block whether the
 * answer succeeded, failed or was refused. Only doPost checks the caller's login, and only for a
 * service that requires authentication.
 */
package com.ibm.ccd.connectivity.common;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;

/**
 * Serves the deployed web services at /services/name: a GET with ?wsdl answers the WSDL document,
 * a POST is a call (the request body, the response written back). A service that requires
 * authentication takes only a call whose query carries a valid username, password and company_code.
 */
public class WebServiceServlet extends HttpServlet
{
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // When find returns null it has already sent the 404 and released any connection, so
        // nothing more is written.
        WebService ws = find(request, response);
        if (ws == null)
        {
            return;
        }
        try
        {
            response.setContentType("text/xml; charset=UTF-8");
            response.getWriter().write(ws.getWsdl());
        }
        catch (AustinException e)
        {
            // A failure reading the WSDL becomes a 500 with its message, and the connection is
            // still released below.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
        finally
        {
            ws.getContext().getDBContext().cleanUp();
        }
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        WebService ws = find(request, response);
        if (ws == null)
        {
            return;
        }
        try
        {
            if (ws.isAuthRequired())
            {
                // The caller's own context is built from the request, separate from the web
                // services' user that runs the script.
                AustinContext caller = new AustinContext();
                caller.initializeContextFromRequest(request);
                if (!caller.getSecurityContext().isValid())
                {
                    // The call is refused before the body is read, so no transaction is recorded
                    // for it.
                    response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "The web service " + ws.getName() + " needs a valid login");
                    return;
                }
            }
            // The raw body is decoded as UTF-8, which matches the charset declared on the answer.
            String body = new String(request.getInputStream().readAllBytes(), "UTF-8");
            // invoke turns a failing script into a SOAP fault, so an AustinException that reaches
            // here comes from steps outside the script, such as the deployed check.
            String answer = ws.invoke(body);
            response.setContentType("text/xml; charset=UTF-8");
            response.getWriter().write(answer);
        }
        catch (AustinException e)
        {
            response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, e.getMessage());
        }
        catch (SQLException e)
        {
            response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, e.getMessage());
        }
        finally
        {
            ws.getContext().getDBContext().cleanUp();
        }
    }

    /** The deployed web service the path names; null (and a 404 sent) when there is none. */
    private static WebService find(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // A missing path info counts as "/", which gives an empty name; for "/orders" the name is
        // "orders".
        String name = StringUtils.checkString(request.getPathInfo(), "/").substring(1);
        WebService ws = null;
        try
        {
            ws = WebService.getWebServiceByName(name);
        }
        catch (AustinException e)
        {
            // A failed lookup, including an unset web services user, reaches the caller as a plain
            // 404.
            ws = null;
        }
        if (ws == null || !ws.isDeployed())
        {
            // getWebServiceByName has already released the connection when it found nothing, but
            // an undeployed service still holds one and releases it here.
            if (ws != null)
            {
                ws.getContext().getDBContext().cleanUp();
            }
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No web service " + name);
            return null;
        }
        return ws;
    }
}
