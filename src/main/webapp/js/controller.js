/*
 * Controller of the main screen (/utils/ccdMain.jsp). Its loadMenus() makes the one instance,
 * "controller = new Controller();", before it builds the menu bar. No page calls a method on it;
 * the menu bar and the frames are driven by the functions of ccdMain itself.
 */
function Controller()
{
}
