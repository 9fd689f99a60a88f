/*
 * Serves a JavaScript response that defines a global ScriptInjector object once per window; its
 * require function resolves a relative script name against ScriptInjector.currDir and writes a
 * script tag for each path not yet recorded in loadedScripts. _jspService writes that script
 * block, passes each value of the repeated 'tool' request parameter to injectCodeForTool, then
 * writes the remaining whitespace blocks. Each literal block goes through writeText, which sends
 * bytes encoded at class load while the response charset is still UTF-8 and otherwise prints the
 * string. _isStale and _staticIsStale let the container ask whether the resource at
 * /js/script_injector.jsp is stale.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.util.Const;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __script_injector extends JspBase implements StaleIndicator {
   private static  final String  CATEGORY_SELECTION_TOOL  = "category-selection-tool";
  // base Encoding code
  private static boolean encodedBytesOk = true;
  /**
   * One charset both encodes every block in _getBytes and is what hasEncodingChanged compares
   * against, so the pre-encoded bytes always match the charset the byte path assumes.
   */
  private static final String originalEncoding = "UTF-8";
  /**
   * With currDir '/plugins/x', require('a.js') writes '/plugins/x/a.js' while '/b.js' is used as
   * given; a second require of the same path writes nothing. The window guard keeps loadedScripts
   * from being reset if this response is loaded twice in one page.
   */
  private static final String block0  = "\n\n\n\nif (!window[\"ScriptInjector\"])\n{\n    var f = new Function(\"ScriptInjector\");\n    window[\"ScriptInjector\"] = f;\n     \n    ScriptInjector.loadedScripts = {};   \n\n    ScriptInjector.require = function (scriptFileName) {\t\n\tif (scriptFileName.charAt(0) != '/')\n\t{\n\t    scriptFileName = ScriptInjector.currDir + '/' + scriptFileName;\n\t}\n\n\tif (!ScriptInjector.loadedScripts[scriptFileName])\n\t{\t    \n\t    document.writeln(\"<script src='\" + scriptFileName + \"'></script>\");\n\t    ScriptInjector.loadedScripts[scriptFileName] = true;\n\t}\n    };                 \n}\n\n\n\n";
  /**
   * Runs during static initialisation, after encodedBytesOk is set to true; declared in the
   * opposite order, that initialiser would reset the flag a failed encoding had cleared.
   */
  private static final byte [] block0Bytes = _getBytes( block0 );

  private static final String block1  = "\n\n\n";
  private static final byte [] block1Bytes = _getBytes( block1 );

  private static final String block2  = "\n";
  private static final byte [] block2Bytes = _getBytes( block2 );

  private static final String block3  = "\n\n";
  private static final byte [] block3Bytes = _getBytes( block3 );

  private static final String block4  = "\n\n\n\n\n\n\n\n\n";
  private static final byte [] block4Bytes = _getBytes( block4 );

  
    private static void  
  injectCodeForTool( 
    Writer  out, 
     java.lang.String toolName 
  )
    throws IOException
  {
  }

    private static java.lang.String  
  getToolName( 
     java.lang.String toolName 
  )
  {
     return toolName; 
  }

    

    
  private static void  
  pluginTool( 
     String  toolName, 
    Writer out 
  )
    throws IOException

  {
    // A toolName of "foo" gives "/plugins/foo".
    String  pluginDirName =
	 "/plugins/" 
     + toolName
    ; 
   
    
    // Setting currDir first makes relative require calls inside the copied require.js resolve
    // under the plugin directory.
    out.write(
      "ScriptInjector.currDir = \'" +  pluginDirName + "\'\n"
    );  
      
   
    
    // For "foo" this reads Const.TOP + "/public_html/plugins/foo/require.js" from the file system,
    // not through the servlet context.
    String  requireFileName =
       Const.TOP	 
    + "/public_html"
    + pluginDirName
    + "/require.js"
    ; 
        
    FileInputStream  requireFile = new FileInputStream( requireFileName );
    // No charset is given, so the file is decoded with the platform default.
    BufferedReader bIn = new BufferedReader( new InputStreamReader( requireFile ));
    String line; 
    // readLine strips line terminators, so each line is written back with "\n".
    while(( line = bIn.readLine()) != null)
    {
      out.write( line + "\n" );
    }
    bIn.close();
  }




    
  private static void  
  categorySelectionTool( 
    String  toolName, 
    Writer  out 
  )
    throws IOException
  {
    // An absolute path, so currDir does not affect where this script is loaded from.
    out.write( 
      "ScriptInjector.require(\'/js/CategorySelectionTool.js\');" 
    );  
  }
    


    
  private static void    
  widgetSelectionTool( 
     String  toolName, 
    Writer out 
  )
    throws IOException
  {
    
    out.write( 
      "alert(\'hi\'); ScriptInjector.require(\'/Backbase/3_0_1/bpc/boot.js\');" 
    );  

    out.write( 
      "ScriptInjector.require(\'/WidgetSelectionTool.jsp\'); alert(\'done\');" 
    );  
      
    
  }




    /**
     * True only when the container reports the page resource as stale; _staticIsStale makes the
     * same check without an instance.
     */
    public boolean _isStale() {
      StaleChecker application =
      (StaleChecker) this.getServletConfig().getServletContext ();
      Object page = null;
      long lastModDate = 0;
      if( application.isResourceStale( "/js/script_injector.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles" ))
        return true;
      return false;
    }

    public static boolean _staticIsStale( StaleChecker application) {
      Object page = null;
      long lastModDate = 0;
      if( application.isResourceStale( "/js/script_injector.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles" ))
        return true;
      return false;
    }

	//base writeText 
    private static void writeText(ServletResponse response, JspWriter out, String bytes, byte [] bytes_8859_1) throws IOException {
      // The byte path needs both every block encoded and an unchanged response charset; the cast
      // assumes the page writer is a ByteWriter.
      if ( encodedBytesOk ) {
        if ( ! hasEncodingChanged( response ) ) {
          ((ByteWriter) out).write( bytes_8859_1, bytes);
          return;
        }
      }
      // Fallback lets the JspWriter encode the string with whatever charset the response now has.
      out.print( bytes );  
    }

   

    private static boolean hasEncodingChanged(ServletResponse response) {
      // The comparison is exact and case-sensitive, so a reported "utf-8" counts as changed and
      // takes the print path.
      if ( originalEncoding.equals( response.getCharacterEncoding () ))
        return false;
      return true;
    }

    // base get bytes code
    private static byte [] _getBytes (String chars) {
      try       { return chars.getBytes( originalEncoding ); }
      catch (UnsupportedEncodingException e) { encodedBytesOk = false; return null; }
    }
    
      public void _jspService(HttpServletRequest request,
              HttpServletResponse response) throws java.io.IOException,
              ServletException {
      
      this.getServletConfig().getServletContext();
      Object page = this;
      
      
      JspFactory jf = JspFactory.getDefaultFactory();
      PageContext pageContext = jf.getPageContext(
			 this, request, response, null, true, 8192, true);
      response.setHeader("Content-Type", "text/html; charset=UTF-8");
      JspWriter out = pageContext.getOut();
      JspWriter _originalOut = out;
      request.getSession( true );
      
      try {
        
      
      response.setContentType( "text/html;charset=UTF-8" ); 
    writeText( response, out, block0, block0Bytes);
      {
        // getParameterValues returns null when no 'tool' parameter is sent; for ?tool=a&tool=b the
        // loop runs twice, in that order.
        String toolNames[]  =  request.getParameterValues( "tool" ); 	
        if ( toolNames != null) {
          for(int i1=0; i1 < toolNames.length; i1++ ) 
          {
            injectCodeForTool( 
                out, 
                toolNames[ i1 ] 
                );
          }	
        }	
      } 	

       
    writeText( response, out, block1, block1Bytes);

    writeText( response, out, block2, block2Bytes);

    writeText( response, out, block3, block3Bytes);

    writeText( response, out, block4, block4Bytes);

      }catch (Throwable t) {
        // Pops any nested body writers back to the original so the error page is written to the
        // real response.
        while ((out != null) && (out != _originalOut)) {
          out = pageContext.popBody();
        }
        pageContext.handlePageException(t);
        return;
      }
    }
  
}
