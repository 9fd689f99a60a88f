/*
 * Renders a help page listing the workflow step types as one fixed HTML table, with VML shapes and
 * spreadsheet XML islands in the markup. For each request, _jspService gets a page context and
 * writer and finds or creates the per-session AustinContext under the session attribute "ctx". It
 * then alternates _writeText calls for constant fragments with out.print calls for text taken from
 * that context or from the step-type and exit-value enums. _writeText sends the UTF-8 bytes that
 * _getBytes built at class load, or the String when _WL_ENCODED_BYTES_OK is false or the response
 * charset is not exactly "UTF-8". _isStale and _staticIsStale delegate staleness checks to a
 * StaleChecker.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;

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
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Workflow - Step Type help page.
 *
 * Static string and byte constants holding the fixed HTML, CSS and Office markup
 * for the workflow step types page.
 *
 * Each page fragment is kept as a constant string paired with a byte array. Every fragment opens
 * with "</td>", closing the cell the previous one left open, so dynamic text written between two
 * fragments lands inside that cell and the write order must follow the field numbering.
 *
 * HTML template text constants for the workflow step help page, each paired
 * with its byte form.
 *
 * Page class whose fixed fragments are written in declaration order between dynamic cell values.
 * Reordering or merging the constants changes the table structure, not just its text.
 *
 * Serves /ccd_workflow/steps_help.jsp. The page's fixed HTML is kept as String constants, each
 * paired with a UTF-8 byte array of the same text. StaleIndicator lets the container ask whether
 * the JSP source is newer than this class.
 *
 * JSP page class that writes the workflow step type help as a fixed table. The rows and their
 * values are hard-wired in the markup, not computed, so adding a step type means adding a row of
 * markup and prints here.
 */
public final class __steps_help extends JspBase implements StaleIndicator
{
  /**
   * Not final, so it can change at runtime. Its starting value is true only because this
   * initializer runs first.
   *
   * This flag must stay declared above every byte array. Static initializers run in textual
   * order, so _getBytes can clear the flag while the arrays are built. An initializer placed
   * after the arrays would set it back to true and re-enable the byte path with null arrays.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Names the charset that _getBytes passes to String.getBytes and that _hasEncodingChanged
   * compares against, although both of those use their own "UTF-8" literal rather than this field.
   * The pre-encoded arrays are correct only for a response in this charset. If the page ever moves
   * to another charset, all three places have to change together, or the byte path sends text
   * encoded one way to a response declared another way.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

  /**
   * This text starts every response.
   */
  private static final String  _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n\n";
  /**
   * Filled during class initialization, after the flag above has its starting value, so a failing
   * _getBytes call here clears the flag for the rest of the class's life. The array is built from
   * _wl_block0, but the call site in _jspService passes its own literal next to it. That literal
   * has to carry exactly the same doctype text, or the two write paths produce different output.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * Whitespace only. This newline, block2's newline and block3's two newlines are written one
   * after another near the top of the output and add nothing but blank lines. Changing them alters
   * spacing and byte counts, not the table structure.
   */
  private static final String  _wl_block1 ="\n";
  /**
   * Final and assigned once, in the static block below. A second assignment or a missing one will
   * not compile.
   *
   * Each byte block holds exactly the text passed beside it to _writeText, and the two must be
   * edited together. Blocks with equal text, such as block6 and block7 or block18 and block30, are
   * still separate constants, one per write site, so editing one site's markup leaves the others
   * unchanged.
   */
  private static final byte[]  _wl_block1Bytes;
  /**
   * Runs in textual order with the inline initializers around it. The array therefore exists
   * before any request is served and is built after _WL_ENCODED_BYTES_OK has been set to its
   * starting value.
   */
  static
  {
    _wl_block1Bytes = _getBytes( _wl_block1 );
  }
  private static final String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes;
  static
  {
    _wl_block2Bytes = _getBytes( _wl_block2 );
  }
  /**
   * Written just before the context lookup. Nothing written up to this point uses ctx; the first
   * output that needs ctx is the stylesheet printed after block4.
   */
  private static final String  _wl_block3 ="\n\n";
  private static final byte[]  _wl_block3Bytes;
  static
  {
    _wl_block3Bytes = _getBytes( _wl_block3 );
  }

