/*
 * Utilities shared by the main screen and the module pages.
 *
 * XmlHttp.create() gives the request object of the main screen's "hide left pane" toggle, which
 * calls it as server.Open(method, url, async) and server.send(). The old browser's request object
 * took its method names in any case; Open is kept here as another name of open.
 */
var XmlHttp = {};

XmlHttp.create = function ()
{
    var request = new XMLHttpRequest();
    request.Open = request.open;
    return request;
};

/*
 * The module servers' answers (pages loaded in a hidden frame, which load this file and not
 * tools.js) note the request for the session keep-alive, as tools.js does: in the top window.
 */
if (typeof setLastPostTime != "function")
{
    var setLastPostTime = function ()
    {
        top.lastPostTime = new Date().valueOf();
    };
}
