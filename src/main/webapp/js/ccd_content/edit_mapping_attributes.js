/*
 * The location editor's frameset (edit_mapping_attributes.jsp): its frames find each other here
 * (the location hierarchy explorer, the entry explorer, the edit frame), and count the frames
 * still loading (the title says to wait until none is). Texts come from EDIT_MAPPING_ATTRIBUTES.
 */
var g_modalCnt = 0;
var g_title = null;

function setModalCnt(n)
{
    if (g_title == null)
    {
        g_title = document.title;
    }
    g_modalCnt = Math.max(0, n);
    document.title = (g_modalCnt > 0 && typeof EDIT_MAPPING_ATTRIBUTES != "undefined") ? EDIT_MAPPING_ATTRIBUTES.PLEASE_WAIT_JS : g_title;
}

function decrModalCnt(n)
{
    setModalCnt(g_modalCnt - n);
}

/* The validation errors frame has loaded. */
function body_onload()
{
    decrModalCnt(1);
}

function getLocationHierarchyFrame()
{
    return window.frames["explorer"];
}

function getEntryExplorerFrame()
{
    return window.frames["entry-explorer"];
}

function getEditFrame()
{
    return window.frames["detail-bottom"];
}

setModalCnt(3);
