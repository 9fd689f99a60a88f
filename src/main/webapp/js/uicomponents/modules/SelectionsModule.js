/*
 * The selections module of the left pane: the company's selections, each opening its items
 * (cat_preview_select), its items in the data entry screen and, for a static selection, its
 * editor (cat_browse_select).
 * SelectionsModule_dyn.jsp gives the URLs; texts come from SELECTIONSMODULE.
 */
function SelectionsModule()
{
    SelectionsModule.instance = this;
    this.TYPE = LeftPaneModuleTypeEnum.SELECTIONS;
    this.id = "selmod";
}

Runtime.subclass(SelectionsModule, Module);

SelectionsModule.prototype.getMoniker = function ()
{
    return "SelectionsModule";
};

SelectionsModule.prototype.getTitle = function ()
{
    return SELECTIONSMODULE.SELECTIONS_JS;
};

SelectionsModule.prototype.toString = function ()
{
    return "<div id='" + this.id + "_list'>" + SELECTIONSMODULE.LOADING_JS + "...</div>";
};

SelectionsModule.prototype.refresh = function ()
{
    var module = this;
    LeftPaneService.getSelections(function (selections)
    {
        var s = "<table border=0 cellspacing=0 cellpadding=1 width='100%'>";
        for (var i = 0; i < selections.length; i++)
        {
            var id = selections[i][0];
            var preview = SelectionsModule.URL_CAT_PREVIEW_SELECT + "?selection_id=" + id + "&catalog_id=" + selections[i][3];
            s += "<tr><td><a href='' title='" + escapeForHtml(selections[i][4]) + "' onclick=\"openInRightPane('" + preview + "'); return false;\">"
                + escapeForHtml(selections[i][1]) + "</a></td><td align='right' nowrap>";
            if (selections[i][2] == SelectionsModule.ENUM_STATICSELECTION)
            {
                s += "<a href='' onclick=\"openInRightPane('" + SelectionsModule.URL_CAT_BROWSE_SELECT + "?doit=edit&selection_id=" + id
                    + "'); return false;\">" + SelectionsModule.I18N_WORKFLOW_INFO_EDIT + "</a> ";
            }
            s += "<a href='' onclick=\"openInRightPane('" + SelectionsModule.URL_ITEM_DATA_ENTRY + "?doit=edit_selection&selection_id=" + id
                + "'); return false;\">" + SelectionsModule.I18N_CATALOG_INFO_EDIT_ALL_TXT + "</a></td></tr>";
        }
        document.getElementById(module.id + "_list").innerHTML = s + "</table>";
    });
};

Module.register("SelectionsModule", function (name)
{
    return new SelectionsModule();
});
