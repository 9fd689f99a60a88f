/*
 * The hierarchy explorer: a catalog explorer (CatalogExplorer.js) of a hierarchy alone, showing its
 * categories without items. Texts come from CATEGORYTREEEXPLORER.
 */
function CategoryTreeExplorer(name)
{
    if (arguments.length == 0)
    {
        return;
    }
    CategoryTreeExplorer.uber.constructor.call(this, name);
    this.showItems = false;
}

Runtime.subclass(CategoryTreeExplorer, CatalogExplorer);

CategoryTreeExplorer.prototype.catalogType = "CATEGORY_TREE";

CategoryTreeExplorer.prototype.getModuleType = function ()
{
    return LeftPaneModuleTypeEnum.CATEGORYTREEEXPLORER;
};

CategoryTreeExplorer.prototype.getMoniker = function ()
{
    return "CategoryTreeExplorer::" + this.ctgName;
};

Module.register("CategoryTreeExplorer", function (name)
{
    return LeftPaneCategoryTreeExplorer.newInstance(name);
});
