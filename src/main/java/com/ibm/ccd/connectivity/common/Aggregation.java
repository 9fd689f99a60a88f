package com.ibm.ccd.connectivity.common;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExtraAttribsEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.selectBeans.SelectFileAction;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.SpecMap;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.CategorySpecAttrib;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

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
     * document and the parameters, and waits (pending) until approved. A request approved already
     * (before the load) stays so, and the load runs at once.
     */
    public static String delayLoadForApproval(AustinContext ctx, int jobId, String docStorePath, String paramsDocPath, int requestId)
        throws AustinException
    {
        GenAppReqRequest request = GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), requestId);
        if (request == null)
        {
            throw new AustinException("No request " + requestId);
        }
        // An approved request runs the load at once and leaves its request text as it is.
        if (RequestStatusEnum.APPROVED_ENUM.db.equals(request.getStatus()))
        {
            return loadProcess(ctx, jobId, docStorePath, paramsDocPath);
        }
        // Kept as a query string with packed values, which completeLoad decodes. A null path is
        // kept as "".
        request.setRequestTxt("job_id=" + jobId + "&doc_store_path=" + enc(docStorePath) + "&params_doc_path=" + enc(paramsDocPath));
        request.setStatus(RequestStatusEnum.PENDING_ENUM.db);
        GenAppReqRequestTable.updateAll(ctx, request);
        return "The load of " + StringUtils.getNameFromPath(docStorePath) + " waits for its approver.";
    }

    /**
     * Runs the load an approved request kept (delayLoadForApproval), what it did becoming the return
     * value of the job's run that kept it; a request approved before any load was kept only stays
     * approved, for the next load.
     */
    public static String completeLoad(AustinContext ctx, GenAppReqRequest request) throws AustinException
    {
        HashMap kept = com.ibm.ccd.common.austinBeans.DataSourceBean.decode(request.getRequestTxt());
        String result = "";
        // No job_id means the request was approved before any load was kept, so it is only marked
        // approved.
        if (kept.get("job_id") != null)
        {
            // -1 when job_id is not a number.
            int jobId = StringUtils.checkInt((String) kept.get("job_id"), -1);
            result = loadProcess(ctx, jobId, (String) kept.get("doc_store_path"), (String) kept.get("params_doc_path"));
            ScheduleStatus.setLastReturnValue(ctx, jobId, result);
        }
        // Runs only after the load returns. If loadProcess throws, the request keeps its status.
        request.setStatus(RequestStatusEnum.APPROVED_ENUM.db);
        GenAppReqRequestTable.updateAll(ctx, request);
        return result;
    }

    /** Reads, maps and loads the document for the import. */
    static String load(AustinContext ctx, Feed feed, String docStorePath, String paramsDocPath) throws AustinException
    {
        // An empty path means the file is fetched now.
        if (docStorePath == null || docStorePath.length() == 0)
        {
            docStorePath = feed.fetch(ctx);
        }
        if (FeedTypeEnum.BINARY_FEED_ENUM.db.equals(feed.getType()))
        {
            // A files import is stored, not parsed. The message is escaped because the result is
            // shown as HTML.
            return StringUtils.escapeForHTML(storeFiles(ctx, feed, docStorePath));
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
        // Rows are read only with a file spec, or for a hierarchy import with no spec (columns
        // then numbered). Otherwise rows and mapped stay empty and only the script sees the text.
        if (feed.getFileSpecId() > 0 || FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db.equals(feed.getType()))
        {
            rows = parse(feed.getFileSpecId() > 0 ? ctx.getCatalogMgr().getSpecById(feed.getFileSpecId()) : null, text);
        }
        ArrayList mapped = new ArrayList();
        // mapped holds one entry per row, in the same order; fileItems pairs rows and mapped by
        // index.
        if (feed.getMapId() > 0)
        {
            SpecMap map = (SpecMap) ctx.getCatalogMgr().getSpecMapById(feed.getMapId());
            for (int i = 0; i < rows.size(); i++)
            {
                mapped.add(map(ctx, map, (HashMap) rows.get(i)));
            }
        }
        // The write comes before the script, so the script runs after the destination is written.
        // It gets the same rows and mapped lists.
        String written = write(ctx, feed, rows, mapped);
        StringWriter log = new StringWriter();
        if (feed.getScriptPath() != null && feed.getScriptPath().length() > 0)
        {
            HashMap bindings = new HashMap();
            bindings.put("feed", feed);
            // The raw text, as a fresh reader of its own.
            bindings.put("in", new BufferedReader(new StringReader(text)));
            bindings.put("rows", rows);
            bindings.put("mapped", mapped);
            // What the script prints is returned, escaped, inside a pre element so its line breaks
            // show.
            bindings.put("out", new PrintWriter(log, true));
            bindings.put("docStorePath", docStorePath);
            // "" rather than null when there are no parameters.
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
            + " mapped." + written) + (log.toString().length() > 0 ? "<pre>" + StringUtils.escapeForHTML(log.toString()) + "</pre>" : "");
    }

    /**
     * The rows of the text by the file spec: a delimited file splits each line at its delimiter
     * (',' unless the spec says), a fixed-width one cuts each line by its nodes' MAX_LENGTH; each
     * row is node path to value, for the spec's leaf nodes in order. A header line is skipped
     * when the spec says so. Without a spec (a hierarchy import's wizard asks none) each line is
     * split at ',' and its cells are keyed by their column number from 1.
     */
    static ArrayList parse(ISpec spec, String text) throws AustinException
    {
        ArrayList leaves = new ArrayList();
        // Without a spec there are no leaves; cells are keyed by column number instead.
        for (Iterator i = (spec == null) ? new ArrayList().iterator() : Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            if (!n.isGrouping())
            {
                leaves.add(n);
            }
        }
        boolean fixed = spec != null && SpecFileTypeEnum.FIXED_WIDTH_ENUM.db.equals(spec.getAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db));
        String delimiter = (spec == null) ? "," : StringUtils.checkString(spec.getAttributeValue(SpecAttributeEnum.DELIMITER_ENUM.db), ",");
        String header = (spec == null) ? "" : StringUtils.checkString(spec.getAttributeValue(SpecAttributeEnum.IGNORE_HEADER_ENUM.db), "");
        // The header is skipped only for "true" or "yes", in any case.
        boolean skip = header.equalsIgnoreCase("true") || header.equalsIgnoreCase("yes");
        ArrayList rows = new ArrayList();
        try
        {
            BufferedReader in = new BufferedReader(new StringReader(text));
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                // The first line is taken as the header even when it is blank. Blank lines after
                // it are dropped without making a row.
                if (skip || line.trim().length() == 0)
                {
                    skip = false;
                    continue;
                }
                List values = fixed ? cut(line, leaves) : StringUtils.split(line, delimiter);
                // A LinkedHashMap keeps column order; writeCategories takes the first column and
                // fileItems the last.
                HashMap row = new LinkedHashMap();
                // With a spec, cells past the last leaf are dropped and a short line gives fewer
                // keys. Without a spec every cell is kept: " a, b,c" gives {1=a, 2=b, 3=c}.
                for (int i = 0; i < (spec == null ? values.size() : leaves.size()) && i < values.size(); i++)
                {
                    row.put(spec == null ? String.valueOf(i + 1) : ((INode) leaves.get(i)).getPath(), ((String) values.get(i)).trim());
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
            // A MAX_LENGTH that is missing or not a number gives width 0. That field is then ""
            // and consumes no characters.
            int len = StringUtils.checkInt(((INode) leaves.get(i)).getAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db), 0);
            // A negative width counts as 0. With widths 3 and 2, "abcdefg" gives "abc" and "de",
            // and "fg" is ignored. Fields past the end of a short line are "".
            int end = Math.min(line.length(), at + Math.max(len, 0));
            values.add(at < end ? line.substring(at, end) : "");
            at = end;
        }
        return values;
    }

    /**
     * The row mapped onto the destination: destination node path to the value of its source node,
     * or to the value of the entry's script (run with value, the source node's value, and row).
     */
    public static HashMap map(AustinContext ctx, SpecMap map, HashMap row) throws AustinException
    {
        HashMap out = new HashMap();
        ArrayList src = map.getOrderedSrcObjectNodes(true);
        ArrayList dst = map.getOrderedDstObjectNodes(true);
        HashMap srcPaths = new HashMap();
        for (int i = 0; i < src.size(); i++)
        {
            CategorySpecAttrib a = (CategorySpecAttrib) src.get(i);
            // The row is later looked up by the source node's display attribute name.
            srcPaths.put(Integer.valueOf(a.getId()), a.getDisplayAttributeName());
        }
        for (int i = 0; i < dst.size(); i++)
        {
            CategorySpecAttrib a = (CategorySpecAttrib) dst.get(i);
            // from is null when the destination has no source, or its source is not among the
            // source nodes.
            String from = (String) srcPaths.get(Integer.valueOf(map.getSrcNodeId(a.getId())));
            String script = map.getScript(a.getId());
            // A script wins over a plain copy. It runs even with no source, with value bound to
            // null.
            if (script != null && script.trim().length() > 0)
            {
                HashMap bindings = new HashMap();
                bindings.put("value", from == null ? null : row.get(from));
                bindings.put("row", row);
                Object v = ScriptCache.getInstance().buildScript(ctx, script, false, new ArrayList(), "map " + map.getName(), false)
                    .run(ctx, bindings);
                // A whole Double is written without a fraction: 3.0 gives "3", 2.5 gives "2.5". A
                // null result is kept as a null entry.
                out.put(a.getDisplayAttributeName(), v == null ? null : (v instanceof Double && ((Double) v).doubleValue()
                    == Math.rint(((Double) v).doubleValue()) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v)));
            }
            else if (from != null)
            {
                // A destination with neither script nor source gets no key at all.
                out.put(a.getDisplayAttributeName(), row.get(from));
            }
        }
        return out;
    }

    /** Writes what the file holds into the import's destination, by the import's type; what was done. */
    static String write(AustinContext ctx, Feed feed, ArrayList rows, ArrayList mapped) throws AustinException
    {
        FeedTypeEnum type = FeedTypeEnum.getEnumFromDbName(feed.getType());
        // A catalog that is a lookup table is written as table rows, not items.
        if (type == FeedTypeEnum.ITEM_FEED_ENUM && feed.getCatalogId() > 0 && feed.getMapId() > 0)
        {
            Catalog catalog = (Catalog) ctx.getCatalogMgr().getCatalogById(feed.getCatalogId());
            return catalog.isLookupTable() ? writeRows(ctx, catalog, feed.getSemantics(), mapped)
                : writeItems(ctx, catalog, feed.getSemantics(), mapped);
        }
        if (type == FeedTypeEnum.CATEGORY_TREE_FEED_ENUM && feed.getCategoryTreeId() > 0)
        {
            return writeCategories(ctx, (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(feed.getCategoryTreeId()), rows);
        }
        if (type == FeedTypeEnum.ITEM_TO_CATEGORY_MAP_FEED_ENUM && feed.getCatalogId() > 0 && feed.getMapId() > 0
            && feed.getCategoryTreeId() > 0)
        {
            return fileItems(ctx, (Catalog) ctx.getCatalogMgr().getCatalogById(feed.getCatalogId()),
                (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(feed.getCategoryTreeId()), rows, mapped);
        }
        // Any other type, or a missing catalog, map or hierarchy, appends nothing to the message.
        return "";
    }

    /** The catalog's current items by primary key (to their id). */
    private static HashMap itemIdsByKey(AustinContext ctx, Catalog catalog) throws AustinException
    {
        HashMap ids = new HashMap();
        int[] all = new EntireCatalogSelection(ctx, catalog).getItemIds();
        for (int i = 0; i < all.length; i++)
        {
            IItem item = catalog.getItemById(all[i]);
            // Items without a primary key are left out. With duplicate keys, the later id wins.
            if (item != null && item.getPrimaryKey() != null)
            {
                ids.put(item.getPrimaryKey(), Integer.valueOf(all[i]));
            }
        }
        return ids;
    }

    private static String primaryKeyPath(ISpec spec) throws AustinException
    {
        // -1 means the spec has no primary key.
        INode pk = (spec.getPrimaryKeyNodeId() == -1) ? null : spec.getINode(spec.getPrimaryKeyNodeId());
        if (pk == null)
        {
            throw new AustinException("The spec " + spec.getName() + " has no primary key");
        }
        return pk.getPath();
    }

    /**
     * The mapped rows as items of the catalog, each found by its primary key: update semantics set
     * the values the row gives on the item (a new one when the key is new), replace semantics make
     * the row's values the item's only ones, delete semantics delete the item.
     */
    public static String writeItems(AustinContext ctx, Catalog catalog, String semantics, ArrayList mapped) throws AustinException
    {
        String pk = primaryKeyPath(catalog.getSpec());
        HashMap ids = itemIdsByKey(ctx, catalog);
        boolean replace = ItmFeedSemanticsEnum.FEED_REPLACE_ENUM.db.equals(semantics);
        int added = 0;
        int changed = 0;
        int deleted = 0;
        StringBuffer errors = new StringBuffer();
        for (int r = 0; r < mapped.size(); r++)
        {
            HashMap row = (HashMap) mapped.get(r);
            String key = StringUtils.checkString((String) row.get(pk), "").trim();
            Integer id = (Integer) ids.get(key);
            EntryValidationErrors e = new EntryValidationErrors();
            // A row without a key is reported by its row number from 1 and is not written.
            if (key.length() == 0)
            {
                errors.append(" Row ").append(r + 1).append(": no primary key.");
                continue;
            }
            if (ItmFeedSemanticsEnum.FEED_DELETE_ENUM.db.equals(semantics))
            {
                if (id != null)
                {
                    // toDB(1) deletes. The key is removed so a repeated row does not delete again.
                    deleted += ((Item) catalog.getItemById(id.intValue())).toDB(1, e);
                    ids.remove(key);
                }
                continue;
            }
            Item item = (id == null) ? (Item) catalog.newItem() : (Item) catalog.getItemById(id.intValue());
            // Replace clears every value of an existing item before the row's values are set.
            if (replace && id != null)
            {
                for (Iterator i = item.getValues().keySet().iterator(); i.hasNext();)
                {
                    item.setAttributeValue((String) i.next(), null);
                }
            }
            for (Iterator i = row.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry v = (Map.Entry) i.next();
                // Null values are never set. Update skips empty strings, so blank cells keep old
                // values; replace sets them.
                if (v.getValue() != null && (replace || ((String) v.getValue()).length() > 0))
                {
                    item.setAttributeValue((String) v.getKey(), (String) v.getValue());
                }
            }
            // 0 saves a new item and 2 an existing one.
            int n = item.toDB(id == null ? 0 : 2, e);
            if (e.hasErrors())
            {
                errors.append(" ").append(key).append(": ").append(EntryValidationErrors.formatErrors(e));
            }
            else if (id == null)
            {
                added++;
                // The new id is kept so a later row with the same key updates this item instead of
                // adding another.
                ids.put(key, Integer.valueOf(item.getId()));
            }
            else
            {
                // changed adds what toDB returns, while added counts one per item.
                changed += n;
            }
        }
        return " Items added: " + added + ", changed: " + changed + ", deleted: " + deleted + "." + errors;
    }

    /** The mapped rows as rows of the lookup table, by key, with the same semantics as items. */
    static String writeRows(AustinContext ctx, Catalog table, String semantics, ArrayList mapped) throws AustinException
    {
        String pk = primaryKeyPath(table.getSpec());
        List nodes = Spec.orderedNodes(table.getSpec());
        HashMap byKey = new HashMap();
        List existing = ctx.getLkpMgr().getRows(table);
        for (int i = 0; i < existing.size(); i++)
        {
            String[] row = (String[]) existing.get(i);
            HashMap values = new HashMap();
            for (int k = 0; k < nodes.size(); k++)
            {
                // row[0] is the row id; row[k + 1] is the value of the k-th ordered node. The id
                // is kept under "".
                values.put(((INode) nodes.get(k)).getPath(), row[k + 1]);
            }
            values.put("", row[0]);
            // With duplicate keys, the last row wins.
            byKey.put(values.get(pk), values);
        }
        int saved = 0;
        int deleted = 0;
        StringBuffer errors = new StringBuffer();
        for (int r = 0; r < mapped.size(); r++)
        {
            HashMap row = (HashMap) mapped.get(r);
            String key = StringUtils.checkString((String) row.get(pk), "").trim();
            HashMap old = (HashMap) byKey.get(key);
            // -1 makes saveRow add a new row.
            int rowId = (old == null) ? -1 : Integer.parseInt((String) old.get(""));
            if (ItmFeedSemanticsEnum.FEED_DELETE_ENUM.db.equals(semantics))
            {
                if (old != null)
                {
                    ctx.getLkpMgr().deleteRow(table, rowId);
                    byKey.remove(key);
                    deleted++;
                }
                continue;
            }
            // Update starts from the old values, including the id under "". Replace starts empty.
            HashMap values = (old == null || ItmFeedSemanticsEnum.FEED_REPLACE_ENUM.db.equals(semantics)) ? new HashMap() : new HashMap(old);
            for (Iterator i = row.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry v = (Map.Entry) i.next();
                // Unlike items, empty cells are never written here, not even under replace.
                if (v.getValue() != null && ((String) v.getValue()).length() > 0)
                {
                    values.put(v.getKey(), v.getValue());
                }
            }
            try
            {
                // The saved id is kept so a repeated key later in the file updates that row.
                values.put("", String.valueOf(ctx.getLkpMgr().saveRow(table, rowId, values)));
                byKey.put(key, values);
                saved++;
            }
            catch (AustinException e)
            {
                // A failed save is reported by its row number, and the other rows go on.
                errors.append(" Row ").append(r + 1).append(": ").append(e.getMessage());
            }
        }
        return " Rows saved: " + saved + ", deleted: " + deleted + "." + errors;
    }

    /**
     * The rows as categories of the hierarchy: the first column of a row is the category's path
     * from the root (names joined by '/'); the categories of the path that are missing are added,
     * and each other column whose file spec node has the name of a node of the hierarchy's spec
     * sets that value of the category.
     */
    static String writeCategories(AustinContext ctx, CategoryTree tree, ArrayList rows) throws AustinException
    {
        HashMap nodesByName = new HashMap();
        if (tree.getSpec() != null)
        {
            for (Iterator i = Spec.orderedNodes(tree.getSpec()).iterator(); i.hasNext();)
            {
                INode n = (INode) i.next();
                // Keyed by name, not path. With duplicate names the later node wins.
                nodesByName.put(n.getName(), n);
            }
        }
        int added = 0;
        int values = 0;
        for (int r = 0; r < rows.size(); r++)
        {
            // The first column is the first key in insertion order.
            ArrayList cells = new ArrayList(((HashMap) rows.get(r)).keySet());
            String path = (cells.isEmpty()) ? "" : (String) ((HashMap) rows.get(r)).get(cells.get(0));
            ICategory category = tree.getRootCategory();
            // An empty path stays at the root. Empty names between slashes are skipped, and names
            // are trimmed.
            StringTokenizer names = new StringTokenizer(StringUtils.checkString(path, ""), "/");
            while (names.hasMoreTokens())
            {
                String name = names.nextToken().trim();
                ICategory child = childNamed(tree, category, name);
                if (child == null)
                {
                    child = tree.addCategory(category, name);
                    added++;
                }
                category = child;
            }
            // Only a category below the root gets values, from the second column on.
            for (int c = 1; c < cells.size() && category.getParent() != null; c++)
            {
                String cell = (String) cells.get(c);
                // Only the last segment of the cell's key is compared with node names:
                // "Item/Color" gives "Color".
                INode node = (INode) nodesByName.get(cell.substring(cell.lastIndexOf('/') + 1));
                String value = (String) ((HashMap) rows.get(r)).get(cell);
                // Empty and null values are not set.
                if (node != null && value != null && value.length() > 0)
                {
                    tree.setCategoryValue(category, node.getId(), value);
                    values++;
                }
            }
        }
        return " Categories added: " + added + ", values set: " + values + ".";
    }

    private static ICategory childNamed(CategoryTree tree, ICategory parent, String name) throws AustinException
    {
        ArrayList children = tree.getChildCategories(parent.getId());
        for (int i = 0; i < children.size(); i++)
        {
            // Exact, case-sensitive match; the first child with the name is returned.
            if (((ICategory) children.get(i)).getName().equals(name))
            {
                return (ICategory) children.get(i);
            }
        }
        return null;
    }

    /**
     * Files items in categories: each mapped row names an item of the catalog by its primary key,
     * and the last column of the file's row the path of a category of the hierarchy (names from
     * the root joined by '/').
     */
    static String fileItems(AustinContext ctx, Catalog catalog, CategoryTree tree, ArrayList rows, ArrayList mapped) throws AustinException
    {
        String pk = primaryKeyPath(catalog.getSpec());
        HashMap ids = itemIdsByKey(ctx, catalog);
        int filed = 0;
        StringBuffer errors = new StringBuffer();
        // Rows and mapped rows are paired by index, stopping at the shorter list.
        for (int r = 0; r < mapped.size() && r < rows.size(); r++)
        {
            // The key is used as it is, not trimmed.
            String key = StringUtils.checkString((String) ((HashMap) mapped.get(r)).get(pk), "");
            ArrayList cells = new ArrayList(((HashMap) rows.get(r)).keySet());
            String path = cells.isEmpty() ? "" : StringUtils.checkString((String) ((HashMap) rows.get(r)).get(cells.get(cells.size() - 1)), "");
            Integer id = (Integer) ids.get(key);
            ICategory category = tree.getRootCategory();
            StringTokenizer names = new StringTokenizer(path, "/");
            // Stops at the first name with no matching child, leaving category null.
            while (category != null && names.hasMoreTokens())
            {
                category = childNamed(tree, category, names.nextToken().trim());
            }
            // An unknown item, an unknown category and an empty path (the root) all fail. The item
            // is reported first.
            if (id == null || category == null || category.getParent() == null)
            {
                errors.append(" Row ").append(r + 1).append(": ").append(id == null ? "no item " + key : "no category " + path).append('.');
                continue;
            }
            Item item = (Item) catalog.getItemById(id.intValue());
            // An item already in the category is skipped and not counted.
            if (!item.isInCategory(tree.getId(), category.getId()))
            {
                item.addCategory(tree.getId(), category.getId());
                EntryValidationErrors e = new EntryValidationErrors();
                int n = item.toDB(2, e);
                if (e.hasErrors())
                {
                    errors.append(" ").append(key).append(": ").append(EntryValidationErrors.formatErrors(e));
                }
                else
                {
                    filed += n;
                }
            }
        }
        return " Items filed: " + filed + "." + errors;
    }

    /**
     * A file of a files import: a zip's entries (or the file itself) are stored in the document
     * store folder of the import (ZIP_DOCSTORE_PATH), with the paths they have in the zip or
     * without (ZIP_KEEP_PATH); a file that is there already is replaced unless the import's file
     * action keeps it.
     */
    static String storeFiles(AustinContext ctx, Feed feed, String docStorePath) throws AustinException
    {
        String folder = StringUtils.checkString(feed.getAttribute(ExtraAttribsEnum.ZIP_DOCSTORE_PATH_ENUM.db), "/");
        // The folder is given a leading and trailing '/': "imports" becomes "/imports/", and the
        // default is "/".
        folder = (folder.startsWith("/") ? "" : "/") + folder + (folder.endsWith("/") ? "" : "/");
        // Only the exact text "true" keeps the paths.
        boolean keepPath = "true".equals(feed.getAttribute(ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.db));
        boolean keepOld = SelectFileAction.KEEP.equals(feed.getAttribute(ExtraAttribsEnum.ZIP_FILE_ACTION_ENUM.db));
        byte[] content = Feed.contentOf(ctx.getDocStoreMgr().get(docStorePath));
        String name = StringUtils.getNameFromPath(docStorePath);
        int stored = 0;
        int kept = 0;
        try
        {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content));
            // Only a name ending in .zip, in any case, is read as a zip. A zip with no entries, or
            // any other file, is stored whole under its own name.
            ZipEntry entry = name.toLowerCase().endsWith(".zip") ? zip.getNextEntry() : null;
            if (entry == null)
            {
                return storeFile(ctx, folder + name, content, keepOld) ? name + ": 1 file stored in " + folder
                    : name + ": kept the file that is in " + folder;
            }
            for (; entry != null; entry = zip.getNextEntry())
            {
                if (entry.isDirectory())
                {
                    // Folder entries are skipped. Their names still appear in the paths of their
                    // files when paths are kept.
                    continue;
                }
                // Without kept paths, same-named entries from different folders share one path.
                // The later replaces the earlier unless old files are kept.
                String path = folder + (keepPath ? entry.getName() : StringUtils.getNameFromPath(entry.getName()));
                // Reads only the bytes of the current entry.
                if (storeFile(ctx, path, zip.readAllBytes(), keepOld))
                {
                    stored++;
                }
                else
                {
                    kept++;
                }
            }
        }
        catch (IOException e)
        {
            throw new AustinException(name + ": " + e.getMessage());
        }
        return name + ": " + stored + " files stored in " + folder + (kept > 0 ? ", " + kept + " kept as they were" : "") + ".";
    }

    private static boolean storeFile(AustinContext ctx, String path, byte[] content, boolean keepOld) throws AustinException
    {
        // A file is left as it is only when the import keeps old files and one is already at the
        // path.
        if (keepOld && ctx.getDocStoreMgr().get(path, false) != null)
        {
            return false;
        }
        ctx.getDocStoreMgr().create(path, true).setContent(content);
        return true;
    }

    private static String enc(String s)
    {
        // Null is packed as "".
        return StringUtils.packQueryString(s == null ? "" : s);
    }
}
