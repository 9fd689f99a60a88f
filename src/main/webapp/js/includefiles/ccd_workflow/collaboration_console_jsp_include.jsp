// The strings of the collaboration area console's script (collaboration_console.jsp).
function collaboration_console()
{
    this.INVALID_TYPE_COLON_JS = "Invalid type: ";
    return this;
}
var COLLABORATION_CONSOLE = new collaboration_console();
