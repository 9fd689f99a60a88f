/*
 * Answers an XML query asking whether a workflow already has a step with a given name. The request
 * reads wfl_id and wfl_step_name. The workflow comes from the session context, and is loaded by id
 * and cached there only when absent. The reply is a wpc element holding hasDuplicateName with Yes
 * or No, or an error element if the lookup throws.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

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
 * The container calls _isStale for reload decisions and _jspService once per request.
 */
public final class __WorkflowServer extends JspBase implements StaleIndicator {


  /**
   * True when the context's StaleChecker reports this page's source as changed from the recorded
   * stamp and version.
   */
  public boolean _isStale() {
    StaleChecker JspSCReference1 = (StaleChecker)getServletConfig().getServletContext();
    weblogic.servlet.jsp.DependencyInfo JspDI = null;
    long JspStaleCheckRate = 0L;

          if ( JspSCReference1.isResourceStale( "/ccd_workflow/WorkflowServer.jsp", 
              1191433280000L, "8.1.2.0", "America/Los_Angeles" ) )
              return true;
    return false;
  }

  /**
   * Static form of _isStale with the checker supplied by the caller.
   */
  public static boolean _staticIsStale(StaleChecker JspSCReference1) {
    weblogic.servlet.jsp.DependencyInfo JspDI = null;
    long JspStaleCheckRate = 0L;

    if ( JspSCReference1.isResourceStale( "/ccd_workflow/WorkflowServer.jsp", 
        1191433280000L, "8.1.2.0", "America/Los_Angeles" ) )
        return true;
    return false;
  }

  /**
   * Turned off by _getBytes if encoding fails, forcing _writeText onto print.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  private static final String _wl_block0 ="<?xml version=\"1.0\"?>\n";
  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String _wl_block3 ="\n\n";
  private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final String _wl_block4 ="\n\n\n";
  private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );


  /**
   * Uses the cached bytes only while the response charset matches them.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] asciiBytes) throws IOException{
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
          ((ByteWriter) out).write(asciiBytes, text);
      else
          out.print(text);
  }
  /**
   * Null or any charset outside the four listed names, UTF-8 included, returns true.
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
    __WorkflowServer JspSC = this;
    PageContext pageContext = null;
    JspWriter _wl_out = null;

    pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, null, true, 8192, true);
     _wl_out = pageContext.getOut();
    JspWriter out = _wl_out;
    HttpSession session = request.getSession(true);
    try {
      // Set before any text is written. Because UTF-8 is not in _hasEncodingChanged's list, every
      // block below goes through out.print rather than the cached bytes.
      response.setContentType("text/xml;charset=UTF-8");
      _writeText( response, out, _wl_block0, _wl_block0Bytes );
      _writeText( response, out, _wl_block1, _wl_block1Bytes );
      _writeText( response, out, _wl_block2, _wl_block2Bytes );
      _writeText( response, out, _wl_block3, _wl_block3Bytes );
      
      // Checked again under the session lock so concurrent first requests share one context.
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

      _writeText( response, out, _wl_block4, _wl_block4Bytes );
      HttpServletRequest fuzaoReq = new FuzaoRequest( request );
      // -1 and "" are passed as the defaults for a missing id and step name.
      int wflId = StringUtils.checkInt(fuzaoReq.getParameter("wfl_id"),-1);
      String stepName = StringUtils.checkString(fuzaoReq.getParameter("wfl_step_name"), "");

      // A workflow already cached under "workflow" is used as is, so wfl_id only matters on the
      // first lookup in a session.
      IWorkflow workflow  = (IWorkflow)ctx.getSessionContext().getFromSession("workflow");
      if (null == workflow) { workflow = ctx.getWorkflowMgr().getWorkflowById(wflId); ctx.getSessionContext().saveIntoSession("workflow",workflow); }
      Object step = null;
      try
      {
          // answer whether the workflow already has a step with this name
          out.println("<wpc>");
          // Starts as Yes and is switched to No only when getStep returns null for the name.
          String stepAlreadyExists = "Yes";
          step = workflow.getStep(stepName);
          if (null == step) stepAlreadyExists = "No";
          // CDATA keeps the Yes or No text from being parsed as markup.
          out.print("<hasDuplicateName><![CDATA[" + stepAlreadyExists + "]]></hasDuplicateName>");
          out.println("</wpc>");
      }
      catch(Exception e)
      {
          // Any failure closes the XML reply with an error element in place of the answer.
          out.println("<error>" + ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_UNEXPECTED_ERROR_OCCUR) + "</error></wpc>");
      }
    } catch( Throwable e ) {
      // Pops nested body writers back to the page writer before handing the exception to the page
      // context.
      while((out != null) && (out != _wl_out)) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
