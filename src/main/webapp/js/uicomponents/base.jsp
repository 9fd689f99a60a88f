/*
 * What the screen parts of the program share: the clipboard of the explorers, which keeps the
 * node (a category or an item) a user cut or copied until it is pasted.
 * clipboard.setObject(node, "cut" | "copy"), clipboard.getObject(), clipboard.semantics and
 * clipboard.getExplorer() (the explorer the node belongs to).
 */
function Clipboard()
{
    this.object = null;
    this.semantics = null;
}

Clipboard.prototype.setObject = function (node, semantics)
{
    if (this.object != null && this.semantics == "cut" && this.object.onUnCut)
    {
        try
        {
            this.object.onUnCut();
        }
        catch (e)
        {
        }
    }
    this.object = node;
    this.semantics = (node == null) ? null : semantics;
    if (node != null && semantics == "cut" && node.onCut)
    {
        node.onCut();
    }
};

Clipboard.prototype.getObject = function ()
{
    return this.object;
};

Clipboard.prototype.getExplorer = function ()
{
    return (this.object == null) ? null : this.object.getExplorer();
};

var clipboard = new Clipboard();
