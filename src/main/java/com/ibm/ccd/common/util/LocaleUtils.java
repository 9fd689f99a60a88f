package com.ibm.ccd.common.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;

/**
 * Locale helpers.
 */
public class LocaleUtils
{
    /** True for the locales written right to left (Arabic, Hebrew). */
    public static boolean isBidiRegion(Locale locale)
    {
        if (locale == null)
        {
            return false;
        }
        String lang = locale.getLanguage();
        // Java's Locale has reported Hebrew as "iw" as well as "he", so both codes count.
        return lang.equals("ar") || lang.equals("he") || lang.equals("iw");
    }

    /** True for the first group of translated languages, whose locale string is given. */
    public static boolean isG1Languages(String locale)
    {
        // en_US, zh_CN, zh_TW and pt_BR must match exactly, while any locale of the other
        // languages counts by prefix (e.g. de_AT).
        return locale != null && (locale.equals("en_US") || locale.startsWith("de") || locale.startsWith("fr")
            || locale.startsWith("es") || locale.startsWith("it") || locale.startsWith("ja")
            || locale.startsWith("ko") || locale.equals("zh_CN") || locale.equals("zh_TW") || locale.equals("pt_BR"));
    }

    // company setup (company_attributes)

    /** The locales a company may keep its data in. */
    public static final String[] COMPANY_LOCALES = { "en_US", "de_DE", "fr_FR", "es_ES", "it_IT", "ja_JP", "ko_KR", "zh_CN",
        "zh_TW", "pt_BR" };

    /** What handleCurrencyTable answers when every change was stored. */
    public static final String CURRENCY_SAVE_SUCCESS = "CURRENCY_SAVE_SUCCESS";

