package com.ibm.ccd.common.web.webobjects.validators;

/**
 * A check of a control's value in the browser.
 */
public interface IInputValidator
{
    /**
     * Appends the check as a script function literal, written on one line with single quotes
     * only: called with no argument it returns the error text, or '' when the value is fine.
     */
    void render(StringBuffer sb);
}
