/*
 * Serves the site map page: it writes fixed text blocks, makes sure the session holds a shared
 * AustinContext, and opens an html tag that is marked right-to-left for bidi locales. Users whose
 * security context is not valid are forwarded to the login page. For other users it registers the
 * page for performance logging and checks view access. It then stores "/site_map_default.jsp" as
 * the forward target, so after the perf and transaction cleanup the request normally goes there,
 * with any stored parameters added as a query string. Text goes out through _writeText, and the
 * StaleIndicator methods check the page and its two includes for changes.
 */
package jsp_servlet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __site_map extends JspBase implements StaleIndicator
{

	/**
	 * Referred as sub menu
	 **/
	static int subMenu = ResourceList.PAGE_OBJ_SITE_MAP;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/site_map.jsp#1 $";
	static final String cvsTagName = "$Name"+"$";

	/**
	 * Reports whether the page or one of its includes has changed
	 **/
	public boolean _isStale() {
		java.util.Map		timestamps = null;
		// The servlet context is cast to StaleChecker, so this relies on the container's context
		// implementing that interface. The page and each include are checked in turn, and the
		// first stale one ends the scan with true.
		StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
		timestamps = null;
		long lastModified = 0;

		if (checker.isResourceStale("/site_map.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		



		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;


		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;



		return false;
	}

	/**
	 * Runs the same three checks as _isStale but takes the checker as an argument, so it needs no
	 * instance. When an include is added or removed, both lists have to change together.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		java.util.Map		timestamps = null;
		timestamps = null;
		long lastModified = 0;

		if (checker.isResourceStale("/site_map.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		



		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;


		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;



		return false;
	}

	/**
	 * Static fields are initialized in textual order, so this flag must stay above the block byte
	 * fields. Placed after them, its initializer would reset to true the false that _getBytes sets
	 * when ISO8859_1 is unsupported.
	 */
	static private boolean _WL_ENCODED_BYTES_OK = true;
	static private final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Writes the pre-encoded bytes only while the flag holds and the response encoding is one of
	 * the unchanged ones; otherwise the writer encodes the text itself. The bytes can be null only
	 * when the flag is false, so a null array never reaches write. The cast requires out to be the
	 * container's ByteWriter.
	 */
	private static void _writeText(ServletResponse servletresponse,javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws IOException
	{
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(servletresponse))
			((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
		else
			out.print(text);
	}

	/**
	 * Returns false for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII"; any other name, such as
	 * "UTF-8", returns true. A null encoding matches none of the names and also returns true, so
	 * the text is printed.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response)
	{
		String encoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(encoding) ||
		    "Cp1252".equals(encoding) ||
		    _WL_ORIGINAL_ENCODING.equals(encoding) ||
		    "ASCII".equals(encoding))
			return false;
		if (_WL_ORIGINAL_ENCODING.equals(encoding))
			return false;
		return true;
	}

	/**
	 * Encodes a block once, when the class loads. On an unsupported encoding it returns null and
	 * turns off byte output for every later write.
	 */
	private static byte[] _getBytes(final String chars)
	{
		try {
			return chars.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	/**
	 * Each block string has a matching bytes field built from it. _writeText prefers the bytes, so
	 * a change to the text must reach both.
	 */
	private final static String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Corp\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
"- {COPYRIGHT-END} -->\n\n";
	private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

	private final static java.lang.String  _wl_block1 ="\n";
	private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

	private final static java.lang.String  _wl_block2 ="\n\n";
	private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

	private final static java.lang.String  _wl_block3 ="\n\n";
	private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

	private final static java.lang.String  _wl_block4 ="\n";
	private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

	private final static java.lang.String  _wl_block5 ="\n\n";
	private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

	private final static java.lang.String  _wl_block6 ="\n";
	private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

	private final static java.lang.String  _wl_block7 ="\n";
	private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

	private final static java.lang.String  _wl_block8 ="\n";
	private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

	private final static java.lang.String  _wl_block9 ="\n";
	private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

	private final static java.lang.String  _wl_block10 ="\n";
	private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

	private final static java.lang.String  _wl_block11 ="\n";
	private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

	private final static java.lang.String  _wl_block12 ="\n";
	private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

	private final static java.lang.String  _wl_block13 ="\n";
	private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

	private final static java.lang.String  _wl_block14 ="\n\n";
	private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

	private final static java.lang.String  _wl_block15 ="\n\n";
	private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

	private final static java.lang.String  _wl_block16 ="\n\n\n";
	private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

	/**
	 * Opens the html tag but leaves it unclosed, so block18 can add the dir attribute before
	 * block19 closes the tag.
	 */
	private final static java.lang.String  _wl_block17 ="\n<html ";
	private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

	private final static java.lang.String  _wl_block18 =" dir=\"RTL\" ";
	private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

	private final static java.lang.String  _wl_block19 =">\n";
	private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

	private final static java.lang.String  _wl_block20 ="\n";
	private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

	private final static java.lang.String  _wl_block21 ="\n";
	private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

	private final static java.lang.String  _wl_block22 ="\n\n";
	private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

	private final static java.lang.String  _wl_block23 ="\n";
	private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

	private final static java.lang.String  _wl_block24 ="\n\n";
	private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

	private final static java.lang.String  _wl_block25 ="\n\n";
	private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

	private final static java.lang.String  _wl_block26 ="\n";
	private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

	private final static java.lang.String  _wl_block27 ="\n";
	private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

	private final static java.lang.String  _wl_block28 ="\n";
	private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

	private final static java.lang.String  _wl_block29 ="\n";
	private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

	private final static java.lang.String  _wl_block30 ="\n";
	private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

	private final static java.lang.String  _wl_block31 ="\n";
	private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

	private final static java.lang.String  _wl_block32 ="\n";
	private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

	private final static java.lang.String  _wl_block33 ="\n";
	private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

	private final static java.lang.String  _wl_block34 ="\n";
	private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

	private final static java.lang.String  _wl_block35 ="\n\n";
	private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

	private final static java.lang.String  _wl_block36 ="\n";
	private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

	private final static java.lang.String  _wl_block37 ="\n";
	private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

	private final static java.lang.String  _wl_block38 ="\n";
	private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

	private final static java.lang.String  _wl_block39 ="\n";
	private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
    {
	ServletConfig config = getServletConfig();
	ServletContext application = config.getServletContext();
	Object page = (Object) this;
		// The page context is requested with a session, an 8192-character buffer and autoflush.
		// The buffer keeps the text written so far uncommitted, which lets out.clear() and the
		// forwards below work.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Kept so the outer catch can pop any nested body writers back to this writer before it
		// handles the exception.
		final javax.servlet.jsp.JspWriter _originalOut = out;
		// A session is created if none exists, because the context object below lives in it.
		javax.servlet.http.HttpSession session = request.getSession(true);
		try {
			
// The literal passed with each bytes field matches that field's block string, so both output paths
// produce the same text.
_writeText(response,out,_wl_block0,_wl_block0Bytes);
		
_writeText(response,out,"\n", _wl_block1Bytes);


		
_writeText(response,out,"\n\n", _wl_block2Bytes);

		
_writeText(response,out,"\n\n", _wl_block3Bytes);

		
_writeText(response,out,"\n", _wl_block4Bytes);

		
_writeText(response,out,"\n\n", _wl_block5Bytes);

		
_writeText(response,out,"\n", _wl_block6Bytes);
	
_writeText(response,out,"\n", _wl_block7Bytes);
	
_writeText(response,out,"\n", _wl_block8Bytes);
	
_writeText(response,out,"\n", _wl_block9Bytes);
	
_writeText(response,out,"\n", _wl_block10Bytes);
	
_writeText(response,out,"\n", _wl_block11Bytes);
	
_writeText(response,out,"\n", _wl_block12Bytes);
	
_writeText(response,out,"\n", _wl_block13Bytes);


		
_writeText(response,out,"\n\n", _wl_block14Bytes);

	
		// Headers are set after some text has been written; this works only because that text is
		// still in the uncommitted buffer.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);
	
_writeText(response,out,"\n\n", _wl_block15Bytes);


		
_writeText(response,out,"\n\n\n", _wl_block16Bytes);
		com.ibm.ccd.common.context.AustinContext ctx = null;
		// Checked once without a lock and again under the session lock, so two concurrent requests
		// in the same session end up sharing one context instead of each storing its own.
		ctx = (AustinContext)session.getAttribute("ctx");
	  if (ctx == null) {
	     // ctx is not in the session
		    synchronized(session) {
			    ctx = (AustinContext)session.getAttribute("ctx");
	          if (ctx == null) {
			      ctx = new AustinContext();
		          session.setAttribute("ctx",ctx);
	          }
          }
      }

		 
_writeText(response,out,"\n<html ", _wl_block17Bytes);


	// For a bidi locale the tag becomes <html dir="RTL" >.
	if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
 
_writeText(response,out," dir=\"RTL\" ", _wl_block18Bytes);

		}
	
_writeText(response,out,">\n", _wl_block19Bytes);

		
			com.ibm.ccd.common.appsvr.current.context.FuzaoRequest curRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
                                           
		boolean showPerfPopup = true;
		// When trigo_login is present, the context is initialized from the request before the
		// validity check below, so that check sees the result.
		String trigoLogin = StringUtils.checkString(curRequest.getParameter("trigo_login"),null);
		if (null!=trigoLogin)
			ctx.initializeContextFromRequest(curRequest);
		if (!ctx.getSecurityContext().isValid()){
			String forwardURI = null ;
			// A return URL is built only when trigo_login is present or the page is the secure
			// invoker. For example, URI /app/site_map.jsp with query a=1 gives
			// /app/site_map.jsp?a=1.
			if ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null==trigoLogin))
				forwardURI = null ;
			else{
				StringBuffer forwardURL = new StringBuffer() ;
				forwardURL.append(curRequest.getRequestURI());
				forwardURL.append("?");
				forwardURL.append(curRequest.getQueryString());
				forwardURI =  forwardURL.toString() ;
			
			}
			// Stored even when null, which replaces any older target.
			ctx.getGUIContext().setJSPForwardURL(forwardURI);
		
 
_writeText(response,out,"\n", _wl_block20Bytes);

			// Clearing the buffer drops the text written so far, so the login page starts clean.
			// Because the return comes before the try at 367, perf logging and DB cleanup do not
			// run on this path.
			out.clear() ;
			pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return ;
			}

				try{
		// Registers the page URL for this thread; the outer finally unregisters it.
		com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		// The log is reset before begin. The finally ends it with the same "Page::" label, and the
		// two labels must match.
		ctx.getPerfLog().reset() ;
		ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString()) ;
		// Despite its name, valid is true when the user lacks the action built from the page id
		// plus "__view" (page X gives "X__view") and the page is none of the listed exceptions. So
		// true marks a denial.
		boolean valid = (subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT) && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))) && (subMenu!=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu!=ResourceList.PAGE_OBJ_RENDERER) && (subMenu!=ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT);
		// The context is made invalid on a denial, or when the page's Austin-only flag is set and
		// isAustin is false. Page ids that start with "HELP_" are never invalidated here.
		if ((valid) || (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin())))
			if(ctx.getPageId(subMenu).indexOf("HELP_")!=0)
				ctx.setValid(false) ;
		ctx.getGUIContext().setCurrentSubMenu(subMenu) ;
		String curComp = String.valueOf(ctx.getCompanyId())	;
	
_writeText(response,out,"\n\n", _wl_block22Bytes);

	
_writeText(response,out,"\n", _wl_block23Bytes);

	
_writeText(response,out,"\n\n", _wl_block24Bytes);

		// Only records the target; the forward happens after the finally, once logging and the
		// transaction are done.
		ctx.getGUIContext().setJSPForwardURL("/site_map_default.jsp");
	 
_writeText(response,out,"\n\n", _wl_block25Bytes);

			
_writeText(response,out,"\n", _wl_block26Bytes);

			
_writeText(response,out,"\n", _wl_block27Bytes);

			
_writeText(response,out,"\n", _wl_block28Bytes);

			
_writeText(response,out,"\n", _wl_block29Bytes);

			
_writeText(response,out,"\n", _wl_block30Bytes);

			
_writeText(response,out,"\n", _wl_block31Bytes);

			
_writeText(response,out,"\n", _wl_block32Bytes);

			
_writeText(response,out,"\n", _wl_block33Bytes);

			
_writeText(response,out,"\n", _wl_block34Bytes);

			
_writeText(response,out,"\n\n", _wl_block35Bytes);

			
_writeText(response,out,"\n", _wl_block36Bytes);

		}
		catch(Throwable handledException){
			
			// Builds the static error page URL with the user's locale setting as a locale
			// parameter. The script below sends the top window there, so a framed page replaces
			// the whole frameset.
			String errorMsg = Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+
				"?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
			
			String result = "<script language=\"JavaScript\">\ntop.document.location.href = \""+
				errorMsg+"\"\n</script>\n";
			try{
				// Only exceptions that are not AustinException are logged here.
				if (!(handledException instanceof com.ibm.ccd.common.error.AustinException))
					Logger.getLogger("jsp.footer").error("Not an AustinException", handledException);
				// When the exception_visible setting is "true" and isAustin is true, the stack
				// trace is shown in place of the redirect script.
				if ((com.ibm.ccd.common.util.Configuration.getValue("exception_visible","").equals("true")) && ctx.isAustin()){
					java.io.CharArrayWriter 	cw = new java.io.CharArrayWriter(1000);
					java.io.PrintWriter pw2= new java.io.PrintWriter(cw);
					handledException.printStackTrace(pw2);
					result = UtilBean.showError(ctx,cw.toString());
					pw2.close();
				}
			}
			catch( Throwable tt){
			}
			finally{
				// Runs even if logging or trace formatting fails; the empty catch above swallows
				// those failures, so some result is always printed.
				out.println(result);
			}
		}
		finally{
			try{
				// Cleans up first, then ends the perf entry. useTransaction comes before dump, so
				// whatever dump does through the DB context falls between useTransaction and the
				// commit or rollback.
				ctx.getDBContext().cleanUp();
				ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
				ctx.getDBContext().useTransaction();
				int id = ctx.getPerfLog().dump() ;
				try{
				  AustinContext ct2 = null ;
				  // The profile link is shown only when the session holds PERF_POPUP.
				  // showPerfPopup stays true on every path here. The link opens the profile
				  // analysis page with profile_id set to the id returned by dump.
				  if (((ct2=ctx).getSessionContext().getFromSession("PERF_POPUP")!=null) && (showPerfPopup)) {
					String url = new StringBuffer().append(Tools.getURL(ct2,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(id).toString() ;
					out.println(UtilBean.showResult(ct2,"Profile info for " + id + " ready at "+
						UtilBean.getSubmitButtonJS(ct2,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",false,null)));
					}
				}
				catch(Throwable tt2){
				  // A failed popup is only logged; the commit below still runs.
				  Logger.getLogger("jsp.footer").error("Could not display popup", tt2);
				}
				ctx.getDBContext().commit();
			}
			catch( Throwable tt){
				// Any failure in the end-of-page steps rolls back the transaction; cleanUp in the
				// finally runs either way.
				ctx.getDBContext().rollback();
				tt.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback",tt);
			}
			finally{
			  ctx.getDBContext().cleanUp();
			}
			com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
		}

		
			    // Reached after a normal run or a handled exception, so a target stored before an
			    // error still forwards.
			    if ( (null!=ctx) && (null!=ctx.getGUIContext()) && (ctx.getGUIContext().isJSPForwardSet()) ){
					StringBuffer url = new StringBuffer("");
					HashMap fwParam = ctx.getGUIContext().getJSPForwardParams();
					// Builds the query from the stored parameters: the first gets "?" and the rest
					// "&", so {a=1, b=2} gives "?a=1&b=2". HashMap sets no iteration order.
					if( (null!=fwParam) && (fwParam.size()>0) ){
						int counter=0;
						Set is = fwParam.entrySet();
						Iterator it = is.iterator();
						while( it.hasNext() ){
							Map.Entry me = (Map.Entry)it.next();
							String key = (String)me.getKey();
							String value = (String)me.getValue();
							if( counter==0 ){
								url.append(	new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
							}else{
								url.append( new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());								
							}
							counter++;
						}
					}					
					// The query text is encoded to UTF-8 bytes and read back as ISO8859-1, so each
					// non-ASCII character becomes one character per UTF-8 byte; "é" becomes two.
					String x = ctx.getGUIContext().getJSPForwardURL()+(new String((url.toString()).getBytes("UTF-8"),"ISO8859-1"));
					// The target is cleared before forwarding so the stored value does not trigger
					// another forward on a later request.
					ctx.getGUIContext().setJSPForwardURL(null);
					// Drops everything buffered, including any error script printed by the catch,
					// before the forward.
					out.clear();
					pageContext.forward(x);
					return;
				}
		
_writeText(response,out,"\n", _wl_block37Bytes);

		
_writeText(response,out,"\n", _wl_block38Bytes);

		
// Reached only when no forward target was set.
_writeText(response,out,"\n", _wl_block39Bytes);
		} catch( Throwable __ee){
			while((out != null) && (out != _originalOut)) out = pageContext.popBody() ;
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
		}
    } // end of jspService 




}
