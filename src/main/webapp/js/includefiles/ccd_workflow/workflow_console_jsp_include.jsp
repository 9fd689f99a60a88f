// The strings of the workflow console's script (workflow_console.jsp).
function workflow_console()
{
    this.OPERATION_NOT_PERMITTED_ON_THIS_WORKFLOW_JS = "The access control group of this workflow does not permit this operation.";
    this.CONFIRM_DELETE_SELECTED_WORKFLOW_JS = "Delete the selected workflow?";
    return this;
}
var WORKFLOW_CONSOLE = new workflow_console();
