/*
 * Serves the stored output of a report's last run as plain text. Each request writes a fixed
 * header block, gets or creates the session's AustinContext, reads report_id and looks up that
 * report. Within a database transaction it fetches the documents of the last execution. If there
 * are any, the first document's charset sets the content type, the buffered header is cleared and
 * every document's content streams to the writer. Otherwise a localized "not yet executed" message
 * is printed after the header.
 */
package jsp_servlet._ccd_report;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.report.interfaces.IReport;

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
 * The container calls _isStale to decide whether to reload the page and _jspService once per
 * request.
 */
public final class __report_view extends JspBase implements StaleIndicator {


  static int subMenu = ResourceList.PAGE_OBJ_REPORT_VIEW;
  static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_report/report_view.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Returns true when the servlet context, acting as a StaleChecker, reports the page source at
   * this path as changed from the recorded timestamp and version.
   */
  public boolean _isStale() {
    StaleChecker JspSCReference1 = (StaleChecker)getServletConfig().getServletContext();
    weblogic.servlet.jsp.DependencyInfo JspDI = null;
    long JspStaleCheckRate = 0L;

          if ( JspSCReference1.isResourceStale( "/ccd_report/report_view.jsp", 
              1191433280000L, "8.1.2.0", "America/Los_Angeles" ) )
              return true;
    return false;
  }

  /**
   * Same check as _isStale, but the checker is passed in, so it can run without an instance.
   */
  public static boolean _staticIsStale(StaleChecker JspSCReference1) {
    weblogic.servlet.jsp.DependencyInfo JspDI = null;
    long JspStaleCheckRate = 0L;

    if ( JspSCReference1.isResourceStale( "/ccd_report/report_view.jsp", 
        1191433280000L, "8.1.2.0", "America/Los_Angeles" ) )
        return true;
    return false;
  }

  /**
   * Cleared by _getBytes when the charset is unsupported; from then on _writeText always falls
   * back to print.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Sits in the page buffer ahead of any report data and is discarded by clearBuffer when
   * documents are found.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+"- Licensed Materials - Property of Example Vendor\n"+"- 5724-I68\n"+"-\n"+"- (C) Copyright Example Vendor 2000, 2006\n"+"-\n"+"- US Government Users Restricted Rights - Use, duplication, or\n"+"- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n"+"- {COPYRIGHT-END} -->\n"+"\n";
  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );


  /**
   * Writes the pre-encoded bytes only while they still match the response charset; otherwise it
   * prints the string and lets the writer encode it.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] asciiBytes) throws IOException{
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
          ((ByteWriter) out).write(asciiBytes, text);
      else
          out.print(text);
  }
  /**
   * Returns false only for the four single-byte names listed. A null charset fails every equals
   * test and returns true.
   */
  private static boolean _hasEncodingChanged(ServletResponse response){
      String currentCharset = response.getCharacterEncoding();
      if ("ISO-8859-1".equals(currentCharset) ||
          "Cp1252".equals(currentCharset) ||
          "ISO8859_1".equals(currentCharset) ||
          "ASCII".equals(currentCharset)){
          return false;
      } else if ("ISO8859_1".equals(currentCharset)){
          return false;
      }
      return true;
  }
  /**
   * Encodes once at class load; on failure it returns null and disables the byte path for every
   * block.
   */
  private static byte[] _getBytes(String text) {
      try {
          return text.getBytes(_WL_ORIGINAL_ENCODING);
      } catch (UnsupportedEncodingException e) {
          _WL_ENCODED_BYTES_OK = false;
          return null;
      }
  }
  public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {

    getServletConfig().getServletContext();
    weblogic.servlet.jsp.DependencyInfo JspDI = null;
    __report_view JspSC = this;
    PageContext pageContext = null;
    JspWriter _wl_out = null;

    // The 8192-byte buffer with autoflush is what lets clearBuffer later drop the header before
    // anything reaches the client.
    pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, null, true, 8192, true);
     _wl_out = pageContext.getOut();
    JspWriter out = _wl_out;
    HttpSession session = request.getSession(true);
    try {
      _writeText( response, out, _wl_block0, _wl_block0Bytes );
      // Checked again inside the session lock, so two concurrent first requests cannot each store
      // a different context.
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) {
        synchronized (session) {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
}

      try {
    	  
    	  // Paired with unregisterThread in the finally block, so the registration ends even when
    	  // the work throws.
    	  FuzaoThread.registerJSP("report_view.jsp");

          HttpServletRequest fuzaoReq = new FuzaoRequest( request );
          
          // If no report has this id, nothing beyond the header and trailing newline is written.
          int reportId = com.ibm.ccd.common.util.Checks.checkReportInstanceId(fuzaoReq.getParameter("report_id"));
          IReport reportObj = ctx.getReportMgr().getReportById(reportId);
          if(null!=reportObj){
              ctx.getDBContext().useTransaction();
              
              
            // Committed straight away and a fresh transaction opened, so the fetch is kept apart
            // from what follows.
            Object[] docs = reportObj.viewLastExecutedReport();
            ctx.getDBContext().commit();
            ctx.getDBContext().useTransaction();
            
            if(null!=docs && docs.length>0){
               for(int i=0;i<docs.length;i++){
                  IDoc doc = (IDoc)docs[i];
                  if(i==0){
                     // The charset comes from the first document only, with Const.CHARSET_VALUE
                     // passed as the default; later documents are written under the same content
                     // type.
                     String charsetId = StringUtils.checkString(doc.getAttribute(DocAttrsEnum.CHARSET_ENUM.db),Const.CHARSET_VALUE);
                     response.setContentType("text/plain; charset=" + charsetId);
                     out.clearBuffer();
                  }//if
                  doc.getContent(out);
               }//for
            }else{
                out.println (ctx.getMessage(ResourceList.REPORT_INFO_REPORT_NOT_YET_EXECUTED).toString());
            }//if
              ctx.getDBContext().commit();
           
          } //if

      }
      catch(Throwable exp) {
          exp.printStackTrace();
      }
      finally {
          FuzaoThread.unregisterThread();
      }
      _writeText( response, out, _wl_block1, _wl_block1Bytes );
    } catch( Throwable e ) {
      // Pops nested body writers back to the page's own writer before the page context handles the
      // exception.
      while((out != null) && (out != _wl_out)) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
