// The strings of the attribute collections console's script (attribute_group_console.jsp).
function attribute_group_console()
{
    this.CHECK_ATTRIBUTE_COLLECTIONS_TO_DELETE_JS = "Check the attribute collections to delete.";
    this.DELETE_SELECTED_ATTRIBUTE_COLLECTIONS_JS = "Delete the attribute collections checked?";
    return this;
}
var ATTRIBUTE_GROUP_CONSOLE = new attribute_group_console();
