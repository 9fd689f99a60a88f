// The strings of the report console's script (report_console.jsp).
function report_console()
{
    this.DELETE_REPORT_JS = "Delete this report?";
    return this;
}
var REPORT_CONSOLE = new report_console();
