// The strings of the sub spec picker's script (subspec_popup.jsp).
function subspec_popup()
{
    this.SOURCE_WINDOW_CLOSED_JS = "The spec editor window is closed.";
    return this;
}
var SUBSPEC_POPUP = new subspec_popup();
