/*
 * Sends a JavaScript snippet that defines a selectiveimporterexporter function with fifteen
 * localized message properties and stores its result in the global SELECTIVEIMPORTEREXPORTER.
 * Fixed text is split into 21 blocks, and each block is encoded to UTF-8 bytes once, at class
 * initialization. On each request _jspService may add a Cache-Control header from configuration,
 * then finds or creates the session's AustinContext under the "ctx" attribute. It then writes the
 * blocks in order with one message printed between each pair. writeText picks raw bytes or string
 * printing depending on the response's current encoding.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

public final class __selectiveImporterExporter_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Starts true and is set false by getBytes when a block cannot be encoded; a single failure
	 * switches every later writeText call to string printing.
	 */
	static private boolean encodedBytesOk=true;
	static private final String originalEncoding = "UTF-8";
	static private final String block0  = 
"\n" ;
	/**
	 * Because these fields are initialized in order at class load, a failure in any block's
	 * getBytes is already recorded before the first request is served.
	 */
	static private final byte block0Bytes [] = getBytes(block0);
	static private final String block1  = 
"\n" ;
	static private final byte block1Bytes [] = getBytes(block1);
	static private final String block2  = 
"\n\n\n\n" ;
	static private final byte block2Bytes [] = getBytes(block2);
	static private final String block3  = 
"\n\n" ;
	static private final byte block3Bytes [] = getBytes(block3);
	static private final String block4  = 
"\n" ;
	static private final byte block4Bytes [] = getBytes(block4);
	static private final String block5  = 
"\n\nfunction selectiveimporterexporter()\n"
 +"{\n"
 +"  this.OPTION_CANNOT_BE_SELECTED_MANUALLY_JS = \"" ;
	/**
	 * Each block from here to block19 ends with an opening quote and the next begins with a
	 * closing quote and semicolon, so the printed message becomes the string value of the property
	 * named just before it.
	 */
	static private final byte block5Bytes [] = getBytes(block5);
	static private final String block6  = 
"\";\n"
 +"  this.MODIFICATIONS_TO_TYPE_LIST_NOT_SAVED_JS = \"" ;
	static private final byte block6Bytes [] = getBytes(block6);
	static private final String block7  = 
"\";\n"
 +"  this.WAIT_UNTIL_PREVIOUS_REQUEST_IS_COMPLETED_JS = \"" ;
	static private final byte block7Bytes [] = getBytes(block7);
	static private final String block8  = 
"\";\n"
 +"  this.PROCESSING_JS = \"" ;
	static private final byte block8Bytes [] = getBytes(block8);
	static private final String block9  = 
"\";\n"
 +"  this.CONFIRM_PROCEED_WITHOUT_SAVING_CURRENT_SELECTION_JS = \"" ;
	static private final byte block9Bytes [] = getBytes(block9);
	static private final String block10  = 
"\";\n"
 +"  this.NO_CHANGES_TO_OBJECT_LIST_JS = \"" ;
	static private final byte block10Bytes [] = getBytes(block10);
	static private final String block11  = 
"\";\n"
 +"  this.NO_CHANGES_TO_TYPE_LIST_JS = \"" ;
	static private final byte block11Bytes [] = getBytes(block11);
	static private final String block12  = 
"\";\n"
 +"  this.SCRIPT_WAS_NOT_GENERATED_JS = \"" ;
	static private final byte block12Bytes [] = getBytes(block12);
	static private final String block13  = 
"\";\n"
 +"  this.CLICK_HERE_TO_GENERATE_SCRIPT_JS = \"" ;
	static private final byte block13Bytes [] = getBytes(block13);
	static private final String block14  = 
"\";\n"
 +"  this.SCRIPT_GENERATED_AND_SAVED_JS = \"" ;
	static private final byte block14Bytes [] = getBytes(block14);
	static private final String block15  = 
"\";\n"
 +"  this.PARTIAL_JS = \"" ;
	static private final byte block15Bytes [] = getBytes(block15);
	static private final String block16  = 
"\";\n"
 +"  this.CREATE_OR_UPDATE_JS = \"" ;
	static private final byte block16Bytes [] = getBytes(block16);
	static private final String block17  = 
"\";\n"
 +"  this.FILE_UPLOAD_SUCESSFUL_JS = \"" ;
	static private final byte block17Bytes [] = getBytes(block17);
	static private final String block18  = 
"\";\n"
 +"  this.SELECTED_OBJECT_TYPE_SAVED_JS = \"" ;
	static private final byte block18Bytes [] = getBytes(block18);
	static private final String block19  = 
"\";\n"
 +"  this.SELECTED_OBJECT_NAMES_SAVED_JS = \"" ;
	static private final byte block19Bytes [] = getBytes(block19);
	/**
	 * Ends the function with return this and assigns its result to SELECTIVEIMPORTEREXPORTER, the
	 * name the snippet exposes.
	 */
	static private final String block20  = 
