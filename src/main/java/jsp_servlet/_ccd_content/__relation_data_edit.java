/*
 * Renders a toolbar page for editing relation data: a localized save button and a spell-check
 * button, plus scripts that call save or spell check on an `app` object in the sibling frame named
 * 'detail-bottom'. Each request gets or creates a session-scoped AustinContext, forwards to the
 * login page when its security context is invalid, and forwards to the no-privilege page when the
 * access checks fail. Otherwise it writes fixed text blocks interleaved with localized labels. A
 * finally section ends the performance measurement, commits or rolls back the DB context and
 * unregisters the thread. Afterwards, a forward URL set on the GUI context replaces the page body.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * JSP page servlet; implementing StaleIndicator lets the container ask, through _isStale or
 * _staticIsStale, whether the page or its include files have changed.
 */
public final class __relation_data_edit extends JspBase implements StaleIndicator {


    /**
     * Static page id shared by every request. It drives the access check, the page URL registered
     * with FuzaoThread, the performance-log label and the current submenu.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_CREATE;
    /**
     * Asks the servlet context, cast to StaleChecker, about the page and then the two include
     * files in turn, returning true at the first stale resource and false only when all three
     * pass.
     */
    public  boolean _isStale() {
      StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
      long lastModified;
      long packageLastModified = 0;
      String dependents[] = null;
      String args[] = null;

      lastModified = 1191433280000L;
      if (sci.isResourceStale("/ccd_content/relation_data_edit.jsp", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;
      lastModified = 1191433314000L;
      if (sci.isResourceStale("/utils/login.jsp.include", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;
      lastModified = 1191433314000L;
      if (sci.isResourceStale("/utils/login_footer.jsp.include", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;

      return false;
    }

    /**
     * Static form of _isStale that takes the checker directly; its three resource checks must stay
     * identical to those in _isStale.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
      long lastModified;
      long packageLastModified = 0;
      String dependents[] = null;
      String args[] = null;

      lastModified = 1191433280000L;
      if (sci.isResourceStale("/ccd_content/relation_data_edit.jsp", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;
      lastModified = 1191433314000L;
      if (sci.isResourceStale("/utils/login.jsp.include", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;
      lastModified = 1191433314000L;
      if (sci.isResourceStale("/utils/login_footer.jsp.include", lastModified,"8.1.2.0", "America/Los_Angeles"))
         return true;

      return false;
    }


    /**
     * Static initializers run in textual order, so this true is set before the block fields below
     * call toBytes; a failure there can then turn it false without being overwritten.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Writes the pre-encoded bytes through ByteWriter only while encoding has never failed and the
     * response charset is an ISO8859_1 equivalent. Otherwise it prints the String so the writer
     * encodes it itself. The bytes path casts out to ByteWriter.
     */
    private static void _writeText(ServletResponse resp, JspWriter out, String text, byte[] textBytes) throws IOException {
        if (!encodedBytesOk || hasEncodingChanged(resp)) out.print(text);
        else { ((ByteWriter)out).write(textBytes, text); }
    }

    /**
     * Returns false only for the four charset names treated as matching ISO8859_1, and true for
     * anything else, including null, because each test calls equals on the literal. For example,
     * "UTF-8" gives true, so _writeText prints characters instead of bytes.
     */
    private static boolean hasEncodingChanged(ServletResponse resp) {
        // check if the response's character encoding is standard
        String respEncoding = resp.getCharacterEncoding();
        if ("ISO-8859-1".equals(respEncoding) || "Cp1252".equals(respEncoding) ||
                    "ISO8859_1".equals(respEncoding) || "ASCII".equals(respEncoding)) {
            // standard encoding that corresponds to ISO8859_1, so no change
            return false;
        }
        if ("ISO8859_1".equals(respEncoding)) {
            // exact encoding
            return false;
        }
        // Encoding does not match the original encoding
        return true;
    }

    private final static String originalEncoding = "ISO8859_1";
    /**
     * Encodes a block with originalEncoding. On failure it returns null and clears encodedBytesOk,
     * so _writeText never passes that null array to ByteWriter.
     */
    private static byte[] toBytes(String s) {
        try {
            return s.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }



        private final static String 
            block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Vendorco\n- 5724-I68\n-\n- (C) Copyright Vendorco 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Vendorco.\n- {COPYRIGHT-END} -->\n";
        private final static byte[] 
            block0Bytes = toBytes(block0);

        private final static String 
            block1 = "\n";
        private final static byte[] 
            block1Bytes = toBytes(block1);

        private final static String 
            block2 = "\n";
        private final static byte[] 
            block2Bytes = toBytes(block2);

        private final static String 
            block3 = "\n";
        private final static byte[] 
            block3Bytes = toBytes(block3);

        private final static String 
            block4 = "\n";
        private final static byte[] 
            block4Bytes = toBytes(block4);

        private final static String 
            block5 = "\n";
        private final static byte[] 
            block5Bytes = toBytes(block5);

        private final static String 
            block6 = "\n";
        private final static byte[] 
            block6Bytes = toBytes(block6);

        private final static String 
            block7 = "\n";
        private final static byte[] 
            block7Bytes = toBytes(block7);

        private final static String 
            block8 = "\n";
        private final static byte[] 
            block8Bytes = toBytes(block8);

        private final static String 
            block9 = "\n";
        private final static byte[] 
            block9Bytes = toBytes(block9);

        private final static String 
            block10 = "\n";
        private final static byte[] 
            block10Bytes = toBytes(block10);

        private final static String 
            block11 = "\n";
        private final static byte[] 
            block11Bytes = toBytes(block11);

        private final static String 
            block12 = "\n\n";
        private final static byte[] 
            block12Bytes = toBytes(block12);

        private final static String 
            block13 = "\n\n";
        private final static byte[] 
            block13Bytes = toBytes(block13);

        private final static String 
            block14 = "\n";
        private final static byte[] 
            block14Bytes = toBytes(block14);

        private final static String 
            block15 = "\n";
        private final static byte[] 
            block15Bytes = toBytes(block15);

        private final static String 
            block16 = "\n";
        private final static byte[] 
            block16Bytes = toBytes(block16);

        private final static String 
            block17 = "\n";
        private final static byte[] 
            block17Bytes = toBytes(block17);

        private final static String 
            block18 = "\n";
        private final static byte[] 
            block18Bytes = toBytes(block18);

        private final static String 
            block19 = "\n";
        private final static byte[] 
            block19Bytes = toBytes(block19);

        private final static String 
            block20 = "\n";
        private final static byte[] 
            block20Bytes = toBytes(block20);

        private final static String 
            block21 = "\n";
        private final static byte[] 
            block21Bytes = toBytes(block21);

        private final static String 
            block22 = "\n\n";
        private final static byte[] 
            block22Bytes = toBytes(block22);

        private final static String 
            block23 = "\n\n";
        private final static byte[] 
            block23Bytes = toBytes(block23);

        private final static String 
            block24 = "\n\n\n";
        private final static byte[] 
            block24Bytes = toBytes(block24);

        /**
         * block25, the optional block26 and block27 form the html start tag, so dir="RTL" lands
         * inside it only for bidi locales.
         */
        private final static String 
            block25 = "\n<html ";
        private final static byte[] 
            block25Bytes = toBytes(block25);

        private final static String 
            block26 = " dir=\"RTL\" ";
        private final static byte[] 
            block26Bytes = toBytes(block26);

        private final static String 
            block27 = ">\n";
        private final static byte[] 
            block27Bytes = toBytes(block27);

        private final static String 
            block28 = "\n";
        private final static byte[] 
            block28Bytes = toBytes(block28);

        private final static String 
            block29 = "\n";
        private final static byte[] 
            block29Bytes = toBytes(block29);

        private final static String 
            block30 = "\n\n";
        private final static byte[] 
            block30Bytes = toBytes(block30);

        private final static String 
            block31 = "\n";
        private final static byte[] 
            block31Bytes = toBytes(block31);

        private final static String 
            block32 = "\n";
        private final static byte[] 
            block32Bytes = toBytes(block32);

        /**
         * Script, style and body markup up to the save button's label. setSaveEnabled closes
         * g_modalWindow unless it holds the "show_modal" marker. setCatPath replaces every
         * internal path separator with the delimiter span. save and spellcheck alert
         * LIGHT_UI.WAIT_TILL_PAGE_LOADING_JS until the 'detail-bottom' frame exposes app.
         */
        private final static String 
            block33 = "\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/light_ui_js_include.jsp\"></script>\n\n<style>\nbody\n{\n    background-color:buttonface;\n}\n\n.ui-relation-data-edit-path\n{\n    padding-left: 5px;\n    width: 100%;\n}\n.ui-relation-data-edit-result-icon\n{\n    display: none;\n    background-color: rgb(255,255,225);\n    border: 1px solid black;\n    padding-left: 5px;\n    width: 100%;\n    font-size: 10pt;\n}\n</style>\n\n<script>\n  var g_modalWindow= null;\n  function CatalogExplorer(){}\n  CatalogExplorer.DB_INTERNAL_PATH_SEP = '\\uF8FF';\n  CatalogExplorer.PATH_DELIMITER = \"<span style=\\\"font-family: webdings\\\">&#052;</span>\";\n\n    function setSaveEnabled(enabled)\n    {\n //       document.getElementById(\"save-button\").disabled = !enabled;\n//        document.getElementById(\"logs-button\").disabled = !enabled;\n        if (enabled && g_modalWindow != null)\n        {\n            if (g_modalWindow != \"show_modal\")\n            {\n                g_modalWindow.safeClose();\n            }\n            g_modalWindow = null;\n        }\n    }\n\n    function setCatPath(path)\n    {\n        var pathDelim = CatalogExplorer.PATH_DELIMITER;\n        var re = new RegExp(CatalogExplorer.DB_INTERNAL_PATH_SEP, \"g\");\n        path = path.replace(re, pathDelim);\n        document.getElementById(\"cat-path\").innerHTML = path;\n    }\n\n    function hideInfo ()\n    {\n        var info = document.getElementById(\"result-info\");\n        info.style.display = 'none';\n    }\n\n    function showInfo(msg)\n    {\n        var info = document.getElementById(\"result-info\");\n        info.style.display = 'inline';\n        info.innerHTML = msg;\n    }\n\n\n    function save ()\n    {\n        var msg = \"Saving Item\";\n       // parent.setModalCnt(2);\n        if (parent.frames['detail-bottom'] && parent.frames['detail-bottom'].app)\n        {\n            parent.frames['detail-bottom'].app.save()\n        } else alert(LIGHT_UI.WAIT_TILL_PAGE_LOADING_JS);\n    }\n\n    function spellcheck()\n    {\n        if (parent.frames['detail-bottom'] && parent.frames['detail-bottom'].app)\n        {\n            var form = parent.frames['detail-bottom'].LightUI.getForm();\n            if (form)\n            {\n                spellCheckAllwithForm(form);\n            }\n        } \n        else alert(LIGHT_UI.WAIT_TILL_PAGE_LOADING_JS);\n    }\n</script>\n\n\n<body>\n<form name=\"preview_form\">\n<div class=\"ui-relation-data-edit-path\">\n    <button style=\"vertical-align:middle;\" id=\"save-button\" onclick=\"save(); return false;\">";
        private final static byte[] 
            block33Bytes = toBytes(block33);

        /**
         * Closes the save label and opens the spell-check button's display style, which
         * _jspService fills with displayProperty.
         */
        private final static String 
            block34 = "</button>   \n    <button style=\"vertical-align:middle;display:";
        private final static byte[] 
            block34Bytes = toBytes(block34);

        private final static String 
            block35 = "\" id=\"spellcheck-button\" onclick=\"spellcheck(); return false;\">";
        private final static byte[] 
            block35Bytes = toBytes(block35);

        private final static String 
            block36 = "</button>   \n</div>\n</form>\n</body>\n\n";
        private final static byte[] 
            block36Bytes = toBytes(block36);

        private final static String 
            block37 = "\n";
        private final static byte[] 
            block37Bytes = toBytes(block37);

        private final static String 
            block38 = "\n";
        private final static byte[] 
            block38Bytes = toBytes(block38);

        private final static String 
            block39 = "\n";
        private final static byte[] 
            block39Bytes = toBytes(block39);

        private final static String 
            block40 = "\n";
        private final static byte[] 
            block40Bytes = toBytes(block40);

        private final static String 
            block41 = "\n";
        private final static byte[] 
            block41Bytes = toBytes(block41);

        private final static String 
            block42 = "\n";
        private final static byte[] 
            block42Bytes = toBytes(block42);

        private final static String 
            block43 = "\n";
        private final static byte[] 
            block43Bytes = toBytes(block43);

        private final static String 
            block44 = "\n";
        private final static byte[] 
            block44Bytes = toBytes(block44);

        private final static String 
            block45 = "\n";
        private final static byte[] 
            block45Bytes = toBytes(block45);

        private final static String 
            block46 = "\n\n";
        private final static byte[] 
            block46Bytes = toBytes(block46);

        private final static String 
            block47 = "\n";
        private final static byte[] 
            block47Bytes = toBytes(block47);

        private final static String 
            block48 = "\n";
        private final static byte[] 
            block48Bytes = toBytes(block48);

        private final static String 
            block49 = "\n";
        private final static byte[] 
            block49Bytes = toBytes(block49);

        private final static String 
            block50 = "\n";
        private final static byte[] 
            block50Bytes = toBytes(block50);


  /**
   * Runs once per request. Static blocks and dynamic values are written in markup order, and every
   * forward clears the buffer first and then returns.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    // Arguments are the servlet, request, response, no error page, a session, an 8192-character
    // buffer and autoflush. The out.clear calls before each forward rely on the text written so
    // far still being in this buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                           null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any body writers back to this one before handling the
    // exception.
    JspWriter _originalOut = out;
    // Creates the session when absent; it is also the lock for creating the context below.
    HttpSession session = request.getSession(true);

    try {

      _writeText(response, out, block0, block0Bytes);



      _writeText(response, out, block1, block1Bytes);



      _writeText(response, out, block2, block2Bytes);



      _writeText(response, out, block3, block3Bytes);



      _writeText(response, out, block4, block4Bytes);



      _writeText(response, out, block5, block5Bytes);



      _writeText(response, out, block6, block6Bytes);



      _writeText(response, out, block7, block7Bytes);



      _writeText(response, out, block8, block8Bytes);



      _writeText(response, out, block9, block9Bytes);




      _writeText(response, out, block10, block10Bytes);





      _writeText(response, out, block11, block11Bytes);



 


      _writeText(response, out, block12, block12Bytes);



      _writeText(response, out, block13, block13Bytes);



 
      AustinContext MY_CTX = null;
      {
      




      _writeText(response, out, block14, block14Bytes);



      _writeText(response, out, block15, block15Bytes);



 


      _writeText(response, out, block16, block16Bytes);



 




      _writeText(response, out, block17, block17Bytes);



      _writeText(response, out, block18, block18Bytes);




      _writeText(response, out, block19, block19Bytes);





      _writeText(response, out, block20, block20Bytes);





      _writeText(response, out, block21, block21Bytes);



     
      _writeText(response, out, block22, block22Bytes);



      // Sets the HTML response headers while output is still buffered, before the html tag is
      // written.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);



      _writeText(response, out, block23, block23Bytes);



      _writeText(response, out, block24, block24Bytes);



 


   // Double-checked creation: a second read under the session lock stops two concurrent requests
   // in one session from each storing a new AustinContext under "ctx".
   MY_CTX = (AustinContext) pageContext.getAttribute("ctx", PageContext.SESSION_SCOPE);
   if(MY_CTX==null){
    synchronized(session){
    	MY_CTX = (AustinContext) pageContext.getAttribute("ctx", PageContext.SESSION_SCOPE);
    	if(MY_CTX==null){
			MY_CTX = new AustinContext();
			pageContext.setAttribute("ctx", MY_CTX, PageContext.SESSION_SCOPE);
        }
    }
   }
   


      _writeText(response, out, block25, block25Bytes);



  	 // Adds dir="RTL" to the html tag when the context locale is a bidi region.
  	 if (LocaleUtils.isBidiRegion(MY_CTX.getLocaleContext().getLocale())) {		 



      _writeText(response, out, block26, block26Bytes);



		}
   


      _writeText(response, out, block27, block27Bytes);



 
    // The wrapped request is used for parameters, context initialization and the forward URL.
    HttpServletRequest mrequest = new FuzaoRequest(request);
    boolean isFuzaoPerfLog = true;
    // bypassLog holds the value that checkString returns for the trigo_login parameter, with null
    // as the default.
    String bypassLog = StringUtils.checkString(mrequest.getParameter("trigo_login"), null);

    // The context is initialized from the request only when trigo_login yielded a value.
    if (null != bypassLog) {
		MY_CTX.initializeContextFromRequest(mrequest);
    }
	
    // For an invalid security context, the current URI plus query is recorded as the post-login
    // forward URL. This happens only for the secure-invoker page or when trigo_login is present;
    // otherwise null is stored, clearing any earlier URL.
    if(!MY_CTX.getSecurityContext().isValid()) {
      //set forward page to the requested page
      String tlJSPFwdURL = null;
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != bypassLog)
        tlJSPFwdURL = mrequest.getRequestURI() + "?" + mrequest.getQueryString();              

      MY_CTX.getGUIContext().setJSPForwardURL(tlJSPFwdURL);

      _writeText(response, out, block28, block28Bytes);




      // Discards the buffered blocks so the login page starts with an empty body. Since the buffer
      // has not been flushed yet, clear succeeds.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(MY_CTX, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    }

    // Any Throwable from here on becomes an error script in the catch below, and the finally
    // always ends the performance log and settles the DB context, including after the returns.
    try{

    // Paired with FuzaoThread.unregisterThread after the DB cleanup in the finally.
    FuzaoThread.registerJSP(MY_CTX.getPageURL(subMenu));
    
   //initialize the perf log
    MY_CTX.getPerfLog().reset();
    //start page measurement 
    MY_CTX.getPerfLog().begin("Page::"+ MY_CTX.getPageURL(subMenu));//body measurement     

    // Set to 0 when the user lacks the pageId + "__view" permission and subMenu is none of the
    // exempt pages, or when the page is flagged Austin-only and the user is not.
    int userValid = 1; //default to 1
    //check if user can access the page
    if (
        (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && 
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
        !MY_CTX.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(MY_CTX.getPageId(subMenu) + "__view")) &&
        (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
        (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
    ) {
        userValid = 0;
    }
    
    if(MY_CTX.getPageAustinOnlyFlag(
        subMenu) && !MY_CTX.isAustin() ) {
        userValid = 0;
    }
    
    //if without access then no login to the application
    if( userValid == 0  &&
        MY_CTX.getPageId(subMenu).indexOf("HELP_")!=0
        ) {      
       // Marks the context invalid, clears the buffer and forwards to the no-privilege page. The
       // return still runs the finally cleanup but skips the forward handling after it.
       MY_CTX.setValid(false);
       out.clear();
       pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(MY_CTX, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
       return;
    }

    MY_CTX.getGUIContext().setCurrentSubMenu(subMenu);     

    long tCompanyId=MY_CTX.getCompanyId();




      _writeText(response, out, block30, block30Bytes);



      _writeText(response, out, block31, block31Bytes);



      _writeText(response, out, block32, block32Bytes);



 // "block" only when the spell_check setting is exactly "true"; "TRUE" or a missing value gives
 // "none", which hides the spell-check button.
 String displayProperty = "true".equals( Configuration.getValue("spell_check") ) ? "block" : "none"; 



      _writeText(response, out, block33, block33Bytes);



      // Localized save label, placed between block33 and block34 inside the save button.
      out.print( MY_CTX.getMessage( ResourceList.CONTENT_INFO_SAVE ) );

      _writeText(response, out, block34, block34Bytes);



      // Becomes the CSS display value of the spell-check button.
      out.print(displayProperty);

      _writeText(response, out, block35, block35Bytes);



      // Localized spell-check label inside the spell-check button.
      out.print( MY_CTX.getMessage( ResourceList.CONTENT_INFO_SPELL_CHECK ) );

      _writeText(response, out, block36, block36Bytes);



      _writeText(response, out, block37, block37Bytes);



      _writeText(response, out, block38, block38Bytes);



      _writeText(response, out, block39, block39Bytes);



      _writeText(response, out, block40, block40Bytes);



      _writeText(response, out, block41, block41Bytes);



      _writeText(response, out, block42, block42Bytes);



      _writeText(response, out, block43, block43Bytes);



      _writeText(response, out, block44, block44Bytes);



      _writeText(response, out, block45, block45Bytes);



      _writeText(response, out, block46, block46Bytes);



      _writeText(response, out, block47, block47Bytes);









}
    catch(Throwable ex) {
        // The user's LOCALE setting for "DEFAULT_INSTANCE", or "" if none. The default error
        // output is a script that sends the top window to the static error page with
        // ?locale=<value>; for example, a value of en_US gives "?locale=en_US".
        String strErr = StringUtils.checkString(MY_CTX.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        String tUrlPageLocale = "?locale=" + strErr;
        strErr =
            "<script language=\"JavaScript\">\n" +
            "top.document.location.href = \"" +
             Tools.getURL(MY_CTX, ResourceList.PAGE_OBJ_STATIC_ERROR) +
             tUrlPageLocale +
            "\"\n" +
            "</script>\n";
        try {                    
              if(! (ex instanceof AustinException) ) {
                  Logger.getLogger("jsp.footer").error("Not an AustinException",ex);
              }
            // When the exception_visible setting is "true" and the user isAustin, the redirect
            // script is replaced by the stack trace rendered through UtilBean.showError.
            if ("true".equals(Configuration.getValue("exception_visible", "") ) && MY_CTX.isAustin()) {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                ex.printStackTrace(pw);
                strErr = UtilBean.showError(MY_CTX , cw.toString());
                pw.close();
            }
        } catch (Throwable e) {
        } finally {
        	// Prints strErr whatever happened while building it; errors raised in that building
        	// are swallowed, so the redirect script is the fallback.
        	out.println(strErr);
        }
    } finally {
		// clean up all instances of db connections
        try{
        	//clean up all resources created in the application server for this session
			MY_CTX.getDBContext().cleanUp();

		
	    // Ends the measurement begun with the same "Page::" label; the two labels must match.
	    MY_CTX.getPerfLog().end("Page::"+ MY_CTX.getPageURL(subMenu));//measure the body
	    //flush perf  
	    MY_CTX.getDBContext().useTransaction();
	    // dump returns the profile id used in the popup URL below. useTransaction is called just
	    // before it on the DB context.
	    int perfId = MY_CTX.getPerfLog().dump();        
        try {
            // The profile popup appears only when the session holds PERF_POPUP. Its failures are
            // logged and not rethrown, so the commit below still runs.
            if (MY_CTX.getSessionContext().getFromSession("PERF_POPUP")!=null && isFuzaoPerfLog){             
                String profileURL = Tools.getURL(MY_CTX, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfId; 
                String profileURLButton = UtilBean.getSubmitButtonJS(MY_CTX, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+profileURL +"'); return false;\"", false, null);
                out.println(UtilBean.showResult(MY_CTX,"Profile info for "  + perfId + " ready at " + profileURLButton));
            }
        } catch (Throwable e) {
        	Logger.getLogger("jsp.footer").error("Could not display popup", e);
        }
			MY_CTX.getDBContext().commit();
		  
        } catch (Throwable e) {
        		// Any failure in cleanup, perf end, dump or commit rolls back the DB context. The
        		// inner finally then cleans it up again.
        		MY_CTX.getDBContext().rollback(); // clean up everything on exception
                e.printStackTrace();  			
                Logger.getLogger("jsp.footer").error("Performance: rollback", e);
        } finally {
            MY_CTX.getDBContext().cleanUp();
        }

	    FuzaoThread.unregisterThread();
    }

   // if the forward is set in main page, then everything in the page will be ignored.
    if (null != MY_CTX && null != MY_CTX.getGUIContext() && MY_CTX.getGUIContext().isJSPForwardSet())
    {
		// Builds the query string from the forward params: the first entry gets "?" and later ones
		// "&". For example, entries a=1 and b=2 give "?a=1&b=2", in HashMap iteration order.
		StringBuffer buf = new StringBuffer("");
      // build the param string.
		HashMap params = MY_CTX.getGUIContext().getJSPForwardParams();
		if (null != params && params.size() > 0)
		{
	    	Iterator itor = params.entrySet().iterator();
			int cnt = 0;
			while(itor.hasNext())
			{
		    	Map.Entry me = (Map.Entry)itor.next();
		    	String name = (String)me.getKey();
		    	String val = (String)me.getValue();
				if (cnt == 0)
		    		buf.append("?" + name + "=" + val + "");              
				else
		    		buf.append("&" + name + "=" + val + "");
                cnt ++;
			}
        }

		// The query string's UTF-8 bytes are read back as ISO8859-1, one char per byte. A two-byte
		// UTF-8 character therefore becomes two chars appended to the stored forward URL.
		String fwdURL = MY_CTX.getGUIContext().getJSPForwardURL()+new String(buf.toString().getBytes("UTF-8"), "ISO8859-1");
      // Cleared before forwarding so later requests in this session do not forward again.
      MY_CTX.getGUIContext().setJSPForwardURL(null);
      // Drops the buffered page body so only the forward target's output is sent.
      out.clear();
		pageContext.forward(fwdURL);
		return;
    } 





      // The trailing blocks are written only when no GUI-context forward was set.
      _writeText(response, out, block48, block48Bytes);



 




      _writeText(response, out, block49, block49Bytes);



      _writeText(response, out, block50, block50Bytes);










      }
    } catch( Throwable _ex) {
      // unwind any pushed body writers back to the original one
      while (out != null && out != _originalOut) {
          // popBody returns the enclosing writer; the loop stops at the page's own writer so
          // handlePageException writes there.
          out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(_ex);
    }
  }
}
