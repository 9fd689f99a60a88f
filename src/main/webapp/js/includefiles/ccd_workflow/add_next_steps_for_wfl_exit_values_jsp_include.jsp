// The strings of the next steps popup's script (add_next_steps_for_wfl_exit_values.jsp).
function add_next_steps_for_wfl_exit_values()
{
    this.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS = "The window that opened this one is closed: the operation is canceled.";
    return this;
}
var ADD_NEXT_STEPS_FOR_WFL_EXIT_VALUES = new add_next_steps_for_wfl_exit_values();
