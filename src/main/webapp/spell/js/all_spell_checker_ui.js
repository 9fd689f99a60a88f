/*
 * The spell checker of all fields of a form (all_spell_checker.jsp): the screen of
 * spell_checker_ui.js going through the fields in turn, with ALL_SPELL_UI's messages.
 */
document.write("<script language='JavaScript' src='js/spell_checker_ui.js'></script>");
