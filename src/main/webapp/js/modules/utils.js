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

/*
 * The old browser gave an element's attributes as its properties; the module pages read these so
 * (e.g. the validation errors frame: a link's path and tab, a location's catId and ctrId).
 */
(function ()
{
    var names = ["path", "tab", "catId", "ctrId"];
    var define = function (name)
    {
        if (!(name in Element.prototype))
        {
            Object.defineProperty(Element.prototype, name, {configurable: true, get: function ()
            {
                return this.getAttribute(name);
            }});
        }
    };
    for (var i = 0; i < names.length; i++)
    {
        define(names[i]);
    }
})();
