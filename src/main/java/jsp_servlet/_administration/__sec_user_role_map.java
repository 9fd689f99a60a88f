/*
 * Serves the user-to-role administration page. Each session gets one AustinContext, created on
 * first use. Users without a valid security context are forwarded to login. For everyone else, the
 * page's access rules are checked, then the UserView and UsersTable actions run with the request's
 * doit and doit2 values. Those values decide whether a forward to the user view, the users table
 * or the users-for-role page is queued in the GUI context. A finally block closes the perf log and
 * commits or rolls back the DB context; afterwards, a queued forward is sent with its parameters
 * as a query string, otherwise the closing text is written. The doit, doit2, request and ctx
 * fields belong to the one servlet instance and are shared by concurrent requests, so they are
 * filled and read only under synchronized(this).
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.gui.UserView;
import com.ibm.ccd.common.security.gui.UsersTable;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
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

import weblogic.servlet.jsp.PageContextImpl;

/**
 * One instance of this class serves every request, so its non-static fields are shared by all
 * concurrent requests rather than held per request.
 */
public final class __sec_user_role_map extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * Page id for this screen: it drives the access check, the registered JSP name and the perf log
 * label that begin and end must match.
 */
static int  subMenu = ResourceList.PAGE_OBJ_ADM_SEC_USER_ROLE_MAP;
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/sec_user_role_map.jsp#1 $" ;
static final String cvsTagName = "$Name$" ;
BackLink bl= null;
ButtonList buttonList = null;
/**
 * Action codes left by the latest getInitialParameters call; "-1" marks a code that neither the
 * parameters nor the attributes supplied.
 */
String doit = null;
String doit2 = null;
/**
 * These two fields are shadowed by the same-named locals in _jspService and are only assigned, in
 * getInitialParameters.
 */
HttpServletRequest request = null;
AustinContext ctx = null;

/**
 * Writes the shared doit and doit2 fields, so callers must hold this object's monitor; _jspService
 * does, and copies the results to locals before releasing it.
 */
