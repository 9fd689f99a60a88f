/*
 * The bookmarks module of the left pane: the pages a user keeps, added from the right frame's
 * page ("Add link", the page's own title and address) and removed one by one; they are kept in
 * the window's state. Texts come from BOOKMARKS.
 */
function BookmarksModule()
{
    BookmarksModule.instance = this;
    this.TYPE = LeftPaneModuleTypeEnum.BOOKMARKS;
    this.links = [];
}

Runtime.subclass(BookmarksModule, Module);

BookmarksModule.prototype.getMoniker = function ()
{
    return "BookmarksModule";
};

BookmarksModule.prototype.getTitle = function ()
{
    return BOOKMARKS.BOOKMARKS_JS;
};

BookmarksModule.prototype.toString = function ()
{
    var s = "<div id='bookmarks_list'><table border=0 cellspacing=0 cellpadding=1 width='100%'>";
    for (var i = 0; i < this.links.length; i++)
    {
        s += "<tr><td><a href='' onclick=\"openInRightPane('" + escapeForHtml(this.links[i][1]).replace(/'/g, "\\'") + "'); return false;\">"
            + escapeForHtml(this.links[i][0]) + "</a></td><td align='right'><a href='' title='" + BOOKMARKS.REMOVE_LINK_JS
            + "' onclick='BookmarksModule.instance.removeLink(" + i + "); return false;'>&#10005;</a></td></tr>";
    }
    return s + "</table><a href='' onclick='BookmarksModule.instance.addLink(); return false;'>" + BOOKMARKS.ADD_LINK_JS + "</a></div>";
};

BookmarksModule.prototype.redraw = function ()
{
    document.getElementById("bookmarks_list").outerHTML = this.toString();
    leftPaneInst.saveState(this);
};

/* Keeps the page the right frame shows. */
BookmarksModule.prototype.addLink = function ()
{
    var frame = getFrame("rightframe");
    if (frame == null)
    {
        return;
    }
    this.links.push([frame.document.title, frame.location.pathname + frame.location.search]);
    this.redraw();
};

BookmarksModule.prototype.removeLink = function (index)
{
    this.links.splice(index, 1);
    this.redraw();
};

BookmarksModule.prototype.saveParams = function ()
{
    return Module.pairsToState(this.links);
};

BookmarksModule.prototype.setParams = function (state)
{
    this.links = Module.stateToPairs(state);
};

Module.register("BookmarksModule", function (name)
{
    return new BookmarksModule();
});
