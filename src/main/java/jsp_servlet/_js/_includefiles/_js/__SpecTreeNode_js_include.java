package jsp_servlet._js._includefiles._js;

/**
 * @generated
 */
public final class __SpecTreeNode_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker __wl_check = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
    java.io.InputStream __source = null;
    long __lastModified = 0;

    if (__wl_check.isResourceStale("/js/includefiles/js/SpecTreeNode_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __wl_check) {
    java.io.InputStream __source = null;
    long __lastModified = 0;

    if (__wl_check.isResourceStale("/js/includefiles/js/SpecTreeNode_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) {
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

  private static final String BLOCK5 = "\n\nfunction spectreenode()\n{\n  this.ADD_NODE_JS = \"";
  private static final byte[] BLOCK5_BYTES = getBytes(BLOCK5);

  private static final String BLOCK6 = "\";\n  this.DELETE_NODE_JS = \"";
  private static final byte[] BLOCK6_BYTES = getBytes(BLOCK6);

  private static final String BLOCK7 = "\";\n  this.SURE_DELETE_NODE_JS = \"";
  private static final byte[] BLOCK7_BYTES = getBytes(BLOCK7);

  private static final String BLOCK8 = "\";\n  this.CUT_JS = \"";
  private static final byte[] BLOCK8_BYTES = getBytes(BLOCK8);

  private static final String BLOCK9 = "\";\n  this.INSERT_BEFORE_JS = \"";
  private static final byte[] BLOCK9_BYTES = getBytes(BLOCK9);

  private static final String BLOCK10 = "\";\n  this.SURE_REORDER_NODE_JS = \"";
  private static final byte[] BLOCK10_BYTES = getBytes(BLOCK10);

  private static final String BLOCK11 = "\";\n  return this;\n}\n\nvar  SPECTREENODE = spectreenode();\n\n";
  private static final byte[] BLOCK11_BYTES = getBytes(BLOCK11);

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
      
    writeText(response, out, "\n\nfunction spectreenode()\n{\n  this.ADD_NODE_JS = \"", BLOCK5_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_ADD_NODE)));
    writeText(response, out, "\";\n  this.DELETE_NODE_JS = \"", BLOCK6_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_DELETE_NODE)));
    writeText(response, out, "\";\n  this.SURE_DELETE_NODE_JS = \"", BLOCK7_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_SURE_DELETE_NODE)));
    writeText(response, out, "\";\n  this.CUT_JS = \"", BLOCK8_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_CUT)));
    writeText(response, out, "\";\n  this.INSERT_BEFORE_JS = \"", BLOCK9_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_INSERT_BEFORE)));
    writeText(response, out, "\";\n  this.SURE_REORDER_NODE_JS = \"", BLOCK10_BYTES);
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_SURE_REORDER_NODE)));
    writeText(response, out, "\";\n  return this;\n}\n\nvar  SPECTREENODE = spectreenode();\n\n", BLOCK11_BYTES);
    }catch (Throwable t) {
      // restore the 'out' so that we can print an error page without error
      while (out != null && out != __posOut) {
         out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
