/*
 * The catalog explorer: a module of the left pane (and of the item and category pickers) that
 * shows the items of a catalog in the categories of one of its hierarchies, as a tree (nodes of
 * CatNode, /js/catalogExplorerNode.jsp) or as a list of one category at a time.
 *
 * It asks its server (/ccd_content/catalogExplorerServer.jsp, class
 * com.ibm.ccd.content.view.CatalogExplorerServer) through hidden frames; the answer is a script
 * that calls it back: setModel, setRoot, setChildren, setSearchResults, refreshCategories,
 * showError, showMessage, then unlock. What a user does with a node (select, list, context menus) goes to the
 * explorer's handlers (setHandlers), by the names of the ACTION_ constants. Texts come from
 * CATALOGEXPLORER; CatalogExplorer_dyn.jsp adds the localized ones of the prototype.
 */
function ExplorerAction(name)
{
    this.name = name;
}

function CatalogExplorer(name)
{
    if (arguments.length == 0)
    {
        return;
    }
    this.id = "ctgexp" + (CatalogExplorer.count++);
    CatalogExplorer[this.id] = this;
    this.ctgName = name;
    this.name = name;
    this.ctgId = -1;
    this.ctrId = -1;
    this.verId = 999999999;
    this.mode = CatalogExplorer.TREE_VIEW;
    this.handlers = {};
    this.security = {};
    this.trees = [];
    this.versions = [];
    this.showItems = true;
    this.allowRootSelection = false;
    this.locked = false;
    this.pending = [];
    this.search = this;
    this.listPath = [];
    this.SERVER_NAME = this.id + "_server";
    this.ELT_ID = this.id + "_elt";
    this.STATUS_ELT_ID = this.id + "_status";
    this.TREE_ELT_ID = this.id + "_tree";
    this.LIST_ELT_ID = this.id + "_list";
    this.DEBUG_ELT_ID = this.id + "_debug";
}

Runtime.subclass(CatalogExplorer, Module);

CatalogExplorer.count = 0;
CatalogExplorer.requests = 0;
CatalogExplorer.TREE_VIEW = 0;
CatalogExplorer.LIST_VIEW = 1;
CatalogExplorer.DEBUG = false;
CatalogExplorer.UNASSIGNED_CATEGORY_ID = -3;
CatalogExplorer.SERVER_URL = "/ccd_content/catalogExplorerServer.jsp";

CatalogExplorer.ACTION_SELECT_ITEM = new ExplorerAction("editItem");
CatalogExplorer.ACTION_SELECT_CATEGORY = new ExplorerAction("editCategory");
CatalogExplorer.ACTION_SELECT_CATEGORY_ITEMS = new ExplorerAction("listItems");
CatalogExplorer.ACTION_SELECT_CATEGORY_CATS = new ExplorerAction("listCats");
CatalogExplorer.ACTION_SHOW_CTX_MENU = new ExplorerAction("showCtxMenu");
CatalogExplorer.ACTION_DESTROY = new ExplorerAction("destroy");
CatalogExplorer.ACTION_ADD_ITEMS = new ExplorerAction("addItems");
CatalogExplorer.ACTION_MODIFY_ITEMS = new ExplorerAction("modifyItems");
CatalogExplorer.ACTION_DELETE_ITEMS = new ExplorerAction("deleteItems");
CatalogExplorer.ACTION_RECATEGORIZE_ITEMS = new ExplorerAction("recategorizeItems");
CatalogExplorer.ACTION_COPY_ITEMS = new ExplorerAction("copyItems");
CatalogExplorer.ACTION_EDIT_ALL = new ExplorerAction("editAll");
CatalogExplorer.ACTION_ADD_CATEGORIES = new ExplorerAction("addCategories");
CatalogExplorer.ACTION_DELETE_CATEGORIES = new ExplorerAction("deleteCategories");
CatalogExplorer.ACTION_RECATEGORIZE_CATEGORIES = new ExplorerAction("recategorizeCategories");
CatalogExplorer.ACTION_COPY_CATEGORIES = new ExplorerAction("copyCategories");
CatalogExplorer.ACTION_EDIT_CATALOG_ATTRIBUTES = new ExplorerAction("catalogAttributes");
CatalogExplorer.ACTION_EDIT_CATEGORY_TREE_ATTRIBUTES = new ExplorerAction("hierarchyAttributes");
CatalogExplorer.ACTION_ITEM_RICH_SEARCH = new ExplorerAction("itemRichSearch");
CatalogExplorer.ACTION_HIERARCHY_RICH_SEARCH = new ExplorerAction("hierarchyRichSearch");

