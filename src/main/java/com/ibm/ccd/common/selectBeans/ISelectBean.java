package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

/**
 * One step of a wizard (SelectBeanManager): the user chooses something (an object from a list, a
 * name...). The choice is kept in a session bean (SessionBeanBasket), so later steps and the page
 * read it.
 */
public interface ISelectBean
{
    /** The step's label. */
    String getTitle();

    /**
     * The doit value the wizard posts when the user makes this step's choice (two steps of a
     * kind may share it: the wizard gives the choice to the one of the step posted).
     */
    String getSelectBeanString();

    /** The step's controls (named as select() reads them), showing the current choice. */
    String getInput();

    /** The choice made, as text for the list of steps done; empty when none was made. */
    String getSelection();

    /** Takes the choice the request posted; false, with getError(), when it can't be taken. */
    boolean select(HttpServletRequest request);

    /** Why the last choice was refused, or null. */
    String getError();

    /** The label of the step's button (an image of the message bundle or text), or null for Go. */
    Object getButtonText();
}