private void getInitialParameters(
	AustinContext						ctx_,
	HttpServletRequest				request_
) throws Exception {
	ctx						= ctx_;
	request					= request_;
	// "-1" is the default that the fallback checks below test for.
	doit				= StringUtils.checkString(request.getParameter("doit"), "-1");
	doit2			= StringUtils.checkString(request.getParameter("doit2"), "-1");
	
	// A request parameter wins; the attribute is read only when the parameter gave "-1". For
	// example, no doit parameter plus a doit attribute of "view_user" yields "view_user".
	if (doit.equals("-1")) {
		doit			= StringUtils.checkString((String) request.getAttribute("doit"), "-1");
	}
	if (doit2.equals("-1")) {
		doit2		= StringUtils.checkString((String) request.getAttribute("doit2"), "-1");
	}
}



    /**
     * Returns true as soon as the servlet context's StaleChecker reports the page or any of its
     * three included fragments stale, checking them in the listed order.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        boolean isStale = false;
        long stalenessCheckInterval = 0;
        if(stale.isResourceStale("/administration/sec_user_role_map.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/administration/user_controller.jsp.include", 1191433279000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        return false;
    }

    /**
     * Static counterpart of _isStale that takes the checker as an argument; its four resource
     * paths must stay the same as the list above.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
        boolean isStale = false;
        long stalenessCheckInterval = 0;
        if(stale.isResourceStale("/administration/sec_user_role_map.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/administration/user_controller.jsp.include", 1191433279000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        if(stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles") )
            return true;
        return false;
    }

    /**
     * Cleared by _getBytes when ISO8859_1 encoding fails. It is declared before the text blocks so
     * its initializer runs first and a later failure is not overwritten with true.
     */
    private static boolean _wl_encoded_bytes_ok= true;
    private static final String _wl_original_encoding="ISO8859_1";
    /**
     * Fast path: writes the bytes encoded at class load through the ByteWriter. That is only
     * correct while the response charset matches those bytes; otherwise the text is printed and
     * the writer encodes it.
     */
    private static void _writeText(ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes ) throws IOException{
        if(_wl_encoded_bytes_ok && !_hasEncodingChanged(response)){
            ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
        }
        else{
            out.print(text);
        }
    }

    /**
     * Returns false only for the Latin-1-compatible names listed and the encoding used for the
     * stored bytes. Any other value, such as "UTF-8" or a null charset, returns true and forces
     * the print path.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String current=response.getCharacterEncoding();
        if("ISO-8859-1".equals(current) || "Cp1252".equals(current) || "ISO8859_1".equals(current) || "ASCII".equals(current))
            return false;
        if(_wl_original_encoding.equals(current))
            return false;
        return true;
    
    }

    /**
     * Returns null on failure, but the flag it clears makes _writeText skip the byte path, so a
     * null array is never written.
     */
    private static byte[] _getBytes(String text){
        byte[] bytes=null;
        try {
            bytes 	= text.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            _wl_encoded_bytes_ok=false;

        }
        return bytes;
    }

    /**
     * Each static text block is paired with its byte form, computed once at class initialization
     * and written through _writeText.
     */
    private static final String  _wl_block0= "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[]  _wl_block0Bytes= _getBytes( _wl_block0);

    private static final String  _wl_block1= "\n\n";
    private static final byte[]  _wl_block1Bytes= _getBytes( _wl_block1);

    private static final String  _wl_block2= "\n";
    private static final byte[]  _wl_block2Bytes= _getBytes( _wl_block2);

    private static final String  _wl_block3= "\n";
    private static final byte[]  _wl_block3Bytes= _getBytes( _wl_block3);

    private static final String  _wl_block4= "\n";
    private static final byte[]  _wl_block4Bytes= _getBytes( _wl_block4);

    private static final String  _wl_block5= "\n";
    private static final byte[]  _wl_block5Bytes= _getBytes( _wl_block5);

    private static final String  _wl_block6= "\n";
    private static final byte[]  _wl_block6Bytes= _getBytes( _wl_block6);

    private static final String  _wl_block7= "\n";
    private static final byte[]  _wl_block7Bytes= _getBytes( _wl_block7);

    private static final String  _wl_block8= "\n";
    private static final byte[]  _wl_block8Bytes= _getBytes( _wl_block8);

    private static final String  _wl_block9= "\n";
    private static final byte[]  _wl_block9Bytes= _getBytes( _wl_block9);

    private static final String  _wl_block10= "\n\n";
    private static final byte[]  _wl_block10Bytes= _getBytes( _wl_block10);

    private static final String  _wl_block11= "\n\n";
    private static final byte[]  _wl_block11Bytes= _getBytes( _wl_block11);

    private static final String  _wl_block12= "\n\n\n";
    private static final byte[]  _wl_block12Bytes= _getBytes( _wl_block12);

    /**
     * Blocks 13 to 15 build the opening html tag; block 14 adds the right-to-left attribute
     * between them only for bidi locales.
     */
    private static final String  _wl_block13= "\n<html ";
    private static final byte[]  _wl_block13Bytes= _getBytes( _wl_block13);

    private static final String  _wl_block14= " dir=\"RTL\" ";
    private static final byte[]  _wl_block14Bytes= _getBytes( _wl_block14);

    private static final String  _wl_block15= ">\n";
    private static final byte[]  _wl_block15Bytes= _getBytes( _wl_block15);

    private static final String  _wl_block16= "\n";
    private static final byte[]  _wl_block16Bytes= _getBytes( _wl_block16);

    private static final String  _wl_block17= "\n";
    private static final byte[]  _wl_block17Bytes= _getBytes( _wl_block17);

    private static final String  _wl_block18= "\n\n";
    private static final byte[]  _wl_block18Bytes= _getBytes( _wl_block18);

    private static final String  _wl_block19= "\n";
    private static final byte[]  _wl_block19Bytes= _getBytes( _wl_block19);

    private static final String  _wl_block20= "\n\n";
    private static final byte[]  _wl_block20Bytes= _getBytes( _wl_block20);

    private static final String  _wl_block21= "\n\n";
    private static final byte[]  _wl_block21Bytes= _getBytes( _wl_block21);

    private static final String  _wl_block22= "\n";
    private static final byte[]  _wl_block22Bytes= _getBytes( _wl_block22);

    private static final String  _wl_block23= "\n\n\n";
    private static final byte[]  _wl_block23Bytes= _getBytes( _wl_block23);

    private static final String  _wl_block24= "\n";
    private static final byte[]  _wl_block24Bytes= _getBytes( _wl_block24);

    private static final String  _wl_block25= "\n";
    private static final byte[]  _wl_block25Bytes= _getBytes( _wl_block25);

    private static final String  _wl_block26= "\n";
    private static final byte[]  _wl_block26Bytes= _getBytes( _wl_block26);

    private static final String  _wl_block27= "\n";
    private static final byte[]  _wl_block27Bytes= _getBytes( _wl_block27);

    private static final String  _wl_block28= "\n";
    private static final byte[]  _wl_block28Bytes= _getBytes( _wl_block28);

    private static final String  _wl_block29= "\n";
    private static final byte[]  _wl_block29Bytes= _getBytes( _wl_block29);

    private static final String  _wl_block30= "\n";
    private static final byte[]  _wl_block30Bytes= _getBytes( _wl_block30);

    private static final String  _wl_block31= "\n";
    private static final byte[]  _wl_block31Bytes= _getBytes( _wl_block31);

    private static final String  _wl_block32= "\n";
    private static final byte[]  _wl_block32Bytes= _getBytes( _wl_block32);

    private static final String  _wl_block33= "\n";
    private static final byte[]  _wl_block33Bytes= _getBytes( _wl_block33);

    private static final String  _wl_block34= "\n";
    private static final byte[]  _wl_block34Bytes= _getBytes( _wl_block34);

    private static final String  _wl_block35= "\n";
    private static final byte[]  _wl_block35Bytes= _getBytes( _wl_block35);

    private static final String  _wl_block36= "\n";
    private static final byte[]  _wl_block36Bytes= _getBytes( _wl_block36);

    private static final String  _wl_block37= "\n\n";
    private static final byte[]  _wl_block37Bytes= _getBytes( _wl_block37);

    private static final String  _wl_block38= "\n";
    private static final byte[]  _wl_block38Bytes= _getBytes( _wl_block38);

    private static final String  _wl_block39= "\n\n\n";
    private static final byte[]  _wl_block39Bytes= _getBytes( _wl_block39);

    private static final String  _wl_block40= "\n\n";
    private static final byte[]  _wl_block40Bytes= _getBytes( _wl_block40);

    private static final String  _wl_block41= "\n";
    private static final byte[]  _wl_block41Bytes= _getBytes( _wl_block41);

    private static final String  _wl_block42= "\n";
    private static final byte[]  _wl_block42Bytes= _getBytes( _wl_block42);

    private static final String  _wl_block43= "\n";
    private static final byte[]  _wl_block43Bytes= _getBytes( _wl_block43);

    private static final String  _wl_block44= "\n";
    private static final byte[]  _wl_block44Bytes= _getBytes( _wl_block44);

    private static final String  _wl_block45= "\n";
    private static final byte[]  _wl_block45Bytes= _getBytes( _wl_block45);

    private static final String  _wl_block46= "\n";
    private static final byte[]  _wl_block46Bytes= _getBytes( _wl_block46);

    private static final String  _wl_block47= "\n";
    private static final byte[]  _wl_block47Bytes= _getBytes( _wl_block47);

    private static final String  _wl_block48= "\n";
    private static final byte[]  _wl_block48Bytes= _getBytes( _wl_block48);

    private static final String  _wl_block49= "\n";
    private static final byte[]  _wl_block49Bytes= _getBytes( _wl_block49);

    private static final String  _wl_block50= "\n";
    private static final byte[]  _wl_block50Bytes= _getBytes( _wl_block50);

    private static final String  _wl_block51= "\n";
    private static final byte[]  _wl_block51Bytes= _getBytes( _wl_block51);

    private static final String  _wl_block52= "\n\n";
    private static final byte[]  _wl_block52Bytes= _getBytes( _wl_block52);

    private static final String  _wl_block53= "\n";
    private static final byte[]  _wl_block53Bytes= _getBytes( _wl_block53);

    private static final String  _wl_block54= "\n";
    private static final byte[]  _wl_block54Bytes= _getBytes( _wl_block54);

    private static final String  _wl_block55= "\n";
    private static final byte[]  _wl_block55Bytes= _getBytes( _wl_block55);

    private static final String  _wl_block56= "\n";
    private static final byte[]  _wl_block56Bytes= _getBytes( _wl_block56);

    /**
     * Control runs from login and access checks through the actions and a finally block for perf
     * and DB handling, then to the forward-or-render step; each early return skips that last step.
     */
    public  void _jspService(HttpServletRequest request, HttpServletResponse response)
    	throws IOException, ServletException {

        ServletConfig config    = getServletConfig();
        ServletContext application = config.getServletContext();
        
        Object page = this;
        JspFactory __jspf = JspFactory.getDefaultFactory();
        // The page uses a session and an 8192-character auto-flushing buffer. Each later
        // out.clear() before a forward relies on that buffer not having been flushed yet.
        PageContext pageContext = __jspf.getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can unwind nested body writers back to this page writer.
        JspWriter _jspx_out = out;

        // Passing true creates the session if absent, so the ctx lookup below always has a session
        // to use.
        HttpSession session =  request.getSession(true);

        try {

	
// The opening text blocks only go to the buffer, which is why response headers can still be set
// after them.
_writeText(response,out,_wl_block0,_wl_block0Bytes);


_writeText(response,out,_wl_block1,_wl_block1Bytes);

_writeText(response,out,_wl_block2,_wl_block2Bytes);

_writeText(response,out,_wl_block3,_wl_block3Bytes);

_writeText(response,out,_wl_block4,_wl_block4Bytes);

_writeText(response,out,_wl_block5,_wl_block5Bytes);

_writeText(response,out,_wl_block6,_wl_block6Bytes);

_writeText(response,out,_wl_block7,_wl_block7Bytes);

_writeText(response,out,_wl_block8,_wl_block8Bytes);

_writeText(response,out,_wl_block9,_wl_block9Bytes);

_writeText(response,out,_wl_block10,_wl_block10Bytes);

// Sets the HTML response headers while the response is still uncommitted.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

_writeText(response,out,_wl_block11,_wl_block11Bytes);

_writeText(response,out,_wl_block12,_wl_block12Bytes);


		
	/*
	Each session keeps its own AustinContext; it is created on first use.
	*/
	AustinContext ctx = (AustinContext)session.getAttribute("ctx");

	// The context is looked up again inside the session lock, so two concurrent first requests of
	// one session cannot each create and store their own context.
	if(ctx == null) {
		synchronized(session) {
			ctx =(AustinContext)session.getAttribute("ctx");
			if(ctx == null) {
				ctx =new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}


_writeText(response,out,_wl_block13,_wl_block13Bytes);

// Only bidi-region locales get block 14 inside the html tag.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	
_writeText(response,out,_wl_block14,_wl_block14Bytes);

} 

_writeText(response,out,_wl_block15,_wl_block15Bytes);


	// From here on every read, including those in getInitialParameters and the view and table
	// actions, goes through the wrapped request.
	request = new FuzaoRequest(request);
	// Declared outside the try below so the finally block can test it before showing the profile
	// link.
	boolean perfPopup = true;
	// When a trigo_login parameter is present, the context is refreshed from the request before
	// the validity check.
	String trigo_login=StringUtils.checkString(request.getParameter("trigo_login"),null);
	if(null!=trigo_login)
	     ctx.initializeContextFromRequest(request); 
	
	// An invalid security context ends the request with a forward to the login page.
	if(!ctx.getSecurityContext().isValid()) {
		String loginForwardUrl = null;
                //
                //  Return to the requested page after login
                //
                if( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login ) {
                     loginForwardUrl = new StringBuffer()
                                                                .append(request.getRequestURI())
                                                                .append("?")
                                                                .append(request.getQueryString())
                                                                .toString();                   	
                }
                ctx.getGUIContext().setJSPForwardURL(loginForwardUrl);
            	
_writeText(response,out,_wl_block16,_wl_block16Bytes);

// Clears buffered output so the forward can proceed. The return comes before the try below, so
// none of its finally cleanup runs for this path.
out.clear();
				pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
				return;   
	}

	try {
		// Paired with unregisterThread at the end of the finally block.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		// The log is reset so the dump in the finally block covers only this request, from begin
		// to end.
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin( "Page::" 
						   + ctx.getPageURL(subMenu));

		//Check for valid access (view access required by default)
		//Bypass all security for PAGE_OBJ_NO_PRIVILEGE and PAGE_OBJ_SIGN_OUT
		boolean validAccess = !(
					subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
					subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
					ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
					ctx.getPageId(subMenu)+"__view")) ||
					subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
					subMenu == ResourceList.PAGE_OBJ_RENDERER||
					subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
					subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);

		//Prevent access to Austin only JSPs if user not from Austin
		boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

		//Authorization failed
		if(
			(validAccess || austinOnly) && 
			//Help pages are exempt
			ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
			//Invalidate the context
			ctx.setValid(false);

// Adds a fragment to the buffer, which the clear below then discards.
_writeText(response,out,_wl_block17,_wl_block17Bytes);

// Returning from inside the try still runs the finally block (perf end, commit, cleanup), but the
// forward-URL step after it is skipped.
out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
			return;
		}

		//Mark the current JSP
		ctx.getGUIContext().setCurrentSubMenu(subMenu);
		// The return value is not used.
		ctx.getCompanyId();

_writeText(response,out,_wl_block18,_wl_block18Bytes);

_writeText(response,out,_wl_block19,_wl_block19Bytes);

_writeText(response,out,_wl_block20,_wl_block20Bytes);

_writeText(response,out,_wl_block21,_wl_block21Bytes);

_writeText(response,out,_wl_block22,_wl_block22Bytes);

_writeText(response,out,_wl_block23,_wl_block23Bytes);

_writeText(response,out,_wl_block24,_wl_block24Bytes);

_writeText(response,out,_wl_block25,_wl_block25Bytes);

_writeText(response,out,_wl_block26,_wl_block26Bytes);

_writeText(response,out,_wl_block27,_wl_block27Bytes);

_writeText(response,out,_wl_block28,_wl_block28Bytes);

_writeText(response,out,_wl_block29,_wl_block29Bytes);

_writeText(response,out,_wl_block30,_wl_block30Bytes);

_writeText(response,out,_wl_block31,_wl_block31Bytes);

_writeText(response,out,_wl_block32,_wl_block32Bytes);

_writeText(response,out,_wl_block33,_wl_block33Bytes);

_writeText(response,out,_wl_block34,_wl_block34Bytes);

_writeText(response,out,_wl_block35,_wl_block35Bytes);

_writeText(response,out,_wl_block36,_wl_block36Bytes);

_writeText(response,out,_wl_block37,_wl_block37Bytes);

_writeText(response,out,_wl_block38,_wl_block38Bytes);

_writeText(response,out,_wl_block39,_wl_block39Bytes);

_writeText(response,out,_wl_block40,_wl_block40Bytes);


		// Empty showMessage attribute, set before the view and table actions run.
		request.setAttribute("showMessage", "");
		
		// Must run before the dispatch checks below, because they read the doit and doit2 values
		// set here.
		String doit, doit2;
		// Another request can overwrite the shared fields at any time; copying them to locals
		// inside the lock means the checks below see only this request's values. Example: request
		// A with doit "view_user" keeps that value even if request B with "display_users" calls
		// getInitialParameters right after A leaves the block.
		synchronized (this) {
			getInitialParameters(ctx,request);
			doit = this.doit;
			doit2 = this.doit2;
		}
		
		// INCLUDE USER VIEW
		UserView userView = new UserView();
		// Runs for every request whatever doit holds; only the forward decision below depends on
		// the action codes.
		userView.doAction(request,ctx);
		// This text goes into the buffer; when a forward is queued, out.clear() at the end
		// discards it before forwarding.
		out.println(" after user view do action ");
		
		// Of these user-view actions, only "add_new_user" is also accepted through doit2. A match
		// only queues the forward URL and parameters in the GUI context; the forward itself
		// happens after the finally block.
		if (doit2.equals("add_new_user")  || doit.equals("add_new_user") || doit.equals("modify_user_roles") ||
			doit.equals("save_usr_info") ||
			doit.equals("modify_usr_profile") ||
			doit.equals("reset_password") ||
			doit.equals("view_user") ||
			doit.equals("new_user") ||
			doit.equals("usr_profile")
			){
				out.println("forwarding to jsp user view");
				ctx.getGUIContext().setJSPForwardParam("doit",doit);
				ctx.getGUIContext().setJSPForwardParam("doit2",doit2);
				// Both organization ids are copied from the request as they are, so the user view
				// page receives them.
				ctx.getGUIContext().setJSPForwardParam("organization_tree_id",request.getParameter("organization_tree_id"));
				ctx.getGUIContext().setJSPForwardParam("organization_id",request.getParameter("organization_id"));
				ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_USER_VIEW));
		}// end of forwarding to user view

		// INCLUDE USERS TABLE
		UsersTable usersTable = new UsersTable();
		// Runs whether or not a user-view forward was just queued.
		usersTable.doAction(request,ctx);
		out.println(" after users table do action ");
		// These codes do not overlap the user-view list, so at most one of the two blocks matches.
		// Both write the doit and doit2 forward parameters.
		if (doit.equals("ok_delete_user") ||
			doit.equals("display_users") ||
			doit.equals("delete_users") ||
			doit.equals("enable_user") ||
			doit.equals("disable_user") ||
			doit.equals("enable_users") ||
			doit.equals("disable_users")
		   ){
			out.println("forwarding to jsp users table");
			ctx.getGUIContext().setJSPForwardParam("doit",doit);
			ctx.getGUIContext().setJSPForwardParam("doit2",doit2);
			ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS));
		}// end of forwarding to users table

		// Runs last, so its URL replaces any earlier one. Example: doit "display_users" with doit2
		// "display_users_for_role" first queues the users table, then this block switches the
		// forward to the users-for-role page. The same happens with doit "new_user", which is not
		// in the exclusion list.
		if(	doit2.equals("display_users_for_role") &&
			!doit.equals("view_user") &&
			!doit.equals("modify_user_roles") &&
			!doit.equals("modify_usr_profile") &&
			!doit.equals("save_usr_info") &&
			!doit.equals("reset_password") &&
			!doit.equals("usr_profile") &&
			!doit.equals("add_user")
		   ){

			ctx.getGUIContext().setJSPForwardParam("doit",doit);
			ctx.getGUIContext().setJSPForwardParam("doit2",doit2);
			ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS_FOR_ROLE));
		}//forwarding to display users for role table
		
