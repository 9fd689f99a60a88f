/*
 * Calls of the program's servers: RPC.call(url, method, args, callback) sends the method and its
 * arguments (an object of names and values) to the server at the url, which answers with a script
 * object literal {ok: true, ...} or {ok: false, error: "..."}. The callback gets the answer when it
 * is ok; an error is shown to the user.
 */
var RPC = {};

RPC.call = function (url, method, args, callback)
{
    var params = {method: method};
    for (var name in args)
    {
        params[name] = args[name];
    }
    new XmlHttpExecutor(url, "POST").execute(params, function (text)
    {
        if (text == null)
        {
            return;
        }
        var answer;
        try
        {
            answer = (new Function("return " + text))();
        }
        catch (e)
        {
            alert(((typeof XMLHTTPEXECUTOR != "undefined") ? XMLHTTPEXECUTOR.XML_PARSING_FAILED_JS : "Bad answer") + "\n" + text);
            return;
        }
        if (!answer.ok)
        {
            alert(answer.error);
            return;
        }
        if (callback)
        {
            callback(answer);
        }
    });
};
