/*
 * Small helpers of the program's scripts.
 */

/*
 * The text as HTML: &, <, >, " and ' written as entities.
 */
function escapeForHtml(s)
{
    if (s == null)
    {
        return "";
    }
    return ("" + s).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;")
        .replace(/"/g, "&quot;").replace(/'/g, "&#39;");
}
