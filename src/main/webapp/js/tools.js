/*
 * Common page functions, loaded by every page header and by the main screen.
 *
 * Localized texts come from the TOOLS object that /js/includefiles/js/tools_js_include.jsp defines
 * before this file is loaded (TOOLS.FORM_NOT_CORRECTLY_SUBMITTED_JS, ...).
 *
 * The end of the file holds two small shims for markup written for an old browser: the popup
 * object of window.createPopup() and CSS expression() in style attributes.
 */

// The session keep-alive in each page header posts reset_session_form through a hidden iframe
// when IE4 is set, and through a popup window otherwise. Every browser in use has iframes.
var IE4 = true;

// The login page shows its form when the browser can run the program, and its browser notice
// (alert_div) otherwise.
var bLoginAllowed = (document.getElementById != null && window.XMLHttpRequest != null
                     && window.addEventListener != null);

// A field's change handler returns at once while this is set: while a script, not the user,
// changes the form's fields (the collaboration area setup's workflow list refills the container
// list only on the user's pick).
var ignoreDocUpdated = false;


/*
 * Text of a TOOLS entry, or "" when the string table was not loaded.
 */
function toolsText(name)
{
    if (typeof TOOLS != "undefined" && TOOLS != null && TOOLS[name] != null)
    {
        return TOOLS[name];
    }
    return "";
}


// ----------------------------------------------------------------------------------------------
// Session keep-alive
// ----------------------------------------------------------------------------------------------

/*
 * The window that keeps the time of the last request: the top window, shared by the main screen
 * and all its frames, or this window when the top cannot be reached.
 */
function getLastPostTimeWindow()
{
    try
    {
        var t = top;
        if (t != null && t.document != null)
        {
            return t;
        }
    }
    catch (e)
    {
    }
    return window;
}

/*
 * Notes that a request has just reached the server; every page header calls it while loading.
 */
function setLastPostTime()
{
    getLastPostTimeWindow().lastPostTime = new Date().valueOf();
}

/*
 * Time (ms since 1970) of the last request noted by setLastPostTime.
 */
function getLastPostTime()
{
    var t = getLastPostTimeWindow().lastPostTime;
    if (t == null)
    {
        t = new Date().valueOf();
        getLastPostTimeWindow().lastPostTime = t;
    }
    return t;
}


// ----------------------------------------------------------------------------------------------
// Windows and frames
// ----------------------------------------------------------------------------------------------

/*
 * Opens url in a new popup window and returns the window.
 * height, width: size in pixels (default 500 x 700);
 * top, left: position on the screen (default: centered).
 * The eleventh argument, where given, is the popup's window.dialogArguments (the item picker
 * cat_browse_select_popup.jsp calls back through it).
 */
function openTrigoPopupWin(url, height, width, top, left)
{
    var h = (height != null && height != "") ? height : 500;
    var w = (width != null && width != "") ? width : 700;
    var y = (top != null && top !== "") ? top : ((screen.availHeight) ? (screen.availHeight - h) / 2 : 0);
    var x = (left != null && left !== "") ? left : ((screen.availWidth) ? (screen.availWidth - w) / 2 : 0);
    var settings = "height=" + h + ",width=" + w + ",top=" + y + ",left=" + x
                   + ",resizable=yes,scrollbars=yes,status=yes";
    var win = window.open(url, "_blank", settings);
    if (win != null && arguments.length > 10 && arguments[10] != null)
    {
        win.dialogArguments = arguments[10];
    }
    return win;
}

/*
 * The frame named name, searched from the top window down (e.g. getFrame("rightframe")), or
 * null.
 */
function getFrame(name)
{
    return findFrame(getLastPostTimeWindow(), name);
}

function findFrame(win, name)
{
    var frames;
    try
    {
        frames = win.frames;
        for (var i = 0; i < frames.length; i++)
        {
            if (frames[i].name == name)
            {
                return frames[i];
            }
        }
        for (var j = 0; j < frames.length; j++)
        {
            var found = findFrame(frames[j], name);
            if (found != null)
            {
                return found;
            }
        }
    }
    catch (e)
    {
    }
    return null;
}

/*
 * Called by the body onload of every page: sets up the toolbar buttons of the page
 * (coolbuttons.js).
 */
