package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The kinds of spec map, by what they map from and to: num 0 and 1 map a spec onto a spec, 2 a spec
 * onto a catalog, 3 a catalog onto a spec, 4 a catalog onto a catalog (an import's file spec onto
 * its catalog, an export's catalog onto its destination spec, a catalog onto a catalog...).
 */
public class SpecMapType extends DbEnum
{
    public static final SpecMapType FILE_SPEC_CATALOG_SPEC_MAP_ENUM = new SpecMapType(0, "FILE_SPEC_CATALOG_SPEC_MAP", "File spec to catalog spec", false, false);
    public static final SpecMapType CATALOG_SPEC_MARKET_SPEC_MAP_ENUM = new SpecMapType(1, "CATALOG_SPEC_MARKET_SPEC_MAP", "Catalog spec to destination spec", false, false);
    public static final SpecMapType FILE_SPEC_CATALOG_MAP_ENUM = new SpecMapType(2, "FILE_SPEC_CATALOG_MAP", "File spec to catalog", false, true);
    public static final SpecMapType CATALOG_MARKET_SPEC_MAP_ENUM = new SpecMapType(3, "CATALOG_MARKET_SPEC_MAP", "Catalog to destination spec", true, false);
    public static final SpecMapType CATALOG_CATALOG_MAP_ENUM = new SpecMapType(4, "CATALOG_CATALOG_MAP", "Catalog to catalog", true, true);
    /** A file spec mapped onto a catalog by a file import: a spec onto a catalog, as num 2. */
    public static final SpecMapType FILE_CATALOG_MAP_ENUM = new SpecMapType(2, "FILE_CATALOG_MAP", "File to catalog", false, true);

    /**
     * FILE_CATALOG_MAP_ENUM sits last so that newDropDown, which offers only the first five,
     * leaves it out. A new kind added after it is left out too; one added before it pushes it into
     * the list.
     */
    private static final SpecMapType[] ALL = { FILE_SPEC_CATALOG_SPEC_MAP_ENUM, CATALOG_SPEC_MARKET_SPEC_MAP_ENUM, FILE_SPEC_CATALOG_MAP_ENUM,
        CATALOG_MARKET_SPEC_MAP_ENUM, CATALOG_CATALOG_MAP_ENUM, FILE_CATALOG_MAP_ENUM };

    /**
     * Together the two flags give a map's ends: false,false for num 0 and 1; false,true for 2;
     * true,false for 3; true,true for 4.
     */
    private final boolean catalogSource;
    private final boolean catalogDestination;

    private SpecMapType(int num, String db, String name, boolean catalogSource, boolean catalogDestination)
    {
        super(num, db, name);
        this.catalogSource = catalogSource;
        this.catalogDestination = catalogDestination;
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecMapType getEnumFromDbName(String name)
    {
        return (SpecMapType) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SpecMapType[] getValues()
    {
        return (SpecMapType[]) ALL.clone();
    }

    /** True when the map's source is a catalog (else a spec). */
    public boolean isCatalogSource()
    {
        return catalogSource;
    }

    /** True when the map's destination is a catalog (else a spec). */
    public boolean isCatalogDestination()
    {
        return catalogDestination;
    }

    /** A drop-down list of the kinds a user makes maps of (the first five), named as given. */
    public static String newDropDown(AustinContext ctx, String selectName)
    {
        StringBuffer sb = new StringBuffer("<select name=\"").append(selectName).append("\">");
        // Five is the count of entries ahead of FILE_CATALOG_MAP_ENUM in ALL. The loop reads ALL
        // by position, so reordering ALL changes which kinds are offered.
        for (int i = 0; i < 5; i++)
        {
            // Only the display name is HTML-escaped; db goes in as is, and the shown db names hold
            // only capitals and underscores.
            sb.append("<option value=\"").append(ALL[i].db).append("\">").append(StringUtils.escapeForHTML(ALL[i].toString(ctx))).append("</option>");
        }
        return sb.append("</select>").toString();
    }
}
