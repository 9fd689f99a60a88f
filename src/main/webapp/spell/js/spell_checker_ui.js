/*
 * The spell checker's screen (spell_checker.jsp: one field; all_spell_checker.jsp: all fields of a
 * form, in turn). The page that opens it names the fields in window.spellCheckFields (tools.js,
 * spellCheck). Each unknown word of a field shows selected in the editor with the replacements
 * offered: Ignore (this once), Ignore all, Add to dictionary, Change (to the replacement picked,
 * or to what was typed in the editor), Change all (here and in the fields after). At the end the
 * fields get their corrected texts; Cancel leaves them as they were.
 */
var SpellUI = {
    fields: [], texts: [], fieldIndex: -1, text: "", errors: [], current: null, cursor: 0,
    ignored: {}, changed: {}, locale: "", edited: false
};

/* A message of the page's messages: ALL_SPELL_UI's on the all-fields page, else SPELL_UI's. */
function spellText(name)
{
    return (typeof ALL_SPELL_UI != "undefined") ? ALL_SPELL_UI["ALL_" + name + "_JS"] : SPELL_UI[name + "_JS"];
}

function spellControl(name)
{
    return document.getElementById(name) || document.getElementsByName(name)[0];
}

function BODY_onload()
{
    var fields = window.opener ? window.opener.spellCheckFields : null;
    if (fields == null || fields.length == 0)
    {
        alert(spellText("UNEXPECTED_ERROR"));
        window.close();
        return;
    }
    SpellUI.fields = fields;
    for (var i = 0; i < fields.length; i++)
    {
        SpellUI.texts[i] = fields[i].value;
    }
    SpellUI.locale = spellControl("dictCtrl").value;
    // the page's disabled="false" meant enabled to the browser it was written for
    spellControl("addToDictBtn").disabled = false;
    spellNextField();
}

function spellNextField()
{
    SpellUI.fieldIndex++;
    if (SpellUI.fieldIndex >= SpellUI.fields.length)
    {
        spellFinish();
        return;
    }
    SpellUI.text = SpellUI.texts[SpellUI.fieldIndex];
    SpellUI.cursor = 0;
    spellCheckText();
}

/* Asks the server for the unknown words of the text and goes on from the cursor. */
function spellCheckText()
{
    try
    {
        SpellUI.errors = SpellService.check(SpellUI.locale, SpellUI.text);
    }
    catch (e)
    {
        alert(e.message);
        return;
    }
    spellNextError();
}

/* Shows the next unknown word after the cursor; a field without one is done. */
function spellNextError()
{
    spellSetEdited(false);
    for (var i = 0; i < SpellUI.errors.length; i++)
    {
        var e = SpellUI.errors[i];
        if (e.start < SpellUI.cursor || SpellUI.ignored[e.word])
        {
            continue;
        }
        if (SpellUI.changed[e.word] != null)
        {
            spellReplace(e, SpellUI.changed[e.word]);
            spellCheckText();
            return;
        }
        spellShow(e);
        return;
    }
    SpellUI.texts[SpellUI.fieldIndex] = SpellUI.text;
    spellNextField();
}

function spellShow(e)
{
    SpellUI.current = e;
    var editor = spellControl("editorCtrl");
    editor.value = SpellUI.text;
    editor.focus();
    editor.setSelectionRange(e.start, e.start + e.word.length);
    var list = spellControl("suggestionsCtrl");
    list.options.length = 0;
    for (var i = 0; i < e.suggestions.length; i++)
    {
        list.options[i] = new Option(e.suggestions[i], e.suggestions[i]);
    }
    list.selectedIndex = e.suggestions.length > 0 ? 0 : -1;
}

/* Puts the word in place of the unknown word e; the cursor goes after it. */
function spellReplace(e, word)
{
    SpellUI.text = SpellUI.text.substring(0, e.start) + word + SpellUI.text.substring(e.start + e.word.length);
    SpellUI.cursor = e.start + word.length;
}

function spellSelectedSuggestion()
{
    var list = spellControl("suggestionsCtrl");
    return list.selectedIndex < 0 ? null : list.options[list.selectedIndex].value;
}

/* While the editor's text is changed by hand, Ignore undoes the change. */
function spellSetEdited(edited)
{
    SpellUI.edited = edited;
    var button = spellControl("ignoreBtn");
    button.setAttribute("state", edited ? "undo" : "ignore");
    button.innerHTML = edited ? spellText("UNDO") : "<u>I</u>gnore";
}

function ignoreBtn_onclick()
{
    if (SpellUI.edited)
    {
        spellSetEdited(false);
        spellShow(SpellUI.current);
        return;
    }
    SpellUI.cursor = SpellUI.current.start + SpellUI.current.word.length;
    spellNextError();
}

function ignoreAllBtn_onclick()
{
    SpellUI.ignored[SpellUI.current.word] = true;
    spellNextError();
}

function addToDictBtn_onclick()
{
    try
    {
        SpellService.addWord(SpellUI.locale, SpellUI.current.word);
    }
    catch (e)
    {
        alert(e.message);
        return;
    }
    SpellUI.ignored[SpellUI.current.word] = true;
    spellNextError();
}

function changeBtn_onclick()
{
    if (SpellUI.edited)
    {
        SpellUI.text = spellControl("editorCtrl").value;
        SpellUI.cursor = SpellUI.current.start;
        spellCheckText();
        return;
    }
    var word = spellSelectedSuggestion();
    if (word != null)
    {
        spellReplace(SpellUI.current, word);
        spellCheckText();
    }
}

function changeAllBtn_onclick()
{
    var word = spellSelectedSuggestion();
    if (word != null)
    {
        SpellUI.changed[SpellUI.current.word] = word;
        spellReplace(SpellUI.current, word);
        spellCheckText();
    }
}

function suggestionsCtrl_ondblclick()
{
    changeBtn_onclick();
}

function suggestionsCtrl_onkeydown()
{
    if (window.event && window.event.keyCode == 13)
    {
        changeBtn_onclick();
    }
}

function editorCtrl_onkeydown()
{
    var key = window.event ? window.event.keyCode : 0;
    if (!SpellUI.edited && key != 9 && !(key >= 33 && key <= 40))
    {
        spellSetEdited(true);
    }
}

function editorCtrl_onpaste()
{
    spellSetEdited(true);
}

function dictCtrl_onchange()
{
    SpellUI.locale = spellControl("dictCtrl").value;
    SpellUI.cursor = 0;
    spellCheckText();
}

/* The Options button stays disabled: the spell checker has no options. */
function options_onclick()
{
}

function cancel_onclick()
{
    window.close();
}

function BODY_onkeydown()
{
    if (window.event && window.event.keyCode == 27)
    {
        cancel_onclick();
    }
}

function BODY_onunload()
{
    if (window.opener && window.opener.spellCheckFields == SpellUI.fields)
    {
        window.opener.spellCheckFields = null;
    }
}

/* Every field is checked: each gets its text, and the checker closes. */
function spellFinish()
{
    for (var i = 0; i < SpellUI.fields.length; i++)
    {
        SpellUI.fields[i].value = SpellUI.texts[i];
    }
    var done = (typeof ALL_SPELL_SERVICE != "undefined") ? ALL_SPELL_SERVICE.SPELL_COMPLETE_JS
        : (window.opener && window.opener.TOOLS) ? window.opener.TOOLS.SPELL_CHECK_COMPLETE_JS : "";
    if (done)
    {
        alert(done);
    }
    window.close();
}
