/*
 * Serves a UTF-8 JavaScript file. It defines CategoryPickerExplorer as a subclass of
 * CategoryTreeExplorer and attaches a setTree method to CatalogExplorer.prototype. Before writing
 * the script, _jspService makes sure the session holds an AustinContext under "ctx" and creates
 * one if it is missing. The output then goes through the same path as its sibling pages: the text
 * is cached as UTF-8 bytes when the class loads and written as bytes when the response charset is
 * exactly "UTF-8", or printed otherwise.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.context.AustinContext;

public final class __categoryPickerExplorer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Reports staleness by handing the page's resource path, timestamp, version and time zone to
	 * the servlet context's stale checker. The static variant below does the same with a checker
	 * supplied by the caller.
	 */
	public boolean _isStale() {
		javax.servlet.ServletContext application = this.getServletConfig()
				.getServletContext();
		{
			Object jsp20_application_page_scope = null;
			long  jsp20_resource_timestamp=0L;
			if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale(
				"/js/categoryPickerExplorer.jsp",
				jsp20_resource_timestamp= 1191433291000l
			,"8.1.2.0"
			,"America/Los_Angeles"
		))
		{
			return true;
		}
	}

		return false;
	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		{
			Object jsp20_application_page_scope = null;
			long  jsp20_resource_timestamp=0L;
			if (checker.isResourceStale(
				"/js/categoryPickerExplorer.jsp",
				jsp20_resource_timestamp= 1191433291000l
		,"8.1.2.0"		, "America/Los_Angeles"
		))
		{
			return true;
		}
	}

		return false;
	}


  /**
   * Initialised before the byte arrays, so that a failure inside _getBytes is not later
   * overwritten by this initialiser.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";   private final static java.lang.String  _wl_block0 ="\n\n" ;
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0);

  private final static java.lang.String  _wl_block1 ="\n\n" ;
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1);

  /**
   * The script's toString builds markup with an element layer, a status div, and tree and list
   * divs whose display depends on the explorer's mode. It also adds a debug div holding a named
   * iframe, hidden unless CatalogExplorer.DEBUG is set. setTree displays the tree, then builds a
   * HierarchyListView rooted at the first category of the model's root node. It expands that view
   * only in list mode.
   */
  private final static java.lang.String  _wl_block2 ="\n\n\nfunction CategoryPickerExplorer(name)\n{\n    CategoryPickerExplorer.uber.constructor.call(this, name);\n}\n\nRuntime.subclass(CategoryPickerExplorer, CategoryTreeExplorer);\n\n\nCategoryPickerExplorer.prototype.toString =\n    function () {\n        var catalogExplorerServer = \"<iframe onload=\\\"CatalogExplorer['\"+this.id+\"'].onIFrameLoad();\\\" name=\\\"\"+this.SERVER_NAME+\"\\\" application=yes height=\\\"500\\\" width=\\\"500\\\"></iframe>\\n\";\n\n        var treeStr = \"\" + CATEGORYPICKEREXPLORER.LOADING_JS + \"\";\n\n        var res = this.renderEltLayer() +\n        \"<div id='\"+this.ELT_ID+\"'\" +\n        \" oncontextmenu=\\\"CatalogExplorer['\"+this.id+\"'].showCtxMenu()\\\"\" +\n        \" class=\\\"catalog-explorer\\\">\";\n        res += \"<div id='\"+this.STATUS_ELT_ID+\"'>\" +\n        \"</div>\" +\n        \"<div  id='\"+this.TREE_ELT_ID+\"' style='display:\" + (this.mode == CatalogExplorer.TREE_VIEW ? \"block\" : \"none\") + \";'>\" +\n\n        treeStr +\n        \"</div>\" + \"<div style='display:\" + (this.mode == CatalogExplorer.LIST_VIEW ? \"block\" : \"none\") + \"; padding-bottom: 2px;' id='\"+this.LIST_ELT_ID+\"'>\" +\n        \"</div>\" + \"<div \" +  (CatalogExplorer.DEBUG ? \"\" : \"style='position:absolute;display:none;'\") +\" id='\"+this.DEBUG_ELT_ID+\"'>\" + catalogExplorerServer + \"</div>\" +\n        //\"<div>\"+catalogExplorerServer+\"</div>\" +\n        \"</div>\";\n\n        return res;\n    };\n\nCatalogExplorer.prototype.setTree  =\n    function (tree){\n        this.tree = tree;\n        tree.ctgExplorer = this;\n        tree.container = this;\n        document.getElementById(this.TREE_ELT_ID).innerHTML = tree.display2();\n\n        // create and initialize new HierarchyListView\n        var rootCat = this.treeModel.rootNode.categories[0];\n  var display = rootCat.name;\n  var pk = display;\n  var path = display;\n\n        var dirEnt = new CategoryDirEnt(rootCat.id, pk, display, path, 0);\n        var listView = new HierarchyListView(dirEnt);\n        listView.explorer = this;\n        this.listView = listView;\n\n        document.getElementById(this.LIST_ELT_ID).innerHTML = listView;\n        if (this.mode == CatalogExplorer.LIST_VIEW)\n        {\n            this.listView.fe(dirEnt, 0, true);\n        }\n    };\n" ;
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2);




  /**
   * The byte path applies only when encoding succeeded at class load and the response charset
   * still matches. Any other case prints the string, which the writer encodes itself.
   */
  private static void _writeText(javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes)
    throws java.io.IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
          ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
      } else {
          out.print(text);
      }
  }

  /**
   * Requires an exact, case-sensitive match with "UTF-8". A null charset, or a spelling such as
   * "utf-8", is treated as changed and sends output through out.print.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
    String respEncoding = resp.getCharacterEncoding();
    if (_WL_ORIGINAL_ENCODING.equals(respEncoding))
      return false;

    return true;
  }
  /**
   * Returns null and clears the shared flag if UTF-8 cannot be encoded. _writeText then never uses
   * the null byte arrays.
   */
  private static byte[] _getBytes(String chars) {
    try {
      return   chars.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }


  @Override
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
	    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,  request,  response,
        			null, true, 8192, true);
        // The header is set here, and setContentType is called again inside the try. Through
        // setContentType, the response's character encoding becomes UTF-8, which
        // _hasEncodingChanged compares against.
        response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
	    javax.servlet.jsp.JspWriter _originalOut = out;
	  	javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=UTF-8");
        _writeText(response,out,  _wl_block0, _wl_block0Bytes);

    	Object jsp20_application_page_scope = null;

       // The unsynchronised read is the fast path for the common case, where the context already
       // exists in the session.
       AustinContext ctx = (AustinContext)session.getAttribute("ctx");
       if (ctx == null) {
         // The attribute is read again under the session lock, so two concurrent requests in one
         // session cannot each create and store a separate context. The second request finds the
         // first one's context instead.
         synchronized(session) {
           ctx = (AustinContext)session.getAttribute("ctx");
           if (ctx == null) {
             ctx = new AustinContext();
              session.setAttribute("ctx",ctx) ;
           }
         }
       }
        _writeText(response,out,  _wl_block1, _wl_block1Bytes);
    
        // Block 2 holds the whole script, so any failure while writing it reaches the catch below.
        // The catch unwinds nested body writers before it reports the error.
        _writeText(response,out,  _wl_block2, _wl_block2Bytes);

}

  catch (Throwable __ee) {
    // unwind any nested body writers before reporting the error
    while (out != null && out != _originalOut)
        out = pageContext.popBody();
    ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ee);
  }

  }

}
