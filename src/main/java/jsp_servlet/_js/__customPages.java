/*
 * Serves a JavaScript resource that defines a CustomPageModule script object whose toString output
 * embeds an HTML table of links to the application scripts the current user may open. _jspService
 * writes fixed template blocks through _writeText. _writeText sends bytes pre-encoded in UTF-8
 * while the response encoding is still "UTF-8", and prints the text otherwise. Between the blocks,
 * _jspService gets or creates the session's AustinContext and collects the user's roles. It keeps
 * the scripts of type TRIGO_APP_ENUM whose names are mapped to one of those roles, or every such
 * script when any role has admin access, and prints the resulting table escaped for JavaScript
 * inside a string literal.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMap;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMapTable;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;

import weblogic.servlet.jsp.ByteWriter;

/**
 * A Servlet that generates UI resource JavaScript code needed for runtime
 */

public final
class __customPages extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	/* The navigation (list of pages) menu for this module */
	static int subMenu = ResourceList.PAGE_OBJ_MODULE_STATE_SERVER;

	/**
	 * Cleared by _getBytes when the JVM cannot encode in UTF-8; once false, _writeText prints the
	 * text of every block instead of writing cached bytes. It must be declared before the block
	 * fields, since static initializers run in textual order and a later initializer would reset
	 * it to true.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

	/**
	 * Returns true when the container's StaleChecker, reached by casting the servlet context,
	 * reports the /js/customPages.jsp resource as changed since the recorded timestamp.
	 */
	public boolean _isStale()    {
		weblogic.servlet.jsp.StaleChecker stCh = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
		com.ibm.ccd.common.context.AustinContext ctx = null;
		long JSPLastModified = 0;

		if (stCh.isResourceStale("/js/customPages.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	/**
	 * Static form of _isStale that takes the checker directly, so staleness can be tested without
	 * an instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stCh) {
		com.ibm.ccd.common.context.AustinContext ctx = null;
		long JSPLastModified = 0;

		if (stCh.isResourceStale("/js/customPages.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	};

/**
 * Uses the cached bytes only when encoding succeeded at class load and the response still reports
 * UTF-8, so output stays correct if the encoding was changed after the bytes were built; the byte
 * path casts the writer to ByteWriter.
 */
private static void _writeText( javax.servlet.ServletResponse response,
                                javax.servlet.jsp.JspWriter writer,
                                String		text,
                                byte[]			bytes
							  ) throws java.io.IOException {

  if (_WL_ENCODED_BYTES_OK && 
	!_hasEncodingChanged(response))
  {
    ((ByteWriter)writer).write(bytes, text);
  }
  else
  {
    writer.print(text);
  }

}

/**
 * Comparison is exact and case-sensitive, so null or "utf-8" counts as changed and sends the block
 * through writer.print.
 */
private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
  String currentEnc = response.getCharacterEncoding();

  if (_WL_ORIGINAL_ENCODING.equals(currentEnc)) {
	return false;
  } else {
	return true;
  }
}

// Pre-encodes a template block; if the encoding is unsupported, text is printed instead
private static byte[] _getBytes(String block) {
  try {
	// Runs during static initialization of each block field; a null result is not dereferenced,
	// because the cleared flag routes _writeText to the text path.
	return block.getBytes(_WL_ORIGINAL_ENCODING);
  } catch (UnsupportedEncodingException u) {
	_WL_ENCODED_BYTES_OK = false;
	return null;
  }
}

/**
 * Each _writeText call in _jspService passes its own copy of the text literal together with the
 * matching Bytes field, so an edit to a block must be repeated in both places.
 */
private static final String _wl_block0 ="\n\n";
private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0);

private static final String _wl_block1 ="\n";
private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1);

private static final String _wl_block2 ="\n";
private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2);

private static final String _wl_block3 ="\n";
private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3);

private static final String _wl_block4 ="\n";
private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4);

private static final String _wl_block5 ="\n";
private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5);

private static final String _wl_block6 ="\n";
private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6);

private static final String _wl_block7 ="\n";
private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7);

private static final String _wl_block8 ="\n";
private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8);

private static final String _wl_block9 ="\n";
private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9);

private static final String _wl_block10 ="\n";
private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10);

private static final String _wl_block11 ="\n";
private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11);

private static final String _wl_block12 ="\n";
private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12);

private static final String _wl_block13 ="\n";
private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13);

private static final String _wl_block14 ="\n";
private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14);

private static final String _wl_block15 ="\n";
private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15);

private static final String _wl_block16 ="\n";
private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16);

private static final String _wl_block17 ="\n";
private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17);

private static final String _wl_block18 ="\n";
private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18);

private static final String _wl_block19 ="\n";
private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19);

private static final String _wl_block20 ="\n";
private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20);

private static final String _wl_block21 ="\n";
private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21);

private static final String _wl_block22 ="\n";
private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22);

private static final String _wl_block23 ="\n";
private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23);

private static final String _wl_block24 ="\n";
private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24);

private static final String _wl_block25 ="\n\n\n\n";
private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25);

