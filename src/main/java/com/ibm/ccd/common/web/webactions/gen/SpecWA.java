package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * What the actions on a spec of spec_tree.jsp share: the spec (specid) and its type (spec_type).
 */
abstract class SpecWA extends WebAction
{
    private int specId;
    private String specType;

    SpecWA(AustinContext ctx, int specId, String specType)
    {
        super(ctx);
        this.specId = specId;
        setParameter("specid", String.valueOf(specId));
        this.specType = specType;
        // String.valueOf turns a null type into the text "null", so even a null specType posts a
        // value.
        setParameter("spec_type", String.valueOf(specType));
    }

    public int getSpecId()
    {
        return specId;
    }

    public String getSpecType()
    {
        return specType;
    }

    /** The specid is the one a script expression gives. */
    public void setSpecId(Exp specId)
    {
        // An expression replaces the posted specid, but getSpecId still returns the int given to
        // the constructor.
        setParameter("specid", specId);
    }

    /** The spec_type is the one a script expression gives. */
    public void setSpecType(Exp specType)
    {
        // An expression replaces the posted spec_type, but getSpecType still returns the type
        // given to the constructor.
        setParameter("spec_type", specType);
    }
}
