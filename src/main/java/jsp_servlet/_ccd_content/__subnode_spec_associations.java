/*
 * Serves a page that lists the specs returned by the referencing-specs query for one node of a
 * spec, with one checkbox per spec. On a save request it adds or removes that node in each spec
 * whose checkbox changed, along with the node's missing ancestors and its descendants, all inside
 * one database transaction. _jspService writes fixed markup blocks mixed with values from the
 * per-session AustinContext: login and access checks, locale and session-timeout scripts, a
 * breadcrumb, then doSave when doit=save, and finally the table. Rows come from
 * ClientSpecsDataSource, which builds a checkbox named through SpecIdentifier and registers it in
 * a ViewState that is posted back for the next save. A finally section stores the performance log
 * and then honours any pending forward URL.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.IQuery;
import com.ibm.ccd.common.db.IRecordProcessor;
import com.ibm.ccd.common.db.IRowDataSource;
import com.ibm.ccd.common.db.Int1DProcessor;
import com.ibm.ccd.common.db.QueryDataSource;
import com.ibm.ccd.common.db.RsProcessor;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SQLConstJava;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditSubNodeSpecAssociationsWA;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.ViewState;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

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
 * Implements StaleIndicator so the container can call _isStale or _staticIsStale to decide whether
 * the page must be reloaded; JspBase supplies the servlet plumbing that calls _jspService for each
 * request.
 */
public final class __subnode_spec_associations extends JspBase implements StaleIndicator {



    /**
     * Page id for this screen; the menu, title, access, logging and performance calls below are
     * keyed by it, and the login and access logic compare it with other page ids.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SUBNODE_SPEC_ASSOCIATIONS;

    /**
     * Value that every checkbox on the page submits when checked; doSave treats a changed
     * attribute with exactly this value as adding the node, and any other value as removing it.
     */
    private static final String CHECKBOX_VALUE = "true";

    // declared before the text blocks so that _getBytes can clear it during class initialization
    private static boolean _WL_ENCODED_BYTES_OK = true;


