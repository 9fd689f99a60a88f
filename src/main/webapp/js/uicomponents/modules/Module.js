/*
 * The modules of the left pane. A module kind's script subclasses Module and registers how to make
 * a module from the rest of its moniker (Module.register(kind, function (name) {...})); the left
 * pane makes the module of each window by its moniker ("Kind" or "Kind::name"), shows the HTML of
 * its toString() in the window and calls refresh() when the window opens. saveParams() is the state
 * the window keeps for the module, setParams(state) gives it back. Texts come from MODULE.
 */
function Module()
{
}

Module.kinds = {};

Module.register = function (kind, factory)
{
    Module.kinds[kind] = factory;
};

/* The module of the moniker; an error when no kind has that name. */
Module.create = function (moniker)
{
    var kind = moniker;
    var name = null;
    var i = moniker.indexOf("::");
    if (i >= 0)
    {
        kind = moniker.substring(0, i);
        name = moniker.substring(i + 2);
    }
    var factory = Module.kinds[kind];
    if (factory == null)
    {
        throw new Error(MODULE.INVALID_MODULE_MONIKER_JS + ": " + moniker);
    }
    return factory(name);
};

Module.prototype.getMoniker = function ()
{
    throw new Error(MODULE.GETMONIKER_METHOD_NOT_IMPLEMENTED_JS);
};

Module.prototype.getTitle = function ()
{
    return this.getMoniker();
};

Module.prototype.refresh = function ()
{
};

Module.prototype.toString = function ()
{
    return "";
};

Module.prototype.render = function ()
{
    return this.toString();
};

Module.prototype.saveParams = function ()
{
    return "";
};

Module.prototype.setParams = function (state)
{
};

/* A list of [key, text] pairs as the state of a window, and back. */
Module.pairsToState = function (pairs)
{
    var parts = [];
    for (var i = 0; i < pairs.length; i++)
    {
        parts.push(encodeURIComponent(pairs[i][0]) + "=" + encodeURIComponent(pairs[i][1]));
    }
    return parts.join("&");
};

Module.stateToPairs = function (state)
{
    var pairs = [];
    var parts = (state == null || state == "") ? [] : ("" + state).split("&");
    for (var i = 0; i < parts.length; i++)
    {
        var kv = parts[i].split("=");
        pairs.push([decodeURIComponent(kv[0]), decodeURIComponent(kv[1] == null ? "" : kv[1])]);
    }
    return pairs;
};

/*
 * A part of a page that folds (the attribute collection page's picker): a title bar, the icon's
 * HTML and the title, over the body (its toString()), shown at first when expanded. A click on
 * the title bar folds or unfolds it.
 */
function SubModule(title, body, icon, expanded)
{
    this.title = title;
    this.body = body;
    this.icon = (icon == null) ? "" : icon;
    this.expanded = expanded;
    this.id = "submodule" + (SubModule.count++);
    SubModule[this.id] = this;
}

SubModule.count = 0;

SubModule.prototype.toggle = function ()
{
    this.expanded = !this.expanded;
    document.getElementById(this.id).style.display = this.expanded ? "" : "none";
};

SubModule.prototype.toString = function ()
{
    return "<table width='100%' cellspacing='0' cellpadding='2' border='0'><tr><td class='moduleTitle' style='cursor:pointer;'"
        + " onclick=\"SubModule['" + this.id + "'].toggle();\">" + this.icon + " <b>" + this.title + "</b></td></tr>"
        + "<tr id='" + this.id + "'" + (this.expanded ? "" : " style='display:none;'") + "><td>" + this.body + "</td></tr></table>";
};
