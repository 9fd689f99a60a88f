package com.ibm.ccd.common.util;

/**
 * SQL texts the pages run through DBContext.newQuery. They take only ids, written into the text as
 * numbers (an int cannot carry anything else).
 */
public class SQLConstJava
{
    /**
     * {spc_name, spc_id, count} of every spec of the sub spec's company that is no sub spec: count is
     * the number of its nodes copied from the sub spec's node (0: the spec does not hold the node).
     */
    public static String getReferencingSpecsQuery(int nodeId, int subSpecId)
    {
        // The count is a subquery tied to spc_id of the outer row. The sub spec itself is left
        // out, and so is every spec with a TYPE attribute of value SUB_SPEC.
        return "SELECT spc_name, spc_id, (SELECT COUNT(*) FROM tctg_nod_node WHERE nod_spec_id = spc_id AND nod_subspec_node_id = "
            + nodeId + ") FROM tctg_spc_specification s WHERE spc_id <> " + subSpecId
            + " AND spc_company_id = (SELECT spc_company_id FROM tctg_spc_specification WHERE spc_id = " + subSpecId + ")"
            + " AND NOT EXISTS (SELECT 1 FROM tctg_spa_spec_attribute WHERE spa_spec_id = s.spc_id AND spa_name = 'TYPE' AND spa_value = 'SUB_SPEC')";
    }

    /**
     * One row: the id of the node of the client spec copied from the sub spec's node, or 0 (no node)
     * when the client spec does not hold it (the page reads the first id and skips one the spec lacks).
     */
    public static String getMasterNodeIdfromSubNodeIdStr(int subNodeId, int subSpecId, int clientSpecId)
    {
        // MIN with NVL always yields exactly one row. It is 0 when no node of the client spec
        // matches, and also when subNodeId is not a node of subSpecId, because the EXISTS is then
        // false for every row.
        return "SELECT NVL(MIN(nod_id), 0) FROM tctg_nod_node WHERE nod_spec_id = " + clientSpecId + " AND nod_subspec_node_id = " + subNodeId
            + " AND EXISTS (SELECT 1 FROM tctg_nod_node m WHERE m.nod_id = " + subNodeId + " AND m.nod_spec_id = " + subSpecId + ")";
    }

    /** A date the page formatted as yyyy-MM-dd, as DD-MM-YYYY, the mask the date comparisons read it with (item_processor_runs). */
    public static String getComparatorDateFormat(com.ibm.ccd.common.context.AustinContext ctx, String date)
    {
        // date must not be null. "a-b-c" gives "c-b-a"; a text that does not have three parts
        // comes back exactly as passed in.
        String[] p = date.trim().split("-");
        return (p.length == 3) ? p[2] + "-" + p[1] + "-" + p[0] : date;
    }
}
