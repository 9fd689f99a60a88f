/*
 * Stand-in for the helpers that go with a third-party DHTML menu library
 * (/js/util/menu4_utils.js), written from their callers in this program. It is not that
 * library's code. menu4.js is loaded before it.
 *
 * showMenu(items) shows a context menu of the given items (MenuItem, MenuSeparator, ...) where
 * the mouse was last pressed.
 */
var menuPointer = { x: 0, y: 0 };

function rememberMenuPointer(e)
{
    menuPointer.x = e.pageX;
    menuPointer.y = e.pageY;
}

document.addEventListener("mousedown", rememberMenuPointer, true);
document.addEventListener("contextmenu", rememberMenuPointer, true);
document.addEventListener("click", rememberMenuPointer, true);

function showMenu(items)
{
    var menu = new Menu();
    for (var i = 0; i < items.length; i++)
    {
        menu.add(items[i]);
    }
    var e = window.event;
    if (e != null && e.pageX != null)
    {
        rememberMenuPointer(e);
    }
    menu.popup(menuPointer.x, menuPointer.y);
    return menu;
}
