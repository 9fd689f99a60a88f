package com.ibm.ccd.content.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.common.web.webobjects.validators.TypeValidator;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The form of an item's values (e.g. a script's input parameters, an item of the input spec): a
 * row for each node of the item's spec, in the spec's order, indented by depth, with its name, its
 * type and, for an attribute, a field holding the item's value: FIELD_PREFIX and the node's id
 * (with '_' and the occurrence after it for each occurrence of a multi-occurrence node), a date
 * field for a date, a drop down for an enumeration. The browser checks that a number or date field
 * holds one before the form is sent.
 */
public class ItemView
{
    /** The prefix of the fields' names. */
    public static final String FIELD_PREFIX = "ita_";

    /** The form in which values of date attributes are kept. */
    public static final String DATE_VALUE_PATTERN = "dd-MMM-yyyy HH:mm:ss";

    private final AustinContext ctx;
    private final IItem item;

    /** The view of the item; screen is kept for the callers' sake (all the spec's nodes show). */
    public ItemView(AustinContext ctx, Object screen, IItem item)
    {
        this.ctx = ctx;
        this.item = item;
    }

    /** Adds the rows of the item's nodes {name, type, field} to the table, their fields to the form. */
    public void displayHierarchalAddModTable(TableBean table, Form form) throws AustinException
    {
        ISpec spec = item.getCatalog().getSpec();
        // the item of a script that takes no input spec (a report's plain script) has no nodes
        List nodes = (spec == null) ? java.util.Collections.EMPTY_LIST : com.ibm.ccd.element.common.Spec.orderedNodes(spec);
        for (int i = 0; i < nodes.size(); i++)
        {
            INode node = (INode) nodes.get(i);
            String indent = "";
            // One indent per ancestor below the spec's root, so a node right under the root gets
            // none; root > a > b > node gets two (eight non-breaking spaces).
            for (INode p = node.getParent(); p != null && p.getParent() != null; p = p.getParent())
            {
                indent += "&nbsp;&nbsp;&nbsp;&nbsp;";
            }
            // The indent goes in front of the escaped name so that its entities are not escaped
            // themselves.
            String name = indent + StringUtils.escapeForHTML(node.getName());
            if (node.isGrouping())
            {
                // A group has no type and no field, and its row is added without the form, so the
                // form gets nothing for it.
                table.addRow(new String[] { "<b>" + name + "</b>", "", "" });
                continue;
            }
            String type = node.getBasicType().toString(ctx);
            if (!node.isMultiOccurrence())
            {
                table.addRow(new Object[] { name, type, field(node, FIELD_PREFIX + node.getId(), item.getAttributeValue(node.getPath())) }, form);
                continue;
            }
            // A field for every occurrence the node may have, not only those with values. Labels
            // count from 1, field names and paths from 0: a maximum of 3 gives ita_<id>_0 to
            // ita_<id>_2, shown as #1 to #3.
            for (int occ = 0; occ < node.getMaxOccurrence(); occ++)
            {
                table.addRow(new Object[] { name + " #" + (occ + 1), type, field(node, FIELD_PREFIX + node.getId() + "_" + occ,
                    item.getAttributeValue(node.getPath() + "#" + occ)) }, form);
            }
        }
    }

    /** The field of a value of the node. */
    private InputCtrl field(INode node, String fieldName, String value)
    {
        BasicTypeEnum type = node.getBasicType();
        if (type == BasicTypeEnum.DATE_ENUM)
        {
            DateInputCtrl date = new DateInputCtrl(ctx, fieldName, parseDateValue(value), node.isDateOnly() ? 2 : 1);
            date.addValidator(date.getCtrlValidator());
            return date;
        }
        if (type == BasicTypeEnum.STRING_ENUMERATION_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
        {
            String facet = (type == BasicTypeEnum.STRING_ENUMERATION_ENUM) ? SchemaFacetEnum.STRING_ENUMERATION_ENUM.db
                : SchemaFacetEnum.NUMBER_ENUMERATION_ENUM.db;
            String values = StringUtils.checkString(node.getAttributeValue(facet), "");
            // Without this check an empty facet would give one empty option, since "".split(",")
            // yields {""}.
            SelectInputCtrl ctrl = new SelectInputCtrl(ctx, fieldName, (values.length() == 0) ? new String[0] : values.split(","));
            // The none option lets the value be left empty.
            ctrl.setNoneOptionIncluded(true);
            ctrl.setValue(StringUtils.checkString(value, ""));
            return ctrl;
        }
        TextInputCtrl text = new TextInputCtrl(ctx, fieldName, StringUtils.checkString(value, ""), 40);
        if (type == BasicTypeEnum.NUMBER_ENUM || type == BasicTypeEnum.INTEGER_ENUM)
        {
            // Only number and integer fields are checked. The message starts with the node's name
            // so that the user sees which field is wrong.
            text.addValidator(new TypeValidator(text, type, node.getName() + ": " + ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_NUMBER)));
        }
        return text;
    }

    /** The date a value of a date attribute holds (kept as DATE_VALUE_PATTERN); null when none can be read. */
    private static Date parseDateValue(String value)
    {
        try
        {
            // A new SimpleDateFormat on each call, since the class is not thread-safe and this
            // method is static. A null or empty value gives null without parsing.
            return (StringUtils.checkString(value, null) == null) ? null : new SimpleDateFormat(DATE_VALUE_PATTERN).parse(value);
        }
        catch (ParseException e)
        {
            // An unreadable value leaves the date field empty rather than failing the page.
            return null;
        }
    }

    /** The hidden fields of the form: the item's id and its catalog's. */
    public String getFormHidden()
    {
        return "<input type=hidden name=" + FIELD_PREFIX + "item_id value=\"" + item.getId() + "\">"
            + "<input type=hidden name=" + FIELD_PREFIX + "catalog_id value=\"" + item.getCatalog().getId() + "\">";
    }
}
