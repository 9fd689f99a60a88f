/*
 * Serves a page that hosts a client-side relation-data explorer for one catalog item. It makes
 * sure the session has a context, checks login and page privileges, and forwards to the login or
 * no-privilege page when they fail. It then reads item, catalog and workflow parameters and builds
 * two JavaScript literals: one listing the usable category trees and one listing the preview
 * scripts for each tree. Fixed markup goes out through writeText, and the computed values are
 * printed between those pieces into a script that creates the explorer on load. A final block
 * cleans up the database context, records timing and follows any pending forward URL.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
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
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.view.LocationAttributesUiHelper;
import com.ibm.ccd.content.widgets.MacroButton;
import com.ibm.ccd.modules.common.LeftPane;
import com.ibm.ccd.modules.common.LocationExplorerServer;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * JSP_Servlet mapping:
 *   URI = /ccd_content/relation_data_explorer.jsp
 *   Class = jsp_servlet._ccd_content.__relation_data_explorer
 */
public final class __relation_data_explorer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


// page id used for privilege checks, perf logging and page URLs
    static int subMenu = ResourceList.PAGE_OBJ_CAT_CREATE;
   

	 /**
	  * Starts true and is switched off by getBytes when the ISO-8859-1 encoding is unsupported,
	  * after which writeText always prints strings. It must be declared above the byte-array
	  * fields: static initializers run in textual order, so a later declaration would reset it to
	  * true after getBytes had cleared it.
	  */
	 private static boolean encodedBytesOk = true;
private static final java.lang.String originalEncoding = "ISO8859_1";

	/**
	 * The static markup pieces are written in numeric order by _jspService, with computed values
	 * printed between some of them. Each piece is paired with a byte array encoded once when the
	 * class loads.
	 */
	private static final java.lang.String block0 =  "<!-- {COPYRIGHT-TOP} -\n" +
"- Licensed Materials - Property of Acme Software\n" +
"- 5724-I68\n" +
"-\n" +
"- (C) Copyright Acme Software Corp. 2000, 2006\n" +
"-\n" +
"- US Government Users Restricted Rights - Use, duplication, or\n" +
"- disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.\n" +
"- {COPYRIGHT-END} -->\n" +
"\n";
		private static final byte[] block0Bytes = getBytes(block0);

	private static final java.lang.String block1 =  "\n";
		private static final byte[] block1Bytes = getBytes(block1);

	private static final java.lang.String block2 =  "\n";
		private static final byte[] block2Bytes = getBytes(block2);

	private static final java.lang.String block3 =  "\n";
		private static final byte[] block3Bytes = getBytes(block3);

	private static final java.lang.String block4 =  "\n";
		private static final byte[] block4Bytes = getBytes(block4);

	private static final java.lang.String block5 =  "\n";
		private static final byte[] block5Bytes = getBytes(block5);

	private static final java.lang.String block6 =  "\n";
		private static final byte[] block6Bytes = getBytes(block6);

	private static final java.lang.String block7 =  "\n";
		private static final byte[] block7Bytes = getBytes(block7);

	private static final java.lang.String block8 =  "\n\n";
		private static final byte[] block8Bytes = getBytes(block8);

	private static final java.lang.String block9 =  "\n\n";
		private static final byte[] block9Bytes = getBytes(block9);

	private static final java.lang.String block10 =  "\n";
		private static final byte[] block10Bytes = getBytes(block10);

	private static final java.lang.String block11 =  "\n";
		private static final byte[] block11Bytes = getBytes(block11);

	private static final java.lang.String block12 =  "\n";
		private static final byte[] block12Bytes = getBytes(block12);

	private static final java.lang.String block13 =  "\n";
		private static final byte[] block13Bytes = getBytes(block13);

	private static final java.lang.String block14 =  "\n";
		private static final byte[] block14Bytes = getBytes(block14);

	private static final java.lang.String block15 =  "\n";
		private static final byte[] block15Bytes = getBytes(block15);

	private static final java.lang.String block16 =  "\n";
		private static final byte[] block16Bytes = getBytes(block16);

	private static final java.lang.String block17 =  "\n";
		private static final byte[] block17Bytes = getBytes(block17);

	private static final java.lang.String block18 =  "\n\n";
		private static final byte[] block18Bytes = getBytes(block18);

	private static final java.lang.String block19 =  "\n\n";
		private static final byte[] block19Bytes = getBytes(block19);

	private static final java.lang.String block20 =  "\n\n\n";
		private static final byte[] block20Bytes = getBytes(block20);

	/**
	 * The opening html tag is split across this piece and the next two so that the dir attribute
	 * can be inserted only for bidirectional locales.
	 */
	private static final java.lang.String block21 =  "\n<html ";
		private static final byte[] block21Bytes = getBytes(block21);

	private static final java.lang.String block22 =  " dir=\"RTL\" ";
		private static final byte[] block22Bytes = getBytes(block22);

	private static final java.lang.String block23 =  ">\n";
		private static final byte[] block23Bytes = getBytes(block23);

	private static final java.lang.String block24 =  "\n";
		private static final byte[] block24Bytes = getBytes(block24);

	private static final java.lang.String block25 =  "\n";
		private static final byte[] block25Bytes = getBytes(block25);

	private static final java.lang.String block26 =  "\n\n";
		private static final byte[] block26Bytes = getBytes(block26);

	private static final java.lang.String block27 =  "\n";
		private static final byte[] block27Bytes = getBytes(block27);

	private static final java.lang.String block28 =  "\n<script language=\"JavaScript\" src=\"/js/localization_strings.jsp\"></script>\n\n";
		private static final byte[] block28Bytes = getBytes(block28);

	private static final java.lang.String block29 =  "\n\n";
		private static final byte[] block29Bytes = getBytes(block29);

	private static final java.lang.String block30 =  "\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
