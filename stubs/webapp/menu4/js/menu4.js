/*
 * Stand-in for a third-party DHTML menu library (/menu4/js/menu4.js), written from its callers in
 * this program: the main screen's menu bar (/utils/ccdMain.jsp), the page headers and the context
 * menus of the pages. It is not that library's code. poslib.js and scrollbutton.js are loaded
 * before it.
 *
 * What the callers use:
 *   Menu()                    add(item); settings on Menu.prototype: cssFile (skin style sheet),
 *                             showTimeout and closeTimeout (ms before a sub menu opens or closes
 *                             under the mouse), mouseHoverDisabled (sub menus open on click only).
 *   MenuItem(text, action, icon, subMenu)
 *                             action is a URL or a function, called with "this" set to the item.
 *                             A URL opens in the frame or window named by the item's target, or in
 *                             a new window when it has none. Fields: text, action, icon, subMenu,
 *                             target, disabled. Pages derive their own items with
 *                             "X.prototype = new MenuItem(...)".
 *   CheckBoxMenuItem(text, checked, action)
 *                             a click flips checked, then calls action.
 *   MenuSeparator()           a line between items; one instance may be added to many menus.
 *   MenuBar()                 add(menuButton), write() (draws the bar where the script runs).
 *   MenuButton(text, subMenu) a title of the bar that drops its menu down.
 *   menu.popup(x, y)          shows a menu at a point of the page (context menus, showMenu).
 *
 * A menu is drawn as a box over the page of the window that shows it. A click on an item or
 * anywhere outside the menus closes them.
 */

function Menu()
{
    this.items = [];
    this.element = null;
    this.parentMenu = null;
    this.openSubMenu = null;
    this.openRow = null;
    this.timer = null;
}

Menu.prototype.cssFile = null;
Menu.prototype.showTimeout = 250;
Menu.prototype.closeTimeout = 250;
Menu.prototype.mouseHoverDisabled = false;

// The drop-down or context menu open in this window, and the menu bar that opened it.
Menu.rootMenu = null;
Menu.activeBar = null;

Menu.prototype.add = function (item)
{
    this.items[this.items.length] = item;
    return item;
};

Menu.prototype.isShown = function ()
{
    return this.element != null;
};

/*
 * Shows the menu at page position x, y: it is moved back into the window where it would cross
 * its edge, to the left of leftEdge for a sub menu.
 */
Menu.prototype.show = function (x, y, parentMenu, leftEdge)
{
    var doc = document;
    Menu.loadCss(doc, this.cssFile);
    if (this.element != null)
    {
        this.hide();
    }
    var box = this.create(doc);
    box.style.position = "absolute";
    box.style.left = "0px";
    box.style.top = "0px";
    box.style.visibility = "hidden";
    (doc.body || doc.documentElement).appendChild(box);

    var view = posLib.getViewport(doc);
    scrollButtons.fit(box, view.height - 4);
    var w = box.offsetWidth;
    var h = box.offsetHeight;
    if (x + w > view.left + view.width)
    {
        x = (leftEdge != null) ? leftEdge - w : view.left + view.width - w;
    }
    if (x < view.left)
    {
        x = view.left;
    }
    if (y + h > view.top + view.height)
    {
        y = view.top + view.height - h;
    }
    if (y < view.top)
    {
        y = view.top;
    }
    box.style.left = x + "px";
    box.style.top = y + "px";
    box.style.visibility = "visible";

    this.element = box;
    this.parentMenu = (parentMenu != null) ? parentMenu : null;
};

/*
 * Shows the menu alone at page position x, y, closing any other open menu.
 */
Menu.prototype.popup = function (x, y)
{
    Menu.closeAll();
    this.show(x, y, null, null);
    Menu.rootMenu = this;
};

Menu.prototype.hide = function ()
{
    this.cancelTimer();
    this.closeSubMenu();
    if (this.element != null && this.element.parentNode != null)
    {
        this.element.parentNode.removeChild(this.element);
    }
    this.element = null;
};

/*
 * Builds the box of the menu: one table row per item (icon or check mark, text, sub menu arrow).
 */
