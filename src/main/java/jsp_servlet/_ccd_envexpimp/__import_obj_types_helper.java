/*
 * Renders the HTML fragment for a selective import page, picking what to show from the ACTION
 * request parameter: type or object selections to save, a dependency check before zipping, a zip
 * step, an immediate import job, or a paged table of objects of one type. Every branch shares two
 * session objects: the SelImpExpBean under "exportBean", which this page creates if absent and
 * updates, and the ImpExpExplorer under "IMP_EXPLORER", which it only reads and so needs to be
 * stored there already. Fixed markup lives in paired String and UTF-8 byte constants that
 * _writeText emits. jsStringContent and translateValidActionMode prepare the values placed inside
 * the table's markup.
 */
package jsp_servlet._ccd_envexpimp;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.envexpimp.common.ObjTypeAndNames;
import com.ibm.ccd.envexpimp.view.ImpExpExplorer;
import com.ibm.ccd.envexpimp.view.ObjNameModeAndStatus;
import com.ibm.ccd.envexpimp.view.SelImpExpBean;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

/**
 * Servlet that serves the page through _jspService; as a StaleIndicator it also answers the
 * container's question of whether the page source has changed, through _isStale and
 * _staticIsStale.
 */
public final class __import_obj_types_helper extends JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Menu identifier handed to the TableBean built for the object list, so the table is tied to
     * the selective import page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SELECTIVE_IMPORT;
    public static String STYLE = "background-color:rgb(238,238,238); ";
        public static String sDirPath = null;
        public static String sControlFile = null;
        String m_dir = null;

         public static HashMap hmFileList = new HashMap();             
                
          /**
           * Maps an action mode to its localized label by matching case-insensitively against four
           * known modes, so "create" and "CREATE" both yield the ENVEXPIMP_INFO_CREATE message.
           * Any other text returns null, which leaves the table's action cell empty. The argument
           * must not be null because equalsIgnoreCase is called on it, and the only caller checks
           * for null first.
           */
          String translateValidActionMode(AustinContext context, String sOldActionMode) {
            String sActionMode = null;
            // check if the actionmode is validated
            if (sOldActionMode.equalsIgnoreCase("CREATE_OR_UPDATE"))
                sActionMode = context.getMessage(ResourceList.ENVEXPIMP_INFO_CREATE_OR_UPDATE);
            else if (sOldActionMode.equalsIgnoreCase("CREATE"))
                sActionMode = context.getMessage(ResourceList.ENVEXPIMP_INFO_CREATE);
            else if (sOldActionMode.equalsIgnoreCase("UPDATE"))
                sActionMode = context.getMessage(ResourceList.ENVEXPIMP_INFO_UPDATE);
            else if (sOldActionMode.equalsIgnoreCase("DELETE"))
                sActionMode = context.getMessage(ResourceList.ENVEXPIMP_INFO_DELETE);
            return sActionMode;
        } 

          private static String jsStringContent(String s) {
            // String.valueOf with a null String resolves to the Object overload, so null becomes
            // the four letters "null" and is never dereferenced.
            String value = String.valueOf(s);
            StringBuffer sb = new StringBuffer(value.length());
            for (int k = 0; k < value.length(); k++) {
                char c = value.charAt(k);
                // The c < 128 test is needed because Character.isLetterOrDigit also accepts
                // non-ASCII letters such as 'é', which must be escaped as well.
                if (c < 128 && (Character.isLetterOrDigit(c) || c == '_')) {
                    sb.append(c);
                } else {
                    String hex = Integer.toHexString(c);
                    // Pads the hex digits to four by prefixing "000" and dropping surplus leading
                    // zeros: for 0xe9, hex "e9" gives "000e9".substring(1) = "00e9"; for 0x4e2d,
                    // "0004e2d".substring(3) = "4e2d"; for '\n', "000a".substring(0) = "000a".
                    sb.append("\\u").append(("000" + hex).substring(hex.length() - 1));
                }
            }
            return sb.toString();
        }

    /**
     * Casts the servlet context to a StaleChecker and asks it whether the page resource is stale
     * against the stamp, version and time zone recorded here; the dependencyChecker and time
     * locals take no part in the result.
     */
    public boolean _isStale(){
      weblogic.servlet.jsp.StaleChecker compilationChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();weblogic.servlet.jsp.StaleChecker superBeanChecker = compilationChecker;
      weblogic.servlet.jsp.DependencyStaleChecker dependencyChecker = null;
      long time = 0l;
      // True makes the container treat this class as outdated for the page at that path.
      if (superBeanChecker.isResourceStale("/ccd_envexpimp/import_obj_types_helper.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles"))
          return true;
      return false;
    }

    /**
     * Same check as _isStale, but static, with the checker passed in so it can run without an
     * instance or a servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker compilationChecker){
      weblogic.servlet.jsp.StaleChecker superBeanChecker = compilationChecker;
      weblogic.servlet.jsp.DependencyStaleChecker dependencyChecker = null;
      long time = 0l;
      if (superBeanChecker.isResourceStale("/ccd_envexpimp/import_obj_types_helper.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles"))
          return true;
      return false;
    }

  /**
   * Declared ahead of every block constant so its initializer runs first; if _getBytes later sets
   * it to false while initializing a block, that value stays instead of being reset to true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

	/**
	 * Writes the given text to the given writer, doing any required character encoding.
	 * If the encoded bytes can be safely written as raw bytes the <code>blockBytes</code>
	 * will contain the bytes to write and the charset encoding and <code>block</code> will
	 * be the original text.  If the encoded text cannot be safely written as raw bytes 
	 * (for example the encoding does not define an exact binary mapping that can be safely
	 * used in the HTTP response), the <code>blockBytes</code> will be <code>null</code>
	 * and the text will be encoded by the JSP writer.
	 * NOTE: If the <code>blockBytes</code> are safe to be written, but the encoding is
	 * dynamically changed at runtime (for example the charset attribute on the page directive
	 * is changed for a specific request) then the encoded byte array will be discarded.
	 */
	private static void _writeText(ServletResponse response, JspWriter writer, String block, byte[] blockBytes) throws IOException {
	    // Falls back to character output when UTF-8 was unavailable during class setup or when the
	    // response charset differs, since the prepared bytes are only valid for UTF-8. The else
	    // branch casts the writer to ByteWriter, so the container's writer must support that type.
	    if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(response)) {
		writer.print(block);
	    } else {
		ByteWriter bw = (ByteWriter) writer;
		bw.write(blockBytes, block);
	    }
	}

	/**
	 * Compares with exact, case-sensitive equals, so a response charset reported as "utf-8" or
	 * null counts as changed and sends every block through writer.print.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response) {
		if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
	    	return false;
		}
		return true;
	}

	/**
	 * Runs only while the static block constants are initialized, encoding each one once for reuse
	 * on every request.
	 */
	private static byte[] _getBytes(String s) {
		try {
	    	return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException e) {
			// A single failure switches the whole class to the print path, and the null returned
			// for this block is then never used by _writeText.
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

    /**
     * Blocks 0 to 35 are bare newlines and whitespace written before any action is handled, so the
     * response always starts with them, even when ACTION is absent.
     */
    private static final String _wl_block0 ="\n";
    private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);


    private static final String _wl_block1 ="\n";
    private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);


    private static final String _wl_block2 ="\n";
    private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);


    private static final String _wl_block3 ="\n";
    private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);


     
    private static final String _wl_block4 =" \n";
    private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);


    private static final String _wl_block5 ="\n";
    private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


    private static final String _wl_block6 ="\n";
    private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


    private static final String _wl_block7 ="\n";
    private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


    private static final String _wl_block8 ="\n";
    private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);


    private static final String _wl_block9 ="\n";
    private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);


    private static final String _wl_block10 ="\n";
    private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);


    private static final String _wl_block11 ="\n";
    private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);


    private static final String _wl_block12 ="\n";
    private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);


    private static final String _wl_block13 ="\n";
    private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);


    private static final String _wl_block14 ="\n";
    private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);


    private static final String _wl_block15 ="\n";
    private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);


    private static final String _wl_block16 ="\n";
    private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);


    private static final String _wl_block17 ="\n";
    private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);


    private static final String _wl_block18 ="\n";
    private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);


    private static final String _wl_block19 ="\n";
    private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);


    private static final String _wl_block20 ="\n";
    private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);


    private static final String _wl_block21 ="\n";
    private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);


    private static final String _wl_block22 ="\n";
    private static final byte[]  _wl_block22Bytes = _getBytes(_wl_block22);


    private static final String _wl_block23 ="\n";
    private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);


     
    private static final String _wl_block24 ="\n";
    private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);


    private static final String _wl_block25 ="\n";
    private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);


	
    private static final String _wl_block26 ="\n";
    private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);


    private static final String _wl_block27 ="\n";
    private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);


    private static final String _wl_block28 ="\n";
    private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);


    private static final String _wl_block29 ="\n";
    private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);


    private static final String _wl_block30 ="\n";
    private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);


    private static final String _wl_block31 ="\n";
    private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);


    private static final String _wl_block32 ="\n\n\n\n";
    private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);


    private static final String _wl_block33 ="\n\n";
    private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);


    private static final String _wl_block34 ="\n";
    private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);


    private static final String _wl_block35 ="\n";
    private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);


    private static final String _wl_block36 ="\n \t\t\t\t\t";
    private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);


    private static final String _wl_block37 ="\n\t\t\t\t\t";
    private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);


    /**
     * Blocks 38 to 41 wrap the message from a type-selection save in a success or a warning div,
     * depending on the result of saveTypeSelection.
     */
    private static final String _wl_block38 ="\n\t\t\t\t\t\t<div class=\"successRow\"> \n\t\t\t\t\t\t";
    private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);


    private static final String _wl_block39 ="\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);


    private static final String _wl_block40 ="\n\t\t\t\t\t\t<div class=\"warningRow\"> \n\t\t\t\t\t\t";
    private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);


    private static final String _wl_block41 ="\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);


    private static final String _wl_block42 ="\n\t\t\t\t\t";
    private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);


    private static final String _wl_block43 ="\n\t\t\t\t";
    private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);


    private static final String _wl_block44 ="\n\t\t\t\t\t\t<div class=\"successRow\"> \n\t\t\t\t\t\t";
    private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);


    private static final String _wl_block45 ="\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);


    private static final String _wl_block46 ="\n\t\t\t\t\t\t<div class=\"warningRow\"> \n\t\t\t\t\t\tError saving type selection\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);




    private static final String _wl_block47 ="\n\t\t\t\t";
    private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);


    private static final String _wl_block48 ="\n\t\t\t\t";
    private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);


    /**
     * Blocks 49 to 51 surround the zip path and status values placed in hidden inputs named
     * zipFilePath and statusMsg when no dependencies are left unresolved.
     */
    private static final String _wl_block49 ="\n\t\t\t\t<input type=hidden id=\"zipFilePath\"   name=\"zipFilePath\" value='";
    private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);


    private static final String _wl_block50 ="'>\n\t\t\t\t<input type=hidden id=\"statusMsg\"   name=\"statusMsg\" value='";
    private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);


    private static final String _wl_block51 ="'>\n\t\t\t\t";
    private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);


    /**
     * Blocks 52 to 63 build the unresolved-dependencies warning: a div holding a statusMsg input,
     * then a table with one source row and one target row for each object that has missing
     * dependents.
     */
    private static final String _wl_block52 ="\n\t\t\t\t<div id=\"Unresolved Dependents\" class='warningRow'>\n\t\t\t\t<input type=hidden id=\"statusMsg\"   name=\"statusMsg\" value='";
    private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);


    private static final String _wl_block53 ="'>\n\t\t\t\t&nbsp;";
    private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);


    private static final String _wl_block54 ="<br><br>\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n\t\t\t\t";
    private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);


    /**
     * The source row prints the translated type, the escaped name and the localized "requires"
     * text in that order, separated by the two &nbsp; blocks that follow.
     */
    private static final String _wl_block55 ="\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"dependency_obj_src\">";
    private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);


    private static final String _wl_block56 =" &nbsp; ";
    private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);


    private static final String _wl_block57 =" &nbsp; ";
    private static final byte[]  _wl_block57Bytes = _getBytes(_wl_block57);


    private static final String _wl_block58 =":</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"dependency_obj_target\">\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block58Bytes = _getBytes(_wl_block58);


    private static final String _wl_block59 ="\n\t\t\t\t\t\t\t\t\t";
    private static final byte[]  _wl_block59Bytes = _getBytes(_wl_block59);


    private static final String _wl_block60 =": &nbsp";
    private static final byte[]  _wl_block60Bytes = _getBytes(_wl_block60);


    private static final String _wl_block61 ="<br>\n\t\t\t\t\t\t\t\t";
    private static final byte[]  _wl_block61Bytes = _getBytes(_wl_block61);


    private static final String _wl_block62 ="\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t";
    private static final byte[]  _wl_block62Bytes = _getBytes(_wl_block62);


    private static final String _wl_block63 ="\n\t\t\t\t</table>\n\t\t\t\t</div>\n\t\t\t\t";
    private static final byte[]  _wl_block63Bytes = _getBytes(_wl_block63);


    private static final String _wl_block64 ="\n\t\t\t\t<input type=hidden id=\"zipFilePath\"   name=\"zipFilePath\" value=";
    private static final byte[]  _wl_block64Bytes = _getBytes(_wl_block64);


    private static final String _wl_block65 =">\n\t\t\t\t<input type=hidden id=\"statusMsg\"   name=\"statusMsg\" value='";
    private static final byte[]  _wl_block65Bytes = _getBytes(_wl_block65);


    private static final String _wl_block66 ="'>\n\t\t\t\t";
    private static final byte[]  _wl_block66Bytes = _getBytes(_wl_block66);


    private static final String _wl_block67 ="\n";
    private static final byte[]  _wl_block67Bytes = _getBytes(_wl_block67);


    private static final String _wl_block68 ="\n\t\t\t\t\t\t<div id='Status' class=\"successRow\">\n\t\t\t\t\t\t\t";
    private static final byte[]  _wl_block68Bytes = _getBytes(_wl_block68);


    private static final String _wl_block69 ="\n\t\t\t\t\t\t</div>\n";
    private static final byte[]  _wl_block69Bytes = _getBytes(_wl_block69);


    private static final String _wl_block70 ="\n\t\t\t\t";
    private static final byte[]  _wl_block70Bytes = _getBytes(_wl_block70);


    private static final String _wl_block71 ="\n\t\t\t";
    private static final byte[]  _wl_block71Bytes = _getBytes(_wl_block71);


    private static final String _wl_block72 ="\n\t\t\t\t\t";
    private static final byte[]  _wl_block72Bytes = _getBytes(_wl_block72);


    private static final String _wl_block73 ="\n\t\t\t\t\t";
    private static final byte[]  _wl_block73Bytes = _getBytes(_wl_block73);


    private static final String _wl_block74 ="\n\t\t\t\t\t";
    private static final byte[]  _wl_block74Bytes = _getBytes(_wl_block74);


    /**
     * Blocks 75 to 78 form one hidden input for each listed object, with id "<name>_SELECT", the
     * same name, and the object's action mode as its value.
     */
    private static final String _wl_block75 ="\n\t\t\t\t\t<input type='hidden'  id='";
    private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);


    private static final String _wl_block76 ="_SELECT' name='";
    private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);



    private static final String _wl_block77 ="'  value='";
    private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);


    private static final String _wl_block78 ="' />\n\t\t\t\t\t";
    private static final byte[]  _wl_block78Bytes = _getBytes(_wl_block78);


    private static final String _wl_block79 ="\n\t\t\n";
    private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);


