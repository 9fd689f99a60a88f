/*
 * The collaboration-area explorer: a module of the left pane that shows a collaboration area's
 * steps with the number of entries waiting in each; a step unfolds to its entries, which the user
 * reserves, releases or moves on with one of the step's exit values. A step opens its entries in
 * the items in step page, its definition in the workflow step setup.
 *
 * It asks its server (URL_COL_AREA_EXPLORER_SERVER, class
 * com.ibm.ccd.workflow.common.ColAreaExplorerServer) through RPC. ColAreaExplorer_dyn.jsp gives the
 * texts (I18N_*), the URLs and the step kinds whose entries can be reserved.
 */
function ColAreaExplorer(name)
{
    if (arguments.length == 0)
    {
        return;
    }
    this.id = "caexp" + (ColAreaExplorer.count++);
    ColAreaExplorer[this.id] = this;
    this.name = name;
    this.TYPE = LeftPaneModuleTypeEnum.COLAREAEXPLORER;
    this.area = null;
    this.open = {};
    this.hideInaccessible = false;
}

Runtime.subclass(ColAreaExplorer, Module);

ColAreaExplorer.count = 0;

ColAreaExplorer.prototype.getMoniker = function ()
{
    return "ColAreaExplorer::" + this.name;
};

ColAreaExplorer.prototype.getTitle = function ()
{
    return ColAreaExplorer.I18N_COL_AREA + ": " + this.name;
};

ColAreaExplorer.prototype.ref = function ()
{
    return "ColAreaExplorer['" + this.id + "']";
};

ColAreaExplorer.prototype.toString = function ()
{
    return "<div id='" + this.id + "_bar'></div><div id='" + this.id + "_tree'>...</div>";
};

/* The state a left pane window keeps: whether the steps the user does not work in are hidden. */
ColAreaExplorer.prototype.saveParams = function ()
{
    return Module.pairsToState([["hide", this.hideInaccessible ? "1" : "0"]]);
};

ColAreaExplorer.prototype.setParams = function (state)
{
    var pairs = Module.stateToPairs(state);
    for (var i = 0; i < pairs.length; i++)
    {
        if (pairs[i][0] == "hide")
        {
            this.hideInaccessible = (pairs[i][1] == "1");
        }
    }
};

ColAreaExplorer.prototype.call = function (method, args, callback)
{
    args.name = this.name;
    RPC.call(ColAreaExplorer.URL_COL_AREA_EXPLORER_SERVER, method, args, callback);
};

ColAreaExplorer.prototype.refresh = function ()
{
    var explorer = this;
    this.call("getArea", {}, function (answer)
    {
        explorer.area = answer.area;
        explorer.draw();
    });
};

ColAreaExplorer.prototype.toggleInaccessible = function ()
{
    this.hideInaccessible = !this.hideInaccessible;
    if (this.windowId != null && typeof leftPaneInst != "undefined")
    {
        leftPaneInst.saveState(this);
    }
    this.draw();
};

/* Draws the bar (workflow, refresh, hide) and the steps; an unfolded step asks for its entries. */
ColAreaExplorer.prototype.draw = function ()
{
    var a = this.area;
    var r = this.ref();
    document.getElementById(this.id + "_bar").innerHTML = "<a href='' onclick=\"openInRightPane('" + ColAreaExplorer.URL_WFL_SETUP
        + "?doit=view_wfl&wfl_id=" + a.wflId + "'); return false;\" title='" + escapeForHtml(ColAreaExplorer.I18N_WFL_DEF_MI) + "'>"
        + escapeForHtml(a.wflName) + "</a> | <a href='' onclick=\"" + r + ".refresh(); return false;\">" + ColAreaExplorer.I18N_REFRESH_EXPLORER_MI
        + "</a> | <label><input type='checkbox'" + (this.hideInaccessible ? " checked" : "") + " onclick=\"" + r + ".toggleInaccessible();\">"
        + ColAreaExplorer.I18N_HIDE_INACCESSIBLE_STEPS_MI + "</label>";
    var s = "<table border=0 cellspacing=0 cellpadding=1 width='100%'>";
    for (var i = 0; i < a.steps.length; i++)
    {
        var step = new ColAreaStepDirEnt(this, a.steps[i]);
        if (this.hideInaccessible && !step.accessible)
        {
            continue;
        }
        s += step.toString();
    }
    document.getElementById(this.id + "_tree").innerHTML = s + "</table>";
    for (var path in this.open)
    {
        if (this.open[path])
        {
            this.loadEntries(path);
        }
    }
};

ColAreaExplorer.prototype.step = function (path)
{
    for (var i = 0; i < this.area.steps.length; i++)
    {
        if (this.area.steps[i][0] == path)
        {
            return new ColAreaStepDirEnt(this, this.area.steps[i]);
        }
    }
    return null;
};

ColAreaExplorer.prototype.toggleStep = function (path)
{
    this.open[path] = !this.open[path];
    this.draw();
};

ColAreaExplorer.prototype.loadEntries = function (path)
{
    var explorer = this;
    var step = this.step(path);
    this.call("getEntries", {stepPath: path}, function (answer)
    {
        var elt = document.getElementById(explorer.id + "_entries_" + path);
        if (elt == null || step == null)
        {
            return;
        }
        var s = "";
        for (var i = 0; i < answer.entries.length; i++)
        {
            s += new ColAreaStepItemDirEnt(step, answer.entries[i]).toString();
        }
        elt.innerHTML = (s == "") ? "" : "<table border=0 cellspacing=0 cellpadding=1>" + s + "</table>";
    });
};