private static final String _wl_block26 ="\n";
private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26);

/**
 * Defines the constructor, which stores the new object as CustomPageModule.instance, and then
 * replaces the prototype with a Module instance; Module must already be defined when this script
 * runs.
 */
private static final String _wl_block27 ="\n\nfunction CustomPageModule()\n{\n    CustomPageModule.instance = this;\n    this.TYPE = \"CUSTOMPAGES\";\n}\n\nCustomPageModule.prototype = new Module();\n\nCustomPageModule.prototype.saveParams =\n    function() {\n        return \"\";\n    };\n\n";
private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27);

/**
 * Opens toString and a double-quoted JavaScript string; the escaped table is printed between this
 * block and the next one, which closes the string.
 */
private static final String _wl_block28 ="\n\nCustomPageModule.prototype.toString =\n    function () {\n        var bdy = \"<p><div id=custompages_main_div> ";
private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28);

/**
 * The doubled backslash in the Java literal yields a \n escape inside the JavaScript string.
 * getTitle reads CUSTOMPAGES.CUSTOM_TOOLS_JS, which the loading page must supply.
 */
private static final String _wl_block29 ="</div> \\n\";\n        return bdy;\n    };\n\nCustomPageModule.prototype.setContent =\n    function(div_content) {\n        document.getElementById(\"custompages_main_div\").innerHTML = div_content;\n    };\n\n\nCustomPageModule.prototype.refresh =\n    function() {\n    };\n\nCustomPageModule.prototype.getMoniker =\n    function (){\n        return \"WPC Applications\";\n        };\n\nCustomPageModule.prototype.getTitle =\n    function () {\n        return CUSTOMPAGES.CUSTOM_TOOLS_JS;\n    }\n";
private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29);

private static final String _wl_block30 ="\n";
private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30);



