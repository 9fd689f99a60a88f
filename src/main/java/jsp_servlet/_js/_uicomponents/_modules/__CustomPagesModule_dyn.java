/*
 * Renders a JavaScript snippet that sets CustomPagesModule.CONTENT to an HTML table of links, one
 * for each custom page script the signed-in user may open. _jspService fetches or creates the
 * session's context under "ctx" and reads the user's roles. An administrator role allows every
 * script; other roles contribute the script names mapped to them. It keeps only scripts whose path
 * resolves to an ID in the database, builds the table, and writes it escaped between fixed text
 * blocks. The static writeText, encodingChanged and toBytes helpers share the encodedBytesOk flag
 * to choose between writing pre-encoded bytes and plain printing.
 */
package jsp_servlet._js._uicomponents._modules;

import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMap;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMapTable;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.FuzaoThread;

import java.util.ArrayList;

import javax.servlet.jsp.JspFactory;

public final class __CustomPagesModule_dyn extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Page object key passed to ctx.getPageURL when the request registers with FuzaoThread.
   */
  static int subMenu  = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_MODULE_STATE_SERVER;
  



  /**
   * Reports staleness by asking the servlet context, cast to StaleChecker, about this page's
   * source path.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    javax.servlet.http.HttpSession session = null;
    long l;
    l= 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/CustomPagesModule_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Same check as _isStale, but the checker is passed in, so it can run without a servlet
   * instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    javax.servlet.http.HttpSession session = null;
    long l;
    l = 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/CustomPagesModule_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Cleared for the whole class by toBytes if UTF-8 encoding fails. It is declared above the block
   * fields, so its true initializer runs before any toBytes call and cannot overwrite a false set
   * there.
   */
  private static boolean encodedBytesOk = true;
  private static void writeText(javax.servlet.ServletResponse s,
                         javax.servlet.jsp.JspWriter w,
                         java.lang.String text,
                         byte[] textBytes)
    throws java.io.IOException
  {
    // The fast path writes the UTF-8 bytes prepared at class load, which are valid only while the
    // response charset is still UTF-8; otherwise the writer encodes the text itself. A false flag
    // also keeps the null arrays that toBytes returns on failure away from the ByteWriter cast.
    if (encodedBytesOk && !encodingChanged(s))
      ((weblogic.servlet.jsp.ByteWriter) w).write(textBytes, text);
    else
      w.print(text);
  }
  private static boolean encodingChanged(javax.servlet.ServletResponse s) {
   // A null charset fails equals, so it counts as changed and forces the print path.
   if ( originalEncoding.equals(s.getCharacterEncoding()) )
      return false;
   return true;
 }

  private static final java.lang.String originalEncoding = "UTF-8";

  private static byte[] toBytes(java.lang.String t) {
    try {
      return t.getBytes(originalEncoding);
    }
    catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
  
    
  private static final java.lang.String _wl_block0 ="\n\n";
  private static final byte[] _wl_block0Bytes = toBytes(_wl_block0);


  private static final java.lang.String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = toBytes(_wl_block1);


  private static final java.lang.String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = toBytes(_wl_block2);


  private static final java.lang.String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = toBytes(_wl_block3);


  private static final java.lang.String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = toBytes(_wl_block4);


  private static final java.lang.String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = toBytes(_wl_block5);


  private static final java.lang.String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = toBytes(_wl_block6);


  private static final java.lang.String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = toBytes(_wl_block7);


  private static final java.lang.String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = toBytes(_wl_block8);


  private static final java.lang.String _wl_block9 ="\n\n\n\n";
  private static final byte[] _wl_block9Bytes = toBytes(_wl_block9);


  private static final java.lang.String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = toBytes(_wl_block10);


  private static final java.lang.String _wl_block11 ="\n\n\n";
  private static final byte[] _wl_block11Bytes = toBytes(_wl_block11);


  /**
   * Opens the single-quoted literal that receives the escaped table; block 13 closes it.
   */
  private static final java.lang.String _wl_block12 ="\n\nCustomPagesModule.CONTENT = '";
  private static final byte[] _wl_block12Bytes = toBytes(_wl_block12);


  private static final java.lang.String _wl_block13 ="';\n\n";
  private static final byte[] _wl_block13Bytes = toBytes(_wl_block13);


  private static final java.lang.String _wl_block14 ="\n\n";
  private static final byte[] _wl_block14Bytes = toBytes(_wl_block14);



  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter _originalOut = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _autoFlushOut = null;
    // Page context with no error page, a session, an 8192-character buffer and auto-flush.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);



    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out  = pageContext.getOut();
    _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=UTF-8");

      writeText(response, out, _wl_block0, _wl_block0Bytes);


      writeText(response, out, _wl_block1, _wl_block1Bytes);



      writeText(response, out, _wl_block2, _wl_block2Bytes);


      writeText(response, out, _wl_block3, _wl_block3Bytes);


      writeText(response, out, _wl_block4, _wl_block4Bytes);


      writeText(response, out, _wl_block5, _wl_block5Bytes);


      writeText(response, out, _wl_block6, _wl_block6Bytes);


      writeText(response, out, _wl_block7, _wl_block7Bytes);


      writeText(response, out, _wl_block8, _wl_block8Bytes);


      writeText(response, out, _wl_block9, _wl_block9Bytes);

  // Double-checked lookup: the unsynchronized read handles the usual case, and the second read
  // under the session lock stops two concurrent requests from each storing a new context.
  com.ibm.ccd.common.context.AustinContext ctx = null;
  ctx = (com.ibm.ccd.common.context.AustinContext)
        session.getAttribute("ctx");
  if (ctx == null) {
      synchronized(session) {
          ctx = (com.ibm.ccd.common.context.AustinContext)
              session.getAttribute("ctx");
          if (ctx == null){
          ctx = new com.ibm.ccd.common.context.AustinContext();
          session.setAttribute("ctx",ctx);
          }
      }
  }

      writeText(response, out, _wl_block10, _wl_block10Bytes);


      writeText(response, out, _wl_block11, _wl_block11Bytes);

try {
// register this page with the current thread; released in the finally block
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

	int user_id = ctx.getSecurityContext().getUserId(); 
    int company_id = ctx.getCompanyId();
    
    // admin roles see every custom page script, other roles only the scripts mapped to them
    boolean super_user = false;
	java.util.HashSet scriptSet = new java.util.HashSet();
    // Roles for this user within the company. A null result leaves super_user false and scriptSet
    // empty, so the table has no rows.
    GenSecRolRole roles[] = ctx.getSecurityContext().getRolesForUser(user_id,company_id);
    
    if (roles != null)
    {
    for (int i=0; i < roles.length; i++)
    {
        int tmp_role_id = roles[i].getRoleId();
        // A role with Admin access sets super_user, and its own script map is not read; the loop
        // still visits the remaining roles.
        if (ctx.getSecurityContext().hasAccessToObjectActionForRole(tmp_role_id,ObjectActionInfo.Admin__access))
        {
        	super_user = true;
        }
        else
        {
        	// The set merges names across roles, so a script mapped to several roles appears once.
        	// For example, role 5 mapped to a and b plus role 7 mapped to b gives {a, b}.
        	GenSecRsmRoleToScriptMap rs_map[] = GenSecRsmRoleToScriptMapTable.getByRoleId(ctx,company_id,tmp_role_id);
        	if (rs_map != null)
            {
        		for (int j=0; j < rs_map.length; j++)
        		{
        			String script_name = rs_map[j].getScriptName(); 
        			scriptSet.add(script_name);
        		}
            }
        }
    }
    }
	ArrayList scriptList = new ArrayList();
	ArrayList scriptIDList = new ArrayList();
	ScriptManager scriptMgr = new ScriptManager(ctx);
	// Candidate names are those of the TRIGO_APP_ENUM script type. With the set {a, b} and names
	// [a, c], only a goes on to the ID lookup.
	String _scriptNameArray[] = scriptMgr.getScriptNames(ScriptTypeEnum.TRIGO_APP_ENUM);
	if (_scriptNameArray != null)
     {
     for (int i = 0; i < _scriptNameArray.length; i++)
     {
        if ((super_user == true) || (scriptSet.contains(_scriptNameArray[i])))
        {
        	// Builds the script's stored path from the directory constant plus its name; this path
        	// is what the ID query matches.
        	String script_fn = "/" + DirectoriesEnum.TRIGO_APP_SCRIPTS_DIR_ENUM.str + _scriptNameArray[i];
			String scriptIDResults[][] = (String[][]) QueryExec.getScriptIdFromNameQ(ctx,company_id,script_fn).execute();
			// Scripts with no matching row are dropped; when rows exist, the first column of the
			// first row is the ID. scriptList and scriptIDList grow together, so index i in one
			// matches index i in the other.
			if ((scriptIDResults != null) && (scriptIDResults.length > 0))
			{
				scriptList.add(_scriptNameArray[i]);
				scriptIDList.add(scriptIDResults[0][0]);
			}
        }
     }
     }
	// The markup is built as one string because it is emitted as a JavaScript string value, not
	// written directly.
	String str = "";
	str += "<table border='0' cellspacing='0' cellpadding='0' width='100%' style='padding-left:3; padding-bottom:1'>";  
	for (int i = 0; i < scriptList.size(); i++)
	{
		String script_name = (String)scriptList.get(i);
		String script_id = (String)scriptIDList.get(i);
		str += "<tr style='cursor:hand'>";      
		str += "<td onMouseOver=this.style.backgroundColor='e4e4e4' onMouseOut=this.style.backgroundColor=''>";
		// Each link opens the custom page in the frame named rightframe and passes the script ID
		// as the script_id parameter; the visible name is HTML-escaped.
		str += "<a class=popupMenu target=rightframe href='" + ctx.getPageURL(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CUSTOM_PAGE) + "?script_id=" + script_id + "'>";
		str += com.ibm.ccd.common.util.StringUtils.escapeForHTML(script_name);
		str += "</a></td>";
		str += "</tr>";   
	}
	str += " </table>";


      writeText(response, out, _wl_block12, _wl_block12Bytes);

    // Escaped for JavaScript because the markup lands inside the single-quoted literal between
    // blocks 12 and 13.
    out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(str) ));


      writeText(response, out, _wl_block13, _wl_block13Bytes);

}
finally
{
// Runs even if the role, script or query lookups throw, before the outer catch hands the error to
// the page context.
FuzaoThread.unregisterThread();
}


      // Reached only when the inner block completes normally.
      writeText(response, out, _wl_block14, _wl_block14Bytes);


    }
    catch (Throwable e) {
      while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }

  }

}
