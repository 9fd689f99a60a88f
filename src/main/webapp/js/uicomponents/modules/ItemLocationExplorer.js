/*
 * The location explorer of the location editor (relation_data_explorer.jsp): the categories of
 * the catalog's location hierarchies, each marked where the item is available. A category picked
 * is shown in the edit frame (edit_mapping_attributes_html.jsp); the action list makes the item
 * available there or not (with the categories below it, recursive) and runs the preview scripts
 * (entry_preview.jsp) on the item in that location. The categories and the changes come from
 * /modules/locationExplorerServer (LocationExplorerServer). Texts come from ITEMLOCATIONEXPLORER.
 *
 * RelationDataExplorer.newInstance(itemInfo): itemInfo has the item (itmId, ctgId, ctgName,
 * display, key), the workflow step it is edited in (stepId, caId: -1 when none), the data entry
 * screen that holds it (sTopWidgetName, sTopWidgetType), the hierarchies (trees: [id, name, whether
 * availability may change]) and the preview scripts of each (previewScripts: id to [name, path]).
 */

/* The old browser's way to listen to the window's events, as the explorer page uses it. */
if (!window.attachEvent)
{
    window.attachEvent = function (name, handler)
    {
        window.addEventListener(name.replace(/^on/, ""), handler);
    };
}

function RelationDataExplorer(info)
{
    this.info = info;
    this.conf = this;
    this.trees = info.trees;
    this.ctrId = (info.trees.length > 0) ? info.trees[0][0] : -1;
    this.tree = {ctrId: this.ctrId};
    this.selected = -1;
    this.paths = {};
    this.callback = null;
    this.isWorkflow = false;
}

RelationDataExplorer.SERVER_URL = "/modules/locationExplorerServer";
RelationDataExplorer.EDIT_URL = "/ccd_content/edit_mapping_attributes_html.jsp";
RelationDataExplorer.PREVIEW_URL = "/ccd_element/entry_preview.jsp";

RelationDataExplorer.newInstance = function (info)
{
    return new RelationDataExplorer(info);
};

RelationDataExplorer.esc = function (s)
{
    return String(s).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/'/g, "&#39;").replace(/"/g, "&quot;");
};

/* Asks the server (method and its parameters); the answer's object goes to the callback. */
RelationDataExplorer.prototype.ask = function (method, params, callback)
{
    var i = this.info;
    var all = {method: method, ctrId: this.ctrId, itmId: i.itmId, ctgId: i.ctgId, stepId: i.stepId, caId: i.caId,
        sTopWidgetName: i.sTopWidgetName, sTopWidgetType: i.sTopWidgetType};
    for (var n in params)
    {
        all[n] = params[n];
    }
    new XmlHttpExecutor(RelationDataExplorer.SERVER_URL, "POST").execute(all, function (text)
    {
        if (text == null)
        {
            return;
        }
        var answer = (new Function("return " + text))();
        if (!answer.ok)
        {
            alert(answer.error);
            return;
        }
        callback(answer);
    });
};

RelationDataExplorer.prototype.isModifiable = function ()
{
    for (var i = 0; i < this.trees.length; i++)
    {
        if (this.trees[i][0] == this.ctrId)
        {
            return this.trees[i][2];
        }
    }
    return false;
};

/* The bar (the hierarchy shown, the actions on the category picked) and the tree's place. */
RelationDataExplorer.prototype.render = function ()
{
    var T = ITEMLOCATIONEXPLORER;
    var s = "<div style='white-space:nowrap'>" + T.HIERARCHY_JS + " <select id='rde-ctr' onchange='explorer.conf.onSelectCtr(this.value)'>";
    for (var i = 0; i < this.trees.length; i++)
    {
        s += "<option value='" + this.trees[i][0] + "'" + (this.trees[i][0] == this.ctrId ? " selected" : "") + ">"
            + RelationDataExplorer.esc(this.trees[i][1]) + "</option>";
    }
    s += "</select><br><select id='rde-action' onchange='explorer.doAction(this.value); this.selectedIndex = 0;'></select></div>"
        + "<div id='rde-status' style='color:#666666'></div><div id='rde-tree'></div>";
    return s;
};