// The remaining page body is still written even when a forward is queued; the forward step clears
// it.
_writeText(response,out,_wl_block41,_wl_block41Bytes);

_writeText(response,out,_wl_block42,_wl_block42Bytes);

_writeText(response,out,_wl_block43,_wl_block43Bytes);

_writeText(response,out,_wl_block44,_wl_block44Bytes);

_writeText(response,out,_wl_block45,_wl_block45Bytes);

_writeText(response,out,_wl_block46,_wl_block46Bytes);

_writeText(response,out,_wl_block47,_wl_block47Bytes);

_writeText(response,out,_wl_block48,_wl_block48Bytes);

_writeText(response,out,_wl_block49,_wl_block49Bytes);

_writeText(response,out,_wl_block50,_wl_block50Bytes);

_writeText(response,out,_wl_block51,_wl_block51Bytes);

_writeText(response,out,_wl_block52,_wl_block52Bytes);

_writeText(response,out,_wl_block53,_wl_block53Bytes);

}  catch(Throwable e1) {
				// The user's locale setting becomes the error page's locale parameter; a missing
				// setting gives an empty string.
				String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
				// By default the error response is a script that sends the top window to the
				// static error page.
				String errorRedirect = "<script language=\"JavaScript\">\n" +
					"top.document.location.href = \"" +
					Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
					"</script>\n";;
				try {
				    // Only exceptions that are not AustinException are logged here.
				    if ( ! (e1 instanceof com.ibm.ccd.common.error.AustinException)) {
				        Logger.getLogger("jsp.footer").error("Not an AustinException", e1);
				    }
					// A stack trace replaces the redirect script only when the exception_visible
					// setting is exactly "true" and ctx.isAustin() holds.
					if("true".equals(Configuration.getValue("exception_visible","")) &&
						ctx.isAustin()) {
						CharArrayWriter caw = new CharArrayWriter(1000);
						PrintWriter pw = new PrintWriter(caw);
						e1.printStackTrace(pw);
						errorRedirect = UtilBean.showError(ctx,caw.toString());
						// The trace has already been copied out of caw before pw is closed.
						pw.close();
					}
				} catch(Throwable t) {
				} finally {
					// The finally block makes sure either the redirect script or the trace page is
					// printed, even if building the trace fails.
					out.println(errorRedirect);
				}
			} finally {
			try {
				// The DB context is cleaned up before the perf log closes. useTransaction then
				// opens the transaction in which dump stores the profile, and that transaction is
				// committed below.
				ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();
				// The id returned by dump is what the profile link points to.
				int profileId = ctx.getPerfLog().dump();
                try {
                    // The link is shown only when the session holds PERF_POPUP and perfPopup is
                    // true. A failure here is logged without stopping the commit.
                    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
                    		perfPopup) {
                        String profileURL = new StringBuffer().append(
                            Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append(
                            "?profile_id=")                            .append(profileId)                        .toString();
			    		String attributes = "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"";
				    	String profileLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", attributes, false, null);
                        out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + profileLink));
                    }
                } catch (Throwable t) {
                    Logger.getLogger("jsp.footer").error("Could not display popup", t);
                }
			  	// Commit, rollback and cleanUp are the last DB calls for this request.
			  	ctx.getDBContext().commit();
			} catch(Throwable e1) {
			  	// Any failure in the perf or commit steps rolls back and is logged, and the
			  	// exception is not propagated further.
			  	ctx.getDBContext().rollback();
                e1.printStackTrace();
			  	Logger.getLogger("jsp.footer").error("Performance: rollback", e1);
			} finally {
			  	ctx.getDBContext().cleanUp();
			}
			// Releases the registration made at the start of the try.
			FuzaoThread.unregisterThread();
			  
		}