/**
 * Entry point for every request: sets up the page context and UTF-8 output, makes sure the session
 * bean exists, then handles one ACTION value and writes the matching fragment. With no ACTION it
 * writes only whitespace blocks.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
{
    Object application = getServletConfig().getServletContext();
    Object page = this;
    JspWriter out = null;

    // Page context with a session, an 8192-char buffer and auto-flush, so output goes to the
    // client in pieces once the buffer fills rather than all at the end.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, null, true, 8192,
        true);
      
    // The charset is fixed to UTF-8 before any text is written, matching the encoding of the
    // prepared bytes, so _hasEncodingChanged is false unless something later changes it.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    JspWriter __out = out;
    // getSession(true) creates a session when none exists, which the bean handling below relies
    // on.
    HttpSession session = request.getSession(true);
  try
  {
    response.setContentType("text/html; charset=UTF-8");
    _writeText(response, out, _wl_block0,  _wl_block0Bytes);

    _writeText(response, out, _wl_block1,  _wl_block1Bytes);

    _writeText(response, out, _wl_block2,  _wl_block2Bytes);

    _writeText(response, out, _wl_block3,  _wl_block3Bytes);

     
    _writeText(response, out, _wl_block4,  _wl_block4Bytes);

    _writeText(response, out, _wl_block5,  _wl_block5Bytes);

    _writeText(response, out, _wl_block6,  _wl_block6Bytes);

    _writeText(response, out, _wl_block7,  _wl_block7Bytes);

    _writeText(response, out, _wl_block8,  _wl_block8Bytes);

    _writeText(response, out, _wl_block9,  _wl_block9Bytes);

    _writeText(response, out, _wl_block10,  _wl_block10Bytes);

    _writeText(response, out, _wl_block11,  _wl_block11Bytes);

    _writeText(response, out, _wl_block12,  _wl_block12Bytes);

    _writeText(response, out, _wl_block13,  _wl_block13Bytes);

    _writeText(response, out, _wl_block14,  _wl_block14Bytes);

    _writeText(response, out, _wl_block15,  _wl_block15Bytes);

    _writeText(response, out, _wl_block16,  _wl_block16Bytes);

    _writeText(response, out, _wl_block17,  _wl_block17Bytes);

    _writeText(response, out, _wl_block18,  _wl_block18Bytes);

    _writeText(response, out, _wl_block19,  _wl_block19Bytes);

    _writeText(response, out, _wl_block20,  _wl_block20Bytes);

    _writeText(response, out, _wl_block21,  _wl_block21Bytes);

    _writeText(response, out, _wl_block22,  _wl_block22Bytes);

    _writeText(response, out, _wl_block23,  _wl_block23Bytes);

     
    _writeText(response, out, _wl_block24,  _wl_block24Bytes);

    _writeText(response, out, _wl_block25,  _wl_block25Bytes);


    _writeText(response, out, _wl_block26,  _wl_block26Bytes);

    _writeText(response, out, _wl_block27,  _wl_block27Bytes);

    _writeText(response, out, _wl_block28,  _wl_block28Bytes);

    _writeText(response, out, _wl_block29,  _wl_block29Bytes);

    _writeText(response, out, _wl_block30,  _wl_block30Bytes);

    _writeText(response, out, _wl_block31,  _wl_block31Bytes);

    _writeText(response, out, _wl_block32,  _wl_block32Bytes);

    _writeText(response, out, _wl_block33,  _wl_block33Bytes);

Integer schID=null;
		// Looks up the shared selection bean, creating and storing one under "exportBean" when
		// missing. The second lookup inside synchronized(session) keeps two concurrent requests on
		// the same session from each storing a different bean.
		SelImpExpBean seBean=(SelImpExpBean)session.getAttribute("exportBean");
		if (seBean==null) {
			synchronized(session) {
				seBean=(SelImpExpBean)session.getAttribute("exportBean");
				if (seBean==null) {
					seBean =new SelImpExpBean();
					session.setAttribute("exportBean",seBean);
				}
			}
		}
		
    _writeText(response, out, _wl_block34,  _wl_block34Bytes);

    _writeText(response, out, _wl_block35,  _wl_block35Bytes);

String sAction = request.getParameter("ACTION");
String sColValues[]=new String[2];


// Gives "unImpObj" an empty-string value the first time the session reaches this page; an existing
// value is left untouched.
if(session.getAttribute("unImpObj") == null)
session.setAttribute("unImpObj",new String());

	// Each recognized ACTION is compared with case-sensitive equals. Any other non-null value
	// falls to the last branch and is treated as an object type name.
	if(sAction != null){
		if(sAction.equals("SAVETYPESELECTION")){
					// The explorer must already be in the session; this page only reads it, and
					// every branch below calls methods on it directly.
					ImpExpExplorer expExplorer=(ImpExpExplorer)session.getAttribute("IMP_EXPLORER");
					String sUserSelection = request.getParameter("USERSELECTION");
					AustinContext context = expExplorer.getContext();


					

    _writeText(response, out, _wl_block36,  _wl_block36Bytes);

					// Stores the raw USERSELECTION parameter on the bean and puts the bean back in
					// the session before asking the explorer to save it, so the explorer reads the
					// selection from the bean.
					seBean.setUserSelection(sUserSelection);
					session.setAttribute("exportBean",seBean);

    _writeText(response, out, _wl_block37,  _wl_block37Bytes);

					// The boolean result alone picks between the localized success message and the
					// localized error message.
					if( expExplorer.saveTypeSelection( seBean ) )  {
						

    _writeText(response, out, _wl_block38,  _wl_block38Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_INFO_TYPE_SELECTION_SAVED_SUCCESSFULLY) );
    _writeText(response, out, _wl_block39,  _wl_block39Bytes);

					} else {
						

    _writeText(response, out, _wl_block40,  _wl_block40Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_ERROR_ERROR_SAVING_TYPE_SELECTION) );
    _writeText(response, out, _wl_block41,  _wl_block41Bytes);

					}
		}
		else if( sAction.equals("SAVESELECTION") ) {
					

// Same pattern as the type save: copy USERSELECTION into the bean, put it back in the session,
// then let the explorer save the selection for the bean's current object type.
ImpExpExplorer expExplorer=(ImpExpExplorer)session.getAttribute("IMP_EXPLORER");
					String sUserSelection = request.getParameter("USERSELECTION");


    _writeText(response, out, _wl_block42,  _wl_block42Bytes);

					seBean.setUserSelection(sUserSelection);
					session.setAttribute("exportBean",seBean);
				

    _writeText(response, out, _wl_block43,  _wl_block43Bytes);

					// On success the status text comes from the explorer for the bean's object
					// type. On failure block 46 writes fixed English text instead of a localized
					// message.
					if( expExplorer.saveObjSelection(seBean) )  {
						

    _writeText(response, out, _wl_block44,  _wl_block44Bytes);
out.print( expExplorer.getTranslatedObjectSaveStatus( seBean.getObjectType() ));
    _writeText(response, out, _wl_block45,  _wl_block45Bytes);

					} else {
						
					

    _writeText(response, out, _wl_block46,  _wl_block46Bytes);

					}
		}
		else if( sAction.equals("CREATEZIPFILE") ) {
					// Checks dependencies before offering a zip: a non-empty result from
					// resolveDependency means objects still need others, so the page lists them
					// and states that no zip was created.
					ImpExpExplorer expExplorer=(ImpExpExplorer)session.getAttribute("IMP_EXPLORER");
					HashMap saveStatusMap = null;
					HashMap mapDependencies = expExplorer.resolveDependency(); 
					AustinContext context = expExplorer.getContext();
					// A null map and an empty map both mean there is nothing unresolved and lead
					// to the branch that shows the zip path.
					if((mapDependencies != null) && (mapDependencies.keySet().size() != 0)){
					
						String sZipFileStatus = context.getMessage(ResourceList.ENVEXPIMP_INFO_ZIP_FILE_NOT_CREATED);
						

    _writeText(response, out, _wl_block52,  _wl_block52Bytes);
out.print( sZipFileStatus );
    _writeText(response, out, _wl_block53,  _wl_block53Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_INFO_DEPENDENCIES) );
    _writeText(response, out, _wl_block54,  _wl_block54Bytes);


						// The map is nested three levels deep: object type → (object key → list of
						// ObjTypeAndNames), and each ObjTypeAndNames holds a target type and a set
						// of names. Each object key yields one source row and one target cell
						// listing every required name.
						Iterator it1= mapDependencies.keySet().iterator();
						Iterator it2= null;
						Iterator it3=null;
						String objType=null;
						String objName=null;
						while(it1.hasNext()) {
								objType = (String) it1.next();
								HashMap hmObjectList = (HashMap)mapDependencies.get(objType);
								it2 = (hmObjectList.keySet().iterator());
								while(it2.hasNext()) {
									Object objKey = it2.next();
   									String srcObjName = null;
									 	// For hierarchy maps the key is itself a HashMap whose
									 	// first entry pairs a source hierarchy with a destination
									 	// hierarchy; it is shown through a localized message that
									 	// takes both values.
									 	if(objType.equals(ExportTypeEnum.HIERARCHYMAPS_ENUM.db)){
									 		HashMap sTemp = (HashMap)objKey;
									 		HashMap sTemp1 = sTemp;
									 		it3 = sTemp1.entrySet().iterator();
									 	
										 	// Only the first entry is read, and next() is called
										 	// without hasNext(), so each key map is expected to
										 	// hold at least one entry.
										 	Map.Entry sM = (Map.Entry)it3.next();
										 
										 	srcObjName = context.getMessage(ResourceList.ENVEXPIMP_INFO_HIERARCHY_MAP_SRC_HIER_DEST_HIER,
												new Object[] { sM.getKey() , sM.getValue() });
										 
										 	
									 	}
									 	else { // for the other options
											// For every other type the key is the object name as a
											// String.
											srcObjName = objName = (String)objKey;
										}
    _writeText(response, out, _wl_block55,  _wl_block55Bytes);
out.print( expExplorer.getTranslatedObjectType(objType) );
    _writeText(response, out, _wl_block56,  _wl_block56Bytes);
out.print( StringUtils.escapeForHTML(srcObjName) );
    _writeText(response, out, _wl_block57,  _wl_block57Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_INFO_REQUIRES) );
    _writeText(response, out, _wl_block58,  _wl_block58Bytes);

										// The list is looked up with the same key object the
										// iterator returned, so for hierarchy maps the inner
										// HashMap itself is used as the key.
										ArrayList listOfObjects = (ArrayList)hmObjectList.get(objKey);
										
										//each listOfObject has arraylist of ObjTypeAndName objects
										for(int i=0; i< listOfObjects.size(); i++){
											
											ObjTypeAndNames objTypeAndNames = (ObjTypeAndNames)listOfObjects.get(i);
											String type = objTypeAndNames.getType();
											Set nameSet = (Set)objTypeAndNames.getNames();
											
											Iterator itList = nameSet.iterator();
											while(itList.hasNext()){
												String name = (String)itList.next();

    _writeText(response, out, _wl_block59,  _wl_block59Bytes);
out.print( expExplorer.getTranslatedObjectType(type) );
    _writeText(response, out, _wl_block60,  _wl_block60Bytes);
out.print( StringUtils.escapeForHTML(name) );
    _writeText(response, out, _wl_block61,  _wl_block61Bytes);

											}
											
										}
										

    _writeText(response, out, _wl_block62,  _wl_block62Bytes);

								}
							}
						
						

    _writeText(response, out, _wl_block63,  _wl_block63Bytes);

					} else {
						
						

    _writeText(response, out, _wl_block47,  _wl_block47Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_INFO_NO_DEPENDENCIES) );
    _writeText(response, out, _wl_block48,  _wl_block48Bytes);
 // Reads the zip path from the explorer; index 0 is shown to the user and placed in the status
 // message, while the scheduler branch uses index 1 as a file path.
 String sZipFilePath[] = expExplorer.getZipFilePath();	
						String sZipFileStatus = context.getMessage(ResourceList.ENVEXPIMP_INFO_ZIP_FILE_CREATED,
									new Object[] { sZipFilePath[0] });
						

    _writeText(response, out, _wl_block49,  _wl_block49Bytes);
out.print( sZipFilePath[0] );
    _writeText(response, out, _wl_block50,  _wl_block50Bytes);
out.print( sZipFileStatus );
    _writeText(response, out, _wl_block51,  _wl_block51Bytes);

					}
		} 
		else if( sAction.equals("ZIPFILE")) {
						// Calls zipFile() on the explorer, then reports the path at index 0 along
						// with the created and no-dependencies messages, without the dependency
						// check that CREATEZIPFILE runs.
						ImpExpExplorer expExplorer=(ImpExpExplorer)session.getAttribute("IMP_EXPLORER");
					    expExplorer.zipFile();
						 String sZipFilePath[] = expExplorer.getZipFilePath();	

						AustinContext context = expExplorer.getContext();
						String sZipFileStatus = context.getMessage(ResourceList.ENVEXPIMP_INFO_ZIP_FILE_CREATED,
									new Object[] { sZipFilePath[0] });

    _writeText(response, out, _wl_block64,  _wl_block64Bytes);
out.print( sZipFilePath[0] );
    _writeText(response, out, _wl_block65,  _wl_block65Bytes);
out.print( sZipFileStatus );
    _writeText(response, out, _wl_block66,  _wl_block66Bytes);
out.print( context.getMessage(ResourceList.ENVEXPIMP_INFO_NO_DEPENDENCIES) );
    _writeText(response, out, _wl_block67,  _wl_block67Bytes);

		} else if (sAction.equals("START_SCHEDULER")) {
				// Uploads the zip to the document store and queues an import job that runs at
				// once, then shows a message linking to the stored file and to the schedule.
				ImpExpExplorer expExplorer = (ImpExpExplorer) session.getAttribute("IMP_EXPLORER");
				AustinContext context = expExplorer.getContext();
				String actionMode = "import";

				// One formatted timestamp names both the job ("envexpimp" + time) and the archive
				// folder, so the two can be matched.
				String time= context.getDateContext().formatAustinFilename(new java.util.Date());
				String sJobDesc="envexpimp"+time;
				String[] sZipFilePath = expExplorer.getZipFilePath();	
				//from zip file path, get zip file name
				java.io.File f = new java.io.File(sZipFilePath[1]);
				String fileName=f.getName(); //Zip file name
				// The store path joins the fixed "import" mode, the timestamp and the local file
				// name: a zip at /tmp/x/env.zip with time T is stored as
				// /archives/import/T/env.zip.
				String docStorePath="/archives/"+actionMode+"/"+time+"/"+fileName;
				//upload zip file to docstore
				context.getDocStoreMgr().upload(sZipFilePath[1], docStorePath,null);
				Schedule sch=null;
				org.w3c.dom.Node nodePageToShow = null;
					com.ibm.ccd.scheduler.common.Job jobBean = null;					
					// The job runs the IMPORTCOMPANYENV executable for the current user and
					// company; its parameters below tell it which stored archive to import.
					jobBean = new Job(context, com.ibm.ccd.common.enums.gen.ExecutableEnum.IMPORTCOMPANYENV_ENUM, sJobDesc,
							context.getSecurityContext().getUserId(), context.getCompanyId(), 'R');

					// A schedule of type IMMEDIATE, passed -1 as its id, labelled with the
					// localized log name.
					sch = new Schedule(context, -1,
							context.getMessage(ResourceList.ENVEXPIMP_INFO_LOGENVEXPIMP).toString(),
							ScheduleTypeEnum.IMMEDIATE_ENUM);
					// Schedule and parameters are attached before insertToDb, so they are saved
					// with the job in one call.
					jobBean.addSchedule(sch);
					jobBean.addParam("doc_store_path",docStorePath);
					jobBean.addParam("job_desc",sJobDesc);
					jobBean.insertToDb();

					// The three message arguments are the zip file name, a store-browse URL whose
					// path parameter is URL-encoded in Const.CHARSET_VALUE, and a schedule popup
					// URL; the schedule id is read only after insertToDb has run.
					Object[] messageArgs = new Object[] { StringUtils.getNameFromPath(sZipFilePath[1]),
							context.getPageURL(ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE)+ "?docstore_selected_path=" + URLEncoder.encode(docStorePath, Const.CHARSET_VALUE),
							Tools.getURL(context,ResourceList.PAGE_OBJ_SCHEDULE_POPUP)+"?sch_id="+sch.getScheduleId()	};
					String msg = context.getMessage(ResourceList.ENVEXPIMP_INFO_ENVIRONMENT_IMPORT_SCHEDULED,messageArgs);

					

    _writeText(response, out, _wl_block68,  _wl_block68Bytes);
out.print( msg );
    _writeText(response, out, _wl_block69,  _wl_block69Bytes);

    } else {
	// any other action names the object type to list
				if( !sAction.equals("GETNEXTPAGE") && !sAction.equals("GETOBJECTS") ) {
   				
    // Only a plain type name is saved as the bean's object type; GETOBJECTS supplies its type in a
    // parameter, and GETNEXTPAGE keeps the type already on the bean.
    _writeText(response, out, _wl_block70,  _wl_block70Bytes);

					seBean.setObjectType(sAction);
					session.setAttribute("exportBean",seBean);
				

    _writeText(response, out, _wl_block71,  _wl_block71Bytes);

				}
				
					ImpExpExplorer expExplorer=(ImpExpExplorer)session.getAttribute("IMP_EXPLORER");
					ArrayList objNamesInSeq = new ArrayList();
					ArrayList objList = null; 
					String dirName = null;
					String sObjType;
				 if( sAction.equals("GETOBJECTS") ) {
			
					// GETOBJECTS takes the type from OBJECTTYPE and a directory from DIRNAME,
					// stores both on the bean and saves it in the session, so that
					// getObjectNamesByType below sees them.
					sAction=request.getParameter("OBJECTTYPE");
					dirName=request.getParameter("DIRNAME");
					sObjType = sAction;

    _writeText(response, out, _wl_block72,  _wl_block72Bytes);

					seBean.setObjectType(sAction);
					session.setAttribute("exportBean",seBean);
				

    _writeText(response, out, _wl_block73,  _wl_block73Bytes);

					seBean.setDirName(dirName);
					session.setAttribute("exportBean",seBean);
				

    _writeText(response, out, _wl_block74,  _wl_block74Bytes);

					
				} else {
					// Both a plain type name and GETNEXTPAGE read the type back from the bean; for
					// a type name it is the value just set above.
					sObjType=seBean.getObjectType();
				}
				
					// The explorer builds the list from the bean's stored type and directory, so
					// the bean updates above must happen first.
					objNamesInSeq = expExplorer.getObjectNamesByType(seBean);
					
					AustinContext context = expExplorer.getContext();

	String sOptionValue = null;
					String sCheckText = null;
					StringBuffer sbUniqueId = new StringBuffer();
					ObjNameModeAndStatus objNameModeAndStatus = null;
					String actionMode= null;
					String sTemp = null;
                    String[][] data = null;
					Object entry=null;
					boolean isAlternateRow = false;
                    String jSeperator=null;
					String rowClass = "";
					String OBJCHECK = "checked";
					// One three-cell row is kept per object: checkbox markup, shown name, and
					// translated action mode.
					data = new String[objNamesInSeq.size()][3];
					String sHeader = expExplorer.getTranslatedObjectType(sObjType);
					// Header cells: a master checkbox wired to masterCheckBoxChanged with the
					// escaped action, the translated type name, and the localized import-action
					// title.
					String[] colValues={
							  "<input id='OBJECT_CHECK' type='checkbox' value='' checked onclick=\"javascript:masterCheckBoxChanged(this, 'OBJECT' ,'"+jsStringContent(sAction)+"' )\"/>",
							  expExplorer.getTranslatedObjectType(sObjType),
							  context.getMessage(ResourceList.ENVEXPIMP_INFO_IMPORT_ACTION)};
					// The table is made with 3 columns to match the header and each data row.
					TableBean tb = new TableBean(request, expExplorer.getContext(), subMenu, sHeader, 3, colValues, null, "");

					int i;
					// rowClass alternates between the odd and even class on each pass, starting
					// with odd; the rows are built only through data and tb.
					for (i = 0; i < objNamesInSeq.size(); i++) {
						
						
						if (isAlternateRow) {
								isAlternateRow = false;
								rowClass = "'tableRowEven'";
						}
						else {
								isAlternateRow = true;
								rowClass = "'tableRowOdd'";
						}
					
					entry = null;
					jSeperator = null;
						
					objNameModeAndStatus = (ObjNameModeAndStatus) objNamesInSeq.get(i);
					String srcObjName = null;
					 	// Hierarchy-map objects carry a HashMap whose first entry gives source and
					 	// destination; other types carry a String name.
					 	if(sObjType.equals(ExportTypeEnum.HIERARCHYMAPS_ENUM.db)){
					 		HashMap sTMP = (HashMap)objNameModeAndStatus.getObjName();
					 		Iterator it = sTMP.entrySet().iterator();
					 	
						 	Map.Entry sM = (Map.Entry)it.next();
						 
						 	jSeperator = "------";
						 	srcObjName = context.getMessage(ResourceList.ENVEXPIMP_INFO_HIERARCHY_MAP_SRC_HIER_DEST_HIER,
								new Object[] { sM.getKey() , sM.getValue() });
						 
						 	// Joins the pair with six dashes to form one identifier: source "A"
						 	// and destination "B" give "A------B", used for checkbox ids and
						 	// values and for the hidden input.
						 	sTemp = sM.getKey() + jSeperator + sM.getValue();
						 	
						 	
					 	}
					 	else { 
							sTemp = (String)objNameModeAndStatus.getObjName();
							srcObjName = sTemp;
						}
							
					// A true status writes the checked attribute; otherwise the word "unCheck"
					// takes its place in the tag.
					if ((objNameModeAndStatus.getStatus() ) == true) {
								OBJCHECK = "checked";
					} 
					else {
						OBJCHECK = "unCheck";
					}
					// The id and value are HTML-escaped, and the action goes into the onchange
					// handler through jsStringContent, because the name and type reach both an
					// HTML attribute and a JavaScript string.
					sCheckText = "<input id='"
							+ StringUtils.escapeForHTML(sTemp)
							+ "_CHECK'  name='OBJECT' onchange=\"javascript:selChkChanged(this, '"+jsStringContent(sAction)+"')\"  type='checkbox' value='"
							+ StringUtils.escapeForHTML(sTemp) + "'  "
							+ OBJCHECK + " />";
					
					data[i][0] = sCheckText;

					

    // These hidden inputs go straight to the output during the loop, so they all come before the
    // table markup printed after it.
    _writeText(response, out, _wl_block75,  _wl_block75Bytes);
out.print( StringUtils.escapeForHTML(sTemp) );
    _writeText(response, out, _wl_block76,  _wl_block76Bytes);
out.print( StringUtils.escapeForHTML(sTemp) );
    _writeText(response, out, _wl_block77,  _wl_block77Bytes);
out.print( objNameModeAndStatus.getActionMode() );
    _writeText(response, out, _wl_block78,  _wl_block78Bytes);

					if((sObjType.equals(ExportTypeEnum.DOCSTORE_ENUM.db)) && 
						(sTemp.endsWith("/")) ) { //a directory is shown as a link
						
						// The directory link calls getDocstoreObjectsForDir with the
						// JavaScript-escaped path and shows the HTML-escaped path; its action cell
						// is left null.
						data[i][1] = "<a href=\"javascript:getDocstoreObjectsForDir( '" 
							+  jsStringContent(sTemp) + "') \"> " + StringUtils.escapeForHTML(sTemp) + "</a>";
						tb.addRow(data[i]);
					} 
					else {
						// Non-directory rows show the escaped display name, which for hierarchy
						// maps is the localized source/destination message rather than the dashed
						// identifier.
						data[i][1] = StringUtils.escapeForHTML(srcObjName);
						actionMode = objNameModeAndStatus.getActionMode();
						// A null action mode, or one that translateValidActionMode does not
						// recognize, leaves the third cell null.
						if (actionMode != null) {
							String sTempActionMode = translateValidActionMode(context,
									actionMode);
							data[i][2] = sTempActionMode;
						}
						tb.addRow(data[i]);
					}
				
				}
			// Only the name column can be sorted, and the table shows 20 rows per page.
			boolean[] sortColumns = {false, true, false}; 
			tb.setSortColumns(sortColumns);
			tb.setPageSize(20);
			// Prints the table after every row has been added, which is why the hidden inputs from
			// the loop come before it in the output.
			out.println(tb.displayTable());
				

    _writeText(response, out, _wl_block79,  _wl_block79Bytes);

	}
	}
	} 
	catch (Throwable t)  {
	    // Pops any nested body writers until out is the original page writer again, so the page
	    // context's exception handler writes to the right stream.
	    while (out != null && out != __out) 
		out = pageContext.popBody(); 
	    ((PageContextImpl)pageContext).handlePageException(t);
	}
}

}