            /**
             * Returns true as soon as any of the seven listed resources is reported stale for its
             * recorded timestamp; these are the page itself and six included fragments. The
             * checker comes from casting the servlet context, so this relies on the container's
             * context implementing StaleChecker.
             */
            public boolean _isStale()
            {
                StaleChecker _caucho_stalechecker = (StaleChecker)getServletConfig().getServletContext();

		if(_caucho_stalechecker.isResourceStale("/ccd_content/subnode_spec_associations.jsp",1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/header.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/tablebean_datasource.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
                return false;
            }
            /**
             * Makes the same seven checks as _isStale with a caller-supplied checker, so staleness
             * can be tested without a servlet instance; the two lists have to be kept identical.
             */
            public static boolean _staticIsStale(StaleChecker _caucho_stalechecker) {
		if(_caucho_stalechecker.isResourceStale("/ccd_content/subnode_spec_associations.jsp",1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/header.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/tablebean_datasource.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
		if(_caucho_stalechecker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
                    return true;
                }
                return false;
            }



    /**
     * Applies the posted checkbox changes to each affected spec and reports the outcome in
     * resultBuf, returning true only when the transaction committed. Each change is a name/value
     * pair. A value equal to CHECKBOX_VALUE adds this node, its missing ancestors and its
     * descendants to that spec; any other value removes the matching node. Every spec is written
     * with toDB inside one transaction, so a failure on a later spec also undoes earlier ones.
     */
    private static boolean doSave(AustinContext context, HttpServletRequest req, IMutableNode node, IMutableSpec spec, StringBuffer resultBuf)
    {
        // Stays false until commit succeeds; the finally block reads it to decide on rollback, and
        // that also covers unchecked exceptions the catch below does not handle.
        boolean saveSuccess = false;
        List lst = ViewState.getChangedAttributes(req);
        // The modify-spec permission is checked only when something changed; an empty change list
        // skips it, commits nothing and still reports the updated message.
        if(lst != null && !lst.isEmpty() && !context.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec))
        {
            resultBuf.append(context.getMessage(ResourceList.CATEGORY_INFO_SPEC_ASSOCIATIONS_NOT_UPDATED).toString());
            return false;
        }
        try
        {
            // Starts the transaction before any spec is touched, so the commit below or the
            // rollback in finally covers every toDB call in the loop.
            context.getDBContext().useTransaction();

            for(Iterator iter = lst.iterator(); iter.hasNext();)
            {
                // Each entry is a String array holding the attribute name and its new value; the
                // name is the checkbox name built by SpecIdentifier, such as spec_42.
                String[] attrs = (String[])iter.next();

                String name = attrs[0];
                String value = attrs[1];

                // Parses the spec id back out of the checkbox name: spec_42 splits on the
                // underscore into spec and 42, giving specId 42.
                SpecIdentifier ident = new SpecIdentifier(name);

                IMutableSpec cliSpec = context.getCatalogMgr().getMutableSpecById(ident.specId);

                if(value.equals(CHECKBOX_VALUE))
                {
                    // Adds the chain of ancestors missing from the client spec, then the node
                    // itself, and gets back the topmost node that was newly added, or null if
                    // nothing new was placed. Descendants are added afterwards so they hang under
                    // the node just created.
                    IMutableNode subnode = addSubNodeToSpec(cliSpec, node);
                    addDescendentNodesToSpec(cliSpec, node);

                    // Only a newly added branch is repositioned; when the node and its ancestors
                    // already existed in the client spec, there is nothing new to move.
                    if(subnode != null)
                    {
                        // This part of the code is concerned with keeping the new subNode in
                        // close proximity to the 'master' subNode from which it was derived.

                        IMutableNode slaveNode = (IMutableNode)spec.getINode(node.getId());
                        // slaveNode is the edited node as found in the source spec; its siblings
                        // are scanned for a neighbour that already has a counterpart in the client
                        // spec, and that counterpart becomes the anchor for positioning.
                        IMutableNode slaveNodeParent = (IMutableNode)slaveNode.getParent();
                        INode[] masterSiblingsOrAunts = slaveNodeParent.getChildren();
                        
                        // Both indices start at -1 so the loop can tell whether the edited node
                        // and an anchor have been seen yet; the loop breaks once both are known.
                        int slaveNodeIndex = -1;
                        int masterNodeIndex = -1;
                        IMutableNode masterNode = null;
                        
                        // Scans siblings in order. For siblings [a, b, slave, c] where a and c
                        // have counterparts: i=0 sets anchor a at index 0, i=1 finds nothing for
                        // b, and i=2 finds slave at index 2 and breaks because an anchor is
                        // already known. The nearest mapped sibling before the node wins. If none
                        // comes before it, the first mapped sibling after it wins; with only c
                        // mapping, the anchor is c at index 3.
                        for(int i = 0; i < masterSiblingsOrAunts.length; i++)
                        {
                            IMutableNode masterSiblingOrAunt = (IMutableNode)masterSiblingsOrAunts[i];
                            if(masterSiblingOrAunt.getId() == slaveNode.getId())
                            {
                                slaveNodeIndex = i;
                                // Breaking here keeps the latest anchor seen before the node,
                                // which is its closest mapped predecessor; any later anchor found
                                // before the node overwrites an earlier one.
                                if(masterNodeIndex != -1)
                                    break;
                            }

                            IMutableNode mNode = null;
                            // The node itself is skipped, so it never serves as its own anchor.
                            if(masterSiblingOrAunt.getId() != slaveNode.getId())
                            {
                                // Asks the helper query for client-spec node ids linked to this
                                // sibling, the source spec and the client spec. Only the first id
                                // is used; a null or empty result leaves the sibling without a
                                // counterpart.
                                String qstr = SQLConstJava.getMasterNodeIdfromSubNodeIdStr(masterSiblingOrAunt.getId(),spec.getId(),cliSpec.getId());
                                IQuery query = context.getDBContext().newQuery(qstr);
                                int[] nodeIds = (int[])query.execute(Int1DProcessor.inst());
                                if(nodeIds != null && nodeIds.length > 0)
                                    mNode = (IMutableNode)cliSpec.getINode(nodeIds[0]);
                            }
                        
                            if(mNode != null)
                            {
                                masterNodeIndex = i;
                                masterNode = mNode;
                                
                                // Once the node's own index is known, the first anchor found after
                                // it ends the scan, so siblings further on cannot replace it.
                                if(slaveNodeIndex != -1)
                                    break;
                            }
                        }
                        
                        // BASED ON THE ASSUMPTION THAT THE NEW SUBNODE FOUND IN THIS CATALOG IS NOT ITSELF A MASTER NODE:
                        // if the masterNode appears before the slaveNode in the currentNode's children
                        // we will move the new subNode to appear after the masterNode;
                        // otherwise, we move the new subNode to appear before it.
                        if(masterNode != null)
                        {
                            // An anchor at 0 with the node at 2 gives moveAfter, which keeps the
                            // new branch just after its predecessor. An anchor at 3 with the node
                            // at 2 gives moveBefore, which places it ahead of its successor.
                            if(masterNodeIndex < slaveNodeIndex)
                                subnode.moveAfter(masterNode);
                            else
                                subnode.moveBefore(masterNode);
                        }
                    }
                }
                else
                {
                    // Removal is tried only while the client spec's root has more than one child.
                    // Otherwise the spec name is reported in resultBuf and nothing is removed, yet
                    // the spec is still written and the save still counts as successful.
                    if((cliSpec.getRootNode().getChildren().length)>1)

                    {
                        int[] nodeIdsToRemove;
                        // Uses the same helper as above, this time mapping the edited node itself
                        // to its counterpart in the client spec; only the first id returned is
                        // removed, by its path.
                        String qstr = SQLConstJava.getMasterNodeIdfromSubNodeIdStr(node.getId(),spec.getId(),cliSpec.getId());
                        IQuery query = context.getDBContext().newQuery(qstr);
                        nodeIdsToRemove = (int[])query.execute(Int1DProcessor.inst());
                        if((nodeIdsToRemove.length) > 0)
                        {
                            IMutableNode nodeToRemove = (IMutableNode)cliSpec.getINode(nodeIdsToRemove[0]);
                            // An id with no matching node in the loaded client spec is skipped
                            // without a message.
                            if(nodeToRemove != null)
                                cliSpec.removeNode(nodeToRemove.getPath());
                        }
                    }

                    else
                    {
                        // Once resultBuf holds this text, the generic success message is not
                        // appended after commit, so the page shows this notice through the result
                        // display.
                        resultBuf.append(context.getMessage(ResourceList.CATEGORY_INFO_FAILED_TO_UPDATE_SPEC, new Object[]{cliSpec.getName()}).toString());
                    }
                }

                // Runs for both the add and the remove branch, including when removal was refused,
                // so each changed spec is written before the next one is processed.
                cliSpec.toDB(2);
            }

            context.getDBContext().commit();

            // The success message is added only when no branch wrote a message, so a per-spec
            // notice replaces it rather than appearing beside it.
            if(resultBuf.length() == 0)
                resultBuf.append(context.getMessage(ResourceList.CATEGORY_INFO_SPEC_ASSOCIATIONS_UPDATED).toString());

            saveSuccess = true;
        }
        catch(AustinException ae)
        {
            // Only AustinException is turned into a message. Other throwables leave the method
            // after the rollback in finally and reach the page's error handler.
            resultBuf.append(context.getMessage(ResourceList.CATEGORY_INFO_SPEC_ASSOCIATIONS_NOT_UPDATED).toString());
        }
        finally
        {
            // Runs for any exit from the try before saveSuccess was set. The early permission
            // return above happens before the try, so no rollback is issued on that path.
            if(!saveSuccess)
                context.getDBContext().rollback();
        }

        return saveSuccess;
    }

    /**
     * Adds every descendant of node to spec depth first, each parent before its children. It does
     * not check whether a descendant is already present, and a null or empty child array ends the
     * recursion.
     */
    private static void addDescendentNodesToSpec(IMutableSpec spec, IMutableNode node) throws AustinException
    {
        INode[] children = node.getChildren();
        if(children != null)
        {
            for(int i = 0; i < children.length; i++)
            {
                IMutableNode child = (IMutableNode)children[i];
                spec.addSubNode(child);
                addDescendentNodesToSpec(spec, child);
            }
        }
    }

    /**
     * Adds node to spec together with any ancestors the spec lacks, returning the topmost node
     * that was newly added; presence is tested by the path spec name + "/" + relative path.
     * Example: source path X/Y/Z, where the spec holds X but not Y. The call for Z recurses for Y;
     * Y's parent X is present, so Y is added and returned. Back in Z, Z is missing and is added,
     * and Y is returned. A node without a parent is never added and yields null.
     */
    private static IMutableNode addSubNodeToSpec(IMutableSpec spec, IMutableNode node) throws AustinException
    {
        IMutableNode parentNode = (IMutableNode)node.getParent();
        if(parentNode != null)
        {
            IMutableNode addedParent = null;
            INode dummy = spec.getINode(spec.getName() + "/" + parentNode.getRelativePath());
            if(dummy == null)
                addedParent = addSubNodeToSpec(spec, parentNode);

            IMutableNode addedNode = null;
            INode dummy2 = spec.getINode(spec.getName() + "/" + node.getRelativePath());
            if(dummy2 == null)
                addedNode = spec.addSubNode(node);

            // Prefers the ancestor added higher up, so the caller repositions the whole new
            // branch; null means the node and its ancestors were already present.
            return (addedParent != null) ? addedParent : addedNode;
        }

        return null;
    }

    /**
     * Builds a checkbox that submits CHECKBOX_VALUE under name and starts checked when value is
     * true. The header checkbox (newCtrl true) calls setAll with its own state; row checkboxes set
     * the page's modified flag, which the pager wrapper checks before paging. Both handlers are
     * registered under event code 3.
     */
    private static final CheckboxInputCtrl buildInputCtrl(AustinContext context, String name, boolean newCtrl, boolean value)
    {
        CheckboxInputCtrl cb = new CheckboxInputCtrl(context, name, CHECKBOX_VALUE, value);

        if(newCtrl)
            cb.addJSEventHandler(3, new JSEventHandler("setAll(this.checked)"));
        else
            cb.addJSEventHandler(3, new JSEventHandler("modified=true;"));

        return cb;
    }

    /**
     * Table data source for the specs returned by the referencing-specs query of one node. As the
     * record processor, it turns each result row into a name cell and a checkbox cell, and records
     * each checkbox in the shared ViewState.
     */
    private static class ClientSpecsDataSource extends QueryDataSource implements IRecordProcessor, IRowDataSource
    {
        /**
         * Collects every row checkbox; _jspService prints its hidden input into the form, so
         * doSave on the next post can work out which boxes changed.
         */
        private ViewState m_viewState;
        /**
         * Read once when the source is built; when false, every row checkbox is disabled.
         */
        private boolean m_hasAccess;

        /**
         * Builds the query from the node and spec ids and reads the modify-spec permission at this
         * moment, so the same permission that guards doSave also decides whether the rows are
         * editable.
         */
        public static ClientSpecsDataSource getInstance(AustinContext context, int specId, int nodeId, ViewState viewState)
        {
            String qstring = SQLConstJava.getReferencingSpecsQuery(nodeId, specId);
            IQuery query = context.getDBContext().newQuery(qstring);

            boolean hasAccess = context.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec);
            return new ClientSpecsDataSource(query, viewState, hasAccess);
        }

        private ClientSpecsDataSource(IQuery query, ViewState viewState, boolean hasAccess)
        {
            super(query);
            // Registers this object with the result-set processor, so processRecord is what turns
            // query rows into table rows.
            setRsProcessor(new RsProcessor(this));
            m_viewState = viewState;
            m_hasAccess = hasAccess;
        }

        protected String getSortExpression(int columnId)
        {
            String sortExpr;

            switch(columnId)
            {
                // Column 0, the spec name, sorts without regard to case by the upper-cased name;
                // other column ids fall back to the base class expression.
                case 0: sortExpr = "UPPER(spc_name)";
                        break;
                default: sortExpr = super.getSortExpression(columnId);
            }

            return sortExpr;
        }

        /**
         * Reads the spec name, the spec id and a count from columns 1 to 3. The checkbox named
         * spec_<id> starts checked when the count is above zero, so a count of 1 shows the spec as
         * associated and 0 shows it unchecked. The two-element result matches the table's two
         * headers.
         */
        public Object processRecord(AustinContext ctx, ResultSet rs) throws AustinException, SQLException
        {
            String name = rs.getString(1);
            int specId = rs.getInt(2);
            int specCount = rs.getInt(3);

            CheckboxInputCtrl cb = buildInputCtrl(ctx, new SpecIdentifier(specId).toString(), false, specCount > 0);
            cb.setDisabled(!m_hasAccess);
            m_viewState.add(cb);

            // cb + "" renders the control through its toString, which supplies the markup placed
            // in the cell.
            return new String[]{name, cb + ""};
        }
    }

    /**
     * Converts between a spec id and the checkbox name used on the page: id 42 becomes spec_42,
     * and spec_42 parses back to 42. The prefix must match the string _jspService passes to
     * setAll, so that bulk selection reaches exactly these boxes.
     */
    private static class SpecIdentifier
    {
        public int specId;
        public static final String PREFIX = "spec";

        SpecIdentifier(String idStr)
        {
            // Takes the second underscore-separated part. A name without an underscore, or with a
            // non-numeric second part, throws here; a prefix containing an underscore would shift
            // which part is read.
            specId = Integer.parseInt((String)StringUtils.split(idStr, "_").get(1));
        }

        SpecIdentifier(int id)
        {
            specId = id;
        }

        public String toString()
        {
            return PREFIX + "_" +specId;
        }
    }






    /**
     * Fixed markup fragments, written in order by _jspService, each paired with its ISO8859_1
     * bytes so _writeText can send the bytes directly. Fragments that stop mid-attribute or
     * mid-script are completed by the values printed between them.
     */
    private static final String _caucho_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _caucho_block0_bytes = _getBytes(_caucho_block0);
    private static final String _caucho_block1 = "\n";
    private static final byte[] _caucho_block1_bytes = _getBytes(_caucho_block1);
    private static final String _caucho_block2 = "\n";
    private static final byte[] _caucho_block2_bytes = _getBytes(_caucho_block2);
    private static final String _caucho_block3 = "\n";
    private static final byte[] _caucho_block3_bytes = _getBytes(_caucho_block3);
    private static final String _caucho_block4 = "\n";
    private static final byte[] _caucho_block4_bytes = _getBytes(_caucho_block4);
    private static final String _caucho_block5 = "\n";
    private static final byte[] _caucho_block5_bytes = _getBytes(_caucho_block5);
    private static final String _caucho_block6 = "\n";
    private static final byte[] _caucho_block6_bytes = _getBytes(_caucho_block6);
    private static final String _caucho_block7 = "\n";
    private static final byte[] _caucho_block7_bytes = _getBytes(_caucho_block7);
    private static final String _caucho_block8 = "\n";
    private static final byte[] _caucho_block8_bytes = _getBytes(_caucho_block8);
    private static final String _caucho_block9 = "\n";
    private static final byte[] _caucho_block9_bytes = _getBytes(_caucho_block9);
    private static final String _caucho_block10 = "\n";
    private static final byte[] _caucho_block10_bytes = _getBytes(_caucho_block10);
    private static final String _caucho_block11 = "\n";
    private static final byte[] _caucho_block11_bytes = _getBytes(_caucho_block11);
    private static final String _caucho_block12 = "\n";
    private static final byte[] _caucho_block12_bytes = _getBytes(_caucho_block12);
    private static final String _caucho_block13 = "\n";
    private static final byte[] _caucho_block13_bytes = _getBytes(_caucho_block13);
    private static final String _caucho_block14 = "\n";
    private static final byte[] _caucho_block14_bytes = _getBytes(_caucho_block14);
    private static final String _caucho_block15 = "\n\n";
    private static final byte[] _caucho_block15_bytes = _getBytes(_caucho_block15);
    private static final String _caucho_block16 = "\n\n\n";
    private static final byte[] _caucho_block16_bytes = _getBytes(_caucho_block16);
    private static final String _caucho_block17 = "\n";
    private static final byte[] _caucho_block17_bytes = _getBytes(_caucho_block17);
    private static final String _caucho_block18 = "\n";
    private static final byte[] _caucho_block18_bytes = _getBytes(_caucho_block18);
    private static final String _caucho_block19 = "\n";
    private static final byte[] _caucho_block19_bytes = _getBytes(_caucho_block19);
    private static final String _caucho_block20 = "\n";
    private static final byte[] _caucho_block20_bytes = _getBytes(_caucho_block20);
    private static final String _caucho_block21 = "\n";
    private static final byte[] _caucho_block21_bytes = _getBytes(_caucho_block21);
    private static final String _caucho_block22 = "\n";
    private static final byte[] _caucho_block22_bytes = _getBytes(_caucho_block22);
    private static final String _caucho_block23 = "\n";
    private static final byte[] _caucho_block23_bytes = _getBytes(_caucho_block23);
    private static final String _caucho_block24 = "\n";
    private static final byte[] _caucho_block24_bytes = _getBytes(_caucho_block24);
    private static final String _caucho_block25 = "\n\n";
    private static final byte[] _caucho_block25_bytes = _getBytes(_caucho_block25);
    private static final String _caucho_block26 = "\n\n";
    private static final byte[] _caucho_block26_bytes = _getBytes(_caucho_block26);
    private static final String _caucho_block27 = "\n\n\n";
    private static final byte[] _caucho_block27_bytes = _getBytes(_caucho_block27);
    private static final String _caucho_block28 = "\n<html ";
    private static final byte[] _caucho_block28_bytes = _getBytes(_caucho_block28);
    private static final String _caucho_block29 = " dir=\"RTL\" ";
    private static final byte[] _caucho_block29_bytes = _getBytes(_caucho_block29);
    private static final String _caucho_block30 = ">\n";
    private static final byte[] _caucho_block30_bytes = _getBytes(_caucho_block30);
    private static final String _caucho_block31 = "\n";
    private static final byte[] _caucho_block31_bytes = _getBytes(_caucho_block31);
    private static final String _caucho_block32 = "\n";
    private static final byte[] _caucho_block32_bytes = _getBytes(_caucho_block32);
    private static final String _caucho_block33 = "\n\n";
    private static final byte[] _caucho_block33_bytes = _getBytes(_caucho_block33);
    private static final String _caucho_block34 = "\n";
    private static final byte[] _caucho_block34_bytes = _getBytes(_caucho_block34);
    private static final String _caucho_block35 = "\n";
    private static final byte[] _caucho_block35_bytes = _getBytes(_caucho_block35);
    private static final String _caucho_block36 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _caucho_block36_bytes = _getBytes(_caucho_block36);
    private static final String _caucho_block37 = "\n";
    private static final byte[] _caucho_block37_bytes = _getBytes(_caucho_block37);
    private static final String _caucho_block38 = "\n";
    private static final byte[] _caucho_block38_bytes = _getBytes(_caucho_block38);
    private static final String _caucho_block39 = "\n";
    private static final byte[] _caucho_block39_bytes = _getBytes(_caucho_block39);
    private static final String _caucho_block40 = "\n";
    private static final byte[] _caucho_block40_bytes = _getBytes(_caucho_block40);
    private static final String _caucho_block41 = "\n";
    private static final byte[] _caucho_block41_bytes = _getBytes(_caucho_block41);
    private static final String _caucho_block42 = "\n";
    private static final byte[] _caucho_block42_bytes = _getBytes(_caucho_block42);
    private static final String _caucho_block43 = "\n";
    private static final byte[] _caucho_block43_bytes = _getBytes(_caucho_block43);
    private static final String _caucho_block44 = "\n";
    private static final byte[] _caucho_block44_bytes = _getBytes(_caucho_block44);
    private static final String _caucho_block45 = "\n";
    private static final byte[] _caucho_block45_bytes = _getBytes(_caucho_block45);
    private static final String _caucho_block46 = "\n";
    private static final byte[] _caucho_block46_bytes = _getBytes(_caucho_block46);
    private static final String _caucho_block47 = "\n";
    private static final byte[] _caucho_block47_bytes = _getBytes(_caucho_block47);
    private static final String _caucho_block48 = "\n";
    private static final byte[] _caucho_block48_bytes = _getBytes(_caucho_block48);
    private static final String _caucho_block49 = "\n";
    private static final byte[] _caucho_block49_bytes = _getBytes(_caucho_block49);
    private static final String _caucho_block50 = "\n";
    private static final byte[] _caucho_block50_bytes = _getBytes(_caucho_block50);
    private static final String _caucho_block51 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _caucho_block51_bytes = _getBytes(_caucho_block51);
    private static final String _caucho_block52 = "\n";
    private static final byte[] _caucho_block52_bytes = _getBytes(_caucho_block52);
    private static final String _caucho_block53 = "\n";
    private static final byte[] _caucho_block53_bytes = _getBytes(_caucho_block53);
    /**
     * Starts the popup helper script. show() displays the selected option text of a select element
     * in a popup, first at a small size to measure scrollWidth and then at that width. The cell's
     * attributes are completed by extraStyle, printed just before the next fragment.
     */
    private static final String _caucho_block54 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _caucho_block54_bytes = _getBytes(_caucho_block54);
    private static final String _caucho_block55 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _caucho_block55_bytes = _getBytes(_caucho_block55);
    private static final String _caucho_block56 = "\n\n<html ";
    private static final byte[] _caucho_block56_bytes = _getBytes(_caucho_block56);
    private static final String _caucho_block57 = " dir=\"RTL\" ";
    private static final byte[] _caucho_block57_bytes = _getBytes(_caucho_block57);
    private static final String _caucho_block58 = ">\n<head>\n<title>";
    private static final byte[] _caucho_block58_bytes = _getBytes(_caucho_block58);
    private static final String _caucho_block59 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _caucho_block59_bytes = _getBytes(_caucho_block59);
    private static final String _caucho_block60 = "\">\n\n";
    private static final byte[] _caucho_block60_bytes = _getBytes(_caucho_block60);
    private static final String _caucho_block61 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _caucho_block61_bytes = _getBytes(_caucho_block61);
    private static final String _caucho_block62 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _caucho_block62_bytes = _getBytes(_caucho_block62);
    private static final String _caucho_block63 = "\n\n";
    private static final byte[] _caucho_block63_bytes = _getBytes(_caucho_block63);
    private static final String _caucho_block64 = "\n\n";
    private static final byte[] _caucho_block64_bytes = _getBytes(_caucho_block64);
    private static final String _caucho_block65 = "\n\n";
    private static final byte[] _caucho_block65_bytes = _getBytes(_caucho_block65);
    /**
     * Session keep-alive script; each gap after this fragment receives either the warning delay in
     * milliseconds or the timeout message printed by _jspService, so the printed values and the
     * fragment boundaries must stay in step.
     */
    private static final String _caucho_block66 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _caucho_block66_bytes = _getBytes(_caucho_block66);
    private static final String _caucho_block67 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _caucho_block67_bytes = _getBytes(_caucho_block67);
    private static final String _caucho_block68 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _caucho_block68_bytes = _getBytes(_caucho_block68);
    private static final String _caucho_block69 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _caucho_block69_bytes = _getBytes(_caucho_block69);
    private static final String _caucho_block70 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _caucho_block70_bytes = _getBytes(_caucho_block70);
    private static final String _caucho_block71 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _caucho_block71_bytes = _getBytes(_caucho_block71);
    private static final String _caucho_block72 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _caucho_block72_bytes = _getBytes(_caucho_block72);
    private static final String _caucho_block73 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _caucho_block73_bytes = _getBytes(_caucho_block73);
    private static final String _caucho_block74 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _caucho_block74_bytes = _getBytes(_caucho_block74);
    private static final String _caucho_block75 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _caucho_block75_bytes = _getBytes(_caucho_block75);
    private static final String _caucho_block76 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _caucho_block76_bytes = _getBytes(_caucho_block76);
    private static final String _caucho_block77 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _caucho_block77_bytes = _getBytes(_caucho_block77);
    private static final String _caucho_block78 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _caucho_block78_bytes = _getBytes(_caucho_block78);
    private static final String _caucho_block79 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _caucho_block79_bytes = _getBytes(_caucho_block79);
    private static final String _caucho_block80 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _caucho_block80_bytes = _getBytes(_caucho_block80);
    private static final String _caucho_block81 = "', '";
    private static final byte[] _caucho_block81_bytes = _getBytes(_caucho_block81);
    private static final String _caucho_block82 = "');\n           }\n        }\n    }\n";
    private static final byte[] _caucho_block82_bytes = _getBytes(_caucho_block82);
    private static final String _caucho_block83 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _caucho_block83_bytes = _getBytes(_caucho_block83);
    private static final String _caucho_block84 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _caucho_block84_bytes = _getBytes(_caucho_block84);
    private static final String _caucho_block85 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _caucho_block85_bytes = _getBytes(_caucho_block85);
    private static final String _caucho_block86 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _caucho_block86_bytes = _getBytes(_caucho_block86);
    private static final String _caucho_block87 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _caucho_block87_bytes = _getBytes(_caucho_block87);
    private static final String _caucho_block88 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _caucho_block88_bytes = _getBytes(_caucho_block88);
    private static final String _caucho_block89 = ";\n\n</script>\n";
    private static final byte[] _caucho_block89_bytes = _getBytes(_caucho_block89);
    private static final String _caucho_block90 = "\n\n";
    private static final byte[] _caucho_block90_bytes = _getBytes(_caucho_block90);
    private static final String _caucho_block91 = "\n\n\n<form method=post name=reload_table_form  action='";
    private static final byte[] _caucho_block91_bytes = _getBytes(_caucho_block91);
    private static final String _caucho_block92 = "'>\n<input type=hidden name=spec_id value=\"";
    private static final byte[] _caucho_block92_bytes = _getBytes(_caucho_block92);
    private static final String _caucho_block93 = "\">\n<input type=hidden name=node_id value=\"";
    private static final byte[] _caucho_block93_bytes = _getBytes(_caucho_block93);
    private static final String _caucho_block94 = "\">\n";
    private static final byte[] _caucho_block94_bytes = _getBytes(_caucho_block94);
    /**
     * Hidden fields that carry the table's sort, paging and search state back with each post, so a
     * save or a page change redisplays the same view.
     */
    private static final String _caucho_block95 = "\n<input type=hidden name=doit value=''>\n\n<input type=hidden name='reload' value='true'>\n<input type=hidden name='table_sort_order' value='";
    private static final byte[] _caucho_block95_bytes = _getBytes(_caucho_block95);
    private static final String _caucho_block96 = "'>\n<input type=hidden name='table_sort_column' value='";
    private static final byte[] _caucho_block96_bytes = _getBytes(_caucho_block96);
    private static final String _caucho_block97 = "'>\n<input type=hidden name='ds_table_start_at_row' value='";
    private static final byte[] _caucho_block97_bytes = _getBytes(_caucho_block97);
    private static final String _caucho_block98 = "'>\n<input type=hidden name='table_start_at_row' value='0'>\n<input type=hidden name='table_do_search' value='";
    private static final byte[] _caucho_block98_bytes = _getBytes(_caucho_block98);
    private static final String _caucho_block99 = "'>\n<input type=hidden name='table_search_column' value='";
    private static final byte[] _caucho_block99_bytes = _getBytes(_caucho_block99);
    private static final String _caucho_block100 = "'>\n<input type=hidden name='table_negate_search_function' value='";
    private static final byte[] _caucho_block100_bytes = _getBytes(_caucho_block100);
    private static final String _caucho_block101 = "'>\n<input type=hidden name='table_search_function' value='";
    private static final byte[] _caucho_block101_bytes = _getBytes(_caucho_block101);
    private static final String _caucho_block102 = "'>\n<input type=hidden name='table_search_string' value='";
    private static final byte[] _caucho_block102_bytes = _getBytes(_caucho_block102);
    private static final String _caucho_block103 = "'>\n<input type=hidden name='table_hide_search' value='";
    private static final byte[] _caucho_block103_bytes = _getBytes(_caucho_block103);
    private static final String _caucho_block104 = "'>\n\n";
    private static final byte[] _caucho_block104_bytes = _getBytes(_caucho_block104);
    private static final String _caucho_block105 = "\n";
    private static final byte[] _caucho_block105_bytes = _getBytes(_caucho_block105);
    private static final String _caucho_block106 = "\n</form>\n\n\n";
    private static final byte[] _caucho_block106_bytes = _getBytes(_caucho_block106);
    /**
     * setAll toggles every enabled form element whose name starts with the printed prefix and sets
     * modified when it changes any. save() marks the post as a save through the doit field, which
     * _jspService checks.
     */
    private static final String _caucho_block107 = "\n\n<script>\nfunction setAll(checked)\n{\n    var elements = document.reload_table_form.elements;\n    for (var i = 0; i < elements.length; i++)\n    {\n        var ele = elements[i];\n        if(startsWith(ele.name, \"";
    private static final byte[] _caucho_block107_bytes = _getBytes(_caucho_block107);
    private static final String _caucho_block108 = "\"))\n        {\n            if(ele.checked != checked && !ele.disabled)\n            {\n                ele.checked = checked;\n                modified = true;\n            }\n        }\n    }\n}\n\nfunction save()\n{\n   document.reload_table_form.doit.value='save';\n   document.reload_table_form.submit();\n}\n</script>\n\n";
    private static final byte[] _caucho_block108_bytes = _getBytes(_caucho_block108);
    /**
     * Wraps the pager's submit so that moving to another page of rows, when boxes were changed,
     * first asks for confirmation and then posts with doit=save, saving those changes before
     * paging.
     */
    private static final String _caucho_block109 = "<script>\n    var modified = false;\n    submit_reload_table_form_original =  this['submit_reload_table_form_from_pager'];\n    submit_reload_table_form = function(a,b,c) {\n                                   if(!modified  || confirm('This operation will save your latest changes.  Do you want to continue?')){\n                                       document.reload_table_form.doit.value='save';\n                                       submit_reload_table_form_original(a,b,c);\n                                   }\n                                };\n</script>";
    private static final byte[] _caucho_block109_bytes = _getBytes(_caucho_block109);
    private static final String _caucho_block110 = "\n";
    private static final byte[] _caucho_block110_bytes = _getBytes(_caucho_block110);
    private static final String _caucho_block111 = "\n";
    private static final byte[] _caucho_block111_bytes = _getBytes(_caucho_block111);
    private static final String _caucho_block112 = "\n";
    private static final byte[] _caucho_block112_bytes = _getBytes(_caucho_block112);
    private static final String _caucho_block113 = "\n";
    private static final byte[] _caucho_block113_bytes = _getBytes(_caucho_block113);
    private static final String _caucho_block114 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _caucho_block114_bytes = _getBytes(_caucho_block114);
    private static final String _caucho_block115 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _caucho_block115_bytes = _getBytes(_caucho_block115);
    private static final String _caucho_block116 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _caucho_block116_bytes = _getBytes(_caucho_block116);
    private static final String _caucho_block117 = "\n\n</body>\n</html>\n";
    private static final byte[] _caucho_block117_bytes = _getBytes(_caucho_block117);
    private static final String _caucho_block118 = "\n";
    private static final byte[] _caucho_block118_bytes = _getBytes(_caucho_block118);
    private static final String _caucho_block119 = "\n";
    private static final byte[] _caucho_block119_bytes = _getBytes(_caucho_block119);
    private static final String _caucho_block120 = "\n";
    private static final byte[] _caucho_block120_bytes = _getBytes(_caucho_block120);
    private static final String _caucho_block121 = "\n";
    private static final byte[] _caucho_block121_bytes = _getBytes(_caucho_block121);
    private static final String _caucho_block122 = "\n";
    private static final byte[] _caucho_block122_bytes = _getBytes(_caucho_block122);
    private static final String _caucho_block123 = "\n";
    private static final byte[] _caucho_block123_bytes = _getBytes(_caucho_block123);
    private static final String _caucho_block124 = "\n";
    private static final byte[] _caucho_block124_bytes = _getBytes(_caucho_block124);
    private static final String _caucho_block125 = "\n";
    private static final byte[] _caucho_block125_bytes = _getBytes(_caucho_block125);
    private static final String _caucho_block126 = "\n";
    private static final byte[] _caucho_block126_bytes = _getBytes(_caucho_block126);
    private static final String _caucho_block127 = "\n";
    private static final byte[] _caucho_block127_bytes = _getBytes(_caucho_block127);
    private static final String _caucho_block128 = "\n";
    private static final byte[] _caucho_block128_bytes = _getBytes(_caucho_block128);
    private static final String _caucho_block129 = "\n\n";
    private static final byte[] _caucho_block129_bytes = _getBytes(_caucho_block129);
    private static final String _caucho_block130 = "\n";
    private static final byte[] _caucho_block130_bytes = _getBytes(_caucho_block130);
    private static final String _caucho_block131 = "\n";
    private static final byte[] _caucho_block131_bytes = _getBytes(_caucho_block131);
    private static final String _caucho_block132 = "\n";
    private static final byte[] _caucho_block132_bytes = _getBytes(_caucho_block132);
    private static final String _caucho_block133 = "\n\n";
    private static final byte[] _caucho_block133_bytes = _getBytes(_caucho_block133);
    private static final String _caucho_block134 = "\n";
    private static final byte[] _caucho_block134_bytes = _getBytes(_caucho_block134);

    /**
     * Returns false for the four single-byte encodings listed and true for any other encoding,
     * including null. Only when it returns false can the pre-encoded bytes be written as they are.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String encoding = response.getCharacterEncoding();
        if (! "ISO-8859-1".equals(encoding) &&
            ! "Cp1252".equals(encoding) &&
            ! "ISO8859_1".equals(encoding) &&
            ! "ASCII".equals(encoding)) {
            return ! "ISO8859_1".equals(encoding);
        }
        else {
            return false;
        }
    }

    /**
     * Writes the block's pre-encoded bytes through the container's ByteWriter when encoding at
     * class load worked and the response uses one of the listed encodings; otherwise it prints the
     * text and lets the writer encode it.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] text_bytes) throws IOException
    {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) out).write(text_bytes, text);
        }
        else
        {
            out.print(text);
        }
    }

    /**
     * Encodes a block as ISO8859_1. If that charset is unavailable, it returns null and clears
     * _WL_ENCODED_BYTES_OK, which sends every later write through the text path.
     */
    private static byte []_getBytes(String text)
    {
        try {
            return text.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Renders the page for one request: login and access checks, header scripts and breadcrumb, an
     * optional save, the specs table and footer, then cleanup and any pending forward. After the
     * page context exists, any throwable ends in the handler at the bottom, which hands it to the
     * page context.
     */
    public void
    _jspService(HttpServletRequest request,
                 HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();

        // Requests a session and an 8192-character buffer with autoflush. Content written before a
        // forward must stay within this buffer, because out.clear cannot discard text that has
        // already been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter caucho_out_ = out;
        HttpSession session = request.getSession(true);

        try
        {
            _writeText(response, out,_caucho_block0,_caucho_block0_bytes);
            _writeText(response, out,_caucho_block1,_caucho_block1_bytes);
            _writeText(response, out,_caucho_block2,_caucho_block2_bytes);
            _writeText(response, out,_caucho_block3,_caucho_block3_bytes);
            _writeText(response, out,_caucho_block4,_caucho_block4_bytes);
            _writeText(response, out,_caucho_block5,_caucho_block5_bytes);
            _writeText(response, out,_caucho_block6,_caucho_block6_bytes);
            _writeText(response, out,_caucho_block7,_caucho_block7_bytes);
            _writeText(response, out,_caucho_block8,_caucho_block8_bytes);
            _writeText(response, out,_caucho_block9,_caucho_block9_bytes);
            _writeText(response, out,_caucho_block10,_caucho_block10_bytes);
            _writeText(response, out,_caucho_block11,_caucho_block11_bytes);
            _writeText(response, out,_caucho_block12,_caucho_block12_bytes);
            _writeText(response, out,_caucho_block13,_caucho_block13_bytes);
            _writeText(response, out,_caucho_block14,_caucho_block14_bytes);
            _writeText(response, out,_caucho_block15,_caucho_block15_bytes);
            _writeText(response, out,_caucho_block16,_caucho_block16_bytes);
            _writeText(response, out,_caucho_block17,_caucho_block17_bytes);
            _writeText(response, out,_caucho_block18,_caucho_block18_bytes);
            _writeText(response, out,_caucho_block19,_caucho_block19_bytes);
            _writeText(response, out,_caucho_block20,_caucho_block20_bytes);
            _writeText(response, out,_caucho_block21,_caucho_block21_bytes);
            _writeText(response, out,_caucho_block22,_caucho_block22_bytes);
            _writeText(response, out,_caucho_block23,_caucho_block23_bytes);
            _writeText(response, out,_caucho_block24,_caucho_block24_bytes);
            _writeText(response, out,_caucho_block25,_caucho_block25_bytes);

            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out,_caucho_block26,_caucho_block26_bytes);
            _writeText(response, out,_caucho_block27,_caucho_block27_bytes);

            Object context = null;

            {



                // One AustinContext per session, under the attribute ctx. The second lookup inside
                // the session lock stops two concurrent first requests from each creating and
                // storing their own context.
                AustinContext appctx = (AustinContext)session.getAttribute("ctx");

                if(appctx==null)
                    synchronized (session)
                    {
                        appctx = (AustinContext)session.getAttribute("ctx");
                        if(appctx==null)
                        {

                            appctx = new AustinContext();
                            session.setAttribute("ctx",appctx);
                        }
                    }

                context=appctx;

            }

            AustinContext ctx = (AustinContext) context;
            _writeText(response, out,_caucho_block28,_caucho_block28_bytes);
 // Bidi locales get dir="RTL" on the html tag; the same test is repeated for the second html tag
 // further down.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            _writeText(response, out,_caucho_block29,_caucho_block29_bytes);
} 
            _writeText(response, out,_caucho_block30,_caucho_block30_bytes);

            // Wraps the request; all later parameter reads go through this wrapper rather than the
            // raw request.
            HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
            boolean needperfLog = true;
            // A trigo_login parameter, as normalised by checkString, lets the context initialise
            // itself from the request before the validity check below.
            String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
            if (trigoLogin != null)
                ctx.initializeContextFromRequest(fuzaoRequest);

            // Requests without a valid security context are sent to the login page. The return
            // address is kept only for the secure-invoker page or when a login parameter was
            // supplied; otherwise it is set to null.
            if (!ctx.getSecurityContext().isValid())
            {
                String url = null;

 if (!(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER)
                    && trigoLogin == null) { 
                { url = null; } } else { 
                url = fuzaoRequest.getRequestURI() + "?" +
                                fuzaoRequest.getQueryString();
                } 

/* Set the page we might want to go to next.*/

                ctx.getGUIContext().setJSPForwardURL(url);
                _writeText(response, out,_caucho_block31,_caucho_block31_bytes);



    // Discards the buffered markup so the forward starts on an empty response; a forward after
    // output was committed would fail.
    out.clear();

    {
        pageContext.forward(
weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

        // Returning here skips thread registration and the performance log, so the footer's
        // finally block does not run on this path.
        return;
    } }


            try
            {
                // Registers the page URL for this thread; the finally block below unregisters it,
                // so every path past this point reaches that cleanup.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // Each request starts a fresh performance log; its outer Page:: section ends in
                // the finally block, just before the log is dumped.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                boolean isNotAccessible = false;

                // The page counts as inaccessible when it is not one of the exempt pages and the
                // user lacks the permission named by the page id plus __view; a page id PAGE_X,
                // for example, needs PAGE_X__view.
                isNotAccessible =  !(subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE
                                        || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
                         && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
                            && !(subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                            && !(subMenu == ResourceList.PAGE_OBJ_RENDERER)
                            && !(subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                            && !(subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);

          // help pages never get the no-privilege message
          boolean notPrivelegedPage = false;

          // Pages flagged Austin-only are refused whenever isAustin is false.
          notPrivelegedPage =  ctx.getPageAustinOnlyFlag(subMenu)&& !ctx.isAustin();

          // Either refusal marks the context invalid unless the page id starts with HELP_; the
          // body then shows the no-privilege warning instead of its content.
          if ((isNotAccessible || notPrivelegedPage) && !(ctx.getPageId(subMenu).indexOf("HELP_") == 0 )) ctx.setValid(false);



          ctx.getGUIContext().setCurrentSubMenu(subMenu);
          // Read before the locale or look can change; it is the company id logged for activity
          // when isAustin is true.
          int nCompanyId = ctx.getCompanyId();
            _writeText(response, out,_caucho_block33,_caucho_block33_bytes);
            _writeText(response, out,_caucho_block34,_caucho_block34_bytes);
            _writeText(response, out,_caucho_block35,_caucho_block35_bytes);
            _writeText(response, out,_caucho_block36,_caucho_block36_bytes);
            _writeText(response, out,_caucho_block37,_caucho_block37_bytes);
            _writeText(response, out,_caucho_block38,_caucho_block38_bytes);
            _writeText(response, out,_caucho_block39,_caucho_block39_bytes);
            _writeText(response, out,_caucho_block40,_caucho_block40_bytes);
            _writeText(response, out,_caucho_block41,_caucho_block41_bytes);
            _writeText(response, out,_caucho_block42,_caucho_block42_bytes);
            _writeText(response, out,_caucho_block43,_caucho_block43_bytes);
            _writeText(response, out,_caucho_block44,_caucho_block44_bytes);
            _writeText(response, out,_caucho_block45,_caucho_block45_bytes);
            _writeText(response, out,_caucho_block46,_caucho_block46_bytes);
            _writeText(response, out,_caucho_block47,_caucho_block47_bytes);
            _writeText(response, out,_caucho_block48,_caucho_block48_bytes);
            _writeText(response, out,_caucho_block49,_caucho_block49_bytes);
            _writeText(response, out,_caucho_block50,_caucho_block50_bytes);
            _writeText(response, out,_caucho_block51,_caucho_block51_bytes);
            _writeText(response, out,_caucho_block52,_caucho_block52_bytes);
            _writeText(response, out,_caucho_block53,_caucho_block53_bytes);

//set popup style
            String extraStyle = "";
            // With GB18030_enabled set to on, the popup cell gets an inline font-family style;
            // otherwise extraStyle is empty and nothing is inserted.
            if (Configuration.getValue("GB18030_enabled","off").equals("on")) {

                extraStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

            }
            _writeText(response, out,_caucho_block54,_caucho_block54_bytes);
            out.print(extraStyle);
            _writeText(response, out,_caucho_block55,_caucho_block55_bytes);

// Created here for the server-time figure; it is stopped in the footer, whose reading is printed
// into sPerformance and passed to AustinPerformance.
AustinTimer austinTimerTag = new AustinTimer();

              String localeIdString = fuzaoRequest.getParameter("locale");

              // A locale parameter that is null, empty or the text null leaves the context locale
              // unchanged.
              if ( null != localeIdString && !(localeIdString.equals("")) && !(localeIdString.equals("null")) ) {

                 String country = "";
                 String language = "";
                 String variant = "";


                 // Splits on underscores into language, country and variant, each defaulting to
                 // empty. fr_CA gives language fr, country CA and an empty variant; a lone en
                 // gives a language-only locale; tokens after the third are ignored.
                 StringTokenizer tokenizer = new StringTokenizer(localeIdString,"_");
                 if(tokenizer.hasMoreTokens())
                 {//validate locale_parameter format
                    language = tokenizer.nextToken();
                    if(tokenizer.hasMoreTokens())
                     {
                        country = tokenizer.nextToken();
                        if(tokenizer.hasMoreTokens())
                        {
                                variant = tokenizer.nextToken();
                          }

                     }

                 }
                 ctx.getLocaleContext().setLocale(new Locale(language,country,variant));

              }



          // The lowest bit of the log flag turns on activity logging: a flag of 3 logs and a flag
          // of 2 does not. The record carries the user, a company id, the page id and the current
          // time.
          if ( 1 == (1 & ctx.getSecurityContext().getLogFlag()) )
          {
            int nUserId = ctx.getSecurityContext().getUserId();
            // When isAustin is true, the company id read from the context earlier is logged;
            // otherwise the security context's own company id is used.
            int nCoId = ctx.isAustin() ? nCompanyId : ctx.getSecurityContext().getCompanyId();
            GenSecLogUseractivity logUseActivity =
                    new GenSecLogUseractivity(nUserId, nCoId, subMenu,
                                                                        new Date());

            GenSecLogUseractivityTable.insert(ctx, logUseActivity);
          }

          ctx.getLocalContext().setPage(subMenu);

          ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

          // A display_look parameter rebuilds the look before the header reads its stylesheet,
          // color scheme and paragraph helpers.
          if(fuzaoRequest.getParameter("display_look")!=null)
          {
            ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
          }

            _writeText(response, out,_caucho_block56,_caucho_block56_bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            _writeText(response, out,_caucho_block57,_caucho_block57_bytes);
} 
            _writeText(response, out,_caucho_block58,_caucho_block58_bytes);
            out.print(Tools.displayTitle(ctx, subMenu));
            _writeText(response, out,_caucho_block59,_caucho_block59_bytes);
            out.print(Const.CHARSET_VALUE);
            _writeText(response, out,_caucho_block60,_caucho_block60_bytes);
            out.print(UtilBean.getHeadFont());
            _writeText(response, out,_caucho_block61,_caucho_block61_bytes);
            _writeText(response, out,_caucho_block62,_caucho_block62_bytes);
            _writeText(response, out,_caucho_block63,_caucho_block63_bytes);
            out.print(ctx.getGUIContext().getLook().getStyleSheet());
            _writeText(response, out,_caucho_block64,_caucho_block64_bytes);
            out.print(UtilBean.getAppFont(ctx));
            _writeText(response, out,_caucho_block65,_caucho_block65_bytes);
  // The inactive interval comes from max_inactive_interval in seconds, defaulting to 1800, and the
  // warning fires one sixth of it before timeout. 1800 gives 300, so the scripts wait (1800 - 300)
  // * 1000 = 1500000 ms and the message shows 300 / 60 = 5 minutes; with 1000, integer division
  // gives 166 seconds and 2 minutes.
  int inactiveIntervalSeconds = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800 );
int timeBeforeSessionTimeout = inactiveIntervalSeconds/6;// number of seconds before timeout that you want to inform the user of an imminent timeout

            _writeText(response, out,_caucho_block66,_caucho_block66_bytes);
            // The same delay is printed into each timer slot of the script, and the fragments on
            // either side supply the surrounding JavaScript.
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block67,_caucho_block67_bytes);
            out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                                    new Object[] {((timeBeforeSessionTimeout)/60)+""}));
            _writeText(response, out,_caucho_block68,_caucho_block68_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block69,_caucho_block69_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block70,_caucho_block70_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block71,_caucho_block71_bytes);
            out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                                    new Object[] {((timeBeforeSessionTimeout)/60)+""}));
            _writeText(response, out,_caucho_block72,_caucho_block72_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block73,_caucho_block73_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block74,_caucho_block74_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block75,_caucho_block75_bytes);
            out.print((inactiveIntervalSeconds - timeBeforeSessionTimeout) * 1000);
            _writeText(response, out,_caucho_block76,_caucho_block76_bytes);
            out.print(UtilBean.getToolbarPos(ctx));
            _writeText(response, out,_caucho_block77,_caucho_block77_bytes);


// breadcrumb path: each parent menu is prepended to the cells built so far
StringBuffer output = new StringBuffer();
StringBuffer output2 = new StringBuffer();
TopMenu2 mo = ctx.getMenu(subMenu);
// The separator images for the whole breadcrumb come from the color scheme of the current page's
// menu, even for ancestor cells.
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(mo.getColorSchemeName());
output.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
output2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
output2.append("<b><font color='#111111'>").append(mo.getMainPageName(ctx)).append("</font></b></td>");
// Example for the chain Top > Mid > Current. output2 starts with the bold Current cell. The first
// pass prepends a link to Mid, labelled by its main page name, and a separator. The second pass
// reaches Top, whose parent is null, so it is labelled by getName and prepended, giving Top,
// separator, Mid, separator, Current.
while( mo.getParentMenu() != null )
{
  mo = mo.getParentMenu();
  String topMenuLabel;
  if(mo.getParentMenu() == null )
  {
    topMenuLabel = mo.getName();
  }
  else
  {
    topMenuLabel = mo.getMainPageName(ctx);
  }
  StringBuffer previous = output2;
  output2 = new StringBuffer();
  output2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").append(ctx.getPageURL(mo.getMainPageId())).append("'><b><font color='#111111'>").append(topMenuLabel).append("</font></b></a></td>");

output2.append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>");
  output2.append(previous);
}
output.append(output2);
output.append("</tr></table>");






            _writeText(response, out,_caucho_block78,_caucho_block78_bytes);

     // Only pages flagged as addable or bookmarkable register a link with the left frame's
     // last-visited module; the link markup is escaped for a JavaScript string because it is
     // printed inside quotes.
     if(ctx.getPageAddFlag(subMenu) ||ctx.getPageBookmarkableFlag(subMenu))
     {
                String bookMarkLink = "<a class=popupMenu target=rightframe href=\"" +
                                             ctx.getPageURL(subMenu) + "\">" +
                                             "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\"" +
                                                 " onMouseOut=this.style.backgroundColor=\"\">" +
                                                 ctx.getPageTitle(subMenu) + "</td></a>";
           _writeText(response, out,_caucho_block79,_caucho_block79_bytes);
           out.print(ctx.getPageId(subMenu));
           _writeText(response, out,_caucho_block80,_caucho_block80_bytes);
           out.print(subMenu);
           _writeText(response, out,_caucho_block81,_caucho_block81_bytes);
           out.print(StringUtils.escapeForJS(bookMarkLink));
           _writeText(response, out,_caucho_block82,_caucho_block82_bytes);
     }

            _writeText(response, out,_caucho_block83,_caucho_block83_bytes);
            // The breadcrumb table is written into the parent window's path_of_active_page
            // element, if that element exists.
            out.print(output.toString());
            _writeText(response, out,_caucho_block84,_caucho_block84_bytes);
 out.println("<input type=hidden name=pageId value='" + subMenu + "'>"); 
 out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>"); 
// end header
          ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

// The body section of the performance log ends after both the warning branch and the normal
// branch.
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));





// A context marked invalid by the access check shows only the warning paragraph. Setting it valid
// again afterwards keeps the flag from carrying into the session's next request.
if(!ctx.isValid()) {

  out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
  out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
  out.println(ctx.getGUIContext().getLook().endParagraph());
  ctx.setValid(true);

}
else
{

            _writeText(response, out,_caucho_block85,_caucho_block85_bytes);
            out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            _writeText(response, out,_caucho_block86,_caucho_block86_bytes);
            out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            _writeText(response, out,_caucho_block87,_caucho_block87_bytes);
            out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false");
            _writeText(response, out,_caucho_block88,_caucho_block88_bytes);
            // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
            out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
            _writeText(response, out,_caucho_block89,_caucho_block89_bytes);
            _writeText(response, out,_caucho_block90,_caucho_block90_bytes);


    // The web action reads the spec and node ids from the request. The hidden spec_id and node_id
    // fields written into the form below send them back on every post, so saves and page changes
    // stay on the same node.
    EditSubNodeSpecAssociationsWA tmpWA = new EditSubNodeSpecAssociationsWA(ctx, fuzaoRequest);
    int specId = tmpWA.getSpecId();
    int nodeId = tmpWA.getNodeId();
    IMutableSpec spec = ctx.getCatalogMgr().getMutableSpecById(specId);
    // The node is looked up in the source spec; doSave and the table title both depend on it.
    IMutableNode node = (IMutableNode)spec.getINode(nodeId);

    // The save runs before the table is built, so the rows are read after the save has committed
    // or rolled back. The outcome text uses the result style on success and the error style on
    // failure.
    if("save".equals(fuzaoRequest.getParameter("doit")))
    {
        StringBuffer resultBuf = new StringBuffer();
        if(__subnode_spec_associations.doSave(ctx, fuzaoRequest, node, spec, resultBuf))
            out.println(UtilBean.showResult(ctx, resultBuf.toString()));
        else
            out.println(UtilBean.showError(ctx, resultBuf.toString()));
    }

    // Header checkbox for bulk selection. Its name bulkSelector does not start with spec, so
    // setAll leaves it alone, and it is never registered in the ViewState.
    CheckboxInputCtrl bulkChooser = __subnode_spec_associations.buildInputCtrl(ctx, "bulkSelector", true, false);

    // create the table bean
    TableBean tb = new TableBean(fuzaoRequest,
                                 ctx,
                                 subMenu,
                                 ctx.getMessage(ResourceList.CATEGORY_INFO_EDIT_SPEC_ASSOCIATIONS, new Object[]{node.getPath()}).toString(),
                                 2,
                                 new String[]{ctx.getMessage(ResourceList.WIDGETS_INFO_SPEC_NAME).toString(), bulkChooser.toString()},
                                 null,
                                 "");

    // Shows 20 rows per page.
    int iRowsPerPage = Integer.parseInt("20");

    // set the sort columns table bean
    tb.setSortColumns(new boolean[] {
            true,
            false
    });
    // Only the spec name column is sortable; when no sort column is chosen yet, the table sorts by
    // name, which the data source maps to the upper-cased name.
    if(tb.getSortColumn() == -1)
        tb.setSortColumn(0);



    // A fresh ViewState per request; the data source fills it as rows are read, so its hidden
    // input is printed after displayTable.
    ViewState viewState = new ViewState();
    tb.setDataSource(ClientSpecsDataSource.getInstance(ctx, specId, nodeId, viewState));
    tb.setPageSize(iRowsPerPage);
    tb.setMsgIfEmpty(ctx.getMessage(ResourceList.CATEGORY_INFO_NO_SPECS_ASSOCIATED).toString());

    BackLink backLink = new BackLink(fuzaoRequest);

            _writeText(response, out,_caucho_block91,_caucho_block91_bytes);
            // The form posts back to this same page.
            out.print(Tools.getURL(ctx, subMenu));
            _writeText(response, out,_caucho_block92,_caucho_block92_bytes);
            out.print(specId);
            _writeText(response, out,_caucho_block93,_caucho_block93_bytes);
            out.print(nodeId);
            _writeText(response, out,_caucho_block94,_caucho_block94_bytes);
            out.print(tb.displayTable());
            // These values are read from the table after displayTable, so they reflect any
            // defaults applied above, such as sort column 0.
            _writeText(response, out,_caucho_block95,_caucho_block95_bytes);
            out.print(tb.getSortOrder());
            _writeText(response, out,_caucho_block96,_caucho_block96_bytes);
            out.print(tb.getSortColumn());
            _writeText(response, out,_caucho_block97,_caucho_block97_bytes);
            out.print(tb.getDsStartAtRow());
            _writeText(response, out,_caucho_block98,_caucho_block98_bytes);
            out.print(tb.doSearch());
            _writeText(response, out,_caucho_block99,_caucho_block99_bytes);
            out.print(tb.getSearchColumn());
            _writeText(response, out,_caucho_block100,_caucho_block100_bytes);
            out.print(tb.isNegateSearchFunction());
            _writeText(response, out,_caucho_block101,_caucho_block101_bytes);
            out.print(tb.getSearchFunction());
            _writeText(response, out,_caucho_block102,_caucho_block102_bytes);
            // The search string is HTML-escaped because it is user text placed inside a quoted
            // value attribute.
            out.print(StringUtils.escapeForHTML(tb.getSearchString()));
            _writeText(response, out,_caucho_block103,_caucho_block103_bytes);
            out.print(tb.isHideSearch());
            _writeText(response, out,_caucho_block104,_caucho_block104_bytes);
            out.print(backLink.getIntoForm());
            _writeText(response, out,_caucho_block105,_caucho_block105_bytes);
            out.print(viewState.getHiddenInput());
            _writeText(response, out,_caucho_block106,_caucho_block106_bytes);

    ButtonList buttonList = new ButtonList();
    buttonList.addButton(ctx, backLink);

        // show SAVE button only if there is item in the table
    if(tb.getNumberOfRows()>0)
        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "onclick='save(); return false;'", true, null));

    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
    out.println(buttonList.toString());

