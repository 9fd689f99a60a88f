package jsp_servlet._ccd_workflow;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Workflow - Step Type help page.
 *
 */
public final class __steps_help extends JspBase implements StaleIndicator
{
  /**
   * Not final, so it can change at runtime. Its starting value is true only because this
   * initializer runs first.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Every block is plain ASCII, so its bytes are the same in UTF-8 as in any ASCII-compatible
   * charset. Non-ASCII text added to a block must be encodable in this charset.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

  /**
   * This text starts every response. The comment inside it is visible in the page source to any
   * client.
   */
  private static final String  _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n\n<!--\n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n--> \n\n";
  /**
   * Static initializers run in textual order. The non-final flag above is assigned before this
   * line. If it is moved below any initializer that reads it, that read would see its default
   * false. The source strings are compile-time constants, so they are ready before any initializer
   * runs.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * Contains only a line break, which is emitted as output spacing.
   */
  private static final String  _wl_block1 ="\n";
  /**
   * Final and assigned once, in the static block below. A second assignment or a missing one will
   * not compile.
   */
  private static final byte[]  _wl_block1Bytes;
  /**
   * Runs once, at class initialization, after the initializers above it.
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
   * Two line breaks. The separate blocks keep the spacing of the output exact.
   */
  private static final String  _wl_block3 ="\n\n";
  private static final byte[]  _wl_block3Bytes;
  static
  {
    _wl_block3Bytes = _getBytes( _wl_block3 );
  }

