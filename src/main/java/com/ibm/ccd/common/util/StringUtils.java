package com.ibm.ccd.common.util;

/**
 * String helpers: request values with defaults, and escaping for HTML and JavaScript.
 */
public class StringUtils
{
    /** s, or "" when s is null or blank (the pages read, print and split what it gives). */
    public static String checkString(String s)
    {
        return checkString(s, "");
    }

    /** s, or def when s is null or blank. */
    public static String checkString(String s, String def)
    {
        // Blank means only spaces as well as empty. A text that is not blank comes back untrimmed,
        // so " a " stays " a ".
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
            // Trimmed first, so " 12 " gives 12. A value beyond the int range also throws
            // NumberFormatException and gives def.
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
        // Any other text that is not blank gives false, not def: "maybe" gives false even when def
        // is true.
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
                // Both kinds of quote are escaped, so the text may go into attributes quoted
                // either way.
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
                // '<' and '>' are written as \x3C and \x3E, so a "</script>" inside the literal
                // cannot end the script block around it.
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
        // Only '<' is touched. Null stays null here, while escapeForHTML gives "".
        return (s == null) ? null : s.replaceAll("<", "&lt;");
    }

    /** s as a long, or def when s is not a number. */
    public static long checkLong(String s, long def)
    {
        if (s == null)
        {
            return def;
        }
        try
        {
            return Long.parseLong(s.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    /** The characters a name of an object may not hold. */
    public static final String INVALID_NAME_CHARS = "[]{}:\\/\"'#@<>,*|";

    /** True when the name holds none of INVALID_NAME_CHARS. */
    public static boolean checkValidChars(String name)
    {
        // name must not be null.
        for (int i = 0; i < name.length(); i++)
        {
            if (INVALID_NAME_CHARS.indexOf(name.charAt(i)) >= 0)
            {
                return false;
            }
        }
        return true;
    }

    /** Every occurrence of what in s replaced by with (literally). */
    public static String replaceString(String s, String what, String with)
    {
        // An empty what gives s back unchanged; without this the search would find a match at the
        // same place every time and never move on.
        if (s == null || what == null || what.length() == 0)
        {
            return s;
        }
        StringBuffer sb = new StringBuffer();
        int from = 0;
        int i;
        while ((i = s.indexOf(what, from)) >= 0)
        {
            sb.append(s, from, i).append(with);
            // The search resumes after the match, so inserted text is not scanned again: replacing
            // "a" with "aa" in "aa" gives "aaaa".
            from = i + what.length();
        }
        return sb.append(s.substring(from)).toString();
    }

    /** The parts of s between the delimiter strings (empty parts kept). */
    public static java.util.List split(String s, String delim)
    {
        java.util.ArrayList parts = new java.util.ArrayList();
        if (s == null)
        {
            return parts;
        }
        int from = 0;
        int i;
        // delim must not be empty, since "" is found at from every time. "a,,b" split at "," gives
        // "a", "" and "b", and "" gives one empty part.
        while ((i = s.indexOf(delim, from)) >= 0)
        {
            parts.add(s.substring(from, i));
            from = i + delim.length();
        }
        parts.add(s.substring(from));
        return parts;
    }

    /** The list of texts serialized as one text, joined by delim; empty text gives an empty list. */
    public static Object deserialize(String s, String delim)
    {
        // Unlike split, which gives one empty part for "", an empty text gives no parts here.
        return (s == null || s.length() == 0) ? new java.util.ArrayList() : split(s, delim);
    }

    /** The values joined with commas. */
    public static String getCSVStringForSet(java.util.Set values)
    {
        return DelimitedStringTools.buildCSV(values);
    }

    /** The two path parts joined with exactly one '/'. */
    public static String concatPath(String a, String b)
    {
        if (a == null || a.length() == 0)
        {
            return b;
        }
        if (b == null || b.length() == 0)
        {
            return a;
        }
        boolean slashA = a.endsWith("/");
        boolean slashB = b.startsWith("/");
        if (slashA && slashB)
        {
            return a + b.substring(1);
        }
        // "a/" with "/b" gives "a/b", and "a" with "b" gives "a/b". When either part is null or
        // empty the other comes back unchanged, so two nulls give null.
        return (slashA || slashB) ? a + b : a + "/" + b;
    }

    /** The last part of a path ("a/b/c.txt" gives "c.txt"). */
    public static String getNameFromPath(String path)
    {
        if (path == null)
        {
            return "";
        }
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        // Either kind of slash counts, and with none i is -1, so the whole text comes back. One
        // trailing '/' is dropped first, so "a/b/" gives "b".
        int i = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        return p.substring(i + 1);
    }

    /**
     * The path before the last '/' ("a/b/c.txt" gives "a/b", the folder path "a/b/" gives "a/b");
     * "" for a top name. Callers add the '/' they need (edit_input_params, adm_browse_docstore).
     */
    public static String getParentPath(String path)
    {
        if (path == null)
        {
            return "";
        }
        int i = path.lastIndexOf('/');
        // Only '/' counts here, unlike getNameFromPath, which also cuts at '\'.
        return (i < 0) ? "" : path.substring(0, i);
    }

    /** A file name made of the name, with characters file systems refuse replaced by '_'. */
    public static String escapeFileName(String name)
    {
        // Each of \ / : * ? " < > | becomes one '_', so the length of the name is kept.
        return (name == null) ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** s without spaces. */
    public static String removeSpaces(String s)
    {
        return (s == null) ? null : replaceString(s, " ", "");
    }

    /** s with carriage returns and line feeds left out. */
    public static String removeCarriageReturnsAndLineFeeds(String s)
    {
        return (s == null) ? null : s.replaceAll("[\r\n]", "");
    }

    /** Text safe in HTML, every character written as it is (no entity is kept as one). */
    public static String escapeForHTMLNoPreserve(String s)
    {
        return escapeForHTML(s);
    }

    /** Text safe in HTML where entities the text already holds stay entities. */
    public static String escapeWithEntities(String s)
    {
        if (s == null)
        {
            return "";
        }
        // Escaping turns every & into &amp;, and then an &amp; that starts a well-formed entity is
        // turned back; "a &amp; <" gives "a &amp; &lt;".
        return escapeForHTML(s).replaceAll("&amp;(#[0-9]+|#x[0-9a-fA-F]+|[a-zA-Z]+);", "&$1;");
    }

    /** s with the HTML entities it holds (&amp;, &lt;, &#39; ...) turned back into characters. */
    public static String unescapeEntities(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("&(#[0-9]+|#x[0-9a-fA-F]+|amp|lt|gt|quot|apos);").matcher(s);
        while (m.find())
        {
            String e = m.group(1);
            String c;
            if (e.startsWith("#x"))
            {
                // The char cast keeps only the low 16 bits of a code above 0xFFFF. A number of
                // digits too large for an int throws NumberFormatException.
                c = String.valueOf((char) Integer.parseInt(e.substring(2), 16));
            }
            else if (e.startsWith("#"))
            {
                c = String.valueOf((char) Integer.parseInt(e.substring(1)));
            }
            else
            {
                // The last branch is apos, the only name the pattern leaves.
                c = e.equals("amp") ? "&" : e.equals("lt") ? "<" : e.equals("gt") ? ">" : e.equals("quot") ? "\"" : "'";
            }
            // quoteReplacement makes a decoded '$' or '\' be written as it is instead of being
            // read as a group reference.
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(c));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A query string packed into one URL-safe parameter value (any text URL-encoded in UTF-8). */
    public static String packQueryString(String query)
    {
        try
        {
            // The encoder writes spaces as '+', and unpackQueryString turns them back into spaces.
            return java.net.URLEncoder.encode(query, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException("UTF-8 missing");
        }
    }

    /** The text that packQueryString (or a browser) URL-encoded in UTF-8. */
    public static String unpackQueryString(String packed)
    {
        try
        {
            return java.net.URLDecoder.decode(packed, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException("UTF-8 missing");
        }
    }

    /** The values of a comma-separated text, trimmed (empty ones left out). */
    public static java.util.Set getSetForCSVString(String csv)
    {
        java.util.HashSet set = new java.util.HashSet();
        // StringTokenizer skips the empty tokens between adjacent commas, blank values are dropped
        // after the trim, and the set merges duplicates.
        java.util.StringTokenizer st = new java.util.StringTokenizer((csv == null) ? "" : csv, ",");
        while (st.hasMoreTokens())
        {
            String v = st.nextToken().trim();
            if (v.length() > 0)
            {
                set.add(v);
            }
        }
        return set;
    }

    /** Writes a script tag loading each of the scripts (the left pane's module scripts). */
    public static void writeScriptTags(java.io.Writer out, String[] sources) throws java.io.IOException
    {
        for (int i = 0; i < sources.length; i++)
        {
            // Each source is HTML-escaped, so a quote inside it cannot end the src attribute.
            out.write("<script language=\"JavaScript\" src=\"" + escapeForHTML(sources[i]) + "\"></script>\n");
        }
    }

    /** True for null or a text of blanks only. */
    public static boolean isEmpty(String s)
    {
        return s == null || s.trim().length() == 0;
    }
}
