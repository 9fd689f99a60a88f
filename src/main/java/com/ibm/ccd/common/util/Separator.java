package com.ibm.ccd.common.util;

/**
 * A text cut at the first occurrence of a character: sBefore is what comes before it, sAfter
 * what follows. Without the character the whole text is sBefore and sAfter is empty.
 */
public class Separator
{
    public final String sBefore;
    public final String sAfter;

    public Separator(String text, char c)
    {
        // A null text counts as empty, so neither part is ever null.
        String s = (text == null) ? "" : text;
        int i = s.indexOf(c);
        sBefore = (i < 0) ? s : s.substring(0, i);
        // The character itself is in neither part: "a=b=c" cut at '=' gives "a" and "b=c".
        sAfter = (i < 0) ? "" : s.substring(i + 1);
    }
}
