/*
 * Renders an HTML page that lists the validation errors of the entry held by a workflow screen
 * widget. The service method writes fixed page text and makes sure the session holds a context. It
 * sends users who are not logged in to the login page and users without access to the no-privilege
 * page. It then reads the active entry's validation errors through the named top widget's worklist
 * holder, writes a summary of global and per-location error counts, and hands per-location errors
 * to renderInvalidLocations. That method groups errors by control, resolves display paths, sorts
 * them by path and writes collapsible blocks, capped at maxShown. Finally blocks clean up the
 * database context, write the performance log and commit or roll back, and a pending forward URL
 * on the GUI context redirects at the end.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.fastcollections.FastIntObjectHashMap;
import com.ibm.ccd.common.gendb.GenSecCviCtgView;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgTab;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.widgets.WorkEntryHolder;
import com.ibm.ccd.content.widgets.WorkListHolder;
import com.ibm.ccd.content.widgets.WorkflowStepScreen;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.ValidationError;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

 /**
  * A servlet page whose stale checks report to the container when the page source or either of its
  * two include files has changed, so the page can be rebuilt.
  */
 public final class __entry_data_validation_errors extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
/**
 * Page id used for the access check, the performance log label, the current sub menu and the login
 * forward decision. It is static, so every request of this page shares it.
 */