/**
 * Block order matters: toString and the later methods are attached only after the prototype has
 * been replaced by new Module(), because that assignment discards any methods attached to the
 * earlier prototype object.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
	javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        // The page context is created with a session, an 8192-byte buffer and autoflush; its
        // writer receives every block.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().
            getPageContext(this, request, response, null, true, 8192, true);
		javax.servlet.http.HttpServlet servlet = null;
        // The UTF-8 charset set here is what keeps _hasEncodingChanged false, so the cached bytes
        // are used.
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _originalOut = out;
		// Passing true creates a session when none exists, so the context lookup below always has
		// a session to use.
		javax.servlet.http.HttpSession session = request.getSession(true);

	try {
		response.setContentType("text/html;charset=UTF-8");

			_writeText(response, out, "\n\n", _wl_block0Bytes);
			_writeText(response, out, "\n", _wl_block1Bytes);
			_writeText(response, out, "\n", _wl_block2Bytes);
			_writeText(response, out, "\n", _wl_block3Bytes);
			_writeText(response, out, "\n", _wl_block4Bytes);
			_writeText(response, out, "\n", _wl_block5Bytes);
			_writeText(response, out, "\n", _wl_block6Bytes);
			_writeText(response, out, "\n", _wl_block7Bytes);
			_writeText(response, out, "\n", _wl_block8Bytes);
			_writeText(response, out, "\n", _wl_block9Bytes);
			_writeText(response, out, "\n", _wl_block10Bytes);
			_writeText(response, out, "\n", _wl_block11Bytes);
			_writeText(response, out, "\n", _wl_block12Bytes);
			_writeText(response, out, "\n", _wl_block13Bytes);
			_writeText(response, out, "\n", _wl_block14Bytes);
			_writeText(response, out, "\n", _wl_block15Bytes);
			_writeText(response, out, "\n", _wl_block16Bytes);
			_writeText(response, out, "\n", _wl_block17Bytes);
			_writeText(response, out, "\n", _wl_block18Bytes);
			_writeText(response, out, "\n", _wl_block19Bytes);
			_writeText(response, out, "\n", _wl_block20Bytes);
			_writeText(response, out, "\n", _wl_block21Bytes);
			_writeText(response, out, "\n", _wl_block22Bytes);
			_writeText(response, out, "\n", _wl_block23Bytes);
			_writeText(response, out, "\n", _wl_block24Bytes);
			_writeText(response, out, "\n\n\n\n", _wl_block25Bytes);

		// session-scoped context, created on first use
		AustinContext ctx = null;
		ctx = null;
		ctx = (AustinContext)session.getAttribute("ctx");
		if ( ctx == null ){
			synchronized (session) {
				// The lookup is repeated under the session lock so that two concurrent requests in
				// one session do not both create and store a context; the first, unlocked check
				// avoids taking the lock once ctx exists.
				ctx = (AustinContext)session.getAttribute("ctx");
				if ( ctx == null ){
					ctx = new AustinContext();
					session.setAttribute("ctx", ctx);
				}
			}
		}
			_writeText(response, out, "\n", _wl_block26Bytes);
			_writeText(response, out, "\n\nfunction CustomPageModule()\n{\n    CustomPageModule.instance = this;\n    this.TYPE = \"CUSTOMPAGES\";\n}\n\nCustomPageModule.prototype = new Module();\n\nCustomPageModule.prototype.saveParams =\n    function() {\n        return \"\";\n    };\n\n", _wl_block27Bytes);

// threaded stuff :
try {
    // The finally below unregisters the thread even when building the list throws.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

			int userId = ctx.getSecurityContext().getUserId();
	String htmlStr;
	int companyId;
	boolean adminRole  = false;
	HashSet allowedScripts = new HashSet();
	companyId  = ctx.getCompanyId();
	// A null array leaves adminRole false and allowedScripts empty, so the table gets no rows.
	GenSecRolRole[] roles = ctx.getSecurityContext().getRolesForUser(userId, companyId);
	int roleId, i;
	GenSecRsmRoleToScriptMap[] rmaps = null;
	GenSecRsmRoleToScriptMap scriptMap;
	if ( roles != null ) {
		for (i=0; i<roles.length; i++){
			roleId = roles[i].getRoleId();
			// Script mappings are fetched only for non-admin roles; once any role sets adminRole,
			// every script is listed and the collected names no longer decide the result.
			if (ctx.getSecurityContext().hasAccessToObjectActionForRole(roleId, ObjectActionInfo.Admin__access)){
				adminRole = true;
			} else {
				rmaps = GenSecRsmRoleToScriptMapTable.getByRoleId (ctx, companyId, roleId);
				if ( rmaps != null ) {
					for (int idx =0; idx<rmaps.length; idx++) {
						scriptMap = rmaps[idx];
						allowedScripts.add(scriptMap.getScriptName());
					}
				}
			}
		}
	}
	ArrayList scripts = new ArrayList();
	ArrayList ids = new ArrayList();
	ScriptManager scriptMgr = new ScriptManager(ctx);
	// Each row holds the script name at index 0 and its id at index 1, and scripts and ids are
	// filled in step so that equal indexes pair them. Example: with allowedScripts {"A"} and rows
	// [["A","7"],["B","9"]], a non-admin user gets only A, with id 7.
	String[][] scripts1 = scriptMgr.getScriptNamesAndIds(ScriptTypeEnum.TRIGO_APP_ENUM);
	if (scripts1 != null){
		for (i = 0; i < scripts1.length; i++){
			if (adminRole || allowedScripts.contains(scripts1[i][0])) {
				scripts.add(scripts1[i][0]);
				ids.add(scripts1[i][1]);
			}
		}
	}
	htmlStr = "<table border='0' cellspacing='0' cellpadding='0' width='100%' style='padding-left:3; padding-bottom:1'>";

	String scriptNameStr, scriptId;
	for (int idx = 0; idx < scripts.size(); idx++) {
		scriptNameStr = (String) scripts.get(idx);
		scriptId = (String) ids.get(idx);
		htmlStr += "<tr style='cursor:hand'>";
		// Each link targets the frame named rightframe and carries the script id as the script_id
		// query parameter; the name is HTML-escaped, while the id is appended as it is.
		htmlStr += "<a class=popupMenu target=rightframe href='" + ctx.getPageURL(ResourceList.PAGE_OBJ_CUSTOM_PAGE) + "?script_id=" +  scriptId + "'>";
		htmlStr += "<td onMouseOver=this.style.backgroundColor='e4e4e4' onMouseOut=this.style.backgroundColor=''>" + StringUtils.escapeForHTML(scriptNameStr) + "</td></a>";
		htmlStr += "</tr>";
	}
	htmlStr += " </table>";

			_writeText(response, out, "\n\nCustomPageModule.prototype.toString =\n    function () {\n        var bdy = \"<p><div id=custompages_main_div> ", _wl_block28Bytes);
			// Printed directly rather than through the byte cache, since the table differs per
			// request; it is escaped as a whole because it sits inside the string literal opened
			// by the previous block.
			out.print( StringUtils.escapeForJS(htmlStr)  );
			_writeText(response, out, "</div> \\n\";\n        return bdy;\n    };\n\nCustomPageModule.prototype.setContent =\n    function(div_content) {\n        document.getElementById(\"custompages_main_div\").innerHTML = div_content;\n    };\n\n\nCustomPageModule.prototype.refresh =\n    function() {\n    };\n\nCustomPageModule.prototype.getMoniker =\n    function (){\n        return \"WPC Applications\";\n        };\n\nCustomPageModule.prototype.getTitle =\n    function () {\n        return CUSTOMPAGES.CUSTOM_TOOLS_JS;\n    }\n", _wl_block29Bytes);

}
finally
{
    // This finally block is here to unregister this JSP file
    FuzaoThread.unregisterThread();
}

			_writeText(response, out, "\n", _wl_block30Bytes);

	} catch (Throwable t) {
		// Pops any nested body writers back to the page's own writer before passing the throwable
		// to the container's page-exception handling.
		while ((out != _originalOut) && (out != null))
			out = pageContext.popBody();
		((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
	}
}

}
