// The pick lists of the pages: options move or are copied between a list of what is available and
// a list of what is chosen. An option of value "-1" is a list's title and stays where it is.

// Moves the chosen options of one list to the end of the other.
function moveSelection(from, to)
{
    for (var i = 0; i < from.options.length; )
    {
        var opt = from.options[i];
        if (opt.selected && opt.value != "-1")
        {
            from.remove(i);
            to.options[to.options.length] = new Option(opt.text, opt.value);
        }
        else
        {
            i++;
        }
    }
}

// Moves the chosen distributions between the available list and the group's list.
function addDistribution(from, to)
{
    moveSelection(from, to);
}

// Copies the chosen options of one list to the other, leaving out those it already holds; with
// skipFirst the first option of the source (its title) is never copied.
function copyOptionHorizUnique(from, to, skipFirst)
{
    for (var i = (skipFirst ? 1 : 0); i < from.options.length; i++)
    {
        var opt = from.options[i];
        if (!opt.selected || opt.value == "-1")
        {
            continue;
        }
        var present = false;
        for (var j = 0; j < to.options.length; j++)
        {
            if (to.options[j].value == opt.value)
            {
                present = true;
            }
        }
        if (!present)
        {
            to.options[to.options.length] = new Option(opt.text, opt.value);
        }
    }
}

// Takes the chosen options out of the list.
function removeMultipleSelectedOption(list)
{
    for (var i = list.options.length - 1; i >= 0; i--)
    {
        if (list.options[i].selected && list.options[i].value != "-1")
        {
            list.remove(i);
        }
    }
}

// Empties the list.
function removeAll(list)
{
    list.options.length = 0;
}
