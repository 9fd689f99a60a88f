/*
 * The custom tools module of the left pane: the application scripts the user's roles may run,
 * each opening its custom page. CustomPagesModule_dyn.jsp gives the list (CustomPagesModule.CONTENT).
 */
function CustomPagesModule()
{
    CustomPagesModule.instance = this;
    this.TYPE = LeftPaneModuleTypeEnum.CUSTOMPAGES;
}

Runtime.subclass(CustomPagesModule, Module);

CustomPagesModule.prototype.getMoniker = function ()
{
    return "WPC Applications";
};

CustomPagesModule.prototype.getTitle = function ()
{
    return CUSTOMPAGES.CUSTOM_TOOLS_JS;
};

CustomPagesModule.prototype.toString = function ()
{
    return "<div>" + CustomPagesModule.CONTENT + "</div>";
};

Module.register("WPC Applications", function (name)
{
    return new CustomPagesModule();
});
