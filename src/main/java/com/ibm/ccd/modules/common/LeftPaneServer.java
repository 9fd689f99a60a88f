/*
 * Answers the left pane's script calls with JavaScript object literals. GET and POST both reach
 * doPost, which rejects a request whose session lacks a valid context and otherwise wraps call in
 * a database transaction. call dispatches on the method parameter and returns the answer text. If
 * it throws an AustinException, doPost rolls back and sends the message as the error; subclasses
 * override call to reuse this transaction and error handling.
 */
package com.ibm.ccd.modules.common;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The server of the left pane's calls (/js/gen/leftpane/default.js): the modules the user may add,
 * the changes to his module windows and the selections the selections module lists. Each call names its method and arguments as request
 * parameters; the answer is a script object literal: {ok: true, ...} or {ok: false, error: '...'}.
 */
public class LeftPaneServer extends HttpServlet
{
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // GET and POST take the same path, so a call may use either.
        doPost(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        response.setContentType("text/javascript; charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        PrintWriter out = response.getWriter();
        // getSession(true) makes a session if none exists, and a new one has no ctx, so such a
        // request gets the forbidden answer.
        AustinContext ctx = (AustinContext) request.getSession(true).getAttribute("ctx");
        if (ctx == null || !ctx.getSecurityContext().isValid())
        {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            out.print("{ok: false, error: 'not logged in'}");
            return;
        }
        try
        {
            ctx.getDBContext().useTransaction();
            // call runs before commit, so its database changes are committed only when it returns
            // without throwing.
            out.print(call(ctx, request));
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            // The message is escaped for JavaScript because it is placed inside a single-quoted
            // string.
            out.print("{ok: false, error: '" + StringUtils.escapeForJS(e.getMessage()) + "'}");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Does the call the request names; its answer. */
    protected String call(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        String method = StringUtils.checkString(request.getParameter("method"), "");
        // -1 is the default passed for a missing windowId; only the window calls below use it.
        int windowId = StringUtils.checkInt(request.getParameter("windowId"), -1);
        if ("getModules".equals(method))
        {
            ArrayList modules = LeftPane.getAvailableModules(ctx);
            StringBuffer sb = new StringBuffer("{ok: true, modules: [");
            for (int i = 0; i < modules.size(); i++)
            {
                String[] m = (String[]) modules.get(i);
                // Each module becomes a three-string array, such as ['x', 'y', 'z'] for m = {x, y,
                // z}, separated by commas after the first.
                sb.append(i == 0 ? "" : ", ").append("['").append(StringUtils.escapeForJS(m[0])).append("', '").append(m[1]).append("', '")
                    .append(StringUtils.escapeForJS(m[2])).append("']");
            }
            return sb.append("]}").toString();
        }
        if ("getSelections".equals(method))
        {
            GenCtgSelSelection[] rows = GenCtgSelSelectionTable.getByCompany(ctx, ctx.getCompanyId());
            StringBuffer sb = new StringBuffer("{ok: true, selections: [");
            for (int i = 0; i < rows.length; i++)
            {
                // Each selection becomes [id, 'name', 'type', catalogId, 'catalog name'], with the
                // catalog name looked up by the row's catalog id.
                sb.append(i == 0 ? "" : ", ").append("[").append(rows[i].getSelectionId()).append(", '").append(StringUtils.escapeForJS(rows[i].getName()))
                    .append("', '").append(rows[i].getType()).append("', ").append(rows[i].getCatalogId()).append(", '")
                    .append(StringUtils.escapeForJS(ctx.getCatalogMgr().getCatalogNameById(rows[i].getCatalogId()))).append("']");
            }
            return sb.append("]}").toString();
        }
        if ("addWindow".equals(method))
        {
            return "{ok: true, windowId: " + LeftPane.addWindow(ctx, StringUtils.checkString(request.getParameter("moniker"), "")) + "}";
        }
        // The three window calls below return nothing of their own and share the plain {ok: true}
        // answer at the end.
        if ("removeWindow".equals(method))
        {
            LeftPane.removeWindow(ctx, windowId);
        }
        else if ("saveWindow".equals(method))
        {
            // maximized defaults to true when the parameter is absent; state is passed on as
            // given.
            LeftPane.saveWindow(ctx, windowId, StringUtils.checkBoolean(request.getParameter("maximized"), true), request.getParameter("state"));
        }
        else if ("moveWindow".equals(method))
        {
            LeftPane.moveWindow(ctx, windowId, StringUtils.checkBoolean(request.getParameter("up"), true));
        }
        else
        {
            // An unknown method throws, so doPost rolls back and answers {ok: false, error: 'no
            // method ...'}.
            throw new AustinException("no method " + method);
        }
        return "{ok: true}";
    }
}
