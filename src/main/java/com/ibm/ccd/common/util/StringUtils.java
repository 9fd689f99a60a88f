package com.ibm.ccd.common.util;

/**
 * String helpers: request values with defaults, and escaping for HTML and JavaScript.
 */
public class StringUtils
{
    /** s, or null when s is null or blank. */
    public static String checkString(String s)
    {
        return checkString(s, null);
    }

    /** s, or def when s is null or blank. */
    public static String checkString(String s, String def)
    {
        if (s == null || s.trim().length() == 0)
        {
            return def;
        }
        return s;
    }

    /** s as an int, or def when s is not a number. */
    public static int checkInt(String s, int def)
    {
        if (s == null)
        {
            return def;
        }
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    /** s as a boolean ("true"/"false", "on", "yes", "1"), or def when s is empty. */
    public static boolean checkBoolean(String s, boolean def)
    {
        if (s == null || s.trim().length() == 0)
        {
            return def;
        }
        String v = s.trim().toLowerCase();
        return v.equals("true") || v.equals("on") || v.equals("yes") || v.equals("1");
    }

    /** Text safe inside HTML text and quoted attributes. */
    public static String escapeForHTML(String s)
    {
        if (s == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Text safe inside a JavaScript string literal with either quote. */
    public static String escapeForJS(String s)
    {
        if (s == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '<': sb.append("\\x3C"); break;
                case '>': sb.append("\\x3E"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Text with each '<' written as "&lt;", so it can open no tag. */
    public static String getRidOfLessThan(String s)
    {
        return (s == null) ? null : s.replaceAll("<", "&lt;");
    }
}
