package com.ibm.ccd.connectivity.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.SpecMap;
import com.ibm.ccd.element.common.CategorySpecAttrib;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The load step of an import: the file fetched (a document) is read by the import's file spec
 * into rows (node path to value), each row is mapped by the import's spec map onto the
 * destination's nodes, and the import's script runs with them. A load that waits for its
 * approver (a request) is delayed until the request is approved.
 */
public class Aggregation
{
    /** Loads the document for the import of the job; the result shown to the user. */
    public static String loadProcess(AustinContext ctx, int jobId, String docStorePath, String paramsDocPath) throws AustinException
    {
        Feed feed = Feed.getByJobId(ctx, jobId);
        if (feed == null)
        {
            throw new AustinException("No import runs as job " + jobId);
        }
        return load(ctx, feed, docStorePath, paramsDocPath);
    }

    /**
     * Keeps the load for the request's approver: the request remembers the import's job, the
     * document and the parameters, and waits (pending) until approved.
     */
    public static String delayLoadForApproval(AustinContext ctx, int jobId, String docStorePath, String paramsDocPath, int requestId)
        throws AustinException
    {
        GenAppReqRequest request = GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), requestId);
        if (request == null)
        {
            throw new AustinException("No request " + requestId);
        }
        request.setRequestTxt("job_id=" + jobId + "&doc_store_path=" + enc(docStorePath) + "&params_doc_path=" + enc(paramsDocPath));
        request.setStatus(RequestStatusEnum.PENDING_ENUM.db);
        GenAppReqRequestTable.updateAll(ctx, request);
        return "The load of " + StringUtils.getNameFromPath(docStorePath) + " waits for its approver.";
    }

    /** Runs the load an approved request kept (delayLoadForApproval). */
    public static String completeLoad(AustinContext ctx, GenAppReqRequest request) throws AustinException
    {
        HashMap kept = com.ibm.ccd.common.austinBeans.DataSourceBean.decode(request.getRequestTxt());
        String result = loadProcess(ctx, StringUtils.checkInt((String) kept.get("job_id"), -1), (String) kept.get("doc_store_path"),
            (String) kept.get("params_doc_path"));
        request.setStatus(RequestStatusEnum.APPROVED_ENUM.db);
        GenAppReqRequestTable.updateAll(ctx, request);
        return result;
    }

    /** Reads, maps and loads the document for the import. */
    static String load(AustinContext ctx, Feed feed, String docStorePath, String paramsDocPath) throws AustinException
    {
        if (docStorePath == null || docStorePath.length() == 0)
        {
            docStorePath = feed.fetch(ctx);
        }
        String charset = StringUtils.checkString(feed.getCharset(), "UTF-8");
        String text;
        try
        {
            text = new String(Feed.contentOf(ctx.getDocStoreMgr().get(docStorePath)), charset);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new AustinException("Unknown character set " + charset);
        }
        ArrayList rows = new ArrayList();
        if (feed.getFileSpecId() > 0)
        {
            rows = parse(ctx.getCatalogMgr().getSpecById(feed.getFileSpecId()), text);
        }
        ArrayList mapped = new ArrayList();
        if (feed.getMapId() > 0)
        {
            SpecMap map = (SpecMap) ctx.getCatalogMgr().getSpecMapById(feed.getMapId());
            for (int i = 0; i < rows.size(); i++)
            {
                mapped.add(map(ctx, map, (HashMap) rows.get(i)));
            }
        }
        StringWriter log = new StringWriter();
        if (feed.getScriptPath() != null && feed.getScriptPath().length() > 0)
        {
            HashMap bindings = new HashMap();
            bindings.put("feed", feed);
            bindings.put("in", new BufferedReader(new StringReader(text)));
            bindings.put("rows", rows);
            bindings.put("mapped", mapped);
            bindings.put("out", new PrintWriter(log, true));
            bindings.put("docStorePath", docStorePath);
            bindings.put("paramsDocPath", paramsDocPath == null ? "" : paramsDocPath);
            if (feed.getCatalogId() > 0)
            {
                bindings.put("catalog", ctx.getCatalogMgr().getCatalogById(feed.getCatalogId()));
            }
            if (feed.getCategoryTreeId() > 0)
            {
                bindings.put("hierarchy", ctx.getCatalogMgr().getCategoryTreeById(feed.getCategoryTreeId()));
            }
            Script.getScriptFromDocstore(ctx, null, feed.getScriptPath(), true).run(ctx, "import " + feed.getName(), bindings);
        }
        return StringUtils.escapeForHTML(StringUtils.getNameFromPath(docStorePath) + ": " + rows.size() + " rows read, " + mapped.size()
            + " mapped.") + (log.toString().length() > 0 ? "<pre>" + StringUtils.escapeForHTML(log.toString()) + "</pre>" : "");
    }

    /**
     * The rows of the text by the file spec: a delimited file splits each line at its delimiter
     * (',' unless the spec says), a fixed-width one cuts each line by its nodes' MAX_LENGTH; each
     * row is node path to value, for the spec's leaf nodes in order. A header line is skipped
     * when the spec says so.
     */
    static ArrayList parse(ISpec spec, String text) throws AustinException
    {
        ArrayList leaves = new ArrayList();
        for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            if (!n.isGrouping())
            {
                leaves.add(n);
            }
        }
        boolean fixed = SpecFileTypeEnum.FIXED_WIDTH_ENUM.db.equals(spec.getAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db));
        String delimiter = StringUtils.checkString(spec.getAttributeValue(SpecAttributeEnum.DELIMITER_ENUM.db), ",");
        String header = StringUtils.checkString(spec.getAttributeValue(SpecAttributeEnum.IGNORE_HEADER_ENUM.db), "");
        boolean skip = header.equalsIgnoreCase("true") || header.equalsIgnoreCase("yes");
        ArrayList rows = new ArrayList();
        try
        {
            BufferedReader in = new BufferedReader(new StringReader(text));
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                if (skip || line.trim().length() == 0)
                {
                    skip = false;
                    continue;
                }
                List values = fixed ? cut(line, leaves) : StringUtils.split(line, delimiter);
                HashMap row = new HashMap();
                for (int i = 0; i < leaves.size() && i < values.size(); i++)
                {
                    row.put(((INode) leaves.get(i)).getPath(), ((String) values.get(i)).trim());
                }
                rows.add(row);
            }
        }
        catch (IOException e)
        {
            throw new AustinException(e.getMessage());
        }
        return rows;
    }

    private static List cut(String line, ArrayList leaves)
    {
        ArrayList values = new ArrayList();
        int at = 0;
        for (int i = 0; i < leaves.size(); i++)
        {
            int len = StringUtils.checkInt(((INode) leaves.get(i)).getAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db), 0);
            int end = Math.min(line.length(), at + Math.max(len, 0));
            values.add(at < end ? line.substring(at, end) : "");
            at = end;
        }
        return values;
    }

    /** The row mapped onto the destination: destination node path to the value of its source node. */
    static HashMap map(AustinContext ctx, SpecMap map, HashMap row) throws AustinException
    {
        HashMap out = new HashMap();
        ArrayList src = map.getOrderedSrcObjectNodes(true);
        ArrayList dst = map.getOrderedDstObjectNodes(true);
        HashMap srcPaths = new HashMap();
        for (int i = 0; i < src.size(); i++)
        {
            CategorySpecAttrib a = (CategorySpecAttrib) src.get(i);
            srcPaths.put(Integer.valueOf(a.getId()), a.getDisplayAttributeName());
        }
        for (int i = 0; i < dst.size(); i++)
        {
            CategorySpecAttrib a = (CategorySpecAttrib) dst.get(i);
            String from = (String) srcPaths.get(Integer.valueOf(map.getSrcNodeId(a.getId())));
            if (from != null)
            {
                out.put(a.getDisplayAttributeName(), row.get(from));
            }
        }
        return out;
    }

    private static String enc(String s)
    {
        try
        {
            return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }
}
