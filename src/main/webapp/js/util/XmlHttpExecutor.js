/*
 * Sends a request to the server in the background and hands its answer to a callback.
 *
 * new XmlHttpExecutor(url, "POST").execute(params, callback): params is an object of request
 * parameters; the callback gets the answer's text, or null (after an alert) when the request
 * failed. Texts come from XMLHTTPEXECUTOR (/js/includefiles/js/XmlHttpExecutor_js_include.jsp).
 */
function XmlHttpExecutor(url, method)
{
    this.url = url;
    this.method = (method == null) ? "POST" : method;
}

XmlHttpExecutor.encode = function (params)
{
    var parts = [];
    for (var name in params)
    {
        if (params[name] != null)
        {
            parts.push(encodeURIComponent(name) + "=" + encodeURIComponent("" + params[name]));
        }
    }
    return parts.join("&");
};

XmlHttpExecutor.prototype.execute = function (params, callback)
{
    var request = new XMLHttpRequest();
    var body = XmlHttpExecutor.encode(params == null ? {} : params);
    var url = this.url;
    if (this.method == "GET" && body != "")
    {
        url += (url.indexOf("?") < 0 ? "?" : "&") + body;
        body = null;
    }
    request.open(this.method, url, true);
    if (body != null)
    {
        request.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    }
    request.onreadystatechange = function ()
    {
        if (request.readyState != 4)
        {
            return;
        }
        if (request.status == 200)
        {
            callback(request.responseText);
        }
        else
        {
            var text = (typeof XMLHTTPEXECUTOR != "undefined") ? XMLHTTPEXECUTOR.HTTP_FAILED_JS : "The request failed.";
            alert(text + " (" + request.status + ")");
            callback(null);
        }
    };
    request.send(body);
};
