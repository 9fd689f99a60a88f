/*
 * Serves the login page. Each request writes fixed page fragments, makes sure the session holds an
 * AustinContext, and picks a display locale from the browser's accepted locales. When the posted
 * form carries doit=chk_login, the credentials go to the context's security context for
 * validation. On success the session is replaced by a new one and the request is forwarded to the
 * stored or default application URL. Otherwise the login form is rendered with localized labels,
 * an error line after a failed attempt, and the submitted user name and company code echoed back.
 * Static text goes through writeText, which sends bytes encoded once at class load when the
 * response charset permits.
 */
package jsp_servlet._utils;

import com.ibm.ccd.admin.util.SvcUtils;
import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.LocaleContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AustinLocale;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.LoginLogoutListener;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for the login page; through the two staleness methods it also answers the container's
 * question of whether the page resource has changed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class __enterLogin extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
    // HTML character references written into the page as the marker of the company-code toggle
    // link; the client script swaps one for the other when the row is shown or hidden.
    private static final String  EXPAND             = "&#xBB;";
    private static final String  COLLAPSE           = "&#xAB;";
    
    static int subMenu = ResourceList.PAGE_OBJ_SITE_MAP;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/enterLogin.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    // ** this allows the precomputed encoded text to be used **
    private static boolean ENCODED_BYTES_OK = true;

    // ** for pre-encoding the text
    private static final String ORIGINAL_ENCODING = "ISO8859_1";
    
   // These text/bytes pairs must stay declared after ENCODED_BYTES_OK and ORIGINAL_ENCODING.
   // Static initializers run in source order, so toBytes can read the encoding name, and a later
   // initializer cannot reset a false flag to true after toBytes fails. _jspService writes the
   // pairs strictly in numeric order.
   static  private final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Inc.\n- {COPYRIGHT-END} -->\n\n";
   static  private final byte[] text0Bytes = toBytes( text0 );
   static  private final String text1 = "\n";
   static  private final byte[] text1Bytes = toBytes( text1 );
   static  private final String text2 = "\n";
   static  private final byte[] text2Bytes = toBytes( text2 );
   static  private final String text3 = "\n";
   static  private final byte[] text3Bytes = toBytes( text3 );
   static  private final String text4 = "\n";
   static  private final byte[] text4Bytes = toBytes( text4 );
   static  private final String text5 = "\n";
   static  private final byte[] text5Bytes = toBytes( text5 );
   static  private final String text6 = "\n";
   static  private final byte[] text6Bytes = toBytes( text6 );
   static  private final String text7 = "\n";
   static  private final byte[] text7Bytes = toBytes( text7 );
   static  private final String text8 = "\n";
   static  private final byte[] text8Bytes = toBytes( text8 );
   static  private final String text9 = "\n";
   static  private final byte[] text9Bytes = toBytes( text9 );
   static  private final String text10 = "\n";
   static  private final byte[] text10Bytes = toBytes( text10 );
   static  private final String text11 = "\n";
   static  private final byte[] text11Bytes = toBytes( text11 );
   static  private final String text12 = "\n";
   static  private final byte[] text12Bytes = toBytes( text12 );
   static  private final String text13 = "\n";
   static  private final byte[] text13Bytes = toBytes( text13 );
   static  private final String text14 = "\n";
   static  private final byte[] text14Bytes = toBytes( text14 );
   static  private final String text15 = "\n\n";
   static  private final byte[] text15Bytes = toBytes( text15 );
   static  private final String text16 = "\n";
   static  private final byte[] text16Bytes = toBytes( text16 );
   static  private final String text17 = "\n";
   static  private final byte[] text17Bytes = toBytes( text17 );
   static  private final String text18 = "\n\n";
   static  private final byte[] text18Bytes = toBytes( text18 );
   static  private final String text19 = "\n";
   static  private final byte[] text19Bytes = toBytes( text19 );
   // Ends inside a string literal of the client script. _jspService prints COLLAPSE right after it
   // and EXPAND after text21, so toggleShowCompanyCode puts the opposite marker in span z and
   // flips the hidden viewType field.
   static  private final String text20 = "\n<script>\nif (top.frames[0])\n{\n    top.location.href = '/utils/enterLogin.jsp';\n}\n\nfunction toggleShowCompanyCode()\n{\n    var cmpCodeEle = document.getElementById(\"form_company_code\");\n\n    var display = (cmpCodeEle.style.display == \"none\" ? \"\" : \"none\");\n    cmpCodeEle.style.display = display;\n   \n    if (display != \"none\")\n        {\n            document.getElementById(\"company_code\").focus();\n        }\n    var viewType = document.forms[0].viewType.value;\n    //alert(\"The view Type is \"  +  document.getElementById('y').innerHTML);\n        if ( viewType == \"expand\")\n        {\n                document.getElementById(\"z\").innerHTML = \"";
   static  private final byte[] text20Bytes = toBytes( text20 );
   static  private final String text21 = "\";\n                document.chk_login_form.viewType.value = \"collapse\";\n        }\n        else\n        {\n                document.getElementById(\"z\").innerHTML = \"";
   static  private final byte[] text21Bytes = toBytes( text21 );
   static  private final String text22 = "\";\n                document.chk_login_form.viewType.value = \"expand\";\n        }\n\n}\n\nfunction submitOnEnter()\n{\n    if (event.keyCode == \"13\")\n        {\n            document.chk_login_form.submit();\n        }\n    return false;\n}\n</script>\n\n\n";
   static  private final byte[] text22Bytes = toBytes( text22 );
   static  private final String text23 = "\n";
   static  private final byte[] text23Bytes = toBytes( text23 );
   static  private final String text24 = "\n\n";
   static  private final byte[] text24Bytes = toBytes( text24 );
   static  private final String text25 = "\n";
   static  private final byte[] text25Bytes = toBytes( text25 );
   static  private final String text26 = "\n\n\n";
   static  private final byte[] text26Bytes = toBytes( text26 );
   static  private final String text27 = "\n\n";
   static  private final byte[] text27Bytes = toBytes( text27 );
   static  private final String text28 = "\n\n<html>\n<head>\n<title>";
   static  private final byte[] text28Bytes = toBytes( text28 );
   static  private final String text29 = "</title>\n";
   static  private final byte[] text29Bytes = toBytes( text29 );
   static  private final String text30 = "\n";
   static  private final byte[] text30Bytes = toBytes( text30 );
   static  private final String text31 = "\n<style>\n.loginform {\n  color: #111111;\n  font-family: Verdana, Arial, Helvetica, sans-serif;\n  border:1px solid #222222;\n  font-size: 9px;\n  background-color: #f4f4f4;\n  }\n</style>\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<!-- i18n_end  -->\n\n<script src=\"/js/tools.js\"></script>\n";
   static  private final byte[] text31Bytes = toBytes( text31 );
   static  private final String text32 = "\n</head>\n\n<body bgcolor='#ffffff' text='#000000' scroll='no' topmargin='0' bottommargin='0' leftmargin='0' rightmargin='0' marginwidth='0' marginheight='0' onLoad=\" doInitialStuff(); if ( bLoginAllowed ) { document.chk_login_form.username.focus(); } \">\n";
   static  private final byte[] text32Bytes = toBytes( text32 );
   static  private final String text33 = "\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"100%\">\n  <tr height=\"52\" bgcolor=\"#000000\">\n    <td><img src=\"../images/login/login_top_left.gif\"></td>\n    <td width=\"100%\">&nbsp;</td>\n    <td>";
   static  private final byte[] text33Bytes = toBytes( text33 );
   static  private final String text34 = "</td>\n    <td><img src=\"../images/login/login_ibm_logo.gif\"></td>\n  </tr>\n  <tr height=\"100%\">\n    <td colspan=\"3\" align=\"left\" style=\"padding-left:20px;\" width=\"100%\" height=\"100%\" valign=\"top\">\n    <br>\n      <font color=\"855AA0\"><b><font size=\"3\">";
   static  private final byte[] text34Bytes = toBytes( text34 );
   static  private final String text35 = "</font></b></font>\n      <br>\n      <br>\n      ";
   static  private final byte[] text35Bytes = toBytes( text35 );
   // Holds the hidden field doit=chk_login; only a post carrying it makes _jspService attempt
   // validation.
   static  private final String text36 = "<br>\n      <br>\n  <form method=\"post\" name=chk_login_form action=\"/utils/enterLogin.jsp\" onsubmit='return true'>\n        <div id='login_div' style='position:relative; top:0; left:0; width=100%;'>\n          <input type=hidden name=doit value=chk_login>\n      ";
   static  private final byte[] text36Bytes = toBytes( text36 );
   static  private final String text37 = "\n      <input type='hidden' name='viewType' value='";
   static  private final byte[] text37Bytes = toBytes( text37 );
   static  private final String text38 = "'/>\n\n          <table border=\"0\" width=\"200\" height=\"110\" cellspacing=\"0\" cellpadding=\"1\">\n                <tr>\n                  <td><font size=\"1\" color=\"#000000\">";
   static  private final byte[] text38Bytes = toBytes( text38 );
   static  private final String text39 = "</font></td>\n                  <td><input class=\"loginform\" onkeydown='submitOnEnter();' type=text name=username value=\"";
   static  private final byte[] text39Bytes = toBytes( text39 );
   static  private final String text40 = "\" size=20></td>\n                </tr>\n                <tr>\n                                  <td><font size=\"1\" color=\"#000000\">";
   static  private final byte[] text40Bytes = toBytes( text40 );
   static  private final String text41 = "</font></td>\n                  <td><input class=\"loginform\" onkeydown='submitOnEnter();' type=password name=password size=20></td>\n                </tr>\n\n        ";
   static  private final byte[] text41Bytes = toBytes( text41 );
   static  private final String text42 = "\n        <tr id=\"form_company_code\" style='display:none'>\n        ";
   static  private final byte[] text42Bytes = toBytes( text42 );
   static  private final String text43 = "\n        <tr id=\"form_company_code\" style='display:show'>\n        ";
   static  private final byte[] text43Bytes = toBytes( text43 );
   static  private final String text44 = "\n                  <td><font size=\"1\" color=\"#000000\">";
   static  private final byte[] text44Bytes = toBytes( text44 );
   static  private final String text45 = "</font></td>\n                  <td><input class=\"loginform\" onkeydown='submitOnEnter();' id=company_code name=company_code size=20 value=\"";
   static  private final byte[] text45Bytes = toBytes( text45 );
   static  private final String text46 = "\"></td>\n                </tr>\n                <tr>\n                  <td align=\"left\" colspan='2'>\n                        ";
   static  private final byte[] text46Bytes = toBytes( text46 );
   static  private final String text47 = "<a onclick='toggleShowCompanyCode(); return false;' href='JavaScript:void(0)'> \n            <span id ='y'>";
   static  private final byte[] text47Bytes = toBytes( text47 );
   static  private final String text48 = " </span> \n            <span id='z'>";
   static  private final byte[] text48Bytes = toBytes( text48 );
   static  private final String text49 = "</span></a>\n\n                  </td>\n                </tr>\n          </table>\n        </div>\n        <div id='alert_div' style='position:relative; top:0; left:0; width=100%; display:none'>\n          <table border=0 width=200 height=110 cellspacing=0 cellpadding=3 style='border:0px solid #242424;'>\n                <tr>\n                  <td style='size:1; color:#000000'>\n                        ";
   static  private final byte[] text49Bytes = toBytes( text49 );
   static  private final String text50 = "\n                </td>\n          </tr>\n        </table>\n        </div>\n  </form>\n    </td>\n  </tr>\n  <tr height=\"30\" bgcolor=\"#000000\">\n    <td colspan=\"3\" align=\"left\" style=\"padding-left:10px; color:#ffffff\" width=\"100%\" height=\"30\">\n    ";
   static  private final byte[] text50Bytes = toBytes( text50 );
   static  private final String text51 = "</td>\n  </tr>\n</table>\n\n<script>\nif ( !bLoginAllowed )\n{\n        document.getElementById(\"login_div\").style.display = \"none\";\n        document.getElementById(\"alert_div\").style.display = \"block\";\n}\n</script>\n</body>\n</html>\n\n<script>\n// if login is loaded in iframe, the main window gets it (P4462)\nif (top != window) { top.window.location.href = window.location.href; }\n</script>\n\n";
   static  private final byte[] text51Bytes = toBytes( text51 );
   static  private final String text52 = "\n      ";
   static  private final byte[] text52Bytes = toBytes( text52 );
   static  private final String text53 = "\n";
   static  private final byte[] text53Bytes = toBytes( text53 );
   static  private final String text54 = "\n";
   static  private final byte[] text54Bytes = toBytes( text54 );

    // this method returns the user provided graphic or the default.
    private static String getLoginTopRightGraphic()
    {
        String sRtn = "";
        String filePath = "";
        // Example: a blank custom_login_banner gives the default GIF; a name that SvcUtils
        // resolves to a path gives an img tag for that path.
        String fileName = Configuration.getValue("custom_login_banner", "");
        if (null == fileName || 0 >= fileName.trim().length())
           {
              filePath = "../images/login/login_top_right.gif";
           }
        else
        {   String fullPathAndFileName = SvcUtils.getFilePathAndNameInImagesMenuDir(fileName);
            // A configured name that cannot be resolved falls back to the default image, so the
            // banner cell never points at a missing file path.
            if (null != fullPathAndFileName)
            {
                filePath = fullPathAndFileName;
            }
            else
            {
               filePath = "../images/login/login_top_right.gif";
            }
        }
        sRtn = "<img src=\"" + filePath + "\">";
        return sRtn;
    }

    // replaces the given session by a new one carrying the same attributes.
    private static HttpSession renewSession(final HttpServletRequest request, final HttpSession oldSession)
    {
        // Attributes are collected before invalidate because an invalidated session throws
        // IllegalStateException on attribute access. The values are the same object references, so
        // the AustinContext under "ctx" is the one the caller keeps using.
        Map attributes = new HashMap();
        for (Enumeration e = oldSession.getAttributeNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            attributes.put(name, oldSession.getAttribute(name));
        }
        oldSession.invalidate();
        // After invalidation, getSession(true) creates a fresh session with a new id; callers must
        // use the returned session, since the old reference is dead.
        HttpSession newSession = request.getSession(true);
        for (Iterator i = attributes.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            newSession.setAttribute((String) entry.getKey(), entry.getValue());
        }
        return newSession;
    }
       
   
  public boolean _isStale(){
    // Delegates to the container's StaleChecker, reached through the servlet context, for this
    // page's resource path, and returns its answer unchanged.
    final weblogic.servlet.jsp.StaleChecker checker= (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    HttpServletRequest request=null;
    long now=0;
    if(checker.isResourceStale("/utils/enterLogin.jsp",1191433314000L,"8.1.2.0","America/Los_Angeles"))return true; 
    return false;
  }
  // Same check as _isStale for callers that already hold a StaleChecker and have no instance.
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker){
    HttpServletRequest request=null;
    long now=0;
    if(checker.isResourceStale("/utils/enterLogin.jsp",1191433314000L,"8.1.2.0","America/Los_Angeles"))return true; 
    return false;
  }
    /**
     * Writes a portion of the response, using the pre-encoded bytes when
     * the response encoding allows it and the plain text otherwise.
     */
    private static void writeText(final ServletResponse response,
        final JspWriter writer, final String textToEcho, 
        final byte[] encodedEchoBytes)
        throws IOException
    {
        // Uses the byte path only when every toBytes call succeeded and the response charset still
        // matches the pre-encoding. Otherwise it prints the string and lets the writer encode it
        // with the current charset. The cast assumes the page writer is a ByteWriter.
        if (ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(encodedEchoBytes,textToEcho);
        } else {
            writer.print(textToEcho);
        }
    }  //writeText
        

    
    /**
     * Determine whether or not the response encoding differs from the one
     * the text was pre-encoded with.
     */
    private static boolean _hasEncodingChanged(ServletResponse sr)
    {
        // Example: "ISO-8859-1" returns false and keeps the byte path; "UTF-8" returns true and
        // forces printing. The accepted names encode the ASCII-only page texts to the same bytes
        // as ISO8859_1.
        String enc= sr.getCharacterEncoding();
        if (("ISO-8859-1".equals(enc)) || 
            ("Cp1252".equals(enc))     ||
            ("ISO8859_1".equals(enc)) ||
            ("ASCII".equals(enc)) )

        {
            // common case so we check first;
            return false;  
        } 
        else if ("ISO8859_1".equals(enc))
        {
            // will most likely work
            return false;
        }
        // Any other charset name, and a null one, counts as changed.
        return true;
    }  // _hasEncodingChanged
    
    /**
     * returns the text converted to bytes using the "ISO8859_1" encoding 
     */
    private static byte[] toBytes(String text) {
        // Runs during class initialization, once for each text constant.
        try {
            return text.getBytes(ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException uee) {
            // A failure disables the byte path for the whole class, so writeText never hands a
            // null array to the writer.
            ENCODED_BYTES_OK = false;
            return null;
        }
    }  //toBytes

  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    HttpServletRequest req=null;
    final JspFactory __jspFactory = JspFactory.getDefaultFactory();
    final JspBase __page = this; 
    // Arguments: no error page, session required, an 8192-byte buffer and autoflush on. The buffer
    // is what lets the later out.clear() and forward discard output already written.
    final PageContext pageContext = __jspFactory.getPageContext
      (this, request, response, null, true, 8192, true);
                                                                      
   //get the writer object from the page context
   JspWriter out=pageContext.getOut();
   final JspWriter writer=out;
   // Creates a session when none exists, so the context stored under "ctx" has a place to live.
   final HttpSession session = request.getSession(true);

   try  
   {
        writeText(response,out,text0,text0Bytes); 
        writeText(response,out,text1,text1Bytes);
        writeText(response,out,text2,text2Bytes); 
        writeText(response,out,text3,text3Bytes);
        writeText(response,out,text4,text4Bytes);
        writeText(response,out,text5,text5Bytes);
        writeText(response,out,text6,text6Bytes); 
        writeText(response,out,text7,text7Bytes);
        writeText(response,out,text8,text8Bytes);
        writeText(response,out,text9,text9Bytes);
        writeText(response,out,text10,text10Bytes); 
        writeText(response,out,text11,text11Bytes); 
        writeText(response,out,text12,text12Bytes);
        writeText(response,out,text13,text13Bytes);
        writeText(response,out,text14,text14Bytes);
        writeText(response,out,text15,text15Bytes); 
        writeText(response,out,text16,text16Bytes);
        writeText(response,out,text17,text17Bytes); 

	   AustinContext ctx = null;

   // Set after the first fragments but before the response is committed, so the header can still
   // change. writeText reads the charset on every call, so from here on the byte-or-print choice
   // follows Const.CHARSET_VALUE.
   response.setContentType(
   new StringBuffer().append("text/html; charset=").append(Const.CHARSET_VALUE).toString());
   
        writeText(response,out,text18,text18Bytes);

   // create the context if the session has none yet
   ctx = (AustinContext) session.getAttribute("ctx");
   // Re-checked inside the lock so two concurrent requests of one session that both saw null do
   // not create and store two different contexts.
   if (ctx == null) {
       synchronized(session) {
           ctx = (AustinContext)session.getAttribute("ctx");
           if (ctx == null) {
               ctx = new AustinContext();
               session.setAttribute("ctx",ctx);
           }
       }
   }
   
        writeText(response,out,text19,text19Bytes);
   
   // Determine the locale to use.
   Locale locale = null;  
   // Used as a flag: setting it to 1 stops the outer loop once a match is found.
   int found = 0;
   // Walks the browser's accepted locales in preference order; per the servlet API, a request
   // without Accept-Language yields the server's default locale here.
   for (
   Enumeration e = request.getLocales();e.hasMoreElements() && found == 0; 
   ) {
       Locale tempLoc = (Locale)e.nextElement();
       String country = tempLoc.getCountry();
       String language = tempLoc.getLanguage();
       
       for(Iterator i = ((ArrayList) ((LocaleContext) ctx.getLocaleContext()).getLocales()).iterator();i.hasNext();) {
           AustinLocale temp = (AustinLocale)i.next();
           Locale clProfileLocale = temp.getLocale();
           // Example: a browser locale "fr" with no country matches a supported fr_FR by language.
           // "fr_CA" matches only an exact fr_CA entry; otherwise the next accepted locale is
           // tried.
           if(clProfileLocale.equals(tempLoc) || 
           (country.trim().equals("") && clProfileLocale.getLanguage().equals(language)
           ) ) {
               found = 1;
               locale = clProfileLocale;
               break;
           }
        }        
   }
   // we have not found any matching locale of our languages - select default en_US
   if(found == 0) {
       // Reached only when no accepted locale matched any locale in the context's list.
       locale = new Locale("en","US");
   }
   
        writeText(response,out,text20,text20Bytes);
                     // COLLAPSE lands in the script branch taken while viewType is "expand", and
                     // EXPAND in the other branch, so each click shows the marker for the next
                     // action.
                     out.print(String.valueOf(COLLAPSE));
        writeText(response,out,text21,text21Bytes);
                     out.print(String.valueOf(EXPAND));
        writeText(response,out,text22,text22Bytes);
        writeText(response,out,text23,text23Bytes);
        writeText(response,out,text24,text24Bytes);
        writeText(response,out,text25,text25Bytes); 
        writeText(response,out,text26,text26Bytes);
        writeText(response,out,text27,text27Bytes);

	   // def, the user is not logged in
	   boolean bLoggedIn = false;

   // Registration sits inside this try so the finally's unregisterThread runs even when
   // registration, login or rendering throws.
   try {
	   FuzaoThread.registerJSP("enterLogin.jsp");

	   Logger logger = Logger.getLogger("jsp.enterLogin");
	   HttpServletRequest db_request = new FuzaoRequest(request);			  
	   // A plain GET leaves doit at "-1", so the form is shown with no login attempt and no error
	   // line.
	   String doit = StringUtils.checkString(db_request.getParameter("doit"), "-1");
	   String frmLoginName = StringUtils.checkString(db_request.getParameter("username"), "");	  		  
	   String frmPassword = StringUtils.checkString(db_request.getParameter("password"), "");
                     // An absent company_code falls back to the configured default_company_code,
                     // then to an empty string.
                     String frmCompanyCode = StringUtils.checkString(db_request.getParameter("company_code"), StringUtils.checkString(Configuration.getValue("default_company_code"), ""));
                     String frmChangeToCompanyCode = StringUtils.checkString(db_request.getParameter("change_to_company_code"), "");             
       // Both values are escaped for HTML because they are echoed back inside quoted value
       // attributes of the form.
       String escapedUsername = StringUtils.escapeForHTML(frmLoginName);
       String escapedCompanyCode = StringUtils.escapeForHTML(frmCompanyCode);
	   boolean bLoginFailed = false;
	   // try to log in
	   try {
	       // do not allow to login with trigo_root
	       if ("trigo_root".equals(frmLoginName)) {
	          // This user name is rejected before validation, so the security context is never
	          // asked to check it.
	          bLoginFailed = true;
	       }
	       // Login
	       else if(doit.equals("chk_login")) {		  		  		  		  		      		  
                         // validate records its outcome in the security context; isValid on the
                         // next line reads that outcome.
                         ctx.getSecurityContext().validate(frmLoginName, frmPassword, frmCompanyCode);
                             if( ctx.getSecurityContext().isValid() ) {
			// continue in a new session so the session id changes at login.
			HttpSession loginSession = renewSession(request, session);
			// add login-logout listener.
			loginSession.setAttribute("LoginLogoutListener", new LoginLogoutListener(ctx));
			// set inactive interval to the value set in Austin configuration file or
			// half of an hour.
			loginSession.setMaxInactiveInterval(StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800));
		        
			// change to the company specied by the user at login
			if (!"".equals(frmChangeToCompanyCode)) {
			    // Switches the effective company only after a valid login; an empty field keeps
			    // the login company.
			    ctx.getSecurityContext().setEffCmpUsingCode(frmChangeToCompanyCode);
			}
			
                         // A forward URL already present in the GUI context is kept; only when
                         // none is set does the application page become the target.
                         if (!ctx.getGUIContext().isJSPForwardSet()) {
                            ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx, ResourceList.PAGE_OBJ_TRIGO_APPLICATION));
                        }
			String sForwardURL = ctx.getGUIContext().getJSPForwardURL();			
			Logger.getLogger("jsp.enterLogin").info("user '"+frmLoginName+"' successfully logged in. "+sForwardURL);
			
			ctx.getGUIContext().buildLook(null);
			  
			// Marks success: rendering below is skipped and the forward happens after the finally
			// block.
			bLoggedIn = true;						
		      }//if is_Valid
		      else {
			bLoginFailed = true;
	      	      }//else
	      	}//if login
			  
	    } //try
	    catch(Exception e) {		  		  		 
		  // unknown error
		  logger.debug("", e);
		  // set the flag as a failed atempt
		  bLoginFailed = true;
		  Logger.getLogger("jsp.enterLogin").error("error = " + e + ".");
	    }//catch
      
   try {
	   
   // The form is rendered only when not logged in; a successful login writes nothing more before
   // forwarding.
   if (bLoggedIn == false) {
        writeText(response,out,text28,text28Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_WPC_TITLE_LOGIN, locale).toString()));
        writeText(response,out,text29,text29Bytes);
                     out.print(String.valueOf(UtilBean.getHeadFont()));
        writeText(response,out,text30,text30Bytes);
                     out.print(String.valueOf((ctx.getGUIContext().getLook()).getStyleSheet()));
        writeText(response,out,text31,text31Bytes);
                     out.print(String.valueOf(UtilBean.getAppFont(ctx)));
        writeText(response,out,text32,text32Bytes);
        
		 if (bLoginFailed) {
                     // A single message covers user, password and company together, and the
                     // attempted user name is logged at info level.
                     out.println(UtilBean.showError(ctx,ctx.getMessageByIdAndLocale(ResourceList.GENERIC_ERROR_INVALID_USER_PASSWORD_COMPANY, locale).toString()));
                     Logger.getLogger("jsp.footer").info("invalid pw: Username entered = " + frmLoginName + ".");
		 }
        writeText(response,out,text33,text33Bytes);
                     out.print(String.valueOf(getLoginTopRightGraphic()));
        writeText(response,out,text34,text34Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_LOGIN, locale).toString()));
        writeText(response,out,text35,text35Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_ENTER_USERNAME, locale).toString()));
        writeText(response,out,text36,text36Bytes);
                             
                             // Example: a posted company code "C1" gives "expand"; an empty one
                             // gives "collapse". toggleShowCompanyCode reads this hidden field to
                             // choose the marker for the next click.
                             String viewType = (escapedCompanyCode.equals("")) ? "collapse" : "expand";
        writeText(response,out,text37,text37Bytes);
                     out.print(String.valueOf(viewType));
        writeText(response,out,text38,text38Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_USERNAME, locale).toString()));
        writeText(response,out,text39,text39Bytes);
                     out.print(String.valueOf(escapedUsername));
        writeText(response,out,text40,text40Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_PASSWORD, locale).toString()));
        writeText(response,out,text41,text41Bytes);
	 
		 // A non-empty code writes the row as text42 (display:none) and an empty one as text43
		 // (display:show); the marker in span z below uses the same test.
		 if (!escapedCompanyCode.equals("")) {
        writeText(response,out,text42,text42Bytes);
	 			} else {
        writeText(response,out,text43,text43Bytes);
      }
        writeText(response,out,text44,text44Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_COMPANY, locale).toString()));
        writeText(response,out,text45,text45Bytes);
                     out.print(String.valueOf(escapedCompanyCode));
        writeText(response,out,text46,text46Bytes);
				    // The submit button is bound to chk_login_form, the form opened in text36.
				    out.println(UtilBean.getSubmitButton(ctx,ctx.getImage(ResourceList.LOGIN_IMAGE_LOGIN_BUTTON),"chk_login_form", true, null));
        writeText(response,out,text47,text47Bytes);
                  out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_OPTIONS, locale).toString())));
        writeText(response,out,text48,text48Bytes);
                  out.print(String.valueOf((!escapedCompanyCode.equals("")) ? EXPAND : COLLAPSE));
        writeText(response,out,text49,text49Bytes);
                       out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_IE_DESCRIPTION, locale).toString()));
        writeText(response,out,text50,text50Bytes);
                     out.print(String.valueOf(ctx.getMessageByIdAndLocale(ResourceList.ADMINISTRATION_INFO_COPYRIGHT, locale).toString()));
        writeText(response,out,text51,text51Bytes);
  }
	   
  } catch(Exception e) {
      // Rendering errors are only printed. The page is left as written so far, and text54 is still
      // appended below.
      System.err.println(e);
      e.printStackTrace();
  }
  } finally {
	  // Always clears the thread registration made at the start of the try, whether the request
	  // logged in, failed or threw.
	  FuzaoThread.unregisterThread();
  }

  if (bLoggedIn) {
                // Read before it is cleared, so the one-time target is not lost.
                String sForwardURL = ctx.getGUIContext().getJSPForwardURL();
                // unset the forward so it is not used a second time
                ctx.getGUIContext().setJSPForwardURL(null);
        // Written just before the buffer is cleared, so it never reaches the client.
        writeText(response,out,text52,text52Bytes);
		
		   // Forward to URL and practically exit from this page
                out.clear();
                // The clear discards all buffered fragments, so the forward starts with an empty
                // response. JspWriter.clear throws IOException if the buffer was already flushed;
                // the 8192-byte buffer holds the small output written up to this point.
                pageContext.forward(  weblogic.utils.StringUtils.valueOf(sForwardURL) );
                // Returns so that text54 is not appended after the forward.
                return;
  }
   
        // Final fragment for every request that did not forward, including those whose rendering
        // threw.
        writeText(response,out,text54,text54Bytes);
  }
 catch (final Throwable  __ex) {
   // Pops nested body writers until out is again the page's own writer, kept in writer, before the
   // container's page-exception handling runs.
   while((out!=null) && (out!=writer)){ out=pageContext.popBody();}
   
   ((PageContextImpl)pageContext).handlePageException(__ex);
   
 }
 
}
}
