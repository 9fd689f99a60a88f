package com.ibm.ccd.element.interfaces;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.util.ButtonList;

/**
 * The spec tree editor of spec_tree.jsp, kept in the session ("spec_view_entry") while the user
 * works on one spec: it holds the spec being edited, does the node action a request posts, and
 * draws the tree with its controls inside the page's node_action_form.
 */
public interface ISpecView
{
    /** The spec being edited (the popups of the editor change its nodes too). */
    IMutableSpec getSpec();

    /** Does the posted action, then the spec's tree and controls; the editor's buttons go to the list. */
    String getHTML(HttpServletRequest request, ButtonList buttons);

    /** The editor's hidden fields and scripts, written into node_action_form after the tree. */
    String getFormJS(HttpServletRequest request);
}
