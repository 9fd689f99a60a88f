/*
 * The entry explorer of the location editor (entry_data_explorer.jsp): the attributes of the
 * location the edit frame shows, as the edit frame hands them over (app.showEntry of
 * /js/light_ui.js); an attribute picked is brought into sight in the edit frame. Above them, the
 * views of the catalog, the one the entry is seen through chosen. Texts come from ENTRYEXPLORER.
 *
 * EntryExplorer.newInstance(args, views, selViewId, widgetName): args.nodes are [name, entry path,
 * depth], args.edit the edit frame; views are [name, id].
 */
function EntryExplorer(args, views, selViewId, widgetName)
{
    this.args = args;
    this.views = views;
    this.viewId = selViewId;
    this.widgetName = widgetName;
    this.tree = {selectedEle: null};
    this.isWfl = false;
}

EntryExplorer.newInstance = function (args, views, selViewId, widgetName)
{
    return new EntryExplorer(args, views, selViewId, widgetName);
};

EntryExplorer.esc = function (s)
{
    return String(s).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/'/g, "&#39;").replace(/"/g, "&quot;");
};

EntryExplorer.prototype.getViewId = function ()
{
    return this.viewId;
};

EntryExplorer.prototype.render = function ()
{
    var s = "<div style='white-space:nowrap'>" + ENTRYEXPLORER.USE_VIEW_JS + " <select onchange='explorer.viewId = this.value'>";
    for (var i = 0; i < this.views.length; i++)
    {
        s += "<option value='" + EntryExplorer.esc(this.views[i][1]) + "'" + (this.views[i][1] == this.viewId ? " selected" : "") + ">"
            + EntryExplorer.esc(this.views[i][0]) + "</option>";
    }
    s += "</select></div>";
    var nodes = (this.args && this.args.nodes) ? this.args.nodes : [];
    for (var i = 0; i < nodes.length; i++)
    {
        s += "<div style='padding-left:" + (nodes[i][2] * 12) + "px; white-space:nowrap'><a href='' id='ee-" + i
            + "' onclick='explorer.select(" + i + ", true); return false;'>" + EntryExplorer.esc(nodes[i][0]) + "</a></div>";
    }
    return s;
};

/* Marks the attribute of the index picked; shown: brings it into sight in the edit frame. */
EntryExplorer.prototype.select = function (index, shown)
{
    var path = this.args.nodes[index][1];
    var old = this.tree.selectedEle;
    if (old != null && document.getElementById("ee-" + old.index) != null)
    {
        document.getElementById("ee-" + old.index).style.fontWeight = "normal";
    }
    this.tree.selectedEle = {index: index, getNodePath: function () { return ":" + path; }};
    document.getElementById("ee-" + index).style.fontWeight = "bold";
    if (shown && this.args.edit && this.args.edit.app)
    {
        this.args.edit.app.focus(path);
    }
};

/* Marks the attribute of the entry path and brings it into sight (on its tab, when one is named). */
EntryExplorer.prototype.browseTo = function (tabName, enPath)
{
    var nodes = (this.args && this.args.nodes) ? this.args.nodes : [];
    for (var i = 0; i < nodes.length; i++)
    {
        if (nodes[i][1] == enPath)
        {
            this.select(i, false);
        }
    }
    var edit = this.args ? this.args.edit : null;
    if (edit && edit.app)
    {
        var f = edit.LightUI.getForm();
        if (tabName && f != null && f.elements["tabName"].value != tabName)
        {
            f.elements["enPath"].value = enPath;
            edit.app.showTab(tabName);
        }
        else
        {
            edit.app.focus(enPath);
        }
    }
    parent.decrModalCnt(1);
};