/* The actions on the category picked: (un)availability when it may change, then the hierarchy's preview scripts. */
RelationDataExplorer.prototype.renderActions = function ()
{
    var T = ITEMLOCATIONEXPLORER;
    var s = "<option value=''>" + T.ACTION_JS + "</option>";
    if (this.isModifiable())
    {
        s += "<option value='on'>" + T.MAKE_AVAILABLE_JS + "</option><option value='on*'>" + T.MAKE_AVAILABLE_RECURSIVE_JS + "</option>"
            + "<option value='off'>" + T.MAKE_UNAVAILABLE_JS + "</option><option value='off*'>" + T.MAKE_UNAVAILABLE_RECURSIVE_JS + "</option>";
    }
    var scripts = this.info.previewScripts[this.ctrId] || [];
    for (var i = 0; i < scripts.length; i++)
    {
        s += "<option value='preview:" + RelationDataExplorer.esc(scripts[i][1]) + "'>" + RelationDataExplorer.esc(scripts[i][0]) + "</option>";
    }
    document.getElementById("rde-action").innerHTML = s;
};

/* Shows the root of the hierarchy and the categories under it. */
RelationDataExplorer.prototype.refresh = function ()
{
    var self = this;
    this.renderActions();
    this.ask("children", {catId: -1}, function (a)
    {
        document.getElementById("rde-tree").innerHTML = self.renderCats(a.cats, 0);
        if (a.cats.length > 0)
        {
            self.open(a.cats[0][0], function ()
            {
                if (self.callback != null)
                {
                    var f = self.callback;
                    self.callback = null;
                    f();
                }
            });
        }
    });
};

RelationDataExplorer.prototype.renderCats = function (cats, depth)
{
    var s = "";
    for (var i = 0; i < cats.length; i++)
    {
        var c = cats[i];
        s += "<div id='rde-cat-" + c[0] + "' style='padding-left:" + (depth * 12) + "px; white-space:nowrap'>"
            + (c[2] > 0 ? "<a href='' onclick='explorer.toggle(" + c[0] + "); return false;'>+</a> " : "&nbsp;&nbsp; ")
            + "<a href='' id='rde-name-" + c[0] + "' onclick='explorer.pick(" + c[0] + "); return false;'>" + RelationDataExplorer.esc(c[1]) + "</a>"
            + " <span id='rde-mark-" + c[0] + "'>" + (c[3] ? "&#10003;" : "") + "</span></div><div id='rde-sub-" + c[0] + "' depth='" + (depth + 1)
            + "'></div>";
    }
    return s;
};

/* Shows the categories under the category (read once). */
RelationDataExplorer.prototype.open = function (catId, then)
{
    var sub = document.getElementById("rde-sub-" + catId);
    if (sub == null || sub.getAttribute("read") == "true")
    {
        if (sub != null)
        {
            sub.style.display = "block";
        }
        if (then)
        {
            then();
        }
        return;
    }
    var self = this;
    this.ask("children", {catId: catId}, function (a)
    {
        sub.innerHTML = self.renderCats(a.cats, parseInt(sub.getAttribute("depth"), 10));
        sub.setAttribute("read", "true");
        sub.style.display = "block";
        if (then)
        {
            then();
        }
    });
};

RelationDataExplorer.prototype.toggle = function (catId)
{
    var sub = document.getElementById("rde-sub-" + catId);
    if (sub.getAttribute("read") == "true" && sub.style.display != "none")
    {
        sub.style.display = "none";
        return;
    }
    this.open(catId);
};

/* The category picked is shown in the edit frame. */
RelationDataExplorer.prototype.pick = function (catId)
{
    this.browseToCategoryId(catId);
    this.editRelationData(this.ctrId, catId, false, null, null, false);
};

