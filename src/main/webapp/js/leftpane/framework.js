/*
 * The left pane of the main screen (/ccd_content/ctg_left_nav_pane.jsp): a column of module
 * windows in the element "catnavdiv", each showing one module (Module.js) under a title bar that
 * folds, refreshes, moves and closes it. The page makes the saved windows with
 * leftPaneInst.createModuleWindows([new ModuleInfo(moniker, windowId, maximized, state), ...]);
 * the module list (LeftPane.getSelectModuleCtrl()) offers the modules the user may add, and
 * leftPaneInst.addModule(moniker) adds one. Every change is kept on the server (LeftPaneService).
 * Texts come from CTG_LEFT_NAV_PANE and LEFTPANEMODULEWINDOW.
 */
function ModuleInfo(moniker, windowId, maximized, state)
{
    this.moniker = moniker;
    this.windowId = windowId;
    this.maximized = maximized;
    this.state = state;
}

/*
 * Writes a button of the left pane's bar: its label (HTML), tool tip and attributes
 * (onClick="..."); the size and the three style classes (normal, mouse over, pressed).
 */
function renderJSButton(label, tooltip, attributes, size, normalClass, overClass, downClass)
{
    document.write("<a href='' title='" + escapeForHtml(tooltip) + "' class='" + normalClass + "' " + attributes
        + " onmouseover=\"this.className='" + overClass + "'\" onmouseout=\"this.className='" + normalClass + "'\""
        + " onmousedown=\"this.className='" + downClass + "'\" style='padding:1px; text-decoration:none;'>" + label + "</a>");
}


function LeftPane()
{
    this.windows = [];
}

/* The module list of the pane's bar (a select). */
LeftPane.getSelectModuleCtrl = function ()
{
    var byName = document.getElementsByName("selectModuleCtrl");
    if (byName.length > 0)
    {
        return byName[0];
    }
    var div = document.getElementById("moduleList");
    var selects = (div == null) ? [] : div.getElementsByTagName("select");
    return (selects.length > 0) ? selects[0] : document.getElementById("selectModuleCtrl");
};

/* The names of the module kinds in the module list. */
LeftPane.kindLabel = function (kind)
{
    var t = (typeof CTG_LEFT_NAV_PANE != "undefined") ? CTG_LEFT_NAV_PANE : {};
    var labels = {CATALOGEXPLORER: t.CATALOGS_JS, CATEGORYTREEEXPLORER: t.HIERARCHIES_JS, ORGANIZATIONEXPLORER: t.ORGANIZATIONS_JS,
        SELECTIONS: t.SELECTIONS_JS, CUSTOMPAGES: t.APPLICATIONS_JS, BOOKMARKS: t.BOOKMARKS_JS, LASTVISITED: t.LAST_VISITED_JS,
        DOCSTOREEXPLORER: t.DOCUMENTS_JS, COLAREAEXPLORER: (typeof FRAMEWORK != "undefined") ? FRAMEWORK.COLLABORATION_AREAS_JS : null};
    return labels[kind] != null ? labels[kind] : kind;
};

LeftPane.prototype.getWindow = function (windowId)
{
    for (var i = 0; i < this.windows.length; i++)
    {
        if (this.windows[i].info.windowId == windowId)
        {
            return this.windows[i];
        }
    }
    return null;
};

LeftPane.prototype.hasModule = function (moniker)
{
    for (var i = 0; i < this.windows.length; i++)
    {
        if (this.windows[i].info.moniker == moniker)
        {
            return true;
        }
    }
    return false;
};

LeftPane.prototype.createModuleWindows = function (infos)
{
    for (var i = 0; i < infos.length; i++)
    {
        this.createModuleWindow(infos[i]);
    }
};

LeftPane.prototype.createModuleWindow = function (info)
{
    var module;
    try
    {
        module = Module.create(info.moniker);
    }
    catch (e)
    {
        return null;
    }
    module.windowId = info.windowId;
    module.setParams(info.state);
    var w = {info: info, module: module, loaded: false};
    this.windows.push(w);
    var container = document.getElementById("catnavdiv");
    container.insertAdjacentHTML("beforeend", this.windowHtml(w));
    if (info.maximized)
    {
        this.load(w);
    }
    return w;
};

