/*
 * The light data entry form of an item's values (edit_mapping_attributes_html.jsp: in a location,
 * in the location editor; edit_mapping_attributes_html2.jsp: the item alone). The server writes
 * the form "dataForm" (a field per value, named by its entry path); app posts it back with the
 * action asked for in doit (save, add or del an occurrence, grp_inh: override or inherit again,
 * revert, checkout:<collaboration area>), the entry path it is about (enPath) and the occurrence
 * (start). Texts come from LIGHT_UI.
 */
var LightUI = {};

LightUI.esc = function (s)
{
    return String(s).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/'/g, "&#39;").replace(/"/g, "&quot;");
};

/* The head of the page: nothing to add. */
LightUI.ih = function ()
{
};

/*
 * The top of the form of an item alone: the page's state as hidden fields (pairs of name and
 * value), the item's name, the buttons (save, revert) and the collaboration areas it can be checked
 * out into. Without arguments (the location editor, whose buttons are in its own frame) nothing.
 */
LightUI.ib = function (state, areas, ctgName, display, checkedOut)
{
    if (state == null)
    {
        return;
    }
    var s = "";
    for (var i = 0; i + 1 < state.length; i += 2)
    {
        s += "<input type='hidden' name='" + LightUI.esc(state[i]) + "' value='" + LightUI.esc(state[i + 1]) + "'>";
    }
    s += "<div class='ui-toolbar'><b>" + LightUI.esc(ctgName) + ": " + display + "</b> "
        + "<button onclick=\"app.save(); return false;\">" + LIGHT_UI.SAVE_JS + "</button> "
        + "<button onclick=\"app.act('revert'); return false;\">Revert</button>";
    if (checkedOut)
    {
        s += " <i>(checked out)</i>";
    }
    else if (areas != null && areas.length > 0)
    {
        s += " <select id='ui-checkout-area'>";
        for (var i = 0; i < areas.length; i++)
        {
            s += "<option>" + LightUI.esc(areas[i]) + "</option>";
        }
        s += "</select> <button onclick=\"app.act('checkout:' + document.getElementById('ui-checkout-area').value); return false;\">Check out</button>";
    }
    document.write(s + "</div>");
};

LightUI.getForm = function ()
{
    return document.getElementById("dataForm");
};

var app = {};

/* Posts the form with the action, the entry path it is about and the occurrence. */
app.act = function (doit, enPath, start)
{
    var f = LightUI.getForm();
    if (f == null)
    {
        alert(LIGHT_UI.WAIT_TILL_PAGE_LOADING_JS);
        return;
    }
    f.elements["doit"].value = doit;
    if (enPath != null && f.elements["enPath"])
    {
        f.elements["enPath"].value = enPath;
    }
    if (start != null && start >= 0 && f.elements["start"])
    {
        f.elements["start"].value = start;
    }
    f.submit();
};

app.save = function ()
{
    this.act("save");
};

app.showTab = function (tabName)
{
    var f = LightUI.getForm();
    f.elements["tabName"].value = tabName;
    this.act("edit");
};

/* Notes whether the form holds changes not yet saved. */
app.setDirty = function (dirty)
{
    var f = LightUI.getForm();
    if (f != null && f.elements["isDirty"])
    {
        f.elements["isDirty"].value = dirty ? "true" : "";
    }
};

/* Hands the nodes shown ([name, entry path, depth]) to the location editor's entry explorer, when the form is in it. */
app.showEntry = function (nodes, enPath)
{
    var explorer = (parent != window) ? parent.frames["entry-explorer"] : null;
    if (explorer && explorer.showEntry)
    {
        explorer.showEntry({nodes: nodes, edit: window});
    }
    if (enPath)
    {
        app.focus(enPath);
    }
};

/* Brings the value of the entry path into sight. */
app.focus = function (enPath)
{
    var row = document.getElementById("row_" + enPath);
    if (row != null)
    {
        row.scrollIntoView();
        row.style.backgroundColor = "#ffffcc";
    }
};

document.addEventListener("change", function ()
{
    app.setDirty(true);
});
