/*
 * Serves a JavaScript snippet that defines adm_db_query_detail, whose NO_SQL_SPECIFIED_JS property
 * holds a message taken from the session's AustinContext, and the global ADM_DB_QUERY_DETAIL built
 * by calling it. _jspService writes leading whitespace blocks, may set a Cache-Control header from
 * the max_js_timeout setting, ensures the session holds a context under "ctx", then writes the
 * function text around the message. Literal blocks go through writeText, which writes bytes
 * encoded at class load while the response charset is still UTF-8 and prints the string otherwise.
 */
package jsp_servlet._js._includefiles._administration;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __adm_db_query_detail_jsp_include extends JspBase implements StaleIndicator {
  // base Encoding code
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";
  private static final String block0  = "\n";
  private static final byte [] block0Bytes = _getBytes( block0 );

  private static final String block1  = "\n";
  private static final byte [] block1Bytes = _getBytes( block1 );

  private static final String block2  = "\n\n\n\n";
  private static final byte [] block2Bytes = _getBytes( block2 );

  private static final String block3  = "\n\n";
  private static final byte [] block3Bytes = _getBytes( block3 );

  private static final String block4  = "\n";
  private static final byte [] block4Bytes = _getBytes( block4 );

  /**
   * Ends inside an open JavaScript string; the message printed next becomes its contents and
   * block6 closes the quote.
   */
  private static final String block5  = "\n\nfunction adm_db_query_detail()\n{\n  this.NO_SQL_SPECIFIED_JS = \"";
  private static final byte [] block5Bytes = _getBytes( block5 );

  private static final String block6  = "\";\n  return this;\n}\n\nvar  ADM_DB_QUERY_DETAIL = adm_db_query_detail();\n\n";
  private static final byte [] block6Bytes = _getBytes( block6 );



    public boolean _isStale() {
      StaleChecker application =
      (StaleChecker) this.getServletConfig().getServletContext ();
      Object page = null;
      long lastModDate = 0;
      if( application.isResourceStale( "/js/includefiles/administration/adm_db_query_detail_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles" ))
        return true;
      return false;
    }

    public static boolean _staticIsStale( StaleChecker application) {
      Object page = null;
      long lastModDate = 0;
      if( application.isResourceStale( "/js/includefiles/administration/adm_db_query_detail_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles" ))
        return true;
      return false;
    }

	//base writeText 
    private static void writeText(ServletResponse response, JspWriter out, String bytes, byte [] bytes_8859_1) throws IOException {
      if ( encodedBytesOk ) {
        if ( ! hasEncodingChanged( response ) ) {
          ((ByteWriter) out).write( bytes_8859_1, bytes);
          return;
        }
      }
      out.print( bytes );  
    }

   

    private static boolean hasEncodingChanged(ServletResponse response) {
      if ( originalEncoding.equals( response.getCharacterEncoding () ))
        return false;
      return true;
    }

    // base get bytes code
    private static byte [] _getBytes (String chars) {
      try       { return chars.getBytes( originalEncoding ); }
      catch (UnsupportedEncodingException e) { encodedBytesOk = false; return null; }
    }
    
      public void _jspService(HttpServletRequest request,
              HttpServletResponse response) throws java.io.IOException,
              ServletException {
      
      this.getServletConfig().getServletContext();
      Object page = this;
      
      
      JspFactory jf = JspFactory.getDefaultFactory();
      PageContext pageContext = jf.getPageContext(
			 this, request, response, null, true, 8192, true);
      response.setHeader("Content-Type", "text/html; charset=UTF-8");
      JspWriter out = pageContext.getOut();
      JspWriter _originalOut = out;
      HttpSession session = request.getSession( true );

		AustinContext ctx = null;	

      try {
        
      
      response.setContentType( "text/html;charset=UTF-8" ); 
    writeText( response, out, block0, block0Bytes);

    writeText( response, out, block1, block1Bytes);

    writeText( response, out, block2, block2Bytes);

    writeText( response, out, block3, block3Bytes);

       // Headers set here still reach the client because the few newlines written so far sit in
       // the 8192-byte page buffer, leaving the response uncommitted. A max_js_timeout of "3600"
       // sends "max-age=3600, must-revalidate"; "0", or no setting (default "0"), sends no header.
       if  
       ( 	 Configuration.getValue(
	  "max_js_timeout",
	  "0"
        ).equals( "0" ) == false
       )
      {
    response.setHeader( "Cache-Control",
        "max-age=" +   Configuration.getValue(
	  "max_js_timeout",
	  "0"
        )    + ", must-revalidate"
    );
      } 

    writeText( response, out, block4, block4Bytes);

	ctx  = null;	
 
	// Reads without locking first; only when no context exists does it lock the session and read
	// again, so two concurrent requests in one session cannot each store their own new
	// AustinContext.
	ctx  =  (AustinContext)session.getAttribute( "ctx" ); 	
	if ( ctx == null  )	
	{	
		synchronized( session) 
		{	
			ctx  =  (AustinContext)session.getAttribute( "ctx" ); 
			if ( ctx == null  )	
			{	
				ctx =   new AustinContext(); 	
				session.setAttribute( "ctx", ctx); 	
			}	
		}	
	} 

    writeText( response, out, block5, block5Bytes);

    // String.valueOf turns a null message into the text "null" instead of failing.
    out.print(  String.valueOf( ctx.getJavaScriptMessage( ResourceList.ADMINISTRATION_JAVASCRIPT_NO_SQL_SPECIFIED ))) ;

    writeText( response, out, block6, block6Bytes);

      }catch (Throwable t) {
        // Unwinds any nested body writers to the original before handing the error to
        // handlePageException.
        while ((out != null) && (out != _originalOut)) {
          out = pageContext.popBody();
        }
        pageContext.handlePageException(t);
        return;
      }
    }
  
}
