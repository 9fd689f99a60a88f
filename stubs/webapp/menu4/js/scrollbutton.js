/*
 * Stand-in for the menu scrolling part of a third-party DHTML menu library
 * (/menu4/js/scrollbutton.js), written from its callers in this program. It is not that
 * library's code.
 *
 * A menu taller than the window is cut to the window's height and scrolls.
 */
var scrollButtons = {};

/* Limits the height of menu element el to maxHeight pixels, scrolling its items beyond that. */
scrollButtons.fit = function (el, maxHeight)
{
    el.style.height = "";
    el.style.overflowY = "";
    if (el.offsetHeight > maxHeight)
    {
        el.style.height = Math.max(maxHeight, 40) + "px";
        el.style.overflowY = "auto";
    }
};