"\n" +
"<script>\n" +
"function nyi() { alert('not yet implemented');}\n" +
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
"//Menu.prototype.mouseHoverDisabled = true;\n" +
"Menu.prototype.showTimeout = 250;\n" +
"Menu.prototype.closeTimeout = 250;\n" +
"</script>\n" +
"\n" +
"\n";
		private static final byte[] block30Bytes = getBytes(block30);

	private static final java.lang.String block31 =  "\n\n\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n" +
"\n" +
"<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n" +
"\n" +
"\n" +
"\n" +
"\n";
		private static final byte[] block31Bytes = getBytes(block31);

	private static final java.lang.String block32 =  "\n";
		private static final byte[] block32Bytes = getBytes(block32);

	private static final java.lang.String block33 =  "\n" +
"\n" +
"\n" +
"<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/categoryTreeExplorerNode.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n" +
"\n" +
"<script language=\"JavaScript\" src=\"/js/includefiles/js/ItemLocationExplorer_js_include.jsp\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/uicomponents/modules/ItemLocationExplorer.js\"></script>\n" +
"<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n" +
"\n" +
"\n" +
"<body onload='parent.decrModalCnt(1);'>\n";
		private static final byte[] block33Bytes = getBytes(block33);

	/**
	 * Opens the client script; the preview-script map built in _jspService is printed right after
	 * this piece, between the braces of ps.
	 */
	private static final java.lang.String block34 =  "\n\n" +
"<div id=\"explorer\" style=\"height:100%; width:100%; overflow:auto\"></div>\n" +
"\n" +
"<script>\n" +
"var ps = {";
		private static final byte[] block34Bytes = getBytes(block34);

	private static final java.lang.String block35 =  "};\n" +
"var trees = [";
		private static final byte[] block35Bytes = getBytes(block35);

	/**
	 * The trees array is closed here, and the explorer path parameter is printed into
	 * g_widgetPath.
	 */
	private static final java.lang.String block36 =  "];\n" +
"var g_widgetPath = '";
		private static final byte[] block36Bytes = getBytes(block36);

	/**
	 * Starts the itemInfo object that init passes to RelationDataExplorer.newInstance; the
	 * following pieces alternate with the escaped request values.
	 */
	private static final java.lang.String block37 =  "';\n" +
"var explorer = null;\n" +
"function init()\n" +
"{\n" +
"    var itemInfo = {\n" +
"        ctgName: '";
		private static final byte[] block37Bytes = getBytes(block37);

	private static final java.lang.String block38 =  "',\n" +
"        itmId: ";
		private static final byte[] block38Bytes = getBytes(block38);

	private static final java.lang.String block39 =  ",\n" +
"        ctgId: ";
		private static final byte[] block39Bytes = getBytes(block39);

	private static final java.lang.String block40 =  ",\n" +
"        display: '";
		private static final byte[] block40Bytes = getBytes(block40);

	private static final java.lang.String block41 =  "',\n" +
