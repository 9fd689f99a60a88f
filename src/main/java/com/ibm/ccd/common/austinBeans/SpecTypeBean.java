package com.ibm.ccd.common.austinBeans;

/**
 * What the spec wizard of spec_tree.jsp gathers for a new spec: its type (SpecTypeEnum db), its
 * name and, for a file spec, the file type (SpecFileTypeEnum db), the delimiter and whether the
 * file's first line is a header ("true"/"false").
 */
public class SpecTypeBean
{
    public String name = "";
    public String fileType = "";
    /**
     * A comma delimiter and no header line are what a new file spec starts with until the wizard
     * sets them.
     */
    public String delim = ",";
    public String ignoreHeader = "false";
    private String specType = "";

    public String getSpecType()
    {
        return specType;
    }

    public void setSpecType(String specType)
    {
        this.specType = (specType == null) ? "" : specType;
    }
}
