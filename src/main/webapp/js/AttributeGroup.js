/*
 * The members of an attribute collection on its page (attribute_group.jsp): the specs whose nodes
 * are in it, each with the paths of those nodes, a check box each. Remove selected takes out the
 * nodes checked and every node of the specs checked, remove all every node. It listens to the
 * attribute picker, which hands it the nodes and specs to add (addAttributes). It asks the
 * attribute collection server (AttributePicker.call). Texts come from ATTRIBUTEGROUP.
 */
function AttributeGroup(id)
{
    this.id = id;
    this.eltId = "attrgroup" + id;
    AttributeGroup[this.eltId] = this;
}

AttributeGroup.prototype.toString = function ()
{
    return "<div id='" + this.eltId + "'></div>";
};

AttributeGroup.prototype.init = function ()
{
    this.ask("members", {}, "");
};

/* Asks the server (method and its parameters) with the status shown meanwhile; shows the members it answers. */
AttributeGroup.prototype.ask = function (method, params, status)
{
    var group = this;
    params.groupId = this.id;
    if (status != "")
    {
        document.getElementById(this.eltId).innerHTML = status + "...";
    }
    AttributePicker.call(method, params, function (answer)
    {
        group.show(answer.specs);
    });
};

AttributeGroup.prototype.show = function (specs)
{
    var me = "AttributeGroup['" + this.eltId + "']";
    var s = "<b>" + ATTRIBUTEGROUP.SPECS_IN_COLLECTION_JS + "</b><br>";
    for (var i = 0; i < specs.length; i++)
    {
        var spec = specs[i];
        s += "<input type='checkbox' class='ag_spec' value='" + spec[0] + "' title='" + ATTRIBUTEGROUP.REMOVE_SELECTED_SPECS_JS + "'> <b>"
            + AttributePicker.html(spec[1]) + "</b> (" + spec[2].length + ")<br>";
        s += "&nbsp;&nbsp;&nbsp;&nbsp;<i>" + ATTRIBUTEGROUP.ATTRIBUTES_IN_COLLECTION_FOR_SPEC_JS + "</i><br>";
        for (var j = 0; j < spec[2].length; j++)
        {
            s += "&nbsp;&nbsp;&nbsp;&nbsp;<input type='checkbox' class='ag_node' value='" + spec[0] + ":" + spec[2][j][0] + "' title='"
                + ATTRIBUTEGROUP.REMOVE_SELECTED_ATTRIBUTES_JS + "'> " + AttributePicker.html(spec[2][j][1]) + "<br>";
        }
    }
    s += "<input type='button' value='" + ATTRIBUTEGROUP.REMOVE_SELECTED_JS + "' onclick=\"" + me + ".removeSelected();\"> "
        + "<input type='button' value='" + ATTRIBUTEGROUP.REMOVE_ALL_JS + "' onclick=\"" + me + ".removeAll();\">";
    document.getElementById(this.eltId).innerHTML = s;
};

/* From the attribute picker: nodes ("specId:nodeId") and whole specs (ids) to add. */
AttributeGroup.prototype.addAttributes = function (nodes, specs)
{
    this.ask("add", {nodes: nodes.join(","), specs: specs.join(",")}, ATTRIBUTEGROUP.ADDING_ATTRIBUTES_TO_COLLECTION_JS);
};

AttributeGroup.prototype.removeSelected = function ()
{
    var nodes = AttributePicker.checked(this.eltId, "ag_node");
    var specs = AttributePicker.checked(this.eltId, "ag_spec");
    if (nodes.length > 0 || specs.length > 0)
    {
        this.ask("remove", {nodes: nodes.join(","), specs: specs.join(",")}, ATTRIBUTEGROUP.DELETING_ATTRIBUTES_FROM_COLLECTION_JS);
    }
};

AttributeGroup.prototype.removeAll = function ()
{
    this.ask("remove", {all: true}, ATTRIBUTEGROUP.DELETING_ATTRIBUTES_FROM_COLLECTION_JS);
};