function doInitialStuff()
{
    if (typeof initCoolButtons == "function")
    {
        initCoolButtons(document);
    }
}


// ----------------------------------------------------------------------------------------------
// Messages
// ----------------------------------------------------------------------------------------------

/*
 * Shows one error message.
 */
function showError(msg)
{
    var title = toolsText("TRIGO_ERROR_JS");
    alert(title != "" ? title + "\n\n" + msg : msg);
}

/*
 * Shows the errors found by the check functions of a form (one per line).
 */
function showFormError(s)
{
    alert(toolsText("FORM_NOT_CORRECTLY_SUBMITTED_JS") + "\n\n" + s + "\n"
          + toolsText("CORRECT_ERRORS_AND_RESUBMIT_JS"));
}

/*
 * Replaces {0}, {1}, ... in msg by args[0], args[1], ...
 */
function formatMessage(msg, args)
{
    var s = "" + msg;
    if (args == null)
    {
        return s;
    }
    for (var i = 0; i < args.length; i++)
    {
        s = s.split("{" + i + "}").join("" + args[i]);
    }
    return s;
}


// ----------------------------------------------------------------------------------------------
// Form checks: each returns "" when the field is correct, else one line of error text for
// showFormError.
// ----------------------------------------------------------------------------------------------

/*
 * Error line when the text field is empty (blanks only); name is the field's label.
 */
function checkText(field, name)
{
    if (field == null)
    {
        return "";
    }
    if (trimSpaces(field.value) == "")
    {
        return toolsText("FOLLOWING_IS_EMPTY_JS") + " " + name + "\n";
    }
    return "";
}

// Characters refused when the caller names none.
var DEFAULT_INVALID_CHARACTERS = "'\"<>";

/*
 * Error line when the field's value holds one of the characters invalidChars (default
 * DEFAULT_INVALID_CHARACTERS); charsToShow is how those characters are listed in the message.
 * With checkEmpty, an empty value is an error too.
 */
function checkInvalidString(field, name, invalidChars, charsToShow, checkEmpty)
{
    if (field == null)
    {
        return "";
    }
    var value = "" + field.value;
    if (checkEmpty && trimSpaces(value) == "")
    {
        return checkText(field, name);
    }
    var chars = (invalidChars == null) ? DEFAULT_INVALID_CHARACTERS : "" + invalidChars;
    var shown = (charsToShow == null) ? chars : "" + charsToShow;
    for (var i = 0; i < value.length; i++)
    {
        if (chars.indexOf(value.charAt(i)) >= 0)
        {
            return name + ": " + toolsText("INVALID_CHARACTERS_JS") + "\n"
                   + toolsText("INVALID_CHARS_MESSAGE_JS") + " " + shown + "\n";
        }
    }
    return "";
}

/*
 * Error line msg when none of the checkboxes is checked.
 */
function required_checkbox_validator(checkboxes, msg)
{
    var length = getLength(checkboxes);
    for (var i = 0; i < length; i++)
    {
        if (getObject(checkboxes, length, i).checked)
        {
            return "";
        }
    }
    return msg + "\n";
}

/*
 * True when at least one of the checkboxes is checked; else shows msg and returns false.
 */
function checkAtLeastOneCheckBoxIsCheckedOrPopError(checkboxes, msg)
{
    if (required_checkbox_validator(checkboxes, msg) == "")
    {
        return true;
    }
    showError(msg);
    return false;
}


// ----------------------------------------------------------------------------------------------
// Form fields
// ----------------------------------------------------------------------------------------------

/*
 * Number of fields in obj: a form field of one name is a single element or a collection.
 */
function getLength(obj)
{
    if (obj == null)
    {
        return 0;
    }
    if (obj.length != null && obj.type == null)
    {
        return obj.length;
    }
    return 1;
}

/*
 * Field i of obj, where length is getLength(obj).
 */
function getObject(obj, length, i)
{
    if (obj.length != null && obj.type == null)
    {
        return obj[i];
    }
    return obj;
}

/*
 * The selected option of a select list (with .value and .text), or null.
 */
function getSelectedValue(select)
{
    if (select == null || select.selectedIndex < 0)
    {
        return null;
    }
    return select.options[select.selectedIndex];
}

/*
 * The checked radio button of a group (one button or a collection), or null.
 */
