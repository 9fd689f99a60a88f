package com.ibm.ccd.common.web.webactions;

/**
 * A parameter value of a web action that the browser computes: a script expression written into
 * the action's submit script as it is (e.g. a control's value).
 */
public class Exp
{
    /**
     * Written into the submit script unquoted and unescaped, so it must be a whole script
     * expression.
     */
    private final String expression;

    public Exp(String expression)
    {
        this.expression = expression;
    }

    public String toString()
    {
        return expression;
    }
}
