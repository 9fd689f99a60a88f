/*
 * Stores saved searches as rows of tsrc_stp_search_template and runs them over the items of a
 * catalog or the categories of a hierarchy. The attribute list is kept in one column, joined with
 * "|" by save and split again by select. To run a search, search gathers each entry's values for
 * the template's attributes, plus its key under the attribute "", and passes them to add. add
 * keeps the entry only when meets accepts the value for every criterion, and then builds the
 * result row. save first rejects an empty name or one another template of the company already has,
 * then inserts the row or updates it.
 */
package com.ibm.ccd.search.widgets.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A saved search (tsrc_stp_search_template): the items of a catalog, or the categories of a
 * hierarchy, found by the values of the attributes it names (spec node paths without the spec's
 * name). Running it with a value and an operator for some of its attributes gives the entries
 * whose values meet them all.
 */
public class SearchTemplate
{
    /** The operators of a search: contains (the default), equals, starts with, greater, less. */
    public static final String[] OPERATORS = { "CONTAINS", "EQUALS", "STARTS_WITH", "GREATER", "LESS" };

    /**
     * Stays -1 until the first save; save inserts when it is -1 and updates otherwise.
     */
    private int id = -1;
    private final int companyId;
    private String name;
    private String containerType;
    private int containerId;
    /**
     * Node paths relative to the spec; a path that contains "|" would split into two paths once
     * stored and read back.
     */
    private List attributes = new ArrayList();

    public SearchTemplate(int companyId, String name, String containerType, int containerId)
    {
        this.companyId = companyId;
        this.name = name;
        this.containerType = containerType;
        this.containerId = containerId;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // Null becomes "" and the rest is trimmed, so a blank name is rejected by save as empty.
        this.name = (name == null) ? "" : name.trim();
    }

    public String getContainerType()
    {
        return containerType;
    }

    public int getContainerId()
    {
        return containerId;
    }

    /** The attributes searched by (node paths without the spec's name), in order. */
    public List getAttributes()
    {
        return attributes;
    }

    public void setAttributes(List attributes)
    {
        // Keeps a copy, so later changes to the caller's list do not reach the template.
        this.attributes = new ArrayList(attributes);
    }

    public boolean isCatalog()
    {
        // Only the catalog type's db code counts as a catalog; any other type is treated as a
        // hierarchy.
        return ContainerTypeEnum.CATALOG_ENUM.db.equals(containerType);
    }

    /** The catalog or hierarchy searched; null when it is gone. */
    public IContainer getContainer(AustinContext ctx) throws AustinException
    {
        return isCatalog() ? (IContainer) ctx.getCatalogMgr().getCatalogById(containerId)
            : (IContainer) ctx.getCatalogMgr().getCategoryTreeById(containerId);
    }

    private static final String COLUMNS = "SELECT stp_id, stp_company_id, stp_name, stp_container_type, stp_container_id, stp_attributes"
        + " FROM tsrc_stp_search_template";

