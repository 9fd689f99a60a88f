/*
 * Renders an HTML help page that explains the fields of a web-service definition screen, each
 * table row pairing a localized label with a localized detail text. The fixed HTML fragments are
 * held as static strings, and each has a UTF-8 byte copy made when the class loads. _jspService
 * writes these fragments in order and, between them, prints the stylesheet and the messages it
 * looks up through an AustinContext stored in the HTTP session. _writeText writes the prepared
 * bytes only while the response encoding is still UTF-8 and the encoding step succeeded; otherwise
 * it prints the string. _isStale and _staticIsStale answer the container's question of whether the
 * page resource has changed.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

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

/**
 * Final page class that WebLogic runs through JspBase; by implementing StaleIndicator it lets the
 * container poll _isStale before reusing it.
 */
public final class __wbs_help
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Reports staleness by delegating to the container's StaleChecker, returning true only when
     * the checker says the resource is stale.
     */
    public boolean _isStale() {
        ServletContext ctx = this.getServletConfig().getServletContext();

        // The cast assumes the servlet context also implements StaleChecker; a context that does
        // not would throw ClassCastException here.
        weblogic.servlet.jsp.StaleChecker checker =
            (weblogic.servlet.jsp.StaleChecker) ctx;


        Object srcInfo = null;
        long lastModified = 0l;

    	// The path, timestamp, version string and time zone are fixed literals and are identical
    	// to those in _staticIsStale, so both checks give the same answer for the same checker.
    	if (checker.isResourceStale("/help/wbs_help.jsp", 1191433284000l, "8.1.2.0", "America/Los_Angeles"))
           return true;
        return false;
    }

    /**
     * Static form of the same check, where the caller supplies the checker so no page instance or
     * servlet config is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        Object srcInfo = null;
        long lastModified = 0l;

        if (checker.isResourceStale("/help/wbs_help.jsp", 1191433284000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }


    /**
     * Shared by all requests and starts true; _getBytes clears it if UTF-8 encoding fails, and
     * nothing sets it back. Once it is false, every _writeText call prints strings. It is declared
     * before the textNBytes fields, so its initializer runs first and cannot overwrite a false set
     * during their initialization.
     */
    private static boolean encodedBytesOk = true;
    /**
     * The charset used to make every textNBytes array, and the only response encoding under which
     * _hasEncodingChanged reports no change.
     */
    private static final String ORIGINAL_ENCODING = "UTF-8";

    /**
     * Writes one fixed fragment. The fast path casts out to ByteWriter and hands it the
     * pre-encoded bytes along with the text. Otherwise out.print lets the writer encode the text
     * with the response's current charset. For example, a response encoding of ISO-8859-1 makes
     * _hasEncodingChanged return true, so the fragment is printed.
     */
    private static void _writeText(ServletResponse response,
        JspWriter out, String text, byte[] bytes)
    throws IOException {

	// Both tests are needed: bytes may be null when encoding failed, and UTF-8 bytes would be
	// wrong for a response that now uses another charset.
	if (encodedBytesOk && !_hasEncodingChanged(response))
	((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
	else
        	  out.print(text);
    }

   /**
    * Returns false only when the response's encoding equals "UTF-8" exactly.
    */
   private static boolean _hasEncodingChanged(ServletResponse r) {

	// A null result fails the equals test below, so it counts as changed.
	String currentEncoding = r.getCharacterEncoding();

	// String.equals is case-sensitive, so "utf-8" in lowercase also counts as changed and sends
	// _writeText to print.
	if (ORIGINAL_ENCODING.equals(currentEncoding))
	    return false;

	return true;
    }
    /**
     * Called once per fragment during static initialization; the result is stored in the matching
     * textNBytes field.
     */
    private static byte[] _getBytes(String s) {
    	try {
	    // Encodes with the charset named by ORIGINAL_ENCODING, so the bytes match what a UTF-8
	    // response expects.
	    return s.getBytes(ORIGINAL_ENCODING);
    	} catch (java.io.UnsupportedEncodingException e) {
	    // Clearing the flag ensures that the null returned below is never passed to the byte
	    // writer.
	    encodedBytesOk = false;
	    return null;
    	}
    }

    /**
     * Leading HTML comment block, written before any other markup. Each textN field is a fixed
     * fragment, and the page is the fragments in numeric order with one dynamic value printed
     * between each pair from text2 on.
     */
    private static final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.\n- {COPYRIGHT-END} -->\n" ;

    /**
     * Byte copies like this one are computed as the class initializes, in declaration order; each
     * holds null if encoding failed.
     */
    private static final byte[] text0Bytes = _getBytes(text0);
    /**
     * Two newlines written between the comment block and the opening html tag.
     */
    private static final String text1 = "\n\n" ;

    private static final byte[] text1Bytes = _getBytes(text1);
    /**
     * Opens html and head and stops inside head, where the context's stylesheet markup is printed.
     */
    private static final String text2 = "\n\n<html>\n<head>\n\t" ;

    private static final byte[] text2Bytes = _getBytes(text2);
    /**
     * Closes head, opens body and the outer table, and stops inside the h2 anchor that receives
     * the screen title.
     */
    private static final String text3 = "\n</head>\n \n<body bgcolor=\"#ffffff\">\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\n  <tr>\n    <td span class=\"body\">\n\n      <h2><a name=\"The_New_Web_Service_screen\"> " ;

    private static final byte[] text3Bytes = _getBytes(text3);
    /**
     * Opens the inner bordered two-column table and stops in the first left-hand h3 anchor. From
     * here on, even-numbered fragments up to text32 end in a left cell's heading, where a label
     * goes.
     */
    private static final String text4 = "</a></h2>\n\n\t\t\t<p />\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t<table border=0 cellspacing=0 cellpadding=0 style='margin-left:.5in; border-collapse:collapse;border:none;mso-border-alt:solid windowtext .5pt; mso-padding-alt:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Web_Service_Name\">" ;

    private static final byte[] text4Bytes = _getBytes(text4);
    /**
     * Odd-numbered fragments up to text33 close the label cell and end in the right-hand cell,
     * where the matching detail text goes.
     */
    private static final String text5 = "</a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text5Bytes = _getBytes(text5);
    private static final String text6 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Web_Service_Description\"> " ;

    private static final byte[] text6Bytes = _getBytes(text6);
    private static final String text7 = " </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text7Bytes = _getBytes(text7);
    private static final String text8 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Protocol\"> " ;

    private static final byte[] text8Bytes = _getBytes(text8);
    private static final String text9 = " </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text9Bytes = _getBytes(text9);
    private static final String text10 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Style\"> " ;

    private static final byte[] text10Bytes = _getBytes(text10);
    private static final String text11 = "</a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text11Bytes = _getBytes(text11);
    /**
     * Here the anchor is closed before the label, so the label sits inside h3 but outside the
     * anchor; the URL, WSDL URL, WSDL and implementation rows share this form.
     */
    private static final String text12 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"URL\"> </a>  " ;

    private static final byte[] text12Bytes = _getBytes(text12);
    private static final String text13 = " </h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text13Bytes = _getBytes(text13);
    private static final String text14 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"WSDL_URL\"> </a> " ;

    private static final byte[] text14Bytes = _getBytes(text14);
    private static final String text15 = "  </h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text15Bytes = _getBytes(text15);
    private static final String text16 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\t\n\t\t\t\t\t\t<h3><a name=\"WSDL\"> </a> " ;

    private static final byte[] text16Bytes = _getBytes(text16);
    private static final String text17 = "  </h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text17Bytes = _getBytes(text17);
    private static final String text18 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\t\n\t\t\t\t\t\t<h3><a name=\"WebServiceImplementation\"> </a> " ;

    private static final byte[] text18Bytes = _getBytes(text18);
    private static final String text19 = "  </h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text19Bytes = _getBytes(text19);
    private static final String text20 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Implementation_script\"> " ;

    private static final byte[] text20Bytes = _getBytes(text20);
    private static final String text21 = "  </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text21Bytes = _getBytes(text21);
    private static final String text22 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Implementation_class\"> " ;

    private static final byte[] text22Bytes = _getBytes(text22);
    private static final String text23 = "  </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text23Bytes = _getBytes(text23);
    private static final String text24 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"WSDD\"> " ;

    private static final byte[] text24Bytes = _getBytes(text24);
    private static final String text25 = "  </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text25Bytes = _getBytes(text25);
    private static final String text26 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Store_requests_\">" ;

    private static final byte[] text26Bytes = _getBytes(text26);
    private static final String text27 = " </a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text27Bytes = _getBytes(text27);
    private static final String text28 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<h3><a name=\"Store_replies_\">" ;

    private static final byte[] text28Bytes = _getBytes(text28);
    private static final String text29 = "</a></h3>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text29Bytes = _getBytes(text29);
    /**
     * Adds an empty paragraph before the heading, and the following odd fragment omits the
     * paragraph after it; the Authed row repeats this layout.
     */
    private static final String text30 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t\t<h3><a name=\"Deployed\"> " ;

    private static final byte[] text30Bytes = _getBytes(text30);
    private static final String text31 = " </a></h3>\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text31Bytes = _getBytes(text31);
    private static final String text32 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=297 valign=top style='width:222.75pt;border:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t<p />\n\t\t\t\t\t\t<h3><a name=\"Authed\"> " ;

    private static final byte[] text32Bytes = _getBytes(text32);
    private static final String text33 = " </a></h3>\n\t\t\t\t\t</td>\n\t\t\t\t\t<td width=553 valign=top style='width:414.7pt;border:solid windowtext .5pt;border-left:none;mso-border-left-alt:solid windowtext .5pt;padding:0in 5.4pt 0in 5.4pt'>\n\t\t\t\t\t\t" ;

    private static final byte[] text33Bytes = _getBytes(text33);
    /**
     * Closes the inner table and the row holding it, adds a spacer row, and stops inside the
     * heading for the sample section.
     */
    private static final String text34 = "\n\t\t\t\t\t\t<p />\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t<h3/>\n\t\t\t\t<p/>\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t<h3><a name=\"A_sample_implementation_script_a\"> </a> " ;

    private static final byte[] text34Bytes = _getBytes(text34);
    /**
     * Closes the sample heading and opens the cell that receives the sample description.
     */
    private static final String text35 = " </h3>\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t" ;

    private static final byte[] text35Bytes = _getBytes(text35);
    /**
     * Adds the ImplScript anchor and opens the em element that receives the caption for the sample
     * script.
     */
    private static final String text36 = "\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t<a name=\"ImplScript\"></a>\n\t\t\t<em>" ;

    private static final byte[] text36Bytes = _getBytes(text36);
    /**
     * Contains the sample script as literal text inside pre; it is only displayed, never run. It
     * ends inside the em for the WSDL caption.
     */
    private static final String text37 = "</em>\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t<pre>\n\t\t\tnParams = soapParams.size();\n\t\t\tif (nParams != 4)\n\t\t\t  {\n\t\t\t    soapFaultCode.writeln(\"WRONG_NUM_PARAMS\");\n\t\t\t    soapFaultMsg.writeln(\"Wrong number of parameters.  This service requires 4.  You have \" + nParams + \" parameters.\");\n\t\t\t  }\n\t\t\telse\n\t\t\t  {\n\t\t\t    out.writeln(\"Success.\");\n\t\t\t    for (i = 0; i < nParams; i++)\n\t\t\t    {\n\t\t\t      out.writeln(\"Parameter \" + (i + 1) + \" is \" + soapParams[i]);\n\t\t\t    }\n\t\t\t  }\n\t\t\t</pre>\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t<a name=\"WsdlDocument\"></a>\n\t\t\t<em>" ;

    private static final byte[] text37Bytes = _getBytes(text37);
    /**
     * Contains the sample WSDL with each "<" written as &lt; so the browser shows the markup as
     * text. It then closes the outer table, body and html, ending the page.
     */
    private static final String text38 = "</em>\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t<pre>\n\t\t\t&lt;?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\t\t\t&lt;wsdl:definitions targetNamespace=\"http://my.product-instance.example/services/CheckParams\"\n\t\t\t                  xmlns=\"http://schemas.xmlsoap.org/wsdl/\"\n\t\t\t                  xmlns:apachesoap=\"http://xml.apache.org/xml-soap\"\n\t\t\t                  xmlns:impl=\"http://my.product-instance.example/services/CheckParams\"\n\t\t\t                  xmlns:intf=\"http://my.product-instance.example/services/CheckParams\"\n\t\t\t                  xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\"\n\t\t\t                  xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\"\n\t\t\t                  xmlns:wsdlsoap=\"http://schemas.xmlsoap.org/wsdl/soap/\"\n\t\t\t                  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n\t\t\t  &lt;wsdl:message name=\"invokeRequest\">\n\t\t\t    &lt;wsdl:part name=\"param1\" type=\"xsd:string\"/>\n\t\t\t    &lt;wsdl:part name=\"param2\" type=\"xsd:string\"/>\n\t\t\t    &lt;wsdl:part name=\"param3\" type=\"xsd:string\"/>\n\t\t\t    &lt;wsdl:part name=\"param4\" type=\"xsd:string\"/>\n\t\t\t  &lt;/wsdl:message>\n\t\t\t  &lt;wsdl:message name=\"invokeResponse\">\n\t\t\t    &lt;wsdl:part name=\"invokeReturn\" type=\"xsd:string\"/>\n\t\t\t  &lt;/wsdl:message>\n\t\t\t  &lt;wsdl:portType name=\"CheckParams\">\n\t\t\t    &lt;wsdl:operation name=\"invoke\" parameterOrder=\"param1 param2 param3 param4\">\n\t\t\t      &lt;wsdl:input message=\"intf:invokeRequest\" name=\"invokeRequest\"/>\n\t\t\t      &lt;wsdl:output message=\"intf:invokeResponse\" name=\"invokeResponse\"/>\n\t\t\t    &lt;/wsdl:operation>\n\t\t\t  &lt;/wsdl:portType>\n\t\t\t  &lt;wsdl:binding name=\"CheckParamsSoapBinding\" type=\"intf:CheckParams\">\n\t\t\t    &lt;wsdlsoap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n\t\t\t    &lt;wsdl:operation name=\"invoke\">\n\t\t\t      &lt;wsdlsoap:operation soapAction=\"\"/>\n\t\t\t      &lt;wsdl:input name=\"invokeRequest\">\n\t\t\t        &lt;wsdlsoap:body encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"\n\t\t\t                       namespace=\"http://DefaultNamespace\"\n\t\t\t                       use=\"encoded\"/>\n\t\t\t      &lt;/wsdl:input>\n\t\t\t      &lt;wsdl:output name=\"invokeResponse\">\n\t\t\t        &lt;wsdlsoap:body encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"\n\t\t\t                       namespace=\"http://my.product-instance.example/services/CheckParams\"\n\t\t\t                       use=\"encoded\"/>\n\t\t\t      &lt;/wsdl:output>\n\t\t\t    &lt;/wsdl:operation>\n\t\t\t  &lt;/wsdl:binding>\n\t\t\t  &lt;wsdl:service name=\"CheckParamsService\">\n\t\t\t    &lt;wsdl:port binding=\"intf:CheckParamsSoapBinding\"\n\t\t\t               name=\"CheckParams\">\n\t\t\t      &lt;wsdlsoap:address location=\"http://my.product-instance.example/services/CheckParams\"/>\n\t\t\t    &lt;/wsdl:port>\n\t\t\t  &lt;/wsdl:service>\n\t\t\t&lt;/wsdl:definitions>\n\t\t\t</pre>\n\t\t\t<p />\n\t\t\t</td>\n\t\t</tr>\n\n\n</table>\n\n</body>\n</html>\n";


    private static final byte[] text38Bytes = _getBytes(text38);
    /**
     * Builds the page in one pass: set up the page context and output, get or create the session's
     * AustinContext, then alternate fixed fragments with printed values. Any throwable goes to the
     * container's page exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = this;
        JspWriter  out = null;
        // Per the JspFactory signature this passes no error page URL, requests a session, an
        // 8192-character buffer and auto-flush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        // Declares UTF-8 before any output, matching the encoding of the pre-built byte arrays.
        response.setHeader("Content-Type", "text/html; charset=UTF-8");

        out = pageContext.getOut();
        // Remembered so the catch block can unwind any nested body writers back to the page's own
        // writer.
        final JspWriter _originalOut = out;
        // Passing true creates a session when none exists, so session is not null for the lookup
        // below.
        HttpSession session = request.getSession(true);

        try {
            // After this the response's encoding is normally UTF-8, which lets _writeText take the
            // byte path.
            response.setContentType("text/html;charset=UTF-8");

            _writeText(response, out,text0,text0Bytes );
            // Fixed fragments are written before the context lookup, so they are already buffered
            // if that lookup fails.
            _writeText(response, out,text1,text1Bytes );
/*
 
    WBS Help file

*/

            AustinContext m_context = null;

            // Unsynchronized read first, so the common case of an existing context takes no lock.
            m_context = (AustinContext) session.getAttribute("ctx");

            if (m_context == null) {
                // Locks on the session object and reads again, so that two concurrent requests in
                // one session cannot each create a context and overwrite the other's.
                synchronized( session ) {
                    m_context = (AustinContext) session.getAttribute("ctx");
                    if (m_context == null) {
                        // A new context is stored under "ctx" and later requests in the same
                        // session find it there.
                        m_context = new AustinContext();
                        session.setAttribute("ctx", m_context);
                    }
                }
            }

            _writeText(response, out,text2,text2Bytes );
            // The stylesheet comes from the context's GUI look; a null anywhere in this chain
            // throws, and the catch block hands the exception to the page handler.
            out.print( m_context.getGUIContext().getLook().getStyleSheet() );
            _writeText(response, out,text3,text3Bytes );
            // Each printed message must follow the fragment that opened its element and precede
            // the one that closes it, so adding or reordering a row means changing the strings and
            // these calls together.
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WBS_SCREEN));
            _writeText(response, out,text4,text4Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_NAME));
            _writeText(response, out,text5,text5Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_NAME_DETAIL));
            _writeText(response, out,text6,text6Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_DESC));
            _writeText(response, out,text7,text7Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_DESC_DETAIL));
            _writeText(response, out,text8,text8Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_PROTOCOL));
            _writeText(response, out,text9,text9Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_PROTOCOL_DETAIL));
            _writeText(response, out,text10,text10Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STYLE));
            _writeText(response, out,text11,text11Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STYLE_DETAIL));
            _writeText(response, out,text12,text12Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_URL));
            _writeText(response, out,text13,text13Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_URL_DETAIL));
            _writeText(response, out,text14,text14Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDL_URL));
            _writeText(response, out,text15,text15Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDL_URL_DETAIL));
            _writeText(response, out,text16,text16Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDL));
            _writeText(response, out,text17,text17Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDL_DETAIL));
            _writeText(response, out,text18,text18Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEBSERVICE_IMPLEMENTATION));
            _writeText(response, out,text19,text19Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WEBSERVICE_IMPLEMENTATION_DETAIL));
            _writeText(response, out,text20,text20Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_IMPLEMENTATION_SCRIPT));
            _writeText(response, out,text21,text21Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_IMPL_SCRIPT_DETAIL));
            _writeText(response, out,text22,text22Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_IMPLCLASS));
            _writeText(response, out,text23,text23Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_IMPLCLASS_DETAIL));
            _writeText(response, out,text24,text24Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDD));
            _writeText(response, out,text25,text25Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDD_DETAIL));
            _writeText(response, out,text26,text26Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STORE_REQUESTS));
            _writeText(response, out,text27,text27Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STORE_REQUESTS_DETAIL));
            _writeText(response, out,text28,text28Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STORE_REPLIES));
            _writeText(response, out,text29,text29Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_STORE_REPLIES_DETAIL));
            _writeText(response, out,text30,text30Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_DEPLOYED));
            _writeText(response, out,text31,text31Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_DEPLOYED_DETAIL));
            _writeText(response, out,text32,text32Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_AUTHED));
            _writeText(response, out,text33,text33Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_AUTHED_DETAIL));
            _writeText(response, out,text34,text34Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_SAMPLE_IMPL));
            _writeText(response, out,text35,text35Bytes );
            out.print(m_context.getMessage(ResourceList.WBS_INFO_SAMPLE_IMPL_DETAIL));
            _writeText(response, out,text36,text36Bytes );
            // Reuses the implementation-script message as the caption over the sample script.
            out.print(m_context.getMessage(ResourceList.WBS_INFO_IMPLEMENTATION_SCRIPT));
            _writeText(response, out,text37,text37Bytes );
            // Reuses the WSDL message as the caption over the sample WSDL document.
            out.print(m_context.getMessage(ResourceList.WBS_INFO_WSDL));
            // The last fragment closes the whole document, so nothing may be written after it.
            _writeText(response, out,text38,text38Bytes );
        } catch( Throwable e) {
            // Pops body writers until out is back to the original or null, so the handler writes
            // to the page's own writer. The cast below assumes WebLogic's PageContextImpl.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }
}