    /** The locales of the company the user works on. */
    public static ArrayList getCompanyLocales(AustinContext ctx) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT clc_locale FROM tsec_clc_company_locale WHERE clc_company_id = ?"
            + " ORDER BY clc_locale", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        ArrayList locales = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            // Each row is an Object[] of the selected columns, and the first holds the locale
            // text.
            locales.add(((Object[]) rows.get(i))[0]);
        }
        return locales;
    }

    /** The table of the company's locales: a check box (company_locale) per locale offered. */
    public static TableBean displayLocalizationTable(AustinContext ctx, HttpServletRequest request, Form form) throws SQLException
    {
        ArrayList chosen = getCompanyLocales(ctx);
        TableBean table = new TableBean(request, ctx, ctx.getLocalContext().getPage(),
            ctx.getMessage(ResourceList.getId("COMPANY_INFO_LOCALIZATION")), 2, null, new String[] { "20", "*" });
        for (int i = 0; i < COMPANY_LOCALES.length; i++)
        {
            // The box is checked when the company keeps that locale. A stored locale outside
            // COMPANY_LOCALES gets no box.
            CheckboxInputCtrl box = new CheckboxInputCtrl(ctx, "company_locale", COMPANY_LOCALES[i], chosen.contains(COMPANY_LOCALES[i]));
            form.addCtrl(box);
            // Every entry of COMPANY_LOCALES has the form xx_YY, so p[1] always exists.
            String[] p = COMPANY_LOCALES[i].split("_");
            table.addRow(new String[] { box.toString(),
                StringUtils.escapeForHTML(new Locale(p[0], p[1]).getDisplayName(ctx.getLocaleContext().getLocale())) + " (" + COMPANY_LOCALES[i] + ")" });
        }
        return table;
    }

    /** Stores the locales checked in the localization table as the company's. */
    public static void handleLocalizationTable(AustinContext ctx, HttpServletRequest request) throws SQLException
    {
        Integer company = Integer.valueOf(ctx.getCompanyId());
        // All rows go first and only the checked ones come back, so a post with no box checked
        // leaves the company with no locale.
        ctx.getDBContext().update("DELETE FROM tsec_clc_company_locale WHERE clc_company_id = ?", new Object[] { company });
        String[] chosen = request.getParameterValues("company_locale");
        for (int i = 0; chosen != null && i < chosen.length; i++)
        {
            // Only values of COMPANY_LOCALES are stored, and any other posted value is dropped.
            if (Arrays.asList(COMPANY_LOCALES).contains(chosen[i]))
            {
                ctx.getDBContext().update("INSERT INTO tsec_clc_company_locale (clc_company_id, clc_locale) VALUES (?, ?)",
                    new Object[] { company, chosen[i] });
            }
        }
    }

    /**
     * The table of the company's currencies: per currency its code, its symbol (field
     * currency_symbol_&lt;code&gt;) and a box to delete it (currency_delete); then fields for a new
     * currency (new_currency_code, new_currency_symbol).
     */
    public static TableBean displayCurrencySymbolTable(AustinContext ctx, HttpServletRequest request, Form form) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT ccy_code, ccy_symbol FROM tsec_ccy_company_currency WHERE ccy_company_id = ?"
            + " ORDER BY ccy_code", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        TableBean table = new TableBean(request, ctx, ctx.getLocalContext().getPage(),
            ctx.getMessage(ResourceList.getId("COMPANY_INFO_CURRENCIES")), 3,
            new String[] { ctx.getMessage(ResourceList.getId("COMPANY_INFO_CURRENCY_CODE")),
                ctx.getMessage(ResourceList.getId("COMPANY_INFO_CURRENCY_SYMBOL")), ctx.getMessage(ResourceList.COMMON_IMAGE_DELETE_BUTTON) },
            null);
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The field name carries the code, and handleCurrencyTable rebuilds the name from the
            // stored codes to read the symbol back.
            TextInputCtrl symbol = new TextInputCtrl(ctx, "currency_symbol_" + r[0], (String) r[1], 8);
            form.addCtrl(symbol);
            // All delete boxes share one name, and each posts its currency code as its value.
            CheckboxInputCtrl delete = new CheckboxInputCtrl(ctx, "currency_delete", (String) r[0], false);
            form.addCtrl(delete);
            table.addRow(new String[] { StringUtils.escapeForHTML((String) r[0]), symbol.toString(), delete.toString() });
        }
        TextInputCtrl code = new TextInputCtrl(ctx, "new_currency_code", "", 8);
        // The browser limits the new code to 8 characters.
        code.setMaxLength(8);
        TextInputCtrl symbol = new TextInputCtrl(ctx, "new_currency_symbol", "", 8);
        form.addCtrl(code);
        form.addCtrl(symbol);
        table.addRow(new String[] { ctx.getMessage(ResourceList.getId("COMPANY_INFO_NEW_CURRENCY")) + " " + code, symbol.toString(), "" });
        return table;
    }

    /**
     * Stores the currency table: the symbols changed, the currencies checked deleted, the new one
     * added. CURRENCY_SAVE_SUCCESS, or the new currency's code when the company has a currency of
     * that code already (it keeps its symbol).
     */
    public static String handleCurrencyTable(AustinContext ctx, HttpServletRequest request) throws SQLException
    {
        Integer company = Integer.valueOf(ctx.getCompanyId());
        // Codes are read before any delete, so a currency that was both edited and checked for
        // deletion is first updated, then removed.
        ArrayList rows = ctx.getDBContext().query("SELECT ccy_code FROM tsec_ccy_company_currency WHERE ccy_company_id = ?",
            new Object[] { company });
        for (int i = 0; i < rows.size(); i++)
        {
            String code = (String) ((Object[]) rows.get(i))[0];
            // A symbol for which checkString gives null leaves that currency's symbol as it is.
            String symbol = StringUtils.checkString(request.getParameter("currency_symbol_" + code), null);
            if (symbol != null)
            {
                ctx.getDBContext().update("UPDATE tsec_ccy_company_currency SET ccy_symbol = ? WHERE ccy_company_id = ? AND ccy_code = ?",
                    new Object[] { symbol.trim(), company, code });
            }
        }
        String[] deleted = request.getParameterValues("currency_delete");
        for (int i = 0; deleted != null && i < deleted.length; i++)
        {
            // The delete keys on company as well as code, so a posted code the company lacks
            // removes nothing.
            ctx.getDBContext().update("DELETE FROM tsec_ccy_company_currency WHERE ccy_company_id = ? AND ccy_code = ?",
                new Object[] { company, deleted[i] });
        }
        String code = StringUtils.checkString(request.getParameter("new_currency_code"), null);
        if (code != null)
        {
            // Codes are stored in upper case, so "usd" and "USD" are the same currency.
            code = code.trim().toUpperCase();
            // When no symbol is given, the code serves as the symbol.
            String symbol = StringUtils.checkString(request.getParameter("new_currency_symbol"), code).trim();
            // Checked after the deletes, so a code removed in this same post can be added again at
            // once. Returning here skips only the insert, and the updates and deletes above stay
            // stored.
            if (!ctx.getDBContext().query("SELECT 1 FROM tsec_ccy_company_currency WHERE ccy_company_id = ? AND ccy_code = ?",
                new Object[] { company, code }).isEmpty())
            {
                return code;
            }
            ctx.getDBContext().update("INSERT INTO tsec_ccy_company_currency (ccy_company_id, ccy_code, ccy_symbol) VALUES (?, ?, ?)",
                new Object[] { company, code, symbol });
        }
        return CURRENCY_SAVE_SUCCESS;
    }

    // locales of roles (map_container_to_locales)

    /** The locales (Locale or text) joined by ',' as their texts (en_US). */
    public static String getCSVLocaleStringForLocales(ArrayList locales)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; locales != null && i < locales.size(); i++)
        {
            // Each element gives its toString, so a Locale gives e.g. en_US. A null list gives "".
            sb.append(i == 0 ? "" : ",").append(locales.get(i));
        }
        return sb.toString();
    }

    /** The locales (Locale) of the catalog that the role's users see; catalogId -1: those of the role everywhere. */
    public static ArrayList getRoleLocalesForCatalog(AustinContext ctx, int roleId, int catalogId) throws SQLException
    {
        // -1 reads the role-wide rows, which setRoleLocales stores under type ROLE and id -1.
        return roleLocales(ctx, roleId, (catalogId == -1) ? "ROLE" : "CATALOG", catalogId);
    }

    /** The locales (Locale) of the hierarchy that the role's users see. */
    public static ArrayList getRoleLocalesForCategoryTree(AustinContext ctx, int roleId, int treeId) throws SQLException
    {
        return roleLocales(ctx, roleId, "CATEGORY_TREE", treeId);
    }

    /** Gives the role's users the locales (texts joined by ',') everywhere. */
    public static void setRoleLocales(AustinContext ctx, int roleId, String locales) throws SQLException
    {
        setRoleLocales(ctx, roleId, locales, "ROLE", -1);
    }

    /** Gives the role's users the locales (texts joined by ',') of the catalog or hierarchy. */
    public static void setRoleLocales(AustinContext ctx, int roleId, String locales, IContainer container) throws SQLException
    {
        // The container type's db text is the object type the rows are stored under.
        setRoleLocales(ctx, roleId, locales, container.getContainerType().db, container.getId());
    }

    private static void setRoleLocales(AustinContext ctx, int roleId, String locales, String type, int id) throws SQLException
    {
        Object[] key = new Object[] { Integer.valueOf(roleId), type, Integer.valueOf(id) };
        // The rows of this role and object are replaced: the earlier ones go, then each listed
        // locale is inserted.
        ctx.getDBContext().update("DELETE FROM tsec_rlc_role_locale WHERE rlc_role_id = ? AND rlc_object_type = ? AND rlc_object_id = ?", key);
        // Blank parts are skipped, e.g. "en_US,,fr_FR " gives en_US and fr_FR.
        String[] l = StringUtils.checkString(locales, "").split(",");
        for (int i = 0; i < l.length; i++)
        {
            if (l[i].trim().length() > 0)
            {
                ctx.getDBContext().update("INSERT INTO tsec_rlc_role_locale (rlc_company_id, rlc_role_id, rlc_object_type, rlc_object_id,"
                    + " rlc_locale) VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(ctx.getCompanyId()), key[0], key[1], key[2],
                    l[i].trim() });
            }
        }
    }

    private static ArrayList roleLocales(AustinContext ctx, int roleId, String type, int id) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT rlc_locale FROM tsec_rlc_role_locale WHERE rlc_role_id = ? AND rlc_object_type = ?"
            + " AND rlc_object_id = ? ORDER BY rlc_locale", new Object[] { Integer.valueOf(roleId), type, Integer.valueOf(id) });
        ArrayList locales = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            // A locale text without '_' (e.g. "fr") gives a Locale with no country.
            String[] p = ((String) ((Object[]) rows.get(i))[0]).split("_");
            locales.add(new Locale(p[0], (p.length > 1) ? p[1] : ""));
        }
        return locales;
    }

    // the locales an attribute collection is restricted to (attribute_group.jsp)

    /** The field of the locale selection control. */
    private static final String SELECTED_LOCALES = "selected_locales";

    /**
     * A check box (selected_locales) per locale of the company (java.util.Locale), checked for the
     * locales of the set; formName is the form the control sits in.
     */
    public static String getLocaleSelectionControl(AustinContext ctx, ArrayList companyLocales, java.util.Set selected, String formName)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < companyLocales.size(); i++)
        {
            Locale l = (Locale) companyLocales.get(i);
            // The value is the Locale's toString (e.g. en_US). getSelectedLocales returns it and
            // getLocalesFromCSVLocaleString reads it back.
            sb.append("<input type=checkbox name=").append(SELECTED_LOCALES).append(" value=\"").append(l).append('"')
                .append(selected != null && selected.contains(l) ? " checked" : "").append("> ")
                .append(StringUtils.escapeForHTML(l.getDisplayName(ctx.getLocaleContext().getLocale()))).append("<br>\n");
        }
        return sb.toString();
    }

    /** The locales checked in the locale selection control, as "en_US,fr_FR"; "" when none. */
    public static String getSelectedLocales(HttpServletRequest request)
    {
        String[] values = request.getParameterValues(SELECTED_LOCALES);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; values != null && i < values.length; i++)
        {
            // Values are joined as posted, in posting order, with no check against the company's
            // locales.
            sb.append(i == 0 ? "" : ",").append(values[i]);
        }
        return sb.toString();
    }

    /** The locales (java.util.Locale) of a list such as "en_US,fr_FR". */
    public static java.util.Set getLocalesFromCSVLocaleString(String csv)
    {
        java.util.HashSet set = new java.util.HashSet();
        String[] names = (csv == null) ? new String[0] : csv.split(",");
        for (int i = 0; i < names.length; i++)
        {
            // The parts are language, country and variant, so "en_US" gives language en and
            // country US.
            String[] p = names[i].trim().split("_");
            // An empty entry, e.g. from "en_US,,fr_FR", adds no locale.
            if (p[0].length() > 0)
            {
                set.add(new Locale(p[0], (p.length > 1) ? p[1] : "", (p.length > 2) ? p[2] : ""));
            }
        }
        return set;
    }
}