/* The tool tip (title attribute) of a category and of an item. */
CatalogExplorer.newCategoryNodeProp = function (pk, path)
{
    return " title='" + escapeForHtml(CATALOGEXPLORER.KEY_JS + ": " + pk + "\n" + CATALOGEXPLORER.PATH_JS + ": " + path) + "'";
};

CatalogExplorer.newItemNodeProp = function (pk)
{
    return " title='" + escapeForHtml(CATALOGEXPLORER.KEY_JS + ": " + pk) + "'";
};

CatalogExplorer.prototype.catalogType = "CATALOG";

CatalogExplorer.prototype.getModuleType = function ()
{
    return LeftPaneModuleTypeEnum.CATALOGEXPLORER;
};

CatalogExplorer.prototype.getMoniker = function ()
{
    return "CatalogExplorer::" + this.ctgName;
};

CatalogExplorer.prototype.getTitle = function ()
{
    return this.ctgName;
};

CatalogExplorer.prototype.setHandlers = function (handlers)
{
    this.handlers = handlers;
};

/* The handler of the action name; null when the explorer's user does not handle it. */
CatalogExplorer.prototype.getHandler = function (name)
{
    var h = this.handlers[name];
    return (typeof h == "function") ? h : null;
};

CatalogExplorer.prototype.call = function (name, args)
{
    var h = this.getHandler(name);
    if (h != null)
    {
        h.apply(null, [this].concat(args));
    }
};

/* Whether the user may do the action on the node (null: on the explorer's catalog). */
CatalogExplorer.prototype.isActionAllowed = function (node, action)
{
    var s = this.security;
    var name = (typeof action == "string") ? action : action.name;
    var unassigned = (node != null && node.isCategory && node.obj.id == CatalogExplorer.UNASSIGNED_CATEGORY_ID);
    switch (name)
    {
        case "editItem":
        case "listItems":
        case "listCats":
        case "editCategory":
            return this.getHandler(name) != null && !(unassigned && name == "editCategory");
        case "addItems":
            return s.addItems && !unassigned;
        case "modifyItems":
        case "recategorizeItems":
        case "copyItems":
        case "editAll":
            return s.modifyItems == true;
        case "deleteItems":
            return s.deleteItems == true;
        case "addCategories":
            return s.hierarchyAttributes && !unassigned;
        case "catalogAttributes":
            return s.catalogAttributes == true;
        case "hierarchyAttributes":
            return s.hierarchyAttributes == true;
        case "itemRichSearch":
            return s.viewItems == true;
        case "hierarchyRichSearch":
            return s.viewCategories == true;
        default:
            return false;
    }
};

/* The explorer's HTML: its bar, its status, the tree, the list and its server's hidden frame. */
CatalogExplorer.prototype.toString = function ()
{
    return this.renderEltLayer()
        + "<div id='" + this.ELT_ID + "' class='catalog-explorer' oncontextmenu=\"CatalogExplorer['" + this.id + "'].showCtxMenu(); return false;\">"
        + "<div id='" + this.STATUS_ELT_ID + "' style='color:#666666;'>" + CATALOGEXPLORER.LOADING_JS + "...</div>"
        + "<div id='" + this.TREE_ELT_ID + "' style='display:" + (this.mode == CatalogExplorer.TREE_VIEW ? "block" : "none") + ";'></div>"
        + "<div id='" + this.LIST_ELT_ID + "' style='display:" + (this.mode == CatalogExplorer.LIST_VIEW ? "block" : "none") + ";'></div>"
        + "<div id='" + this.DEBUG_ELT_ID + "'" + (CatalogExplorer.DEBUG ? "" : " style='position:absolute; display:none;'") + "></div>"
        + "</div>";
};

CatalogExplorer.prototype.render = function ()
{
    return this.toString();
};

