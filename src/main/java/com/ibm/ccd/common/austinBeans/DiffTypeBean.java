package com.ibm.ccd.common.austinBeans;

/**
 * The kinds of difference a user wants to see between two versions of a catalog (SelectDiffType):
 * their DiffTypeEnum db names joined by '|' (ALL for every kind), and their names as shown.
 */
public class DiffTypeBean
{
    /**
     * The ids and the shown names are set separately; nothing here keeps them in step.
     */
    public String diff_type_ids = "";
    public String diff_type_names = "";
}
