package jsp_servlet._ccd_workflow;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/*
 * Static string and byte constants holding the fixed HTML, CSS and Office markup
 * for the workflow step types page.
 */
public final class __steps_help extends JspBase implements StaleIndicator {
    /**
     * Head styles, Excel workbook settings and the table skeleton up to the first header cell. The
     * col widths here must match the td widths in the header blocks that follow. 100 + 98 + 98 +
     * 250 + 197 + 82 + 158 + 268 + 160 + 74 + 87 + 75 = 1647 px, which is the table width, and the
     * pt widths add up to 1238pt. Changing a column therefore means changing its col, its header
     * td and both totals. Points are px × 0.75, so 100px gives 75pt and the 187px header row gives
     * 140.25pt. FreezePanes with SplitHorizontal 1 keeps the first row in view when the page is
     * opened in Excel. The literal ends inside an open td, so the first header text has to be
     * written straight after it.
     */
    private static final byte[] _wl_block5Bytes = _getBytes("\n \n<!--[if !mso]>\n\n<style>\n\nv\\:* {behavior:url(#default#VML);}\n\no\\:* {behavior:url(#default#VML);}\n\nx\\:* {behavior:url(#default#VML);}\n\n.shape {behavior:url(#default#VML);}\n\n</style>\n\n<![endif]--><!--[if gte mso 9]><xml>\n\n <o:DocumentProperties>\n\n  <o:Author>Sample Author</o:Author>\n\n  <o:LastAuthor>Sample Editor</o:LastAuthor>\n\n  <o:LastPrinted>2002-11-04T22:06:56Z</o:LastPrinted>\n\n  <o:Created>2002-10-31T01:28:11Z</o:Created>\n\n  <o:LastSaved>2003-03-01T01:40:38Z</o:LastSaved>\n\n  <o:Company>Example Corp</o:Company>\n\n  <o:Version>10.2625</o:Version>\n\n </o:DocumentProperties>\n\n <o:OfficeDocumentSettings>\n\n  <o:DownloadComponents/>\n\n  <o:LocationOfComponents HRef=\"file:///D:\\Office\\\"/>\n\n </o:OfficeDocumentSettings>\n\n</xml><![endif]-->\n\n<style>\n\n<!--table\n\n\t{mso-displayed-decimal-separator:\"\\.\";\n\n\tmso-displayed-thousand-separator:\"\\,\";}\n\n@page\n\n\t{margin:1.0in .75in 1.0in .75in;\n\n\tmso-header-margin:.5in;\n\n\tmso-footer-margin:.5in;\n\n\tmso-page-orientation:landscape;}\n\ntr\n\n\t{mso-height-source:auto;}\n\ncol\n\n\t{mso-width-source:auto;}\n\nbr\n\n\t{mso-data-placement:same-cell;}\n\n.style0\n\n\t{mso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tborder:none;\n\n\tmso-protection:locked visible;\n\n\tmso-style-name:Normal;\n\n\tmso-style-id:0;}\n\ntd\n\n\t{mso-style-parent:style0;\n\n\tpadding:0px;\n\n\tmso-ignore:padding;\n\n\tcolor:windowtext;\n\n\tfont-size:10.0pt;\n\n\tfont-weight:400;\n\n\tfont-style:normal;\n\n\ttext-decoration:none;\n\n\tfont-family:Arial;\n\n\tmso-generic-font-family:auto;\n\n\tmso-font-charset:0;\n\n\tmso-number-format:General;\n\n\ttext-align:general;\n\n\tvertical-align:bottom;\n\n\tborder:none;\n\n\tmso-background-source:auto;\n\n\tmso-pattern:auto;\n\n\tmso-protection:locked visible;\n\n\twhite-space:nowrap;\n\n\tmso-rotate:0;}\n\n.xl24\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl25\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#CCFFFF;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl26a\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl27a\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#F5FFCC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl27b\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#FFF5CC;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl28\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder:.5pt solid windowtext;\n\n\tbackground:#dddddd;\n\n\tmso-pattern:auto none;\n\n\twhite-space:normal;}\n\n.xl29\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;}\n\n.xl30\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl31\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:.5pt solid windowtext;\n\n\twhite-space:normal;}\n\n.xl32\n\n\t{mso-style-parent:style0;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:.5pt solid windowtext;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n.xl33\n\n\t{mso-style-parent:style0;\n\n\tfont-weight:700;\n\n\tfont-family:Arial, sans-serif;\n\n\tmso-font-charset:0;\n\n\ttext-align:left;\n\n\tvertical-align:top;\n\n\tborder-top:none;\n\n\tborder-right:.5pt solid windowtext;\n\n\tborder-bottom:none;\n\n\tborder-left:none;\n\n\twhite-space:normal;}\n\n-->\n\n</style>\n\n<!--[if gte mso 9]><xml>\n\n <x:ExcelWorkbook>\n\n  <x:ExcelWorksheets>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet1</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:FitToPage/>\n\n     <x:FitToPage/>\n\n     <x:Print>\n\n      <x:ValidPrinterInfo/>\n\n      <x:Scale>37</x:Scale>\n\n      <x:HorizontalResolution>600</x:HorizontalResolution>\n\n      <x:VerticalResolution>600</x:VerticalResolution>\n\n     </x:Print>\n\n     <x:Zoom>75</x:Zoom>\n\n     <x:Selected/>\n\n     <x:FreezePanes/>\n\n     <x:FrozenNoSplit/>\n\n     <x:SplitHorizontal>1</x:SplitHorizontal>\n\n     <x:TopRowBottomPane>1</x:TopRowBottomPane>\n\n     <x:ActivePane>2</x:ActivePane>\n\n     <x:Panes>\n\n      <x:Pane>\n\n       <x:Number>3</x:Number>\n\n      </x:Pane>\n\n      <x:Pane>\n\n       <x:Number>2</x:Number>\n\n       <x:ActiveRow>12</x:ActiveRow>\n\n       <x:ActiveCol>2</x:ActiveCol>\n\n      </x:Pane>\n\n     </x:Panes>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet2</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n   <x:ExcelWorksheet>\n\n    <x:Name>Sheet3</x:Name>\n\n    <x:WorksheetOptions>\n\n     <x:ProtectContents>False</x:ProtectContents>\n\n     <x:ProtectObjects>False</x:ProtectObjects>\n\n     <x:ProtectScenarios>False</x:ProtectScenarios>\n\n    </x:WorksheetOptions>\n\n   </x:ExcelWorksheet>\n\n  </x:ExcelWorksheets>\n\n  <x:WindowHeight>13080</x:WindowHeight>\n\n  <x:WindowWidth>17400</x:WindowWidth>\n\n  <x:WindowTopX>0</x:WindowTopX>\n\n  <x:WindowTopY>1755</x:WindowTopY>\n\n  <x:ProtectStructure>False</x:ProtectStructure>\n\n  <x:ProtectWindows>False</x:ProtectWindows>\n\n </x:ExcelWorkbook>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapedefaults v:ext=\"edit\" spidmax=\"1041\"/>\n\n</xml><![endif]--><!--[if gte mso 9]><xml>\n\n <o:shapelayout v:ext=\"edit\">\n\n  <o:idmap v:ext=\"edit\" data=\"1\"/>\n\n </o:shapelayout></xml><![endif]-->\n\n</head>\n\n\n\n<title>Workflow Step Types</title>\n\n\n\n<body link=blue vlink=purple class=xl29>\n\n\n\n<table x:str border=0 cellpadding=0 cellspacing=0 width=1647 style='border-collapse:\n\n collapse;table-layout:fixed;width:1238pt'>\n\n <col class=xl29 width=100 style='mso-width-source:userset;mso-width-alt:3657;\n\n width:75pt'>\n\n <col class=xl29 width=98 span=2 style='mso-width-source:userset;mso-width-alt:\n\n 3584;width:74pt'>\n\n <col class=xl29 width=250 style='mso-width-source:userset;mso-width-alt:9142;\n\n width:188pt'>\n\n <col class=xl29 width=197 style='mso-width-source:userset;mso-width-alt:7204;\n\n width:148pt'>\n\n <col class=xl29 width=82 style='mso-width-source:userset;mso-width-alt:2998;\n\n width:62pt'>\n\n <col class=xl29 width=158 style='mso-width-source:userset;mso-width-alt:5778;\n\n width:119pt'>\n\n <col class=xl29 width=268 style='mso-width-source:userset;mso-width-alt:9801;\n\n width:201pt'>\n\n <col class=xl29 width=160 style='mso-width-source:userset;mso-width-alt:5851;\n\n width:120pt'>\n\n <col class=xl29 width=74 style='mso-width-source:userset;mso-width-alt:2706;\n\n width:56pt'>\n\n <col class=xl29 width=87 style='mso-width-source:userset;mso-width-alt:3181;\n\n width:65pt'>\n\n <col class=xl29 width=75 style='mso-width-source:userset;mso-width-alt:2742;\n\n width:56pt'>\n\n <tr height=187 style='height:140.25pt'>\n\n  <td height=187 class=xl28 width=100 style='height:140.25pt;width:75pt'>");
    /**
     * Each header block closes the cell opened before it and opens the next one. These constants
     * only make valid markup when written in this order, with one cell's text between each pair.
     * xl28 draws a .5pt border on every side, and border-left:none stops the collapsed border
     * between two neighbours from being drawn twice.
     */
    private static final String _wl_block6 = "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>";
    /**
     * Holds the same text as the String above. Edit both together, or the String and byte forms of
     * this block stop matching.
     */
    private static final byte[] _wl_block6Bytes = _getBytes("</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>");
    /**
     * This repeats the block above on purpose. The col with span=2 declares two adjacent 98px
     * columns, so the second and third header cells open identically.
     */
    private static final String _wl_block7 = "</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>";
    private static final byte[] _wl_block7Bytes = _getBytes("</td>\n\n  <td class=xl28 width=98 style='border-left:none;width:74pt'>");
    /**
     * 250px is 187.5pt, written here rounded to 188pt to match the col declaration.
     */
    private static final String _wl_block8 = "</td>\n\n  <td class=xl28 width=250 style='border-left:none;width:188pt'>";
    private static final byte[] _wl_block8Bytes = _getBytes("</td>\n\n  <td class=xl28 width=250 style='border-left:none;width:188pt'>");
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
    /**
     * The last of the twelve header cells. The next block closes it together with the header row.
     */
    private static final String _wl_block16 = "</td>\n\n  <td class=xl28 width=75 style='border-left:none;width:56pt'>";
    private static final byte[] _wl_block16Bytes = _getBytes("</td>\n\n  <td class=xl28 width=75 style='border-left:none;width:56pt'>");
    /**
     * Ends the header row and opens the first body row. 119px is 89.25pt (119 × 0.75).
     * border-top:none leaves the line between the two rows to the header cell's bottom border. The
     * first body cell switches from class xl28 to xl24, so its width is restated here.
     */
    private static final String _wl_block17 = "</td>\n\n </tr>\n\n <tr class=xl29 height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl24 width=100 style='height:89.25pt;border-top:none;\n\n  width:75pt'>";
    private static final byte[] _wl_block17Bytes = _getBytes("</td>\n\n </tr>\n\n <tr class=xl29 height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl24 width=100 style='height:89.25pt;border-top:none;\n\n  width:75pt'>");
    /**
     * The second body cell drops both its top and left borders, because the cell above and the
     * cell to its left already draw those lines.
     */
    private static final String _wl_block18 = "</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
    private static final byte[] _wl_block18Bytes = _getBytes("</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>");

}