  /**
   * Opens the html element with the v:, o: and x: namespace prefixes that later shape and
   * XML-island markup relies on, then opens head and writes the meta and link tags. It ends inside
   * head without closing it. _jspService prints the context's stylesheet right after this fragment
   * and block5 resumes the head, so the printed stylesheet lands inside head, ahead of the page's
   * own style element.
   */
  private static final String  _wl_block4 ="\n\n<html xmlns:v=\"urn:schemas-microsoft-com:vml\"\nxmlns:o=\"urn:schemas-microsoft-com:office:office\"\nxmlns:x=\"urn:schemas-microsoft-com:office:excel\"\nxmlns=\"http://www.w3.org/TR/REC-html40\">\n\n<head>\n\n<meta name=ProgId content=Excel.Sheet>\n\n<meta name=Generator content=\"Microsoft Excel 10\">\n\n<link rel=File-List href=\"steps_files/filelist.xml\">\n\n<link rel=Edit-Time-Data href=\"steps_files/editdata.mso\">\n\n<link rel=OLE-Object-Data href=\"steps_files/oledata.mso\">\n\n";
  private static final byte[]  _wl_block4Bytes;
  static
  {
    _wl_block4Bytes = _getBytes( _wl_block4 );
  }
  /**
   * Finishes the head: conditional VML behaviour rules, document properties, the style0 and xl24
   * to xl33 cell classes, and worksheet options. It then writes the title, opens body and table,
   * declares the columns, and opens the header row and its first cell. The col elements give 100,
   * 98 (span=2), 250, 197, 82, 158, 268, 160, 74, 87 and 75 px. These twelve columns sum to 1647
   * px, and their point widths 75+74+74+188+148+62+119+201+120+56+65+56 sum to 1238, matching the
   * table's width=1647 and width:1238pt.
   */
  private static final String  _wl_block5 ="\n \n<!--[if !mso]>\n\n<style>\n\nv\\:* {behavior:url(#default#VML);}\n\no\\:* {behavior:url(#default#VML);}\n\nx\\:* {behavior:url(#default#VML);}\n\n.shape {behavior:url(#default#VML);}\n\n</style>\n\n<![endif]--><!--[if gte mso 9]><xml>\n\n <o:DocumentProperties>\n\n  <o:Author>asample</o:Author>\n\n  <o:LastAuthor>Alex Sample</o:LastAuthor>\n\n  <o:LastPrinted>2002-11-04T22:06:56Z</o:LastPrinted>\n\n  <o:Created>2002-10-31T01:28:11Z</o:Created>\n\n  <o:LastSaved>2003-03-01T01:40:38Z</o:LastSaved>\n\n  <o:Company>Example Company</o:Company>\n\n  <o:Version>10.2625</o:Version>\n\n </o:DocumentProperties>\n\n <o:OfficeDocumentSettings>\n\n  <o:DownloadComponents/>\n\n  <o:LocationOfComponents HRef=\"file:///D:\\Office\\\"/>\n\n </o:OfficeDocumentSettings>\n\n</xml><![endif]-->\n\n<style>\n\n<!--table\n\n\t{mso-displayed-decimal-separator:\"\\.\";\n\n\tmso-displayed-thousand-separator:\"\\,\";}\n\n@page\n\n\t{margin:1.0in .75in 1.0in .75in;\n\n\tmso-header-margin:.5in;\n\n\tmso-footer-margin:.5in;\n\n\tmso-page-orientation:landscape;}\n\ntr\n\n\t{mso-height-source:auto;}\n\ncol\n\n\t{mso-width-source:auto;}\n\nbr\n\n\t{mso-data-placement:same-cell;}\n\n.style0\n\n\t{mso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tborder:none;\n\n\tmso-protection:locked visible;\n\n\tmso-style-name:Normal;\n\n\tmso-style-id:0;}\n\ntd\n\n\t{mso-style-parent:style0;\n\n\tpadding:0px;\n\n\tmso-ignore:padding;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tmso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\tborder:none;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tmso-protection:locked visible;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;}\n\n.xl24\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl25\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26a\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl27a\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27b\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl28\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#dddddd;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl29\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;}\n\n.xl30\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl31\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl32\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl33\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n-->\n\n</style>\n\n<!--[if gte mso 9]><xml>\n\n <x:ExcelWorkbook>\n\n  <x:ExcelWorksheets>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet1</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:FitToPage/>\n\n     <x:FitToPage/>\n\n     <x:Print>\n\n      <x:ValidPrinterInfo/>\n\n      <x:Scale>37</x:Scale>\n\n      <x:HorizontalResolution>600</x:HorizontalResolution>\n\n      <x:VerticalResolution>600</x:VerticalResolution>\n\n     </x:Print>\n\n     <x:Zoom>75</x:Zoom>\n\n     <x:Selected/>\n\n     <x:FreezePanes/>\n\n     <x:FrozenNoSplit/>\n\n     <x:SplitHorizontal>1</x:SplitHorizontal>\n\n     <x:TopRowBottomPane>1</x:TopRowBottomPane>\n\n     <x:ActivePane>2</x:ActivePane>\n\n     <x:Panes>\n\n      <x:Pane>\n\n       <x:Number>3</x:Number>\n\n      </x:Pane>\n\n      <x:Pane>\n\n       <x:Number>2</x:Number>\n\n       <x:ActiveRow>12</x:ActiveRow>\n\n       <x:ActiveCol>2</x:ActiveCol>\n\n      </x:Pane>\n\n     </x:Panes>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet2</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet3</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n  </x:ExcelWorksheets>\n\n  <x:WindowHeight>13080</x:WindowHeight>\n\n  <x:WindowWidth>17400</x:WindowWidth>\n\n  <x:WindowTopX>0</x:WindowTopX>\n\n  <x:WindowTopY>1755</x:WindowTopY>\n\n  <x:ProtectStructure>False</x:ProtectStructure>\n\n  <x:ProtectWindows>False</x:ProtectWindows>\n\n </x:ExcelWorkbook>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapedefaults v:ext=\"edit\" spidmax=\"1041\"/>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapelayout v:ext=\"edit\">\n\n  <o:idmap v:ext=\"edit\" data=\"1\"/>\n\n </o:shapelayout></xml><![endif]-->\n\n</head>\n\n\n\n<title>Workflow Step Types</title>\n\n\n\n<body link=blue vlink=purple class=xl29>\n\n\n\n<table x:str border=0 cellpadding=0 cellspacing=0 width=1647 style='border-collapse:\n\n collapse;table-layout:fixed;width:1238pt'>\n\n <col class=xl29 width=100 style='mso-width-source:userset;mso-width-alt:3657;\n\n width:75pt'>\n\n <col class=xl29 width=98 span=2 style='mso-width-source:userset;mso-width-alt:\n\n 3584;width:74pt'>\n\n <col class=xl29 width=250 style='mso-width-source:userset;mso-width-alt:9142;\n\n width:188pt'>\n\n <col class=xl29 width=197 style='mso-width-source:userset;mso-width-alt:7204;\n\n width:148pt'>\n\n <col class=xl29 width=82 style='mso-width-source:userset;mso-width-alt:2998;\n\n width:62pt'>\n\n <col class=xl29 width=158 style='mso-width-source:userset;mso-width-alt:5778;\n\n width:119pt'>\n\n <col class=xl29 width=268 style='mso-width-source:userset;mso-width-alt:9801;\n\n width:201pt'>\n\n <col class=xl29 width=160 style='mso-width-source:userset;mso-width-alt:5851;\n\n width:120pt'>\n\n <col class=xl29 width=74 style='mso-width-source:userset;mso-width-alt:2706;\n\n width:56pt'>\n\n <col class=xl29 width=87 style='mso-width-source:userset;mso-width-alt:3181;\n\n width:65pt'>\n\n <col class=xl29 width=75 style='mso-width-source:userset;mso-width-alt:2742;\n\n width:56pt'>\n\n <tr height=187 style='height:140.25pt'>\n\n  <td height=187 class=xl28 width=100 style='height:140.25pt;width:75pt'>";
    /**
     * Built from its own literal rather than from _wl_block5, so _wl_block5, this literal and the
     * literal at the call site are three separate copies of the same text. The fragment ends with
     * the header row at 187 px and its first cell open. 187 × 0.75 = 140.25pt, the same
     * pixel-to-point factor that every row below uses for its height.
     */
    private static final byte[] _wl_block5Bytes = _getBytes("\n \n<!--[if !mso]>\n\n<style>\n\nv\\:* {behavior:url(#default#VML);}\n\no\\:* {behavior:url(#default#VML);}\n\nx\\:* {behavior:url(#default#VML);}\n\n.shape {behavior:url(#default#VML);}\n\n</style>\n\n<![endif]--><!--[if gte mso 9]><xml>\n\n <o:DocumentProperties>\n\n  <o:Author>asample</o:Author>\n\n  <o:LastAuthor>Alex Sample</o:LastAuthor>\n\n  <o:LastPrinted>2002-11-04T22:06:56Z</o:LastPrinted>\n\n  <o:Created>2002-10-31T01:28:11Z</o:Created>\n\n  <o:LastSaved>2003-03-01T01:40:38Z</o:LastSaved>\n\n  <o:Company>Example Company</o:Company>\n\n  <o:Version>10.2625</o:Version>\n\n </o:DocumentProperties>\n\n <o:OfficeDocumentSettings>\n\n  <o:DownloadComponents/>\n\n  <o:LocationOfComponents HRef=\"file:///D:\\Office\\\"/>\n\n </o:OfficeDocumentSettings>\n\n</xml><![endif]-->\n\n<style>\n\n<!--table\n\n\t{mso-displayed-decimal-separator:\"\\.\";\n\n\tmso-displayed-thousand-separator:\"\\,\";}\n\n@page\n\n\t{margin:1.0in .75in 1.0in .75in;\n\n\tmso-header-margin:.5in;\n\n\tmso-footer-margin:.5in;\n\n\tmso-page-orientation:landscape;}\n\ntr\n\n\t{mso-height-source:auto;}\n\ncol\n\n\t{mso-width-source:auto;}\n\nbr\n\n\t{mso-data-placement:same-cell;}\n\n.style0\n\n\t{mso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tborder:none;\n\n\tmso-protection:locked visible;\n\n\tmso-style-name:Normal;\n\n\tmso-style-id:0;}\n\ntd\n\n\t{mso-style-parent:style0;\n\n\tpadding:0px;\n\n\tmso-ignore:padding;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tmso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\tborder:none;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tmso-protection:locked visible;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;}\n\n.xl24\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl25\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26a\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl27a\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27b\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl28\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#dddddd;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl29\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;}\n\n.xl30\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl31\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl32\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl33\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n-->\n\n</style>\n\n<!--[if gte mso 9]><xml>\n\n <x:ExcelWorkbook>\n\n  <x:ExcelWorksheets>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet1</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:FitToPage/>\n\n     <x:FitToPage/>\n\n     <x:Print>\n\n      <x:ValidPrinterInfo/>\n\n      <x:Scale>37</x:Scale>\n\n      <x:HorizontalResolution>600</x:HorizontalResolution>\n\n      <x:VerticalResolution>600</x:VerticalResolution>\n\n     </x:Print>\n\n     <x:Zoom>75</x:Zoom>\n\n     <x:Selected/>\n\n     <x:FreezePanes/>\n\n     <x:FrozenNoSplit/>\n\n     <x:SplitHorizontal>1</x:SplitHorizontal>\n\n     <x:TopRowBottomPane>1</x:TopRowBottomPane>\n\n     <x:ActivePane>2</x:ActivePane>\n\n     <x:Panes>\n\n      <x:Pane>\n\n       <x:Number>3</x:Number>\n\n      </x:Pane>\n\n      <x:Pane>\n\n       <x:Number>2</x:Number>\n\n       <x:ActiveRow>12</x:ActiveRow>\n\n       <x:ActiveCol>2</x:ActiveCol>\n\n      </x:Pane>\n\n     </x:Panes>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet2</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet3</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n  </x:ExcelWorksheets>\n\n  <x:WindowHeight>13080</x:WindowHeight>\n\n  <x:WindowWidth>17400</x:WindowWidth>\n\n  <x:WindowTopX>0</x:WindowTopX>\n\n  <x:WindowTopY>1755</x:WindowTopY>\n\n  <x:ProtectStructure>False</x:ProtectStructure>\n\n  <x:ProtectWindows>False</x:ProtectWindows>\n\n </x:ExcelWorkbook>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapedefaults v:ext=\"edit\" spidmax=\"1041\"/>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapelayout v:ext=\"edit\">\n\n  <o:idmap v:ext=\"edit\" data=\"1\"/>\n\n </o:shapelayout></xml><![endif]-->\n\n</head>\n\n\n\n<title>Workflow Step Types</title>\n\n\n\n<body link=blue vlink=purple class=xl29>\n\n\n\n<table x:str border=0 cellpadding=0 cellspacing=0 width=1647 style='border-collapse:\n\n collapse;table-layout:fixed;width:1238pt'>\n\n <col class=xl29 width=100 style='mso-width-source:userset;mso-width-alt:3657;\n\n width:75pt'>\n\n <col class=xl29 width=98 span=2 style='mso-width-source:userset;mso-width-alt:\n\n 3584;width:74pt'>\n\n <col class=xl29 width=250 style='mso-width-source:userset;mso-width-alt:9142;\n\n width:188pt'>\n\n <col class=xl29 width=197 style='mso-width-source:userset;mso-width-alt:7204;\n\n width:148pt'>\n\n <col class=xl29 width=82 style='mso-width-source:userset;mso-width-alt:2998;\n\n width:62pt'>\n\n <col class=xl29 width=158 style='mso-width-source:userset;mso-width-alt:5778;\n\n width:119pt'>\n\n <col class=xl29 width=268 style='mso-width-source:userset;mso-width-alt:9801;\n\n width:201pt'>\n\n <col class=xl29 width=160 style='mso-width-source:userset;mso-width-alt:5851;\n\n width:120pt'>\n\n <col class=xl29 width=74 style='mso-width-source:userset;mso-width-alt:2706;\n\n width:56pt'>\n\n <col class=xl29 width=87 style='mso-width-source:userset;mso-width-alt:3181;\n\n width:65pt'>\n\n <col class=xl29 width=75 style='mso-width-source:userset;mso-width-alt:2742;\n\n width:56pt'>\n\n <tr height=187 style='height:140.25pt'>\n\n  <td height=187 class=xl28 width=100 style='height:140.25pt;width:75pt'>");
    private static final String _wl_block6 = "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>";
    /**
     * Holds the same text as the String above. Edit both together, or the String and byte forms of
     * this block stop matching.
     *
     * In every cell here, the pixel width and the point width keep a 0.75 ratio, rounded to whole
     * points. For example, 98 px gives 73.5, written as 74pt; 250 px gives 187.5, written as 188pt;
     * 87 px gives 65.25, written as 65pt.
     */
    private static final byte[] _wl_block6Bytes = _getBytes("</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>");
    /**
     * Same markup as block6, because the step-type and step-image header cells both sit in the two
     * 98 px columns declared by the span=2 col element. The label printed after this one is the
     * image-column heading; no image appears in the header row.
     */
    private static final String _wl_block7 = "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>";
    private static final byte[] _wl_block7Bytes = _getBytes("</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>");
    /**
     * Opens the header cell over the 250 px description column. Every header cell uses class xl28,
     * whose stylesheet rule gives bold text on a #dddddd background, and each one after the first
     * adds border-left:none.
     */
    private static final String _wl_block8 = "</td>\n\n  <td class=xl28 width=250 style='border-left:none;width:188pt'>";
    private static final byte[] _wl_block8Bytes = _getBytes("</td>\n\n  <td class=xl28 width=250 style='border-left:none;width:188pt'>");
    /**
     * Blocks 9 to 16 each close one header cell and open the next, walking the remaining column
     * widths in order: 197, 82, 158, 268, 160, 74, 87 and 75 px. One heading is printed after
     * each. Removing or adding a fragment here moves every later heading into a different column,
     * because the cell boundaries exist only in these constants.
     */
    private static final String _wl_block9 = "</td>\n\n  <td class=xl28 width=197 style='border-left:none;width:148pt'>";
    private static final byte[] _wl_block9Bytes = _getBytes("</td>\n\n  <td class=xl28 width=197 style='border-left:none;width:148pt'>");
    private static final String _wl_block10 = "</td>\n\n  <td class=xl28 width=82 style='border-left:none;width:62pt'>";
    private static final byte[] _wl_block10Bytes = _getBytes("</td>\n\n  <td class=xl28 width=82 style='border-left:none;width:62pt'>");
    private static final String _wl_block11 = "</td>\n\n  <td class=xl28 width=158 style='border-left:none;width:119pt'>";
    private static final byte[] _wl_block11Bytes = _getBytes("</td>\n\n  <td class=xl28 width=158 style='border-left:none;width:119pt'>");
    private static final String _wl_block12 = "</td>\n\n  <td class=xl28 width=268 style='border-left:none;width:201pt'>";
    private static final byte[] _wl_block12Bytes = _getBytes("</td>\n\n  <td class=xl28 width=268 style='border-left:none;width:201pt'>");
    private static final String _wl_block13 = "</td>\n\n  <td class=xl28 width=160 style='border-left:none;width:120pt'>";
    private static final byte[] _wl_block13Bytes = _getBytes("</td>\n\n  <td class=xl28 width=160 style='border-left:none;width:120pt'>");
    private static final String _wl_block14 = "</td>\n\n  <td class=xl28 width=74 style='border-left:none;width:56pt'>";
    private static final byte[] _wl_block14Bytes = _getBytes("</td>\n\n  <td class=xl28 width=74 style='border-left:none;width:56pt'>");
    private static final String _wl_block15 = "</td>\n\n  <td class=xl28 width=87 style='border-left:none;width:65pt'>";
    private static final byte[] _wl_block15Bytes = _getBytes("</td>\n\n  <td class=xl28 width=87 style='border-left:none;width:65pt'>");
    private static final String _wl_block16 = "</td>\n\n  <td class=xl28 width=75 style='border-left:none;width:56pt'>";
    private static final byte[] _wl_block16Bytes = _getBytes("</td>\n\n  <td class=xl28 width=75 style='border-left:none;width:56pt'>");
    /**
     * Ends the header row and opens the first data row, 119 px tall (119 × 0.75 = 89.25pt), with
     * its group cell. In the base-system rows, the first three cells use class xl24, bold on
     * #CCFFFF, and the rest use xl25, the same rule without bold. This tr carries class=xl29, as
     * do the next three rows.
     */
    private static final String _wl_block17 = "</td>\n\n </tr>\n\n <tr class=xl29 height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl24 width=100 style='height:89.25pt;border-top:none;\n\n  width:75pt'>";
    private static final byte[] _wl_block17Bytes = _getBytes("</td>\n\n </tr>\n\n <tr class=xl29 height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl24 width=100 style='height:89.25pt;border-top:none;\n\n  width:75pt'>");
    /**
     * Opens the step-type cell of the initial row, 98 px wide like the header cell above. The same
     * text reappears as block30, block41 and block52 for the next three rows. In every data row
     * this cell is followed by a fragment that writes the whole image cell at once.
     */
    private static final String _wl_block18 = "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
    private static final byte[] _wl_block18Bytes = _getBytes("</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>");

