/*
 * The environment export (selective_exporter.jsp) and selective import (import_obj_types.jsp)
 * screens: the kinds of object on the left, the objects of the kind clicked on the right. Each
 * button posts an ACTION to the page's server (serverFile, set by the page) and shows its answer
 * in the page's boxes (Status, ObjectNames, Dependencies; CREATEZIP and START_SCHEDULER on the
 * import screen). A selection is posted as items joined by '|', each its URI-encoded parts joined
 * by ':' (ImpExpExplorer). Messages are SELECTIVEIMPORTEREXPORTER's
 * (/js/includefiles/js/selectiveImporterExporter_jsp_include.jsp).
 */
var selImpExp = {busy: false, currentType: null, currentDir: "/", typesChanged: false, objectsChanged: false};

function selImpExpBox(id)
{
    return document.getElementById(id);
}

/* Posts the arguments (name to value) to the page's server; done gets the answer's text. */
function selImpExpPost(args, done, statusWhileBusy)
{
    if (selImpExp.busy)
    {
        alert(SELECTIVEIMPORTEREXPORTER.WAIT_UNTIL_PREVIOUS_REQUEST_IS_COMPLETED_JS);
        return;
    }
    var body = [];
    for (var name in args)
    {
        body.push(encodeURIComponent(name) + "=" + encodeURIComponent(args[name]));
    }
    selImpExpSend("POST", serverFile, body.join("&"), done, statusWhileBusy);
}

function selImpExpSend(method, url, body, done, statusWhileBusy)
{
    selImpExp.busy = true;
    if (statusWhileBusy !== false)
    {
        selImpExpBox("Status").innerHTML = "<div class='infoRow'>" + SELECTIVEIMPORTEREXPORTER.PROCESSING_JS + "</div>";
    }
    var request = new XMLHttpRequest();
    request.open(method, url, true);
    request.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    request.onreadystatechange = function ()
    {
        if (request.readyState == 4)
        {
            selImpExp.busy = false;
            if (statusWhileBusy !== false)
            {
                selImpExpBox("Status").innerHTML = "";
            }
            done(request.responseText);
        }
    };
    request.send(body);
}

function selImpExpItem(parts)
{
    for (var i = 0; i < parts.length; i++)
    {
        parts[i] = encodeURIComponent(parts[i] == null ? "" : parts[i]);
    }
    return parts.join(":");
}

/* The kind's action chosen on the left: its select (export) or its hidden field (import). */
function selImpExpTypeMode(type)
{
    var select = selImpExpBox(type + "_SELECT_TYPE");
    return select ? select.value : "";
}

// the kinds

function masterCheckBoxChanged(box, name, label)
{
    var boxes = document.getElementsByName(name);
    for (var i = 0; i < boxes.length; i++)
    {
        boxes[i].checked = box.checked;
    }
    if (name == "TYPE")
    {
        selImpExp.typesChanged = true;
    }
    else
    {
        selImpExp.objectsChanged = true;
    }
}

function typeListChkChanged(box)
{
    selImpExp.typesChanged = true;
}

/* PARTIAL is shown when a kind's objects have actions of their own; it is not chosen by hand. */
function typeListChanged(select)
{
    if (select.value == "PARTIAL")
    {
        alert(SELECTIVEIMPORTEREXPORTER.OPTION_CANNOT_BE_SELECTED_MANUALLY_JS);
        select.value = select.getAttribute("lastValue") || select.options[0].value;
        return;
    }
    select.setAttribute("lastValue", select.value);
    selImpExp.typesChanged = true;
}

