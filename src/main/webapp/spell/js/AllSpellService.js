/*
 * The calls of the spell checker of all fields of a form (all_spell_checker.jsp): those of
 * SpellService.js; the messages of its end are ALL_SPELL_SERVICE's.
 */
document.write("<script language='JavaScript' src='js/SpellService.js'></script>");