/* The bar above the tree: the hierarchy and version shown, and the search. */
CatalogExplorer.prototype.renderEltLayer = function ()
{
    var ref = "CatalogExplorer['" + this.id + "']";
    return "<div id='" + this.id + "_bar' style='padding-bottom:2px;'></div>"
        + "<div style='padding-bottom:2px; white-space:nowrap;'><input type='text' size='12' id='" + this.id + "_search'"
        + " onkeydown=\"if (event.keyCode == 13) { " + ref + ".doSearch(); return false; }\">"
        + " <a href='' onclick=\"" + ref + ".doSearch(); return false;\">" + CATALOGEXPLORER.SEARCH_JS + "</a></div>";
};

CatalogExplorer.prototype.renderBar = function ()
{
    var bar = document.getElementById(this.id + "_bar");
    if (bar == null)
    {
        return;
    }
    var ref = "CatalogExplorer['" + this.id + "']";
    var s = "";
    if (this.trees.length > 1)
    {
        s += "<select onchange=\"" + ref + ".setHierarchy(this.value)\">";
        for (var i = 0; i < this.trees.length; i++)
        {
            s += "<option value='" + this.trees[i][0] + "'" + (this.trees[i][0] == this.ctrId ? " selected" : "") + ">"
                + escapeForHtml(this.trees[i][1]) + "</option>";
        }
        s += "</select> ";
    }
    if (this.versions.length > 1)
    {
        s += CATALOGEXPLORER.VERSION_JS + " <select onchange=\"" + ref + ".setVersion(this.value)\">";
        for (var i = 0; i < this.versions.length; i++)
        {
            s += "<option value='" + this.versions[i][0] + "'" + (this.versions[i][0] == this.verId ? " selected" : "") + ">"
                + escapeForHtml(this.versions[i][1]) + "</option>";
        }
        s += "</select>";
    }
    bar.innerHTML = s;
};

CatalogExplorer.prototype.setHierarchy = function (ctrId)
{
    this.ctrId = parseInt(ctrId, 10);
    this.saveState();
    this.refresh();
};

CatalogExplorer.prototype.setVersion = function (verId)
{
    this.verId = parseInt(verId, 10);
    this.refresh();
};

/* The state a left pane window keeps: the hierarchy and the mode. */
CatalogExplorer.prototype.saveParams = function ()
{
    return "ctrId=" + this.ctrId + "&mode=" + this.mode;
};

CatalogExplorer.prototype.setParams = function (state)
{
    var parts = (state == null) ? [] : ("" + state).split("&");
    for (var i = 0; i < parts.length; i++)
    {
        var kv = parts[i].split("=");
        if (kv[0] == "ctrId")
        {
            this.ctrId = parseInt(kv[1], 10);
        }
        else if (kv[0] == "mode")
        {
            this.mode = parseInt(kv[1], 10);
        }
    }
};

CatalogExplorer.prototype.saveState = function ()
{
    if (this.windowId != null && typeof leftPaneInst != "undefined")
    {
        leftPaneInst.saveState(this);
    }
};

CatalogExplorer.prototype.setStatus = function (text)
{
    var elt = document.getElementById(this.STATUS_ELT_ID);
    if (elt != null)
    {
        elt.innerHTML = text;
        elt.style.display = (text == "") ? "none" : "block";
    }
};

// the server

/* Asks the server (doit and its parameters); one request at a time, the others wait. */
CatalogExplorer.prototype.submit = function (params)
{
    if (this.locked)
    {
        this.pending.push(params);
        return;
    }
    this.locked = true;
    this.setStatus(CATALOGEXPLORER.LOADING_JS + "...");
    var all = {ctgExplorerId: this.id, catalogType: this.catalogType, name: this.ctgName, ctrId: this.ctrId, verId: this.verId};
    for (var n in params)
    {
        all[n] = params[n];
    }
    var form = document.createElement("form");
    form.method = "post";
    form.action = CatalogExplorer.SERVER_URL;
    form.target = this.newServerFrame();
    for (var n in all)
    {
        var input = document.createElement("input");
        input.type = "hidden";
        input.name = n;
        input.value = all[n];
        form.appendChild(input);
    }
    document.body.appendChild(form);
    form.submit();
    document.body.removeChild(form);
};