Menu.prototype.create = function (doc)
{
    var box = doc.createElement("div");
    box.className = "menu";
    box.menuOwner = this;
    var table = doc.createElement("table");
    table.className = "menu-table";
    table.cellSpacing = 0;
    table.cellPadding = 0;
    var body = doc.createElement("tbody");
    table.appendChild(body);

    for (var i = 0; i < this.items.length; i++)
    {
        var item = this.items[i];
        var row = doc.createElement("tr");
        if (item.separator)
        {
            row.className = "menu-separator-row";
            var cell = doc.createElement("td");
            cell.colSpan = 3;
            cell.innerHTML = "<div class=\"menu-separator\"></div>";
            row.appendChild(cell);
        }
        else
        {
            row.className = item.disabled ? "menu-item menu-item-disabled" : "menu-item";
            var iconCell = doc.createElement("td");
            iconCell.className = "menu-icon";
            if (item.checkBox)
            {
                iconCell.className = "menu-icon menu-check";
                iconCell.innerHTML = item.checked ? "&#10003;" : "&nbsp;";
            }
            else if (item.icon != null && item.icon != "")
            {
                var img = doc.createElement("img");
                img.src = item.icon;
                img.width = 16;
                img.height = 16;
                iconCell.appendChild(img);
            }
            else
            {
                iconCell.innerHTML = "&nbsp;";
            }
            var textCell = doc.createElement("td");
            textCell.className = "menu-text";
            textCell.innerHTML = (item.text != null) ? item.text : "";
            var arrowCell = doc.createElement("td");
            arrowCell.className = "menu-arrow";
            arrowCell.innerHTML = (item.subMenu != null) ? "&#9658;" : "&nbsp;";
            row.appendChild(iconCell);
            row.appendChild(textCell);
            row.appendChild(arrowCell);
            row.menuItem = item;
            this.bindRow(row);
        }
        body.appendChild(row);
    }
    box.appendChild(table);
    return box;
};

Menu.prototype.bindRow = function (row)
{
    var menu = this;
    row.addEventListener("mouseenter", function () { menu.itemOver(row); }, false);
    row.addEventListener("mouseleave", function () { menu.itemOut(row); }, false);
    row.addEventListener("click", function () { menu.itemClick(row); }, false);
};

Menu.prototype.itemOver = function (row)
{
    for (var p = this; p != null; p = p.parentMenu)
    {
        p.cancelTimer();
    }
    Menu.addClass(row, "menu-item-hover");
    if (this.openRow == row)
    {
        return;
    }
    var menu = this;
    var item = row.menuItem;
    if (item.subMenu != null && !item.disabled && !this.mouseHoverDisabled)
    {
        this.timer = setTimeout(function () { menu.openSubMenuOf(row); }, this.showTimeout);
    }
    else if (this.openSubMenu != null)
    {
        this.timer = setTimeout(function () { menu.closeSubMenu(); }, this.closeTimeout);
    }
};

Menu.prototype.itemOut = function (row)
{
    if (this.openRow != row)
    {
        Menu.removeClass(row, "menu-item-hover");
    }
};

Menu.prototype.itemClick = function (row)
{
    var item = row.menuItem;
    if (item.disabled)
    {
        return;
    }
    if (item.subMenu != null && (item.action == null || item.action === ""))
    {
        this.cancelTimer();
        this.openSubMenuOf(row);
        return;
    }
    Menu.closeAll();
    item.dispatch();
};

Menu.prototype.openSubMenuOf = function (row)
{
    this.cancelTimer();
    if (this.openRow == row)
    {
        return;
    }
    this.closeSubMenu();
    var rect = posLib.getRect(row);
    var sub = row.menuItem.subMenu;
    this.openSubMenu = sub;
    this.openRow = row;
    Menu.addClass(row, "menu-item-hover");
    sub.show(rect.left + rect.width - 2, rect.top - 2, this, rect.left + 2);
};

Menu.prototype.closeSubMenu = function ()
{
    if (this.openSubMenu != null)
    {
        this.openSubMenu.hide();
    }
    if (this.openRow != null)
    {
        Menu.removeClass(this.openRow, "menu-item-hover");
    }
    this.openSubMenu = null;
    this.openRow = null;
};

Menu.prototype.cancelTimer = function ()
{
    if (this.timer != null)
    {
        clearTimeout(this.timer);
        this.timer = null;
    }
};

/*
 * Closes the open drop-down or context menu with its sub menus.
 */
Menu.closeAll = function ()
{
    if (Menu.rootMenu != null)
    {
        Menu.rootMenu.hide();
        Menu.rootMenu = null;
    }
    if (Menu.activeBar != null)
    {
        Menu.activeBar.setActive(null);
        Menu.activeBar = null;
    }
};

/*
 * Adds the skin style sheet href to document doc unless it is there.
 */
Menu.loadCss = function (doc, href)
{
    if (href == null || href == "")
    {
        return;
    }
    var links = doc.getElementsByTagName("link");
    for (var i = 0; i < links.length; i++)
    {
        if (links[i].getAttribute("href") == href)
        {
            return;
        }
    }
    var link = doc.createElement("link");
    link.rel = "stylesheet";
    link.type = "text/css";
    link.href = href;
    var head = doc.getElementsByTagName("head")[0];
    (head != null ? head : doc.documentElement).appendChild(link);
};

