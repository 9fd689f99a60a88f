package com.ibm.ccd.common.austinBeans;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A data source being made or edited (data_source_create, add_new_feed): its values by
 * DataSourceEnum db name. edit is "true" while it is a stored one (update stores it), else insert
 * stores it as new.
 */
public class DataSourceBean
{
    private AustinContext ctx;
    private int companyId;
    /**
     * Values are keyed by DataSourceEnum db names. Name and type are kept here too, but row()
     * moves them into their own columns and puts the rest in details.
     */
    private final HashMap values = new HashMap();

    /** The stored data source's id; -1 for a new one. */
    public int sourceId = -1;

    /** "true" while the bean holds a stored data source. */
    public String edit = "false";

    public DataSourceBean(AustinContext ctx, int companyId)
    {
        this.ctx = ctx;
        this.companyId = companyId;
    }

    /** A session's bean (SessionBeanBasket.getDataSource gives it the session). */
    public DataSourceBean()
    {
    }

    /** The session the bean works for (the company of a new bean). */
    public void setContext(AustinContext ctx)
    {
        // Only a bean with no session yet takes its company from the context. A bean already bound
        // keeps its company, so a source loaded for one company is never stored under another.
        if (this.ctx == null)
        {
            companyId = ctx.getCompanyId();
        }
        this.ctx = ctx;
    }

    /** Makes this a new data source of the company, with nothing set. */
    public void init(AustinContext ctx, int companyId)
    {
        this.ctx = ctx;
        this.companyId = companyId;
        // With values cleared, sourceId -1 and edit "false", the bean is stored by insert, not
        // update.
        values.clear();
        sourceId = -1;
        edit = "false";
    }

    /** Loads the company's stored data source of the id. */
    public void getById(int id) throws AustinException
    {
        GenCtgDsoDataSource d = GenCtgDsoDataSourceTable.getById(ctx, id);
        // A source of another company is reported the same way as an id that does not exist.
        if (d == null || d.getCmpId() != companyId)
        {
            throw new AustinException("No data source " + id);
        }
        values.clear();
        // Details are put first and the name and type columns after, so the columns win over the
        // same keys inside the details.
        values.putAll(decode(d.getDetails()));
        values.put(DataSourceEnum.SOURCE_NAME_ENUM.db, d.getName());
        values.put(DataSourceEnum.SOURCE_TYPE_ENUM.db, d.getProtocolId());
        sourceId = d.getId();
        edit = "true";
    }

    /** The value (a DataSourceEnum db name); null when it is not set. */
    public String get(String key)
    {
        return (String) values.get(key);
    }

    public void set(String key, String value)
    {
        values.put(key, value);
    }

    /** Stores the bean as a new data source. */
    public void insert() throws AustinException
    {
        GenCtgDsoDataSource d = row();
        // Names are unique per company; the check runs before the row is written.
        if (GenCtgDsoDataSourceTable.getByName(ctx, companyId, d.getName()) != null)
        {
            throw new AustinException("A data source named " + d.getName() + " exists");
        }
        GenCtgDsoDataSourceTable.insert(ctx, d);
        // From here on the bean holds a stored source, so a later save goes through update.
        sourceId = d.getId();
        edit = "true";
    }

    /** Stores the changes of the stored data source. */
    public void update() throws AustinException
    {
        GenCtgDsoDataSource d = row();
        GenCtgDsoDataSource same = GenCtgDsoDataSourceTable.getByName(ctx, companyId, d.getName());
        // The same name is allowed when it is this very source, so saving without renaming passes.
        if (same != null && same.getId() != sourceId)
        {
            throw new AustinException("A data source named " + d.getName() + " exists");
        }
        GenCtgDsoDataSourceTable.update(ctx, d);
    }

    private GenCtgDsoDataSource row() throws AustinException
    {
        String name = get(DataSourceEnum.SOURCE_NAME_ENUM.db);
        String type = get(DataSourceEnum.SOURCE_TYPE_ENUM.db);
        // A name that is empty or all spaces fails. The type is only checked for null, so an empty
        // type passes.
        if (name == null || name.trim().length() == 0 || type == null)
        {
            throw new AustinException("A data source needs a name and a type");
        }
        // A TreeMap sorts the keys, so the same values always encode to the same text, whatever
        // order set was called in.
        TreeMap details = new TreeMap(values);
        details.remove(DataSourceEnum.SOURCE_NAME_ENUM.db);
        details.remove(DataSourceEnum.SOURCE_TYPE_ENUM.db);
        // The name is stored trimmed, and the uniqueness checks use the trimmed name.
        return new GenCtgDsoDataSource(sourceId, companyId, name.trim(), type, encode(details));
    }

    /** name=value pairs joined by '&amp;', URL-encoded; pairs whose value is null are left out. */
    public static String encode(Map map)
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = map.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            // Null values are left out, so after decode the key is missing and get still gives
            // null.
            if (e.getValue() != null)
            {
                // '&' goes only between pairs. For example, {a=1, b=null, c=2} gives a=1&c=2, with
                // names and values as packQueryString writes them.
                sb.append(sb.length() > 0 ? "&" : "").append(StringUtils.packQueryString((String) e.getKey())).append('=')
                    .append(StringUtils.packQueryString((String) e.getValue()));
            }
        }
        return sb.toString();
    }

    /** The pairs of an encoded string by name, in their order; null gives none. */
    public static HashMap decode(String s)
    {
        // A LinkedHashMap keeps the pairs in text order and still satisfies the HashMap return
        // type.
        HashMap map = new LinkedHashMap();
        // Null or "" gives an empty map without splitting.
        String[] pairs = (s == null || s.length() == 0) ? new String[0] : s.split("&");
        for (int i = 0; i < pairs.length; i++)
        {
            int eq = pairs[i].indexOf('=');
            // A pair without '=' or with an empty name is skipped; an empty value is kept. The
            // first '=' splits, so a later '=' stays in the value.
            if (eq > 0)
            {
                map.put(StringUtils.unpackQueryString(pairs[i].substring(0, eq)), StringUtils.unpackQueryString(pairs[i].substring(eq + 1)));
            }
        }
        return map;
    }

    /** The form edit_data_source(id) posts: the data source opened on data_source_create, with the back link. */
    public static String getDataSourceForm(AustinContext ctx, com.ibm.ccd.common.selectBeans.BackLink backLink)
    {
        // The form must be named data_source_form and hold source_id, because getDataSourceJS
        // fills and submits it; the page needs both. source_id is empty until the script sets it.
        return "<form method=post name=data_source_form action=\""
            + com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE) + "\">\n"
            + "<input type=hidden name=doit value=edit_source>\n<input type=hidden name=source_id>\n" + backLink.getIntoForm() + "\n</form>\n";
    }

    /** The script that opens a data source on data_source_create (edit_data_source(id)). */
    public static String getDataSourceJS()
    {
        // The function returns false, so an onclick that returns its value does not also follow
        // the link.
        return "<script language=\"JavaScript\">\n"
            + "function edit_data_source(id)\n{\n"
            + "    var f = document.data_source_form;\n"
            + "    f.source_id.value = id;\n"
            + "    f.submit();\n"
            + "    return false;\n}\n"
            + "</script>\n";
    }
}
