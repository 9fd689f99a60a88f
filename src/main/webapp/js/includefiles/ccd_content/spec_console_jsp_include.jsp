// The strings of the specs console's script (specs_console.jsp).
function spec_console()
{
    this.CHECK_SPEC_TO_DELETE_JS = "Check the specs to delete.";
    this.DELETE_SELECTED_SPEC_JS = "Delete the specs checked?";
    return this;
}
var SPEC_CONSOLE = new spec_console();