function get_selected_radio(radios)
{
    var length = getLength(radios);
    for (var i = 0; i < length; i++)
    {
        var radio = getObject(radios, length, i);
        if (radio.checked)
        {
            return radio;
        }
    }
    return null;
}

/*
 * Empties a select list drawn by a SelectInputCtrl, before a popup's picks are put in it.
 */
function SelectInputCtrl_clearAllOptions(select)
{
    select.options.length = 0;
}


// ----------------------------------------------------------------------------------------------
// Strings
// ----------------------------------------------------------------------------------------------

/*
 * s without leading and trailing blanks.
 */
function trimSpaces(s)
{
    return ("" + s).replace(/^\s+/, "").replace(/\s+$/, "");
}

function startsWith(s, prefix)
{
    return ("" + s).indexOf("" + prefix) == 0;
}

/*
 * s cut at each occurrence of delimiter (which may be longer than one character).
 */
function Split(s, delimiter)
{
    return ("" + s).split(delimiter);
}

/*
 * value encoded for use inside the URL of a back link.
 */
function encodeForBackLink(value)
{
    return encodeURIComponent("" + value);
}

/*
 * The list "a|b|c" with value added at its end unless it is already there.
 */
function addToDelimited(list, value)
{
    var s = (list == null) ? "" : "" + list;
    var v = "" + value;
    if (s == "")
    {
        return v;
    }
    var parts = s.split("|");
    for (var i = 0; i < parts.length; i++)
    {
        if (parts[i] == v)
        {
            return s;
        }
    }
    return s + "|" + v;
}

/*
 * The list "a|b|c" without value.
 */
function deleteFromDelimited(list, value)
{
    var s = (list == null) ? "" : "" + list;
    var v = "" + value;
    var parts = s.split("|");
    var kept = [];
    for (var i = 0; i < parts.length; i++)
    {
        if (parts[i] != v && parts[i] != "")
        {
            kept[kept.length] = parts[i];
        }
    }
    return kept.join("|");
}


// ----------------------------------------------------------------------------------------------
// Spell checker
// ----------------------------------------------------------------------------------------------

/*
 * Opens the spell checker on the text fields (text inputs and text areas): spell_checker.jsp for
 * one, all_spell_checker.jsp for several, which reads them from window.spellCheckFields and gives
 * each its corrected text at the end.
 */
function spellCheck(elements)
{
    window.spellCheckFields = elements;
    openTrigoPopupWin((elements.length == 1 ? "/spell/spell_checker.jsp" : "/spell/all_spell_checker.jsp"), 380, 470);
}

/*
 * Spell checks every text field of the form that can be changed.
 */
function spellCheckAllwithForm(form)
{
    var fields = [];
    for (var i = 0; i < form.elements.length; i++)
    {
        var e = form.elements[i];
        if ((e.type == "text" || e.type == "textarea") && !e.disabled && !e.readOnly && e.value != "")
        {
            fields.push(e);
        }
    }
    if (fields.length == 0)
    {
        alert(toolsText("SPELL_CHECK_COMPLETE_JS"));
        return;
    }
    spellCheck(fields);
}


// ----------------------------------------------------------------------------------------------
// Shims for markup written for an old browser
// ----------------------------------------------------------------------------------------------

/*
 * window.createPopup(): a borderless box drawn over the page (the main screen's splash). The
 * object has a document (open, write, close, body), show(x, y, width, height, element) with x and
 * y relative to element, and hide(). A mouse click outside the box hides it.
 */
if (!window.createPopup)
{
    window.createPopup = function ()
    {
        return new PagePopup(document);
    };
}

function PagePopup(doc)
{
    var popup = this;
    var box = doc.createElement("div");
    box.style.position = "absolute";
    box.style.display = "none";
    box.style.overflow = "hidden";
    box.style.zIndex = "2000";
    this.box = box;
    this.document = {
        buffer: "",
        body: box,
        open: function () { this.buffer = ""; },
        write: function (s) { this.buffer += s; },
        writeln: function (s) { this.buffer += s + "\n"; },
        close: function () { box.innerHTML = this.buffer; this.buffer = ""; }
    };
    this.hideOnClick = function (e)
    {
        var node = e.target;
        while (node != null)
        {
            if (node == box)
            {
                return;
            }
            node = node.parentNode;
        }
        popup.hide();
    };
    this.hideOnBlur = function ()
    {
        popup.hide();
    };
}

