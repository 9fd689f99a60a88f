/*
 * Emits a JavaScript fragment that configures a client-side collaboration-area explorer. It
 * assigns localized messages and page URLs to properties of the ColAreaExplorer, ColAreaStepDirEnt
 * and ColAreaStepItemDirEnt script objects, then sets an array naming the workflow step types
 * whose entries can be reserved. Each request first gets or creates a per-session AustinContext,
 * which supplies both the messages and the URLs. Static text is held twice, as a String and as its
 * UTF-8 bytes, and _writeText chooses which one to write from the response's current encoding. The
 * two staleness methods let the container check whether the source page has changed.
 */
package jsp_servlet._js._uicomponents._modules;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.workflow.common.steps.AbstractStep;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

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
 * Each request runs through _jspService; the staleness methods take no part in rendering and exist
 * only for the container's reload checks through the StaleIndicator contract.
 */
public final class __ColAreaExplorer_dyn extends JspBase
    implements StaleIndicator
{
    /**
     * Must stay declared before every block field: static initializers run in source order, so
     * _getBytes can clear this flag only after it has been set to true. If it were declared below
     * the blocks, its initializer would run later and reset a false back to true.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * A constant, so its value is usable during class initialization before any other static field
     * is set.
     */
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

    /**
     * Each block is stored as a String and as a byte array encoded once at class load. A byte
     * array is null if the encoding failed, and in that case _writeText never reads it because the
     * shared flag is false.
     */
    private static final String _wl_block0 = "\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes("\n\n");

    private static final String _wl_block1 = "\n\n";
    private static final byte[] _wl_block1Bytes = _getBytes("\n\n");

    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes("\n");

    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = _getBytes("\n");

    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = _getBytes("\n");

    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = _getBytes("\n");

    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes("\n");

    private static final String _wl_block7 = "\n";
    private static final byte[] _wl_block7Bytes = _getBytes("\n");

    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes("\n");

    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes("\n");

    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes("\n");

    /**
     * From here on, each block ends by opening a double-quoted JavaScript assignment, and the next
     * block starts by closing that quote. The value printed between two blocks therefore always
     * lands inside a string literal.
     */
    private static final String _wl_block11 = "\n\n\n\n// localization strings\nColAreaExplorer.I18N_RESERVING_ITEM = \"";
    private static final byte[] _wl_block11Bytes = _getBytes("\n\n\n\n// localization strings\nColAreaExplorer.I18N_RESERVING_ITEM = \"");

    private static final String _wl_block12 = "\";\nColAreaExplorer.I18N_RELEASING_ITEM = \"";
    private static final byte[] _wl_block12Bytes = _getBytes("\";\nColAreaExplorer.I18N_RELEASING_ITEM = \"");

    private static final String _wl_block13 = "\";\nColAreaExplorer.I18N_COL_AREA = \"";
    private static final byte[] _wl_block13Bytes = _getBytes("\";\nColAreaExplorer.I18N_COL_AREA = \"");

    private static final String _wl_block14 = "\";\nColAreaExplorer.I18N_COL_AREA_DELETED_ERR = \"";
    private static final byte[] _wl_block14Bytes = _getBytes("\";\nColAreaExplorer.I18N_COL_AREA_DELETED_ERR = \"");

    private static final String _wl_block15 = "\";\nColAreaExplorer.I18N_UNEXPECTED_ERR = \"";
    private static final byte[] _wl_block15Bytes = _getBytes("\";\nColAreaExplorer.I18N_UNEXPECTED_ERR = \"");

    private static final String _wl_block16 = "\";\nColAreaExplorer.I18N_WFL_DEF_MI = \"";
    private static final byte[] _wl_block16Bytes = _getBytes("\";\nColAreaExplorer.I18N_WFL_DEF_MI = \"");

    private static final String _wl_block17 = "\";\nColAreaExplorer.I18N_REFRESH_EXPLORER_MI = \"";
    private static final byte[] _wl_block17Bytes = _getBytes("\";\nColAreaExplorer.I18N_REFRESH_EXPLORER_MI = \"");

    /**
     * This block uses a CR LF line break while the others use a bare LF; either way the output is
     * a valid script line break.
     */
    private static final String _wl_block18 = "\";\r\nColAreaExplorer.I18N_HIDE_INACCESSIBLE_STEPS_MI = \"";
    private static final byte[] _wl_block18Bytes = _getBytes("\";\r\nColAreaExplorer.I18N_HIDE_INACCESSIBLE_STEPS_MI = \"");

    private static final String _wl_block19 = "\";\n\nColAreaStepDirEnt.I18N_ITEMS = \"";
    private static final byte[] _wl_block19Bytes = _getBytes("\";\n\nColAreaStepDirEnt.I18N_ITEMS = \"");

    private static final String _wl_block20 = "\";\nColAreaStepDirEnt.I18N_ITEM = \"";
    private static final byte[] _wl_block20Bytes = _getBytes("\";\nColAreaStepDirEnt.I18N_ITEM = \"");

    private static final String _wl_block21 = "\";\nColAreaStepDirEnt.I18N_GO_TO_STEP_DEF = \"";
    private static final byte[] _wl_block21Bytes = _getBytes("\";\nColAreaStepDirEnt.I18N_GO_TO_STEP_DEF = \"");

    private static final String _wl_block22 = "\";\nColAreaStepDirEnt.I18N_REFRESH = \"";
    private static final byte[] _wl_block22Bytes = _getBytes("\";\nColAreaStepDirEnt.I18N_REFRESH = \"");

    private static final String _wl_block23 = "\";\n\n\nColAreaStepItemDirEnt.I18N_RESERVE = \"";
    private static final byte[] _wl_block23Bytes = _getBytes("\";\n\n\nColAreaStepItemDirEnt.I18N_RESERVE = \"");

    private static final String _wl_block24 = "\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_SELF_ALT = \"";
    private static final byte[] _wl_block24Bytes = _getBytes("\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_SELF_ALT = \"");

    private static final String _wl_block25 = "\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_OTHER_ALT = \"";
    private static final byte[] _wl_block25Bytes = _getBytes("\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_OTHER_ALT = \"");

    private static final String _wl_block26 = "\";\nColAreaStepItemDirEnt.I18N_RELEASE = \"";
    private static final byte[] _wl_block26Bytes = _getBytes("\";\nColAreaStepItemDirEnt.I18N_RELEASE = \"");

    private static final String _wl_block27 = "\";\nColAreaStepItemDirEnt.I18N_EXIT_STEP= \"";
    private static final byte[] _wl_block27Bytes = _getBytes("\";\nColAreaStepItemDirEnt.I18N_EXIT_STEP= \"");

    /**
     * This block carries one URL as a fixed literal, so only the three URLs that follow are
     * resolved per request.
     */
    private static final String _wl_block28 = "\";\n\nColAreaExplorer.URL_COL_AREA_EXPLORER_SERVER = \"/modules/colAreaExplorerServer.jsp\";\nColAreaExplorer.URL_WFL_STEP = \"";
    private static final byte[] _wl_block28Bytes = _getBytes("\";\n\nColAreaExplorer.URL_COL_AREA_EXPLORER_SERVER = \"/modules/colAreaExplorerServer.jsp\";\nColAreaExplorer.URL_WFL_STEP = \"");

    private static final String _wl_block29 = "\";\nColAreaExplorer.URL_WFL_SETUP = \"";
    private static final byte[] _wl_block29Bytes = _getBytes("\";\nColAreaExplorer.URL_WFL_SETUP = \"");

    private static final String _wl_block30 = "\";\nColAreaExplorer.URL_WFL_STEP_DEF = \"";
    private static final byte[] _wl_block30Bytes = _getBytes("\";\nColAreaExplorer.URL_WFL_STEP_DEF = \"");

    private static final String _wl_block31 = "\";\n\n// reservable step types\n\n";
    private static final byte[] _wl_block31Bytes = _getBytes("\";\n\n// reservable step types\n\n");

    /**
     * With the closing block below, this wraps the comma-separated step-type list in an Array
     * constructor call. An empty list yields an empty array.
     */
    private static final String _wl_block32 = "\nColAreaStepDirEnt.stepTypeCanReseveEntries = new Array(";
    private static final byte[] _wl_block32Bytes = _getBytes("\nColAreaStepDirEnt.stepTypeCanReseveEntries = new Array(");

    private static final String _wl_block33 = ");\n        \n";
    private static final byte[] _wl_block33Bytes = _getBytes(");\n        \n");

    /**
     * Casts the servlet context to StaleChecker, so it depends on the container's context
     * implementing that interface. It compares the page's source path against the recorded
     * timestamp, version and timezone, and returns true when the source is newer.
     */
    public boolean _isStale()
    {
        StaleChecker ___wl_ctx = ((StaleChecker)getServletConfig().getServletContext());

        String ___wl_version = "8.1.2.0";
        String ___wl_timezone = "America/Los_Angeles";
        if (___wl_ctx.isResourceStale("/js/uicomponents/modules/ColAreaExplorer_dyn.jsp", 1191433292000L, ___wl_version, ___wl_timezone))
        {
            return true;
        }

        return false;
    }

    /**
     * Same check as _isStale, but with the checker passed in, so it can run without an instance or
     * servlet config.
     */
    public static boolean _staticIsStale(StaleChecker ___wl_ctx)
    {
        String ___wl_version = "8.1.2.0";
        String ___wl_timezone = "America/Los_Angeles";
        if (___wl_ctx.isResourceStale("/js/uicomponents/modules/ColAreaExplorer_dyn.jsp", 1191433292000L, ___wl_version, ___wl_timezone))
        {
            return true;
        }

        return false;
    }

    /**
     * Takes the fast path only when the bytes were encoded at class load and the response still
     * uses UTF-8. The fast path writes the stored bytes straight through ByteWriter, which
     * requires the page writer to implement that interface. Otherwise it prints the String, and
     * the writer re-encodes it in whatever charset the response now uses.
     */
    private static void _writeText(ServletResponse response, JspWriter writer, String text, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter)writer).write(bytes, text);
        } else {
            writer.print(text);
        }
    }

    /**
     * Calls equals on the constant, so a null response encoding counts as changed rather than
     * throwing. The comparison is case-sensitive, so "utf-8" also counts as changed and only costs
     * the slower print path.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
            return false;
        }
        return true;
    }

    /**
     * On failure it clears the shared flag and returns null. Because every block is encoded during
     * class initialization, one failure sends all later writes down the String path.
     */
    private static byte[] _getBytes(String str) {
        try {
            return str.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) { _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }

    /**
     * Writes the fragments strictly in order, and each printed value sits between the two blocks
     * that open and close its quotes. Reordering any line would break the generated script's
     * syntax.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;

        // The arguments request session support, an 8192-byte buffer and auto-flush, so output is
        // buffered until full or finished.
        _jspxFactory = JspFactory.getDefaultFactory();
        pageContext = _jspxFactory.getPageContext(this, request, response,
            null, true, 8192, true);
        // The content type is set twice, once as a raw header and once through setContentType
        // inside the try block. Both name UTF-8, which keeps _hasEncodingChanged false on the
        // usual path.
        response.setHeader("Content-Type", "text/html; charset=UTF-8");

        JspWriter out = null;
        JspWriter _jspx_out = out = pageContext.getOut();
        // Passing true creates a session when none exists, so the context lookup below always has
        // a session to read from and store into.
        HttpSession session = request.getSession(true);

        try
        {
            response.setContentType("text/html;charset=UTF-8");

            _writeText(response, out, "\n\n", _wl_block0Bytes);

            AustinContext ctx = null;
            ctx = (AustinContext) session.getAttribute("ctx");
            // Double-checked creation: the first read avoids locking when a context already
            // exists. The second read, inside the lock, stops two concurrent requests on one
            // session from each creating and storing a separate context.
            if (ctx == null)
            {
                synchronized (session)
                {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null)
                    {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            _writeText(response, out, "\n\n", _wl_block1Bytes);
            _writeText(response, out, "\n", _wl_block2Bytes);
            _writeText(response, out, "\n", _wl_block3Bytes);
            _writeText(response, out, "\n", _wl_block4Bytes);
            _writeText(response, out, "\n", _wl_block5Bytes);
            _writeText(response, out, "\n", _wl_block6Bytes);
            _writeText(response, out, "\n", _wl_block7Bytes);
            _writeText(response, out, "\n", _wl_block8Bytes);
            _writeText(response, out, "\n", _wl_block9Bytes);
            _writeText(response, out, "\n", _wl_block10Bytes);

            _writeText(response, out, "\n\n\n\n// localization strings\nColAreaExplorer.I18N_RESERVING_ITEM = \"", _wl_block11Bytes);
            // Each message comes from the session context by a ResourceList key. Whatever
            // getJavaScriptMessage returns is printed as-is inside the JavaScript string literal
            // the previous block opened.
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_RESERVING_ENTRY)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_RELEASING_ITEM = \"", _wl_block12Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_RELEASING_ENTRY)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_COL_AREA = \"", _wl_block13Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_COL_AREA)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_COL_AREA_DELETED_ERR = \"", _wl_block14Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NOT_EXIST_OR_DELETED)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_UNEXPECTED_ERR = \"", _wl_block15Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_UNEXPECTED_ERROR_OCCURRED)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_WFL_DEF_MI = \"", _wl_block16Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_VIEW_WORKFLOW_DEFINITION)));
            _writeText(response, out, "\";\nColAreaExplorer.I18N_REFRESH_EXPLORER_MI = \"", _wl_block17Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_REFRESH)));
            _writeText(response, out, "\";\r\nColAreaExplorer.I18N_HIDE_INACCESSIBLE_STEPS_MI = \"", _wl_block18Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_HIDE_INACCESSIBLE_STEPS)));

            // The second group fills properties of the step directory-entry script object used by
            // the explorer.
            _writeText(response, out, "\";\n\nColAreaStepDirEnt.I18N_ITEMS = \"", _wl_block19Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ENTRIES)));
            _writeText(response, out, "\";\nColAreaStepDirEnt.I18N_ITEM = \"", _wl_block20Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ENTRY)));
            _writeText(response, out, "\";\nColAreaStepDirEnt.I18N_GO_TO_STEP_DEF = \"", _wl_block21Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_VIEW_STEP_DEFINITION)));
            _writeText(response, out, "\";\nColAreaStepDirEnt.I18N_REFRESH = \"", _wl_block22Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_REFRESH)));

            // The third group fills properties of the item directory-entry script object, covering
            // the reserve, release and exit-step labels.
            _writeText(response, out, "\";\n\n\nColAreaStepItemDirEnt.I18N_RESERVE = \"", _wl_block23Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_RESERVE)));
            _writeText(response, out, "\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_SELF_ALT = \"", _wl_block24Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ENTRY_RESERVED_BY_SELF)));
            _writeText(response, out, "\";\nColAreaStepItemDirEnt.I18N_RESERVE_BY_OTHER_ALT = \"", _wl_block25Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ENTRY_RESERVED_BY_OTHER_USER)));
            _writeText(response, out, "\";\nColAreaStepItemDirEnt.I18N_RELEASE = \"", _wl_block26Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_RELEASE)));
            _writeText(response, out, "\";\nColAreaStepItemDirEnt.I18N_EXIT_STEP= \"", _wl_block27Bytes);
            out.print((ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_EXIT_STEP)));

            _writeText(response, out, "\";\n\nColAreaExplorer.URL_COL_AREA_EXPLORER_SERVER = \"/modules/colAreaExplorerServer.jsp\";\nColAreaExplorer.URL_WFL_STEP = \"", _wl_block28Bytes);
            // These URLs are resolved through Tools.getURL from the same session context as the
            // messages.
            out.print((Tools.getURL(ctx, ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)));
            _writeText(response, out, "\";\nColAreaExplorer.URL_WFL_SETUP = \"", _wl_block29Bytes);
            out.print((Tools.getURL(ctx, ResourceList.PAGE_OBJ_WORKFLOW_SETUP)));
            _writeText(response, out, "\";\nColAreaExplorer.URL_WFL_STEP_DEF = \"", _wl_block30Bytes);
            out.print((Tools.getURL(ctx, ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP)));

            _writeText(response, out, "\";\n\n// reservable step types\n\n", _wl_block31Bytes);

            // The map is keyed by each step type's db value and expected to hold a Boolean for
            // every key queried below. A missing key gives null, and unboxing it throws a
            // NullPointerException that the catch block hands to page exception handling.
            Map stepTypeCanReserveEntries =
                AbstractStep.getStepCanReserveEntries();
            String reserveableStepTypes = "";

            // Each reservable type is appended as a single-quoted JavaScript string. Only the
            // first carries no leading comma, so the list is comma-separated when INITIAL is
            // reservable and gains a stray leading comma otherwise.
            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.INITIAL_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += "'INITIAL'";
            }

            // Example: with only SUCCESS and FAILURE reservable, the string becomes
            // ",'SUCCESS','FAILURE'". Trimming below makes it "'SUCCESS','FAILURE'", and the
            // emitted line is new Array('SUCCESS','FAILURE').
            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.SUCCESS_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'SUCCESS'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.FAILURE_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'FAILURE'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.FIXIT_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'FIXIT'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.AND_APPROVAL_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'AND_APPROVAL'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.OR_APPROVAL_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'OR_APPROVAL'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.DISPATCH_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'DISPATCH'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.MODIFY_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'MODIFY'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.GENERAL_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'GENERAL'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.AUTOMATED_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'AUTOMATED'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.WAIT_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'WAIT'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.MAKE_UNIQUE_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'MAKE_UNIQUE'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.MERGE_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'MERGE'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.CONDENSER_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'CONDENSER'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.INTERIM_CHECKOUT_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'INTERIM_CHECKOUT'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.INTERIM_CHECKIN_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'INTERIM_CHECKIN'";
            }

            if (((Boolean)stepTypeCanReserveEntries.get(WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM.db)).booleanValue() == true)
            {
                reserveableStepTypes += ",'NESTED_WORKFLOW'";
            }

            // drop the separator left over when the first type is not reservable
            if (reserveableStepTypes.length() > 0 && reserveableStepTypes.startsWith(",") == true) {
                // Only one character is removed, which is enough because at most one leading comma
                // can arise. If no type is reservable, the string stays empty and this branch is
                // skipped.
                reserveableStepTypes = reserveableStepTypes.substring(1);
            }

            _writeText(response, out, "\nColAreaStepDirEnt.stepTypeCanReseveEntries = new Array(", _wl_block32Bytes);
            // The list is printed unquoted because each element already carries its own single
            // quotes.
            out.print((reserveableStepTypes));
            _writeText(response, out, ");\n        \n", _wl_block33Bytes);
        }
        catch (Throwable t)
        {
            // Nested body writers may be pushed during rendering. Popping them back to the page's
            // top-level writer makes the error handling write to the real response stream rather
            // than a discarded inner buffer.
            while (out != null && out != _jspx_out)
                out = pageContext.popBody();
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }
}