/* Reserves, releases or moves an entry, then shows the area again. */
ColAreaExplorer.prototype.act = function (method, path, entryId, exitValue)
{
    var explorer = this;
    this.call(method, {stepPath: path, entryId: entryId, exitValue: (exitValue == null) ? "" : exitValue}, function ()
    {
        explorer.refresh();
    });
};

ColAreaExplorer.prototype.openStep = function (path)
{
    openInRightPane(ColAreaExplorer.URL_WFL_STEP + "?caId=" + this.area.id + "&stepId=" + encodeURIComponent(path));
};

ColAreaExplorer.prototype.openStepDefinition = function (path)
{
    var step = this.step(path);
    openInRightPane(ColAreaExplorer.URL_WFL_STEP_DEF + "?doit=view_wfl_step&wfl_id=" + this.area.wflId + "&wfl_name="
        + encodeURIComponent(this.area.wflName) + "&wfl_step_name=" + encodeURIComponent(step.stepName));
};


/* A step of the area: [id path, name shown, step name, kind, entries, accessible, reserves, exit values]. */
function ColAreaStepDirEnt(explorer, data)
{
    this.explorer = explorer;
    this.path = data[0];
    this.name = data[1];
    this.stepName = data[2];
    this.type = data[3];
    this.count = data[4];
    this.accessible = data[5];
    this.reserves = data[6];
    this.exitValues = data[7];
}

/* Whether entries can be reserved in steps of the kind. */
ColAreaStepDirEnt.prototype.canReserve = function ()
{
    var kinds = ColAreaStepDirEnt.stepTypeCanReseveEntries;
    for (var i = 0; kinds != null && i < kinds.length; i++)
    {
        if (kinds[i] == this.type)
        {
            return this.reserves && this.accessible;
        }
    }
    return false;
};

ColAreaStepDirEnt.prototype.toString = function ()
{
    var r = this.explorer.ref();
    var p = this.path.replace(/'/g, "");
    var open = this.explorer.open[this.path];
    var indent = (this.path.split("/").length - 1) * 12;
    var s = "<tr><td style='padding-left:" + indent + "px;' nowrap>"
        + (this.count > 0 ? "<a href='' onclick=\"" + r + ".toggleStep('" + p + "'); return false;\">" + (open ? "&#9662;" : "&#9656;") + "</a> " : "&nbsp;&nbsp; ")
        + "<a href='' onclick=\"" + r + ".openStep('" + p + "'); return false;\"" + (this.accessible ? "" : " style='color:#888888;'") + ">"
        + escapeForHtml(this.name) + "</a> (" + this.count + " " + (this.count == 1 ? ColAreaStepDirEnt.I18N_ITEM : ColAreaStepDirEnt.I18N_ITEMS)
        + ")</td><td align='right' nowrap><a href='' title='" + escapeForHtml(ColAreaStepDirEnt.I18N_GO_TO_STEP_DEF) + "' onclick=\"" + r
        + ".openStepDefinition('" + p + "'); return false;\">?</a></td></tr>";
    if (open)
    {
        s += "<tr><td colspan=2 id='" + this.explorer.id + "_entries_" + this.path + "' style='padding-left:" + (indent + 16) + "px;'>...</td></tr>";
    }
    return s;
};


/* An entry waiting in a step: [id, name, reserved by ('self', 'other' or '')]. */
function ColAreaStepItemDirEnt(step, data)
{
    this.step = step;
    this.id = data[0];
    this.name = data[1];
    this.reservedBy = data[2];
}

ColAreaStepItemDirEnt.prototype.toString = function ()
{
    var r = this.step.explorer.ref();
    var p = this.step.path.replace(/'/g, "");
    var s = "<tr><td nowrap>" + escapeForHtml(this.name);
    if (this.reservedBy == "self")
    {
        s += " <span title='" + escapeForHtml(ColAreaStepItemDirEnt.I18N_RESERVE_BY_SELF_ALT) + "'>*</span>";
    }
    else if (this.reservedBy == "other")
    {
        s += " <span title='" + escapeForHtml(ColAreaStepItemDirEnt.I18N_RESERVE_BY_OTHER_ALT) + "'>#</span>";
    }
    s += "</td><td nowrap>";
    if (this.step.canReserve())
    {
        s += (this.reservedBy == "") ? " <a href='' onclick=\"" + r + ".act('reserve', '" + p + "', " + this.id + "); return false;\">"
            + ColAreaStepItemDirEnt.I18N_RESERVE + "</a>"
            : " <a href='' onclick=\"" + r + ".act('release', '" + p + "', " + this.id + "); return false;\">" + ColAreaStepItemDirEnt.I18N_RELEASE + "</a>";
    }
    if (this.step.accessible && this.reservedBy != "other")
    {
        s += " <select onchange=\"if (this.value != '') " + r + ".act('move', '" + p + "', " + this.id + ", this.value);\"><option value=''>"
            + ColAreaStepItemDirEnt.I18N_EXIT_STEP + "</option>";
        for (var i = 0; i < this.step.exitValues.length; i++)
        {
            s += "<option value='" + escapeForHtml(this.step.exitValues[i]) + "'>" + escapeForHtml(this.step.exitValues[i]) + "</option>";
        }
        s += "</select>";
    }
    return s + "</td></tr>";
};


Module.register("ColAreaExplorer", function (name)
{
    return new ColAreaExplorer(name);
});