  /**
   * The Office namespaces and the ProgId meta let spreadsheet programs open this page as a sheet.
   * The steps_files links are relative, so they resolve against the request URL and break if the
   * page is served from another path.
   */
  private static final String  _wl_block4 ="\n\n<html xmlns:v=\"urn:schemas-microsoft-com:vml\"\nxmlns:o=\"urn:schemas-microsoft-com:office:office\"\nxmlns:x=\"urn:schemas-microsoft-com:office:excel\"\nxmlns=\"http://www.w3.org/TR/REC-html40\">\n\n<head>\n\n<meta name=ProgId content=Excel.Sheet>\n\n<meta name=Generator content=\"Microsoft Excel 10\">\n\n<link rel=File-List href=\"steps_files/filelist.xml\">\n\n<link rel=Edit-Time-Data href=\"steps_files/editdata.mso\">\n\n<link rel=OLE-Object-Data href=\"steps_files/oledata.mso\">\n\n";
  private static final byte[]  _wl_block4Bytes;
  static
  {
    _wl_block4Bytes = _getBytes( _wl_block4 );
  }
  /**
   * Office reads the conditional comments; browsers skip them as plain comments. The CSS is
   * wrapped in comment markers so old browsers do not print it as text. Column widths appear in
   * both px and pt at 4/3 px per point, for example 100px = 75pt. Change both together. The string
   * ends with a header cell left open, so whatever is written next becomes that cell's text until
   * a closing tag follows.
   */
  private static final String  _wl_block5 ="\n \n<!--[if !mso]>\n\n<style>\n\nv\\:* {behavior:url(#default#VML);}\n\no\\:* {behavior:url(#default#VML);}\n\nx\\:* {behavior:url(#default#VML);}\n\n.shape {behavior:url(#default#VML);}\n\n</style>\n\n<![endif]--><!--[if gte mso 9]><xml>\n\n <o:DocumentProperties>\n\n  <o:Author>alex</o:Author>\n\n  <o:LastAuthor>Sam Taylor</o:LastAuthor>\n\n  <o:LastPrinted>2002-11-04T22:06:56Z</o:LastPrinted>\n\n  <o:Created>2002-10-31T01:28:11Z</o:Created>\n\n  <o:LastSaved>2003-03-01T01:40:38Z</o:LastSaved>\n\n  <o:Company>globex</o:Company>\n\n  <o:Version>10.2625</o:Version>\n\n </o:DocumentProperties>\n\n <o:OfficeDocumentSettings>\n\n  <o:DownloadComponents/>\n\n  <o:LocationOfComponents HRef=\"file:///D:\\Office\\\"/>\n\n </o:OfficeDocumentSettings>\n\n</xml><![endif]-->\n\n<style>\n\n<!--table\n\n\t{mso-displayed-decimal-separator:\"\\.\";\n\n\tmso-displayed-thousand-separator:\"\\,\";}\n\n@page\n\n\t{margin:1.0in .75in 1.0in .75in;\n\n\tmso-header-margin:.5in;\n\n\tmso-footer-margin:.5in;\n\n\tmso-page-orientation:landscape;}\n\ntr\n\n\t{mso-height-source:auto;}\n\ncol\n\n\t{mso-width-source:auto;}\n\nbr\n\n\t{mso-data-placement:same-cell;}\n\n.style0\n\n\t{mso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tborder:none;\n\n\tmso-protection:locked visible;\n\n\tmso-style-name:Normal;\n\n\tmso-style-id:0;}\n\ntd\n\n\t{mso-style-parent:style0;\n\n\tpadding:0px;\n\n\tmso-ignore:padding;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tmso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\tborder:none;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tmso-protection:locked visible;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;}\n\n.xl24\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl25\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26a\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl27a\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27b\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl28\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#dddddd;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl29\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;}\n\n.xl30\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl31\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl32\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl33\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n-->\n\n</style>\n\n<!--[if gte mso 9]><xml>\n\n <x:ExcelWorkbook>\n\n  <x:ExcelWorksheets>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet1</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:FitToPage/>\n\n     <x:FitToPage/>\n\n     <x:Print>\n\n      <x:ValidPrinterInfo/>\n\n      <x:Scale>37</x:Scale>\n\n      <x:HorizontalResolution>600</x:HorizontalResolution>\n\n      <x:VerticalResolution>600</x:VerticalResolution>\n\n     </x:Print>\n\n     <x:Zoom>75</x:Zoom>\n\n     <x:Selected/>\n\n     <x:FreezePanes/>\n\n     <x:FrozenNoSplit/>\n\n     <x:SplitHorizontal>1</x:SplitHorizontal>\n\n     <x:TopRowBottomPane>1</x:TopRowBottomPane>\n\n     <x:ActivePane>2</x:ActivePane>\n\n     <x:Panes>\n\n      <x:Pane>\n\n       <x:Number>3</x:Number>\n\n      </x:Pane>\n\n      <x:Pane>\n\n       <x:Number>2</x:Number>\n\n       <x:ActiveRow>12</x:ActiveRow>\n\n       <x:ActiveCol>2</x:ActiveCol>\n\n      </x:Pane>\n\n     </x:Panes>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet2</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet3</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n  </x:ExcelWorksheets>\n\n  <x:WindowHeight>13080</x:WindowHeight>\n\n  <x:WindowWidth>17400</x:WindowWidth>\n\n  <x:WindowTopX>0</x:WindowTopX>\n\n  <x:WindowTopY>1755</x:WindowTopY>\n\n  <x:ProtectStructure>False</x:ProtectStructure>\n\n  <x:ProtectWindows>False</x:ProtectWindows>\n\n </x:ExcelWorkbook>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapedefaults v:ext=\"edit\" spidmax=\"1041\"/>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapelayout v:ext=\"edit\">\n\n  <o:idmap v:ext=\"edit\" data=\"1\"/>\n\n </o:shapelayout></xml><![endif]-->\n\n</head>\n\n\n\n<title>Workflow Step Types</title>\n\n\n\n<body link=blue vlink=purple class=xl29>\n\n\n\n<table x:str border=0 cellpadding=0 cellspacing=0 width=1647 style='border-collapse:\n\n collapse;table-layout:fixed;width:1238pt'>\n\n <col class=xl29 width=100 style='mso-width-source:userset;mso-width-alt:3657;\n\n width:75pt'>\n\n <col class=xl29 width=98 span=2 style='mso-width-source:userset;mso-width-alt:\n\n 3584;width:74pt'>\n\n <col class=xl29 width=250 style='mso-width-source:userset;mso-width-alt:9142;\n\n width:188pt'>\n\n <col class=xl29 width=197 style='mso-width-source:userset;mso-width-alt:7204;\n\n width:148pt'>\n\n <col class=xl29 width=82 style='mso-width-source:userset;mso-width-alt:2998;\n\n width:62pt'>\n\n <col class=xl29 width=158 style='mso-width-source:userset;mso-width-alt:5778;\n\n width:119pt'>\n\n <col class=xl29 width=268 style='mso-width-source:userset;mso-width-alt:9801;\n\n width:201pt'>\n\n <col class=xl29 width=160 style='mso-width-source:userset;mso-width-alt:5851;\n\n width:120pt'>\n\n <col class=xl29 width=74 style='mso-width-source:userset;mso-width-alt:2706;\n\n width:56pt'>\n\n <col class=xl29 width=87 style='mso-width-source:userset;mso-width-alt:3181;\n\n width:65pt'>\n\n <col class=xl29 width=75 style='mso-width-source:userset;mso-width-alt:2742;\n\n width:56pt'>\n\n <tr height=187 style='height:140.25pt'>\n\n  <td height=187 class=xl28 width=100 style='height:140.25pt;width:75pt'>";
}
