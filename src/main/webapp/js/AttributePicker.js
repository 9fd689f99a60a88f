/*
 * The attribute picker: finds specs and their attributes (nodes) by name with a data model search
 * form, lists the results with a check box each and hands the ones selected to its listeners
 * (addListener), whose addAttributes(nodes, specs) gets the nodes as "specId:nodeId" and, for a
 * search of specs only, the specs picked whole by id. setContext(kind, [name, value, ...]) tells
 * what it picks for (the attribute collection page: "attr_group", ["attr_group_id", id]).
 * AttributePicker.call asks the attribute collection server. Texts come from ATTRIBUTEPICKER.
 */
function AttributePicker()
{
    this.id = "attrpicker" + (AttributePicker.count++);
    AttributePicker[this.id] = this;
    this.listeners = [];
    this.context = null;
    this.contextParams = [];
    this.specsOnly = false;
    var picker = this;
    this.form = new DataModelSearchForm(function (values)
    {
        picker.search(values);
    });
}

AttributePicker.count = 0;
AttributePicker.SERVER_URL = "/ccd_element/attrGroupServer";

/*
 * Sends the method and its parameters to the server; the callback gets its answer, a script
 * object literal, when it is ok. An error is shown to the user.
 */
AttributePicker.call = function (method, params, callback)
{
    var body = "method=" + encodeURIComponent(method);
    for (var name in params)
    {
        body += "&" + encodeURIComponent(name) + "=" + encodeURIComponent("" + params[name]);
    }
    var request = new XMLHttpRequest();
    request.open("POST", AttributePicker.SERVER_URL, true);
    request.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    request.onreadystatechange = function ()
    {
        if (request.readyState != 4)
        {
            return;
        }
        var answer = {ok: false, error: request.status + " " + request.statusText};
        try
        {
            answer = (new Function("return " + request.responseText))();
        }
        catch (e)
        {
        }
        if (answer.ok)
        {
            callback(answer);
        }
        else
        {
            alert(answer.error);
        }
    };
    request.send(body);
};

AttributePicker.html = function (s)
{
    return ("" + s).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/'/g, "&#39;").replace(/"/g, "&quot;");
};

/* The values of the checked boxes of the class in the element of the id. */
AttributePicker.checked = function (eltId, className)
{
    var values = [];
    var boxes = document.getElementById(eltId).getElementsByTagName("input");
    for (var i = 0; i < boxes.length; i++)
    {
        if (boxes[i].className == className && boxes[i].checked)
        {
            values.push(boxes[i].value);
        }
    }
    return values;
};

AttributePicker.prototype.setContext = function (kind, params)
{
    this.context = kind;
    this.contextParams = params;
};

AttributePicker.prototype.addListener = function (listener)
{
    this.listeners.push(listener);
};

AttributePicker.prototype.toString = function ()
{
    return "<div id='" + this.id + "'>" + this.form + "<div id='" + this.id + "_results'></div></div>";
};

AttributePicker.prototype.init = function ()
{
    this.show(null, "");
};

AttributePicker.prototype.show = function (specs, text)
{
    var elt = document.getElementById(this.id + "_results");
    if (specs == null)
    {
        elt.innerHTML = text;
        return;
    }
    if (specs.length == 0)
    {
        elt.innerHTML = ATTRIBUTEPICKER.NO_SEARCH_RESULTS_FOUND_JS;
        return;
    }
    var me = "AttributePicker['" + this.id + "']";
    var s = "<p>" + ATTRIBUTEPICKER.RESULT_SELECT_FROM_SPECS_TO_COLLECTION_JS + "</p><input type='checkbox' onclick=\"" + me
        + ".selectAll(null, this.checked);\" title='" + ATTRIBUTEPICKER.SELECT_ALL_RESULTS_JS + "'> " + ATTRIBUTEPICKER.ALL_JS + "<br>";
    for (var i = 0; i < specs.length; i++)
    {
        var spec = specs[i];
        s += "<input type='checkbox' class='ap_spec' value='" + spec[0] + "' onclick=\"" + me + ".selectAll(" + spec[0] + ", this.checked);\" title='"
            + (this.specsOnly ? ATTRIBUTEPICKER.SELECT_SPEC_JS : ATTRIBUTEPICKER.SELECT_ALL_RESULTS_FOR_SPEC_JS) + "'> <b>"
            + AttributePicker.html(spec[1]) + "</b><br>";
        for (var j = 0; j < spec[2].length; j++)
        {
            s += "&nbsp;&nbsp;&nbsp;&nbsp;<input type='checkbox' class='ap_node' value='" + spec[0] + ":" + spec[2][j][0] + "' title='"
                + ATTRIBUTEPICKER.SELECT_ATTRIBUTE_JS + "'> " + AttributePicker.html(spec[2][j][1]) + "<br>";
        }
    }
    s += "<input type='button' value='" + ATTRIBUTEPICKER.ADD_SELECTED_JS + "' onclick=\"" + me + ".addSelected();\">";
    elt.innerHTML = s;
};

AttributePicker.prototype.search = function (values)
{
    var picker = this;
    this.specsOnly = values.specsOnly;
    this.show(null, ATTRIBUTEPICKER.SEARCHING_JS + "...");
    AttributePicker.call("search", values, function (answer)
    {
        picker.show(answer.specs);
    });
};

/* Checks or clears the check boxes of the spec's results (null: of all results). */
AttributePicker.prototype.selectAll = function (specId, checked)
{
    var boxes = document.getElementById(this.id + "_results").getElementsByTagName("input");
    for (var i = 0; i < boxes.length; i++)
    {
        if (boxes[i].type == "checkbox" && (specId == null || boxes[i].value.split(":")[0] == "" + specId))
        {
            boxes[i].checked = checked;
        }
    }
};

AttributePicker.prototype.addSelected = function ()
{
    var nodes = AttributePicker.checked(this.id + "_results", "ap_node");
    var specs = this.specsOnly ? AttributePicker.checked(this.id + "_results", "ap_spec") : [];
    if (nodes.length == 0 && specs.length == 0)
    {
        alert(ATTRIBUTEPICKER.PLEASE_SELECT_ATTRIBUTES_JS);
        return;
    }
    for (var i = 0; i < this.listeners.length; i++)
    {
        this.listeners[i].addAttributes(nodes, specs);
    }
};
