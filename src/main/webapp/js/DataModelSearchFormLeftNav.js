/*
 * The data model search form for the narrow left pane: each label above its field, and a search
 * needs a spec name and, for specs and attributes, an attribute path. Texts come from
 * DATAMODELSEARCHFORMLEFTNAV.
 */
function DataModelSearchFormLeftNav(onSearch)
{
    DataModelSearchForm.call(this, onSearch);
}

DataModelSearchFormLeftNav.prototype = new DataModelSearchForm();
DataModelSearchFormLeftNav.prototype.constructor = DataModelSearchFormLeftNav;

DataModelSearchFormLeftNav.prototype.texts = function ()
{
    return DATAMODELSEARCHFORMLEFTNAV;
};

DataModelSearchFormLeftNav.prototype.row = function (label, field)
{
    return "<tr><td>" + label + "</td></tr><tr><td>" + field + "</td></tr>";
};

DataModelSearchFormLeftNav.prototype.validate = function (values)
{
    if (values.specName == "")
    {
        return this.texts().NO_VALUE_SPECIFIED_FOR_SPEC_JS;
    }
    if (!values.specsOnly && values.attrPath == "")
    {
        return this.texts().NO_VALUE_SPECIFIED_FOR_ATTRIBUTE_JS;
    }
    return null;
};
