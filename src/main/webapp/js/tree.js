// Drill-down trees of categories (hierarchy maps, categorization rules, category browsing): the
// nodes the server writes (CategoryTreeView) and their drawing. A page defines its node kind
// (CatNode) with toString() for the node's label and submit_refocus_form(id) to open or close a
// node.

// The pages reach the page's node kind through the window as tree.X (cat_browse_select: tree.CatNode).
var tree = window;

// The attributes of a node as the server flattens them: name=value pairs joined by '&', URL-encoded.
function unflattenAttribs(flattened)
{
    var result = new Array();
    var pairs = (flattened == null || flattened == "") ? new Array() : flattened.split("&");
    for (var i = 0; i < pairs.length; i++)
    {
        var at = pairs[i].indexOf("=");
        var name = (at < 0) ? pairs[i] : pairs[i].substring(0, at);
        var value = (at < 0) ? "" : pairs[i].substring(at + 1);
        result[decodeURIComponent(name)] = decodeURIComponent(value);
    }
    return result;
}

// Makes child a child of this node.
function Node_addChild(child)
{
    this.children[this.children.length] = child;
    child.parents[child.parents.length] = this;
}

// The table rows of a node and of its children drawn so far: a node with children gets a link that
// opens it (+) or closes it (-).
function displayDrillDownNode(node, indent, isLast, isRoot)
{
    var s = "<tr><td nowrap>" + indent;
    if (node.hasChildren)
    {
        s += "<a href='' onclick='submit_refocus_form(\"" + node.id + "\"); return false'>"
            + (node.children.length != 0 ? "[-]" : "[+]") + "</a>";
    }
    else
    {
        s += "&nbsp;&nbsp;&nbsp;";
    }
    s += node.toString() + "</td></tr>";
    var childIndent = indent + "&nbsp;&nbsp;&nbsp;&nbsp;";
    for (var i = 0; i < node.children.length; i++)
    {
        s += displayDrillDownNode(node.children[i], childIndent, i == node.children.length - 1, false);
    }
    return s;
}

// True when the array holds the value (cat_browse_select compares the item ids picked before and
// after its item popup).
function existsInArray(array, value)
{
    for (var i = 0; array != null && i < array.length; i++)
    {
        if (array[i] == value)
        {
            return true;
        }
    }
    return false;
}