function saveTypeList()
{
    if (!selImpExp.typesChanged)
    {
        selImpExpBox("Status").innerHTML = "<div class='infoRow'>" + SELECTIVEIMPORTEREXPORTER.NO_CHANGES_TO_TYPE_LIST_JS + "</div>";
        return;
    }
    var items = [];
    var boxes = document.getElementsByName("TYPE");
    for (var i = 0; i < boxes.length; i++)
    {
        if (boxes[i].checked)
        {
            items.push(selImpExpItem([boxes[i].value, selImpExpTypeMode(boxes[i].value)]));
        }
    }
    selImpExpPost({ACTION: "SAVETYPESELECTION", USERSELECTION: items.join("|")}, function (text)
    {
        selImpExp.typesChanged = false;
        selImpExpBox("Status").innerHTML = text;
    });
}

// the objects of a kind

function lastTypeClicked(type)
{
    selImpExp.currentType = type;
}

/* Lists the objects of the kind, after asking when the shown ones' changes were not saved. */
function displayObjectNames(type)
{
    if (selImpExp.objectsChanged && !confirm(SELECTIVEIMPORTEREXPORTER.CONFIRM_PROCEED_WITHOUT_SAVING_CURRENT_SELECTION_JS))
    {
        return;
    }
    selImpExp.currentType = type;
    selImpExp.currentDir = "/";
    selImpExpGetObjects(type, "/");
}

function getDocstoreObjectsForDir(dir)
{
    if (selImpExp.objectsChanged && !confirm(SELECTIVEIMPORTEREXPORTER.CONFIRM_PROCEED_WITHOUT_SAVING_CURRENT_SELECTION_JS))
    {
        return;
    }
    if (dir == "../")
    {
        var up = selImpExp.currentDir.substring(0, selImpExp.currentDir.length - 1);
        dir = up.substring(0, up.lastIndexOf("/") + 1) || "/";
    }
    selImpExp.currentDir = dir;
    selImpExpGetObjects("DOC_STORE", dir);
}

function selImpExpGetObjects(type, dir)
{
    selImpExpPost({ACTION: "GETOBJECTS", OBJECTTYPE: type, DIRNAME: dir}, selImpExpShowObjects);
}

/* Shows a list of objects; its table's page links load the other pages here too. */
function selImpExpShowObjects(text)
{
    selImpExp.objectsChanged = false;
    var box = selImpExpBox("ObjectNames");
    box.innerHTML = text;
    var links = box.getElementsByTagName("a");
    for (var i = 0; i < links.length; i++)
    {
        if (links[i].href.indexOf("tableStartAtRow=") >= 0)
        {
            links[i].onclick = selImpExpPageLink;
        }
    }
}

function selImpExpPageLink()
{
    if (!selImpExp.objectsChanged || confirm(SELECTIVEIMPORTEREXPORTER.CONFIRM_PROCEED_WITHOUT_SAVING_CURRENT_SELECTION_JS))
    {
        var url = this.href;
        var query = url.indexOf("?");
        selImpExpSend("POST", serverFile, url.substring(query + 1).replace("ACTION=GETOBJECTS", "ACTION=GETNEXTPAGE"), selImpExpShowObjects);
    }
    return false;
}

/* The table's reload form (sorting) shows the next page of the same list. */
function getNextPage()
{
    var f = document.reload_table_form;
    selImpExpPost({ACTION: "GETNEXTPAGE", table_sort_order: f.table_sort_order.value, table_sort_column: f.table_sort_column.value,
        table_start_at_row: f.table_start_at_row.value}, selImpExpShowObjects);
}

function selChkChanged(box, type)
{
    selImpExp.objectsChanged = true;
}

/* An object's own action: its kind's action becomes PARTIAL when the objects' actions differ. */
function selChanged(select)
{
    selImpExp.objectsChanged = true;
    var typeSelect = selImpExpBox(selImpExp.currentType + "_SELECT_TYPE");
    if (typeSelect && select.value != typeSelect.value)
    {
        for (var i = 0; i < typeSelect.options.length; i++)
        {
            if (typeSelect.options[i].value == "PARTIAL")
            {
                typeSelect.options[i].disabled = false;
            }
        }
        typeSelect.value = "PARTIAL";
        selImpExp.typesChanged = true;
    }
}

