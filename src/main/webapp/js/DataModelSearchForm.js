/*
 * The form that searches the data model (specs and their attributes), as the attribute picker
 * shows it: the spec's name, the search type (specs only, or specs and attributes) and the
 * attribute's path. Its Search button (or Enter in a field) hands the values checked by
 * validate() to onSearch: {specName, attrPath, specsOnly}. Texts come from DATAMODELSEARCHFORM.
 */
function DataModelSearchForm(onSearch)
{
    if (arguments.length == 0)
    {
        return;
    }
    this.onSearch = onSearch;
    this.id = "dmsearch" + (DataModelSearchForm.count++);
    DataModelSearchForm[this.id] = this;
}

DataModelSearchForm.count = 0;

DataModelSearchForm.prototype.texts = function ()
{
    return DATAMODELSEARCHFORM;
};

/* The fields, each a [label, HTML] pair. */
DataModelSearchForm.prototype.fields = function ()
{
    var t = this.texts();
    var me = "DataModelSearchForm['" + this.id + "']";
    var enter = " onkeydown=\"if (event.keyCode == 13) { " + me + ".submit(); return false; }\"";
    return [[t.SPEC_NAME_JS, "<input type='text' class='form' size='20' id='" + this.id + "_spec'" + enter + ">"],
        [t.SEARCH_TYPE_JS, "<input type='radio' name='" + this.id + "_type' id='" + this.id + "_specs' value='specs'> " + t.SPECS_ONLY_JS
            + " <input type='radio' name='" + this.id + "_type' value='attributes' checked> " + t.SPECS_AND_ATTRIBUTES_JS],
        [t.ATTRIBUTE_PATH_JS, "<input type='text' class='form' size='20' id='" + this.id + "_attr'" + enter + ">"],
        ["", "<input type='button' value='" + t.SEARCH_JS + "' onclick=\"" + me + ".submit();\">"]];
};

/* The table row(s) of a field: its label beside it. */
DataModelSearchForm.prototype.row = function (label, field)
{
    return "<tr><td>" + label + "</td><td>" + field + "</td></tr>";
};

DataModelSearchForm.prototype.toString = function ()
{
    var f = this.fields();
    var s = "<table border='0' cellspacing='0' cellpadding='2'>";
    for (var i = 0; i < f.length; i++)
    {
        s += this.row(f[i][0], f[i][1]);
    }
    return s + "</table>";
};

DataModelSearchForm.prototype.getValues = function ()
{
    return {specName: document.getElementById(this.id + "_spec").value, attrPath: document.getElementById(this.id + "_attr").value,
        specsOnly: document.getElementById(this.id + "_specs").checked};
};

/* An error message when the values can't be searched for; null when they can. */
DataModelSearchForm.prototype.validate = function (values)
{
    return null;
};

DataModelSearchForm.prototype.submit = function ()
{
    var values = this.getValues();
    var error = this.validate(values);
    if (error != null)
    {
        alert(error);
        return;
    }
    this.onSearch(values);
};
