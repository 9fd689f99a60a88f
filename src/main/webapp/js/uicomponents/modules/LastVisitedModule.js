/*
 * The module of the pages last visited: each page a user opens in the right frame tells it
 * (LastVisitedModule.instance.addLink(page id, link HTML)); it keeps the last ten, newest first,
 * in its window's state. Texts come from LASTVISITEDMODULE.
 */
function LastVisitedModule()
{
    LastVisitedModule.instance = this;
    this.TYPE = LeftPaneModuleTypeEnum.LASTVISITED;
    this.links = [];
}

Runtime.subclass(LastVisitedModule, Module);

LastVisitedModule.MAX = 10;

LastVisitedModule.prototype.getMoniker = function ()
{
    return "LastVisitedModule";
};

LastVisitedModule.prototype.getTitle = function ()
{
    return LASTVISITEDMODULE.LAST_VISITED_JS;
};

LastVisitedModule.prototype.toString = function ()
{
    var s = "<table id='lastvisited_list' border=0 cellspacing=0 cellpadding=1 width='100%'>";
    for (var i = 0; i < this.links.length; i++)
    {
        s += "<tr style='cursor:pointer'>" + this.links[i][1] + "</tr>";
    }
    return s + "</table>";
};

LastVisitedModule.prototype.addLink = function (pageId, html)
{
    for (var i = 0; i < this.links.length; i++)
    {
        if (this.links[i][0] == pageId)
        {
            this.links.splice(i, 1);
            break;
        }
    }
    this.links.unshift([pageId, html]);
    this.links.length = Math.min(this.links.length, LastVisitedModule.MAX);
    var list = document.getElementById("lastvisited_list");
    if (list != null)
    {
        list.outerHTML = this.toString();
    }
    if (typeof leftPaneInst != "undefined")
    {
        leftPaneInst.saveState(this);
    }
};

LastVisitedModule.prototype.saveParams = function ()
{
    return Module.pairsToState(this.links);
};

LastVisitedModule.prototype.setParams = function (state)
{
    this.links = Module.stateToPairs(state);
};

Module.register("LastVisitedModule", function (name)
{
    return new LastVisitedModule();
});
