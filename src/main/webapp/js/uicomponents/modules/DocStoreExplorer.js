/*
 * The documents module of the left pane: opens the document store in the right frame.
 * DocStoreExplorer_dyn.jsp gives the URLs; texts come from DOCSTOREEXPLORER.
 */
function DocStoreExplorer()
{
    DocStoreExplorer.instance = this;
    this.TYPE = LeftPaneModuleTypeEnum.DOCSTOREEXPLORER;
}

Runtime.subclass(DocStoreExplorer, Module);

DocStoreExplorer.prototype.getMoniker = function ()
{
    return "DocStoreExplorer";
};

DocStoreExplorer.prototype.getTitle = function ()
{
    return DOCSTOREEXPLORER.DOCUMENTS_JS;
};

DocStoreExplorer.prototype.toString = function ()
{
    return "<a href='' onclick=\"openInRightPane('" + DocStoreExplorer.URL_ADM_BROWSE_DOCSTORE + "'); return false;\">"
        + DOCSTOREEXPLORER.DOCUMENTS_JS + "</a>";
};

Module.register("DocStoreExplorer", function (name)
{
    return new DocStoreExplorer();
});