/*
 * A new hidden frame for the next answer of the server: an answer's page leaves its frame once it
 * has run, so each request has its own (the last few are kept).
 */
CatalogExplorer.prototype.newServerFrame = function ()
{
    var name = this.SERVER_NAME + "_" + (CatalogExplorer.requests++);
    var holder = document.getElementById(this.DEBUG_ELT_ID);
    var frames = holder.getElementsByTagName("iframe");
    while (frames.length > 3)
    {
        holder.removeChild(frames[0]);
    }
    holder.insertAdjacentHTML("beforeend", "<iframe name='" + name + "' src='/blank.html' height='" + (CatalogExplorer.DEBUG ? 200 : 0)
        + "' width='" + (CatalogExplorer.DEBUG ? 400 : 0) + "' frameborder='0'></iframe>");
    return name;
};

/* Called by the server's answer when it is done: the next waiting request goes. */
CatalogExplorer.prototype.unlock = function ()
{
    this.locked = false;
    if (this.status == null)
    {
        this.setStatus("");
    }
    this.status = null;
    if (this.pending.length > 0)
    {
        this.submit(this.pending.shift());
    }
};

CatalogExplorer.prototype.onIFrameLoad = function ()
{
};

CatalogExplorer.prototype.refresh = function ()
{
    this.submit({doit: "init"});
};

CatalogExplorer.prototype.repaint = function ()
{
    if (this.tree != null)
    {
        document.getElementById(this.TREE_ELT_ID).innerHTML = this.tree.display2();
    }
    if (this.mode == CatalogExplorer.LIST_VIEW)
    {
        this.renderList();
    }
};

CatalogExplorer.prototype.showError = function (message)
{
    this.status = message;
    this.setStatus("<span style='color:#cc0000;'>" + escapeForHtml(message) + "</span>");
};

/* From the server: a message that stays until the next answer. */
CatalogExplorer.prototype.showMessage = function (message)
{
    this.status = message;
    this.setStatus(escapeForHtml(message));
};

/*
 * From the server: the catalog (or hierarchy) shown, its hierarchies, versions, what the user may do
 * and the collaboration areas he may check its items out into.
 */
CatalogExplorer.prototype.setModel = function (model)
{
    this.ctgId = model.ctgId;
    this.ctrId = model.ctrId;
    this.verId = model.verId;
    this.trees = model.trees;
    this.versions = model.versions;
    this.security = model.security;
    this.colAreas = model.colAreas;
    this.tree = new Tree(this);
    this.tree.ctgId = model.ctgId;
    this.tree.ctrId = model.ctrId;
    this.tree.selId = -1;
    this.tree.verId = model.verId;
    this.tree.ordered = model.ordered;
    this.renderBar();
};

/* From the server: the hierarchy's root category and the number of items in none of its categories. */
CatalogExplorer.prototype.setRoot = function (root, unassignedCount)
{
    this.treeModel = {rootNode: {categories: [root]}};
    var rootNode = this.newNode(root, true);
    this.tree.addRoot(rootNode);
    if (this.showItems)
    {
        var unassigned = {id: CatalogExplorer.UNASSIGNED_CATEGORY_ID, pk: "", name: CATALOGEXPLORER.UNASSIGNED_JS, path: "",
            children: 0, items: unassignedCount};
        this.tree.addRoot(this.newNode(unassigned, true));
    }
    rootNode.isExpanded = true;
    this.listPath = [rootNode];
    rootNode.populate();
};

CatalogExplorer.prototype.newNode = function (data, isCategory)
{
    var node = new CatNode();
    node.init(new ExplorerEntry(data, isCategory));
    return node;
};

/* The shown category nodes of the id. */
CatalogExplorer.prototype.findCategoryNodes = function (catId)
{
    var found = [];
    var nodes = (this.tree == null) ? [] : this.tree.getNodes();
    for (var i = 0; i < nodes.length; i++)
    {
        if (nodes[i].isCategory && nodes[i].obj.id == catId)
        {
            found.push(nodes[i]);
        }
    }
    return found;
};