"        key: '";
		private static final byte[] block41Bytes = getBytes(block41);

	private static final java.lang.String block42 =  "',\n" +
"        stepId: '";
		private static final byte[] block42Bytes = getBytes(block42);

	private static final java.lang.String block43 =  "',\n" +
"        caId: '";
		private static final byte[] block43Bytes = getBytes(block43);

	private static final java.lang.String block44 =  "',\n" +
"        sTopWidgetName: '";
		private static final byte[] block44Bytes = getBytes(block44);

	private static final java.lang.String block45 =  "',\n" +
"        sTopWidgetType: '";
		private static final byte[] block45Bytes = getBytes(block45);

	/**
	 * caId is printed unquoted, so the default of -1 makes isWorkflow false on the client.
	 */
	private static final java.lang.String block46 =  "',\n" +
"        trees: trees,\n" +
"        previewScripts: ps\n" +
"    };\n" +
"\n" +
"    explorer = RelationDataExplorer.newInstance(itemInfo);\n" +
"    explorer.isWorkflow = (itemInfo.caId != -1);\n" +
"    var seq = '";
		private static final byte[] block46Bytes = getBytes(block46);

	/**
	 * Inserted into seq only for bidirectional locales, so the explorer's wrapper html element
	 * gets the same direction as the page.
	 */
	private static final java.lang.String block47 =  "  dir=\"RTL\" ";
		private static final byte[] block47Bytes = getBytes(block47);

	/**
	 * init and the save-on-unload handler are attached only when trees is non-empty, so a catalog
	 * with no relation data shows the server message but no explorer.
	 */
	private static final java.lang.String block48 =  " ';\n" +
"    document.getElementById(\"explorer\").innerHTML = \"<html\" + seq + \">\" + explorer.render()+\"</html>\";\n" +
"    explorer.refresh();\n" +
"}\n" +
"\n" +
"function browseToCategory (ctrId, catId, tabName, enPath, bStopUiSaveIntoItem)\n" +
"{\n" +
"    if (ctrId == this.explorer.ctrId)\n" +
"    {\n" +
"        this.explorer.editRelationData(\n" +
"            this.explorer.tree.ctrId, catId, false, tabName, enPath, bStopUiSaveIntoItem);\n" +
"        this.explorer.browseToCategoryId (catId, -1, false, true);\n" +
"    }\n" +
"    else\n" +
"    {\n" +
"        this.explorer.callback = function () \n" +
"          { browseToCategory(ctrId, catId, tabName, enPath, bStopUiSaveIntoItem); };\n" +
"        this.explorer.conf.onSelectCtr(ctrId);\n" +
"    }\n" +
"}\n" +
"\n" +
"function getEditFrame()\n" +
"{\n" +
"    return window.parent.frames['detail-bottom'];\n" +
"}\n" +
"\n" +
"function setDirty (dirty)\n" +
"{\n" +
"    window.dialogArguments['opener'].__isDirty = dirty;\n" +
"}\n" +
"\n" +
"if (trees.length > 0)\n" +
"{\n" +
"    window.attachEvent(\"onload\", init);\n" +
"    window.attachEvent(\"onbeforeunload\", function () {\n" +
"         var save = getEditFrame().save;\n" +
"\n" +
"         if (save)\n" +
"         {\n" +
"             try{save(true, false); }catch (e){}\n" +
"         }});\n" +
"}\n" +
"</script>\n" +
"</body>\n";
		private static final byte[] block48Bytes = getBytes(block48);

	private static final java.lang.String block49 =  "\n";
		private static final byte[] block49Bytes = getBytes(block49);

	private static final java.lang.String block50 =  "\n";
		private static final byte[] block50Bytes = getBytes(block50);

	private static final java.lang.String block51 =  "\n";
		private static final byte[] block51Bytes = getBytes(block51);

	private static final java.lang.String block52 =  "\n";
		private static final byte[] block52Bytes = getBytes(block52);

	private static final java.lang.String block53 =  "\n";
		private static final byte[] block53Bytes = getBytes(block53);

	private static final java.lang.String block54 =  "\n";
		private static final byte[] block54Bytes = getBytes(block54);

	private static final java.lang.String block55 =  "\n";
		private static final byte[] block55Bytes = getBytes(block55);

	private static final java.lang.String block56 =  "\n";
		private static final byte[] block56Bytes = getBytes(block56);

	private static final java.lang.String block57 =  "\n";
		private static final byte[] block57Bytes = getBytes(block57);

	private static final java.lang.String block58 =  "\n\n";
		private static final byte[] block58Bytes = getBytes(block58);

	private static final java.lang.String block59 =  "\n";
		private static final byte[] block59Bytes = getBytes(block59);

	private static final java.lang.String block60 =  "\n";
		private static final byte[] block60Bytes = getBytes(block60);

	private static final java.lang.String block61 =  "\n";
		private static final byte[] block61Bytes = getBytes(block61);

	private static final java.lang.String block62 =  "\n";
		private static final byte[] block62Bytes = getBytes(block62);

