// The date fields of the search forms (DateInputCtrl: typed yyyy-MM-dd, or yyyy-MM-dd HH:mm[:ss])
// and the checks the forms run on them before they post. A check names the field as the page
// does: its name, or its name without "_date".

var Editor = {};

// Writes the frames the editors open in: the date fields are typed, so there are none.
Editor.writeFrames = function ()
{
};

// "" when the date field is missing, empty or holds a date; else the message naming label.
function checkDate(f, name, unused, label)
{
    var field = (f[name] != null) ? f[name] : f[name + "_date"];
    if (field == null)
    {
        return "";
    }
    var value = trimSpaces(field.value);
    if (value == "" || /^\d{4}-\d{2}-\d{2}( \d{2}:\d{2}(:\d{2})?)?$/.test(value))
    {
        return "";
    }
    return toolsText("INVALID_DATE_FORMAT_JS") + ": " + label + "\n";
}

// As checkDate, and the field may not be empty.
function checkNonEmptyDate(f, name, unused, label)
{
    var field = (f[name] != null) ? f[name] : f[name + "_date"];
    if (field != null && trimSpaces(field.value) == "")
    {
        return checkText(field, label);
    }
    return checkDate(f, name, unused, label);
}
