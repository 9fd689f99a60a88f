/*
 * Streams a document store file to the browser for inline display. Three checks run in order: the
 * page's view permission, whether the path finds a document, and whether the user may view files
 * in the document's access control group. The first check that fails picks the message for an HTML
 * page. Only the success path writes to the output stream, and it returns before any HTML is
 * written.
 */
package jsp_servlet._ccd_docstore;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * A document's content (PAGE_OBJ_ADM_VIEW_DOCUMENT_CONTENT): the bytes of the document of
 * docstore_selected_path, with the content type of its file type (file_type, else its name's
 * ending), for a user who may view the files of its access control group.
 */
public final class __adm_view_document_content extends weblogic.servlet.jsp.JspBase
{
    static int subMenu = ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT_CONTENT;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest thisRequest = new FuzaoRequest(request);
        // A missing path becomes "/", and entities in it are unescaped before the lookup.
        String docPath = StringUtils.unescapeEntities(StringUtils.checkString(thisRequest.getParameter("docstore_selected_path"), "/"));
        try
        {
            // The document is fetched before any permission check, but it is used only once the
            // page permission holds.
            IDoc doc = ctx.getDocStoreMgr().get(docPath, false);
            boolean allowed = ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));
            String message;
            if (!allowed)
            {
                message = ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS);
            }
            else if (doc == null)
            {
                message = ctx.getMessage(ResourceList.DOCSTORE_INFO_NO_RETRIEVE, new Object[] { StringUtils.escapeForHTML(docPath) });
            }
            else if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files, doc.getObjectGroupId()))
            {
                message = ctx.getMessage(ResourceList.DOCSTORE_INFO_NOT_ENOUGH_PRIVILEGE, new Object[] { StringUtils.escapeForHTML(docPath) });
            }
            else
            {
                String name = StringUtils.getNameFromPath(doc.getPath());
                // A missing file_type and the literal text null both fall back to the name's
                // ending, so report.PDF gives PDF; a name without a '.' gives the whole name,
                // because lastIndexOf returns -1.
                String type = StringUtils.checkString(thisRequest.getParameter("file_type"), "null");
                type = type.equals("null") ? name.substring(name.lastIndexOf('.') + 1) : type;
                // The document's own content type attribute wins; otherwise the servlet context
                // maps a made-up name such as content.pdf, and text/plain is the last resort.
                String contentType = StringUtils.checkString(doc.getAttribute(DocAttrsEnum.CONTENT_TYPE_ENUM),
                    StringUtils.checkString(getServletContext().getMimeType("content." + type.toLowerCase()), "text/plain"));
                if (contentType.startsWith("text/"))
                {
                    // For example, text/plain with no charset attribute becomes text/plain;
                    // charset=UTF-8.
                    contentType += "; charset=" + StringUtils.checkString(doc.getAttribute(DocAttrsEnum.CHARSET_ENUM), "UTF-8");
                }
                response.setContentType(contentType);
                response.setHeader("Content-Disposition", "inline; filename=\"" + StringUtils.escapeFileName(name) + "\"");
                doc.writeContentToOutputStream(response.getOutputStream());
                return;
            }
            response.setContentType("text/html; charset=UTF-8");
            PrintWriter out = response.getWriter();
            out.println("<html>\n<head>\n<title>" + Tools.displayTitle(ctx, subMenu) + "</title>\n"
                + ctx.getGUIContext().getLook().getStyleSheet() + "\n</head>\n<body>");
            // Users who have the page permission see the message as an error; users without it get
            // the warning paragraph.
            out.println(allowed ? UtilBean.showError(ctx, message)
                : ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING), message));
            out.println("</body>\n</html>");
        }
        catch (Exception e)
        {
            throw new ServletException(e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
