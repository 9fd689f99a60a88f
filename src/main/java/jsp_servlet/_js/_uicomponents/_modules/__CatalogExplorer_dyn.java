/*
 * Serves the page at "/js/uicomponents/modules/CatalogExplorer_dyn.jsp", whose body is a
 * JavaScript fragment that assigns row limits, action names and localized messages onto the
 * CatalogExplorer and CATALOGEXPLORER objects. On each request it makes sure the session holds an
 * AustinContext. It then alternates fixed text blocks with values looked up through that context
 * and escaped for JavaScript. The static initializer builds each text block once, together with
 * its UTF-8 bytes. writeText chooses between the bytes and the text using a shared encoding flag
 * and the response's current character encoding. The two stale checks let the container compare
 * the page resource against a recorded timestamp, version and time zone.
 */
package jsp_servlet._js._uicomponents._modules;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.EntryDataGatherer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
 * Servlet for one page. It keeps no per-instance state, so every request goes through _jspService
 * and reads only the static text blocks and the session.
 */
public final class __CatalogExplorer_dyn
    extends JspBase
    implements StaleIndicator
{

  /**
   * Shared by all requests. The static initializer sets it to true, and _getBytes clears it if
   * UTF-8 encoding ever fails, which sends every later writeText call down the plain-text path.
   */
  private static boolean _encoding;
  private static final String _originalEncoding;
  /**
   * Each _blockN string is paired with _blockNBytes, its UTF-8 encoding. writeText emits one or
   * the other depending on the response encoding, so both members of a pair must hold the same
   * text or the output would differ between the two paths.
   */
  private static final String _block0;
  private static final byte _block0Bytes[];
  private static final String _block1;
  private static final byte _block1Bytes[];
  private static final String _block2;
  private static final byte _block2Bytes[];
  private static final String _block3;
  private static final byte _block3Bytes[];
  private static final String _block4;
  private static final byte _block4Bytes[];
  private static final String _block5;
  private static final byte _block5Bytes[];
  private static final String _block6;
  private static final byte _block6Bytes[];
  private static final String _block7;
  private static final byte _block7Bytes[];
  private static final String _block8;
  private static final byte _block8Bytes[];
  private static final String _block9;
  private static final byte _block9Bytes[];
  private static final String _block10;
  private static final byte _block10Bytes[];
  private static final String _block11;
  private static final byte _block11Bytes[];
  private static final String _block12;
  private static final byte _block12Bytes[];
  private static final String _block13;
  private static final byte _block13Bytes[];
  private static final String _block14;
  private static final byte _block14Bytes[];
  private static final String _block15;
  private static final byte _block15Bytes[];
  private static final String _block16;
  private static final byte _block16Bytes[];
  private static final String _block17;
  private static final byte _block17Bytes[];
  private static final String _block18;
  private static final byte _block18Bytes[];
  private static final String _block19;
  private static final byte _block19Bytes[];
  private static final String _block20;
  private static final byte _block20Bytes[];
  private static final String _block21;
  private static final byte _block21Bytes[];
  private static final String _block22;
  private static final byte _block22Bytes[];
  private static final String _block23;
  private static final byte _block23Bytes[];
  private static final String _block24;
  private static final byte _block24Bytes[];
  private static final String _block25;
  private static final byte _block25Bytes[];
  private static final String _block26;
  private static final byte _block26Bytes[];
  private static final String _block27;
  private static final byte _block27Bytes[];
  private static final String _block28;
  private static final byte _block28Bytes[];
  private static final String _block29;
  private static final byte _block29Bytes[];
  private static final String _block30;
  private static final byte _block30Bytes[];
  private static final String _block31;
  private static final byte _block31Bytes[];
  private static final String _block32;
  private static final byte _block32Bytes[];
  private static final String _block33;
  private static final byte _block33Bytes[];
  private static final String _block34;
  private static final byte _block34Bytes[];
  private static final String _block35;
  private static final byte _block35Bytes[];
  private static final String _block36;
  private static final byte _block36Bytes[];
  private static final String _block37;
  private static final byte _block37Bytes[];
  private static final String _block38;
  private static final byte _block38Bytes[];
  private static final String _block39;
  private static final byte _block39Bytes[];
  private static final String _block40;
  private static final byte _block40Bytes[];
  private static final String _block41;
  private static final byte _block41Bytes[];
  private static final String _block42;
  private static final byte _block42Bytes[];

  /**
   * Asks the container whether the page resource is newer than the recorded timestamp, version
   * string and time zone passed below, and returns that answer unchanged.
   */
  public boolean _isStale()
  {
    // The cast requires the servlet context to implement StaleChecker; any other context type
    // throws ClassCastException here.
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    Object dep = null;
    long startTime = 0L;
    if(staleChecker.isResourceStale("/js/uicomponents/modules/CatalogExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    else
      return false;
  }

  /**
   * Same check as _isStale, but it takes the checker as an argument, so the container can call it
   * without an instance of this servlet.
   */
  public static boolean _staticIsStale(StaleChecker staleChecker)
  {
    Object dep = null;
    long startTime = 0L;
    if(staleChecker.isResourceStale("/js/uicomponents/modules/CatalogExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    else
      return false;
  }

  // writes the pre-encoded bytes when the response is still UTF-8, the text otherwise
  private static void writeText(ServletResponse response, JspWriter out, String text, byte utf8Bytes[])
    throws IOException
  {
    // The byte path is taken only when the UTF-8 bytes were built successfully and the response
    // still reports exactly UTF-8. Otherwise the text goes through the writer, which encodes it in
    // whatever charset the response now uses.
    if(_encoding && !hasEncodingChanged(response))
    {
      // The cast requires the page writer to be a ByteWriter; the pre-encoded bytes are written
      // alongside their text.
      ByteWriter bwout = (ByteWriter)out;
      bwout.write(utf8Bytes, text);
    } else
    {
      out.print(text);
    }
  }

  /**
   * Returns true for any encoding other than the exact string "UTF-8". For example, "utf-8" or a
   * null encoding both count as changed, which routes output through the text path.
   */
  private static boolean hasEncodingChanged(ServletResponse response)
  {
    String encoding = response.getCharacterEncoding();
    if("UTF-8".equals(encoding))
      return false;
    else
      return true;
  }

  /**
   * Encodes a block once at class load time. It returns null and clears _encoding if UTF-8 is
   * unsupported, so writeText never uses the null array. Callers must pass a non-null string; all
   * of them pass literals.
   */
  private static byte[] _getBytes(String string)
  {
    byte bytes[] = null;
    try
    {
      // UTF-8 is a charset every Java platform must support, so the catch below is not expected to
      // run in practice.
      bytes = string.getBytes("UTF-8");
    }
    catch(UnsupportedEncodingException uee)
    {
      _encoding = false;
    }
    return bytes;
  }

  /**
   * Writes the whole script in a fixed order. Each text block ends by opening a string literal or
   * starting an assignment, and each block after it begins by closing that literal with a quote
   * and semicolon, so inserting or removing a value means keeping that pairing intact.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext context = config.getServletContext();
    Object dep = null;
    __CatalogExplorer_dyn self = this;
    // The arguments are: this servlet, no error page URL, session participation on, an
    // 8192-character buffer and auto-flush on. Output is buffered until the buffer fills or the
    // page completes.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    // The original writer is kept separately so the exception handler can pop any nested body
    // writers until out is back to this one.
    JspWriter __wl_original_out = pageContext.getOut();
    JspWriter out = __wl_original_out;
    // Passing true creates a session if none exists, so session is never null below and the
    // context lookup can rely on it.
    HttpSession session = request.getSession(true);
    // Any Throwable raised while writing, creating the context or looking up messages is caught
    // here. The handler unwinds the writer stack and hands the throwable to the page context's
    // exception handling.
    try
    {
      // Setting the content type with a charset also sets the response character encoding to
      // UTF-8, which is what hasEncodingChanged compares against, so the byte path in writeText is
      // normally taken.
      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, "\n", _block0Bytes);
      // create the session context once, re-checking under the session lock
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      // The unsynchronized read lets the common case, where the context already exists, skip the
      // lock. The second read inside the lock stops two concurrent requests in the same session
      // from each storing their own new context.
      if(ctx == null)
      {
        synchronized(session)
        {
          ctx = (AustinContext)session.getAttribute("ctx");
          if(ctx == null)
          {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }
      writeText(response, out, "\n\n", _block1Bytes);
      writeText(response, out, "\n", _block2Bytes);
      writeText(response, out, "\n", _block3Bytes);
      writeText(response, out, "\n", _block4Bytes);
      // From this block on, the output is JavaScript source rather than markup, although the
      // declared content type is text/html.
      writeText(response, out, "\n\n\n\n\nCatalogExplorer.MAX_RESULT_COUNT = ", _block5Bytes);
      // The limit is printed straight after "= " with no quotes, so the script receives it as a
      // bare literal rather than a string.
      out.print(String.valueOf(EntryDataGatherer.DEFAULT_MAX_ITEM_ROW_LIMIT));
      writeText(response, out, ";\nCatalogExplorer.MAX_RESULT_COUNT1 = ", _block6Bytes);
      out.print(String.valueOf(EntryDataGatherer.DEFAULT_MAX_CATEGORY_ROW_LIMIT));
      writeText(response, out, ";\nCatalogExplorer.DATA_ENTRY_WA_JS_FCT_NAME = \"", _block7Bytes);
      // These two fixed names are printed between the quotes opened and closed by the surrounding
      // blocks, without going through escapeForJS.
      out.print(String.valueOf("modifyitemindataentryscreen_webaction"));
      writeText(response, out, "\";\nCatalogExplorer.DATA_ENTRY_WA_FORM_NAME = \"", _block8Bytes);
      out.print(String.valueOf("modifyitemindataentryscreen_webaction_form"));
      writeText(response, out, "\";\n\nCatalogExplorer.prototype.itemNameLowerCase = \"", _block9Bytes);
      // Each localized message is passed through escapeForJS before landing between the double
      // quotes opened by the preceding block. This keeps quotes or line breaks in a translation
      // from ending the string literal early.
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_ITEM))));
      // The emitted script derives the upper-case and capitalized forms on the client side from
      // the escaped message. For example, a message of item yields ITEM and Item.
      writeText(response, out, "\";\nCatalogExplorer.prototype.itemNameUpperCase = CatalogExplorer.prototype.itemNameLowerCase.toUpperCase();\nCatalogExplorer.prototype.itemNameCapitalize =  CatalogExplorer.prototype.itemNameLowerCase.charAt(0).toUpperCase() + CatalogExplorer.prototype.itemNameLowerCase.substring(1);\n\nCatalogExplorer.prototype.checkingoutitemNameLowerCase = \"", _block10Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_CHECKING_OUT_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.categoryNameLowerCase = \"", _block11Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY))));
      writeText(response, out, "\";\n\nCatalogExplorer.prototype.copyingCategoryNameLowerCase =\"", _block12Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_COPYING_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.copyingItemNameLowerCase =\"", _block13Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_COPYING_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.movingCategoryNameLowerCase =\"", _block14Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_MOVING_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.movingItemNameLowerCase =\"", _block15Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_MOVING_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.removingCategoryNameLowerCase =\"", _block16Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_REMOVING_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.removingItemNameLowerCase =\"", _block17Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_REMOVING_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.deletingCategoryNameLowerCase =\"", _block18Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_DELETING_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.deletingItemNameLowerCase =\"", _block19Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_DELETING_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.wantToDeleteItemNameLowerCase =\"", _block20Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_WANT_TO_DELETE_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.removeItemFromHierarchy =\"", _block21Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_REMOVE_ITEM_FROM_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.reorderCategoryMessage =\"", _block22Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY_BEFORE_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.alreadyContainItemMessage =\"", _block23Bytes);
      // Messages with the CATALOG_JAVASCRIPT_ prefix follow the same lookup-and-escape pattern as
      // the GENERAL_INFO_ ones; only the resource key differs.
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_DESTINATION_CATEGORY_ALREADY_CONTAINS_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.alreadyContainCategoryMessage =\"", _block24Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_DESTINATION_HIERARCHY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.noItemFound =\"", _block25Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_NO_ITEM_FOUND))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.onlyTheFirstItems =\"", _block26Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_ITEMS))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.maxItemCountExceededShowFirst =\"", _block27Bytes);
      // Two messages are escaped separately and joined with one space, for example "maximum count
      // exceeded" and "only the first items" become "maximum count exceeded only the first items".
      // Both parts are escaped, so the combined string stays inside one literal.
      out.print(String.valueOf((new StringBuffer()).append(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_MAXIMUM_COUNT_EXCEEDED))).append(" ").append(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_ITEMS))).toString()));
      writeText(response, out, "\";\nCatalogExplorer.prototype.maxCategoryCountExceededShowFirst =\"", _block28Bytes);
      // Same join as the item variant above, but the second part is the categories message, so the
      // two prototype properties differ only in their closing phrase.
      out.print(String.valueOf((new StringBuffer()).append(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_MAXIMUM_COUNT_EXCEEDED))).append(" ").append(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_CATEGORIES))).toString()));
      writeText(response, out, "\";\nCatalogExplorer.prototype.foundItems =\"", _block29Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_FOUND_ITEMS))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.foundItem =\"", _block30Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_FOUND_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.removeCategoryMessage =\"", _block31Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_REMOVE_CATEGORY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.moveCategoryMessage =\"", _block32Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_MOVE_CATEGORY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.moveItemMessage =\"", _block33Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_MOVE_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.copyCategoryMessage =\"", _block34Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_COPY_CATEGORY))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.copyItemMessage =\"", _block35Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_COPY_ITEM))));
      writeText(response, out, "\";\nCatalogExplorer.prototype.loadingYourItemNameLowerCase =\"", _block36Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_LOADING_ITEM))));
      // These assignments target CATALOGEXPLORER, the all-capitals name, rather than
      // CatalogExplorer, so the script depends on both objects existing on the client.
      writeText(response, out, "\";\n\nCATALOGEXPLORER.CANNOT_COPY_CATEGORY_JS = \"", _block37Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_INFO_CANNOT_COPY_CATEGORY))));
      writeText(response, out, "\";\nCATALOGEXPLORER.CANNOT_COPY_INTO_DESCENDENTS_JS =   \"", _block38Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_INFO_CANNOT_COPY_INTO_DECENDENTS))));
      writeText(response, out, "\";\nCATALOGEXPLORER.CANNOT_MOVE_CATEGORY_JS =  \"", _block39Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_INFO_CANNOT_MOVE_CATEGORY))));
      writeText(response, out, "\";\nCATALOGEXPLORER.CANNOT_MOVE_INTO_DESCENDENTS_JS = \"", _block40Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_INFO_CANNOT_MOVE_INTO_DECENDENTS))));
      writeText(response, out, "\";\nCATALOGEXPLORER.CANNOT_DELETE_NONEMPTY_CATEGORY_JS = \"", _block41Bytes);
      // This message is printed exactly as returned by getJavaScriptMessage, without the
      // escapeForJS call applied to the other messages.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATALOG_INFO_CANNOT_DELETE_NONEMPTY_CATEGORY)));
      // The final block closes the last string literal, so the script ends with a complete
      // statement.
      writeText(response, out, "\";\n", _block42Bytes);
    }
    catch(Throwable throwable)
    {
      // unwind nested body writers back to the page's own writer
      for(; out != null && out != __wl_original_out; out = pageContext.popBody());
      ((PageContextImpl)pageContext).handlePageException(throwable);
    }
  }

  /**
   * Runs once when the class loads, before any request, so every block and its bytes are ready
   * before _jspService can use them.
   */
  static 
  {
    _originalEncoding = "UTF-8";
    // The flag must be set before the _getBytes calls below. If it were set after them, it would
    // overwrite a false value left by a failed encoding.
    _encoding = true;
    _block0 = "\n";
    // Every block is encoded immediately after it is assigned, so the bytes always match the text
    // in the same pair.
    _block0Bytes = _getBytes(_block0);
    _block1 = "\n\n";
    _block1Bytes = _getBytes(_block1);
    _block2 = "\n";
    _block2Bytes = _getBytes(_block2);
    _block3 = "\n";
    _block3Bytes = _getBytes(_block3);
    _block4 = "\n";
    _block4Bytes = _getBytes(_block4);
    _block5 = "\n\n\n\n\nCatalogExplorer.MAX_RESULT_COUNT = ";
    _block5Bytes = _getBytes(_block5);
    _block6 = ";\nCatalogExplorer.MAX_RESULT_COUNT1 = ";
    _block6Bytes = _getBytes(_block6);
    _block7 = ";\nCatalogExplorer.DATA_ENTRY_WA_JS_FCT_NAME = \"";
    _block7Bytes = _getBytes(_block7);
    _block8 = "\";\nCatalogExplorer.DATA_ENTRY_WA_FORM_NAME = \"";
    _block8Bytes = _getBytes(_block8);
    _block9 = "\";\n\nCatalogExplorer.prototype.itemNameLowerCase = \"";
    _block9Bytes = _getBytes(_block9);
    // This block holds more than a separator: it also carries the two client-side statements that
    // derive the upper-case and capitalized item names from itemNameLowerCase.
    _block10 = "\";\nCatalogExplorer.prototype.itemNameUpperCase = CatalogExplorer.prototype.itemNameLowerCase.toUpperCase();\nCatalogExplorer.prototype.itemNameCapitalize =  CatalogExplorer.prototype.itemNameLowerCase.charAt(0).toUpperCase() + CatalogExplorer.prototype.itemNameLowerCase.substring(1);\n\nCatalogExplorer.prototype.checkingoutitemNameLowerCase = \"";
    _block10Bytes = _getBytes(_block10);
    _block11 = "\";\nCatalogExplorer.prototype.categoryNameLowerCase = \"";
    _block11Bytes = _getBytes(_block11);
    _block12 = "\";\n\nCatalogExplorer.prototype.copyingCategoryNameLowerCase =\"";
    _block12Bytes = _getBytes(_block12);
    _block13 = "\";\nCatalogExplorer.prototype.copyingItemNameLowerCase =\"";
    _block13Bytes = _getBytes(_block13);
    _block14 = "\";\nCatalogExplorer.prototype.movingCategoryNameLowerCase =\"";
    _block14Bytes = _getBytes(_block14);
    _block15 = "\";\nCatalogExplorer.prototype.movingItemNameLowerCase =\"";
    _block15Bytes = _getBytes(_block15);
    _block16 = "\";\nCatalogExplorer.prototype.removingCategoryNameLowerCase =\"";
    _block16Bytes = _getBytes(_block16);
    _block17 = "\";\nCatalogExplorer.prototype.removingItemNameLowerCase =\"";
    _block17Bytes = _getBytes(_block17);
    _block18 = "\";\nCatalogExplorer.prototype.deletingCategoryNameLowerCase =\"";
    _block18Bytes = _getBytes(_block18);
    _block19 = "\";\nCatalogExplorer.prototype.deletingItemNameLowerCase =\"";
    _block19Bytes = _getBytes(_block19);
    _block20 = "\";\nCatalogExplorer.prototype.wantToDeleteItemNameLowerCase =\"";
    _block20Bytes = _getBytes(_block20);
    _block21 = "\";\nCatalogExplorer.prototype.removeItemFromHierarchy =\"";
    _block21Bytes = _getBytes(_block21);
    _block22 = "\";\nCatalogExplorer.prototype.reorderCategoryMessage =\"";
    _block22Bytes = _getBytes(_block22);
    _block23 = "\";\nCatalogExplorer.prototype.alreadyContainItemMessage =\"";
    _block23Bytes = _getBytes(_block23);
    _block24 = "\";\nCatalogExplorer.prototype.alreadyContainCategoryMessage =\"";
    _block24Bytes = _getBytes(_block24);
    _block25 = "\";\nCatalogExplorer.prototype.noItemFound =\"";
    _block25Bytes = _getBytes(_block25);
    _block26 = "\";\nCatalogExplorer.prototype.onlyTheFirstItems =\"";
    _block26Bytes = _getBytes(_block26);
    _block27 = "\";\nCatalogExplorer.prototype.maxItemCountExceededShowFirst =\"";
    _block27Bytes = _getBytes(_block27);
    _block28 = "\";\nCatalogExplorer.prototype.maxCategoryCountExceededShowFirst =\"";
    _block28Bytes = _getBytes(_block28);
    _block29 = "\";\nCatalogExplorer.prototype.foundItems =\"";
    _block29Bytes = _getBytes(_block29);
    _block30 = "\";\nCatalogExplorer.prototype.foundItem =\"";
    _block30Bytes = _getBytes(_block30);
    _block31 = "\";\nCatalogExplorer.prototype.removeCategoryMessage =\"";
    _block31Bytes = _getBytes(_block31);
    _block32 = "\";\nCatalogExplorer.prototype.moveCategoryMessage =\"";
    _block32Bytes = _getBytes(_block32);
    _block33 = "\";\nCatalogExplorer.prototype.moveItemMessage =\"";
    _block33Bytes = _getBytes(_block33);
    _block34 = "\";\nCatalogExplorer.prototype.copyCategoryMessage =\"";
    _block34Bytes = _getBytes(_block34);
    _block35 = "\";\nCatalogExplorer.prototype.copyItemMessage =\"";
    _block35Bytes = _getBytes(_block35);
    _block36 = "\";\nCatalogExplorer.prototype.loadingYourItemNameLowerCase =\"";
    _block36Bytes = _getBytes(_block36);
    // This block is the first to switch to the CATALOGEXPLORER object; the blocks after it keep
    // that object until the end.
    _block37 = "\";\n\nCATALOGEXPLORER.CANNOT_COPY_CATEGORY_JS = \"";
    _block37Bytes = _getBytes(_block37);
    _block38 = "\";\nCATALOGEXPLORER.CANNOT_COPY_INTO_DESCENDENTS_JS =   \"";
    _block38Bytes = _getBytes(_block38);
    _block39 = "\";\nCATALOGEXPLORER.CANNOT_MOVE_CATEGORY_JS =  \"";
    _block39Bytes = _getBytes(_block39);
    _block40 = "\";\nCATALOGEXPLORER.CANNOT_MOVE_INTO_DESCENDENTS_JS = \"";
    _block40Bytes = _getBytes(_block40);
    _block41 = "\";\nCATALOGEXPLORER.CANNOT_DELETE_NONEMPTY_CATEGORY_JS = \"";
    _block41Bytes = _getBytes(_block41);
    // This block only closes the last literal and ends the line; no value follows it.
    _block42 = "\";\n";
    _block42Bytes = _getBytes(_block42);
  }
}
