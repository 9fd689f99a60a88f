/*
 * Holds one attribute collection in memory and writes it with save. The first save draws an id
 * from atg_seq and inserts the row; later saves update name and description. Both paths rewrite
 * the locale rows, and every save flushes the whole attribute collection cache so that
 * AttrGroupDataGatherer.getById reads the stored state again.
 */
package com.ibm.ccd.element.common;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.element.interfaces.IAttrGroup;
import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * An attribute collection (tctg_atg_attr_group, its locales in tctg_agl_attr_group_locale); id -1
 * until it is stored.
 */
public class AttrGroup implements IAttrGroup, ICacheable
{
    private final int companyId;
    /**
     * Not final because save fills it in for a new collection; -1 marks one not yet stored.
     */
    private int id;
    private final String name;
    private final AttributeGroupTypeEnum type;
    private final String description;
    private Set locales = new HashSet();

    public AttrGroup(int companyId, int id, String name, AttributeGroupTypeEnum type, String description)
    {
        this.companyId = companyId;
        this.id = id;
        // Trimmed the same way AttrGroupDataGatherer.getIdByName trims the name it looks up, so
        // both compare the same form.
        this.name = (name == null) ? "" : name.trim();
        this.type = type;
        this.description = description;
    }

    public int getId()
    {
        return id;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public AttributeGroupTypeEnum getType()
    {
        return type;
    }

    public Set getLocales()
    {
        return locales;
    }

    public void setLocales(Set locales)
    {
        // Null becomes an empty set, so save can iterate without a check.
        this.locales = (locales == null) ? new HashSet() : locales;
    }

    public void save(AustinContext ctx) throws AustinException
    {
        try
        {
            if (id == -1)
            {
                // The id is set before the insert so the locale rows below are written under it.
                id = ctx.getDBContext().nextValue("atg_seq");
                ctx.getDBContext().update("INSERT INTO tctg_atg_attr_group (atg_id, atg_company_id, atg_name, atg_type, atg_description)"
                    + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(companyId), name, type.db, description });
            }
            else
            {
                ctx.getDBContext().update("UPDATE tctg_atg_attr_group SET atg_name = ?, atg_description = ? WHERE atg_id = ?",
                    new Object[] { name, description, Integer.valueOf(id) });
                // Old locale rows go first, so the set written below replaces them instead of
                // adding to them.
                ctx.getDBContext().update("DELETE FROM tctg_agl_attr_group_locale WHERE agl_group_id = ?", new Object[] { Integer.valueOf(id) });
            }
            for (Iterator i = locales.iterator(); i.hasNext();)
            {
                // Each locale is stored by toString, e.g. Locale("en", "US") as "en_US", the form
                // AttrGroupDataGatherer.getLocalesFromDb splits back on underscores.
                ctx.getDBContext().update("INSERT INTO tctg_agl_attr_group_locale (agl_group_id, agl_locale) VALUES (?, ?)",
                    new Object[] { Integer.valueOf(id), i.next().toString() });
            }
            // Clears the whole cache, not only this id.
            AttrGroupCache.getInstance().flushCache();
        }
        catch (java.sql.SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }
}
