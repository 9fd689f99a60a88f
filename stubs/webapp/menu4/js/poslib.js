/*
 * Stand-in for the position helpers of a third-party DHTML menu library (/menu4/js/poslib.js),
 * written from its callers in this program. It is not that library's code.
 *
 * posLib gives element and window geometry in page coordinates for menu4.js.
 */
var posLib = {};

/* Left, top, width and height of element el in page coordinates. */
posLib.getRect = function (el)
{
    var r = el.getBoundingClientRect();
    var s = posLib.getScroll(el.ownerDocument);
    return { left: r.left + s.left, top: r.top + s.top, width: r.width, height: r.height };
};

/* Scroll offsets of document doc. */
posLib.getScroll = function (doc)
{
    var win = doc.defaultView || window;
    return { left: win.pageXOffset || 0, top: win.pageYOffset || 0 };
};

/* The visible part of document doc in page coordinates. */
posLib.getViewport = function (doc)
{
    var win = doc.defaultView || window;
    var s = posLib.getScroll(doc);
    return { left: s.left, top: s.top, width: win.innerWidth, height: win.innerHeight };
};
