/*
 * The organization explorer: a hierarchy explorer (CategoryTreeExplorer.js) of an organization
 * hierarchy. OrganizationExplorer_dyn.jsp names the web action that opens a user.
 */
function OrganizationExplorer(name)
{
    if (arguments.length == 0)
    {
        return;
    }
    OrganizationExplorer.uber.constructor.call(this, name);
}

Runtime.subclass(OrganizationExplorer, CategoryTreeExplorer);

OrganizationExplorer.prototype.catalogType = "ORGANIZATION_TREE";

OrganizationExplorer.prototype.getModuleType = function ()
{
    return LeftPaneModuleTypeEnum.ORGANIZATIONEXPLORER;
};

OrganizationExplorer.prototype.getMoniker = function ()
{
    return "OrganizationExplorer::" + this.ctgName;
};

Module.register("OrganizationExplorer", function (name)
{
    return LeftPaneOrganizationExplorer.newInstance(name);
});