	/**
	 * Closes the type cell, writes the entire image cell and opens the description cell, since
	 * nothing is printed into the image cell. This is the only fragment that defines v:shapetype
	 * _x0000_t75. Later image cells only reference it through type="#_x0000_t75", so it has to be
	 * written before them. The fallback table frames the 37 × 26 px image: 37 + 61 = 98 px wide,
	 * matching the column, and a spacer of 119 − 26 = 93 px fills the rest of the row.
	 */
	private static final String _wl_block19 ="</td>\n\n  <td height=119 class=xl24 width=98 style='height:89.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shapetype id=\"_x0000_t75\"\n\n   coordsize=\"21600,21600\" o:spt=\"75\" o:preferrelative=\"t\" path=\"m@4@5l@4@11@9@11@9@5xe\"\n\n   filled=\"f\" stroked=\"f\">\n\n   <v:stroke joinstyle=\"miter\"/>\n\n   <v:formulas>\n\n    <v:f eqn=\"if lineDrawn pixelLineWidth 0\"/>\n\n    <v:f eqn=\"sum @0 1 0\"/>\n\n    <v:f eqn=\"sum 0 0 @1\"/>\n\n    <v:f eqn=\"prod @2 1 2\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelWidth\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @0 0 1\"/>\n\n    <v:f eqn=\"prod @6 1 2\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelWidth\"/>\n\n    <v:f eqn=\"sum @8 21600 0\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @10 21600 0\"/>\n\n   </v:formulas>\n\n   <v:path o:extrusionok=\"f\" gradientshapeok=\"t\" o:connecttype=\"rect\"/>\n\n   <o:lock v:ext=\"edit\" aspectratio=\"t\"/>\n\n  </v:shapetype><v:shape id=\"_x0000_s1027\" type=\"#_x0000_t75\" style='position:absolute;\n\n   margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;z-index:1'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_initial_console.gif\" o:title=\"wfl_type_initial_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_initial_console.gif\" v:shapes=\"_x0000_s1027\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	/**
	 * From here on, most byte arrays are built from the String constant beside them, so editing
	 * _wl_block19 updates both of its forms at once. The literal that _jspService passes together
	 * with this array at the call site is separate and still has to be changed by hand.
	 */
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	/**
	 * Opens the exit-value cell of the initial row, where a single SUCCESS exit value is printed.
	 * Later rows put several values into this 197 px cell, separated by fragments that hold only a
	 * line break or a bracket.
	 */
	private static final String _wl_block20 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	/**
	 * Opens the 82 px exit-value-editable cell. Like every xl25 cell after the image cell in this
	 * row, it carries both border-top:none and border-left:none.
	 */
	private static final String _wl_block21 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	private static final String _wl_block22 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	/**
	 * Opens the node-detail cell, the widest in the row at 268 px (268 × 0.75 = 201pt); the
	 * initial row prints only the NO message into it.
	 */
	private static final String _wl_block23 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	/**
	 * Opens the can-add-entries cell. Unlike its neighbours, this cell receives two prints: the
	 * YES message, then the user-must-check note after block25. Block24 and block25 together frame
	 * one cell rather than two.
	 */
	private static final String _wl_block24 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	/**
	 * Holds no </td>. That is what keeps the YES text and the note after it in the same 160 px
	 * cell, with only a line break and spaces between them. Turning it into a cell boundary would
	 * push the deadline, notifications and script values one column right and leave the row with
	 * thirteen cells against twelve columns.
	 */
	private static final String _wl_block25 ="\n\n  ";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	/**
	 * Opens the deadline cell, 74 px (56pt). Because block25 did not close a cell, the leading
	 * </td> of this fragment is the one that ends the can-add-entries cell.
	 */
	private static final String _wl_block26 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	/**
	 * Opens the script-detail cell, the twelfth and last of the row. The row itself is closed by
	 * the start of block29, not here.
	 */
	private static final String _wl_block28 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	/**
	 * Closes the initial row and opens the success row at 102 px (102 × 0.75 = 76.5pt), again
	 * starting with an xl24 group cell.
	 */
	private static final String _wl_block29 ="</td>\n\n </tr>\n\n <tr class=xl29 height=102 style='height:76.5pt'>\n\n  <td height=102 class=xl24 width=100 style='height:76.5pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	/**
	 * Type cell for the success row, with the same text as block18; the success step type is
	 * printed into it.
	 */
	private static final String _wl_block30 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	/**
	 * Image cell for the success row. It reuses the shape type from block19 and adds shape
	 * _x0000_s1028 at z-index 2. The fallback spacer is 102 − 26 = 76 px. The span inside the !mso
	 * & vml condition is 73.5pt wide (98 × 0.75) and 76.5pt high, the row's own height.
	 */
	private static final String _wl_block31 ="</td>\n\n  <td height=102 class=xl24 width=98 style='height:76.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1028\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:2'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_success_console.gif\" o:title=\"wfl_type_success_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_success_console.gif\" v:shapes=\"_x0000_s1028\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=76></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:76.5pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	private static final String _wl_block32 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	private static final String _wl_block33 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	private static final String _wl_block34 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	private static final String _wl_block35 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	/**
	 * Opens the success row's can-add-entries cell. This row prints only the NO message there, so
	 * no joining fragment like block25 follows it.
	 */
	private static final String _wl_block36 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	private static final String _wl_block37 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	private static final String _wl_block38 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	private static final String _wl_block39 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	/**
	 * Opens the failure row at 51 px (51 × 0.75 = 38.25pt). Together with the fixit row, it is the
	 * shortest of the base-system rows.
	 */
	private static final String _wl_block40 ="</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	private static final String _wl_block41 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	/**
	 * Failure image cell with shape _x0000_s1029 at z-index 3. The spacer shrinks to 51 − 26 = 25
	 * px for the lower row, while the 37 + 61 = 98 px width is the same as in the other image
	 * cells.
	 */
	private static final String _wl_block42 ="</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_failure_console.gif\" o:title=\"wfl_type_failure_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_failure_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	private static final String _wl_block43 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	private static final String _wl_block44 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


	private static final String _wl_block45 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

	/**
	 * Opens the failure row's node-detail cell. From block45 on, each byte array in this stretch
	 * is built from the String constant declared just above it.
	 */
	private static final String _wl_block46 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

	private static final String _wl_block47 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

	private static final String _wl_block48 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

	private static final String _wl_block49 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

	private static final String _wl_block50 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

	/**
	 * Opens the fixit row, also 51 px, with text identical to block40 but kept as a separate
	 * constant. Its row height, and so its spacer size, matches the failure row.
	 */
	private static final String _wl_block51 ="</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

	private static final String _wl_block52 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

	/**
	 * Fixit image cell with the same 25 px spacer as the failure row, since both rows are 51 px.
	 * The image source and title name the fixit picture; the surrounding table geometry is
	 * unchanged.
	 */
	private static final String _wl_block53 ="</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_fixit_console.gif\" o:title=\"wfl_type_fixit_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_fixit_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

	/**
	 * Opens the fixit exit-value cell. It holds two values, the REMOVE message and the CHECKIN
	 * exit value, split by block55.
	 */
	private static final String _wl_block54 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

	/**
	 * A bare line break inside the exit-value cell. It puts the CHECKIN value on its own line
	 * below the REMOVE message without ending the cell; the next fragment in this row starts with
	 * </td> again.
	 */
	private static final String _wl_block55 ="<br>";
	private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

	private static final String _wl_block56 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

	private static final String _wl_block57 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

	private static final String _wl_block58 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

	private static final String _wl_block59 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

	private static final String _wl_block60 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

	private static final String _wl_block61 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

	private static final String _wl_block62 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

	/**
	 * Ends the last base-system row and opens the first user-step row at 68 px (68 × 0.75 =
	 * 51.0pt). Label cells switch to class xl26, bold on #F5FFCC, and from the description cell on
	 * the row uses xl27a, the same background without bold. This tr has no class attribute, unlike
	 * the base-system rows, which carry class=xl29.
	 */
	private static final String _wl_block63 ="</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

	private static final String _wl_block64 ="</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

	/**
	 * And-approval image cell with a spacer of 68 − 26 = 42 px. It opens the description cell with
	 * class xl27a rather than xl25, which is where the row's second style starts.
	 */
	private static final String _wl_block65 ="</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1030\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:4'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_and_approval_console.gif\" o:title=\"wfl_type_and_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_and_approval_console.gif\" v:shapes=\"_x0000_s1030\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

	/**
	 * Opens the exit-value cell that lists three values: approved, then rejected after block67,
	 * then the timeout value in brackets after block68.
	 */
	private static final String _wl_block66 ="</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

	/**
	 * Line break and indentation between the first two exit values. There is no cell boundary, so
	 * both stay in the 197 px cell.
	 */
	private static final String _wl_block67 ="<br>\n\n    ";
	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

	/**
	 * Starts the bracket around the timeout value. The bracket is split across two fragments, this
	 * "[ " and the " ]" at the front of block69, so the value printed between them appears as "[
	 * value ]". Dropping either side leaves an unbalanced bracket.
	 */
	private static final String _wl_block68 ="<br>\n\n    [ ";
	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

	/**
	 * Closes the bracket and the exit-value cell in one fragment, then opens the 82 px editable
	 * cell. Because " ]" and </td> share a constant, a row with no bracketed value needs a
	 * different closing fragment.
	 */
	private static final String _wl_block69 =" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

	/**
	 * Opens the performer-detail cell. In the approval rows this cell receives the AT_LEAST_ONE
	 * message instead of YES or NO.
	 */
	private static final String _wl_block70 ="</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

	private static final String _wl_block71 ="</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

	private static final String _wl_block72 ="</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

	private static final String _wl_block73 ="</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

	private static final String _wl_block74 ="</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

	private static final String _wl_block75 ="</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

	/**
	 * Opens the or-approval row with the same 68 px height and classes as the and-approval row.
	 * Blocks 76 through 88 repeat that row's structure cell for cell.
	 */
	private static final String _wl_block76 ="</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

	private static final String _wl_block77 ="</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

	/**
	 * Or-approval image cell: shape _x0000_s1031 at z-index 5 and the same 42 px spacer as the row
	 * above.
	 */
	private static final String _wl_block78 ="</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1031\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:5'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_or_approval_console.gif\" o:title=\"wfl_type_or_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_or_approval_console.gif\" v:shapes=\"_x0000_s1031\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