LeftPane.prototype.windowHtml = function (w)
{
    var id = w.info.windowId;
    var button = function (action, label, title)
    {
        return "<a href='' title='" + escapeForHtml(title) + "' style='text-decoration:none; color:#ffffff;' onclick=\"leftPaneInst."
            + action + "(" + id + "); return false;\">" + label + "</a>";
    };
    var t = (typeof CATALOGEXPLORER != "undefined") ? CATALOGEXPLORER : {};
    return "<div id='mw" + id + "' class='moduleWindow' style='margin-bottom:3px; border:1px solid #466480;'>"
        + "<table width='100%' cellspacing=0 cellpadding=2 bgcolor='#6a86a0'><tr>"
        + "<td style='cursor:pointer; color:#ffffff; font-weight:bold;' onclick='leftPaneInst.toggle(" + id + ")'>"
        + "<span id='mw" + id + "_sign'>" + (w.info.maximized ? "&#9662;" : "&#9656;") + "</span> "
        + escapeForHtml(w.module.getTitle()) + "</td>"
        + "<td align='right' nowrap>" + button("refreshWindow", "&#8635;", t.REFRESH_JS || "Refresh") + " "
        + button("moveUp", "&#8593;", "") + " " + button("moveDown", "&#8595;", "") + " " + button("removeWindow", "&#10005;", "") + "</td>"
        + "</tr></table>"
        + "<div id='mw" + id + "_body' style='display:" + (w.info.maximized ? "block" : "none") + "; padding:2px;'></div></div>";
};

/* Shows the module in its window and has it read what it shows. */
LeftPane.prototype.load = function (w)
{
    var body = document.getElementById("mw" + w.info.windowId + "_body");
    body.innerHTML = w.module.render();
    w.loaded = true;
    w.module.refresh();
};

LeftPane.prototype.toggle = function (windowId)
{
    var w = this.getWindow(windowId);
    w.info.maximized = !w.info.maximized;
    document.getElementById("mw" + windowId + "_body").style.display = w.info.maximized ? "block" : "none";
    document.getElementById("mw" + windowId + "_sign").innerHTML = w.info.maximized ? "&#9662;" : "&#9656;";
    if (w.info.maximized && !w.loaded)
    {
        this.load(w);
    }
    LeftPaneService.saveWindow(windowId, w.info.maximized, null);
};

LeftPane.prototype.refreshWindow = function (windowId)
{
    var w = this.getWindow(windowId);
    if (w.info.maximized)
    {
        this.load(w);
    }
};

/* Keeps the module's state (its saveParams()) with its window. */
LeftPane.prototype.saveState = function (module)
{
    var w = this.getWindow(module.windowId);
    if (w != null)
    {
        LeftPaneService.saveWindow(module.windowId, w.info.maximized, module.saveParams());
    }
};

LeftPane.prototype.removeWindow = function (windowId)
{
    var pane = this;
    LeftPaneService.removeWindow(windowId, function ()
    {
        for (var i = 0; i < pane.windows.length; i++)
        {
            if (pane.windows[i].info.windowId == windowId)
            {
                pane.windows.splice(i, 1);
                break;
            }
        }
        var elt = document.getElementById("mw" + windowId);
        elt.parentNode.removeChild(elt);
        pane.refreshModuleList();
    });
};

LeftPane.prototype.moveUp = function (windowId)
{
    this.move(windowId, true);
};

LeftPane.prototype.moveDown = function (windowId)
{
    this.move(windowId, false);
};

LeftPane.prototype.move = function (windowId, up)
{
    var pane = this;
    LeftPaneService.moveWindow(windowId, up, function ()
    {
        var elt = document.getElementById("mw" + windowId);
        var other = up ? elt.previousElementSibling : elt.nextElementSibling;
        if (other != null)
        {
            elt.parentNode.insertBefore(up ? elt : other, up ? other : elt);
        }
    });
};

/* Fills the module list with the modules the user may add and does not show yet. */
LeftPane.prototype.refreshModuleList = function ()
{
    var pane = this;
    LeftPaneService.getModules(function (modules)
    {
        var select = LeftPane.getSelectModuleCtrl();
        if (select == null)
        {
            return;
        }
        while (select.options.length > 0)
        {
            select.remove(0);
        }
        select.add(new Option((typeof CTG_LEFT_NAV_PANE != "undefined") ? CTG_LEFT_NAV_PANE.SELECT_MODULE_JS : "", ""));
        for (var i = 0; i < modules.length; i++)
        {
            if (!pane.hasModule(modules[i][0]))
            {
                select.add(new Option(LeftPane.kindLabel(modules[i][1]) + (modules[i][2] == "" ? "" : ": " + modules[i][2]), modules[i][0]));
            }
        }
    });
};

/* Adds a window of the module (a moniker of the module list) at the end of the pane. */
LeftPane.prototype.addModule = function (moniker)
{
    if (moniker == null || moniker == "")
    {
        return;
    }
    if (this.hasModule(moniker))
    {
        alert(CTG_LEFT_NAV_PANE.CANNOT_ADD_INSTANCE_JS);
        return;
    }
    var pane = this;
    LeftPaneService.addWindow(moniker, function (windowId)
    {
        pane.createModuleWindow(new ModuleInfo(moniker, windowId, true, ""));
        pane.refreshModuleList();
    });
};

var leftPaneInst = new LeftPane();
