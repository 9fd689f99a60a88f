/*
 * Serves a JavaScript library for the attribute render page: the client-side menu items, such as
 * date, inheritance, help, spell check and run-script, plus the relEdit and linkEdit popup
 * helpers. The fixed script text is held in numbered string blocks, each with a UTF-8 byte copy
 * built when the class loads. _jspService writes the blocks in numeric order and prints a
 * localized label, an image tag, a configuration flag or a page URL between them, so each value
 * lands inside a JavaScript string literal that one block opens and the next one closes.
 * _writeText writes the byte copy when the response is still UTF-8 and the string otherwise. The
 * session-scoped context object supplies every message, image and URL.
 */
package jsp_servlet._ccd_rendering;

import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;

import java.io.IOException;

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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for renderingutils.jsp; writes the javascript
 * functions for the render page
 *
 */
public final class __renderingutils extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Shared by every instance and request, and only ever cleared: _getBytes sets it to false
     * while the static byte blocks are built if UTF-8 is unsupported. From then on, every
     * _writeText call prints the string form instead of the byte arrays, some of which are then
     * null.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset for every byte block. It must match the literal that _hasEncodingChanged compares
     * against, or the byte path is never taken.
     */
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

    /**
     * Tells the container whether the page source has changed since the recorded timestamp, so it
     * can reload the class. It casts the ServletContext to StaleChecker, which works only where
     * the container's context implements that interface. The two local variables are not read.
     */
    public boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)    getServletConfig().getServletContext();
      com.ibm.ccd.common.context.AustinContext ctx = null;
      long lastModified =0l;

        if (checker.isResourceStale("/ccd_rendering/renderingutils.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles")) return true;

      return false;
    }

    /**
     * Static form of _isStale that takes the checker directly; it checks the same resource with
     * the same arguments, so the two methods must be changed together.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      com.ibm.ccd.common.context.AustinContext ctx = null;
      long lastModified =0l;

        if (checker.isResourceStale("/ccd_rendering/renderingutils.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles")) return true;

    return false;
    }

        /**
         * Blocks zero to three are only line breaks. Every block has a byte twin made by _getBytes
         * during class initialization, and both are passed together to _writeText.
         */
        private static final String _wl_block0 ="\n\n";
            private static final byte[]  _wl_block0Bytes
                = _getBytes(_wl_block0);

        private static final String _wl_block1 ="\n";
            private static final byte[]  _wl_block1Bytes
                = _getBytes(_wl_block1);

        private static final String _wl_block2 ="\n";
            private static final byte[]  _wl_block2Bytes
                = _getBytes(_wl_block2);

        private static final String _wl_block3 ="\n\n\n";
            private static final byte[]  _wl_block3Bytes
                = _getBytes(_wl_block3);

        /**
         * Ends with an open string literal `if("`. The spell_check setting printed next is
         * followed by block 5, which starts with `"=="true")`, so the browser sees
         * `if("true"=="true")` only when the setting is exactly true. showMenu pushes the
         * run-script item only when bURL is truthy and the date item only when bDate is. It always
         * pushes the help item. The inheritance pushes stay commented out in the script.
         */
        private static final String _wl_block4 ="\n\nfunction AttrOptions()\n{\n}\n\nAttrOptions.showMenu =\nfunction(enID, enContID, enEntID, enEntVer, enInhID, enInhContID, bCat, bContainer, topWidget, exitWidget, uRL, helpSpell,locale, helpURL, toPath, toSrc, toRev, toHelp, toSpell, bURL, bDate, dateName)\n{\n     var m = [];\n//    m.push(new InheritancePathMenuItem(enContID, uRL, toPath, getFrame(\"rightframe\")));\n//    m.push(new InheritanceMenuItem(enEntVer, enInhID, enInhContID, topWidget, exitWidget, bContainer, toSrc, getFrame(\"rightframe\")));\n//    m.push(new ReverseInheritanceMenuItem(enID, enContID, enEntID, bCat, toRev, getFrame(\"rightframe\")));\n    if (bURL)\n    {\n        m.push(new MenuSeparator());\n        m.push(new RunScriptMenuItem(bURL, getFrame(\"rightframe\")));\n    }\n//    m.push(new MenuSeparator());\n    m.push(new HelpLinkMenuItem(helpSpell, helpURL, toHelp, getFrame(\"rightframe\")));\n    m.push(new MenuSeparator());\n    if(bDate){\n        m.push(new DateMenuItem(dateName));\n        m.push(new MenuSeparator());\n    }\n    if(\"";
            private static final byte[]  _wl_block4Bytes
                = _getBytes(_wl_block4);

        /**
         * DateMenuItem writes useThisAsCalContents into a new popup document and opens the
         * calendar window. The block then opens the text literal of the InheritancePathMenuItem
         * prototype, which the image markup, the separator block and the localized label fill in.
         */
        private static final String _wl_block5 ="\"==\"true\")\n    m.push(new SpellCheckMenuItem(helpSpell, toSpell, getFrame(\"rightframe\")));\n    showMenu(m);\n};\n\nfunction DateMenuItem(dateName)\n{\n    this.dateName = dateName;\n    this.text = \"Show Editor\";\n}\n\nDateMenuItem.prototype = new MenuItem(\"\",\n                                            function () {\n                                                this.invoke();\n                                            });\n\nDateMenuItem.prototype.invoke =\n    function () {\n        var ele = document.getElementById(this.dateName);\n        calPopup = window.createPopup();\n        calPopupDoc = calPopup.document;\n        calPopupDoc.open( \"text/html\", \"replace\" );\n        calPopupDoc.write(\"\"+useThisAsCalContents+\"\");\n        calPopupDoc.close();\n        calPopupBody = calPopupDoc.body;\n        calPopupBody.style.border = '1px solid #cdd6a9';\n        //openTrigoPopupWin(\"/editors/calendar.jsp?dateName=\"+this.dateName,35,25,top,left);\n        openTrigoPopupWin(\"/editors/calendar_opt.html\",35,25,top,left);\n    };\n\n\nfunction InheritancePathMenuItem(enContID, uRL, toPath, frame)\n{\n    this.enContID = enContID;\n    this.uRL = uRL\n    this.toPath = toPath;\n    this.frame = frame;\n    this.disabled = !toPath;\n}\n\nInheritancePathMenuItem.prototype = new MenuItem(\"";
            private static final byte[]  _wl_block5Bytes
                = _getBytes(_wl_block5);

        /**
         * Closes the image part and adds a non-breaking space before the label. Blocks 13, 17 and
         * 20 hold the same separator, and block 9 differs only in spacing, so the menu text reads
         * as image, space, label.
         */
        private static final String _wl_block6 ="\" + \"&nbsp;\" + \"";
            private static final byte[]  _wl_block6Bytes
                = _getBytes(_wl_block6);

        /**
         * Ends inside `var base = "`. The inheritance-paths page URL printed next becomes the base
         * of the popup address, which block 8 completes with catalog_id and values.
         */
        private static final String _wl_block7 ="\",\n                                                    function() {\n                                                        var enContID = this.enContID;\n                                                        var uRL = this.uRL;\n                                                        var base = \"";
            private static final byte[]  _wl_block7Bytes
                = _getBytes(_wl_block7);

        /**
         * InheritanceMenuItem is disabled when toSrc is falsy. Its text literal opens again for
         * the image and label that follow.
         */
        private static final String _wl_block8 ="\";\n                                                        openTrigoPopupWin(base + \"?catalog_id=\"+enContID+\"&values=\"+uRL, 430, 300, 50, 50);\n                                                    });\n\nfunction InheritanceMenuItem(enEntVer, enInhID, enInhContID, topWidget, exitWidget, bContainer, toSrc, frame)\n{\n    this.topWidget = topWidget;\n    this.enInhID = enInhID;\n    this.enEntVer = enEntVer;\n    this.enInhContID = enInhContID;\n    this.exitWidget = exitWidget;\n    this.bContainer = bContainer;\n    this.toSrc = toSrc;\n    this.frame = frame;\n    this.disabled = !toSrc;\n}\n\nInheritanceMenuItem.prototype = new MenuItem(\"";
            private static final byte[]  _wl_block8Bytes
                = _getBytes(_wl_block8);

        private static final String _wl_block9 ="\"+ \"&nbsp;\" + \"";
            private static final byte[]  _wl_block9Bytes
                = _getBytes(_wl_block9);

        /**
         * The click handler copies the item fields into page-level variables and then branches on
         * bContainer. This block leaves `base = "` open in the container branch, and the item data
         * entry URL is printed into it.
         */
        private static final String _wl_block10 ="\",\n                                                    function() {\n                                                        topWidget = this.topWidget;\n                                                        enInhID = this.enInhID;\n                                                        enEntVer = this.enEntVer;\n                                                        enInhContID = this.enInhContID;\n                                                        exitWidget= this.exitWidget;\n                                                        bContainer = this.bContainer;\n                                                        var base = \"\";\n                                                        if (bContainer)\n                                                        {\n                                                            base = \"";
            private static final byte[]  _wl_block10Bytes
                = _getBytes(_wl_block10);

        /**
         * Completes the item popup (doit=modify_item_in_data_entry with item, version and catalog
         * ids) and opens the else-branch literal for the category data entry URL. The two URLs
         * must be printed in this order, item first and then category.
         */
        private static final String _wl_block11 ="\";\n                                                            openTrigoPopupWin(base + \"?name=popup_item_\" + topWidget\n                                                                              + \"&bStandAlone=true\"\n                                                                              + \"&doit=modify_item_in_data_entry\"\n                                                                              + \"&item_id=\" + enInhID\n                                                                              + \"&version_id=\" + enEntVer\n                                                                              + \"&catalog_id=\" + enInhContID\n                                                                              + \"&\" + exitWidget + \"=true\", 768, 1024, 0, 0);\n                                                        }\n                                                        else\n                                                        {\n                                                            base = \"";
            private static final byte[]  _wl_block11Bytes
                = _getBytes(_wl_block11);

        /**
         * Completes the category popup (doit=view_category with category_id and ctr_id). It then
         * defines ReverseInheritanceMenuItem, disabled when toRev is falsy, and opens its text
         * literal.
         */
        private static final String _wl_block12 ="\";\n                                                            openTrigoPopupWin(base + \"?name=popup_category_\" + topWidget\n                                                                              + \"&bStandAlone=true\"\n                                                                              + \"&doit=view_category\"\n                                                                              + \"&category_id=\" + enInhID\n                                                                              + \"&version_id=\" + enEntVer\n                                                                              + \"&ctr_id=\" + enInhContID\n                                                                              + \"&\" + exitWidget + \"=true\", 768, 1024, 0, 0);\n                                                        }\n                                                    });\n\nfunction ReverseInheritanceMenuItem(enID, enContID, enEntID, bCat, toRev, frame)\n{\n    this.enContID = enContID;\n    this.enID = enID;\n    this.bCat = bCat;\n    this.enEntID = enEntID;\n    this.toRev = toRev;\n    this.frame = frame;\n    this.disabled = !toRev;\n}\n\nReverseInheritanceMenuItem.prototype = new MenuItem(\"";
            private static final byte[]  _wl_block12Bytes
                = _getBytes(_wl_block12);

        private static final String _wl_block13 ="\" + \"&nbsp;\" + \"";
            private static final byte[]  _wl_block13Bytes
                = _getBytes(_wl_block13);

        /**
         * Ends inside `base = "` of the reverse-inheritance handler. The inheritance-entries page
         * URL printed next fills it.
         */
        private static final String _wl_block14 ="\",\n                                                    function() {\n                                                        var enContID = this.enContID;\n                                                        enID = this.enID;\n                                                        bCat = this.bCat;\n                                                        enEntID = this.enEntID;\n                                                        base = \"";
            private static final byte[]  _wl_block14Bytes
                = _getBytes(_wl_block14);

        /**
         * The reverse popup sends entry_type cat when bCat is truthy and itm otherwise.
         * HelpLinkMenuItem is enabled whenever helpURL is anything but the string "null"; for
         * example, a helpURL of "null" with toHelp false leaves the item disabled. The block ends
         * inside `this.icon = "`, which the help image source fills.
         */
        private static final String _wl_block15 ="\"\n                                                        openTrigoPopupWin(base + \"?container_id=\" + enContID\n                                                                          + \"&node_id=\" + enID\n                                                                          + \"&entry_type=\" + (bCat ? \"cat\" : \"itm\")\n                                                                          + \"&entry_id=\" + enEntID, 430, 300, 50, 50);\n                                                    });\n\nfunction HelpLinkMenuItem(helpSpell, helpURL, toHelp, frame)\n{\n    this.helpURL = helpURL;\n    this.helpSpell = helpSpell;\n    this.toHelp = toHelp;\n    this.frame = frame;\n\n    //WPC00021124\n    //this.disabled = !toHelp;\n    if(helpURL != \"null\")\n    {\n       this.disabled = false;\n    }\n    else\n    {\n      this.disabled = !toHelp;\n    } \n    this.icon = \"";
            private static final byte[]  _wl_block15Bytes
                = _getBytes(_wl_block15);

        /**
         * Closes the icon assignment and opens the help item's text literal for the image markup
         * and label.
         */
        private static final String _wl_block16 ="\";\n}\n\nHelpLinkMenuItem.prototype = new MenuItem(\"";
            private static final byte[]  _wl_block16Bytes
                = _getBytes(_wl_block16);

        private static final String _wl_block17 ="\" + \"&nbsp;\" + \"";
            private static final byte[]  _wl_block17Bytes
                = _getBytes(_wl_block17);

        /**
         * Clicking help looks up popup_help_text_url by name and passes it the URL and field name.
         * SpellCheckMenuItem is disabled when toSpell is falsy. Its text starts with a fixed
         * image, and the block ends inside the literal where the localized spell-check label goes.
         */
        private static final String _wl_block18 ="\",\n                                          function() {\n                                              var helpURL = this.helpURL;\n                                              var helpSpell = this.helpSpell;\n                                              getFunctionByName(\"popup_help_text_url\")(\"\"+helpURL+\"\", \"\"+helpSpell+\"\"); return false;\n                                          });\n\n\nfunction SpellCheckMenuItem(helpSpell, toSpell, frame)\n{\n    this.helpSpell = helpSpell;\n    this.toSpell = toSpell;\n    this.frame = frame;\n    this.disabled = !toSpell;\n    this.text = \"<img border=0 src='/images/newlook/spell_check.gif' align='absmiddle'>&nbsp;\" + \"";
            private static final byte[]  _wl_block18Bytes
                = _getBytes(_wl_block18);

        /**
         * On click, spell check gathers the form elements whose name equals helpSpell and whose
         * spell attribute is "true". It calls spellCheck only when at least one matched.
         * RunScriptMenuItem is disabled when bURL is falsy, and its text literal opens for the
         * review image and label.
         */
        private static final String _wl_block19 ="\";\n}\n\n\nSpellCheckMenuItem.prototype = new MenuItem(\"\",\n                                            function() {\n                                                var elements = getForm().elements;\n                                                var length = elements.length;\n                                                var spellCheckElements = new Array();\n                                                for (var i=0;i < length;i++)\n                                                {\n                                                   if ((elements(i).name == this.helpSpell) && (elements(i).spell == \"true\"))\n                                                   {\n                                                      spellCheckElements.push(elements(i));\n                                                   }\n                                                }\n                                                if (spellCheckElements.length != 0)\n                                                    spellCheck(spellCheckElements); \n                                                    \n                                                return false;\n                                            });\n\nfunction RunScriptMenuItem(bURL, frame)\n{\n    this.frame = frame;\n    this.disabled = !bURL;\n    this.text = \"";
            private static final byte[]  _wl_block19Bytes
                = _getBytes(_wl_block19);

        private static final String _wl_block20 ="\" + \"&nbsp;\" + \"";
            private static final byte[]  _wl_block20Bytes
                = _getBytes(_wl_block20);

        /**
         * The run-script item points its frame at the custom page with a fixed script name.
         * relEdit reads the selected catalog name from a drop-down. Only when an option is
         * selected does it open the browse popup, and the block ends inside the single-quoted URL
         * literal that the catalog browse popup URL fills.
         */
        private static final String _wl_block21 ="\";\n}\n\nRunScriptMenuItem.prototype = new MenuItem(\"\",\n                                            function () {\n                                                this.invoke();\n                                            });\n\nRunScriptMenuItem.prototype.invoke =\n    function () {\n        this.frame.location = \"/utils/custom_page.jsp?script_name=PDF Review\";\n    };\n\n\n// used from relationship browsing (see RelationshipWidget);\nfunction relEdit(id, eleId)\n{\n    var doc = document;\n\n    // the input field for the item key\n    var ele = doc.getElementById(eleId);\n\n    // define callback interface\n    var interface = new Object();\n    interface.onItemSelected = function (pk) {\n        ele.value = pk;\n    };\n\n    // get ctg name from catalog drop down\n    var selCtg = doc.getElementById(id);\n    var ctgName = \"\";\n    if(selCtg.selectedIndex != -1){\n        ctgName = selCtg.options[selCtg.selectedIndex].text;\n\n        var features = \"help:No; resizable: Yes; status: No;dialogHeight:350px;dialogWidth:300px;\";\n\n        var url = '";
            private static final byte[]  _wl_block21Bytes
                = _getBytes(_wl_block21);

        /**
         * Appends the UTF-8 encoded catalog name and opens the modal popup. The popup calls back
         * onItemSelected, which writes the chosen key into the input. With no selection, the else
         * branch opens an alert literal for the escaped catalog error message.
         */
        private static final String _wl_block22 ="?ctgName=' + encode_utf8(ctgName);\n\n        openTrigoPopupWin(url, 400, 350, null, null, features, null, null, null, true, interface, true);\n     }else{\n       alert('";
            private static final byte[]  _wl_block22Bytes
                = _getBytes(_wl_block22);

        /**
         * linkEdit takes the catalog name directly and also fires onchange after filling the
         * field. A name equal to the string 'null' shows the same catalog error, printed into this
         * alert literal.
         */
        private static final String _wl_block23 ="');\n     }\n}\n\n// used from the browse button of a link attribute (see LinkWidget);\nfunction linkEdit(ctgName, eleId)\n{\n    var doc = document;\n\n    // the input field for the item key\n    var ele = doc.getElementById(eleId);\n\n    // define callback interface\n    var interface = new Object();\n    interface.onItemSelected = function (pk) {\n        ele.value = pk;\n        ele.fireEvent(\"onchange\");\n    };\n\n    var features = \"help:No; resizable: Yes; status: No;dialogHeight:350px;dialogWidth:300px;\";\n    if(ctgName == 'null'){\n      alert('";
            private static final byte[]  _wl_block23Bytes
                = _getBytes(_wl_block23);

        /**
         * Otherwise it builds the popup URL, so the same browse URL is printed a second time here.
         */
        private static final String _wl_block24 ="');\n    }else{\n      var url = '";
            private static final byte[]  _wl_block24Bytes
                = _getBytes(_wl_block24);

        /**
         * Closes linkEdit. Nothing dynamic follows this block.
         */
        private static final String _wl_block25 ="?ctgName=' + encode_utf8(ctgName);\n\n      openTrigoPopupWin(url, 400, 350, null, null, features, null, null, null, true, interface, true);\n\n    }\n}\n";
            private static final byte[]  _wl_block25Bytes
                = _getBytes(_wl_block25);


    /**
     * Writes one fixed block. The byte copy is used only when every block converted and the
     * response charset is still UTF-8, because those bytes are valid only in that charset.
     * Otherwise it falls back to printing the string so the writer encodes it.
     */
    private static void _writeText(ServletResponse servletResponse, JspWriter out, String p, byte[] util)
                            throws IOException
    {
      if (encodedBytesOk && !_hasEncodingChanged(servletResponse)) {
        ((ByteWriter)out).write(util, p);
        return;
      }
      out.print(p);
    }

    /**
     * Returns false only when the response charset equals "UTF-8" exactly. String.equals is
     * case-sensitive, so "utf-8" or a null charset counts as changed and sends _writeText down the
     * print path.
     */
    private static boolean _hasEncodingChanged(ServletResponse servletResponse)
    {
       String encoding = servletResponse.getCharacterEncoding();
       final String originalEncoding = "UTF-8";
       boolean result = true;
        if (originalEncoding.equals(encoding)) result = false;
        return result;
    }

    /**
     * Converts a block to UTF-8 bytes. On UnsupportedEncodingException it returns null and clears
     * encodedBytesOk, so those null arrays are never handed to the byte writer.
     */
    private static byte[] _getBytes(String ch){
     byte[] result = null;//UTF-8
     try{
      result = ch.getBytes(_WL_ORIGINAL_ENCODING);
     }
     catch(java.io.UnsupportedEncodingException e){
      encodedBytesOk = false;
     }
     return result;
    }

    /**
     * Builds the script for each request. It sets a UTF-8 content type, gets or creates the
     * session's context, and then alternates fixed blocks with dynamic values. The order of these
     * writes is fixed by the block boundaries, so moving one print breaks the script syntax.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        com.ibm.ccd.common.context.AustinContext ctx = null;

        com.ibm.ccd.common.context.AustinContext contextInstance = null;
        JspWriter out, _originalOut;
        Object page = this;
        // Requests a page context that needs a session, with an 8192-byte buffer and autoflush on,
        // and no error page.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
                request, response, null, true, 8192, true);

          // Declares UTF-8 so the response charset matches the one the byte blocks were built
          // with.
          response.setHeader("Content-Type","text/html; charset=UTF-8");

        out = _originalOut = pageContext.getOut();
        // Creates a session if none exists, because the context object is stored there.
        HttpSession session = request.getSession(true);
        // Any failure after this point is routed to the page-exception handling below.
        try {  // all page output from here on is in this try block
        // Sets the content type again through the servlet API, which also sets the charset that
        // _hasEncodingChanged reads.
        response.setContentType("text/html;charset=UTF-8");

             _writeText(response, out, _wl_block0, _wl_block0Bytes);

             _writeText(response, out, _wl_block1, _wl_block1Bytes);

             _writeText(response, out, _wl_block2, _wl_block2Bytes);

             _writeText(response, out, _wl_block3, _wl_block3Bytes);

 contextInstance = null;

	 // Double-checked lookup: the unlocked read handles the usual case. The second read inside the
	 // session lock keeps two concurrent requests from each storing their own context under "ctx".
	 contextInstance = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
	 if (contextInstance == null) {
	   synchronized (session) {
	     contextInstance = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
	     if (contextInstance == null) {
                   contextInstance = new com.ibm.ccd.common.context.AustinContext();
		   session.setAttribute("ctx", contextInstance);
	     } // end if
	   } // end synchronized
	 } // end if

             _writeText(response, out, _wl_block4, _wl_block4Bytes);

         // String.valueOf turns a missing setting into "null", which makes the browser test
         // `"null"=="true"` and leaves the spell-check item out.
         out.print( String.valueOf(  Configuration.getValue("spell_check") ) );

             _writeText(response, out, _wl_block5, _wl_block5Bytes);

        // Image markup and labels go into double-quoted JavaScript literals as they come from the
        // context, with no escaping in this method.
        out.print( String.valueOf(  contextInstance.getImageString(ResourceList.RENDER_IMAGE_DETAILS_POPUP, "absmiddle", 0).toString() ) );

             _writeText(response, out, _wl_block6, _wl_block6Bytes);

        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_DISPLAY_INHERIT_PATHS).toString() ) );

             _writeText(response, out, _wl_block7, _wl_block7Bytes);

        // URL of the inheritance-paths page, the base for that popup.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_SHOW_INHERITANCE_PATHS) ) );

             _writeText(response, out, _wl_block8, _wl_block8Bytes);

           out.print( String.valueOf(  contextInstance.getImageString(ResourceList.RENDER_IMAGE_DETAIL_INHERITANCE_CAT, "absmiddle", 0).toString() ) );

             _writeText(response, out, _wl_block9, _wl_block9Bytes);

        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_SOURCE_OF_INHERITANCE).toString() ) );

             _writeText(response, out, _wl_block10, _wl_block10Bytes);

        // Item data entry URL for the container branch; it must precede the category URL below.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY) ) );

             _writeText(response, out, _wl_block11, _wl_block11Bytes);

        // Category data entry URL for the non-container branch.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY) ) );

             _writeText(response, out, _wl_block12, _wl_block12Bytes);

         out.print( String.valueOf(  contextInstance.getImageString(ResourceList.RENDER_IMAGE_INHERITANCE_DETAILS, "absmiddle", 0).toString() ) );

             _writeText(response, out, _wl_block13, _wl_block13Bytes);

        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_INHERITING_DATA).toString() ) );

             _writeText(response, out, _wl_block14, _wl_block14Bytes);

        // Base URL for the reverse-inheritance popup.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_SHOW_INHERITANCE_ENTRIES) ) );

             _writeText(response, out, _wl_block15, _wl_block15Bytes);

        // Only the image source here, not a full tag, because it fills the icon property.
        out.print( String.valueOf(  contextInstance.getImageSrc(ResourceList.RENDER_IMAGE_HELP_LINK) ) );

             _writeText(response, out, _wl_block16, _wl_block16Bytes);

        out.print( String.valueOf(  contextInstance.getImageString(ResourceList.RENDER_IMAGE_HELP_LINK, "absmiddle", 0).toString() ) );

             _writeText(response, out, _wl_block17, _wl_block17Bytes);

        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_HELP_ON_ATTRIBUTE).toString() ) );

             _writeText(response, out, _wl_block18, _wl_block18Bytes);

        // Localized label appended after the fixed spell-check image.
        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_SPELL_CHECK).toString() ) );

             _writeText(response, out, _wl_block19, _wl_block19Bytes);

        out.print( String.valueOf(  contextInstance.getImageString(ResourceList.RENDER_IMAGE_DOC_REVIEW, "absmiddle", 0).toString() ) );

             _writeText(response, out, _wl_block20, _wl_block20Bytes);

        out.print( String.valueOf(  contextInstance.getMessage(ResourceList.RENDER_INFO_DOC_REVIEW).toString() ) );

             _writeText(response, out, _wl_block21, _wl_block21Bytes);

        // Catalog browse popup URL for relEdit; the same lookup is repeated below for linkEdit.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT_POPUP) ) );

             _writeText(response, out, _wl_block22, _wl_block22Bytes);

        // The message sits inside a single-quoted alert literal, so it is passed through
        // StringUtils.escapeForJS first.
        out.print( String.valueOf(  StringUtils.escapeForJS(contextInstance.getMessage(ResourceList.CATALOG_ERROR_CATALOG_DELETED_OR_DOES_NOT_EXIST)) ) );

             _writeText(response, out, _wl_block23, _wl_block23Bytes);

        // Same escaped message for linkEdit's alert.
        out.print( String.valueOf(  StringUtils.escapeForJS(contextInstance.getMessage(ResourceList.CATALOG_ERROR_CATALOG_DELETED_OR_DOES_NOT_EXIST)) ) );

             _writeText(response, out, _wl_block24, _wl_block24Bytes);

        // Browse popup URL for linkEdit.
        out.print( String.valueOf(  Tools.getURL(contextInstance, ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT_POPUP) ) );

             // Last block; it closes linkEdit.
             _writeText(response, out, _wl_block25, _wl_block25Bytes);

        }
        catch( Throwable t )
        {
            // Pops any nested body writers until out is the page's own writer again, so the
            // exception handler works with the original output.
            while (out != null && out != _originalOut) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
}
