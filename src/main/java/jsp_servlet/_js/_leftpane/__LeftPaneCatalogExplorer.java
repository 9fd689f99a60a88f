/*
 * Serves a JavaScript script that defines the left-pane handler objects for the catalog,
 * category-tree and organization explorers: which context menus they show and what they open in
 * the right pane. _jspService writes fixed text blocks in a set order and splices literal
 * web-action names and one localized, escaped menu title between them. The blocks form valid
 * script only when written in exactly that sequence. Each block is turned into UTF-8 bytes once,
 * when the class loads, and writeText picks those bytes or plain printing for each response. The
 * session's AustinContext is looked up or created first because the menu title comes from it.
 */
package jsp_servlet._js._leftpane;

import javax.servlet.http.HttpSession;

public final class __LeftPaneCatalogExplorer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to a stale checker and asks it whether the named resource no longer
   * matches the recorded modification time; returns true only in that case. If the context does
   * not implement StaleChecker, the cast throws ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    long lastModified=0;
    
    if (sc.isResourceStale("/js/leftpane/LeftPaneCatalogExplorer.jsp",1191433291000L,"8.1.2.0","America/Los_Angeles"))
    {
        return true;
    }
    
    return false;
  }

  /**
   * Runs the same resource check as _isStale, but it is static and takes the checker as an
   * argument, so it can be called without an instance or servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    long lastModified=0;
    
    if (sc.isResourceStale("/js/leftpane/LeftPaneCatalogExplorer.jsp",1191433291000L,"8.1.2.0","America/Los_Angeles"))
    {
        return true;
    }
    
    return false;
  }

  // cleared when the static blocks cannot be pre-encoded as UTF-8
  private static boolean encodedBytesOk=true;

  private static final String originalEncoding="UTF-8";

  private final static java.lang.String  _wl_block0= "\n"
    + "\n"
     ;

  /**
   * The byte arrays depend on encodedBytesOk being declared above them. Static initializers run in
   * textual order, so the flag is already true when __WL_getChars runs, and a failure can set it
   * to false without a later initializer setting it back.
   */
  private final static byte[]  _wl_block0Bytes = __WL_getChars(
    _wl_block0);

  private final static java.lang.String  _wl_block1= "\n"
    + "\n"
     ;

  private final static byte[]  _wl_block1Bytes = __WL_getChars(
    _wl_block1);

  private final static java.lang.String  _wl_block2= "\n"
     ;

  private final static byte[]  _wl_block2Bytes = __WL_getChars(
    _wl_block2);

  private final static java.lang.String  _wl_block3= "\n"
     ;

  private final static byte[]  _wl_block3Bytes = __WL_getChars(
    _wl_block3);

  private final static java.lang.String  _wl_block4= "\n"
     ;

  private final static byte[]  _wl_block4Bytes = __WL_getChars(
    _wl_block4);

  private final static java.lang.String  _wl_block5= "\n"
     ;

  private final static byte[]  _wl_block5Bytes = __WL_getChars(
    _wl_block5);

  private final static java.lang.String  _wl_block6= "\n"
     ;

  private final static byte[]  _wl_block6Bytes = __WL_getChars(
    _wl_block6);

  /**
   * The block stops partway through a statement inside editCategory's action function, after the
   * indentation but before any function name, and the name printed next completes it. Traced
   * across blocks 7 to 9, the written script reads editcategoryindataentryscreen_webaction
   * (document.editcategoryindataentryscreen_webaction_form, ctrId, catId, verId, '0');
   */
  private final static java.lang.String  _wl_block7= "\n"
    + "\n"
    + "\n"
    + "\n"
    + "\n"
    + "function LeftPaneCatalogExplorerHandlers()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.editItem =\n"
    + "    function (explorer, ctgId, itmId, ctrId, verId, catId, pk) {\n"
    + "        try\n"
    + "        {\n"
    + "            var msg = MENU.LOADING_ITEM_TEMPLATE_JS;\n"
    + "\n"
    + "            var action = explorer.getEditItemFunction (ctgId, itmId, ctrId, verId, catId);\n"
    + "            openInRightPane(action, msg);\n"
    + "        }\n"
    + "        catch(e)\n"
    + "        {\n"
    + "            alert(e);\n"
    + "        }\n"
    + "    };\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.editCategory =\n"
    + "    function (explorer, ctrId, catId, verId) {\n"
    + "        try\n"
    + "        {\n"
    + "            var msg = MENU.LOADING_CATEGORY_TEMPLATE_JS;\n"
    + "            var action = function () {\n"
    + "                "
     ;

  private final static byte[]  _wl_block7Bytes = __WL_getChars(
    _wl_block7);

  /**
   * Opens the argument list, so the form name printed after this block is read as a property of
   * document.
   */
  private final static java.lang.String  _wl_block8= " (document."
     ;

  private final static byte[]  _wl_block8Bytes = __WL_getChars(
    _wl_block8);

  /**
   * Closes the editCategory call with '0' as a fixed last argument, defines listItems, and stops
   * inside its action function to wait for the next printed name.
   */
  private final static java.lang.String  _wl_block9= ","
    + "\n"
    + "                          ctrId,\n"
    + "                          catId,\n"
    + "                          verId,\n"
    + "                          \'0\');\n"
    + "            };\n"
    + "\n"
    + "            openInRightPane(action, msg);\n"
    + "        }\n"
    + "        catch(e)\n"
    + "        {\n"
    + "            alert(\"Error in editCategory: \" + e);\n"
    + "        }\n"
    + "    };\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.listItems = function (explorer, catId, ctgId, selId, ctrId, verId) {\n"
    + "      try{\n"
    + "          var action = function () {\n"
    + "                  "
     ;

  private final static byte[]  _wl_block9Bytes = __WL_getChars(
    _wl_block9);

  /**
   * Same role as block 8: the next printed form name becomes document's property inside the
   * listItems call.
   */
  private final static java.lang.String  _wl_block10= "(document."
     ;

  private final static byte[]  _wl_block10Bytes = __WL_getChars(
    _wl_block10);

  /**
   * Completes listItems as catitemlist_webaction(document.catitemlist_webaction_form, catId,
   * ctgId, selId, ctrId, verId); then starts listCats. listCats receives selId, but its completed
   * call passes only catId, ctgId, ctrId and verId.
   */
  private final static java.lang.String  _wl_block11= ", catId, ctgId, selId, ctrId, verId);\n"
    + "          };\n"
    + "\n"
    + "          openInRightPane(action);\n"
    + "      }\n"
    + "      catch(e){alert(e);}\n"
    + "};\n"
    + "\n"
    + "//WPC00021539\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.listCats = function (explorer, catId, ctgId, selId, ctrId, verId) {\n"
    + "      try{\n"
    + "          var action = function () {\n"
    + "                  "
     ;

  private final static byte[]  _wl_block11Bytes = __WL_getChars(
    _wl_block11);

  /**
   * Opens the listCats argument list in the same way as blocks 8 and 10.
   */
  private final static java.lang.String  _wl_block12= "(document."
     ;

  private final static byte[]  _wl_block12Bytes = __WL_getChars(
    _wl_block12);

  /**
   * Completes listCats with categorydataentry_webaction and its form, then defines the catalog
   * context menus. buildCheckoutMenu is attached to the constructor and not the prototype, so
   * callers reach it as LeftPaneCatalogExplorerHandlers.buildCheckoutMenu. The block ends right
   * after an opening single quote, so the next printed value becomes the body of that string
   * literal.
   */
  private final static java.lang.String  _wl_block13= ", catId, ctgId, ctrId, verId);\n"
    + "          };\n"
    + "\n"
    + "          openInRightPane(action);\n"
    + "      }\n"
    + "      catch(e){alert(e);}\n"
    + "};\n"
    + "\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.showCtxMenu =\n"
    + "    function (ctgExplorer) {\n"
    + "        var menuItems =\n"
    + "        [\n"
    + "        new ToggleTreeViewMenuItem(ctgExplorer),\n"
    + "        new MenuSeparator(),\n"
    + "        new ItemRichSearchMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new EditCatalogAttributesMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new EditCategoryTreeAttributesMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new CatalogActivityMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new EditCatalogViewsMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new MenuSeparator(),\n"
    + "        new PreviewCatalogMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new CatDifferencesMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new FeedsMainMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new SyndicationMainMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "        new CatRollbackMenuItem(ctgExplorer, getFrame(\"rightframe\"))];\n"
    + "        showMenu(menuItems);\n"
    + "    };\n"
    + "\n"
    + "\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.showCategoryCtxMenu =\n"
    + "    function(explorer, node) {\n"
    + "        var catId = node.getObjId();\n"
    + "\n"
    + "        var menuItems = [\n"
    + "        new AddItemMenuItem(explorer, node),\n"
    + "        new AddCategoryMenuItem(explorer, node),\n"
    + "        new MenuSeparator(),\n"
    + "        new CutCategoryMenuItem(explorer, node),\n"
    + "        new CopyCategoryMenuItem(node),\n"
    + "        new PasteCategoryMenuItem(node),\n"
    + "        new InsertCategoryMenuItem(node),\n"
    + "        new RemoveCategoryMenuItem(node),\n"
    + "        new DeleteCategoryMenuItem(node),\n"
    + "        new MenuSeparator(),\n"
    + "        new BrowseInListViewMenuItem(node),\n"
    + "        new MenuSeparator(),\n"
    + "        new RefreshCategoryMenuItem(node)\n"
    + "        ];\n"
    + "\n"
    + "        showMenu(menuItems);\n"
    + "    };\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.showItemCountCtxMenu =\n"
    + "    function (explorer, node) {\n"
    + "        var menuItems = [new EditAllMenuItem(node, getFrame(\"rightframe\"))];\n"
    + "        showMenu(menuItems);\n"
    + "    };\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.buildCheckoutMenu = function (explorer, node) {\n"
    + "    var menutitle = \'"
     ;

  private final static byte[]  _wl_block13Bytes = __WL_getChars(
    _wl_block13);

  /**
   * Closes the quote. With no colAreas, or an empty array, the checkout item gets no submenu and
   * is disabled; with two areas, the submenu has two items. Each item stores its own area name,
   * and its click handler reads this.colAreaName, because the var loop variable is shared by every
   * closure and would hold the last name. Checkout appears only in TREE_VIEW mode. The
   * category-tree and organization handlers use a catalog handlers instance as their prototype, so
   * any method they do not override is inherited. Each newInstance attaches one shared handlers
   * object.
   */
  private final static java.lang.String  _wl_block14= "\'\n"
    + "    var checkoutMI = new MenuItem(menutitle);\n"
    + "    var colAreas = explorer.colAreas;\n"
    + "    \n"
    + "    var len = (colAreas ? colAreas.length : 0);\n"
    + "    if (len > 0)\n"
    + "    {\n"
    + "  var checkoutMenu = new Menu();\n"
    + "  for (var i = 0; i < len; i++)\n"
    + "        {\n"
    + "      var colAreaName = colAreas[i];\r\n"
    + "      var caMenuItem = new MenuItem(escapeForHtml(colAreaName), function () {\n"
    + "    explorer.checkoutItem(node, this.colAreaName);\n"
    + "      });\r\n"
    + "      caMenuItem.colAreaName = colAreaName;\n"
    + "      checkoutMenu.add(caMenuItem);\r\n"
    + "  }\r\n"
    + "  checkoutMI.subMenu = checkoutMenu;\n"
    + "    }\n"
    + "    else\n"
    + "    {\n"
    + "  checkoutMI.disabled = true;\n"
    + "    }\n"
    + "\r\n"
    + "    return checkoutMI;\n"
    + "};\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.showItemCtxMenu =\n"
    + "    function (explorer, node) { \n"
    + "  var menuItems = [];\n"
    + "  if (explorer.mode == CatalogExplorer.TREE_VIEW)\n"
    + "  {\n"
    + "      menuItems  = [LeftPaneCatalogExplorerHandlers.buildCheckoutMenu(explorer, node),\n"
    + "        new MenuSeparator()];\n"
    + "  }\n"
    + "  \n"
    + "  menuItems = menuItems.concat([new CutItemMenuItem(node),\n"
    + "              new CopyItemMenuItem(node),\n"
    + "              new InsertCategoryMenuItem(node),\n"
    + "              new RemoveItemMenuItem(node),\n"
    + "              new DeleteItemMenuItem(explorer, node)\n"
    + "              ]);\n"
    + "  \n"
    + "        showMenu(menuItems);\n"
    + "    };\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.prototype.destroy =\n"
    + "    function () {\n"
    + "        this.container.remove();\n"
    + "    };\n"
    + "\n"
    + "\n"
    + "LeftPaneCatalogExplorerHandlers.instance = new LeftPaneCatalogExplorerHandlers();\n"
    + "\n"
    + "function LeftPaneCatalogExplorer()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "LeftPaneCatalogExplorer.newInstance =\n"
    + "    function (name) {\n"
    + "        var ctgExplorer = new CatalogExplorer(name);\n"
    + "        ctgExplorer.setHandlers(LeftPaneCatalogExplorerHandlers.instance);\n"
    + "        return ctgExplorer;\n"
    + "    };\n"
    + "\n"
    + "\n"
    + "function LeftPaneCategoryTreeExplorer()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "function LeftPaneCategoryTreeExplorerHandlers()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "LeftPaneCategoryTreeExplorerHandlers.prototype = new LeftPaneCatalogExplorerHandlers();\n"
    + "\n"
    + "LeftPaneCategoryTreeExplorerHandlers.prototype.showCtxMenu = function (ctgExplorer) {\n"
    + "    var menuItems = [new ToggleTreeViewMenuItem(ctgExplorer),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new CategoryRichSearchMenuItem(ctgExplorer, getFrame(\"rightframe\")),\n"
    + "                     new EditCategoryTreeAttributesMenuItem(ctgExplorer, getFrame(\"rightframe\"))];\n"
    + "    showMenu(menuItems);\n"
    + "};\n"
    + "\n"
    + "LeftPaneCategoryTreeExplorerHandlers.prototype.showCategoryCtxMenu = function(ctgExplorer, node) {\n"
    + "    var catId = node.getObjId();\n"
    + "    var menuItems = [new AddCategoryMenuItem(ctgExplorer, node, LEFTPANECATALOGEXPLORER.ADD_CATEGORY_JS),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new CutCategoryMenuItem(ctgExplorer, node),\n"
    + "                     new CopyCategoryMenuItem(node),\n"
    + "                     new PasteCategoryMenuItem(node),\n"
    + "                     //new InsertCategoryMenuItem(node),\n"
    + "                     new RemoveCategoryMenuItem(node),\n"
    + "                     new DeleteCategoryMenuItem(node),\n"
    + "                     new MenuSeparator(),\n"
    + "                    new BrowseInListViewMenuItem(node),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new RefreshCategoryMenuItem(node)];\n"
    + "    showMenu(menuItems);\n"
    + "};\n"
    + "\n"
    + "\n"
    + "LeftPaneCategoryTreeExplorerHandlers.instance = new LeftPaneCategoryTreeExplorerHandlers();\n"
    + "\n"
    + "LeftPaneCategoryTreeExplorer.newInstance =\n"
    + "    function (name) {\n"
    + "        var ctrExplorer = new CategoryTreeExplorer(name);\n"
    + "        ctrExplorer.setHandlers(LeftPaneCategoryTreeExplorerHandlers.instance);\n"
    + "        return ctrExplorer;\n"
    + "    };\n"
    + "\n"
    + "\n"
    + "function LeftPaneOrganizationExplorer()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "function LeftPaneOrganizationExplorerHandlers()\n"
    + "{\n"
    + "}\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype = new LeftPaneCatalogExplorerHandlers();\n"
    + "\n"
    + "\n"
    + "// Some different choices for orgs\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype.showCtxMenu = function (explorer) {\n"
    + "    var menuItems = [new ToggleTreeViewMenuItem(explorer),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new CategoryRichSearchMenuItem(explorer, getFrame(\"rightframe\")),\n"
    + "                     new EditCategoryTreeAttributesMenuItem(explorer, getFrame(\"rightframe\"))];\n"
    + "    showMenu(menuItems);\n"
    + "};\n"
    + "\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype.showCategoryCtxMenu = function(explorer, node) {\n"
    + "    var catId = node.getObjId();\n"
    + "    var menuItems = [new AddCategoryMenuItem(explorer, node, LEFTPANECATALOGEXPLORER.ADD_ORGANIZATION_JS),\n"
    + "                     new AddUserMenuItem(node),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new CutCategoryMenuItem(explorer, node),\n"
    + "                     new CopyCategoryMenuItem(node),\n"
    + "                     new PasteCategoryMenuItem(node),\n"
    + "                     //new InsertCategoryMenuItem(node),\n"
    + "                     new RemoveCategoryMenuItem(node),\n"
    + "                     new DeleteCategoryMenuItem(node),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new BrowseInListViewMenuItem(node),\n"
    + "                     new MenuSeparator(),\n"
    + "                     new RefreshCategoryMenuItem(node)];\n"
    + "\n"
    + "    showMenu(menuItems);\n"
    + "};\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype.showItemCtxMenu = function (explorer, node) {\n"
    + "    var menuItems = [ new CutItemMenuItem(node),\n"
    + "                      new CopyItemMenuItem(node),\n"
    + "                      new RemoveItemMenuItem(node)];\n"
    + "    //new DeleteItemMenuItem(node));\n"
    + "    if (node.obj.isDisabled)\n"
    + "    {\n"
    + "        menuItems.push(new SetUserActiveMenuItem(node));\n"
    + "    }\n"
    + "    else\n"
    + "    {\n"
    + "        menuItems.push(new SetUserInactiveMenuItem(node));\n"
    + "    }\n"
    + "\n"
    + "    showMenu(menuItems);\n"
    + "};\n"
    + "\n"
    + "\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype.listItems = function (explorer, catId, ctgId, selId, ctrId, verId) {\n"
    + "    try{\n"
    + "           var action = \"/administration/display_users.jsp?organization_id=\" + catId + \"&organization_tree_id=\" + ctrId;\n"
    + "           openInRightPane(action);\n"
    + "      }\n"
    + "       catch(e){alert(e);}\n"
    + "};\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.prototype.showItemCountCtxMenu = function (explorer, node) {\n"
    + "};\n"
    + "\n"
    + "LeftPaneOrganizationExplorerHandlers.instance = new LeftPaneOrganizationExplorerHandlers();\n"
    + "\n"
    + "LeftPaneOrganizationExplorer.newInstance =\n"
    + "    function (name) {\n"
    + "        var orgExplorer = new OrganizationExplorer(name);\n"
    + "        orgExplorer.setHandlers(LeftPaneOrganizationExplorerHandlers.instance);\n"
    + "        return orgExplorer;\n"
    + "    };\n"
     ;

  private final static byte[]  _wl_block14Bytes = __WL_getChars(
    _wl_block14);



  /**
   * Compares against the exact string "UTF-8", with the literal on the left so a null charset is
   * handled. For example, null or "utf-8" counts as changed and sends writeText down the print
   * path.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    if ("UTF-8".equals(res.getCharacterEncoding())) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Encodes a block once, when the class is initialized, so each request can reuse the bytes
   * instead of encoding the text again.
   */
  private static byte[] __WL_getChars (String s) {
    try {
      return s.getBytes("UTF-8");
    } catch(java.io.UnsupportedEncodingException uee) {
      // The flag is shared by every block: once any encoding fails, every later writeText call
      // prints the string, so the null returned here is never passed to write.
      encodedBytesOk=false;
      return null;
    }
  }

  /**
   * Writes one static block, either as its pre-encoded bytes or as text that the writer encodes
   * itself.
   */
  private static void writeText(javax.servlet.ServletResponse res,
	  javax.servlet.jsp.JspWriter out, String s,
	  byte[] chars) throws java.io.IOException {
    // The flag is checked before the response charset. The byte path is taken only when every
    // block encoded and the response is still "UTF-8", because the cached bytes are correct only
    // for that charset.
    if (!encodedBytesOk || hasEncodingChanged(res)) {
      out.print(s);
    } else {
      ((weblogic.servlet.jsp.ByteWriter)out).write(chars,s);
    }
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    getServletConfig().getServletContext();
    __LeftPaneCatalogExplorer page = this;
    // Asks for a page context with no error page URL, a session required, an 8192-byte buffer and
    // automatic flushing.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
	this, request, response,
	null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter _jsp__out=out;
    // Passing true creates a session when none exists, so session is never null below, and the
    // context lookup can rely on it.
    HttpSession session = request.getSession(true);

    try {
// writeText compares the response charset with "UTF-8", and this call sets that charset before the
// first block is written.
response.setContentType("text/html;charset=UTF-8");
      writeText(response,out,_wl_block0,_wl_block0Bytes);

// Get current context
com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute( "ctx" );
// The first read takes no lock, so requests whose session already holds a context skip
// synchronization entirely.
if( ctx == null )
{
    // Locks on the session object this request holds, so concurrent requests that share it create
    // at most one context between them.
    synchronized( session )
    {
        // Reads again under the lock, because another request may have stored a context between
        // the first check and acquiring the lock. Without this, both requests would create a
        // context and the later one would replace the earlier.
        ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute( "ctx" );
        if( ctx == null )
        {
            ctx = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute( "ctx", ctx );
        }
    }
}

      writeText(response,out,_wl_block1,_wl_block1Bytes);

      writeText(response,out,_wl_block2,_wl_block2Bytes);

      writeText(response,out,_wl_block3,_wl_block3Bytes);

      writeText(response,out,_wl_block4,_wl_block4Bytes);

      writeText(response,out,_wl_block5,_wl_block5Bytes);

      writeText(response,out,_wl_block6,_wl_block6Bytes);

      writeText(response,out,_wl_block7,_wl_block7Bytes);

      // The names printed here are fixed literals, and String.valueOf returns them unchanged. Each
      // print must sit between the two blocks whose text it completes, or the emitted function
      // calls break apart.
      out.print( String.valueOf("editcategoryindataentryscreen_webaction"));
      writeText(response,out,_wl_block8,_wl_block8Bytes);

      out.print( String.valueOf("editcategoryindataentryscreen_webaction_form"));
      writeText(response,out,_wl_block9,_wl_block9Bytes);

      out.print( String.valueOf("catitemlist_webaction"));
      writeText(response,out,_wl_block10,_wl_block10Bytes);

      out.print( String.valueOf("catitemlist_webaction_form"));
      writeText(response,out,_wl_block11,_wl_block11Bytes);

      out.print( String.valueOf("categorydataentry_webaction"));
      writeText(response,out,_wl_block12,_wl_block12Bytes);

      out.print( String.valueOf("categorydataentry_webaction_form"));
      writeText(response,out,_wl_block13,_wl_block13Bytes);

      // The checkout menu title is placed inside a single-quoted JavaScript string literal, so a
      // localized message containing a quote or line break would end the literal early and break
      // the script; the text is escaped for that literal before printing.
      out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_CHECKOUT))));
      // The last block closes the string literal opened at the end of block 13, so it must come
      // directly after the escaped title.
      writeText(response,out,_wl_block14,_wl_block14Bytes);

    } catch(Throwable tt ) {
      // unwind any nested body writers before reporting the error
      while (out != null && out != _jsp__out) {
        // Pops any nested body writers until out is again the page's own writer, so the error is
        // handled at the page level and not inside a body buffer.
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(tt);
    }
  }
}
