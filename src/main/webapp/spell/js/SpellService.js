/*
 * The spell checker's calls to the server (/spell/SpellService): the words of a text that the
 * dictionary of a locale does not know, with the replacements offered, and adding a word to the
 * company's words of a dictionary. The messages are SPELL_SERVICE's
 * (/js/includefiles/spell/spell_service_jsp_include.jsp).
 */
var SpellService = {};

SpellService.url = "/spell/SpellService";

/* Calls the server with the arguments (name to value); its answer, or an error with the message. */
SpellService.call = function (args)
{
    var body = [];
    for (var name in args)
    {
        body.push(encodeURIComponent(name) + "=" + encodeURIComponent(args[name]));
    }
    var request = XmlHttp.create();
    request.open("POST", SpellService.url, false);
    request.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    request.send(body.join("&"));
    var answer = null;
    try
    {
        answer = eval("(" + request.responseText + ")");
    }
    catch (e)
    {
    }
    if (request.status != 200 || answer == null)
    {
        throw new Error(SPELL_SERVICE.ERROR_SPELL_ENGINE_JS);
    }
    if (!answer.ok)
    {
        throw new Error(answer.error == "no dictionary" ? SPELL_SERVICE.DICTIONARY_NOT_AVAILABLE_JS
            : SPELL_SERVICE.ERROR_SPELL_ENGINE_JS + " " + answer.error);
    }
    return answer;
};

/* The unknown words of the text: [{word, start, suggestions}], in order. */
SpellService.check = function (locale, text)
{
    return SpellService.call({method: "check", locale: locale, text: text}).errors;
};

/* Adds the word to the company's words of the locale's dictionary. */
SpellService.addWord = function (locale, word)
{
    SpellService.call({method: "add", locale: locale, word: word});
};