/* From the server: the categories and items (with whether there are more) of a category. */
CatalogExplorer.prototype.setChildren = function (catId, categories, items, more)
{
    var nodes = this.findCategoryNodes(catId);
    for (var k = 0; k < nodes.length; k++)
    {
        var node = nodes[k];
        node.removeChildren();
        for (var i = 0; i < categories.length; i++)
        {
            node.add(this.newNode(categories[i], true));
        }
        if (this.showItems)
        {
            for (var i = 0; i < items.length; i++)
            {
                node.add(this.newNode(items[i], false));
            }
            if (!more)
            {
                node.obj.items = items.length;
            }
        }
        node.obj.children = categories.length;
        node.obj.isPopulated = true;
        node.redraw();
    }
    if (more)
    {
        this.status = this.maxItemCountExceededShowFirst;
        this.setStatus(this.maxItemCountExceededShowFirst + " " + CatalogExplorer.MAX_RESULT_COUNT);
    }
    if (this.mode == CatalogExplorer.LIST_VIEW)
    {
        this.renderList();
    }
};

/* Asks the server for the categories and items of a category (the label's element id is kept for the callers' sake). */
CatalogExplorer.prototype.subtreeServerSubmit = function (ctrId, catId, eltId)
{
    this.submit({doit: "subtree", catId: catId});
};

/* From the server after a change: the shown categories of the ids are read again. */
CatalogExplorer.prototype.refreshCategories = function (catIds)
{
    var seen = {};
    for (var i = 0; i < catIds.length; i++)
    {
        var nodes = this.findCategoryNodes(catIds[i]);
        if (nodes.length > 0 && !seen[catIds[i]] && nodes[0].obj.isPopulated)
        {
            seen[catIds[i]] = true;
            this.submit({doit: "subtree", catId: catIds[i]});
        }
    }
};

/* Reads a shown category again (path: the keys from the root, joined by U+F8FF). */
CatalogExplorer.prototype.browseToCategoryPath = function (path, unused, expanded)
{
    var nodes = (this.tree == null) ? [] : this.tree.getNodes();
    for (var i = 0; i < nodes.length; i++)
    {
        if (nodes[i].isCategory && nodes[i].getPath() == path)
        {
            nodes[i].isExpanded = true;
            nodes[i].populate();
            return;
        }
    }
    this.refresh();
};

CatalogExplorer.prototype.listViewBrowseToPath = function (path, unused, expanded)
{
    this.browseToCategoryPath(path, unused, expanded);
};

// searching

CatalogExplorer.prototype.doSearch = function ()
{
    var text = document.getElementById(this.id + "_search").value;
    if (text == "")
    {
        this.setStatus("");
        return;
    }
    this.submit({doit: "search", searchStr: text});
};

