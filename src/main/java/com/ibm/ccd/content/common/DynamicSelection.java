package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * A selection by a rule: a script run for each item of the catalog with the item bound to "item"
 * (and its values by attribute path, the spec's name left out, to "values"); it holds the items
 * for which the script ends with true, e.g. values['price'] > 10.
 */
public class DynamicSelection extends Selection
{
    private String query;

    public DynamicSelection(AustinContext ctx, ICatalog catalog, String name, String query)
    {
        super(ctx, catalog);
        setName(name);
        // A null rule is stored as "", so getQueryString never returns null and toDB rejects it as
        // blank.
        this.query = (query == null) ? "" : query;
    }

    DynamicSelection(AustinContext ctx, ICatalog catalog, GenCtgSelSelection row)
    {
        this(ctx, catalog, row.getName(), row.getQuery());
    }

    public String getType()
    {
        return SelectionTypeEnum.DYNAMICSELECTION_ENUM.db;
    }

    public String getQueryString()
    {
        return query;
    }

    public void setQueryString(String query)
    {
        this.query = (query == null) ? "" : query;
    }

    /** The items the rule picks; an AustinException when the rule does not compile or fails on an item. */
    public int[] getItemIds() throws AustinException
    {
        // Compiled once before the loop, so a rule that does not compile fails before any item is
        // loaded.
        Script rule = compile();
        int[] all = EntireCatalogSelection.allItemIds(ctx, catalog);
        ArrayList picked = new ArrayList();
        // e.g. spec "Shirt": "Shirt/price" becomes "price". Paths without that prefix are kept
        // whole.
        String root = catalog.getSpec().getName() + "/";
        for (int i = 0; i < all.length; i++)
        {
            Item item = Item.load(ctx, (Catalog) catalog, all[i]);
            HashMap values = new HashMap();
            java.util.Map byPath = item.getValues();
            for (java.util.Iterator k = byPath.keySet().iterator(); k.hasNext();)
            {
                String path = (String) k.next();
                values.put(path.startsWith(root) ? path.substring(root.length()) : path, byPath.get(path));
            }
            HashMap bindings = new HashMap();
            bindings.put("item", item);
            bindings.put("valueMap", values);
            Object result = rule.run(ctx, name, bindings);
            // Only a Boolean true picks the item; any other result, including other truthy values,
            // does not.
            if (Boolean.TRUE.equals(result))
            {
                picked.add(Integer.valueOf(all[i]));
            }
        }
        return StaticSelection.toInts(picked);
    }

    /** The rule, after a line-neutral start that makes "values" a script object of the item's values. */
    private Script compile() throws AustinException
    {
        // The start and the rule share one line, so the line numbers of script errors match the
        // rule's. Each value is turned into a script string. An empty selection name makes "query"
        // the script's name.
        return ScriptCache.getInstance().buildScript(ctx, "var values = (function (m) { var o = {}; var k = m.keySet().toArray();"
            + " for (var i = 0; i < k.length; i++) { o[String(k[i])] = String(m.get(k[i])); } return o; })(valueMap); " + query, false, null,
            name.length() == 0 ? "query" : name, false);
    }

    public void toDB() throws AustinException
    {
        // A blank rule is rejected, and compiling before storing keeps a rule that does not
        // compile out of the table.
        if (query.trim().length() == 0)
        {
            throw new AustinException(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_ERROR_INVALID_QUERY));
        }
        compile();
        storeRow(SelectionTypeEnum.DYNAMICSELECTION_ENUM, -1, query);
    }
}