static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CAT_CREATE;


    /**
     * Starts true and is cleared by _getBytes if the codeset is unsupported, after which
     * _writeText prints strings instead of pre-encoded bytes. It must be declared before the byte
     * blocks: static initializers run in textual order, so a later declaration would reset it to
     * true after a failure.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset name that _getBytes uses to encode every text block once, when the class is loaded.
     */
    private static final String __wlf_codeset_string = "ISO8859_1";

  /**
   * Writes one collapsible block per invalid location (category within a control) of the item, at
   * most maxShown of them, ordered by display path. Each block holds a clickable line per
   * ValidationError that the page script uses to browse to the failing attribute. It expects a
   * non-null item with a catalog, and errors whose locals map CatIdCtrId keys to lists of
   * ValidationError.
   */
  private static void renderInvalidLocations(AustinContext ctx, HttpServletRequest request, Writer jspWriter,
                                             IItem item, EntryValidationErrors errors, int maxShown) throws IOException, AustinException {
    // Each key pairs a category id with a control id, and each value is that location's error
    // list. A null map means nothing is written, although the view lookup below still runs first.
    Map locals = errors.getLocals();

    // checkInt gets -1 as its fallback. Only when both stepId and caId differ from -1 is the view
    // looked up for the workflow step instead of for the catalog alone.
    int stepId = StringUtils.checkInt(request.getParameter("stepId"), -1);
    int caId = StringUtils.checkInt(request.getParameter("caId"), -1);
    ICatalog parentCatalog = item.getCatalog();
    // The catalog's default database view supplies the name of the item location view; with no
    // default view, the name "[System Default]" is used instead.
    GenSecCviCtgView def_db_view = ctx.getCtgViewMgr().getDefaultDbView(parentCatalog.getId(), parentCatalog.getTypeEnum());
    String default_view_name = null == def_db_view ? "[System Default]" : def_db_view.getViewName();
    ICtgView itemLocationView;
    if (stepId != -1 && caId != -1) {
      IStepAtPath step = StepAtPath.getById(ctx, stepId);
      ctx.getWorkflowMgr().getCollaborationAreaById(caId);
      // Step-specific item location view. The view is used only further down, to find the tab that
      // shows each error's attribute.
      itemLocationView = ctx.getCtgViewMgr().getByName(parentCatalog, default_view_name, CatalogViewEnum.ITEM_LOCATION_ENUM, step.getStep());
    }
    else {
      ICtgView itemView = null;
      ICtgView itemLocationOnlyView = null;
      // Catalog-level item location view of the same name, used when the request names no step and
      // collaboration area.
      itemLocationView = ctx.getCtgViewMgr().getByName(parentCatalog, default_view_name, CatalogViewEnum.ITEM_LOCATION_ENUM);
    }

    if (locals != null) {
      Object rows[][] = null;

      // Caches one category tree per control id, so a tree is fetched once however many of its
      // categories have errors.
      FastIntObjectHashMap trees = new FastIntObjectHashMap();
      // Maps a control id (Integer) to a map from category id (as a String) to {CatIdCtrId, error
      // list}. The category id is kept as a String because it is matched later against segments of
      // the id paths that the tree returns.
      HashMap catPaths = new HashMap();
      for (Iterator it = locals.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry) it.next();
        CatIdCtrId catIdCtrId = (CatIdCtrId) entry.getKey();
        List ctrErrors = (List) entry.getValue();

        // group locations by control
        int ctrId = catIdCtrId.ctrId;
        // The tree is fetched and cached only on the first location seen for this control.
        ICategoryTree tree = (ICategoryTree) trees.get(ctrId);
        if (tree == null) {
          tree = ctx.getCatalogMgr().getCategoryTreeById(ctrId);
          trees.put(ctrId, tree);
        }

        // get paths for each category where errors have occurred.
        Map catIdToErrs = (Map) catPaths.get(new Integer(ctrId));
        if (catIdToErrs == null) {
          catIdToErrs = new HashMap();
          catPaths.put(new Integer(ctrId), catIdToErrs);
        }
        // Category ids are turned into strings with + "". A second entry with the same category id
        // under the same control would replace the first one in this map.
        catIdToErrs.put(catIdCtrId.catId + "", new Object[]{catIdCtrId, ctrErrors});
      }

      // building up an array of invalid categories... first get paths for each category by control
      int index = 0;
      // Second pass: for each control, all of its error categories are resolved to display paths
      // in one tree call, and the resulting rows are appended to rows.
      for (Iterator it = catPaths.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry) it.next();
        Integer ctrId = (Integer) entry.getKey();
        Map catIdsErrs = (Map) entry.getValue();

        ICategoryTree tree = (ICategoryTree) trees.get(ctrId);
        Set catIdStrs = catIdsErrs.keySet();
        List list = new ArrayList();
        list.addAll(catIdStrs);
        int maxLength = 999999999;
        // Private-use character passed as the path separator so that it survives HTML escaping
        // unchanged and can be swapped for a glyph when rendering. The start padding and the root
        // name are both "/".
        char pathSeparator = '\uF8FF';
        String pathStartPadding = "/";
        String rootCatName = "/";
        // Each returned element is a String[] whose [0] is the display path and whose [2] is a
        // slash-separated id path ending in the category id. Both are read below.
        List pathInfo = tree.getDisplayPathsForCategories(list, maxLength, pathSeparator + "", pathStartPadding, rootCatName);

        // initialize rows array
        Object[][] catPathsErrs = new Object[pathInfo.size()][2];
        // Row counter, restarted for each control because catPathsErrs is a fresh array per
        // control.
        index = 0;
        for (Iterator pathIt = pathInfo.iterator(); pathIt.hasNext();) {
          String info[] = (String[]) pathIt.next();
          String path = info[0]; // this is path to display.
          catPathsErrs[index][0] = path;

          String catIdStr = info[2];
          List catIdStrs2 = StringUtils.split(catIdStr, "/");
          // The last id segment is the category itself. For example, an id path "3/17/42" splits
          // into ["3","17","42"] and gives key "42", matching the String key stored earlier.
          String key = (String) catIdStrs2.get(catIdStrs2.size() - 1);
          Object[] objs = (Object[]) catIdsErrs.get(key);

          catPathsErrs[index][1] = objs;

          index++;
        }

        // Rows are concatenated control by control. For example, 3 existing rows plus 2 new ones
        // make a 5-row array with the new rows at indexes 3 and 4.
        if (rows == null) {
          rows = catPathsErrs;
        }
        else {
          Object newRows[][] = rows;
          rows = new Object[newRows.length + catPathsErrs.length][2];
          for (int i = 0; i < newRows.length; i++) {
            rows[i] = newRows[i];
          }
          for (int i = 0; i < catPathsErrs.length; i++) {
            rows[i + newRows.length] = catPathsErrs[i];
          }
        }
      }

      // sort rows by path.
      Arrays.sort(rows, new Comparator() {
        public int compare(Object o1, Object o2) {
          Object[] elems1 = (Object[]) o1;
          Object[] elems2 = (Object[]) o2;
          String e1 = (String) elems1[0];
          String e2 = (String) elems2[0];
          return e1.compareTo(e2);
        }

        public boolean equals(Object obj) {
          return this == obj;
        }
      });

      // render the errors, ordered by path.
      for (int i = 0; i < rows.length; i++) {
        // Stops after maxShown blocks. For example, with 250 rows and maxShown 200, rows 0 to 199
        // are written, and the service method adds a note that only the first errors are shown.
        if(i == maxShown)
          break;
        String path = (String) rows[i][0];
        Object objs2[] = (Object[]) rows[i][1];
        CatIdCtrId catIdCtrId = (CatIdCtrId) objs2[0];
        List errs = (List) objs2[1];
        int numErrs = errs.size();
        String errorString = numErrs == 1 ? "error" : "errors";

        // Escaping comes first, then the separator is replaced with the glyph span. Reversing the
        // order would escape the inserted markup and show it as text.
        String pathText = StringUtils.escapeForHTML(path);
        pathText = StringUtils.replaceString(pathText, '\uF8FF' + "", "<span style=\"font-family: webdings\">&#052;</span>");

        StringBuffer buffer = new StringBuffer();
        buffer.append(pathText);
        // The location line ends with its error count, for example "(3)" for three errors.
        buffer.append(" <span class=\"error-loc-cnt\">").append("(").append(numErrs).append(")").append("</span>");

        // Rows alternate between the even and odd classes by their index in sorted order.
        String stripClass = i % 2 == 0 ? "error-loc-even" : "error-loc-odd";

        // location div
        jspWriter.write("<div " + "class=\"" + stripClass + "\">" +
                "<div class=\"error-header\">");

        // expand/collapse image.
        jspWriter.write("<img onclick='showHideErrorList(this)' class=\"error-expand\" align=absmiddle src='/images/newlook/plus.png' border=0>");

        // location name
        jspWriter.write(buffer.toString() + "</div>");

        // start error list
        jspWriter.write("<div " + "catId=\"" + catIdCtrId.catId + "\" ctrId=\"" + catIdCtrId.ctrId + "\" class=\"error-list nodisplay\">");

        for (Iterator errIt = errs.iterator(); errIt.hasNext();) {
          ValidationError error = (ValidationError) errIt.next();
          EntryNode entryNode = error.getEntryNode();
          // Attribute name shown for the error, taken from the entry node's display name in this
          // context.
          String entryNodeName = entryNode.getNode().getEntryNodeDisplayName(ctx);

          String type = error.getType().toString(ctx);
          String errorDesc = error.getError();

          StringBuffer errorHTML = new StringBuffer();
          errorHTML.append("<span class=\"error-attr-name\">").append(StringUtils.escapeForHTML(entryNodeName)).append(":</span>");
          errorHTML.append(" ");
          errorHTML.append("[<span class=\"error-attr-type\">").append(StringUtils.escapeForHTML(type)).append("</span>]");
          // The description span is added only for a non-null, non-empty description; the name and
          // type are always written.
          if(null != errorDesc && !"".equals(errorDesc))
            errorHTML.append(" <span class=\"error-attr-desc\">").append(StringUtils.escapeForHTML(errorDesc)).append("</span>");

          jspWriter.write("<div class=\"error-item\">");

          // Finds the view tab that shows the failing node. With no tab, the tab attribute is left
          // out and browseToError passes an undefined tab name.
          CtgTab tab = itemLocationView.getTabForNodeId(entryNode.getNode().getId());
          // The path attribute carries the node's exact path for the explorer frames. The empty
          // href plus "return false" keeps the click from navigating the page.
          jspWriter.write(
              "<a " + (null != tab ?
              "tab=\"" + StringUtils.escapeForHTML(tab.getTabName()) + "\" " : "")
              + "path=\"" + StringUtils.escapeForHTML(entryNode.getExactPath()) + "\" href=\"\" onclick=\"browseToError (this); return false;\">" + errorHTML.toString() + "</a></div>");
        }

        jspWriter.write("</div>"); // error list
        jspWriter.write("</div>"); // locations div
      }
    }
  }




 /**
  * Reports true as soon as the page source or one of the two include files is stale according to
  * the container's checker; otherwise false.
  */
 public boolean
 _isStale() {
     weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
     Object stamp = null;
     long lastModified = 0;
     if (sci.isResourceStale(
         "/ccd_content/entry_data_validation_errors.jsp",
         1191433280000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     if (sci.isResourceStale(
         "/utils/login.jsp.include",
         1191433314000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     if (sci.isResourceStale(
         "/utils/login_footer.jsp.include",
         1191433314000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     return false;
 }

 /**
  * The same three checks as _isStale, run against a supplied checker without needing a page
  * instance.
  */
 public static boolean
 _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
     Object stamp = null;
     long lastModified = 0;
     if (sci.isResourceStale(
         "/ccd_content/entry_data_validation_errors.jsp",
         1191433280000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     if (sci.isResourceStale(
         "/utils/login.jsp.include",
         1191433314000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     if (sci.isResourceStale(
         "/utils/login_footer.jsp.include",
         1191433314000L, "8.1.2.0",  "America/Los_Angeles"))     return true;
     return false;
 }
 
    /**
     * Writes a text block as its pre-encoded bytes when encoding succeeded and the response still
     * uses a Latin-1 style charset. Otherwise it prints the string, letting the writer encode it.
     */
    private static void _writeText(javax.servlet.ServletResponse response,javax.servlet.jsp.JspWriter writer, String s, byte[] b)
        throws java.io.IOException {
        if (_WL_ENCODED_BYTES_OK &&  
            !_hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(b, s);
        } else {
            writer.print(s);
        }
    }
     
    /**
     * Header comment block of the page. The service method writes the same literal together with
     * these bytes as the first output.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n";
    private static final byte _wl_block0Bytes[] = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n");


 /**
  * Returns false only for the four listed charset names. Any other name, or a null encoding,
  * counts as changed and makes _writeText print strings.
  */
 private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
     String currentCharacterEncoding = response.getCharacterEncoding();
     if( "ISO-8859-1".equals(currentCharacterEncoding) ||
         "Cp1252".equals(currentCharacterEncoding) ||
         "ISO8859_1".equals(currentCharacterEncoding) ||
         "ASCII".equals(currentCharacterEncoding)) return false;
     if( "ISO8859_1".equals(currentCharacterEncoding))
        return false;
    return true;

 }

 /**
  * Encodes a text block once with the page codeset. On an unsupported codeset it returns null and
  * clears _WL_ENCODED_BYTES_OK, so _writeText never writes the null bytes.
  */
 private static byte[] _getBytes(String s ) {
    byte[] result = null;
    try {
        result = s.getBytes( __wlf_codeset_string);
    }
    catch (java.io.UnsupportedEncodingException ue) {
        _WL_ENCODED_BYTES_OK = false;
    }
     
    return result;
}

    /**
     * Whitespace-only text blocks. The service method writes each of them in order around the
     * page's setup code.
     */
    private static final String _wl_block1 ="\n";
    private static final byte _wl_block1Bytes[] = _getBytes("\n");


    private static final String _wl_block2 ="\n";
    private static final byte _wl_block2Bytes[] = _getBytes("\n");


    private static final String _wl_block3 ="\n";
    private static final byte _wl_block3Bytes[] = _getBytes("\n");


    private static final String _wl_block4 ="\n";
    private static final byte _wl_block4Bytes[] = _getBytes("\n");


    private static final String _wl_block5 ="\n";
    private static final byte _wl_block5Bytes[] = _getBytes("\n");


    private static final String _wl_block6 ="\n";
    private static final byte _wl_block6Bytes[] = _getBytes("\n");


    private static final String _wl_block7 ="\n\n";
    private static final byte _wl_block7Bytes[] = _getBytes("\n\n");


    private static final String _wl_block8 ="\n";
    private static final byte _wl_block8Bytes[] = _getBytes("\n");


    private static final String _wl_block9 ="\n";
    private static final byte _wl_block9Bytes[] = _getBytes("\n");


    private static final String _wl_block10 ="\n";
    private static final byte _wl_block10Bytes[] = _getBytes("\n");


    private static final String _wl_block11 ="\n";
    private static final byte _wl_block11Bytes[] = _getBytes("\n");


    private static final String _wl_block12 ="\n";
    private static final byte _wl_block12Bytes[] = _getBytes("\n");


    private static final String _wl_block13 ="\n";
    private static final byte _wl_block13Bytes[] = _getBytes("\n");


    private static final String _wl_block14 ="\n";
    private static final byte _wl_block14Bytes[] = _getBytes("\n");


    private static final String _wl_block15 ="\n";
    private static final byte _wl_block15Bytes[] = _getBytes("\n");


    private static final String _wl_block16 ="\n";
    private static final byte _wl_block16Bytes[] = _getBytes("\n");


    private static final String _wl_block17 ="\n";
    private static final byte _wl_block17Bytes[] = _getBytes("\n");


    private static final String _wl_block18 ="\n\n";
    private static final byte _wl_block18Bytes[] = _getBytes("\n\n");


    private static final String _wl_block19 ="\n";
    private static final byte _wl_block19Bytes[] = _getBytes("\n");


    private static final String _wl_block20 ="\n";
    private static final byte _wl_block20Bytes[] = _getBytes("\n");


    private static final String _wl_block21 ="\n";
    private static final byte _wl_block21Bytes[] = _getBytes("\n");


    private static final String _wl_block22 ="\n";
    private static final byte _wl_block22Bytes[] = _getBytes("\n");


    private static final String _wl_block23 ="\n";
    private static final byte _wl_block23Bytes[] = _getBytes("\n");


    private static final String _wl_block24 ="\n";
    private static final byte _wl_block24Bytes[] = _getBytes("\n");


    private static final String _wl_block25 ="\n";
    private static final byte _wl_block25Bytes[] = _getBytes("\n");


    private static final String _wl_block26 ="\n";
    private static final byte _wl_block26Bytes[] = _getBytes("\n");


    private static final String _wl_block27 ="\n\n";
    private static final byte _wl_block27Bytes[] = _getBytes("\n\n");


    private static final String _wl_block28 ="\n\n";
    private static final byte _wl_block28Bytes[] = _getBytes("\n\n");


    private static final String _wl_block29 ="\n";
    private static final byte _wl_block29Bytes[] = _getBytes("\n");


    private static final String _wl_block30 ="\n";
    private static final byte _wl_block30Bytes[] = _getBytes("\n");


    private static final String _wl_block31 ="\n";
    private static final byte _wl_block31Bytes[] = _getBytes("\n");


    private static final String _wl_block32 ="\n";
    private static final byte _wl_block32Bytes[] = _getBytes("\n");


    private static final String _wl_block33 ="\n";
    private static final byte _wl_block33Bytes[] = _getBytes("\n");


    private static final String _wl_block34 ="\n";
    private static final byte _wl_block34Bytes[] = _getBytes("\n");


    private static final String _wl_block35 ="\n";
    private static final byte _wl_block35Bytes[] = _getBytes("\n");


    private static final String _wl_block36 ="\n";
    private static final byte _wl_block36Bytes[] = _getBytes("\n");


    private static final String _wl_block37 ="\n\n";
    private static final byte _wl_block37Bytes[] = _getBytes("\n\n");


    private static final String _wl_block38 ="\n\n";
    private static final byte _wl_block38Bytes[] = _getBytes("\n\n");


    private static final String _wl_block39 ="\n\n\n";
    private static final byte _wl_block39Bytes[] = _getBytes("\n\n\n");


    /**
     * Opening html tag. For bidi locales, the RTL attribute block is written before the closing
     * ">" block.
     */
    private static final String _wl_block40 ="\n<html ";
    private static final byte _wl_block40Bytes[] = _getBytes("\n<html ");


    private static final String _wl_block41 =" dir=\"RTL\" ";
    private static final byte _wl_block41Bytes[] = _getBytes(" dir=\"RTL\" ");


    private static final String _wl_block42 =">\n";
    private static final byte _wl_block42Bytes[] = _getBytes(">\n");


    private static final String _wl_block43 ="\n";
    private static final byte _wl_block43Bytes[] = _getBytes("\n");


    private static final String _wl_block44 ="\n";
    private static final byte _wl_block44Bytes[] = _getBytes("\n");


    private static final String _wl_block45 ="\n\n";
    private static final byte _wl_block45Bytes[] = _getBytes("\n\n");


    private static final String _wl_block46 ="\n";
    private static final byte _wl_block46Bytes[] = _getBytes("\n");


    private static final String _wl_block47 ="\n\n<html ";
    private static final byte _wl_block47Bytes[] = _getBytes("\n\n<html ");


    private static final String _wl_block48 =" dir=\"RTL\" ";
    private static final byte _wl_block48Bytes[] = _getBytes(" dir=\"RTL\" ");


    /**
     * Starts the head element. The look's stylesheet value is printed right after this block.
     */
    private static final String _wl_block49 =">\n<head>\n    ";
    private static final byte _wl_block49Bytes[] = _getBytes(">\n<head>\n    ");


    /**
     * Script block with the frame helpers. setVisible opens the bottom row of the parent frameset,
     * and clearValidationErrs closes it. The localized loading message is printed between this
     * block and the next one, inside the innerHTML string.
     */
    private static final String _wl_block50 ="\n    <link rel=\"stylesheet\" href=\"/css/validation_errors.css\">\n    <script src=\"/js/util/Runtime.js\"></script>\n    <script src=\"/js/modules/utils.js\"></script>\n    <script src=\"/js/uicomponents/base.jsp\"></script>\n<script>\n    var g_info = null;\n   var framework = parent;\n\nfunction clearValidationErrs()\n{\n    var rightFrameSet = parent.document.getElementById(\"rightframeset\");\n    rightFrameSet.rows = \"25,*,0\";\n}\n\n\nfunction setVisible ()\n{\n    var rightFrameSet = parent.document.getElementById(\"rightframeset\");\n    rightFrameSet.rows = \"25,*,100\";\n}\n\nfunction setValidationErrs (hasErrors)\n{\n    if (hasErrors)\n    {\n        setVisible();\n        // window.location.reload() doesn't work in showModalDialog ...\n        window.location.href = window.location.href;\n        window.document.body.innerHTML = \"<font size=-1><i>";
    private static final byte _wl_block50Bytes[] = _getBytes("\n    <link rel=\"stylesheet\" href=\"/css/validation_errors.css\">\n    <script src=\"/js/util/Runtime.js\"></script>\n    <script src=\"/js/modules/utils.js\"></script>\n    <script src=\"/js/uicomponents/base.jsp\"></script>\n<script>\n    var g_info = null;\n   var framework = parent;\n\nfunction clearValidationErrs()\n{\n    var rightFrameSet = parent.document.getElementById(\"rightframeset\");\n    rightFrameSet.rows = \"25,*,0\";\n}\n\n\nfunction setVisible ()\n{\n    var rightFrameSet = parent.document.getElementById(\"rightframeset\");\n    rightFrameSet.rows = \"25,*,100\";\n}\n\nfunction setValidationErrs (hasErrors)\n{\n    if (hasErrors)\n    {\n        setVisible();\n        // window.location.reload() doesn't work in showModalDialog ...\n        window.location.href = window.location.href;\n        window.document.body.innerHTML = \"<font size=-1><i>");


    /**
     * Holds browseToError and showHideErrorList, whose DOM walks depend on the markup from
     * renderInvalidLocations. It ends by opening the scrolling div that the summary and location
     * blocks go into.
     */
    private static final String _wl_block51 ="</i></font>\";\n    }\n    else\n    {\n        framework.decrModalCnt(1);\n        clearValidationErrs();\n    }\n}\n\n\nfunction browseToError(ele)\n{\n    var path = ele.path;\n    var tabName = ele.tab;\n    var locationNode = ele.parentNode.parentNode;\n    var catId = locationNode.catId;\n    var ctrId = locationNode.ctrId;\n\n    framework.getEntryExplorerFrame().setTabNameAndPath (tabName, path);\n    var locationExplorer = framework.getLocationHierarchyFrame();\n    locationExplorer.browseToCategory(ctrId, catId, tabName, path);\n}\n\n\nfunction showHideErrorList (ele)\n{\n    var errorList = ele.parentNode.nextSibling;\n\n    var visible = errorList.style.display == 'block';\n    errorList.style.display = visible ? 'none' : 'block';\n    ele.src = visible ? '/images/newlook/plus.png' : '/images/newlook/minus.png';\n}\n\n</script>\n    </head>\n    <body onload=\"parent.body_onload();\">\n    <div style=\"width:100%;height:100%; overflow: auto;\">\n";
    private static final byte _wl_block51Bytes[] = _getBytes("</i></font>\";\n    }\n    else\n    {\n        framework.decrModalCnt(1);\n        clearValidationErrs();\n    }\n}\n\n\nfunction browseToError(ele)\n{\n    var path = ele.path;\n    var tabName = ele.tab;\n    var locationNode = ele.parentNode.parentNode;\n    var catId = locationNode.catId;\n    var ctrId = locationNode.ctrId;\n\n    framework.getEntryExplorerFrame().setTabNameAndPath (tabName, path);\n    var locationExplorer = framework.getLocationHierarchyFrame();\n    locationExplorer.browseToCategory(ctrId, catId, tabName, path);\n}\n\n\nfunction showHideErrorList (ele)\n{\n    var errorList = ele.parentNode.nextSibling;\n\n    var visible = errorList.style.display == 'block';\n    errorList.style.display = visible ? 'none' : 'block';\n    ele.src = visible ? '/images/newlook/plus.png' : '/images/newlook/minus.png';\n}\n\n</script>\n    </head>\n    <body onload=\"parent.body_onload();\">\n    <div style=\"width:100%;height:100%; overflow: auto;\">\n");


    /**
     * Closes the scrolling div, the body and the html element.
     */
    private static final String _wl_block52 ="\n    </div>\n</body>\n</html>\n\n";
    private static final byte _wl_block52Bytes[] = _getBytes("\n    </div>\n</body>\n</html>\n\n");


    private static final String _wl_block53 ="\n";
    private static final byte _wl_block53Bytes[] = _getBytes("\n");


    private static final String _wl_block54 ="\n";
    private static final byte _wl_block54Bytes[] = _getBytes("\n");


    private static final String _wl_block55 ="\n";
    private static final byte _wl_block55Bytes[] = _getBytes("\n");


    private static final String _wl_block56 ="\n";
    private static final byte _wl_block56Bytes[] = _getBytes("\n");


    private static final String _wl_block57 ="\n";
    private static final byte _wl_block57Bytes[] = _getBytes("\n");


    private static final String _wl_block58 ="\n";
    private static final byte _wl_block58Bytes[] = _getBytes("\n");


    private static final String _wl_block59 ="\n";
    private static final byte _wl_block59Bytes[] = _getBytes("\n");


    private static final String _wl_block60 ="\n";
    private static final byte _wl_block60Bytes[] = _getBytes("\n");


    private static final String _wl_block61 ="\n";
    private static final byte _wl_block61Bytes[] = _getBytes("\n");


    private static final String _wl_block62 ="\n";
    private static final byte _wl_block62Bytes[] = _getBytes("\n");


    private static final String _wl_block63 ="\n\n";
    private static final byte _wl_block63Bytes[] = _getBytes("\n\n");


    private static final String _wl_block64 ="\n";
    private static final byte _wl_block64Bytes[] = _getBytes("\n");


    private static final String _wl_block65 ="\n";
    private static final byte _wl_block65Bytes[] = _getBytes("\n");


    private static final String _wl_block66 ="\n";
    private static final byte _wl_block66Bytes[] = _getBytes("\n");


    private static final String _wl_block67 ="\n";
    private static final byte _wl_block67Bytes[] = _getBytes("\n");


	/**
	 * Serves one request: writes the page prologue, resolves the session context and the login
	 * state, checks page access, renders the validation errors, and cleans up in finally blocks
	 * before any pending forward.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
		getServletConfig().getServletContext();
		Object stamp = null;

        __entry_data_validation_errors page = this;


        // Session-enabled page context with an 8192-character buffer. Because output is buffered,
        // out.clear() before a forward discards text written so far, as long as the buffer has not
        // been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null,true,8192, true);

        JspWriter out=pageContext.getOut();
        		JspWriter jspWriter = out;
		// Creates a session when none exists, so the context attribute below can always be stored.
		HttpSession       session = request.getSession(true);
		try {
			_writeText(response, out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n", _wl_block0Bytes);
 
    _writeText(response, out,_wl_block1,_wl_block1Bytes);
    _writeText(response, out,_wl_block2,_wl_block2Bytes);
    _writeText(response, out,_wl_block3,_wl_block3Bytes);
    _writeText(response, out,_wl_block4,_wl_block4Bytes);
    _writeText(response, out,_wl_block5,_wl_block5Bytes);
    _writeText(response, out,_wl_block6,_wl_block6Bytes);
    _writeText(response, out,_wl_block7,_wl_block7Bytes);
    _writeText(response, out,_wl_block8,_wl_block8Bytes);
    _writeText(response, out,_wl_block9,_wl_block9Bytes);
    _writeText(response, out,_wl_block10,_wl_block10Bytes);
    _writeText(response, out,_wl_block11,_wl_block11Bytes);
    _writeText(response, out,_wl_block12,_wl_block12Bytes);
    _writeText(response, out,_wl_block13,_wl_block13Bytes);
    _writeText(response, out,_wl_block14,_wl_block14Bytes);
    _writeText(response, out,_wl_block15,_wl_block15Bytes);
    _writeText(response, out,_wl_block16,_wl_block16Bytes);
    _writeText(response, out,_wl_block17,_wl_block17Bytes);
    _writeText(response, out,_wl_block18,_wl_block18Bytes);
    _writeText(response, out,_wl_block19,_wl_block19Bytes);
    _writeText(response, out,_wl_block20,_wl_block20Bytes);
    _writeText(response, out,_wl_block21,_wl_block21Bytes);
    _writeText(response, out,_wl_block22,_wl_block22Bytes);
    _writeText(response, out,_wl_block23,_wl_block23Bytes);
    _writeText(response, out,_wl_block24,_wl_block24Bytes);
    _writeText(response, out,_wl_block25,_wl_block25Bytes);
    _writeText(response, out,_wl_block26,_wl_block26Bytes);
    _writeText(response, out,_wl_block27,_wl_block27Bytes);
    _writeText(response, out,_wl_block28,_wl_block28Bytes);
    _writeText(response, out,_wl_block29,_wl_block29Bytes);
    _writeText(response, out,_wl_block30,_wl_block30Bytes);
    _writeText(response, out,_wl_block31,_wl_block31Bytes);
    _writeText(response, out,_wl_block32,_wl_block32Bytes);
    _writeText(response, out,_wl_block33,_wl_block33Bytes);
    _writeText(response, out,_wl_block34,_wl_block34Bytes);
    _writeText(response, out,_wl_block35,_wl_block35Bytes);
    _writeText(response, out,_wl_block36,_wl_block36Bytes);
    _writeText(response, out,_wl_block37,_wl_block37Bytes);

    // Headers can still be set here because the text written so far sits in the page buffer, not
    // in a committed response.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

 
		_writeText(response, out,_wl_block38,_wl_block38Bytes);
  _writeText(response, out,_wl_block39,_wl_block39Bytes);


 
 Object existingUser = null;

 // Reused per session under the attribute "ctx". The re-read inside the session lock keeps two
 // concurrent first requests from creating two contexts.
 AustinContext ctx_      = (AustinContext) session.getAttribute("ctx");

 if (ctx_ == null)
 {
	synchronized (session)
	{
		 ctx_      = (AustinContext) session.getAttribute("ctx");

	if (ctx_ == null)
	{
		ctx_ = new AustinContext();
		session.setAttribute("ctx",ctx_);
	}
	}
 }

 {
		_writeText(response, out,_wl_block40,_wl_block40Bytes);
 	if(LocaleUtils.isBidiRegion(ctx_.getLocaleContext().getLocale())){ 
		_writeText(response, out,_wl_block41,_wl_block41Bytes);
	 }  _writeText(response, out,_wl_block42,_wl_block42Bytes);
	 
 }
 
 // Parameter reads below go through this wrapper, not through the raw request.
 HttpServletRequest  request_ = new FuzaoRequest(request) ;
 boolean         bShowProfile = true;

 {
     // A trigo_login parameter marks a login attempt, so the context is initialized from the
     // request before validity is checked.
     String sLoginName = StringUtils.checkString(request_.getParameter("trigo_login"), null);

     if (null != sLoginName)
     {
         ctx_.initializeContextFromRequest(request_);
     }

     // When the context is still not valid, a forward URL is recorded. It is the requested URI and
     // query only for the secure-invoker page or a login attempt; otherwise null is stored. With
     // subMenu as initialized, only the login-attempt case applies.
     if (!ctx_.getSecurityContext().isValid())
     {
         // the user is not valid, see if we can identify some sort of
         // forward URL for them after they log in!

         String sJSP = null;

         if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sLoginName)
         {
             sJSP = request_.getRequestURI() + "?" + request_.getQueryString();
         }

         ctx_.getGUIContext().setJSPForwardURL (sJSP);

         /*
         if the user is not logged in, then go to the login page
         */

  			_writeText(response, out,_wl_block43,_wl_block43Bytes);
 // Discards the buffered output and forwards to the login page. The return happens before the main
 // try is entered, so its cleanup does not run on this path.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx_,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
 return;
     }
 }

 /*
 Otherwise, if the user is valid do this:
 */
 {

     try
     {

         // Registers this page on the current thread and starts its performance timer. Both are
         // closed in the finally block at the end of this try.
         FuzaoThread.registerJSP(ctx_.getPageURL(subMenu));
         ctx_.getPerfLog().reset();
         ctx_.getPerfLog().begin("Page::"+ctx_.getPageURL(subMenu));

         /*
         This part determines whether the user has permission to
         be in this page or not.
         */

         boolean bInvalidUser = ((subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                                 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) &&
                                 (!ctx_.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx_.getPageId(subMenu)+"__view"))) &&
                                 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                                 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) &&
                                 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                                 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)) ? true : false;

         // A page flagged Austin-only is refused when the context is not Austin.
         boolean bInvalidAustin = ((ctx_.getPageAustinOnlyFlag(subMenu)) && (! ctx_.isAustin())) ? true : false;

         /*
         Sets validity of current login
         */
         if ((bInvalidUser) || bInvalidAustin)
         {
             // Pages whose id starts with "HELP_" are not refused. For any other page, the context
             // is marked invalid and the user is forwarded to the no-privilege page; this return
             // still runs the finally cleanup.
             if (ctx_.getPageId(subMenu).indexOf("HELP_")!=0)
             {
                 ctx_.setValid(false);
                 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx_,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
                 return;
             }
         }

         ctx_.getGUIContext().setCurrentSubMenu(subMenu);

		int          companyId   = ctx_.getCompanyId();

		_writeText(response, out,_wl_block45,_wl_block45Bytes);
 		_writeText(response, out,_wl_block46,_wl_block46Bytes);
 	
 	
   _writeText(response, out,_wl_block47,_wl_block47Bytes);
  // Second html opening tag with the same bidi RTL attribute rule as the first one.
  if(LocaleUtils.isBidiRegion(ctx_.getLocaleContext().getLocale())){ 
		_writeText(response, out,_wl_block48,_wl_block48Bytes);
	 }  _writeText(response, out,_wl_block49,_wl_block49Bytes);
 // The current look's stylesheet value is printed into the head as it stands.
 out.print(String.valueOf(ctx_.getGUIContext().getLook().getStyleSheet()));
 _writeText(response, out,_wl_block50,_wl_block50Bytes);
 out.print(String.valueOf(ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_LOADING_VALIDATION_ERRORS)));
 _writeText(response, out,_wl_block51,_wl_block51Bytes);


    String topWidgetName = StringUtils.checkString(request_.getParameter("sTopWidgetName"), "");
    String topWidgetType = StringUtils.checkString(request_.getParameter("sTopWidgetType"), "");
    // Walks from the stand-alone top widget, named by the sTopWidgetType and sTopWidgetName
    // parameters (default ""), to its worklist holder and then to the active entry holder. Any
    // exception here is handled by the catch below, which redirects to the static error page.
    WorkListHolder wlh = (WorkListHolder)ctx_.getRenderingMgr().getExistingStandAloneWidget(topWidgetType, topWidgetName, ResourceList.PAGE_OBJ_RENDERER).getTopWidget().getProperty(WorkflowStepScreen.PROPERTY_WORKLIST_HOLDER);
    WorkEntryHolder weh = (WorkEntryHolder)wlh.getProperty(WorkListHolder.PROPERTY_ACTIVE_HOLDER);

    IItem item = (IItem)weh.getProperty(WorkEntryHolder.PROPERTY_ENTRY);
    // A null result skips all error output, leaving only the page shell.
    EntryValidationErrors errors = weh.getWorkEntry().getValidationErrors();
    // Caps the number of location blocks rendered and sets when the "only first errors shown" note
    // appears.
    int maxShown = 200;

        if (null != errors)
        {
            int nGlobalErrs = errors.getGlobals().size();
            int nLocalErrs = errors.getInvalidLocationCnt();
            boolean hasErrs = nGlobalErrs + nLocalErrs > 0;
            if (hasErrs)
            {
                // Opens the bottom frame row so the error list is visible in the parent frameset.
                out.write("<script> setVisible(); </script>");

                // Builds the summary from the save-failed message plus singular or plural parts
                // per count. For example, 3 global and 1 location error give save-failed, then the
                // plural attribute message with "3", then the singular location message.
                String sError = ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_SAVE_FAILED);

                if (nGlobalErrs > 0)
                {
                    if (nGlobalErrs > 1)
                    {
                        sError += ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_ATTRIBUTES_FAILED_VALIDATION, new Object[]{String.valueOf(nGlobalErrs)});
                    }
                    else
                    {
                        sError += ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_ATTRIBUTE_FAILED_VALIDATION);
                    }
                }
                if (nLocalErrs > 0)
                {
                    if (nLocalErrs > 1)
                    {
                        sError += ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_LOCATIONS_FAILED_VALIDATION, new Object[]{String.valueOf(nLocalErrs)});
                    }
                    else
                    {
                        sError += ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_LOCATION_FAILED_VALIDATION);
                    }
                }

                out.write("<div class=\"Ak\"><img align=absmiddle valign=absmiddle src='/images/newlook/alert_error_leftbar_icon.gif'> " +
                    StringUtils.escapeForHTML(sError));
                // The note appears only when the invalid-location count exceeds maxShown, for
                // example 250 against 200.
                if (nLocalErrs > maxShown)
                {
                    out.write(" <i>(" + StringUtils.escapeForHTML(ctx_.getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_ONLY_FIRST_ERRORS_SHOWN, new Object[]{String.valueOf(maxShown)})) + ")</i>");
                }
                out.write ("</div>");
            }

            // Location blocks are written after the summary div, inside the scrolling div opened
            // by the page text.
            if (nLocalErrs > 0)
            {
                renderInvalidLocations(ctx_, request_, out, item, errors, maxShown);
            }
        }

 // Closing page text, followed by the trailing whitespace blocks.
 _writeText(response, out,_wl_block52,_wl_block52Bytes);
 _writeText(response, out,_wl_block53,_wl_block53Bytes);
 _writeText(response, out,_wl_block54,_wl_block54Bytes);
 _writeText(response, out,_wl_block55,_wl_block55Bytes);
 _writeText(response, out,_wl_block56,_wl_block56Bytes);
 _writeText(response, out,_wl_block57,_wl_block57Bytes);
 _writeText(response, out,_wl_block58,_wl_block58Bytes);
 _writeText(response, out,_wl_block59,_wl_block59Bytes);
 _writeText(response, out,_wl_block60,_wl_block60Bytes);
 _writeText(response, out,_wl_block61,_wl_block61Bytes);
 _writeText(response, out,_wl_block62,_wl_block62Bytes);
 _writeText(response, out,_wl_block63,_wl_block63Bytes);
 _writeText(response, out,_wl_block64,_wl_block64Bytes);
 
	    		}
        catch(Throwable t)
	    {
			// Locale setting of the user, or "" when missing, added to the static error page URL.
			String localeString = StringUtils.checkString(ctx_.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"), "");

			String errDesc;
			// The default response is a script that sends the top window to the static error page.
			errDesc  = "<script language=\"JavaScript\">"+"\n";
			errDesc += "top.document.location.href = \"" + Tools.getURL(ctx_, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+localeString+"\"" +"\n";
			errDesc += "</script>" +"\n";

			try
		    {
				// Only throwables that are not AustinException are logged here.
				if (!(t instanceof AustinException))
				{
					Logger.getLogger("jsp.footer").error("Not an AustinException", t);
				}

				// The redirect is replaced by a stack trace view only when the exception_visible
				// setting is "true" and the context is Austin.
				if (("true".equals(Configuration.getValue("exception_visible", ""))) && (ctx_.isAustin()))
				{
					CharArrayWriter caw	= new CharArrayWriter(1000);
					PrintWriter     pw	= new PrintWriter(caw);

					t.printStackTrace(pw);
					errDesc = UtilBean.showError(ctx_, caw.toString());
					pw.close();
				}
			}
		    catch(Throwable t2)
		    {
			    // errDesc keeps the redirect to the static error page
		    }
		    finally
		    {
				// Prints whatever errDesc holds, even when building the stack trace view failed.
				out.println(errDesc);
			}
		}
        finally
	    {
			try
			{
				// Cleanup order: clean up the database context, end the performance timer, open a
				// transaction, dump the log, optionally show the profile link, then commit. A
				// failure at any step rolls back, and a second cleanUp runs in all cases.
				ctx_.getDBContext().cleanUp();

				ctx_.getPerfLog().end("Page::"+ctx_.getPageURL(subMenu));

				ctx_.getDBContext().useTransaction();

				// write the performance log; the returned id identifies the profile
				int profile_retval = ctx_.getPerfLog().dump();

				try
				{
					// The profile link is shown only when the session holds PERF_POPUP and
					// bShowProfile is true, as it is throughout this page.
					if ((ctx_.getSessionContext().getFromSession("PERF_POPUP") != null) && (bShowProfile))
					{
						String sURL  = Tools.getURL(ctx_, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_retval;
						String sLink = UtilBean.getSubmitButtonJS(ctx_, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"", false, null);

						out.println(UtilBean.showResult(ctx_, "Profile info for "+profile_retval+" ready at "+sLink));
					}
				}

				catch(Throwable t)
				{
					// A failure while showing the link is logged only, so the commit below still
					// runs.
					Logger.getLogger("jsp.footer").error("Could not display popup", t);
				}

				ctx_.getDBContext().commit();
			}

			catch(Throwable t)
			{
				// rollback transaction
				ctx_.getDBContext().rollback();
                // Stack trace and log entry both record the failure that caused the rollback.
                t.printStackTrace();
				Logger.getLogger("jsp.footer").error("Performance: rollback", t);
			}

			finally
			{
				// force another clean up
				ctx_.getDBContext().cleanUp();
			}

			// Removes the thread registration made at the start of the try, on every path through
			// it, including the no-privilege return.
			FuzaoThread.unregisterThread();
		}
    }




 
 // A forward URL left set on the GUI context after the page body wins over the rest of the output.
 if (null != ctx_ && null != ctx_.getGUIContext() &&  ctx_.getGUIContext().isJSPForwardSet())
 {
     StringBuffer sbQueryString = new StringBuffer("");

     HashMap forwardParams = ctx_.getGUIContext().getJSPForwardParams();
     // Builds the query string from the forward parameters: the first pair gets "?" and the rest
     // get "&". For example, a={1} and b={2} give "?a=1&b=2", in the map's iteration order.
     if(null != forwardParams && forwardParams.size() > 0 )
     {
         int i = 0;
         for (Iterator it = forwardParams.entrySet().iterator(); it.hasNext();)
         {
             Map.Entry pairs = (Map.Entry) it.next();
             String key = (String)pairs.getKey();
             String value = (String)pairs.getValue();

             if(i == 0)
                 sbQueryString.append("?" + key + "=" + value + "");
             else
                 sbQueryString.append("&" + key + "=" + value + "");

             i++;
         }
     }

    // the query string's UTF-8 bytes are read back as ISO8859-1
    String utfQueryParams             = new String(sbQueryString.toString().getBytes("UTF-8"), "ISO8859-1");

    String pageLoc = ctx_.getGUIContext().getJSPForwardURL() + utfQueryParams;

     // The URL is cleared before forwarding, so a later request does not repeat the same forward.
     ctx_.getGUIContext().setJSPForwardURL(null);

     // Drops buffered page output so that only the forward target renders.
     out.clear();

    pageContext.forward(pageLoc);
     return;
 }
 
 // Trailing whitespace blocks, written only when no forward took place.
 _writeText(response, out,_wl_block65,_wl_block65Bytes);
 _writeText(response, out,_wl_block66,_wl_block66Bytes);
 _writeText(response, out,_wl_block67,_wl_block67Bytes);
 
	    } catch( Throwable t ) {
		// Pops any nested body writers back to the page's own writer, then lets the page context
		// report the throwable.
		while (out  != null && out != jspWriter ) 
			out = pageContext.popBody();
	    ((PageContextImpl)pageContext).handlePageException(t);
	}
    }
 }
