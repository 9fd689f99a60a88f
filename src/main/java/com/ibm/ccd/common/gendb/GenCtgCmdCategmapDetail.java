package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_cmd_categmap_detail: a rule of a categorization map, the file attributes it reads
 * (ids joined by '|'), whether its expression is a regular expression (TRUE / FALSE) and the
 * expression (keywords or the pattern).
 */
public class GenCtgCmdCategmapDetail
{
    private final int companyId;
    private final int categmapId;
    private final int detailId;
    /**
     * When read through the table this is never null: a null column becomes "". The same holds for
     * expression.
     */
    private final String fileAttr;
    /**
     * Passed on as stored, so it can be null.
     */
    private final String isregexp;
    private final String expression;

    /**
     * The parameters follow the select's column order.
     */
    public GenCtgCmdCategmapDetail(int companyId, int categmapId, int detailId, String fileAttr, String isregexp, String expression)
    {
        this.companyId = companyId;
        this.categmapId = categmapId;
        this.detailId = detailId;
        this.fileAttr = fileAttr;
        this.isregexp = isregexp;
        this.expression = expression;
    }

    public int getCompanyId() { return companyId; }
    public int getCategmapId() { return categmapId; }
    public int getDetailId() { return detailId; }
    public String getFileAttr() { return fileAttr; }
    public String getIsregexp() { return isregexp; }
    public String getExpression() { return expression; }
}