/* From the server: the items found. */
CatalogExplorer.prototype.setSearchResults = function (items)
{
    var ref = "CatalogExplorer['" + this.id + "']";
    var s = (items.length == 0) ? this.noItemFound
        : (items.length == 1 ? this.foundItem : formatMessage(this.foundItems, [items.length])) + "<br>";
    for (var i = 0; i < items.length; i++)
    {
        s += "<a href='' onclick=\"" + ref + ".editItem(" + this.ctgId + ", " + items[i].id + ", " + this.ctrId + ", " + this.verId + ", -1, '"
            + escapeForHtml(items[i].pk).replace(/'/g, "\\'") + "'); return false;\">" + escapeForHtml(items[i].name) + "</a><br>";
    }
    this.status = s;
    this.setStatus(s);
};

// what the nodes ask for

CatalogExplorer.prototype.editItem = function (ctgId, itmId, ctrId, verId, catId, pk)
{
    this.call(CatalogExplorer.ACTION_SELECT_ITEM.name, [ctgId, itmId, ctrId, verId, catId, pk]);
};

CatalogExplorer.prototype.editCategory = function (ctrId, catId, verId, displayPath, pk, catInfo)
{
    this.call(CatalogExplorer.ACTION_SELECT_CATEGORY.name, [ctrId, catId, verId, displayPath, pk, catInfo]);
};

CatalogExplorer.prototype.listItems = function (catId, ctgId, selId, ctrId, verId)
{
    this.call(CatalogExplorer.ACTION_SELECT_CATEGORY_ITEMS.name, [catId, ctgId, selId, ctrId, verId]);
};

CatalogExplorer.prototype.listCats = function (catId, ctgId, selId, ctrId, verId)
{
    this.call(CatalogExplorer.ACTION_SELECT_CATEGORY_CATS.name, [catId, ctgId, selId, ctrId, verId]);
};

CatalogExplorer.prototype.showCtxMenu = function ()
{
    this.call(CatalogExplorer.ACTION_SHOW_CTX_MENU.name, []);
};

CatalogExplorer.prototype.showCategoryCtxMenu = function (node)
{
    this.call("showCategoryCtxMenu", [node]);
    cancelEvent();
};

CatalogExplorer.prototype.showItemCtxMenu = function (node)
{
    this.call("showItemCtxMenu", [node]);
    cancelEvent();
};

CatalogExplorer.prototype.showItemCountCtxMenu = function (node)
{
    this.call("showItemCountCtxMenu", [node]);
    cancelEvent();
};

/*
 * What opens an item in the data entry screen: the data entry web action of the page
 * (DATA_ENTRY_WA_JS_FCT_NAME, with its form), or the data entry page's address.
 */
CatalogExplorer.prototype.getEditItemFunction = function (ctgId, itmId, ctrId, verId, catId)
{
    var wa = window[CatalogExplorer.DATA_ENTRY_WA_JS_FCT_NAME];
    var form = document.forms[CatalogExplorer.DATA_ENTRY_WA_FORM_NAME];
    if (typeof wa == "function" && form != null)
    {
        return function ()
        {
            wa(form, ctgId, itmId, ctrId, verId, catId);
        };
    }
    return "/ccd_content/item_data_entry.jsp?doit=edit_item&catalog_id=" + ctgId + "&item_ids=" + itmId + "&category_tree_id=" + ctrId
        + "&category_id=" + catId + "&version_id=" + verId;
};

// changes of items (the server does them); categories are changed in the category data entry screen

CatalogExplorer.prototype.deleteItem = function (itmId)
{
    this.submit({doit: "delete_item", itmId: itmId});
};

CatalogExplorer.prototype.removeItem = function (itmId, parentNode)
{
    this.submit({doit: "remove_item", itmId: itmId, catId: parentNode.obj.id});
};

CatalogExplorer.prototype.moveItem = function (itemNode, srcNode, dstNode)
{
    this.submit({doit: "move_item", itmId: itemNode.obj.id, srcCatId: srcNode.obj.id, dstCatId: dstNode.obj.id});
};

CatalogExplorer.prototype.copyItem = function (itemNode, dstNode, srcNode)
{
    if (dstNode.getExplorer() != this)
    {
        alert(this.alreadyContainItemMessage);
        return;
    }
    this.submit({doit: "copy_item", itmId: itemNode.obj.id, dstCatId: dstNode.obj.id});
};

/* Checks the item of the node out into the collaboration area of the name (one of colAreas). */
CatalogExplorer.prototype.checkoutItem = function (node, colAreaName)
{
    this.submit({doit: "checkout_item", itmId: node.obj.id, colAreaName: colAreaName});
};

CatalogExplorer.prototype.deleteCategory = function (catId)
{
    alert(CATALOGEXPLORER.CANNOT_DELETE_NONEMPTY_CATEGORY_JS);
};

CatalogExplorer.prototype.removeCategory = function (cat, parent)
{
    alert(CATALOGEXPLORER.CAN_NOT_REORDER_NODE_JS);
};

CatalogExplorer.prototype.moveCategory = function (cat, parent, dst)
{
    alert(CATALOGEXPLORER.CANNOT_MOVE_CATEGORY_JS);
};

CatalogExplorer.prototype.copyCategory = function (cat, dst)
{
    alert(CATALOGEXPLORER.CANNOT_COPY_CATEGORY_JS);
};

CatalogExplorer.prototype.reorderCategory = function (cat, before)
{
    alert(CATALOGEXPLORER.CAN_NOT_REORDER_NODE_JS);
};

// the list view: one category at a time

CatalogExplorer.prototype.toggleViewMode = function ()
{
    this.mode = (this.mode == CatalogExplorer.TREE_VIEW) ? CatalogExplorer.LIST_VIEW : CatalogExplorer.TREE_VIEW;
    document.getElementById(this.TREE_ELT_ID).style.display = (this.mode == CatalogExplorer.TREE_VIEW) ? "block" : "none";
    document.getElementById(this.LIST_ELT_ID).style.display = (this.mode == CatalogExplorer.LIST_VIEW) ? "block" : "none";
    this.renderList();
    this.saveState();
};

CatalogExplorer.prototype.renderList = function ()
{
    var elt = document.getElementById(this.LIST_ELT_ID);
    if (elt == null || this.listPath.length == 0)
    {
        return;
    }
    var ref = "CatalogExplorer['" + this.id + "']";
    var node = this.listPath[this.listPath.length - 1];
    var s = "<div><b>";
    for (var i = 0; i < this.listPath.length; i++)
    {
        s += (i > 0 ? " / " : "") + "<a href='' onclick=\"" + ref + ".listTo(" + i + "); return false;\">" + escapeForHtml(this.listPath[i].getDisplay())
            + "</a>";
    }
    s += "</b></div>";
    for (var i = 0; i < node.children.length; i++)
    {
        var c = node.children[i];
        s += "<div style='padding-left:8px;'>" + (c.isCategory ? "<a href='' onclick=\"" + ref + ".listInto(" + i + "); return false;\">&#9656;</a> " : "")
            + c.toString() + "</div>";
    }
    elt.innerHTML = s;
};

CatalogExplorer.prototype.listInto = function (index)
{
    var node = this.listPath[this.listPath.length - 1].children[index];
    this.listPath.push(node);
    if (!node.isPopulated())
    {
        node.populate();
    }
    this.renderList();
};

CatalogExplorer.prototype.listTo = function (index)
{
    this.listPath.length = index + 1;
    this.renderList();
};


/*
 * What an explorer node shows: a category ({id, pk, name, path, children, items}) or an item
 * ({id, pk, name}).
 */
function ExplorerEntry(data, isCategory)
{
    this.id = data.id;
    this.type = isCategory ? "cat" : "itm";
    this.pk = data.pk;
    this.name = data.name;
    this.path = (data.path != null) ? data.path : data.pk;
    this.children = (data.children != null) ? data.children : 0;
    this.items = (data.items != null) ? data.items : 0;
    this.hasChildren = this.children > 0;
    this.isPopulated = false;
    this.isCheckedOut = false;
    this.isDisabled = false;
    this.security = null;
}

ExplorerEntry.prototype.getItemCount = function ()
{
    return this.items;
};

ExplorerEntry.prototype.getCategoryCount = function ()
{
    return this.children;
};

ExplorerEntry.prototype.isLeafCategory = function ()
{
    return this.type == "cat" && this.children == 0;
};

ExplorerEntry.prototype.isLeaf = function ()
{
    return this.type != "cat" || (this.children == 0 && this.items == 0);
};

ExplorerEntry.prototype.getIcon = function (expanded)
{
    return "";
};

ExplorerEntry.prototype.toString = function ()
{
    return this.name;
};


/* A category as the category pickers and data entry screens get it. */
function CategoryInfo(ctrId, catId, pk, display, path, parentInfo, isRoot, isLeaf)
{
    this.ctrId = ctrId;
    this.catId = catId;
    this.pk = pk;
    this.display = display;
    this.path = path;
    this.parentInfo = parentInfo;
    this.isRoot = isRoot;
    this.isLeaf = isLeaf;
}


/* The menu item that switches an explorer between its tree and its list. */
function ToggleTreeViewMenuItem(explorer)
{
    this.explorer = explorer;
    this.text = (explorer.mode == CatalogExplorer.TREE_VIEW) ? CATALOGEXPLORER.LIST_VIEW_JS : CATALOGEXPLORER.BROWSE_CATEGORIES_JS;
}

if (typeof MenuItem != "undefined")
{
    ToggleTreeViewMenuItem.prototype = new MenuItem("", function ()
    {
        this.explorer.toggleViewMode();
    });
}


/* Keeps the browser's own context menu closed when the explorer shows one. */
function cancelEvent()
{
    var e = window.event;
    if (e != null)
    {
        e.returnValue = false;
        if (e.preventDefault)
        {
            e.preventDefault();
        }
        if (e.stopPropagation)
        {
            e.stopPropagation();
        }
    }
}


Module.register("CatalogExplorer", function (name)
{
    return LeftPaneCatalogExplorer.newInstance(name);
});
