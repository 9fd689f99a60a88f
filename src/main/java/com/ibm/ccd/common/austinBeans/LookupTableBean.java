package com.ibm.ccd.common.austinBeans;

/**
 * What the lookup table wizard of lkp_add.jsp gathers: the table's name, its type
 * (CatalogAttributeEnum LOOKUP_...), the id of its lookup spec (as text), how its rows come in and
 * the document path of a file uploaded for them.
 */
public class LookupTableBean
{
    /**
     * Every field but docPath is "" rather than null; docPath stays null until a file is uploaded.
     */
    private String name = "";
    private String lkpType = "";
    private String lkpSpec = "";
    private String inputType = "";
    private String docPath = null;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // The name is stored trimmed, so a name of only spaces becomes "".
        this.name = (name == null) ? "" : name.trim();
    }

    public String getLkpType()
    {
        return lkpType;
    }

    public void setLkpType(String lkpType)
    {
        this.lkpType = (lkpType == null) ? "" : lkpType;
    }

    /** The id of the lookup spec picked, as text; "" when none is. */
    public String getLkpSpec()
    {
        return lkpSpec;
    }

    public void setLkpSpec(String lkpSpec)
    {
        this.lkpSpec = (lkpSpec == null) ? "" : lkpSpec;
    }

    public String getInputType()
    {
        return inputType;
    }

    public void setInputType(String inputType)
    {
        this.inputType = (inputType == null) ? "" : inputType;
    }

    /** The document store path of the file uploaded for the rows; null when none is. */
    public String getDocPath()
    {
        return docPath;
    }

    public void setDocPath(String docPath)
    {
        // Unlike the other setters, null is kept as null here, meaning no file was uploaded.
        this.docPath = docPath;
    }
}
