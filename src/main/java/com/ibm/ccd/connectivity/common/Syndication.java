package com.ibm.ccd.connectivity.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.FileEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgSynSyndication;
import com.ibm.ccd.common.gendb.GenCtgSynSyndicationTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CatalogDifferences;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.SpecMap;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * An export (syndication): the items of a catalog version (or of a selection of it), the
 * differences with an older version, or a hierarchy's categories, mapped by a spec map onto a
 * destination spec and written as a file (delimited or fixed width as the destination spec says,
 * or what the export script prints), kept in the document store under /generated_files/ and
 * recorded for generated_files, then delivered to the export's distributions and the members of
 * its groups. An export with an approver keeps its file until the request is approved
 * (DbToMkt). Storing one makes its scheduler job (kind EXPORT).
 */
public class Syndication
{
    /** The kind of the scheduler jobs of exports (executables.properties). */
    public static final String EXECUTABLE = "EXPORT";

    /** The document store folder of generated files. */
    public static final String DIR = "/generated_files/";

    private final GenCtgSynSyndication row;

    public Syndication(AustinContext ctx, GenCtgSynSyndication row)
    {
        this.row = row;
    }

    /** The company's export of the name; null when there is none. */
    public static Syndication getByName(AustinContext ctx, String name) throws AustinException
    {
        GenCtgSynSyndication r = GenCtgSynSyndicationTable.getByName(ctx, ctx.getCompanyId(), name);
        return (r == null) ? null : new Syndication(ctx, r);
    }

    /** The company's export of the id; null when there is none. */
    public static Syndication getById(AustinContext ctx, int id) throws AustinException
    {
        GenCtgSynSyndication r = GenCtgSynSyndicationTable.getById(ctx, ctx.getCompanyId(), id);
        return (r == null) ? null : new Syndication(ctx, r);
    }

    /** The company's exports, by name. */
    public static Syndication[] getByCompany(AustinContext ctx) throws AustinException
    {
        GenCtgSynSyndication[] rows = GenCtgSynSyndicationTable.getByCompany(ctx, ctx.getCompanyId());
        Syndication[] s = new Syndication[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            s[i] = new Syndication(ctx, rows[i]);
        }
        return s;
    }

    /** The kind of script an export of the type runs. */
    public static ScriptTypeEnum mapSyndicationTypeToScriptType(SyndicationTypeEnum type)
    {
        return (type == SyndicationTypeEnum.HIERARCHY_ENUM) ? ScriptTypeEnum.CATEGORY_TREE_EXPORT_ENUM : ScriptTypeEnum.CATALOG_EXPORT_ENUM;
    }

    /** Stores the new export with its scheduler job. A name is needed that no export of the company has. */
    public void insert(AustinContext ctx) throws AustinException
    {
        // The name is checked before a sequence value and a job are taken, so a refused export
        // uses neither.
        checkName(ctx, row.getName());
        row.setCmpId(ctx.getCompanyId());
        row.setId(GenCtgSynSyndicationTable.getSequence(ctx));
        // The job is stored before the export's row, and the job's description is the export's
        // name.
        row.setJobId(newJob(ctx, EXECUTABLE, row.getName()));
        GenCtgSynSyndicationTable.insert(ctx, row);
    }

    /** Refuses a blank name and one an export of the company (to files or to a catalog) has. */
    public static void checkName(AustinContext ctx, String name) throws AustinException
    {
        if (name == null || name.trim().length() == 0)
        {
            throw new AustinException("An export needs a name");
        }
        // Exports to files and exports to catalogs share one set of names.
        if (getByName(ctx, name) != null || CatalogToCatalogExport.getByName(ctx, name) != null)
        {
            throw new AustinException("An export named " + name + " exists");
        }
    }

