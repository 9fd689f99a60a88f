// The strings of the step attribute collections popup's script (select_attr_groups_for_wfl_step.jsp).
function select_attr_groups_for_wfl_step()
{
    this.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS = "The window that opened this one is closed: the operation is canceled.";
    return this;
}
var SELECT_ATTR_GROUPS_FOR_WFL_STEP = new select_attr_groups_for_wfl_step();
