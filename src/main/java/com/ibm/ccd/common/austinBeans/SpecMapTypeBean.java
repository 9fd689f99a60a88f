package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecMapType;

/**
 * The kind of spec map chosen on the spec map page; null while none is chosen.
 */
public class SpecMapTypeBean
{
    private SpecMapType bean;

    public SpecMapType getBean()
    {
        return bean;
    }

    public void setBean(SpecMapType bean)
    {
        this.bean = bean;
    }

    /** Chooses the kind of the db name; another name chooses none. */
    public void setName(AustinContext ctx, String name)
    {
        // The context is not used here. A name that matches no kind clears an earlier choice.
        bean = SpecMapType.getEnumFromDbName(name);
    }

    /** The chosen kind's db name; null while none is chosen. */
    public String getName()
    {
        return (bean == null) ? null : bean.db;
    }
}