	private static final String _wl_block79 ="</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

	private static final String _wl_block80 ="<br>\n\n    ";
	private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

	private static final String _wl_block81 ="<br>\n\n    [ ";
	private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );
	/**
	 * Declared only as a byte array. The String form of this fragment exists only as the inline
	 * literal passed beside it in _jspService, so that literal is the one copy to edit along with
	 * this text. The same holds for each fragment from here through block116.
	 */
	private static final byte[] _wl_block82Bytes = _getBytes(" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>");
	private static final byte[] _wl_block83Bytes = _getBytes("</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>");
	private static final byte[] _wl_block84Bytes = _getBytes("</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>");
	private static final byte[] _wl_block85Bytes = _getBytes("</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>");
	private static final byte[] _wl_block86Bytes = _getBytes("</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>");
	private static final byte[] _wl_block87Bytes = _getBytes("</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>");
	private static final byte[] _wl_block88Bytes = _getBytes("</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>");
	/**
	 * Opens the dispatch row, another 68 px (51.0pt) user-step row with an xl26 group cell.
	 */
	private static final byte[] _wl_block89Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>");
	private static final byte[] _wl_block90Bytes = _getBytes("</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>");
	/**
	 * Dispatch image cell with a 42 px spacer. Its own style lists only height and width, and the
	 * description cell it opens carries only width:188pt, without the border-top:none and
	 * border-left:none overrides found in most rows.
	 */
	private static final byte[] _wl_block91Bytes = _getBytes("</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;width:74pt'><!--[if gte vml 1]><v:shape\n\n   id=\"_x0000_s1032\" type=\"#_x0000_t75\" style='position:absolute;margin-left:0;\n\n   margin-top:0;width:27.75pt;height:19.5pt;z-index:6'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_dispatch_console.gif\" o:title=\"wfl_type_dispatch_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_dispatch_console.gif\" v:shapes=\"_x0000_s1032\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='width:188pt'>");
	/**
	 * Opens the exit-value cell with DONE already written as literal markup, followed by a line
	 * break and the opening bracket. Only the timeout value is printed into it; block93 closes the
	 * bracket and the cell.
	 */
	private static final byte[] _wl_block92Bytes = _getBytes("</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ");
	private static final byte[] _wl_block93Bytes = _getBytes(" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>");
	private static final byte[] _wl_block94Bytes = _getBytes("</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>");
	private static final byte[] _wl_block95Bytes = _getBytes("</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>");
	private static final byte[] _wl_block96Bytes = _getBytes("</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>");
	private static final byte[] _wl_block97Bytes = _getBytes("</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>");
	private static final byte[] _wl_block98Bytes = _getBytes("</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>");
	private static final byte[] _wl_block99Bytes = _getBytes("</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>");
	/**
	 * Opens the modify row, 34 px (34 × 0.75 = 25.5pt), the shortest data row in the table.
	 */
	private static final byte[] _wl_block100Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=34 style='height:25.5pt'>\n\n  <td height=34 class=xl26 width=100 style='height:25.5pt;border-top:none;\n\n  width:75pt'>");
	private static final byte[] _wl_block101Bytes = _getBytes("</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>");
	/**
	 * Modify image cell. The spacer shrinks to 34 − 26 = 8 px, the smallest in the table, and the
	 * span is 73.5pt by 25.5pt.
	 */
	private static final byte[] _wl_block102Bytes = _getBytes("</td>\n\n  <td height=34 class=xl26 width=98 style='height:25.5pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1033\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:7'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_modify_console.gif\" o:title=\"wfl_type_modify_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_modify_console.gif\" v:shapes=\"_x0000_s1033\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=8></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:25.5pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-left:none;width:188pt'>");
	/**
	 * Same DONE-and-bracket opening as block92. The modify row prints only the timeout value
	 * between this fragment and block104.
	 */
	private static final byte[] _wl_block103Bytes = _getBytes("</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ");
	private static final byte[] _wl_block104Bytes = _getBytes(" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>");
	private static final byte[] _wl_block105Bytes = _getBytes("</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>");
	private static final byte[] _wl_block106Bytes = _getBytes("</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>");
	private static final byte[] _wl_block107Bytes = _getBytes("</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>");
	private static final byte[] _wl_block108Bytes = _getBytes("</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>");
	private static final byte[] _wl_block109Bytes = _getBytes("</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>");
	private static final byte[] _wl_block110Bytes = _getBytes("</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>");
	/**
	 * Opens the general row at 85 px (85 × 0.75 = 63.75pt), the last row using the xl26 label
	 * class.
	 */
	private static final byte[] _wl_block111Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=85 style='height:63.75pt'>\n\n  <td height=85 class=xl26 width=100 style='height:63.75pt;border-top:none;\n\n  width:75pt'>");
	private static final byte[] _wl_block112Bytes = _getBytes("</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>");
	/**
	 * General image cell with a spacer of 85 − 26 = 59 px and shape z-index 8.
	 */
	private static final byte[] _wl_block113Bytes = _getBytes("</td>\n\n  <td height=85 class=xl26 width=98 style='height:63.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1034\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:8'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_general_console.gif\" o:title=\"wfl_type_general_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_general_console.gif\" v:shapes=\"_x0000_s1034\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=59></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:63.75pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>");
	private static final byte[] _wl_block114Bytes = _getBytes("</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ");
	private static final byte[] _wl_block115Bytes = _getBytes(" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>");

  // HTML template fragments written by the page, as text and as pre-encoded bytes.
  private static final byte[] _wl_block116Bytes = _getBytes("</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>");
  /**
   * Opens the general row's node-detail cell. This constant and the ones through block152 again
   * have a String form, and each byte array is built from it.
   */
  private static final String _wl_block117 = "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);
  private static final String _wl_block118 = "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);
  private static final String _wl_block119 = "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);
  private static final String _wl_block120 = "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);
  private static final String _wl_block121 = "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);
  /**
   * Opens the wait row at 178 px (178 × 0.75 = 133.5pt), the tallest data row, with
   * mso-height-source:userset. Its label cells switch to xl26a, bold on #FFF5CC, while the
   * remaining cells keep xl27a.
   */
  private static final String _wl_block122 = "</td>\n\n </tr>\n\n <tr height=178 style='mso-height-source:userset;height:133.5pt'>\n\n  <td height=178 class=xl26a width=100 style='height:133.5pt;width:75pt'>";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);
  private static final String _wl_block123 = "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);
  /**
   * Wait image cell: shape _x0000_s1036 at z-index 10, with the largest spacer in the table, 178 −
   * 26 = 152 px.
   */
  private static final String _wl_block124 = "</td>\n\n  <td height=178 class=xl26a width=98 style='height:133.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1036\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:10'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_wait_console.gif\" o:title=\"wfl_type_wait_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_wait_console.gif\" v:shapes=\"_x0000_s1036\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=152></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:133.5pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);
  /**
   * Opens the wait row's exit-value cell. Here DONE is not part of the markup; it is printed from
   * DONE_ENUM, so block126 only needs to carry the line break and the opening bracket.
   */
  private static final String _wl_block125 = "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);
  private static final String _wl_block126 = "<br>\n\n    [ ";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);
  private static final String _wl_block127 = " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);
  private static final String _wl_block128 = "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
  private static final String _wl_block129 = "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
  private static final String _wl_block130 = "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
  private static final String _wl_block131 = "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);
  private static final String _wl_block132 = "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);
  private static final String _wl_block133 = "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);
  /**
   * Opens the automated row at 119 px (89.25pt), the first row of the automated group. From the
   * description cell on, these rows use class xl27b, #FFF5CC without bold, so the label and body
   * cells share one background.
   */
  private static final String _wl_block134 = "</td>\n\n </tr>\n\n <tr height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl26a width=100 style='height:89.25pt;width:75pt'>";
  private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);
  private static final String _wl_block135 = "</td>\n\n  <td class=xl26a width=98 style='border-left:none;width:74pt'>";
  private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);
  /**
   * Automated image cell with the 93 px spacer that the other 119 px rows, initial and merge, also
   * use. It opens the description cell with class xl27b.
   */
  private static final String _wl_block136 = "</td>\n\n  <td height=119 class=xl26a width=98 style='height:89.25pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1035\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:9'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_automated_console.gif\" o:title=\"wfl_type_automated_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_automated_console.gif\" v:shapes=\"_x0000_s1035\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);
  private static final String _wl_block137 = "</td>\n\n  <td class=xl27b width=197 style='width:148pt'>";
  private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);
  private static final String _wl_block138 = "</td>\n\n  <td class=xl27b width=82 style='width:62pt'>";
  private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);
  private static final String _wl_block139 = "</td>\n\n  <td class=xl27b width=158 style='width:119pt'>";
  private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);
  private static final String _wl_block140 = "</td>\n\n  <td class=xl27b width=268 style='width:201pt'>";
  private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);
  /**
   * A single space between two values in the node-detail cell: the YES message and the
   * automated-step-needs-entry note. Like block25, it holds no </td>, so both values share the 268
   * px cell and the </td> of the next fragment ends it.
   */
  private static final String _wl_block141 = " ";
  private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);
  private static final String _wl_block142 = "</td>\n\n  <td class=xl27b width=160 style='width:120pt'>";
  private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);
  private static final String _wl_block143 = "</td>\n\n  <td class=xl27b width=74 style='width:56pt'>";
  private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);
  private static final String _wl_block144 = "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);
  private static final String _wl_block145 = "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);
  /**
   * Opens the make-unique row at 97 px (97 × 0.75 = 72.75pt), with mso-height-source:userset.
   */
  private static final String _wl_block146 = "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
  private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);
  private static final String _wl_block147 = "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
  private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);
  /**
   * Make-unique image cell with a spacer of 97 − 26 = 71 px, the value that every 97 px row in the
   * table uses.
   */
  private static final String _wl_block148 = "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1037\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:11'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_make_unique_console.gif\" o:title=\"wfl_type_make_unique_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_make_unique_console.gif\" v:shapes=\"_x0000_s1037\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);
  private static final String _wl_block149 = "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>";
  private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);
  private static final String _wl_block150 = "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>";
  private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);
  private static final String _wl_block151 = "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>";
  private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);
  private static final String _wl_block152 = "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);
  private static final String _wl_block153 = "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>";
  private static final byte[] _wl_block153Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");
  private static final byte[] _wl_block154Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");
  private static final byte[] _wl_block155Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");
  private static final byte[] _wl_block156Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");
  /**
   * Opens the merge row at 119 px, the same height as the automated row, with an xl26a group cell.
   */
  private static final byte[] _wl_block157Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl26a width=100 style='height:89.25pt;width:75pt'>");
  private static final byte[] _wl_block158Bytes = _getBytes("</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>");
  /**
   * Merge image cell with a 93 px spacer and shape z-index 12.
   */
  private static final byte[] _wl_block159Bytes = _getBytes("</td>\n\n  <td height=119 class=xl26a width=98 style='height:89.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1038\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:12'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_merge_console.gif\" o:title=\"wfl_type_merge_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_merge_console.gif\" v:shapes=\"_x0000_s1038\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>");
  private static final byte[] _wl_block160Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>");
  /**
   * Opening bracket for the merge row's timeout value. The cell opened by block160 holds DONE on
   * one line and the bracketed timeout on the next.
   */
  private static final byte[] _wl_block161Bytes = _getBytes("<br>\n\n    [ ");
  private static final byte[] _wl_block162Bytes = _getBytes(" ]</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>");
  private static final byte[] _wl_block163Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>");
  private static final byte[] _wl_block164Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>");
  private static final byte[] _wl_block165Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");
  private static final byte[] _wl_block166Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");
  private static final byte[] _wl_block167Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");
  private static final byte[] _wl_block168Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");
  /**
   * Opens the condenser row at 81 px (81 × 0.75 = 60.75pt).
   */
  private static final byte[] _wl_block169Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=81 style='mso-height-source:userset;height:60.75pt'>\n\n  <td height=81 class=xl26a width=100 style='height:60.75pt;width:75pt'>");
  private static final byte[] _wl_block170Bytes = _getBytes("</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>");
  /**
   * Condenser image cell with a spacer of 81 − 26 = 55 px.
   */
  private static final byte[] _wl_block171Bytes = _getBytes("</td>\n\n  <td height=81 class=xl26a width=98 style='height:60.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1039\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:13'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_condenser_console.gif\" o:title=\"wfl_type_condenser_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_condenser_console.gif\" v:shapes=\"_x0000_s1039\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=55></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:60.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>");
  private static final byte[] _wl_block172Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>");
  private static final byte[] _wl_block173Bytes = _getBytes("</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>");
  private static final byte[] _wl_block174Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>");
  private static final byte[] _wl_block175Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>");
  private static final byte[] _wl_block176Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");
  private static final byte[] _wl_block177Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");
  private static final byte[] _wl_block178Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");
  private static final byte[] _wl_block179Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");
  /**
   * Opens the interim-checkout row at 97 px (72.75pt).
   */
  private static final byte[] _wl_block180Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>");
  private static final byte[] _wl_block181Bytes = _getBytes("</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>");
  /**
   * Interim-checkout image cell with the 71 px spacer used by the other 97 px rows.
   */
  private static final byte[] _wl_block182Bytes = _getBytes("</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkout_console.gif\" o:title=\"wfl_type_interim_checkout_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkout_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:60.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>");
  private static final byte[] _wl_block183Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>");
  private static final byte[] _wl_block184Bytes = _getBytes("</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>");
  private static final byte[] _wl_block185Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>");
  private static final byte[] _wl_block186Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>");
  /**
   * Joins two prints in the interim-checkout row's node-detail cell, the AT_LEAST_ONE message and
   * the will-refetch-node note, with one space and no cell boundary.
   */
  private static final byte[] _wl_block187Bytes = _getBytes(" ");
  /**
   * Opens the can-add-entries cell. Its leading </td> is the one that closes the node-detail cell
   * after the two joined values.
   */
  private static final byte[] _wl_block188Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");





	/**
	 * Returns whatever the container's isResourceStale reports for this page's path and the fixed
	 * values passed with it. The method casts the servlet context to StaleChecker, so it depends
	 * on the context implementing that interface; any other context makes the cast throw
	 * ClassCastException. _staticIsStale passes the same four values, so both methods give the
	 * same answer for the same checker.
	 */
	public boolean _isStale() {
		StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
		Object lastModified = null;
		long delta;


		// Both branches of this test return the test's own result: true when the checker reports
		// the resource as stale, false otherwise.
		if (sc.isResourceStale("/ccd_workflow/steps_help.jsp", 1191433280000L, "8.1.2.0",
				"America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * Static counterpart for callers that hold a StaleChecker but no instance of this page. It
	 * performs no cast, so a null checker fails with NullPointerException on the call below rather
	 * than with a ClassCastException.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		Object lastModified = null;
		long delta;


		if (sc.isResourceStale("/ccd_workflow/steps_help.jsp", 1191433280000L, "8.1.2.0",
				"America/Los_Angeles")) {
			return true;
		}

		return false;
	}


	/**
	 * Opens the interim-checkout row's deadline cell. This array sits after the staleness methods,
	 * but as a static field initializer it still runs in textual order with the other fields,
	 * during class initialization.
	 */
	private static final byte[] _wl_block189Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");


	private static final String _wl_block190= "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block190Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");


	private static final String _wl_block191= "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block191Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");


	/**
	 * Opens the interim-checkin row, another 97 px (72.75pt) userset row with xl26a label cells.
	 */
	private static final String _wl_block192= "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
	private static final byte[] _wl_block192Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>");


	private static final String _wl_block193= "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block193Bytes = _getBytes("</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>");


	/**
	 * Interim-checkin image cell with a spacer of 97 − 26 = 71 px; the span is 73.5pt by 72.75pt.
	 */
	private static final String _wl_block194= "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" o:title=\"wfl_type_interim_checkin_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block194Bytes = _getBytes("</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" o:title=\"wfl_type_interim_checkin_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>");


	private static final String _wl_block195= "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block195Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>");


	private static final String _wl_block196= "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block196Bytes = _getBytes("</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>");


	private static final String _wl_block197= "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block197Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>");


	private static final String _wl_block198= "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block198Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>");


	private static final String _wl_block199= "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block199Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");


	private static final String _wl_block200= "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block200Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");


	private static final String _wl_block201= "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block201Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");


	private static final String _wl_block202= "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block202Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");


	/**
	 * Opens the nested-workflow row, the last step row, again 97 px (72.75pt) with an xl26a group
	 * cell.
	 */
	private static final String _wl_block203= "</td>\n\n </tr>\n\n <tr class=xl37 height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
	private static final byte[] _wl_block203Bytes = _getBytes("</td>\n\n </tr>\n\n <tr class=xl37 height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>");


	/**
	 * Opens the nested-workflow type cell at 128 px. 128 × 0.75 = 96, written as 96pt, following
	 * the same ratio as the other cells.
	 */
	private static final String _wl_block204= "</td>\n\n  <td class=xl26a width=128 style='border-left:none;width:96pt'>";
	private static final byte[] _wl_block204Bytes = _getBytes("</td>\n\n  <td class=xl26a width=128 style='border-left:none;width:96pt'>");


	/**
	 * Nested-workflow image cell: shape _x0000_s1042 at z-index 15 with a 71 px spacer. The
	 * description cell it opens keeps border-left:none but not border-top:none.
	 */
	private static final String _wl_block205= "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1042\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:15'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_workflow_console.gif\" o:title=\"wfl_type_workflow_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_workflow_console.gif\" v:shapes=\"_x0000_s1042\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-left:none;width:188pt'>";
	private static final byte[] _wl_block205Bytes = _getBytes("</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1042\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:15'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_workflow_console.gif\" o:title=\"wfl_type_workflow_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_workflow_console.gif\" v:shapes=\"_x0000_s1042\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-left:none;width:188pt'>");


	/**
	 * Opens the nested-workflow exit-value cell. It lists success, failure and the bracketed
	 * timeout value, framed by blocks 207 to 209 in the same way as the approval rows.
	 */
	private static final String _wl_block206= "</td>\n\n  <td class=xl27b width=197 style='border-left:none;width:148pt'>";
	private static final byte[] _wl_block206Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-left:none;width:148pt'>");


	private static final String _wl_block207= "<br>\n\n    ";
	private static final byte[] _wl_block207Bytes = _getBytes("<br>\n\n    ");


	private static final String _wl_block208= "<br>\n\n    [ ";
	private static final byte[] _wl_block208Bytes = _getBytes("<br>\n\n    [ ");


	/**
	 * Closes the timeout bracket and the exit-value cell. The nested-workflow cells from here on
	 * drop only their left border.
	 */
	private static final String _wl_block209= " ]</td>\n\n  <td class=xl27b width=82 style='border-left:none;width:62pt'>";
	private static final byte[] _wl_block209Bytes = _getBytes(" ]</td>\n\n  <td class=xl27b width=82 style='border-left:none;width:62pt'>");


	private static final String _wl_block210= "</td>\n\n  <td class=xl27b width=158 style='border-left:none;width:119pt'>";
	private static final byte[] _wl_block210Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-left:none;width:119pt'>");


	private static final String _wl_block211= "</td>\n\n  <td class=xl27b width=268 style='border-left:none;width:201pt'>";
	private static final byte[] _wl_block211Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-left:none;width:201pt'>");


	private static final String _wl_block212= "</td>\n\n  <td class=xl27b width=160 style='border-left:none;width:120pt'>";
	private static final byte[] _wl_block212Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-left:none;width:120pt'>");


	private static final String _wl_block213= "</td>\n\n  <td class=xl27b width=74 style='border-left:none;width:56pt'>";
	private static final byte[] _wl_block213Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-left:none;width:56pt'>");


	private static final String _wl_block214= "</td>\n\n  <td class=xl27b width=87 style='border-left:none;width:65pt'>";
	private static final byte[] _wl_block214Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-left:none;width:65pt'>");


	private static final String _wl_block215= "</td>\n\n  <td class=xl27b width=75 style='border-left:none;width:56pt'>";
	private static final byte[] _wl_block215Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-left:none;width:56pt'>");


	/**
	 * Ends the last step row and writes a 50 px (37.5pt) spacer row whose single cell spans all
	 * twelve columns with colspan=12. It then opens an 86 px (64.5pt) note row: an empty first
	 * cell, then a bold xl26a cell that receives the automated-step transition heading.
	 */
	private static final String _wl_block216= "</td>\n\n </tr>\n\n <tr height=50 style='mso-height-source:userset;height:37.5pt'>\n\n  <td height=50 colspan=12 class=xl29 style='height:37.5pt;mso-ignore:colspan'></td>\n\n </tr> \n\n <tr height=86 style='mso-height-source:userset;height:64.5pt'>\n\n  <td height=86 class=xl29 style='height:64.5pt'></td>\n\n  <td class=xl26a width=98 style='width:74pt'>";
	private static final byte[] _wl_block216Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=50 style='mso-height-source:userset;height:37.5pt'>\n\n  <td height=50 colspan=12 class=xl29 style='height:37.5pt;mso-ignore:colspan'></td>\n\n </tr> \n\n <tr height=86 style='mso-height-source:userset;height:64.5pt'>\n\n  <td height=86 class=xl29 style='height:64.5pt'></td>\n\n  <td class=xl26a width=98 style='width:74pt'>");


	/**
	 * Opens the detail cell of the note, spanning seven columns. Its width is the sum of seven
	 * column widths, 250+197+82+158+268+160+74 = 1189 px, and in points 188+148+62+119+201+120+56
	 * = 894pt.
	 */
	private static final String _wl_block217= "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>";
	private static final byte[] _wl_block217Bytes = _getBytes("</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>");


	/**
	 * Ends the first note with an empty two-column filler cell. It then opens a 104 px (78.0pt)
	 * note row with an empty first cell and an xl26 heading cell for the user-step transition.
	 */
	private static final String _wl_block218= "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <tr height=104 style='mso-height-source:userset;height:78.0pt'>\n\n  <td height=104 class=xl29 style='height:78.0pt'></td>\n\n  <td class=xl26 width=98 style='border-top:none;width:74pt'>";
	private static final byte[] _wl_block218Bytes = _getBytes("</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <tr height=104 style='mso-height-source:userset;height:78.0pt'>\n\n  <td height=104 class=xl29 style='height:78.0pt'></td>\n\n  <td class=xl26 width=98 style='border-top:none;width:74pt'>");


	/**
	 * Same seven-column detail cell as block217, here receiving the user-step transition text.
	 */
	private static final String _wl_block219= "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>";
	private static final byte[] _wl_block219Bytes = _getBytes("</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>");


	/**
	 * Final fragment. It closes the note row and writes a zero-height hidden row that repeats all
	 * twelve column widths inside the supportMisalignedColumns condition, then closes table, body
	 * and html. Nothing is printed after it, so the closing tags appear only when the method
	 * reaches this write.
	 */
	private static final String _wl_block220= "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <![if supportMisalignedColumns]>\n\n <tr height=0 style='display:none'>\n\n  <td width=100 style='width:75pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=250 style='width:188pt'></td>\n\n  <td width=197 style='width:148pt'></td>\n\n  <td width=82 style='width:62pt'></td>\n\n  <td width=158 style='width:119pt'></td>\n\n  <td width=268 style='width:201pt'></td>\n\n  <td width=160 style='width:120pt'></td>\n\n  <td width=74 style='width:56pt'></td>\n\n  <td width=87 style='width:65pt'></td>\n\n  <td width=75 style='width:56pt'></td>\n\n </tr>\n\n <![endif]>\n\n</table>\n\n\n\n</body>\n\n\n\n</html>\n\n";
	private static final byte[] _wl_block220Bytes = _getBytes("</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <![if supportMisalignedColumns]>\n\n <tr height=0 style='display:none'>\n\n  <td width=100 style='width:75pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=250 style='width:188pt'></td>\n\n  <td width=197 style='width:148pt'></td>\n\n  <td width=82 style='width:62pt'></td>\n\n  <td width=158 style='width:119pt'></td>\n\n  <td width=268 style='width:201pt'></td>\n\n  <td width=160 style='width:120pt'></td>\n\n  <td width=74 style='width:56pt'></td>\n\n  <td width=87 style='width:65pt'></td>\n\n  <td width=75 style='width:56pt'></td>\n\n </tr>\n\n <![endif]>\n\n</table>\n\n\n\n</body>\n\n\n\n</html>\n\n");


	/**
	 * Writes one constant fragment, choosing its path on every call. The byte path hands
	 * ByteWriter.write both the pre-encoded array and the String; it casts the writer, so it
	 * relies on the page context's JspWriter being a ByteWriter. The print path lets the writer
	 * encode the String itself. For example, a response whose charset is "ISO-8859-1" gets the
	 * print path even though the arrays exist.
	 */
	private static void _writeText(ServletResponse res, JspWriter out, String data, byte[] dataBytes) throws IOException {
		// Tests the flag first. Once _getBytes has failed, no call reaches the cast or hands a
		// null array to ByteWriter. The encoding test is repeated on each call against the
		// response's current charset.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
			((ByteWriter)out).write(dataBytes, data);
		} else {
			// Fallback: print encodes the String with the writer's own charset, so the output
			// follows whatever charset the response actually has.
			out.print(data);
		}
	}

	/**
	 * Returns true whenever the response's charset is anything other than exactly "UTF-8". The
	 * comparison is case-sensitive, so a container that reports "utf-8" also gets true and takes
	 * the print path.
	 */
	private static boolean _hasEncodingChanged(ServletResponse res) {
		// Calling equals on the literal rather than on the result handles a null charset without
		// an exception. "UTF-8".equals(null) is false, so the method returns true and the print
		// path is used.
		if ("UTF-8".equals(res.getCharacterEncoding())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Encodes one fragment as UTF-8 during class initialization. The result is used only when the
	 * response charset is also UTF-8, and that match is what allows sending the stored bytes in
	 * place of printing the String.
	 */
	private static byte[] _getBytes(String input) {
		try {
			// Every Java platform is required to support UTF-8, so on a conforming runtime this
			// call returns normally and the catch below is not reached.
			return input.getBytes("UTF-8");
		} catch(UnsupportedEncodingException uee) {
			// Clears the shared flag instead of throwing, so an encoding failure does not stop the
			// class from initializing. From then on, every _writeText call takes the print path.
			_WL_ENCODED_BYTES_OK = false;
			// A null array is stored only after the flag has been cleared, and a cleared flag is
			// exactly the condition that keeps _writeText away from ByteWriter.
			return null;
		}
	}

  /**
   * Builds the whole page in one pass. It sets up the page context, writer and session and
   * resolves the per-session context. It then performs a fixed sequence of fragment writes and
   * value prints whose order is the table's cell order. The shown body does not branch on request
   * parameters; the only request state it reads is the session. A Throwable from the body is
   * passed to the page context's handlePageException.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspWriter out = null;

    __steps_help __page = this;
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;

    _jspxFactory = JspFactory.getDefaultFactory();
    // Requests a page context with no error-page URL, a session, an 8192-byte buffer and
    // auto-flush, in the parameter order of JspFactory.getPageContext. Because output is buffered,
    // the content-type calls below still take effect before anything reaches the client.
    pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    // Sets Content-Type as a raw header before the writer is obtained. The setContentType call
    // inside the try sets it again, and that call determines the charset that getCharacterEncoding
    // reports to _hasEncodingChanged.
    response.setHeader("Content-Type",  "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // Keeps the writer the page started with, so the error path can pop nested body writers until
    // it is back at this one.
    JspWriter out_ = out;
    // getSession(true) creates a session when the request has none, so the context lookup below
    // always has a session to read from and store into.
    HttpSession session = request.getSession(true);

    try
    {

      // After this call the response normally reports "UTF-8" as its charset, the exact string
      // _hasEncodingChanged requires, so each following _writeText takes the pre-encoded byte
      // path.
      response.setContentType("text/html;charset=UTF-8");

      // First write: the doctype. This write and the three whitespace writes after it need nothing
      // from ctx.
      _writeText(response, out, "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n\n", _wl_block0Bytes);

            // Every print after block4 reads ctx, so it must be non-null by then; the lookup below
            // makes sure it is.
            AustinContext ctx = null;

      _writeText(response, out, "\n", _wl_block1Bytes);
      _writeText(response, out, "\n", _wl_block2Bytes);
      _writeText(response, out, "\n\n", _wl_block3Bytes);

            // one context per session, created on first use
            ctx = (AustinContext)session.getAttribute("ctx");

            // First check without the lock, so a session that already holds a context costs only
            // one attribute read.
            if(ctx==null)
            { synchronized(session)
              {      
                // Re-reads under the session lock. Two requests of the same session can both see
                // null above. When both synchronize on the same session object, the second to
                // enter finds the first one's context instead of replacing it.
                ctx = (AustinContext)session.getAttribute("ctx");

                if (ctx==null)
                {
                  // Creates a context with no arguments and stores it in the session before use,
                  // so later requests of the session reuse it.
                  ctx = new AustinContext();
                  session.setAttribute("ctx", ctx );
                }
              }
            } 

      _writeText(response, out, "\n\n<html xmlns:v=\"urn:schemas-microsoft-com:vml\"\nxmlns:o=\"urn:schemas-microsoft-com:office:office\"\nxmlns:x=\"urn:schemas-microsoft-com:office:excel\"\nxmlns=\"http://www.w3.org/TR/REC-html40\">\n\n<head>\n\n<meta name=ProgId content=Excel.Sheet>\n\n<meta name=Generator content=\"Microsoft Excel 10\">\n\n<link rel=File-List href=\"steps_files/filelist.xml\">\n\n<link rel=Edit-Time-Data href=\"steps_files/editdata.mso\">\n\n<link rel=OLE-Object-Data href=\"steps_files/oledata.mso\">\n\n", _wl_block4Bytes);
      // Prints the stylesheet text from the context's look into the still-open head, between
      // block4 and block5. Whatever it returns comes before the page's own style element, which is
      // written later in block5.
      out.print( ctx.getGUIContext().getLook().getStyleSheet() );
      _writeText(response, out, "\n \n<!--[if !mso]>\n\n<style>\n\nv\\:* {behavior:url(#default#VML);}\n\no\\:* {behavior:url(#default#VML);}\n\nx\\:* {behavior:url(#default#VML);}\n\n.shape {behavior:url(#default#VML);}\n\n</style>\n\n<![endif]--><!--[if gte mso 9]><xml>\n\n <o:DocumentProperties>\n\n  <o:Author>asample</o:Author>\n\n  <o:LastAuthor>Alex Sample</o:LastAuthor>\n\n  <o:LastPrinted>2002-11-04T22:06:56Z</o:LastPrinted>\n\n  <o:Created>2002-10-31T01:28:11Z</o:Created>\n\n  <o:LastSaved>2003-03-01T01:40:38Z</o:LastSaved>\n\n  <o:Company>Example Company</o:Company>\n\n  <o:Version>10.2625</o:Version>\n\n </o:DocumentProperties>\n\n <o:OfficeDocumentSettings>\n\n  <o:DownloadComponents/>\n\n  <o:LocationOfComponents HRef=\"file:///D:\\Office\\\"/>\n\n </o:OfficeDocumentSettings>\n\n</xml><![endif]-->\n\n<style>\n\n<!--table\n\n\t{mso-displayed-decimal-separator:\"\\.\";\n\n\tmso-displayed-thousand-separator:\"\\,\";}\n\n@page\n\n\t{margin:1.0in .75in 1.0in .75in;\n\n\tmso-header-margin:.5in;\n\n\tmso-footer-margin:.5in;\n\n\tmso-page-orientation:landscape;}\n\ntr\n\n\t{mso-height-source:auto;}\n\ncol\n\n\t{mso-width-source:auto;}\n\nbr\n\n\t{mso-data-placement:same-cell;}\n\n.style0\n\n\t{mso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tborder:none;\n\n\tmso-protection:locked visible;\n\n\tmso-style-name:Normal;\n\n\tmso-style-id:0;}\n\ntd\n\n\t{mso-style-parent:style0;\n\n\tpadding:0px;\n\n\tmso-ignore:padding;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tmso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\tborder:none;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tmso-protection:locked visible;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;}\n\n.xl24\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl25\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26a\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl27a\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27b\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl28\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#dddddd;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl29\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;}\n\n.xl30\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl31\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl32\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl33\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n-->\n\n</style>\n\n<!--[if gte mso 9]><xml>\n\n <x:ExcelWorkbook>\n\n  <x:ExcelWorksheets>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet1</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:FitToPage/>\n\n     <x:FitToPage/>\n\n     <x:Print>\n\n      <x:ValidPrinterInfo/>\n\n      <x:Scale>37</x:Scale>\n\n      <x:HorizontalResolution>600</x:HorizontalResolution>\n\n      <x:VerticalResolution>600</x:VerticalResolution>\n\n     </x:Print>\n\n     <x:Zoom>75</x:Zoom>\n\n     <x:Selected/>\n\n     <x:FreezePanes/>\n\n     <x:FrozenNoSplit/>\n\n     <x:SplitHorizontal>1</x:SplitHorizontal>\n\n     <x:TopRowBottomPane>1</x:TopRowBottomPane>\n\n     <x:ActivePane>2</x:ActivePane>\n\n     <x:Panes>\n\n      <x:Pane>\n\n       <x:Number>3</x:Number>\n\n      </x:Pane>\n\n      <x:Pane>\n\n       <x:Number>2</x:Number>\n\n       <x:ActiveRow>12</x:ActiveRow>\n\n       <x:ActiveCol>2</x:ActiveCol>\n\n      </x:Pane>\n\n     </x:Panes>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet2</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet3</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n  </x:ExcelWorksheets>\n\n  <x:WindowHeight>13080</x:WindowHeight>\n\n  <x:WindowWidth>17400</x:WindowWidth>\n\n  <x:WindowTopX>0</x:WindowTopX>\n\n  <x:WindowTopY>1755</x:WindowTopY>\n\n  <x:ProtectStructure>False</x:ProtectStructure>\n\n  <x:ProtectWindows>False</x:ProtectWindows>\n\n </x:ExcelWorkbook>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapedefaults v:ext=\"edit\" spidmax=\"1041\"/>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapelayout v:ext=\"edit\">\n\n  <o:idmap v:ext=\"edit\" data=\"1\"/>\n\n </o:shapelayout></xml><![endif]-->\n\n</head>\n\n\n\n<title>Workflow Step Types</title>\n\n\n\n<body link=blue vlink=purple class=xl29>\n\n\n\n<table x:str border=0 cellpadding=0 cellspacing=0 width=1647 style='border-collapse:\n\n collapse;table-layout:fixed;width:1238pt'>\n\n <col class=xl29 width=100 style='mso-width-source:userset;mso-width-alt:3657;\n\n width:75pt'>\n\n <col class=xl29 width=98 span=2 style='mso-width-source:userset;mso-width-alt:\n\n 3584;width:74pt'>\n\n <col class=xl29 width=250 style='mso-width-source:userset;mso-width-alt:9142;\n\n width:188pt'>\n\n <col class=xl29 width=197 style='mso-width-source:userset;mso-width-alt:7204;\n\n width:148pt'>\n\n <col class=xl29 width=82 style='mso-width-source:userset;mso-width-alt:2998;\n\n width:62pt'>\n\n <col class=xl29 width=158 style='mso-width-source:userset;mso-width-alt:5778;\n\n width:119pt'>\n\n <col class=xl29 width=268 style='mso-width-source:userset;mso-width-alt:9801;\n\n width:201pt'>\n\n <col class=xl29 width=160 style='mso-width-source:userset;mso-width-alt:5851;\n\n width:120pt'>\n\n <col class=xl29 width=74 style='mso-width-source:userset;mso-width-alt:2706;\n\n width:56pt'>\n\n <col class=xl29 width=87 style='mso-width-source:userset;mso-width-alt:3181;\n\n width:65pt'>\n\n <col class=xl29 width=75 style='mso-width-source:userset;mso-width-alt:2742;\n\n width:56pt'>\n\n <tr height=187 style='height:140.25pt'>\n\n  <td height=187 class=xl28 width=100 style='height:140.25pt;width:75pt'>", _wl_block5Bytes);
      // First header label, printed into the group cell that block5 left open. The header row
      // receives twelve labels in all, one per col element.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_STEP_GROUP) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>", _wl_block6Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_STEP_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>", _wl_block7Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_STEP_IMAGE) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=250 style='border-left:none;width:188pt'>", _wl_block8Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=197 style='border-left:none;width:148pt'>", _wl_block9Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_EXIT_VALUE_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=82 style='border-left:none;width:62pt'>", _wl_block10Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_EXIT_VALUE_EDITABLE) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=158 style='border-left:none;width:119pt'>", _wl_block11Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_PERFORMER_DETAIL) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=268 style='border-left:none;width:201pt'>", _wl_block12Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NODE_DETAIL) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=160 style='border-left:none;width:120pt'>", _wl_block13Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_CAN_ADD_ENTRIES) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=74 style='border-left:none;width:56pt'>", _wl_block14Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_DEADLINE) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=87 style='border-left:none;width:65pt'>", _wl_block15Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NOTIFICATIONS) );

      _writeText(response, out, "</td>\n\n  <td class=xl28 width=75 style='border-left:none;width:56pt'>", _wl_block16Bytes);
      // Last header label, the script-detail heading, printed into the 75 px cell; the next
      // fragment closes the header row.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_SCRIPT_DETAIL) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr class=xl29 height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl24 width=100 style='height:89.25pt;border-top:none;\n\n  width:75pt'>", _wl_block17Bytes);
      // Group label for the first data row. The base-system label is printed again at the start of
      // each of the first four data rows, since no cell spans rows.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_BASE_SYSTEM) );

      _writeText(response, out, "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block18Bytes);
      // Step-type name rendered through the context. This is INITIAL_ENUM here; the next three
      // rows print SUCCESS_ENUM, FAILURE_ENUM and FIXIT_ENUM in the same cell position.
      out.print( WorkflowStepTypeEnum.INITIAL_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=119 class=xl24 width=98 style='height:89.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shapetype id=\"_x0000_t75\"\n\n   coordsize=\"21600,21600\" o:spt=\"75\" o:preferrelative=\"t\" path=\"m@4@5l@4@11@9@11@9@5xe\"\n\n   filled=\"f\" stroked=\"f\">\n\n   <v:stroke joinstyle=\"miter\"/>\n\n   <v:formulas>\n\n    <v:f eqn=\"if lineDrawn pixelLineWidth 0\"/>\n\n    <v:f eqn=\"sum @0 1 0\"/>\n\n    <v:f eqn=\"sum 0 0 @1\"/>\n\n    <v:f eqn=\"prod @2 1 2\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelWidth\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @0 0 1\"/>\n\n    <v:f eqn=\"prod @6 1 2\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelWidth\"/>\n\n    <v:f eqn=\"sum @8 21600 0\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @10 21600 0\"/>\n\n   </v:formulas>\n\n   <v:path o:extrusionok=\"f\" gradientshapeok=\"t\" o:connecttype=\"rect\"/>\n\n   <o:lock v:ext=\"edit\" aspectratio=\"t\"/>\n\n  </v:shapetype><v:shape id=\"_x0000_s1027\" type=\"#_x0000_t75\" style='position:absolute;\n\n   margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;z-index:1'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_initial_console.gif\" o:title=\"wfl_type_initial_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_initial_console.gif\" v:shapes=\"_x0000_s1027\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block19Bytes);
      // Description text for the initial step, printed into the description cell that the
      // image-cell fragment opened. Nothing is printed into the image cell itself.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_INITIAL_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block20Bytes);
      // The initial row's only exit value.
      out.print( WorkflowStepExitValueEnum.SUCCESS_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block21Bytes);
      // In the initial row, the editable, performer-detail and node-detail cells all receive NO.
      // Can-add-entries then receives YES plus a note, deadline receives NO, and notifications and
      // script receive YES.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block22Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block23Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block24Bytes);
      // YES for can-add-entries, followed without a cell boundary by the note printed just after
      // it.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "\n\n  ", _wl_block25Bytes);
      // Second value in the can-add-entries cell, the user-must-check note. The </td> at the start
      // of the next fragment closes the cell after it.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_NEED_CHECK_ADD_ENTRY) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block26Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block27Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block28Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr class=xl29 height=102 style='height:76.5pt'>\n\n  <td height=102 class=xl24 width=100 style='height:76.5pt;border-top:none;\n\n  width:75pt'>", _wl_block29Bytes);
      // Success row group label. Its exit value is SUCCESS again. The row prints NO for editable,
      // performer, node, can-add-entries and deadline, and YES for notifications and script.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_BASE_SYSTEM) );

      _writeText(response, out, "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block30Bytes);
      out.print( WorkflowStepTypeEnum.SUCCESS_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=102 class=xl24 width=98 style='height:76.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1028\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:2'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_success_console.gif\" o:title=\"wfl_type_success_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_success_console.gif\" v:shapes=\"_x0000_s1028\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=76></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:76.5pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block31Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_SUCCESS_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block32Bytes);
      out.print( WorkflowStepExitValueEnum.SUCCESS_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block33Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block34Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block35Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block36Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block37Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block38Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block39Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>", _wl_block40Bytes);
      // Failure row: FAILURE exit value, NO in the five cells from editable to deadline, and YES
      // in the last two.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_BASE_SYSTEM) );

      _writeText(response, out, "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block41Bytes);
      out.print( WorkflowStepTypeEnum.FAILURE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_failure_console.gif\" o:title=\"wfl_type_failure_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_failure_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block42Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_FAILURE_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block43Bytes);
      out.print( WorkflowStepExitValueEnum.FAILURE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block44Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block45Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block46Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block47Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block48Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block49Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block50Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>", _wl_block51Bytes);
      // Fixit row. The exit-value cell receives the REMOVE message and CHECKIN, and every
      // remaining cell, including notifications and script, receives NO.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_BASE_SYSTEM) );

      _writeText(response, out, "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block52Bytes);
      out.print( WorkflowStepTypeEnum.FIXIT_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_fixit_console.gif\" o:title=\"wfl_type_fixit_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_fixit_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block53Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_FIXIT_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block54Bytes);
      // First of two values in the fixit exit-value cell. Block55's line break follows, and
      // CHECKIN is printed after it.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_REMOVE) );

      _writeText(response, out, "<br>", _wl_block55Bytes);
      out.print( WorkflowStepExitValueEnum.CHECKIN_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block56Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block57Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block58Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block59Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block60Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block61Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block62Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>", _wl_block63Bytes);
      // First user-step row. The group label switches to USER_TYPE and is printed at the start of
      // each of the six user-step rows, through wait.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block64Bytes);
      out.print( WorkflowStepTypeEnum.AND_APPROVAL_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1030\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:4'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_and_approval_console.gif\" o:title=\"wfl_type_and_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_and_approval_console.gif\" v:shapes=\"_x0000_s1030\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block65Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AND_APPROVAL_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block66Bytes);
      // Three exit values share this cell: APPROVED, then REJECTED after a line break, then
      // TIMEOUT in brackets after another. The order of these three prints has to match blocks 66
      // to 69.
      out.print( WorkflowStepExitValueEnum.APPROVED_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    ", _wl_block67Bytes);
      out.print( WorkflowStepExitValueEnum.REJECTED_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    [ ", _wl_block68Bytes);
      // Timeout value, printed between the "[ " of block68 and the " ]" that begins block69.
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block69Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block70Bytes);
      // Performer detail for the approval rows is the AT_LEAST_ONE message. Node and
      // can-add-entries are NO, and deadline, notifications and script are YES.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block71Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block72Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block73Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block74Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block75Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>", _wl_block76Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block77Bytes);
      // Or-approval row, with the same values as the and-approval row in every cell except the
      // step type and description.
      out.print( WorkflowStepTypeEnum.OR_APPROVAL_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1031\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:5'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_or_approval_console.gif\" o:title=\"wfl_type_or_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_or_approval_console.gif\" v:shapes=\"_x0000_s1031\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block78Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_OR_APPROVAL_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block79Bytes);
      out.print( WorkflowStepExitValueEnum.APPROVED_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    ", _wl_block80Bytes);
      out.print( WorkflowStepExitValueEnum.REJECTED_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    [ ", _wl_block81Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block82Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block83Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block84Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block85Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block86Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block87Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block88Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>", _wl_block89Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block90Bytes);
      // Dispatch row. Only the timeout value is printed into its exit-value cell, because DONE is
      // fixed text in block92. Editable is YES here, unlike in the approval rows.
      out.print( WorkflowStepTypeEnum.DISPATCH_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;width:74pt'><!--[if gte vml 1]><v:shape\n\n   id=\"_x0000_s1032\" type=\"#_x0000_t75\" style='position:absolute;margin-left:0;\n\n   margin-top:0;width:27.75pt;height:19.5pt;z-index:6'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_dispatch_console.gif\" o:title=\"wfl_type_dispatch_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_dispatch_console.gif\" v:shapes=\"_x0000_s1032\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='width:188pt'>", _wl_block91Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_DISPATCH_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ", _wl_block92Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block93Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block94Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block95Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block96Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block97Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block98Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block99Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=34 style='height:25.5pt'>\n\n  <td height=34 class=xl26 width=100 style='height:25.5pt;border-top:none;\n\n  width:75pt'>", _wl_block100Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block101Bytes);
      // Modify row: AT_LEAST_ONE in both performer and node detail, NO for editable, and YES from
      // can-add-entries through script.
      out.print( WorkflowStepTypeEnum.MODIFY_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=34 class=xl26 width=98 style='height:25.5pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1033\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:7'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_modify_console.gif\" o:title=\"wfl_type_modify_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_modify_console.gif\" v:shapes=\"_x0000_s1033\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=8></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:25.5pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-left:none;width:188pt'>", _wl_block102Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_MODIFY_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ", _wl_block103Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block104Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block105Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block106Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block107Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block108Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block109Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block110Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=85 style='height:63.75pt'>\n\n  <td height=85 class=xl26 width=100 style='height:63.75pt;border-top:none;\n\n  width:75pt'>", _wl_block111Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block112Bytes);
      // General row: like modify, except that editable is YES.
      out.print( WorkflowStepTypeEnum.GENERAL_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=85 class=xl26 width=98 style='height:63.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1034\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:8'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_general_console.gif\" o:title=\"wfl_type_general_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_general_console.gif\" v:shapes=\"_x0000_s1034\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=59></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:63.75pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block113Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_GENERAL_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>DONE<br>\n\n    [ ", _wl_block114Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block115Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block116Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block117Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block118Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block119Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block120Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block121Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=178 style='mso-height-source:userset;height:133.5pt'>\n\n  <td height=178 class=xl26a width=100 style='height:133.5pt;width:75pt'>", _wl_block122Bytes);
      // Wait row, the last one with the USER_TYPE label.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block123Bytes);
      out.print( WorkflowStepTypeEnum.WAIT_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=178 class=xl26a width=98 style='height:133.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1036\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:10'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_wait_console.gif\" o:title=\"wfl_type_wait_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_wait_console.gif\" v:shapes=\"_x0000_s1036\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=152></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:133.5pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block124Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_WAIT_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block125Bytes);
      // Here DONE comes from DONE_ENUM through the context, followed by the bracketed timeout
      // framed by block126 and block127.
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    [ ", _wl_block126Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block127Bytes);
      // Wait row pattern: editable YES; performer, node and can-add-entries NO; deadline through
      // script YES.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block128Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block129Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block130Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block131Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block132Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block133Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl26a width=100 style='height:89.25pt;width:75pt'>", _wl_block134Bytes);
      // First automated row. AUTOMATED is the group label for this row and the six after it:
      // make-unique, merge, condenser, interim checkout, interim checkin and nested workflow.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-left:none;width:74pt'>", _wl_block135Bytes);
      out.print( WorkflowStepTypeEnum.AUTOMATED_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=119 class=xl26a width=98 style='height:89.25pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1035\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:9'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_automated_console.gif\" o:title=\"wfl_type_automated_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_automated_console.gif\" v:shapes=\"_x0000_s1035\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block136Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='width:148pt'>", _wl_block137Bytes);
      // Automated row: a single DONE exit value, with no timeout bracket.
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=82 style='width:62pt'>", _wl_block138Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='width:119pt'>", _wl_block139Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='width:201pt'>", _wl_block140Bytes);
      // YES for node detail, followed in the same cell by the needs-entry note after block141's
      // space.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, " ", _wl_block141Bytes);
      // Second value in the automated row's node-detail cell. The </td> at the front of block142
      // closes the cell after it.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED_STEP_NEEDS_ENTRY) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='width:120pt'>", _wl_block142Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='width:56pt'>", _wl_block143Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block144Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block145Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>", _wl_block146Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block147Bytes);
      // Make-unique row: DONE, then NO from editable through deadline, and YES for notifications
      // and script.
      out.print( WorkflowStepTypeEnum.MAKE_UNIQUE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1037\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:11'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_make_unique_console.gif\" o:title=\"wfl_type_make_unique_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_make_unique_console.gif\" v:shapes=\"_x0000_s1037\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block148Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_MAKE_UNIQUE_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block149Bytes);
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block150Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block151Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block152Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block153Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block154Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block155Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block156Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl26a width=100 style='height:89.25pt;width:75pt'>", _wl_block157Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block158Bytes);
      // Merge row: DONE plus the bracketed TIMEOUT in the exit-value cell; NO from editable
      // through deadline; YES for the last two cells.
      out.print( WorkflowStepTypeEnum.MERGE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=119 class=xl26a width=98 style='height:89.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1038\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:12'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_merge_console.gif\" o:title=\"wfl_type_merge_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_merge_console.gif\" v:shapes=\"_x0000_s1038\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block159Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_MERGE_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block160Bytes);
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    [ ", _wl_block161Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block162Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block163Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block164Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block165Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block166Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block167Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block168Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=81 style='mso-height-source:userset;height:60.75pt'>\n\n  <td height=81 class=xl26a width=100 style='height:60.75pt;width:75pt'>", _wl_block169Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block170Bytes);
      // Condenser row: a single DONE exit value and the same NO and YES pattern as make-unique.
      out.print( WorkflowStepTypeEnum.CONDENSER_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td height=81 class=xl26a width=98 style='height:60.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1039\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:13'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_condenser_console.gif\" o:title=\"wfl_type_condenser_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_condenser_console.gif\" v:shapes=\"_x0000_s1039\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=55></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:60.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block171Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_CONDENSER_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block172Bytes);
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block173Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block174Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block175Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block176Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block177Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block178Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block179Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>", _wl_block180Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block181Bytes);
      // The interim-checkout type name is printed from a message key rather than from
      // WorkflowStepTypeEnum, as are the interim-checkin and nested-workflow names. The cell
      // position is the same as for the enum-rendered names.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_INTERIM_CHECKOUT) );

      _writeText(response, out, "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkout_console.gif\" o:title=\"wfl_type_interim_checkout_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkout_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:60.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block182Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_INTERIM_CHECKOUT_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block183Bytes);
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block184Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block185Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block186Bytes);
      // AT_LEAST_ONE for node detail, followed in the same cell by the will-refetch-node note
      // after block187's space.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AT_LEAST_ONE) );

      _writeText(response, out, " ", _wl_block187Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_WILL_REFETCH_NODE) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block188Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block189Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block190Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block191Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>", _wl_block192Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>", _wl_block193Bytes);
      // Interim-checkin type name, taken from a message key like the interim-checkout name above.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_INTERIM_CHECKIN) );

      _writeText(response, out, "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" o:title=\"wfl_type_interim_checkin_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>", _wl_block194Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_INTERIM_CHECKIN_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>", _wl_block195Bytes);
      out.print( WorkflowStepExitValueEnum.DONE_ENUM.toString(ctx) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>", _wl_block196Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>", _wl_block197Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>", _wl_block198Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>", _wl_block199Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>", _wl_block200Bytes);
      // Interim checkin prints YES for deadline, where interim checkout prints NO; the rest of the
      // two rows match.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>", _wl_block201Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>", _wl_block202Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr class=xl37 height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>", _wl_block203Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_AUTOMATED) );

      _writeText(response, out, "</td>\n\n  <td class=xl26a width=128 style='border-left:none;width:96pt'>", _wl_block204Bytes);
      // Nested-workflow type label, printed into the 128 px cell opened by block204.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NESTED_WORKFLOW) );

      _writeText(response, out, "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1042\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:15'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_workflow_console.gif\" o:title=\"wfl_type_workflow_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_workflow_console.gif\" v:shapes=\"_x0000_s1042\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-left:none;width:188pt'>", _wl_block205Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NESTED_WORKFLOW_STEP_DESC) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=197 style='border-left:none;width:148pt'>", _wl_block206Bytes);
      // Nested workflow lists SUCCESS, then FAILURE after block207, then TIMEOUT inside the
      // bracket pair of block208 and block209.
      out.print( WorkflowStepExitValueEnum.SUCCESS_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    ", _wl_block207Bytes);
      out.print( WorkflowStepExitValueEnum.FAILURE_ENUM.toString(ctx) );

      _writeText(response, out, "<br>\n\n    [ ", _wl_block208Bytes);
      out.print( WorkflowStepExitValueEnum.TIMEOUT_ENUM.toString(ctx) );

      _writeText(response, out, " ]</td>\n\n  <td class=xl27b width=82 style='border-left:none;width:62pt'>", _wl_block209Bytes);
      // NO from editable through can-add-entries, then YES from deadline through script.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=158 style='border-left:none;width:119pt'>", _wl_block210Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=268 style='border-left:none;width:201pt'>", _wl_block211Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=160 style='border-left:none;width:120pt'>", _wl_block212Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_NO) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=74 style='border-left:none;width:56pt'>", _wl_block213Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=87 style='border-left:none;width:65pt'>", _wl_block214Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n  <td class=xl27b width=75 style='border-left:none;width:56pt'>", _wl_block215Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_YES) );

      _writeText(response, out, "</td>\n\n </tr>\n\n <tr height=50 style='mso-height-source:userset;height:37.5pt'>\n\n  <td height=50 colspan=12 class=xl29 style='height:37.5pt;mso-ignore:colspan'></td>\n\n </tr> \n\n <tr height=86 style='mso-height-source:userset;height:64.5pt'>\n\n  <td height=86 class=xl29 style='height:64.5pt'></td>\n\n  <td class=xl26a width=98 style='width:74pt'>", _wl_block216Bytes);
      // First note heading, printed into the bold cell opened by block216 after the spacer row.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_TRANSITION_FOR_AUTOMATED_STEP) );

      _writeText(response, out, "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>", _wl_block217Bytes);
      // Detail text in the seven-column cell. Class xl27 sets white-space:normal, so long text
      // wraps inside the 1189 px width.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_TRANSITION_FOR_AUTOMATED_STEP_DETAIL) );

      _writeText(response, out, "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <tr height=104 style='mso-height-source:userset;height:78.0pt'>\n\n  <td height=104 class=xl29 style='height:78.0pt'></td>\n\n  <td class=xl26 width=98 style='border-top:none;width:74pt'>", _wl_block218Bytes);
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_TRANSITION_FOR_USER_STEP) );

      _writeText(response, out, "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>", _wl_block219Bytes);
      // Detail text for the user-step transition note, in the same seven-column layout as the
      // automated-step note.
      out.print( ctx.getMessage(ResourceList.WORKFLOW_INFO_TRANSITION_FOR_USER_STEP_DETAIL) );

      // Final write. It closes the table, body and html, so a Throwable raised by any earlier
      // print leaves these closing tags unwritten.
      _writeText(response, out, "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <![if supportMisalignedColumns]>\n\n <tr height=0 style='display:none'>\n\n  <td width=100 style='width:75pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=250 style='width:188pt'></td>\n\n  <td width=197 style='width:148pt'></td>\n\n  <td width=82 style='width:62pt'></td>\n\n  <td width=158 style='width:119pt'></td>\n\n  <td width=268 style='width:201pt'></td>\n\n  <td width=160 style='width:120pt'></td>\n\n  <td width=74 style='width:56pt'></td>\n\n  <td width=87 style='width:65pt'></td>\n\n  <td width=75 style='width:56pt'></td>\n\n </tr>\n\n <![endif]>\n\n</table>\n\n\n\n</body>\n\n\n\n</html>\n\n", _wl_block220Bytes);
    

    }
    catch (Throwable e)
    {
      // unwind any nested body writers before reporting the error
      while (out != null && out != out_) out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
