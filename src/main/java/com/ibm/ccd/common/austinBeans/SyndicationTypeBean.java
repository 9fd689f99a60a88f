package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;

/**
 * What an export being defined sends (SyndicationTypeEnum); the items of a version until the user
 * picks.
 */
public class SyndicationTypeBean
{
    private SyndicationTypeEnum syndicationType = SyndicationTypeEnum.ITEMS_ENUM;

    public SyndicationTypeEnum getSyndicationType()
    {
        return syndicationType;
    }

    public void setSyndicationType(SyndicationTypeEnum syndicationType)
    {
        // Null falls back to ITEMS_ENUM, the field's own default, so getSyndicationType never
        // returns null.
        this.syndicationType = (syndicationType == null) ? SyndicationTypeEnum.ITEMS_ENUM : syndicationType;
    }
}