function saveSelection()
{
    var boxes = document.getElementsByName("OBJECT");
    if (boxes.length == 0 || !selImpExp.objectsChanged)
    {
        selImpExpBox("Status").innerHTML = "<div class='infoRow'>" + SELECTIVEIMPORTEREXPORTER.NO_CHANGES_TO_OBJECT_LIST_JS + "</div>";
        return;
    }
    var items = [];
    for (var i = 0; i < boxes.length; i++)
    {
        var mode = selImpExpBox(boxes[i].value + "_SELECT");
        items.push(selImpExpItem([boxes[i].value, mode ? mode.value : "", boxes[i].checked ? "1" : "0"]));
    }
    selImpExpPost({ACTION: "SAVESELECTION", USERSELECTION: items.join("|")}, function (text)
    {
        selImpExp.objectsChanged = false;
        selImpExpBox("Status").innerHTML = text;
    });
}

// export: the objects needed, then the script

function selImpExpUnsaved()
{
    if (selImpExp.typesChanged || selImpExp.objectsChanged)
    {
        alert(SELECTIVEIMPORTEREXPORTER.MODIFICATIONS_TO_TYPE_LIST_NOT_SAVED_JS);
        return true;
    }
    return false;
}

function resolveDependency()
{
    if (selImpExpUnsaved())
    {
        return;
    }
    selImpExpPost({ACTION: "CHECKDEPENDENCIES"}, function (text)
    {
        var box = selImpExpBox("Dependencies");
        if (text.indexOf("Unresolved Dependents") >= 0)
        {
            box.innerHTML = text;
            selImpExpBox("Status").innerHTML = "<div class='warningRow'>" + SELECTIVEIMPORTEREXPORTER.SCRIPT_WAS_NOT_GENERATED_JS + "</div>";
        }
        else
        {
            box.innerHTML = text + "<br><a href='javascript:generateScript()'>" + SELECTIVEIMPORTEREXPORTER.CLICK_HERE_TO_GENERATE_SCRIPT_JS + "</a>";
        }
    });
}

function generateScript()
{
    selImpExpPost({ACTION: "GENERATESCRIPT"}, function (text)
    {
        selImpExpBox("Dependencies").innerHTML = text;
        selImpExpBox("Status").innerHTML = "<div class='successRow'>" + SELECTIVEIMPORTEREXPORTER.SCRIPT_GENERATED_AND_SAVED_JS + "</div>";
    });
}

// import: the zip file of the objects chosen, then the import job

function createZipFile()
{
    if (selImpExpUnsaved())
    {
        return;
    }
    selImpExpPost({ACTION: "CREATEZIPFILE"}, selImpExpShowZip);
}

/* Makes the zip file of the objects chosen although some need objects that are not there. */
function selImpExpZipAnyway()
{
    selImpExpPost({ACTION: "ZIPFILE"}, selImpExpShowZip);
}

function selImpExpShowZip(text)
{
    var box = selImpExpBox("CREATEZIP");
    box.innerHTML = text;
    var status = selImpExpBox("statusMsg");
    var zip = selImpExpBox("zipFilePath");
    selImpExpBox("Status").innerHTML = "<div class='" + (zip ? "successRow" : "warningRow") + "'>" + (status ? status.value : "") + "</div>";
    var start = selImpExpBox("START_SCHEDULER");
    if (zip)
    {
        start.innerHTML = "<input class='form_button' type='button' value=\"" + document.title.replace(/"/g, "&quot;")
            + "\" onclick='startScheduler()'>";
    }
    else
    {
        start.innerHTML = "<input class='form_button' type='button' value=\"" + document.getElementsByName("gen")[0].value.replace(/"/g, "&quot;")
            + "\" onclick='selImpExpZipAnyway()'>";
    }
}

function startScheduler()
{
    selImpExpPost({ACTION: "START_SCHEDULER"}, function (text)
    {
        selImpExpBox("START_SCHEDULER").innerHTML = "";
        selImpExpBox("Status").innerHTML = text;
    }, false);
}
