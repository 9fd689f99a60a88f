/*
 * Toolbar buttons ("cool buttons"): an element of class coolButton shows flat, raised while the
 * mouse is over it and pressed while the mouse button is down. doInitialStuff() (tools.js) calls
 * initCoolButtons(document) when the page has loaded.
 */
function initCoolButtons(doc)
{
    var all = doc.getElementsByTagName("*");
    for (var i = 0; i < all.length; i++)
    {
        var el = all[i];
        if ((" " + el.className + " ").indexOf(" coolButton ") >= 0 && !el.coolButtonReady)
        {
            el.coolButtonReady = true;
            el.style.border = "1px solid transparent";
            el.addEventListener("mouseover", coolButtonRaise, false);
            el.addEventListener("mouseup", coolButtonRaise, false);
            el.addEventListener("mouseout", coolButtonFlat, false);
            el.addEventListener("mousedown", coolButtonPress, false);
        }
    }
}

function coolButtonRaise()
{
    this.style.border = "1px outset ButtonFace";
}

function coolButtonFlat()
{
    this.style.border = "1px solid transparent";
}

function coolButtonPress()
{
    this.style.border = "1px inset ButtonFace";
}
