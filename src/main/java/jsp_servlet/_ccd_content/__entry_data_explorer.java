/*
 * Renders an HTML page that hosts a browser-side entry explorer for one catalog. The page first
 * makes sure the session holds a context object, then checks login and page access, and forwards
 * to the login or no-privilege page when either check fails. Once access is granted, it writes
 * script and style includes and a JavaScript array of the catalog's views with a selected view id.
 * It then writes the script that builds an EntryExplorer inside the "explorer" div. Each fixed
 * text block is kept both as a string and as bytes in one charset, and writeText picks between
 * them by the response encoding. After rendering, a finally block closes the perf log, commits or
 * rolls back the database context and unregisters the thread, and any forward URL still pending in
 * the GUI context is then followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.gendb.GenSecCviCtgView;
import com.ibm.ccd.common.gendb.GenSecCviCtgViewTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.modules.common.LeftPane;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspBase;

/**
 * This class is used to display the ctg explorer
 */

public final class __entry_data_explorer extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page identifier shared by every request. It drives the access check, the perf log label, the
   * page URL lookups and the current submenu recorded in the GUI context.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CAT_CREATE ;
	 /**
	  * Gets the servlet context as a StaleChecker and asks it about the page source and its three
	  * included fragments, in order. It returns true as soon as one of them is reported stale and
	  * false only when none is.
	  */
	 public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = null;
    checker = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();

    java.io.File f = null;
    long t = 0;
    if (checker.isResourceStale("/ccd_content/entry_data_explorer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    return false;
  } 
  /**
   * Same four checks as _isStale, but against a checker passed in by the caller. Both lists must
   * name the same resources, or the two methods will disagree when an include changes.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.io.File f = null;
    long t = 0;
    if (checker.isResourceStale("/ccd_content/entry_data_explorer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    return false;
  } 
  /**
   * Fast path: while encodedBytesOk is still true and the response charset is one of the
   * Latin-compatible names, the precomputed bytes are written directly through the ByteWriter cast
   * of the writer. In every other case the string is printed and the writer does the encoding.
   * Because either form may be sent, text and text_bytes must always carry the same content.
   */
  private static final void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte text_bytes[])
   throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response))
       ((weblogic.servlet.jsp.ByteWriter) writer).write(text_bytes, text);
     else  
      writer.print(text);
  }

  /**
   * Returns false only for the names accepted below; any other name, including a null encoding,
   * counts as changed. Example: a response set to "UTF-8" returns true, so writeText prints the
   * string instead of writing the bytes.
   */
  private final static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    // check for null reponse/null encoding?
    String respEncoding = response.getCharacterEncoding();
    if (("ISO-8859-1".equals(respEncoding)) ||
                ("Cp1252".equals(respEncoding)) ||
                ("ISO8859_1".equals(respEncoding)) ||
                ("ASCII".equals(respEncoding)) )
      return false;

    if ("ISO8859_1".equals(respEncoding))
      return false;

    return true;
  }

  /**
   * Static flag shared by all instances and requests; once getBytes clears it, it stays false and
   * every block is printed as text. It is declared above the block fields so that its initializer
   * runs before any getBytes call can set it to false.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to encode every blockNBytes array. It must match one of the names
   * hasEncodingChanged treats as unchanged, or the byte fast path would never be taken.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each blockN string is paired with blockNBytes holding the same text encoded. _jspService
   * passes a literal copy of the text together with the bytes, so an edit to a block has to be
   * made in the field, the byte field and the call.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n";
  private static final byte block0Bytes[] = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n");
  private static final String block1 = "\n";
  private static final byte block1Bytes[] = getBytes("\n");
  private static final String block2 = "\n";
  private static final byte block2Bytes[] = getBytes("\n");
  private static final String block3 = "\n";
  private static final byte block3Bytes[] = getBytes("\n");
  private static final String block4 = "\n";
  private static final byte block4Bytes[] = getBytes("\n");
  private static final String block5 = "\n";
  private static final byte block5Bytes[] = getBytes("\n");
  private static final String block6 = "\n";
  private static final byte block6Bytes[] = getBytes("\n");
  private static final String block7 = "\n";
  private static final byte block7Bytes[] = getBytes("\n");
  private static final String block8 = "\n\n\n\n";
  private static final byte block8Bytes[] = getBytes("\n\n\n\n");
  private static final String block9 = "\n\n";
  private static final byte block9Bytes[] = getBytes("\n\n");
  private static final String block10 = "\n";
  private static final byte block10Bytes[] = getBytes("\n");
  private static final String block11 = "\n";
  private static final byte block11Bytes[] = getBytes("\n");
  private static final String block12 = "\n";
  private static final byte block12Bytes[] = getBytes("\n");
  private static final String block13 = "\n";
  private static final byte block13Bytes[] = getBytes("\n");
  private static final String block14 = "\n";
  private static final byte block14Bytes[] = getBytes("\n");
  private static final String block15 = "\n";
  private static final byte block15Bytes[] = getBytes("\n");
  private static final String block16 = "\n";
  private static final byte block16Bytes[] = getBytes("\n");
  private static final String block17 = "\n";
  private static final byte block17Bytes[] = getBytes("\n");
  private static final String block18 = "\n\n";
  private static final byte block18Bytes[] = getBytes("\n\n");
  private static final String block19 = "\n\n";
  private static final byte block19Bytes[] = getBytes("\n\n");
  private static final String block20 = "\n\n\n";
  private static final byte block20Bytes[] = getBytes("\n\n\n");
  /**
   * Opens the first html tag; block22 is written only for bidirectional locales, and block23
   * closes the tag either way.
   */
  private static final String block21 = "\n<html ";
  private static final byte block21Bytes[] = getBytes("\n<html ");
  private static final String block22 = " dir=\"RTL\" ";
  private static final byte block22Bytes[] = getBytes(" dir=\"RTL\" ");
  private static final String block23 = ">\n";
  private static final byte block23Bytes[] = getBytes(">\n");
  private static final String block24 = "\n";
  private static final byte block24Bytes[] = getBytes("\n");
  private static final String block25 = "\n";
  private static final byte block25Bytes[] = getBytes("\n");
  private static final String block26 = "\n\n";
  private static final byte block26Bytes[] = getBytes("\n\n");
  private static final String block27 = "\n";
  private static final byte block27Bytes[] = getBytes("\n");
  /**
   * Loads the localized string table before the menu and explorer scripts that follow.
   */
  private static final String block28 = "\n<script language=\"JavaScript\" src=\"/js/localization_strings.jsp\"></script>\n\n\n";
  private static final byte block28Bytes[] = getBytes("\n<script language=\"JavaScript\" src=\"/js/localization_strings.jsp\"></script>\n\n\n");
  private static final String block29 = "\n\n";
  private static final byte block29Bytes[] = getBytes("\n\n");
  /**
   * Loads the menu library and its skins, and sets the menu show and close delays to 250
   * milliseconds each.
   */
  private static final String block30 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte block30Bytes[] = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
  /**
   * Script includes for the menu, catalog explorer, left pane, tree, tools, XML HTTP and RPC
   * support used by the explorer script written later.
   */
  private static final String block31 = "\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n\n\n\n\n";
  private static final byte block31Bytes[] = getBytes("\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n\n\n\n\n");
  private static final String block32 = "\n";
  private static final byte block32Bytes[] = getBytes("\n");
  /**
   * Explorer node and module scripts, followed by the opening of a second HTML tag whose optional
   * dir attribute comes from block34.
   */
  private static final String block33 = "\n\n<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/categoryTreeExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/EntryExplorer.js\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n<HTML  ";
  private static final byte block33Bytes[] = getBytes("\n\n<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/categoryTreeExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/EntryExplorer.js\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n<HTML  ");
  private static final String block34 = " dir=\"RTL\" ";
  private static final byte block34Bytes[] = getBytes(" dir=\"RTL\" ");
  /**
   * Closes that tag and starts the body, whose onload handler calls decrModalCnt(1) on the parent
   * frame.
   */
  private static final String block35 = ">\n<body onload='parent.decrModalCnt(1);'>\n";
  private static final byte block35Bytes[] = getBytes(">\n<body onload='parent.decrModalCnt(1);'>\n");
  /**
   * Ends with "var g_isWfl= " so that the boolean printed right after it completes the statement.
   */
  private static final String block36 = "\n\n<div  class=\"catalog-explorer\" id=\"explorer\" style=\"height:100%; width:100%; overflow:auto\"></div>\n\n<script>\n var explorer = null;\n var tabName = null;\n var enPath = null;\n\nvar g_isWfl= ";
  private static final byte block36Bytes[] = getBytes("\n\n<div  class=\"catalog-explorer\" id=\"explorer\" style=\"height:100%; width:100%; overflow:auto\"></div>\n\n<script>\n var explorer = null;\n var tabName = null;\n var enPath = null;\n\nvar g_isWfl= ");
  /**
   * Defines clear and showEntry. Before rebuilding, showEntry keeps the current view id, and if no
   * path is preset it splits the selected tree node's path on ":" into a tab name and an entry
   * path. The text ends inside a quoted argument that obj_name fills.
   */
  private static final String block37 = ";\n\n\nfunction clear()\n{    \n   document.getElementById(\"explorer\").innerHTML = \"\";\n   explorer = null;\n}\n\nfunction showEntry(args)\n{\n    selViewId = (explorer != null ? explorer.getViewId() : selViewId);\n\n    if (!enPath && explorer)\n    {\n        var selEle = explorer.tree.selectedEle;\n        if (selEle)\n        {\n            var path = selEle.getNodePath();\n            if (path != null)\n            {\n                var res = path.split(\":\");\n                tabName = res[0];\n                enPath = res[1];\n            }\n        }\n    }\n\n    explorer = EntryExplorer.newInstance(args, views, selViewId, '";
  private static final byte block37Bytes[] = getBytes(";\n\n\nfunction clear()\n{    \n   document.getElementById(\"explorer\").innerHTML = \"\";\n   explorer = null;\n}\n\nfunction showEntry(args)\n{\n    selViewId = (explorer != null ? explorer.getViewId() : selViewId);\n\n    if (!enPath && explorer)\n    {\n        var selEle = explorer.tree.selectedEle;\n        if (selEle)\n        {\n            var path = selEle.getNodePath();\n            if (path != null)\n            {\n                var res = path.split(\":\");\n                tabName = res[0];\n                enPath = res[1];\n            }\n        }\n    }\n\n    explorer = EntryExplorer.newInstance(args, views, selViewId, '");
  /**
   * Closes the newInstance call, copies the workflow flag, renders the explorer and opens the
   * quoted seq string that the optional dir attribute fills.
   */
  private static final String block38 = "');\n    explorer.isWfl = g_isWfl;\n    var str = explorer.render();\n    var seq = '";
  private static final byte block38Bytes[] = getBytes("');\n    explorer.isWfl = g_isWfl;\n    var str = explorer.render();\n    var seq = '");
  private static final String block39 = "  dir=\"RTL\" ";
  private static final byte block39Bytes[] = getBytes("  dir=\"RTL\" ");
  /**
   * Wraps the rendered markup in an html tag carrying seq and puts it into the explorer div. With
   * a captured path it browses there; otherwise it decrements the parent's modal count. It then
   * clears tabName and enPath so the next call starts fresh, and setTabNameAndPath lets the parent
   * preset them.
   */
  private static final String block40 = " ';\n    document.getElementById(\"explorer\").innerHTML = \"<html \" + seq + \">\" + str + \"</html>\";\n    if (enPath != null)\n    {\n        explorer.browseTo(tabName, enPath);\n    }\n    else\n    {\n        parent.decrModalCnt(1);\n    }\n\n   tabName = null;\n   enPath = null;\n}\n\nfunction setTabNameAndPath (aTabName, aEnPath)\n{\n    tabName = aTabName;\n    enPath = aEnPath;\n}\n\nvar framework = window.parent;\n</script>\n</body>\n</html>\n";
  private static final byte block40Bytes[] = getBytes(" ';\n    document.getElementById(\"explorer\").innerHTML = \"<html \" + seq + \">\" + str + \"</html>\";\n    if (enPath != null)\n    {\n        explorer.browseTo(tabName, enPath);\n    }\n    else\n    {\n        parent.decrModalCnt(1);\n    }\n\n   tabName = null;\n   enPath = null;\n}\n\nfunction setTabNameAndPath (aTabName, aEnPath)\n{\n    tabName = aTabName;\n    enPath = aEnPath;\n}\n\nvar framework = window.parent;\n</script>\n</body>\n</html>\n");
  private static final String block41 = "\n";
  private static final byte block41Bytes[] = getBytes("\n");
  private static final String block42 = "\n";
  private static final byte block42Bytes[] = getBytes("\n");
  private static final String block43 = "\n";
  private static final byte block43Bytes[] = getBytes("\n");
  private static final String block44 = "\n";
  private static final byte block44Bytes[] = getBytes("\n");
  private static final String block45 = "\n";
  private static final byte block45Bytes[] = getBytes("\n");
  private static final String block46 = "\n";
  private static final byte block46Bytes[] = getBytes("\n");
  private static final String block47 = "\n";
  private static final byte block47Bytes[] = getBytes("\n");
  private static final String block48 = "\n";
  private static final byte block48Bytes[] = getBytes("\n");
  private static final String block49 = "\n";
  private static final byte block49Bytes[] = getBytes("\n");
  private static final String block50 = "\n\n";
  private static final byte block50Bytes[] = getBytes("\n\n");
  private static final String block51 = "\n";
  private static final byte block51Bytes[] = getBytes("\n");
  private static final String block52 = "\n";
  private static final byte block52Bytes[] = getBytes("\n");
  private static final String block53 = "\n";
  private static final byte block53Bytes[] = getBytes("\n");
  private static final String block54 = "\n";
  private static final byte block54Bytes[] = getBytes("\n");
  
  /**
   * Encodes a block in originalEncoding. If the charset is unsupported it clears encodedBytesOk
   * and returns null; writeText never touches that null array, because it checks the flag first.
   */
  private final static byte[] getBytes(String chars) {
     try  { 
         return chars.getBytes(originalEncoding); 
      } catch(java.io.UnsupportedEncodingException uee) {
         encodedBytesOk = false;
      }
     return null;
  }
  /**
   * Output goes through a buffered JspWriter, so the later calls to out.clear before a forward can
   * discard text already written only while nothing has been flushed.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
    javax.servlet.ServletContext application = null;
    application = this.getServletConfig().getServletContext();
		javax.servlet.jsp.JspFactory jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		
		// No error page, session required, an 8192-character buffer and autoflush on.
		pageContext = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		_jspx_out = out = pageContext.getOut();
      // Creates the session if it is missing, so that the context object always has a place to
      // live.
      session = request.getSession(true);
		try {
			writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n",block0Bytes);
			writeText(response, out, "\n",block1Bytes);
			writeText(response, out, "\n",block2Bytes);
			writeText(response, out, "\n",block3Bytes);
			writeText(response, out, "\n",block4Bytes);
			writeText(response, out, "\n",block5Bytes);
			writeText(response, out, "\n",block6Bytes);
			writeText(response, out, "\n",block7Bytes);
			writeText(response, out, "\n\n\n\n",block8Bytes);
			writeText(response, out, "\n\n",block9Bytes);
			writeText(response, out, "\n",block10Bytes);
			writeText(response, out, "\n",block11Bytes);
			writeText(response, out, "\n",block12Bytes);
			writeText(response, out, "\n",block13Bytes);
			writeText(response, out, "\n",block14Bytes);
			writeText(response, out, "\n",block15Bytes);
			writeText(response, out, "\n",block16Bytes);
			writeText(response, out, "\n",block17Bytes);
			writeText(response, out, "\n\n",block18Bytes);
			
 	      com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			writeText(response, out, "\n\n",block19Bytes);
			writeText(response, out, "\n\n\n",block20Bytes);

  	com.ibm.ccd.common.context.AustinContext ctx = null;
  
  	// Double-checked creation: a cheap read first, then a read again under the session lock, so
  	// that concurrent requests in one session share a single context rather than each storing its
  	// own.
  	ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");

  	if (ctx == null)
  	{
    	synchronized(session)
    	{
      	ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");

      	if (ctx == null)
      	{
        	ctx = new com.ibm.ccd.common.context.AustinContext();
        	session.setAttribute("ctx", ctx);
      	}
    	}
  	}
  	
  	
			writeText(response, out, "\n<html ",block21Bytes);
			// Adds dir="RTL" only when the context locale is a bidirectional region; the same test
			// is repeated for the second HTML tag and the script's seq value.
			if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
			writeText(response, out, " dir=\"RTL\" ",block22Bytes);
			}
			writeText(response, out, ">\n",block23Bytes);

  // Every request parameter below is read through this wrapper rather than the raw request.
  com.ibm.ccd.common.appsvr.current.context.FuzaoRequest request1 = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
 
  // Null when trigo_login is absent; when it is present, the context is reinitialized from this
  // request's data before validity is checked.
  String trigoLogin = StringUtils.checkString(request1.getParameter("trigo_login"), null);
  boolean noPerf = false;
  if (null != trigoLogin)
  {
    ctx.initializeContextFromRequest(request1);
  }

  // For a session that is not valid, a return URL pointing back here is kept only for the secure
  // invoker page or a request carrying trigo_login. Example: URI ".../entry_data_explorer.jsp"
  // with query "trigo_login=x&ctgId=5" stores ".../entry_data_explorer.jsp?trigo_login=x&ctgId=5".
  // Otherwise a null URL is stored, which replaces any earlier one.
  if (!ctx.getSecurityContext().isValid())
  {
    String jspForwardURL = null;
    if ( subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
    {
      StringBuffer sb = new StringBuffer();
      sb.append(request1.getRequestURI());
      sb.append("?");
      sb.append(request1.getQueryString());
      jspForwardURL = sb.toString();
    }
    ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
    writeText(response, out, "\n",block24Bytes);
    // Discards the buffered blocks so that only the login page reaches the client; the return
    // skips every step below.
    out.clear();
     pageContext.forward(  weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return;
  }

  try
  {
    // Registers the page with the thread and starts a fresh perf timer labelled "Page::" plus the
    // page URL. The finally block ends a timer with the same label, so both labels must stay built
    // the same way.
    com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // security check
    boolean bRejectRequest =
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE
        && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
        && ! ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
        && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER
        && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
  			&& subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT;

    // Also rejects the request when the page is flagged Austin-only and the context is not Austin.
    boolean bNotAustin = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // Page ids that start with "HELP_" (indexOf returns 0) are never rejected. A rejected request
    // marks the context invalid, clears the buffer and forwards to the no-privilege page; the
    // return still runs the finally block below.
    if ((bRejectRequest || bNotAustin) && ctx.getPageId(subMenu).indexOf("HELP_")!=0)
    {
      ctx.setValid(false);
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
      return;
    }

    ctx.getGUIContext().setCurrentSubMenu(subMenu);
   	int cid = ctx.getCompanyId();
 

			writeText(response, out, "\n\n",block26Bytes);
			writeText(response, out, "\n",block27Bytes);
			writeText(response, out, "\n<script language=\"JavaScript\" src=\"/js/localization_strings.jsp\"></script>\n\n\n",block28Bytes);
			// The stylesheet markup for the user's look is printed between the fixed blocks.
			out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
			writeText(response, out, "\n\n",block29Bytes);
			writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",block30Bytes);
			writeText(response, out, "\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n\n\n\n\n",block31Bytes);
			// Writes the script tags that the catalog explorer and category tree explorer
			// left-pane modules declare for themselves.
			StringUtils.writeScriptTags(out,LeftPane.getScriptIncludesFor(com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum.CATALOGEXPLORER_ENUM));
			writeText(response, out, "\n",block32Bytes);
			StringUtils.writeScriptTags(out,LeftPane.getScriptIncludesFor(com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum.CATEGORYTREEEXPLORER_ENUM));
			writeText(response, out, "\n\n<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/categoryTreeExplorerNode.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/EntryExplorer_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/EntryExplorer.js\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n<HTML  ",block33Bytes);
			if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
			writeText(response, out, " dir=\"RTL\" ",block34Bytes);
			}
			writeText(response, out, ">\n<body onload='parent.decrModalCnt(1);'>\n",block35Bytes);

	int acid = ctx.getCompanyId();
	// ctgId is required. A missing or non-numeric value makes parseInt throw, and the catch below
	// then writes the error-page redirect instead of the explorer.
	int ctgId = Integer.parseInt(request1.getParameter("ctgId"));
	// All views stored for this company and catalog; each one becomes an entry in the views array.
	GenSecCviCtgView[] allViews = GenSecCviCtgViewTable.getByCmpObject(ctx,acid, ctgId, SessionBeanEnum.CTG_ENUM.db);
	// -1 matches the id '-1' of the system default entry, so it selects that entry when no other
	// view is found.
	int selViewId = -1;
	
	//Create the view coming from WF if the ids around are valid
	int stepId = StringUtils.checkInt(request1.getParameter("stepId"), -1);
	int caId = StringUtils.checkInt(request1.getParameter("caId"), -1);
	int ctrId = StringUtils.checkInt(request1.getParameter("ctrId"), -1);
	
	// The workflow branch needs both stepId and caId; ctrId may still be -1 when it is passed into
	// the sub view. The selected view is the one named for this collaboration area's step in this
	// catalog.
	if (stepId != -1 && caId != -1)
	{
		IStepAtPath res = StepAtPath.getById(ctx, stepId);
		ICollaborationArea ca = ctx.getWorkflowMgr().getCollaborationAreaById(caId);
        String wflViewName = ctx.getCtgViewMgr().getCollAreaWflStepViewName(ca, res.getStep());
		ICatalog c = ctx.getCatalogMgr().getCatalogById(ctgId);
        CtgSubView v = new CtgSubView(com.ibm.ccd.common.enums.gen.CatalogViewEnum.ITEM_LOCATION_ENUM, ctrId);
		GenSecCviCtgView view = ctx.getCtgViewMgr().getByName(c, wflViewName, v, res.getStep());
        selViewId = view.getViewId();
	}
    else
    {
        // Outside a workflow, the catalog's default database view is selected if it has one;
        // otherwise selViewId stays -1.
        GenSecCviCtgView defView = ctx.getCtgViewMgr().getDefaultDbView(ctgId, SessionBeanEnum.CTG_ENUM);
		if (null!=defView)
        {
            selViewId = defView.getViewId();
        }
    }
	
	// Written with out.write, so the writer encodes it rather than writeText. Example: views "A"
	// with id 7 and "B" with id 9, and selViewId 9, give var views = [['<default label>',
	// '-1'],['A','7'],['B','9']]; var selViewId = '9'; with every id as a quoted string.
	out.write("<script>var views = [['" + ctx.getMessage(ResourceList.CONTENT_INFO_SYSTEM_DEFAULT) + "', '-1']");
	for (int i = 0; i < allViews.length; i++)
	{
		GenSecCviCtgView view = allViews[i];
		
		out.write(",");
        out.write("['" + StringUtils.escapeForJS(view.getViewName()) + "','" + view.getViewId() + "']");
	}
	 out.write("]; var selViewId = '" + selViewId +"';</script>");
	// True whenever stepId parses to something other than -1, whether or not caId was given.
	boolean isWfl = StringUtils.checkInt(request1.getParameter("stepId"), -1) != -1;
	// The session must hold a String array with at least two entries under this key. They are
	// joined with "!", escaped for JavaScript and then placed inside the quoted argument of
	// EntryExplorer.newInstance.
	String[] widget_name = (String[])request1.getSession().getAttribute("ITEM_LOCATION_WIDGET_NAME");
    String obj_name = StringUtils.escapeForJS(widget_name[0] + "!" + widget_name[1]);
    
			writeText(response, out, "\n\n<div  class=\"catalog-explorer\" id=\"explorer\" style=\"height:100%; width:100%; overflow:auto\"></div>\n\n<script>\n var explorer = null;\n var tabName = null;\n var enPath = null;\n\nvar g_isWfl= ",block36Bytes);
			// Prints true or false to complete the g_isWfl assignment opened by block36.
			out.print(String.valueOf(isWfl));
			writeText(response, out, ";\n\n\nfunction clear()\n{    \n   document.getElementById(\"explorer\").innerHTML = \"\";\n   explorer = null;\n}\n\nfunction showEntry(args)\n{\n    selViewId = (explorer != null ? explorer.getViewId() : selViewId);\n\n    if (!enPath && explorer)\n    {\n        var selEle = explorer.tree.selectedEle;\n        if (selEle)\n        {\n            var path = selEle.getNodePath();\n            if (path != null)\n            {\n                var res = path.split(\":\");\n                tabName = res[0];\n                enPath = res[1];\n            }\n        }\n    }\n\n    explorer = EntryExplorer.newInstance(args, views, selViewId, '",block37Bytes);
			out.print(String.valueOf(obj_name));
			writeText(response, out, "');\n    explorer.isWfl = g_isWfl;\n    var str = explorer.render();\n    var seq = '",block38Bytes);
			if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
			writeText(response, out, "  dir=\"RTL\" ",block39Bytes);
			}
			writeText(response, out, " ';\n    document.getElementById(\"explorer\").innerHTML = \"<html \" + seq + \">\" + str + \"</html>\";\n    if (enPath != null)\n    {\n        explorer.browseTo(tabName, enPath);\n    }\n    else\n    {\n        parent.decrModalCnt(1);\n    }\n\n   tabName = null;\n   enPath = null;\n}\n\nfunction setTabNameAndPath (aTabName, aEnPath)\n{\n    tabName = aTabName;\n    enPath = aEnPath;\n}\n\nvar framework = window.parent;\n</script>\n</body>\n</html>\n",block40Bytes);
			writeText(response, out, "\n",block41Bytes);
			writeText(response, out, "\n",block42Bytes);
			writeText(response, out, "\n",block43Bytes);
			writeText(response, out, "\n",block44Bytes);
			writeText(response, out, "\n",block45Bytes);
			writeText(response, out, "\n",block46Bytes);
			writeText(response, out, "\n",block47Bytes);
			writeText(response, out, "\n",block48Bytes);
			writeText(response, out, "\n",block49Bytes);
			writeText(response, out, "\n\n",block50Bytes);
			writeText(response, out, "\n",block51Bytes);
		}
		catch(Throwable t)
		{
			// Uses the user's locale setting with "DEFAULT_INSTANCE" passed alongside, and falls
			// back to an empty string.
			String sLocale = com.ibm.ccd.common.util.StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
			String sLink = "<script language=\"JavaScript\">\n"
                      + "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + sLocale + "\"\n"
                      + "</script>\n";
	    try
			{
				// Failures that are not AustinException are logged to the "jsp.footer" logger
				// before the output is chosen.
				if ( ! (t instanceof com.ibm.ccd.common.error.AustinException) )
				{
					com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", t);
				}
				// Only when the configuration value exception_visible is exactly "true" and the
				// context is Austin is the redirect replaced by an error view showing the stack
				// trace.
				if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin())
            	{
					// The stack trace is collected in memory; the writer starts with room for 1000
					// characters and grows as needed.
					CharArrayWriter caw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(caw);
                    t.printStackTrace(pw);
					sLink = UtilBean.showError(ctx, caw.toString());
                    pw.close();
				}
			}
			catch(Throwable tt)
			{
			}
			finally
			{
				// Runs even when building the error output failed, so the client always gets
				// either the redirect or the error view.
				out.println(sLink);
			}
		}
		finally
		{
			try
			{
        // Cleans up the database context before the perf dump. useTransaction then opens the
        // transaction that the dump writes into, and commit makes those writes final.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
				// dump returns the id under which this request's profile was stored; it is used
				// for the link below.
				int logId = ctx.getPerfLog().dump();
				try
				{
				 // Shown only when PERF_POPUP is in the session. Example: log id 42 gives the
				 // profile analysis URL followed by "?profile_id=42", opened through
				 // openTrigoPopupWin.
				 if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && !noPerf)
				    {
						StringBuffer url = new StringBuffer();
						url.append(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
						url.append("?profile_id=");
						url.append(logId);

						

						String sLinkText = "<b><u> Page Profile </u></b>";
						String sLinkHTML = UtilBean.getSubmitButtonJS(ctx, sLinkText, "onClick=\"openTrigoPopupWin('" + url.toString() + "'); return false;\"", false, null);

						out.println(UtilBean.showResult(ctx, "Profile info for " + logId + " ready at " + sLinkHTML));
				    }
				}
				catch (Throwable tt)
				{
					// A failure in the popup is only logged, so the commit below still runs.
					com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", tt);
				}
				ctx.getDBContext().commit();
			}
			catch (Throwable t)
			{
				// Any failure in the cleanup, timing, dump or commit rolls back the transaction
				// and is logged; cleanUp then runs again in the finally block either way.
				ctx.getDBContext().rollback();
				t.printStackTrace();
				com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", t);
			}
			finally
			{
        ctx.getDBContext().cleanUp();
			}
            
		    // Pairs with registerJSP above, for every request that got past the login check.
		    FuzaoThread.unregisterThread();
		}
	//forward to the next JSP page if a forward URL has been set
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		// build the query string from the forward parameters
		StringBuffer postfix = new StringBuffer("");
		// The parameters are joined in HashMap order, which is unspecified: the first gets "?" and
		// the rest "&". Example: {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1".
		HashMap parameter = ctx.getGUIContext().getJSPForwardParams();
		if (null != parameter && parameter.size() > 0)
		{
			int n = 0;
			Set entry = parameter.entrySet();
			Iterator iterator = entry.iterator();
			while(iterator.hasNext())
			{
			    Map.Entry value = (Map.Entry)iterator.next();
			    String key = (String)value.getKey();
			    String data = (String)value.getValue();
			    if (n == 0)
			    {
			    	postfix.append("?"+key+"="+data+"");
			    }
			    else
			    {
			    	postfix.append("&"+key+"="+data+"");
			    }
			    n ++;
			}
		}
		// The query's UTF-8 bytes are read back as ISO8859-1, one character per byte. Example: "é"
		// becomes two characters, while ASCII text is unchanged.
		String path = ctx.getGUIContext().getJSPForwardURL()+ new String(postfix.toString().getBytes("UTF-8"), "ISO8859-1");
		// Clearing the stored URL keeps a later request from forwarding again; the buffer is then
		// cleared so only the target page is sent.
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear();
		pageContext.forward(path);
		return;
	}

			writeText(response, out, "\n",block52Bytes);
			writeText(response, out, "\n",block53Bytes);
			writeText(response, out, "\n",block54Bytes);
		}
   catch (Throwable e)
   {
     // Unwinds any nested body writers back to the page's own writer, then hands the exception to
     // the container's page exception handling.
     while (out != null && out!=_jspx_out)
       out = pageContext.popBody();
     ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
   }
	}
}