/**
 * Reports whether the page source or any of its three included files has changed since the
 * recorded timestamps. If any one has changed, the container can reload the page; it answers false
 * only when all four are current.
 */
public boolean _isStale() {

	weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

		java.lang.Object obj = null;
		long d = 0L;

			if (checker.isResourceStale("/ccd_content/relation_data_explorer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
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
 * Performs the same four checks as _isStale, but against a checker passed in, so no servlet
 * instance is needed.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

		java.lang.Object obj = null;
		long d = 0L;

			if (checker.isResourceStale("/ccd_content/relation_data_explorer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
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
 * Takes the fast path of writing pre-encoded bytes only when encoding succeeded at class load and
 * the response charset is one whose bytes match ISO-8859-1. Otherwise it prints the string and
 * lets the writer encode it. The fast path casts out to ByteWriter, so it relies on the page
 * context supplying that writer type.
 */
private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, java.lang.String block,byte[] bytesBlock) throws java.io.IOException {

		 if (encodedBytesOk && !hasEncodingChanged(response))
	 		((weblogic.servlet.jsp.ByteWriter)out).write(bytesBlock,block);
	 	 else
			out.print(block);
}

/**
 * Returns false only for the listed Latin-1-compatible charset names. For example, a response set
 * to UTF-8 returns true, and writeText then falls back to printing strings.
 */
private static boolean hasEncodingChanged(ServletResponse response)
{
  String currentEncoding=response.getCharacterEncoding();
  
  if ("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding) || "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding))
    return false;
  else if ("ISO8859_1".equals(currentEncoding))
    return false;
  return true;
}

/**
 * Returns null when the encoding is unsupported. That null is never written, because the cleared
 * flag makes writeText print the string instead.
 */
private static byte[] getBytes(String block) {

		 byte[] bytesBlock = null;
		 try {
		 	bytesBlock = block.getBytes("ISO8859_1");
		 } catch (java.io.UnsupportedEncodingException ex) {
		 	encodedBytesOk = false;
		 }	
		 return bytesBlock;
}

/**
 * Writes the markup head, then authenticates and authorizes the request, then renders the explorer
 * script. The inner try turns any failure into a redirect script and always runs the cleanup and
 * forward handling. The outer catch passes anything thrown outside that to the container's
 * page-exception handling.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)throws java.io.IOException, ServletException

 {

 	javax.servlet.ServletContext application = null;
	application = getServletConfig().getServletContext();

	java.lang.Object page = this;
	javax.servlet.jsp.JspWriter out = null;
	
	// The page context uses an 8192-character buffer with auto-flush and session support. Later
	// out.clear calls and forwards depend on this buffer not having been flushed yet.
	javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	out = pageContext.getOut();
	
	javax.servlet.jsp.JspWriter _originalOut = out;

	javax.servlet.http.HttpSession session = request.getSession(true);
	
	try {

    writeText(response, out, block0,block0Bytes);
      writeText(response, out, block1,block1Bytes);
      writeText(response, out, block2,block2Bytes);
     writeText(response, out, block3,block3Bytes);
    writeText(response, out, block4,block4Bytes);
          writeText(response, out, block5,block5Bytes);
   writeText(response, out, block6,block6Bytes);
      writeText(response, out, block7,block7Bytes);
	writeText(response, out, block8,block8Bytes);
		writeText(response, out, block9,block9Bytes);
  writeText(response, out, block10,block10Bytes);
  writeText(response, out, block11,block11Bytes);
	writeText(response, out, block12,block12Bytes);
  writeText(response, out, block13,block13Bytes);
  writeText(response, out, block14,block14Bytes);
	writeText(response, out, block15,block15Bytes);
  writeText(response, out, block16,block16Bytes);
  writeText(response, out, block17,block17Bytes);
  writeText(response, out, block18,block18Bytes);

	// Headers can still be set here because only a few short text pieces have been written, and
	// they are still in the buffer, so the response is not committed.
	HTTPUtils.setHttpServletResponseHeadersForHTML (response);

		writeText(response, out, block19,block19Bytes);
writeText(response, out, block20,block20Bytes);
	
	 AustinContext austinContext = null;	

// Double-checked under the session lock so that concurrent first requests in a session share one
// context instead of each storing its own.
austinContext = (AustinContext)session.getAttribute("ctx");
	if( austinContext == null ) {
	
		synchronized( session ) {
			austinContext = (AustinContext) session.getAttribute( "ctx" );
			
			// if really not found, create a new AC
			if ( austinContext == null ) { 
				austinContext = new AustinContext();
				session.setAttribute( "ctx", austinContext );
			} 
		}
	}
	writeText(response, out, block21,block21Bytes);
	// Adds dir="RTL" to the html tag when the user's locale is in a bidirectional region.
	if ((LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))){
    writeText(response, out, block22,block22Bytes);
  }
  writeText(response, out, block23,block23Bytes);
 	
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
	// Stays 1, so the profiling popup below depends only on the PERF_POPUP session entry.
	int subContext = 1;
	// When a trigo_login parameter is present, the context is initialised from the request, which
	// lets a direct login URL authenticate in one step.
	String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
	if (null != trigoLogin)
	{
		austinContext.initializeContextFromRequest(fuzaoRequest);
	}

		// For an invalid session, the current URL with its query string is kept for after login
		// only when this page is the secure invoker or the request carried trigo_login. Otherwise
		// the stored forward URL is cleared to null.
		if(!austinContext.getSecurityContext().isValid()){
		// the requested page is only remembered for secure invoker pages or direct logins
		String newURL = null;
		if( subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin)
			newURL = null;
		else
			newURL = fuzaoRequest.getRequestURI() +"?"+ fuzaoRequest.getQueryString();
		austinContext.getGUIContext().setJSPForwardURL(newURL);
	writeText(response, out, block24,block24Bytes);
	// Discards the buffered markup so the forward starts from an empty response.
	out.clear();

		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext,ResourceList.PAGE_OBJ_ENTER_LOGIN)));

		// Returns before the inner try is entered, so the cleanup finally below does not run on
		// this path.
		return;
	}
			try {
			// this is done in every page for all privileges
			FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
			austinContext.getPerfLog().reset();
			austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));		
 	
			boolean is_privilege_inconsistence = false;
			boolean is_austin_privilege = false;
				if (	subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && 
					subMenu != ResourceList.PAGE_OBJ_SIGN_OUT){

					// The required privilege is the object action named by the page id plus
					// "__view". For example, page id X needs action X__view.
					boolean currentPageHasItsPrivilege = austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu)+"__view"));
								
					// A missing view privilege counts against the page only if the page is not one
					// of the listed exempt pages.
					is_privilege_inconsistence = 
						(!currentPageHasItsPrivilege &&
								subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
								subMenu != ResourceList.PAGE_OBJ_RENDERER &&
								subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
								subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

				}
			// Pages flagged as restricted to Austin users are refused to everyone else.
			if (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin())
				is_austin_privilege = true;

			// indexOf not equal to 0 means the page id does not start with HELP_, so help pages
			// are shown even when the privilege checks fail.
			if (is_privilege_inconsistence || is_austin_privilege)
				if (austinContext.getPageId(subMenu).indexOf("HELP_") != 0){
					// bad privileges, go to the no-privilege page
					// invalid this austin context, to force next step authen process
					austinContext.setValid(false);
					out.clear();
					pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext,ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
					return;
				}
			austinContext.getGUIContext().setCurrentSubMenu(subMenu);
			

		austinContext.getCompanyId();
    writeText(response, out, block26,block26Bytes);
		writeText(response, out, block27,block27Bytes);
		writeText(response, out, block28,block28Bytes);
// Writes the look-specific stylesheet markup between the localisation script and the menu
// includes.
out.print(austinContext.getGUIContext().getLook().getStyleSheet());
		writeText(response, out, block29,block29Bytes);
		writeText(response, out, block30,block30Bytes);

  writeText(response, out, block31,block31Bytes);
  // Emits the script includes needed by the catalog explorer and category tree explorer modules,
  // between the fixed include pieces.
  StringUtils.writeScriptTags(out, LeftPane.getScriptIncludesFor(LeftPaneModuleTypeEnum.CATALOGEXPLORER_ENUM));
  writeText(response, out, block32,block32Bytes);
  StringUtils.writeScriptTags(out, LeftPane.getScriptIncludesFor(LeftPaneModuleTypeEnum.CATEGORYTREEEXPLORER_ENUM));
  writeText(response, out, block33,block33Bytes);

  StringBuffer trees = new StringBuffer();
  StringBuffer ps = new StringBuffer();
  
  // itmId and ctgId are required. A missing or non-numeric value throws NumberFormatException,
  // which is outside the inner catch and so reaches the Throwable handler's error redirect.
  int iitmId = Integer.parseInt((fuzaoRequest.getParameter("itmId")));
  int ictgId = Integer.parseInt((fuzaoRequest.getParameter("ctgId")));
  // Escaped because these values are placed inside single-quoted JavaScript strings in the
  // itemInfo object.
  String sdisplay = StringUtils.escapeForJS((fuzaoRequest.getParameter("display")));
  String skey = StringUtils.escapeForJS((fuzaoRequest.getParameter("key")));
  String path = (fuzaoRequest.getParameter("path"));
  // -1 is the no-workflow default for stepId and caId. It selects the non-workflow branch here,
  // and on the client it means isWorkflow is false.
  int stepId = StringUtils.checkInt((fuzaoRequest.getParameter("stepId")), -1);
  int caId = StringUtils.checkInt((fuzaoRequest.getParameter("caId")), -1);
  String sTopWidgetName = StringUtils.checkString(fuzaoRequest.getParameter("sTopWidgetName"), "");
  String sTopWidgetType = StringUtils.checkString(fuzaoRequest.getParameter("sTopWidgetType"), "");
  
  ICatalog ctg = null;

	try{
    ctg = austinContext.getCatalogMgr().getCatalogById(ictgId);
    RelationContainer ctrs[] = RelationContainer.getByCtg(austinContext, ctg);
    IWorkflowStep step = null;
    IStepAtPath item_step = null; 
    ICategoryTree hierarchies[] = null;
    // With a workflow step, the trees are the step's location hierarchy availabilities, and each
    // map key is a tree id held as a string. Without one, there is one tree per relation container
    // of the catalog.
    if (stepId != -1)
      {
        // workflow scenario - available trees limited by workflow step
        item_step = StepAtPath.getById(austinContext, stepId);
        step = item_step.getStep();
        Map auths = step.getLocationHierarchyAvailabilities();

        List hs = new ArrayList();
        for (Iterator iter = auths.keySet().iterator(); iter.hasNext();)
          {
            String key = (String)iter.next();
            // A non-numeric key throws here, and the catch below skips the remaining work, leaving
            // ps and trees empty.
            int id = Integer.parseInt(key);
            hs.add(austinContext.getCatalogMgr().getCategoryTreeById(id));
          }
        
        hierarchies = (ICategoryTree[])hs.toArray(new ICategoryTree[0]);
      }
    else
      {
        hierarchies = new ICategoryTree[ctrs.length];
        for (int i = 0; i < ctrs.length; i++)
          hierarchies[i] = ctrs[i].getHierarchy();
      }
    ICollaborationArea collabarea = null;
    //workflow scenario - collaboration area for the read-only check
    if (caId != -1)
      collabarea = austinContext.getWorkflowMgr().getCollaborationAreaById(caId);
  
    // Works out whether the entry is read-only from the collaboration area, which is null without
    // caId, together with the item, the step ids and the step-at-path. A read-only entry makes
    // every tree unavailable below.
    boolean trigoWfStepReadOnly = 
      LocationAttributesUiHelper.checkEntryReadOnly(
        austinContext, collabarea, LocationExplorerServer.getItem(austinContext, fuzaoRequest), caId, stepId, item_step);

    Map scriptMap = new HashMap();
    HashMap menuMap = new HashMap();
    ArrayList menuList = new ArrayList();
    String scriptDir = DirectoriesEnum.ENTRY_PREVIEW_SCRIPTS_DIR_ENUM.str;
    // Fills menuList and menuMap with the scripts from the entry preview script directory.
    // getDocPaths then uses these for each tree.
    MacroButton.getScripts(austinContext, menuList, menuMap, scriptDir);

    for (int k = 0; k < hierarchies.length; k++)
      {
        ICategoryTree hierarchy = hierarchies[k];
        // scriptMap is never cleared, so each tree's script list holds every entry added to the
        // map up to this point.
        MacroButton.getDocPaths(austinContext, ctg, scriptDir, scriptMap, menuList, menuMap);
      	
        boolean firstScript=true;

        // Builds one property per tree id. For example, trees 5 and 7 with one script give 5:
        // [['name','key']],7: [['name','key']], with names and keys JS-escaped.
        if (k > 0) ps.append(",");
        ps.append(hierarchy.getId()+": [");
        for (Iterator iter = scriptMap.entrySet().iterator(); iter.hasNext();)
          {
            Map.Entry entry = (Map.Entry)iter.next();
      		String key = (String)entry.getKey();
      		String name = (String)entry.getValue();
      		if (!firstScript) ps.append(", ");
    		firstScript = false;
            ps.append("['"+StringUtils.escapeForJS(name)+"','"+StringUtils.escapeForJS(key)+"']");
          }
        ps.append("]");
        
        //workflow scenario - modifiable only when the entry is not read-only and the step allows it
        boolean isAvailable = 
        	!trigoWfStepReadOnly &&
        	LocationExplorerServer.canModifyAvailability(austinContext, ctg, hierarchy.getId(), step);
        
        // Each tree becomes [id,'name', available], so two trees give for example [5,'Colors',
        // true], [7,'Sizes', false].
        if (k > 0) trees.append(", ");
        trees.append("["+hierarchy.getId()+",'");
        trees.append(StringUtils.escapeForJS(hierarchy.getName()));
        trees.append("', "+isAvailable+"]");
      }
    // With no trees, an HTML-escaped message naming the catalog is written before the script. ps
    // and trees stay empty, so the client never attaches init.
    if (hierarchies.length == 0) 
      {
        out.write(austinContext.getMessage(ResourceList.CONTENT_INFO_CATALOG_HAS_NO_RELATION_DATA,
            new Object[]{StringUtils.escapeForHTML(ctg.getName())}));
      }
  }
  catch (Exception ee)
    {
      ee.printStackTrace();
    }
writeText(response, out, block34,block34Bytes);
out.print(ps);
writeText(response, out, block35,block35Bytes);
out.print(trees);
writeText(response, out, block36,block36Bytes);
// A null path prints as the text null inside the quotes; other values are escaped for JavaScript.
out.print(path == null ? null : StringUtils.escapeForJS(path));
writeText(response, out, block37,block37Bytes);
// If the catalog lookup failed and ctg is still null, this throws, and the Throwable handler
// replaces the page with the error redirect.
out.print(StringUtils.escapeForJS(ctg.getName()));
writeText(response, out, block38,block38Bytes);
// The numeric ids are printed unquoted into the itemInfo object.
out.print(iitmId);
writeText(response, out, block39,block39Bytes);
out.print(ictgId);
writeText(response, out, block40,block40Bytes);
out.print(sdisplay);
writeText(response, out, block41,block41Bytes);
out.print(skey);
writeText(response, out, block42,block42Bytes);
out.print(stepId);
writeText(response, out, block43,block43Bytes);
out.print(caId);
writeText(response, out, block44,block44Bytes);
out.print(StringUtils.escapeForJS(sTopWidgetName));
writeText(response, out, block45,block45Bytes);
out.print(StringUtils.escapeForJS(sTopWidgetType));
writeText(response, out, block46,block46Bytes);
	if ((LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))){
    writeText(response, out, block47,block47Bytes);
  }
  writeText(response, out, block48,block48Bytes);
  writeText(response, out, block49,block49Bytes);
  writeText(response, out, block50,block50Bytes);
  writeText(response, out, block51,block51Bytes);
  writeText(response, out, block52,block52Bytes);
  writeText(response, out, block53,block53Bytes);
  writeText(response, out, block54,block54Bytes);
  writeText(response, out, block55,block55Bytes);
  writeText(response, out, block56,block56Bytes);
  writeText(response, out, block57,block57Bytes);
    writeText(response, out, block58,block58Bytes);
    writeText(response, out, block59,block59Bytes);

          
      }  catch (java.lang.Throwable __th) {

      // Default error output is a script that sends the top window to the static error page,
      // passing the user's locale setting, or an empty string if it has none.
      String sLocale = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
      
      
      
      String HTML_ERROR = "<script language=\"JavaScript\">\n" +
                      "top.document.location.href = \"" +
                      Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                      "?locale=" + sLocale + "\"\n" +
                      "</script>\n" ;
      try 	{

        // Only errors that are not AustinExceptions are logged here.
        if(!(__th instanceof com.ibm.ccd.common.error.AustinException)) {
          Logger utilLogger = Logger.getLogger("jsp.footer");
          utilLogger.error("Not an AustinException",__th);
        }
      
        // When the exception_visible setting is "true" and the user is an Austin user, the stack
        // trace is shown instead of the redirect.
        if( "true".equals(Configuration.getValue( "exception_visible", "")) && austinContext.isAustin() ) {
          CharArrayWriter currentWriter = new CharArrayWriter( 1000 );
          PrintWriter newWriter = new PrintWriter( currentWriter );
          __th.printStackTrace( newWriter );
          HTML_ERROR = UtilBean.showError( austinContext, currentWriter.toString() );
          newWriter.close();
                    }

                } catch (java.lang.Throwable t) {
}
        finally {
            out.println( HTML_ERROR );
      }
    }
	finally {
	
			try {
				// Closes the page's database work and ends the timing entry. A fresh transaction
				// then holds the profile dump, which is committed, or rolled back and logged if
				// any of these steps fails.
				austinContext.getDBContext().cleanUp();
				austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));
				
				austinContext.getDBContext().useTransaction();
        int profileId  = austinContext.getPerfLog().dump();
		try {

        // When profiling is enabled for the session, a button is written that opens the analysis
        // page for the profile id just dumped.
        if( (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null) && (	 subContext != 0 ) ) { 
          String url = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id=" + profileId;
          String s = UtilBean.getSubmitButtonJS(austinContext,"<b><u> Page Profile </u></b>",
                "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
          s = "Profile info for "+ profileId + " ready at " + s;
          out.println(UtilBean.showResult(austinContext, s));
	      }
		}
		  catch (java.lang.Throwable th) {			
	      	com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer")
			.error("Could not display popup", th);
		  }

				austinContext.getDBContext().commit();
			}catch (java.lang.Throwable th) {
					austinContext.getDBContext().rollback();
					th.printStackTrace();
					com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer")
							.error("Performance: rollback", th);
					}finally
					{
							austinContext.getDBContext().cleanUp();
					} 		
			// Undoes the registration made at the start of the inner try.
			FuzaoThread.unregisterThread();
		}
		// Handles a forward that the page logic asked for through the GUI context. The stored
		// parameters are appended as a query string with ? before the first and & before the rest,
		// for example {a=1, b=2} gives ?a=1&b=2, in HashMap order.
		if(null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet() )
		{
			StringBuffer needForTheForward = new StringBuffer("");
		    HashMap forwardParams = austinContext.getGUIContext().getJSPForwardParams();
			if(null != forwardParams && forwardParams.size()>0)
		    {
        		int i=0;
			    for (Iterator iter = forwardParams.entrySet().iterator(); iter.hasNext();)
				{
			 	    Map.Entry entry = (Map.Entry)iter.next();
					String key = (String)entry.getKey();;
					String value = (String)entry.getValue();; 
					
					if(i==0){
						needForTheForward.append("?" +key+"="+ value+"");
					}
					else{
						needForTheForward.append("&" +key+"="+ value+"");
					}
            		i++;
			    }
			}
			// Re-encodes the query as UTF-8 bytes read back as ISO-8859-1 characters, so each
			// non-ASCII character becomes one character per UTF-8 byte. For example, é becomes two
			// characters.
			String percentString = austinContext.getGUIContext().getJSPForwardURL()+ new String(needForTheForward.toString().getBytes("UTF-8"),"ISO8859-1");
			// Clears the stored URL so the forward is not repeated on the next request from this
			// context.
			austinContext.getGUIContext().setJSPForwardURL(null);
	out.clear();

			pageContext.forward(percentString);
			return ;
		}

 	  // Closing markup pieces are written only when no forward has taken place.
 	  writeText(response, out, block60,block60Bytes);
  writeText(response, out, block61,block61Bytes);
                  writeText(response, out, block62,block62Bytes);
                	}
	 catch ( java.lang.Throwable t ) {
 	 
       // unwind current stack
    	 while ( out != null && out != _originalOut ) { 
    	     // Pops any nested body writers back to the page's own writer before the container
    	     // handles the exception.
    	     out = pageContext.popBody();
       }
       
       ((PageContextImpl)((java.lang.Object)pageContext)).handlePageException(t);
     
 	} 	 

    return;
  }
}