"\";\n"
 +"  return this;\n"
 +"}\n"
 +"\n"
 +"var  SELECTIVEIMPORTEREXPORTER = selectiveimporterexporter();\n"
 +"\n" ;
	static private final byte block20Bytes [] = getBytes(block20);

    /**
     * Instance check used by the container: it obtains the StaleChecker by casting the servlet
     * context and returns true only when isResourceStale does.
     */
    public
    boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
        Object conn = null;
        long lastModified = 0;

        if( checker.isResourceStale("/js/includefiles/js/selectiveImporterExporter_jsp_include.jsp",
            1191434727000l,"8.1.2.0","America/Los_Angeles") )
            return true;

        return false;
    }

    /**
     * Same test as _isStale, but the caller supplies the checker, so no servlet instance or config
     * is needed.
     */
    public
    static
    boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        Object conn = null;
        long lastModified = 0;

        if( checker.isResourceStale("/js/includefiles/js/selectiveImporterExporter_jsp_include.jsp",
            1191434727000l,"8.1.2.0","America/Los_Angeles") )
            return true;

        return false;
    }

	/**
	 * Bytes are written directly only if every block encoded and the response still reports UTF-8;
	 * otherwise the same text is printed and the writer encodes it.
	 */
	private static void writeText(ServletResponse _response, JspWriter out, String text, byte [] bytes) throws IOException {
		if(encodedBytesOk && !hasEncodingChanged(_response))
			((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
		else
			out.print(text);
	}
	/**
	 * Compares against "UTF-8" exactly, so a null encoding, or one spelled differently such as
	 * "utf-8", is treated as changed and takes the print path.
	 */
	private static boolean hasEncodingChanged(ServletResponse _response) {
		return !originalEncoding.equals(_response.getCharacterEncoding()) ;
	}
	/**
	 * Returns null when UTF-8 is unsupported; that null is never written, because the flag this
	 * method clears sends writeText to the print path.
	 */
	private static byte[] getBytes(String text) {
		try {
			return text.getBytes(originalEncoding);
		}
		catch (java.io.UnsupportedEncodingException uee) {
			encodedBytesOk=false;
			return null;
		}
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		getServletConfig().getServletContext();
		Object page = this;
		// Requests a session, an 8192-character buffer with auto-flush and no error page URL; the
		// session is fetched again just below with create set to true.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");

		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
		HttpSession session = request.getSession(true);
		
		try {
			
			// Sets UTF-8 before any text is written, which makes the response's encoding match the
			// one checked in hasEncodingChanged, so the byte path applies.
			response.setContentType("text/html;charset=UTF-8");
			writeText(response, out, block0, block0Bytes);
			writeText(response, out, block1, block1Bytes);
			writeText(response, out, block2, block2Bytes);
			writeText(response, out, block3, block3Bytes);
			
 
// The configuration value is read twice, once to test and once to build the header; with the
// default "0" no Cache-Control header is set.
if (!Configuration.getValue("max_js_timeout","0").equals("0")) {
	response.setHeader ("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0")+", must-revalidate");
}



			writeText(response, out, block4, block4Bytes);
			
 

ResourceList resList = null;
AustinContext ctx = (AustinContext) session.getAttribute("ctx");

// Double-checked lookup: the unlocked read handles the common case where a context already exists,
// and the locked re-read keeps a second request on the same session object from replacing a
// context stored in the meantime.
if ( ctx == null ) synchronized ( session )
{
	ctx = (AustinContext) session.getAttribute("ctx");
	if ( ctx == null )
	{
		ctx = new AustinContext();
		session.setAttribute("ctx", ctx);	
	}
}


			writeText(response, out, block5, block5Bytes);
			// Each pair of lines prints one message and then the block that closes its literal and
			// opens the next; changing the order would put a message under the wrong property
			// name.
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_OPTION_CANNOT_BE_SELECTED_MANUALLY)) ) ;
			writeText(response, out, block6, block6Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_MODIFICATIONS_TO_TYPE_LIST_NOT_SAVED)) ) ;
			writeText(response, out, block7, block7Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_WAIT_UNTIL_PREVIOUS_REQUEST_IS_COMPLETED)) ) ;
			writeText(response, out, block8, block8Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_PROCESSING)) ) ;
			writeText(response, out, block9, block9Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_CONFIRM_PROCEED_WITHOUT_SAVING_CURRENT_SELECTION)) ) ;
			writeText(response, out, block10, block10Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_NO_CHANGES_TO_OBJECT_LIST)) ) ;
			writeText(response, out, block11, block11Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_NO_CHANGES_TO_TYPE_LIST)) ) ;
			writeText(response, out, block12, block12Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_SCRIPT_WAS_NOT_GENERATED)) ) ;
			writeText(response, out, block13, block13Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_CLICK_HERE_TO_GENERATE_SCRIPT)) ) ;
			writeText(response, out, block14, block14Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_SCRIPT_GENERATED_AND_SAVED)) ) ;
			writeText(response, out, block15, block15Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_PARTIAL)) ) ;
			writeText(response, out, block16, block16Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_CREATE_OR_UPDATE)) ) ;
			writeText(response, out, block17, block17Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_FILE_UPLOAD_SUCESSFUL)) ) ;
			writeText(response, out, block18, block18Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_SELECTED_OBJECT_TYPE_SAVED)) ) ;
			writeText(response, out, block19, block19Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_JAVASCRIPT_SELECTED_OBJECT_NAMES_SAVED)) ) ;
			// A message containing a double quote or line break would be printed unchanged into
			// the literal, because only String.valueOf is applied.
			writeText(response, out, block20, block20Bytes);
				
		}

		catch (Throwable ex) {
			// Unwinds any pushed body writers back to the original page writer before
			// handlePageException runs, so its handling works on the page's own output.
			while (out != null && out != _originalOut) {
				out = pageContext.popBody();
			}
			((PageContextImpl) pageContext).handlePageException(ex);
		}

	}
}
