package com.ibm.ccd.common.util;

/**
 * Splits a text at one delimiter character. Unlike StringTokenizer it keeps empty tokens: "a**b"
 * split at '*' gives "a", "" and "b"; an empty text gives no token.
 */
public class AustinTokenizer
{
    private final String text;
    private final char delimiter;
    private int pos;

    public AustinTokenizer(String text, char delimiter)
    {
        this.text = (text == null) ? "" : text;
        this.delimiter = delimiter;
        // -1 marks that no token is left; an empty or null text starts there and gives no token at
        // all.
        this.pos = (this.text.length() == 0) ? -1 : 0;
    }

    public boolean hasMoreTokens()
    {
        return pos >= 0;
    }

    public String nextToken()
    {
        if (pos < 0)
        {
            throw new java.util.NoSuchElementException();
        }
        int end = text.indexOf(delimiter, pos);
        String token;
        if (end < 0)
        {
            token = text.substring(pos);
            pos = -1;
        }
        else
        {
            token = text.substring(pos, end);
            // A delimiter at the very end leaves pos at text.length(), so "a*" gives "a" and then
            // "".
            pos = end + 1;
        }
        return token;
    }
}