Menu.isMenuNode = function (node)
{
    while (node != null)
    {
        if (node.menuOwner != null || node.menuBarOwner != null)
        {
            return true;
        }
        node = node.parentNode;
    }
    return false;
};

Menu.addClass = function (el, name)
{
    if ((" " + el.className + " ").indexOf(" " + name + " ") < 0)
    {
        el.className = el.className + " " + name;
    }
};

Menu.removeClass = function (el, name)
{
    el.className = (" " + el.className + " ").replace(" " + name + " ", " ").replace(/^\s+|\s+$/g, "");
};

document.addEventListener("mousedown", function (e)
{
    if (Menu.rootMenu != null && !Menu.isMenuNode(e.target))
    {
        Menu.closeAll();
    }
}, true);

// A click into another frame leaves this window: its menus close.
window.addEventListener("blur", function ()
{
    Menu.closeAll();
}, false);


function MenuItem(text, action, icon, subMenu)
{
    this.text = text;
    this.action = action;
    this.icon = icon;
    this.subMenu = subMenu;
}

MenuItem.prototype.target = null;
MenuItem.prototype.disabled = false;

/*
 * Carries out the item: calls its function, or opens its URL in its target.
 */
MenuItem.prototype.dispatch = function ()
{
    if (typeof this.action == "function")
    {
        this.action();
        return;
    }
    if (this.action == null || this.action === "")
    {
        return;
    }
    if (this.target != null && this.target != "")
    {
        window.open("" + this.action, this.target);
    }
    else
    {
        window.open("" + this.action);
    }
};


function CheckBoxMenuItem(text, checked, action)
{
    this.text = text;
    this.checked = checked ? true : false;
    this.action = action;
}

CheckBoxMenuItem.prototype = new MenuItem();
CheckBoxMenuItem.prototype.checkBox = true;

CheckBoxMenuItem.prototype.dispatch = function ()
{
    this.checked = !this.checked;
    if (typeof this.action == "function")
    {
        this.action();
    }
};


function MenuSeparator()
{
}

MenuSeparator.prototype.separator = true;


function MenuButton(text, subMenu)
{
    this.text = text;
    this.subMenu = subMenu;
    this.element = null;
}


function MenuBar()
{
    this.buttons = [];
    this.element = null;
    this.activeButton = null;
}

MenuBar.count = 0;

MenuBar.prototype.add = function (button)
{
    this.buttons[this.buttons.length] = button;
    return button;
};

/*
 * Draws the bar at the place of the running script (document.write while the page loads).
 */
MenuBar.prototype.write = function ()
{
    var id = "menu_bar_" + (MenuBar.count++);
    document.write("<div id=\"" + id + "\"></div>");
    document.getElementById(id).appendChild(this.create(document));
};

MenuBar.prototype.create = function (doc)
{
    Menu.loadCss(doc, Menu.prototype.cssFile);
    var bar = doc.createElement("div");
    bar.className = "menu-bar";
    bar.menuBarOwner = this;
    for (var i = 0; i < this.buttons.length; i++)
    {
        var el = doc.createElement("span");
        el.className = "menu-button";
        el.innerHTML = (this.buttons[i].text != null) ? this.buttons[i].text : "";
        this.buttons[i].element = el;
        this.bindButton(this.buttons[i]);
        bar.appendChild(el);
    }
    this.element = bar;
    return bar;
};

MenuBar.prototype.bindButton = function (button)
{
    var bar = this;
    button.element.addEventListener("mousedown", function (e)
    {
        e.preventDefault();
        if (bar.activeButton == button)
        {
            Menu.closeAll();
        }
        else
        {
            bar.open(button);
        }
    }, false);
    button.element.addEventListener("mouseover", function ()
    {
        if (bar.activeButton != null && bar.activeButton != button)
        {
            bar.open(button);
        }
    }, false);
};

/*
 * Drops down the menu of button below it.
 */
MenuBar.prototype.open = function (button)
{
    Menu.closeAll();
    if (button.subMenu == null)
    {
        return;
    }
    this.setActive(button);
    var rect = posLib.getRect(button.element);
    button.subMenu.show(rect.left, rect.top + rect.height, null, null);
    Menu.rootMenu = button.subMenu;
    Menu.activeBar = this;
};

MenuBar.prototype.setActive = function (button)
{
    if (this.activeButton != null && this.activeButton.element != null)
    {
        Menu.removeClass(this.activeButton.element, "menu-button-active");
    }
    this.activeButton = button;
    if (button != null && button.element != null)
    {
        Menu.addClass(button.element, "menu-button-active");
    }
};