PagePopup.prototype.show = function (x, y, width, height, element)
{
    var doc = this.box.ownerDocument;
    var left = x;
    var top = y;
    if (element != null && element.getBoundingClientRect)
    {
        var r = element.getBoundingClientRect();
        left += r.left + (doc.documentElement.scrollLeft || doc.body.scrollLeft);
        top += r.top + (doc.documentElement.scrollTop || doc.body.scrollTop);
    }
    this.box.style.left = left + "px";
    this.box.style.top = top + "px";
    this.box.style.width = width + "px";
    this.box.style.height = height + "px";
    if (this.box.parentNode == null)
    {
        (doc.body || doc.documentElement).appendChild(this.box);
    }
    this.box.style.display = "block";
    doc.addEventListener("mousedown", this.hideOnClick, false);
    window.addEventListener("blur", this.hideOnBlur, false);
};

PagePopup.prototype.hide = function ()
{
    this.box.style.display = "none";
    this.box.ownerDocument.removeEventListener("mousedown", this.hideOnClick, false);
    window.removeEventListener("blur", this.hideOnBlur, false);
};

PagePopup.prototype.isOpen = function ()
{
    return this.box.style.display != "none";
};

// The standard page header makes the box of its list tooltips, "var oPopup =
// window.createPopup();", in a script that runs before this file is loaded; where that failed,
// the box is made here.
if (("oPopup" in window) && window.oPopup == null)
{
    oPopup = window.createPopup();
}


/*
 * CSS expression() in style attributes, e.g. style='height:expression(document.body.clientHeight-60)'
 * (the main screen's content frame) or style='width:expression(document.body.clientWidth)'. Each
 * expression is evaluated with "this" set to the element, once the page is parsed and again when
 * the window is resized. Like the old browser's box model that these pages were laid out for, an
 * element sized so counts its padding and border inside that size.
 */
var styleExpressions = [];

function applyStyleExpressions()
{
    var all = document.getElementsByTagName("*");
    for (var i = 0; i < all.length; i++)
    {
        var el = all[i];
        var style = el.getAttribute("style");
        if (el.styleExpressionsRead || style == null || style.toLowerCase().indexOf("expression(") < 0)
        {
            continue;
        }
        el.styleExpressionsRead = true;
        var re = /([a-zA-Z\-]+)\s*:\s*expression\(/gi;
        var m;
        while ((m = re.exec(style)) != null)
        {
            var start = re.lastIndex;
            var depth = 1;
            var k = start;
            while (k < style.length && depth > 0)
            {
                var c = style.charAt(k);
                if (c == "(")
                {
                    depth++;
                }
                else if (c == ")")
                {
                    depth--;
                }
                k++;
            }
            var property = m[1].toLowerCase().replace(/-([a-z])/g, function (a, b) { return b.toUpperCase(); });
            styleExpressions[styleExpressions.length] =
                { element: el, property: property, code: style.substring(start, k - 1) };
            re.lastIndex = k;
        }
    }
    for (var j = 0; j < styleExpressions.length; j++)
    {
        var x = styleExpressions[j];
        try
        {
            var value = new Function("return (" + x.code + ");").call(x.element);
            x.element.style.boxSizing = "border-box";
            x.element.style[x.property] = (typeof value == "number") ? Math.max(value, 0) + "px" : value;
        }
        catch (e)
        {
        }
    }
}

if (window.addEventListener)
{
    document.addEventListener("DOMContentLoaded", applyStyleExpressions, false);
    window.addEventListener("resize", applyStyleExpressions, false);
}


/*
 * The old browser's document.getElementById also found an element by its name: the main screen's
 * page info reads the hidden inputs name=pageId and name=pageStr of the page in the right frame
 * that way. An id that no element has falls back to the first element of that name.
 */
(function ()
{
    var byId = document.getElementById;
    document.getElementById = function (id)
    {
        var el = byId.call(document, id);
        if (el == null && id != null && id !== "")
        {
            var named = document.getElementsByName(id);
            if (named.length > 0)
            {
                el = named[0];
            }
        }
        return el;
    };
})();
