package jsp_servlet._js._includefiles._js;

/**
 * @generated
 */
public final class __XmlHttpExecutor_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker __wl_check = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
    java.io.InputStream __source = null;
    long __lastModified = 0;

    if (__wl_check.isResourceStale("/js/includefiles/js/XmlHttpExecutor_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __wl_check) {
    java.io.InputStream __source = null;
    long __lastModified = 0;

    if (__wl_check.isResourceStale("/js/includefiles/js/XmlHttpExecutor_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  private static boolean encodedBytesOk = true;

 private static final String ORIGINAL_ENCODING = "UTF-8";
  private static void writeText(javax.servlet.ServletResponse res,
                                javax.servlet.jsp.JspWriter out,
                                String text,
                                final byte[] bytes)
  throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    } else {
      out.print(text);
    }
  }

  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    if (ORIGINAL_ENCODING.equals(res.getCharacterEncoding())) {
      // our static encoding matches the output stream, we are always ok
      return false;
    }
    // static and stream encodings don't match, so the precomputed bytes can't be used
    return true;
  }

  private static final String BLOCK0 = "\n";
  private static final byte[] BLOCK0_BYTES = getBytes(BLOCK0);

  private static final String BLOCK1 = "\n";
  private static final byte[] BLOCK1_BYTES = getBytes(BLOCK1);

  private static final String BLOCK2 = "\n\n\n\n";
  private static final byte[] BLOCK2_BYTES = getBytes(BLOCK2);

  private static final String BLOCK3 = "\n\n";
  private static final byte[] BLOCK3_BYTES = getBytes(BLOCK3);

  private static final String BLOCK4 = "\n";
  private static final byte[] BLOCK4_BYTES = getBytes(BLOCK4);

  private static final String BLOCK5 = "\n\nfunction xmlhttpexecutor()\n{\n  this.UNEXPECTED_ERROR_OCCUR_JS = \"";
  private static final byte[] BLOCK5_BYTES = getBytes(BLOCK5);

  private static final String BLOCK6 = "\";\n  this.UNDEFINED_JS = \"";
  private static final byte[] BLOCK6_BYTES = getBytes(BLOCK6);

  private static final String BLOCK7 = "\";\n  this.REQUEST_URL_JS = \"";
  private static final byte[] BLOCK7_BYTES = getBytes(BLOCK7);

  private static final String BLOCK8 = "\";\n  this.METHOD_HTTP_METHOD_JS = \"";
  private static final byte[] BLOCK8_BYTES = getBytes(BLOCK8);

  private static final String BLOCK9 = "\";\n  this.SUBCLASS_ME_JS = \"";
  private static final byte[] BLOCK9_BYTES = getBytes(BLOCK9);

  private static final String BLOCK10 = "\";\n  this.BROWSER_NOT_SUPPORT_XMLHTTP_OBJECTS_JS = \"";
  private static final byte[] BLOCK10_BYTES = getBytes(BLOCK10);

  private static final String BLOCK11 = "\";\n  this.XML_PARSING_FAILED_JS = \"";
  private static final byte[] BLOCK11_BYTES = getBytes(BLOCK11);

  private static final String BLOCK12 = "\";\n  this.HTTP_FAILED_JS = \"";
  private static final byte[] BLOCK12_BYTES = getBytes(BLOCK12);

  private static final String BLOCK13 = "\";\n  this.METHOD_IMPLEMENTATION_FAILURE_JS = \"";
  private static final byte[] BLOCK13_BYTES = getBytes(BLOCK13);

  private static final String BLOCK14 = "\";\n  this.XMLHTTPCLIENT_IN_USE_JS = \"";
  private static final byte[] BLOCK14_BYTES = getBytes(BLOCK14);

  private static final String BLOCK15 = "\";\n  this.XMLHTTPCLIENT_UNKNOWN_ERROR_TYPE_JS = \"";
  private static final byte[] BLOCK15_BYTES = getBytes(BLOCK15);

  private static final String BLOCK16 = "\";\n  this.ERROR_MSG_JS = \"";
  private static final byte[] BLOCK16_BYTES = getBytes(BLOCK16);

  private static final String BLOCK17 = "\";\n  this.RESPONSE_JS = \"";
  private static final byte[] BLOCK17_BYTES = getBytes(BLOCK17);

  private static final String BLOCK18 = "\";\n  this.HTTP_FAILED_JS = \"";
  private static final byte[] BLOCK18_BYTES = getBytes(BLOCK18);

  private static final String BLOCK19 = "\";\n  this.XML_PARSING_FAIL_JS = \"";
  private static final byte[] BLOCK19_BYTES = getBytes(BLOCK19);

  private static final String BLOCK20 = "\";\n  return this;\n}\n\nvar  XMLHTTPEXECUTOR = xmlhttpexecutor();\n\n";
  private static final byte[] BLOCK20_BYTES = getBytes(BLOCK20);

    private static byte[] getBytes(String text) {
        try {
            return text.getBytes(ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException uee) {
            encodedBytesOk = false;
            return null;
        }
    }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    
    javax.servlet.jsp.PageContext pageContext = null;
    this.getServletConfig().getServletContext();
    
    java.lang.Object page = (java.lang.Object) this;
    javax.servlet.jsp.JspFactory jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    pageContext = jspFactory.getPageContext((javax.servlet.Servlet)page, request, response, (String)null,true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    // set up some locals to avoid too much duplicate calls
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter __posOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    // end header
    try {
    response.setContentType("text/html;charset=UTF-8");
    writeText(response, out, "\n", BLOCK0_BYTES);
    writeText(response, out, "\n", BLOCK1_BYTES);
    writeText(response, out, "\n\n\n\n", BLOCK2_BYTES);
    writeText(response, out, "\n\n", BLOCK3_BYTES);

  String clientCacheExpires = com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0");
  if (!clientCacheExpires.equals("0")){ 
    response.setHeader("Cache-Control", new StringBuffer().append("max-age=").append(com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0")).append(", must-revalidate").toString());
  }
    writeText(response, out, "\n", BLOCK4_BYTES);
 
    com.ibm.ccd.common.context.AustinContext ctx=null;

	String copyLaf = null;
    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");

    if (ctx == null) {
	synchronized (session) {
    	ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
            ctx = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute("ctx", ctx);
		}
	}
    }
      
    writeText(response, out, "\n\nfunction xmlhttpexecutor()\n{\n  this.UNEXPECTED_ERROR_OCCUR_JS = \"", BLOCK5_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_UNEXPECTED_ERROR_OCCUR)));
    writeText(response, out, "\";\n  this.UNDEFINED_JS = \"", BLOCK6_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_UNDEFINED)));
    writeText(response, out, "\";\n  this.REQUEST_URL_JS = \"", BLOCK7_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REQUEST_URL)));
    writeText(response, out, "\";\n  this.METHOD_HTTP_METHOD_JS = \"", BLOCK8_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_METHOD_HTTP_METHOD)));
    writeText(response, out, "\";\n  this.SUBCLASS_ME_JS = \"", BLOCK9_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SUBCLASS_ME)));
    writeText(response, out, "\";\n  this.BROWSER_NOT_SUPPORT_XMLHTTP_OBJECTS_JS = \"", BLOCK10_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BROWSER_NOT_SUPPORT_XMLHTTP_OBJECTS)));
    writeText(response, out, "\";\n  this.XML_PARSING_FAILED_JS = \"", BLOCK11_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_XML_PARSING_FAILED)));
    writeText(response, out, "\";\n  this.HTTP_FAILED_JS = \"", BLOCK12_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HTTP_FAILED)));
    writeText(response, out, "\";\n  this.METHOD_IMPLEMENTATION_FAILURE_JS = \"", BLOCK13_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_METHOD_IMPLEMENTATION_FAILURE)));
    writeText(response, out, "\";\n  this.XMLHTTPCLIENT_IN_USE_JS = \"", BLOCK14_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_XMLHTTPCLIENT_IN_USE)));
    writeText(response, out, "\";\n  this.XMLHTTPCLIENT_UNKNOWN_ERROR_TYPE_JS = \"", BLOCK15_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_XMLHTTPCLIENT_UNKNOWN_ERROR_TYPE)));
    writeText(response, out, "\";\n  this.ERROR_MSG_JS = \"", BLOCK16_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ERROR_MSG)));
    writeText(response, out, "\";\n  this.RESPONSE_JS = \"", BLOCK17_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_RESPONSE)));
    writeText(response, out, "\";\n  this.HTTP_FAILED_JS = \"", BLOCK18_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HTTP_FAILED)));
    writeText(response, out, "\";\n  this.XML_PARSING_FAIL_JS = \"", BLOCK19_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_XML_PARSING_FAIL)));
    writeText(response, out, "\";\n  return this;\n}\n\nvar  XMLHTTPEXECUTOR = xmlhttpexecutor();\n\n", BLOCK20_BYTES);
    }catch (Throwable t) {
      // restore the 'out' so that we can print an error page without error
      while (out != null && out != __posOut) {
         out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