    private static List select(AustinContext ctx, String where, Object[] params) throws SQLException
    {
        // Each row is an Object[] in the column order of COLUMNS, so r[0] is stp_id and r[5] is
        // stp_attributes; numeric columns are read through Number.
        ArrayList rows = ctx.getDBContext().query(COLUMNS + where, params);
        ArrayList list = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            SearchTemplate t = new SearchTemplate(((Number) r[1]).intValue(), (String) r[2], (String) r[3], ((Number) r[4]).intValue());
            t.id = ((Number) r[0]).intValue();
            String attrs = (String) r[5];
            // A null or empty column leaves the list empty; otherwise "a/b|c" gives [a/b, c], with
            // the "|" escaped because split takes a regex and the result wrapped so it can still
            // be changed.
            if (attrs != null && attrs.length() > 0)
            {
                t.attributes = new ArrayList(Arrays.asList(attrs.split("\\|")));
            }
            list.add(t);
        }
        return list;
    }

    /** The company's templates, by name. */
    public static List getTemplates(AustinContext ctx) throws SQLException
    {
        // Sorted by name without regard to case.
        return select(ctx, " WHERE stp_company_id = ? ORDER BY UPPER(stp_name)", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
    }

    /** The company's template of the id; null when there is none. */
    public static SearchTemplate getById(AustinContext ctx, int id) throws SQLException
    {
        // The company condition means an id of another company's template also gives null.
        List list = select(ctx, " WHERE stp_company_id = ? AND stp_id = ?", new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(id) });
        return list.isEmpty() ? null : (SearchTemplate) list.get(0);
    }

    private static String text(String key, Object arg)
    {
        // Fills the message's single placeholder with arg.
        return MessageBundle.format(MessageBundle.getText(key), new Object[] { arg });
    }

    /** Stores the template; an AustinException when its name is empty or another template's. */
    public void save(AustinContext ctx) throws AustinException, SQLException
    {
        if (name == null || name.length() == 0)
        {
            throw new AustinException(text("SEARCH_TEMPLATE_NAME_EMPTY", null));
        }
        // Excludes the template's own row by id; a new template still has id -1, so every template
        // of the company with the same name counts as taken.
        if (!ctx.getDBContext().query("SELECT 1 FROM tsrc_stp_search_template WHERE stp_company_id = ? AND stp_name = ? AND stp_id <> ?",
            new Object[] { Integer.valueOf(companyId), name, Integer.valueOf(id) }).isEmpty())
        {
            throw new AustinException(text("SEARCH_TEMPLATE_NAME_TAKEN", name));
        }
        // Same join as select splits: [a, b] becomes "a|b", and no attributes becomes "".
        StringBuffer attrs = new StringBuffer();
        for (int i = 0; i < attributes.size(); i++)
        {
            attrs.append(i == 0 ? "" : "|").append(attributes.get(i));
        }
        if (id == -1)
        {
            // The id is taken from the stp_seq sequence before the insert, so this object keeps it
            // and a later save updates that row.
            id = ctx.getDBContext().nextValue("stp_seq");
            ctx.getDBContext().update("INSERT INTO tsrc_stp_search_template (stp_id, stp_company_id, stp_name, stp_container_type, stp_container_id,"
                + " stp_attributes) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(companyId), name, containerType,
                    Integer.valueOf(containerId), attrs.toString() });
        }
        else
        {
            // Only the name and the attributes change; company, container type and container id
            // stay as first inserted.
            ctx.getDBContext().update("UPDATE tsrc_stp_search_template SET stp_name = ?, stp_attributes = ? WHERE stp_id = ?",
                new Object[] { name, attrs.toString(), Integer.valueOf(id) });
        }
    }

    public void delete(AustinContext ctx) throws SQLException
    {
        ctx.getDBContext().update("DELETE FROM tsrc_stp_search_template WHERE stp_id = ?", new Object[] { Integer.valueOf(id) });
    }

    /** Whether the value meets the criterion (operator, wanted); numbers are compared as numbers. */
    static boolean meets(String value, String operator, String wanted)
    {
        // A missing value is compared as "", so it contains "" but fails any criterion with text.
        String v = (value == null) ? "" : value;
        if ("EQUALS".equals(operator))
        {
            return v.equalsIgnoreCase(wanted);
        }
        if ("STARTS_WITH".equals(operator))
        {
            return v.toLowerCase().startsWith(wanted.toLowerCase());
        }
        // Both sides are compared as numbers when both parse: "10" GREATER "9" is true, while text
        // order would put "10" first; if either fails to parse, text order without case is used.
        if ("GREATER".equals(operator) || "LESS".equals(operator))
        {
            int c;
            try
            {
                c = Double.compare(Double.parseDouble(v.trim()), Double.parseDouble(wanted.trim()));
            }
            catch (NumberFormatException notNumbers)
            {
                c = v.compareToIgnoreCase(wanted);
            }
            return "GREATER".equals(operator) ? c > 0 : c < 0;
        }
        // CONTAINS, and any operator not named above, matches a case-insensitive substring.
        return v.toLowerCase().indexOf(wanted.toLowerCase()) >= 0;
    }

    /**
     * The entries that meet every criterion given (attribute path, or "" for a category's name, to
     * {operator, value}); each is {the item's primary key or the category's path, the item's
     * display value or the category's name, then the values of the template's attributes, then
     * the id of the item or category}.
     */
    public List search(AustinContext ctx, HashMap criteria) throws AustinException
    {
        IContainer container = getContainer(ctx);
        ArrayList found = new ArrayList();
        // A catalog or hierarchy that is gone finds nothing.
        if (container == null)
        {
            return found;
        }
        ISpec spec = container.getSpec();
        if (isCatalog())
        {
            Catalog catalog = (Catalog) container;
            // Every item of the catalog is loaded and tested one by one.
            int[] ids = new EntireCatalogSelection(ctx, catalog).getItemIds();
            for (int i = 0; i < ids.length; i++)
            {
                Item item = Item.load(ctx, catalog, ids[i]);
                HashMap values = new HashMap();
                for (int a = 0; a < attributes.size(); a++)
                {
                    // Values are read by the full path, the spec's name followed by the template's
                    // relative path.
                    values.put(attributes.get(a), item.getAttributeValue(spec.getName() + "/" + attributes.get(a)));
                }
                // The "" key holds the primary key, which the first search field matches against.
                values.put("", item.getPrimaryKey());
                add(found, criteria, values, item.getPrimaryKey(), item.getDisplayValue(), item.getId());
            }
        }
        else
        {
            CategoryTree tree = (CategoryTree) container;
            // Starts with the root's children, so the root itself is never listed.
            addCategories(tree, tree.getRootCategory(), criteria, found);
        }
        return found;
    }

    private void addCategories(CategoryTree tree, ICategory parent, HashMap criteria, List found) throws AustinException
    {
        // Depth first: each category is tested before its own children.
        List children = tree.getChildCategories(parent.getId());
        for (int i = 0; i < children.size(); i++)
        {
            ICategory c = (ICategory) children.get(i);
            HashMap byNode = tree.getCategoryValues(c);
            HashMap values = new HashMap();
            // Without a spec, no attribute values are read, so the row cells and criteria for them
            // see null.
            for (int a = 0; a < attributes.size() && tree.getSpec() != null; a++)
            {
                INode node = tree.getSpec().getINode(tree.getSpec().getName() + "/" + attributes.get(a));
                // A path no longer in the spec gives null for that attribute.
                values.put(attributes.get(a), (node == null) ? null : byNode.get(Integer.valueOf(node.getId())));
            }
            values.put("", c.getName());
            StringBuffer path = new StringBuffer(c.getName());
            // Walks up but stops below the root, so root > A > B gives "A/B".
            for (ICategory p = c.getParent(); p != null && p.getParent() != null; p = p.getParent())
            {
                path.insert(0, p.getName() + "/");
            }
            add(found, criteria, values, path.toString(), c.getName(), c.getId());
            addCategories(tree, c, criteria, found);
        }
    }

    private void add(List found, HashMap criteria, HashMap values, String key, String display, int entryId)
    {
        // Every criterion must hold; the first that fails drops the entry.
        for (java.util.Iterator k = criteria.keySet().iterator(); k.hasNext();)
        {
            String attr = (String) k.next();
            String[] criterion = (String[]) criteria.get(attr);
            if (!meets((String) values.get(attr), criterion[0], criterion[1]))
            {
                return;
            }
        }
        // Key, display value, one cell per attribute, then the id: two attributes give five cells.
        String[] row = new String[attributes.size() + 3];
        row[0] = key;
        row[1] = display;
        for (int a = 0; a < attributes.size(); a++)
        {
            row[a + 2] = (String) values.get(attributes.get(a));
        }
        row[row.length - 1] = String.valueOf(entryId);
        found.add(row);
    }
}
