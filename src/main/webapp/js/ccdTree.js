/*
 * Trees of the explorers. A Tree shows the nodes below its hidden root node (rootNode); a TreeNode (subclassed, e.g. CatNode of
 * /js/catalogExplorerNode.jsp) shows itself (its toString() is its label), a sign that opens or
 * closes it, and its children while it is open. A node whose children are not read yet reads them
 * (populate()) when it is opened. Each node has an element id (eltId, of its label) and a script
 * reference to itself (jsRef) that its HTML uses. Texts come from CCDTREE.
 */
function Tree(explorer)
{
    this.ctgExplorer = explorer;
    this.container = explorer;
    this.selectedEle = null;
    this.rootNode = new TreeNode();
    this.rootNode.tree = this;
    this.rootNode.parent = null;
    this.rootNode.children = [];
    this.rootNode.isExpanded = true;
    this.rootNode.obj = {id: 0, name: "", path: "", pk: ""};
    this.roots = this.rootNode.children;
}

/* Adds a node below the hidden root. */
Tree.prototype.addRoot = function (node)
{
    this.rootNode.add(node);
};

/* The HTML of the whole tree. */
Tree.prototype.display2 = function ()
{
    var s = "";
    for (var i = 0; i < this.roots.length; i++)
    {
        s += this.roots[i].toHtml(0);
    }
    return s;
};

/* Every node of the tree, parents before children. */
Tree.prototype.getNodes = function ()
{
    var all = [];
    var add = function (n)
    {
        all.push(n);
        for (var i = 0; i < n.children.length; i++)
        {
            add(n.children[i]);
        }
    };
    for (var i = 0; i < this.roots.length; i++)
    {
        add(this.roots[i]);
    }
    return all;
};


function TreeNode()
{
}

TreeNode.count = 0;

TreeNode.prototype.isExpanded = false;

TreeNode.prototype.add = function (child)
{
    child.parent = this;
    child.tree = this.tree;
    child.eltId = "tn" + (TreeNode.count++);
    this.children.push(child);
};

TreeNode.prototype.removeChildren = function ()
{
    this.children = [];
};

TreeNode.prototype.getDisplay = function ()
{
    return (this.obj != null) ? this.obj.name : this.name;
};

TreeNode.prototype.isLeaf = function ()
{
    return this.children.length == 0;
};

TreeNode.prototype.isPopulated = function ()
{
    return true;
};

TreeNode.prototype.populate = function ()
{
};

TreeNode.prototype.getIcon = function ()
{
    return "";
};

/* How deep the node is below the tree's hidden root (its children: 0). */
TreeNode.prototype.depth = function ()
{
    var d = -1;
    for (var n = this.parent; n != null; n = n.parent)
    {
        d++;
    }
    return d;
};

TreeNode.prototype.toHtml = function (depth)
{
    var sign = this.isLeaf() ? "&nbsp;&nbsp;&nbsp;"
        : "<a href='' class='treeSign' onclick=\"" + this.jsRef + ".toggle(); return false;\">" + (this.isExpanded ? "&#9662;" : "&#9656;") + "</a>";
    var icon = this.getIcon();
    var s = "<div id='" + this.eltId + "_node'><div class='treeRow' style='padding-left:" + (depth * 12) + "px; white-space:nowrap;'>"
        + sign + " " + (icon ? "<img src='" + icon + "' border=0 align='absmiddle'> " : "") + this.toString() + "</div>";
    if (this.isExpanded)
    {
        for (var i = 0; i < this.children.length; i++)
        {
            s += this.children[i].toHtml(depth + 1);
        }
    }
    return s + "</div>";
};

/* Draws the node (and its children) again. */
TreeNode.prototype.redraw = function ()
{
    var elt = document.getElementById(this.eltId + "_node");
    if (elt != null)
    {
        elt.outerHTML = this.toHtml(this.depth());
    }
};

/* Opens or closes the node; a node whose children are not read yet reads them first. */
TreeNode.prototype.toggle = function ()
{
    if (this.isExpanded)
    {
        this.isExpanded = false;
        this.redraw();
    }
    else if (!this.isPopulated())
    {
        this.isExpanded = true;
        this.populate();
    }
    else
    {
        this.isExpanded = true;
        this.redraw();
    }
};

TreeNode.prototype.onActivate = function ()
{
    if (this.tree.selectedEle != null && this.tree.selectedEle != this)
    {
        this.tree.selectedEle.onDeactivate();
    }
    this.tree.selectedEle = this;
    var elt = document.getElementById(this.eltId);
    if (elt != null)
    {
        elt.style.backgroundColor = "#dde4ee";
    }
};

TreeNode.prototype.onDeactivate = function ()
{
    var elt = document.getElementById(this.eltId);
    if (elt != null)
    {
        elt.style.backgroundColor = "";
    }
};