    /** Stores a recurring job of the kind for the user; its id. */
    public static int newJob(AustinContext ctx, String kind, String description) throws AustinException
    {
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName(kind), description, ctx.getSecurityContext().getUserId(), ctx.getCompanyId(), 'R');
        job.insertToDb();
        return job.getJobId();
    }

    /** Deletes the export with its job; the files it generated stay. */
    public void delete(AustinContext ctx) throws AustinException
    {
        deleteJob(ctx, row.getJobId());
        GenCtgSynSyndicationTable.delById(ctx, ctx.getCompanyId(), row.getId());
    }

    /** Deletes the job (and its schedules and runs) unless it is gone already. */
    public static void deleteJob(AustinContext ctx, int jobId) throws AustinException
    {
        // An invalid id (an export that never got a job) skips the lookup. Swallowing the
        // exception lets the export's row be deleted after its job has gone.
        if (Checks.isJobIdValid(jobId))
        {
            try
            {
                Job.getById(ctx, jobId).delete();
            }
            catch (AustinException e)
            {
                // the job is gone already
            }
        }
    }

    /**
     * Generates the export's file and delivers it, or keeps it for the approver when the export
     * has one; what was done.
     */
    public String run(AustinContext ctx) throws AustinException
    {
        // items and rows stay parallel: rows.get(i) is made from items.get(i).
        ArrayList items = new ArrayList();
        ArrayList rows = new ArrayList();
        ISpec spec = ctx.getCatalogMgr().getSpecById(row.getMktSpecId());
        if (spec == null)
        {
            throw new AustinException("The export " + row.getName() + " has no destination spec");
        }
        collect(ctx, spec, items, rows);
        String content;
        // A script writes the file through out, and format is not used. The rows are still
        // collected and handed to it.
        if (row.getScriptPath() != null && row.getScriptPath().length() > 0)
        {
            StringWriter text = new StringWriter();
            HashMap bindings = new HashMap();
            bindings.put("out", new PrintWriter(text, true));
            bindings.put("items", items);
            bindings.put("rows", rows);
            bindings.put("syndication", this);
            bindings.put("inputs", inputs(ctx, row.getParamsDocPath()));
            Script.getScriptFromDocstore(ctx, null, row.getScriptPath(), true).run(ctx, "export " + row.getName(), bindings);
            content = text.toString();
        }
        else
        {
            content = format(spec, rows);
        }
        // The extension follows the destination spec's file type even when a script wrote the
        // content: .txt for fixed width, .csv otherwise.
        boolean fixed = SpecFileTypeEnum.FIXED_WIDTH_ENUM.db.equals(spec.getAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db));
        // The run's time is in the name, so each run makes a new file, e.g.
        // /generated_files/prices/prices_<time>.csv.
        String fileName = row.getName() + "_" + ctx.getDateContext().formatAustinFilename(new Date()) + (fixed ? ".txt" : ".csv");
        String path = DIR + row.getName() + "/" + fileName;
        ctx.getDocStoreMgr().create(path, true).setContent(bytes(content));
        // Recorded before approval or delivery, so the file is listed even while it waits or when
        // a delivery fails. The link, file name and text are escaped as they go into HTML.
        FileEntry.add(ctx, FileEnum.TYPE_GENERATED_CATALOG_ENUM.db, spec.getId(), spec.getName(), "<a href=\""
            + StringUtils.escapeForHTML(Tools.getDocURL(ctx, path)) + "\" target=_new>" + StringUtils.escapeForHTML(fileName) + "</a> "
            + StringUtils.escapeForHTML(row.getName() + ": " + rows.size() + " rows"), path);
        String made = fileName + ": " + rows.size() + " rows";
        // A valid request id with no request row falls through to delivery.
        if (Checks.isRequestIdValid(row.getRequestId()))
        {
            GenAppReqRequest request = GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), row.getRequestId());
            if (request != null)
            {
                // The approval step reads the export id and the file's path back through kept.
                request.setRequestTxt("syn_id=" + row.getId() + "&doc_path=" + path);
                request.setStatus(RequestStatusEnum.PENDING_ENUM.db);
                GenAppReqRequestTable.updateAll(ctx, request);
                return made + "; it waits for its approver.";
            }
        }
        // deliver throws when any distribution fails, but only after trying all of them.
        return made + "; " + deliver(ctx, path);
    }

    /** The rows (destination node path to value) and the items or categories they come from. */
    private void collect(AustinContext ctx, ISpec spec, ArrayList items, ArrayList rows) throws AustinException
    {
        SyndicationTypeEnum type = SyndicationTypeEnum.getEnumFromDbName(row.getType());
        // No map (id 0 or less): the rows use the item's own node paths.
        SpecMap map = (row.getMapId() > 0) ? (SpecMap) ctx.getCatalogMgr().getSpecMapById(row.getMapId()) : null;
        if (type == SyndicationTypeEnum.HIERARCHY_ENUM)
        {
            CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(row.getCategoryTreeId());
            if (tree == null)
            {
                throw new AustinException("The export " + row.getName() + " has no hierarchy");
            }
            // The root gets no row; paths start at its children.
            categories(ctx, tree, tree.getRootCategory(), "", spec, items, rows);
            return;
        }
        // Without a valid version id, the catalog's current version is used.
        ICatalog catalog = Checks.isVersionIdValid(row.getVersionId()) ? ctx.getCatalogMgr().getCatalogByIdVersion(row.getCatalogId(), row.getVersionId())
            : ctx.getCatalogMgr().getCatalogById(row.getCatalogId());
        if (catalog == null)
        {
            throw new AustinException("The export " + row.getName() + " has no catalog");
        }
        if (type == SyndicationTypeEnum.ITEMS_ENUM)
        {
            int[] ids = ctx.getCatalogMgr().getSelectionById(catalog, row.getSelectionId()).getItemIds();
            for (int i = 0; i < ids.length; i++)
            {
                addItem(ctx, (Item) catalog.getItemById(ids[i]), map, null, false, null, items, rows);
            }
            return;
        }
        // the differences go from the older of the two versions to the newer (the wizard picks the second newer than the first)
        int olderId = Math.min(catalog.getVersionId(), row.getVersionId2());
        // catalog ends as the newer of the two versions and older as the other, whichever field
        // holds which: versions 3 and 5 always compare 3 to 5.
        if (row.getVersionId2() > catalog.getVersionId())
        {
            catalog = ctx.getCatalogMgr().getCatalogByIdVersion(row.getCatalogId(), row.getVersionId2());
        }
        ICatalog older = ctx.getCatalogMgr().getCatalogByIdVersion(row.getCatalogId(), olderId);
        CatalogDifferences diff = new CatalogDifferences(catalog, olderId, catalog.getVersionId());
        // ADDED and DELETED exports take one kind each. The others read their kinds from the row,
        // joined by '|', where ALL stands for all four.
        String kinds = (type == SyndicationTypeEnum.ADDED_ENUM) ? DiffTypeEnum.ADDED_ENUM.db
            : (type == SyndicationTypeEnum.DELETED_ENUM) ? DiffTypeEnum.DELETED_ENUM.db : StringUtils.checkString(row.getDiffTypes(), "");
        if (DiffTypeEnum.ALL_ENUM.db.equals(kinds))
        {
            kinds = DiffTypeEnum.ADDED_ENUM.db + "|" + DiffTypeEnum.DELETED_ENUM.db + "|" + DiffTypeEnum.MODIFIED_ENUM.db + "|"
                + DiffTypeEnum.UNCHANGED_ENUM.db;
        }
        // Only DIFFERENCES and DIFFERENCES_ALL rows carry their kind. Only DIFFERENCES blanks the
        // unchanged values of modified items.
        boolean withKind = type == SyndicationTypeEnum.DIFFERENCES_ENUM || type == SyndicationTypeEnum.DIFFERENCES_ALL_ENUM;
        for (StringTokenizer st = new StringTokenizer(kinds, "|"); st.hasMoreTokens();)
        {
            DiffTypeEnum kind = DiffTypeEnum.getEnumFromDbName(st.nextToken());
            ArrayList ids = new ArrayList(diff.getItems(ctx, kind).keySet());
            // Within a kind, rows come in item id order; the kinds come in the order listed.
            java.util.Collections.sort(ids);
            for (int i = 0; i < ids.size(); i++)
            {
                int id = ((Integer) ids.get(i)).intValue();
                // A deleted item exists only in the older version and an added one only in the
                // newer. Any other kind takes the newer item, falling back to the older.
                Item now = (kind == DiffTypeEnum.DELETED_ENUM) ? null : (Item) catalog.getItemById(id);
                Item before = (kind == DiffTypeEnum.ADDED_ENUM) ? null : (Item) older.getItemById(id);
                addItem(ctx, now != null ? now : before, map, withKind ? kind.db : null,
                    type == SyndicationTypeEnum.DIFFERENCES_ENUM && kind == DiffTypeEnum.MODIFIED_ENUM, before, items, rows);
            }
        }
    }

    /**
     * Adds the item's row: its values mapped onto the destination (without a map, its own node
     * paths), the difference kind first when given, and only the values that changed since the
     * older item (besides the primary key) with changedOnly.
     */
    private void addItem(AustinContext ctx, Item item, SpecMap map, String kind, boolean changedOnly, Item older, ArrayList items, ArrayList rows)
        throws AustinException
    {
        // An id without an item adds no row and no item, which keeps the two lists parallel.
        if (item == null)
        {
            return;
        }
        HashMap mapped = values(ctx, item, map);
        if (changedOnly && older != null)
        {
            HashMap before = values(ctx, older, map);
            // The key column stays filled so that a row of a modified item can still be matched.
            // It is null when the map does not take the primary key anywhere.
            String key = keyColumn(item, map);
            for (Iterator i = mapped.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                // Only a value equal to the older one is blanked; a null value stays null.
                if (!e.getKey().equals(key) && e.getValue() != null && e.getValue().equals(before.get(e.getKey())))
                {
                    // Entry.setValue changes the map in place, which a HashMap allows during
                    // iteration.
                    e.setValue("");
                }
            }
        }
        if (kind != null)
        {
            // Kept under KIND, which format checks on the first row to tell a differences export.
            mapped.put(KIND, kind);
        }
        items.add(item);
        rows.add(mapped);
    }

    /** The difference kind of a row of a differences export (its first column). */
    public static final String KIND = "";

    /** The column of the item's primary key: its node's path, or the destination node the map takes it to. */
    private static String keyColumn(Item item, SpecMap map)
    {
        // Searches the map's destination nodes for the one whose source is the primary key node.
        ISpec src = item.getCatalog().getSpec();
        if (map == null)
        {
            return src.getINode(src.getPrimaryKeyNodeId()).getPath();
        }
        ArrayList dst = map.getOrderedDstObjectNodes(true);
        for (int i = 0; i < dst.size(); i++)
        {
            com.ibm.ccd.element.common.CategorySpecAttrib a = (com.ibm.ccd.element.common.CategorySpecAttrib) dst.get(i);
            if (map.getSrcNodeId(a.getId()) == src.getPrimaryKeyNodeId())
            {
                return a.getDisplayAttributeName();
            }
        }
        return null;
    }

    /** The item's values by node path, mapped when there is a map. */
    public static HashMap values(AustinContext ctx, Item item, SpecMap map) throws AustinException
    {
        HashMap own = new HashMap();
        // Grouping nodes hold no values and are left out.
        for (Iterator i = Spec.orderedNodes(item.getCatalog().getSpec()).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            if (!n.isGrouping())
            {
                own.put(n.getPath(), item.getAttributeValue(n.getPath()));
            }
        }
        return (map == null) ? own : Aggregation.map(ctx, map, own);
    }

    /**
     * Adds a row for each category under the one given, depth first: the destination's first node
     * holds the category's path (names from the root joined by '/'), each other node the category's
     * value of the hierarchy spec node of its name.
     */
    private void categories(AustinContext ctx, CategoryTree tree, ICategory parent, String path, ISpec spec, ArrayList items, ArrayList rows)
        throws AustinException
    {
        // The destination's leaves in spec order; the first always takes the category's path.
        List leaves = leaves(spec);
        ArrayList children = tree.getChildCategories(parent.getId());
        for (int c = 0; c < children.size(); c++)
        {
            ICategory category = (ICategory) children.get(c);
            // e.g. category Shoes under Men, which is under the root, gives Men/Shoes.
            String p = path + (path.length() > 0 ? "/" : "") + category.getName();
            HashMap values = tree.getCategoryValues(category);
            HashMap r = new HashMap();
            for (int i = 0; i < leaves.size(); i++)
            {
                INode dst = (INode) leaves.get(i);
                // The other leaves match hierarchy spec nodes by name. With no hierarchy spec, or
                // no node of that name, the value is null.
                INode src = (i == 0 || tree.getSpec() == null) ? null : nodeNamed(tree.getSpec(), dst.getName());
                // The category's values are keyed by the hierarchy node's Integer id.
                r.put(dst.getPath(), (i == 0) ? p : (src == null) ? null : values.get(Integer.valueOf(src.getId())));
            }
            items.add(category);
            rows.add(r);
            // Depth first: a category's row comes just before the rows of its children.
            categories(ctx, tree, category, p, spec, items, rows);
        }
    }

    private static INode nodeNamed(ISpec spec, String name)
    {
        for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            if (n.getName().equals(name))
            {
                return n;
            }
        }
        return null;
    }

    private static List leaves(ISpec spec)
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
        return leaves;
    }

    /**
     * The rows as the destination spec's file: a fixed width file pads (or cuts) each value to its
     * node's MAX_LENGTH; a delimited one (DELIMITER, ',' unless the spec says) starts with a line of
     * the node names and quotes a value that holds the delimiter, a quote or a line break. A row of
     * a differences export starts with its kind.
     */
    static String format(ISpec spec, List rows)
    {
        List leaves = leaves(spec);
        boolean fixed = SpecFileTypeEnum.FIXED_WIDTH_ENUM.db.equals(spec.getAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db));
        String delimiter = StringUtils.checkString(spec.getAttributeValue(SpecAttributeEnum.DELIMITER_ENUM.db), ",");
        StringBuffer sb = new StringBuffer();
        // The first row decides whether every row starts with a kind; a differences export gives
        // its kind to all its rows.
        boolean kinds = !rows.isEmpty() && ((Map) rows.get(0)).containsKey(KIND);
        if (!fixed)
        {
            // A fixed width file has no header line.
            sb.append(kinds ? "kind" + delimiter : "");
            for (int i = 0; i < leaves.size(); i++)
            {
                sb.append(i > 0 ? delimiter : "").append(((INode) leaves.get(i)).getName());
            }
            sb.append('\n');
        }
        for (int r = 0; r < rows.size(); r++)
        {
            Map row = (Map) rows.get(r);
            if (kinds)
            {
                // In a fixed width file the kind is followed by one space and not padded.
                sb.append(row.get(KIND)).append(fixed ? " " : delimiter);
            }
            for (int i = 0; i < leaves.size(); i++)
            {
                INode n = (INode) leaves.get(i);
                // A missing or null value is written empty.
                String v = StringUtils.checkString((String) row.get(n.getPath()), "");
                if (fixed)
                {
                    // Without a usable MAX_LENGTH the width is the value's own length, so the
                    // value goes out unchanged. With MAX_LENGTH 5, abc becomes "abc  " and abcdefg
                    // becomes "abcde".
                    int len = StringUtils.checkInt(n.getAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db), v.length());
                    StringBuffer cell = new StringBuffer(v.length() > len ? v.substring(0, len) : v);
                    while (cell.length() < len)
                    {
                        cell.append(' ');
                    }
                    sb.append(cell);
                }
                else
                {
                    // Quoted as in CSV, with inner quotes doubled: a "b" c becomes "a ""b"" c".
                    boolean quote = v.indexOf(delimiter) >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0;
                    sb.append(i > 0 ? delimiter : "").append(quote ? "\"" + StringUtils.replaceString(v, "\"", "\"\"") + "\"" : v);
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Delivers the generated file to the export's distributions and the members of its groups,
     * each once; where it went. A delivery that fails does not keep the others from being tried.
     */
    public String deliver(AustinContext ctx, String path) throws AustinException
    {
        // Read once and handed to every distribution.
        byte[] content = Feed.contentOf(ctx.getDocStoreMgr().get(path));
        Distribution[] to = DistributionGroup.getDistributions(ctx, row.getDistributions(), row.getDistributionGroups());
        StringBuffer done = new StringBuffer();
        StringBuffer failed = new StringBuffer();
        for (int i = 0; i < to.length; i++)
        {
            try
            {
                to[i].distribute(ctx, StringUtils.getNameFromPath(path), content);
                done.append(done.length() > 0 ? ", " : "").append(to[i].getName());
            }
            catch (AustinException e)
            {
                // Only an AustinException is caught; any other exception stops the deliveries
                // still to come.
                failed.append(' ').append(to[i].getName()).append(": ").append(e.getMessage()).append('.');
            }
        }
        if (failed.length() > 0)
        {
            // Thrown after every distribution was tried, naming the ones that got the file and the
            // ones that did not.
            throw new AustinException("Delivered to: " + done + ". Not delivered to:" + failed);
        }
        return to.length == 0 ? "no distribution." : "delivered to " + done + ".";
    }

    /** The values of an input parameters document (path to value); empty without one. */
    public static HashMap inputs(AustinContext ctx, String path) throws AustinException
    {
        // A missing path or document gives no inputs rather than an error.
        if (path == null || path.length() == 0 || ctx.getDocStoreMgr().get(path, false) == null)
        {
            return new HashMap();
        }
        InputParamsDocBean params = new InputParamsDocBean();
        // Split at the last '/': /params/x.xml gives the folder /params/ and the name x.xml.
        params.setDir(path.substring(0, path.lastIndexOf('/') + 1));
        params.setName(path.substring(path.lastIndexOf('/') + 1));
        params.fromDb(ctx);
        return params.getAttributes();
    }

    private byte[] bytes(String content) throws AustinException
    {
        try
        {
            // UTF-8 unless the export names a character set.
            return content.getBytes(StringUtils.checkString(row.getCharset(), "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new AustinException("Unknown character set " + row.getCharset());
        }
    }

    /** Runs the export of a job (kind EXPORT). */
    public static class Run implements Executable
    {
        public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
        {
            // The export is found by scanning the company's exports for the job's id.
            Syndication[] all = getByCompany(ctx);
            for (int i = 0; i < all.length; i++)
            {
                if (all[i].getJobId() == job.getJobId())
                {
                    return all[i].run(ctx);
                }
            }
            throw new IllegalStateException("No export runs as job " + job.getJobId());
        }
    }

    /**
     * Reads what a request keeps for its approver: {export id, document path} of an export, or
     * {null, null, export id} of a catalog to catalog export.
     */
    static String[] kept(GenAppReqRequest request)
    {
        // A name absent from the request text reads as null.
        HashMap kept = DataSourceBean.decode(request.getRequestTxt());
        return new String[] { (String) kept.get("syn_id"), (String) kept.get("doc_path"), (String) kept.get("cce_id") };
    }

    public int getId() { return row.getId(); }
    public String getName() { return row.getName(); }
    /** SyndicationTypeEnum db. */
    public String getType() { return row.getType(); }
    public int getMktSpecId() { return row.getMktSpecId(); }
    public String getScriptPath() { return row.getScriptPath(); }
    public String getScriptName() { return row.getScriptName(); }
    public int getCatalogId() { return row.getCatalogId(); }
    public int getMapId() { return row.getMapId(); }
    public int getVersionId() { return row.getVersionId(); }
    public int getCategoryTreeId() { return row.getCategoryTreeId(); }
    public int getVersionId2() { return row.getVersionId2(); }
    public String getDiffTypes() { return row.getDiffTypes(); }
    public int getSelectionId() { return row.getSelectionId(); }
    public int getJobId() { return row.getJobId(); }
    /** The distributions' ids joined by '|'. */
    public String getDistributions() { return row.getDistributions(); }
    /** The groups' ids joined by '|'. */
    public String getDistributionGroups() { return row.getDistributionGroups(); }
    public int getRequestId() { return row.getRequestId(); }
    public String getParamsDocPath() { return row.getParamsDocPath(); }
}
