/*
 * The edit frame of the location editor (edit_mapping_attributes_html.jsp, after light_ui.js):
 * after a save the validation errors frame shows what is wrong (setValidationErrs).
 */

/* The editor is opened as a window, not a dialog: its opener stands for the dialog's. */
if (window.dialogArguments == null)
{
    window.dialogArguments = {opener: (top.opener != null) ? top.opener : {}};
}

function setValidationErrs(hasErrors)
{
    var errors = parent.frames["validation-errors"];
    if (errors && errors.setValidationErrs)
    {
        errors.setValidationErrs(hasErrors);
    }
}
