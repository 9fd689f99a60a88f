/*
 * The left pane's calls of its server (/modules/leftPaneServer, class
 * com.ibm.ccd.modules.common.LeftPaneServer), and the kinds of module
 * (LeftPaneModuleTypeEnum, as in the program).
 */
var LeftPaneModuleTypeEnum = {
    CATALOGEXPLORER: "CATALOGEXPLORER",
    CATEGORYTREEEXPLORER: "CATEGORYTREEEXPLORER",
    ORGANIZATIONEXPLORER: "ORGANIZATIONEXPLORER",
    SELECTIONS: "SELECTIONS",
    CUSTOMPAGES: "CUSTOMPAGES",
    BOOKMARKS: "BOOKMARKS",
    LASTVISITED: "LASTVISITED",
    DOCSTOREEXPLORER: "DOCSTOREEXPLORER",
    COLAREAEXPLORER: "COLAREAEXPLORER"
};

var LeftPaneService = {URL: "/modules/leftPaneServer"};

/* The modules the user may add: callback(list of [moniker, kind, name]). */
LeftPaneService.getModules = function (callback)
{
    RPC.call(LeftPaneService.URL, "getModules", {}, function (a) { callback(a.modules); });
};

/* The company's selections: callback(list of [id, name, type, catalog id, catalog name]). */
LeftPaneService.getSelections = function (callback)
{
    RPC.call(LeftPaneService.URL, "getSelections", {}, function (a) { callback(a.selections); });
};

/* Adds a window of the module: callback(its window id). */
LeftPaneService.addWindow = function (moniker, callback)
{
    RPC.call(LeftPaneService.URL, "addWindow", {moniker: moniker}, function (a) { callback(a.windowId); });
};

LeftPaneService.removeWindow = function (windowId, callback)
{
    RPC.call(LeftPaneService.URL, "removeWindow", {windowId: windowId}, callback);
};

/* Keeps whether the window is unfolded and its module's state (null: as it is). */
LeftPaneService.saveWindow = function (windowId, maximized, state, callback)
{
    RPC.call(LeftPaneService.URL, "saveWindow", {windowId: windowId, maximized: maximized, state: state}, callback);
};

LeftPaneService.moveWindow = function (windowId, up, callback)
{
    RPC.call(LeftPaneService.URL, "moveWindow", {windowId: windowId, up: up}, callback);
};