/* Marks the category picked, opening the categories above it first. */
RelationDataExplorer.prototype.browseToCategoryId = function (catId)
{
    var self = this;
    if (document.getElementById("rde-name-" + catId) == null)
    {
        this.ask("ancestors", {catId: catId}, function (a)
        {
            var next = function (k)
            {
                if (k < a.ids.length)
                {
                    self.open(a.ids[k], function () { next(k + 1); });
                }
                else if (document.getElementById("rde-name-" + catId) != null)
                {
                    self.browseToCategoryId(catId);
                }
            };
            next(0);
        });
        return;
    }
    var old = document.getElementById("rde-name-" + this.selected);
    if (old != null)
    {
        old.style.fontWeight = "normal";
    }
    this.selected = catId;
    document.getElementById("rde-name-" + catId).style.fontWeight = "bold";
};

/*
 * Shows the location in the edit frame, which first takes the values posted for the location it
 * showed into the item (unless bStopUiSaveIntoItem).
 */
RelationDataExplorer.prototype.editRelationData = function (ctrId, catId, readOnly, tabName, enPath, bStopUiSaveIntoItem)
{
    var edit = window.parent.frames["detail-bottom"];
    var f = (edit && edit.LightUI) ? edit.LightUI.getForm() : null;
    if (f == null)
    {
        edit.location.href = RelationDataExplorer.EDIT_URL + "?doit=edit&ctrId=" + ctrId + "&catId=" + catId + "&ctgId=" + this.info.ctgId
            + "&stepId=" + this.info.stepId + "&caId=" + this.info.caId + "&sTopWidgetName=" + encodeURIComponent(this.info.sTopWidgetName)
            + "&sTopWidgetType=" + encodeURIComponent(this.info.sTopWidgetType);
        return;
    }
    var e = f.elements;
    e["doit"].value = "edit";
    e["ctrId"].value = ctrId;
    e["catId"].value = catId;
    e["tabName"].value = (tabName != null) ? tabName : "";
    e["enPath"].value = (enPath != null) ? enPath : "";
    e["ro"].value = readOnly ? "true" : "false";
    e["bStopUiSaveIntoItem"].value = bStopUiSaveIntoItem ? "true" : "false";
    f.submit();
};

/* Another hierarchy: the edit frame keeps what was typed for the location shown, then the tree is shown. */
RelationDataExplorer.prototype.onSelectCtr = function (ctrId)
{
    var edit = window.parent.frames["detail-bottom"];
    var f = (edit && edit.LightUI) ? edit.LightUI.getForm() : null;
    if (f != null && f.elements["catId"].value != "-1")
    {
        f.elements["doit"].value = "edit";
        f.elements["catId"].value = "-1";
        f.submit();
    }
    this.ctrId = parseInt(ctrId, 10);
    this.tree.ctrId = this.ctrId;
    this.selected = -1;
    document.getElementById("rde-ctr").value = this.ctrId;
    this.refresh();
};

RelationDataExplorer.prototype.doAction = function (action)
{
    var T = ITEMLOCATIONEXPLORER;
    if (action == "")
    {
        return;
    }
    if (this.selected == -1)
    {
        alert(T.SELECT_A_CONTEXT_JS);
        return;
    }
    if (action.indexOf("preview:") == 0)
    {
        window.open(RelationDataExplorer.PREVIEW_URL + "?itmId=" + this.info.itmId + "&ctgId=" + this.info.ctgId + "&ctr_id=" + this.ctrId
            + "&cat_id=" + this.selected + "&preview_script_path=" + encodeURIComponent(action.substring(8)), "_blank");
        return;
    }
    var on = action.charAt(1) == "n";
    var self = this;
    var status = document.getElementById("rde-status");
    status.innerHTML = on ? T.MAKING_AVAILABLE_JS : T.MAKING_UNAVAILABLE_JS;
    this.ask("available", {catId: this.selected, on: on, recursive: action.indexOf("*") > 0}, function (a)
    {
        status.innerHTML = "";
        for (var i = 0; i < a.ids.length; i++)
        {
            var mark = document.getElementById("rde-mark-" + a.ids[i]);
            if (mark != null)
            {
                mark.innerHTML = on ? "&#10003;" : "";
            }
        }
        self.editRelationData(self.ctrId, self.selected, false, null, null, false);
    });
};