/*
***end of page processing
*/
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet( ) ) {
   // Builds "?name=value" for the first entry and "&name=value" for each later one. Example:
   // {doit=display_users, doit2=-1} gives "?doit=display_users&doit2=-1", though HashMap iteration
   // may put the pairs in either order.
   StringBuffer uriParams = new StringBuffer("");
   HashMap eachParams =  ctx.getGUIContext().getJSPForwardParams(); 
   if (null != eachParams && eachParams.size() > 0) {
    int jslen =0;
    for (Iterator itMap = eachParams.entrySet().iterator(); itMap.hasNext();) {
      Map.Entry eachEntry = (Map.Entry) itMap.next();
		  String strParamName = (String) eachEntry.getKey();
		  String strParamvalue = (String) eachEntry.getValue();
      if(jslen == 0)
         uriParams.append ( "?" + strParamName + "=" + strParamvalue + "");
      else
         uriParams.append ( "&" + strParamName + "=" + strParamvalue + "");
			++jslen;
    }
   }  
   	
   String jsp_forward = ctx.getGUIContext().getJSPForwardURL()
		  							   + new String(uriParams.toString().getBytes("UTF-8"),"ISO8859-1");
   // The URL is stored in the session-held GUI context, so it is cleared before forwarding;
   // otherwise the next request from this session would forward again.
   ctx.getGUIContext().setJSPForwardURL(null);
   // Drops the page text and printed status lines collected in the buffer so the forward can
   // proceed.
   out.clear();
   pageContext.forward(jsp_forward);
   return;
}

else{

// Reached only when no forward is queued: the closing text blocks finish the page.
_writeText(response,out,_wl_block54,_wl_block54Bytes);

_writeText(response,out,_wl_block55,_wl_block55Bytes);

_writeText(response,out,_wl_block56,_wl_block56Bytes);

}
     }
     catch (Throwable e) {
      // Pops nested body writers until the page's own writer is current again, then lets the page
      // context handle the exception.
      while (out != null && out != _jspx_out)
          out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
