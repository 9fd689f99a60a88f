/*
 * Serves the spec import and export page. A request with doit=exportXML or doit=exportXSD and at
 * least one spec_ids value that resolves to a spec streams those specs as a download through
 * export. Any other request, including an export where nothing resolved, renders HTML with the
 * upload form from uploadForm, plus an error line when an export found no specs. Both paths need
 * the page's view permission. The database context is cleaned up on every path once a logged-in
 * context exists, including the early return after an export.
 */
package jsp_servlet._ccd_content;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.impexp.SpecXMLWriter;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Specs as files (PAGE_OBJ_IMPEXP_SPEC): doit=exportXML or exportXSD answers the specs checked in
 * the specs console (spec_ids) as the spec XML or XML schema that import_spec.jsp reads, one spec
 * as its file and several as a zip file of theirs; otherwise the form that uploads a spec file to
 * import_spec.jsp.
 */
public final class __impexp_spec extends weblogic.servlet.jsp.JspBase
{
    /**
     * The page id used for the title, the permission key, the look's paragraphs and the form's
     * table.
     */
    static int subMenu = ResourceList.PAGE_OBJ_IMPEXP_SPEC;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        // A null context ends the request here; this page writes nothing, and the finally's
        // cleanUp is not reached because the try starts later.
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest thisRequest = new FuzaoRequest(request);
        // The permission key is the page's id followed by "__view"; without it neither the export
        // nor the form is offered.
        boolean allowed = ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));
        // A missing doit becomes "", which matches neither export action, so a plain visit lands
        // on the form.
        String doit = StringUtils.checkString(thisRequest.getParameter("doit"), "");
        try
        {
            String error = null;
            if (allowed && (doit.equals("exportXML") || doit.equals("exportXSD")))
            {
                ArrayList specs = new ArrayList();
                String[] ids = thisRequest.getParameterValues("spec_ids");
                // ids is null when no spec_ids were posted, and the loop condition treats that
                // like an empty list.
                for (int i = 0; ids != null && i < ids.length; i++)
                {
                    // Text that is not a number becomes -1, and ids that find no spec are dropped;
                    // for example, spec_ids 3, abc and 7 with only spec 3 existing export spec 3
                    // alone.
                    ISpec spec = ctx.getCatalogMgr().getSpecById(StringUtils.checkInt(ids[i], -1));
                    if (spec != null)
                    {
                        specs.add(spec);
                    }
                }
                if (!specs.isEmpty())
                {
                    export(specs, doit.equals("exportXSD"), response);
                    // Returning here keeps the HTML path away from a response whose output stream
                    // export already used; under the servlet API, getWriter would then throw
                    // IllegalStateException.
                    return;
                }
                // Reached when no ids were posted or none resolved; the message is shown above the
                // upload form.
                error = ctx.getMessage(ResourceList.SPEC_INFO_CHECK_SPECS_TO_EXPORT);
            }
            response.setContentType("text/html; charset=UTF-8");
            PrintWriter out = response.getWriter();
            out.println("<html>\n<head>\n<title>" + Tools.displayTitle(ctx, subMenu) + "</title>");
            out.println("<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" + ctx.getGUIContext().getLook().getStyleSheet());
            out.println("</head>\n<body>\n<div id='contentDiv'>");
            // A user without the permission gets only the warning paragraph, even when doit asked
            // for an export.
            if (!allowed)
            {
                out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING),
                    ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)));
            }
            else
            {
                out.println((error == null) ? "" : UtilBean.showError(ctx, error));
                out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.FILE_INFO_UPLOAD_OF_A_SPEC_XML_XSD),
                    uploadForm(ctx)));
            }
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            out.println("</body>\n</html>");
        }
        catch (Exception e)
        {
            // Any failure, including one raised while streaming an export, is rethrown as a
            // ServletException.
            throw new ServletException(e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Sends the specs: one as its file, several as a zip file of theirs. */
    private static void export(ArrayList specs, boolean xsd, HttpServletResponse response) throws Exception
    {
        String ending = xsd ? ".xsd" : ".xml";
        // One spec goes out as a bare file and two or more as specs.zip; the caller passes a
        // non-empty list, so get(0) exists.
        boolean zipped = specs.size() > 1;
        // A single spec named Product, exported as XSD, downloads as Product.xsd when escaping
        // leaves the name as it is.
        String fileName = zipped ? "specs.zip" : StringUtils.escapeFileName(((ISpec) specs.get(0)).getName()) + ending;
        response.setContentType(zipped ? "application/zip" : "text/xml; charset=UTF-8");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        OutputStream out = response.getOutputStream();
        // zip stays null for a single spec, and the write below then goes straight to the response
        // stream.
        ZipOutputStream zip = zipped ? new ZipOutputStream(out) : null;
        for (int i = 0; i < specs.size(); i++)
        {
            ISpec spec = (ISpec) specs.get(i);
            if (zipped)
            {
                // Each spec gets its own entry, named as in the single-file case; two specs with
                // the same escaped name give a duplicate entry name, which ZipOutputStream rejects
                // with a ZipException.
                zip.putNextEntry(new ZipEntry(StringUtils.escapeFileName(spec.getName()) + ending));
            }
            (zipped ? zip : out).write((xsd ? SpecXMLWriter.toXSD(spec) : SpecXMLWriter.toXML(spec)).getBytes("UTF-8"));
        }
        if (zipped)
        {
            // finish writes the zip's central directory without closing the response stream;
            // without it the archive would be incomplete.
            zip.finish();
        }
    }

    /** The form that posts a spec file with what import_spec.jsp reads. */
    private static String uploadForm(AustinContext ctx)
    {
        // A two-column table: labels take 30% of the width and inputs 70%.
        TableBean table = new TableBean(null, ctx, subMenu, "", 2, null, new String[] { "30%", "70%" }, "width='100%'");
        table.setType(1);
        // The empty first option leaves the spec type unset unless the user picks one; each
        // option's value is the type's db code, and its label is localized and HTML-escaped.
        StringBuffer types = new StringBuffer("<select name=spectype><option value=''></option>");
        SpecTypeEnum[] values = SpecTypeEnum.getValues();
        for (int i = 0; i < values.length; i++)
        {
            types.append("<option value='").append(values[i].db).append("'>").append(StringUtils.escapeForHTML(values[i].toString(ctx)))
                .append("</option>");
        }
        table.addRow(new String[] { ctx.getMessage(ResourceList.FILE_INFO_FILE), "<input type=file name=file size=60>" });
        table.addRow(new String[] { ctx.getMessage(ResourceList.DISTRIBUTION_INFO_FILE_TYPE),
            "<select name=filetype><option value=XML>XML</option><option value=XSD>XSD</option></select>" });
        table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_SPEC_NAME), "<input type=text name=specname size=40>" });
        table.addRow(new String[] { ctx.getMessage(ResourceList.getId("FILE_INFO_SPEC_TYPE")), types.append("</select>").toString() });
        // Each name is both the input's name and, upper-cased, the end of its label key; for
        // example, maxancestors is labelled by FILE_INFO_SPEC_MAXANCESTORS.
        String[] fields = { "primary_key_path", "maxancestors", "toplevelnamespace", "toplevelname", "archived_filename" };
        for (int i = 0; i < fields.length; i++)
        {
            table.addRow(new String[] { ctx.getMessage(ResourceList.getId("FILE_INFO_SPEC_" + fields[i].toUpperCase())),
                "<input type=text name=" + fields[i] + " size=40>" });
        }
        // The form is multipart so that the file's content is posted, with doit=import; the submit
        // button is built outside the form and targets it by the name import_spec_form.
        return "<form method=post name=import_spec_form enctype='multipart/form-data' action='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_IMPORT_SPEC)
            + "'>\n<input type=hidden name=doit value=import>\n" + table.displayTable() + "\n</form>\n"
            + UtilBean.getSubmitButton(ctx, ctx.getMap(ResourceList.CATALOG_MAP_UPLOAD), "import_spec_form", true);
    }
}