            _writeText(response, out,_caucho_block107,_caucho_block107_bytes);
            // Prefix handed to setAll; it has to equal SpecIdentifier.PREFIX for bulk selection to
            // reach the row checkboxes.
            out.print("spec");
            _writeText(response, out,_caucho_block108,_caucho_block108_bytes);
            _writeText(response, out,_caucho_block109,_caucho_block109_bytes);


            _writeText(response, out,_caucho_block110,_caucho_block110_bytes);
            _writeText(response, out,_caucho_block111,_caucho_block111_bytes);
            _writeText(response, out,_caucho_block112,_caucho_block112_bytes);
            _writeText(response, out,_caucho_block113,_caucho_block113_bytes);
            _writeText(response, out,_caucho_block114,_caucho_block114_bytes);
}



ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            _writeText(response, out,_caucho_block115,_caucho_block115_bytes);

// Timing output is best effort: any throwable here is printed and ignored so the footer still
// renders.
try {
    austinTimerTag.stop();
    // Appends the server time in milliseconds to the client-side sPerformance string begun in the
    // previous fragment.
    out.println("sPerformance += \"[Server (ms): " + austinTimerTag.getDiff() + "]\";");
    AustinPerformance.update(subMenu, austinTimerTag.getDiff());
} catch (Throwable thr) {
    thr.printStackTrace();
}
            _writeText(response, out,_caucho_block116,_caucho_block116_bytes);
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu)); 
            _writeText(response, out,_caucho_block117,_caucho_block117_bytes);


           _writeText(response, out,_caucho_block118,_caucho_block118_bytes);
           _writeText(response, out,_caucho_block119,_caucho_block119_bytes);
           _writeText(response, out,_caucho_block120,_caucho_block120_bytes);
           _writeText(response, out,_caucho_block121,_caucho_block121_bytes);
           _writeText(response, out,_caucho_block122,_caucho_block122_bytes);
           _writeText(response, out,_caucho_block123,_caucho_block123_bytes);
           _writeText(response, out,_caucho_block124,_caucho_block124_bytes);
           _writeText(response, out,_caucho_block125,_caucho_block125_bytes);
           _writeText(response, out,_caucho_block126,_caucho_block126_bytes);
           _writeText(response, out,_caucho_block127,_caucho_block127_bytes);
           _writeText(response, out,_caucho_block128,_caucho_block128_bytes);
           _writeText(response, out,_caucho_block129,_caucho_block129_bytes);
           _writeText(response, out,_caucho_block130,_caucho_block130_bytes);
} catch (Throwable th)
       {
            // Any throwable from the page body is replaced by a script that sends the top window
            // to the static error page, passing the user's locale setting, or an empty value when
            // it is unset, as the locale parameter.
            String loc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String locale = "?locale=" + loc;
            String errorStr = "<script language=\"JavaScript\">\n" +
                                          "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + locale + "\"\n" +
                              "</script>\n";

            try
            {
                // Non-Austin exceptions are logged with their stack trace; AustinException is not
                // logged here.
                if(!(th instanceof AustinException))
                    Logger.getLogger("jsp.footer").error("Not an AustinException", th);
                // Only when exception_visible is "true" and isAustin holds is the stack trace
                // shown in an error box instead of the redirect script.
                if("true".equals(Configuration.getValue("exception_visible", ""))  && ctx.isAustin() )
                {
                    CharArrayWriter buf = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(buf);
                    th.printStackTrace(pw);
                    errorStr = UtilBean.showError(ctx, buf.toString());
                    pw.close();
                }
            }
            catch(Throwable t2){ }
            finally
            {
                // Printed in finally, so some error output always reaches the page even if
                // building the detailed message failed.
                out.println(errorStr);
            }
       }
       finally
       {
                try
                {
                    // Cleans up the request's database context first, then opens a new transaction
                    // only to store the performance log. It commits that transaction, or rolls it
                    // back on failure, and cleans up again in every case.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                    ctx.getDBContext().useTransaction();

                    // The id returned here identifies the stored profile and is placed into the
                    // profile-analysis link below.
                    int perfLogId = ctx.getPerfLog().dump();
                    
                    // display the profile popup, or info message
                    try
                    {
                        Object availableInfo = ctx.getSessionContext().getFromSession("PERF_POPUP");
                   // needperfLog is always true at this point, so the profile link appears
                   // whenever the session holds a PERF_POPUP entry.
                   if((availableInfo!=null)&&(needperfLog==true))
                        {
                            StringBuffer str=new StringBuffer(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                            str.append("?profile_id=");
                            str.append(perfLogId);

                            String perfFileLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                                                             "onClick=\"openTrigoPopupWin('"+str.toString()+"'); return false;\"",
                                                                             false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for " + perfLogId + " ready at "+perfFileLink));
                        }
                    }
                    catch(Throwable t)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }

                    ctx.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    ctx.getDBContext().cleanUp();
                }

                // Pairs with registerJSP at the start of the body and runs both after normal
                // completion and after a handled error.
                FuzaoThread.unregisterThread();
       }
                // A forward URL set while the page ran is honoured here, after all cleanup: the
                // buffered output is discarded and the request is forwarded.
                if(null != ctx && null != ctx.getGUIContext())
                {
                    if(ctx.getGUIContext().isJSPForwardSet())
                    {
                        /* This code gets the URL of the forwarded page and appends
                        any parameters from the map to the end of it.*/


                        StringBuffer queryStr = new StringBuffer("");
                        // Appends the forward parameters as a query string in the map's iteration
                        // order, the first with ? and the rest with &. A map holding a=1 and b=2
                        // yields ?a=1&b=2 or ?b=2&a=1; keys and values are appended without
                        // escaping.
                        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
                        if(null != jspForwardParams && jspForwardParams.size() > 0)
                        {
                            Set entrySet = jspForwardParams.entrySet();
                            Iterator itr = entrySet.iterator();
                            int count = 0;
                            while(itr.hasNext())
                            {
                                Map.Entry me = (Map.Entry)itr.next();
                                String key = (String)me.getKey();
                                String value = (String)me.getValue();
                                if(count == 0)
                                    queryStr.append("?" + key + "=" + value+ "");
                                else
                                    queryStr.append("&" + key + "=" + value+ "");
                                count++;
                            }
                        }
                        // encode the string for the forwarding routine...

                        String forwardURL =  ctx.getGUIContext().getJSPForwardURL() + new String((queryStr.toString()).getBytes("UTF-8"), "ISO8859-1");

                        // Cleared before forwarding so a later request with the same session
                        // context does not forward again.
                        ctx.getGUIContext().setJSPForwardURL(null);



    // Clears the buffer for the same reason as the login forward: the forward must start on an
    // empty response.
    out.clear();

    {
        pageContext.forward(
forwardURL);

        return;
    }      }
                }
            // The closing fragments are written only when no forward took place.
            _writeText(response, out,_caucho_block131,_caucho_block131_bytes);
            _writeText(response, out,_caucho_block132,_caucho_block132_bytes);
            _writeText(response, out,_caucho_block133,_caucho_block133_bytes);
            _writeText(response, out,_caucho_block134,_caucho_block134_bytes);
        }
        catch (Throwable _caucho_e)
        {
            while (out != null && out != caucho_out_) out = pageContext.popBody();

            ((PageContextImpl) pageContext).handlePageException(_caucho_e);
        }
    } // _jspService


}
