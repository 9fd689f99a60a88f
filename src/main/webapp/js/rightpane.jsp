/*
 * Opens a page in the right frame of the main screen: openInRightPane(action, msg) loads the URL,
 * or runs the function (a web action that posts its form to the right frame). The right frame
 * shows msg (RIGHTPANE.LOADING_PAGE_JS when none is given) while the page loads.
 */
function openInRightPane(action, msg)
{
    var frame = (typeof getFrame == "function") ? getFrame("rightframe") : null;
    if (frame == null && window.parent != null && window.parent.frames["rightframe"] != null)
    {
        frame = window.parent.frames["rightframe"];
    }
    if (frame != null)
    {
        try
        {
            var text = (msg != null) ? msg : ((typeof RIGHTPANE != "undefined") ? RIGHTPANE.LOADING_PAGE_JS : "");
            frame.document.body.innerHTML = "<p style='font: 9pt sans-serif; margin: 10px;'>" + text + "...</p>";
        }
        catch (e)
        {
        }
    }
    if (typeof action == "function")
    {
        action();
    }
    else if (frame != null)
    {
        frame.location.href = action;
    }
    else
    {
        window.open(action, "rightframe");
    }
}
