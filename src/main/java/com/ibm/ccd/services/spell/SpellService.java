package com.ibm.ccd.services.spell;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The spell checker of text fields: the dictionaries (lexicons) it offers, one per locale whose
 * dictionary the served package holds, and the server the spell checker popups
 * (/spell/js/SpellService.js) call at /spell/SpellService. Each call names its method and
 * arguments as request parameters; the answer is a script object literal, {ok: true, ...} or
 * {ok: false, error: '...'}:
 * <ul>
 * <li>method=check, locale, text: the words of the text the dictionary does not know, each with
 * where it starts in the text and the replacements offered (errors: [{word, start, suggestions}]);</li>
 * <li>method=add, locale, word: adds the word to the company's words of the dictionary.</li>
 * </ul>
 */
public class SpellService extends HttpServlet
{
    /** Where the served package keeps its English dictionaries, one per locale (en_US.dict...). */
    private static final String DICTIONARY_DIR = "/en/hunspell/";

    /**
     * Built on the first getLexiconList call and kept for the life of the class.
     */
    private static List lexicons;

    /** The dictionaries, by locale name. */
    public static synchronized List getLexiconList()
    {
        if (lexicons == null)
        {
            Locale[] all = Locale.getAvailableLocales();
            // Sorted by locale name, so the list runs e.g. en_AU, en_GB, en_US.
            Arrays.sort(all, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    return a.toString().compareTo(b.toString());
                }
            });
            lexicons = new ArrayList();
            for (int i = 0; i < all.length; i++)
            {
                // E.g. "/en/hunspell/en_US.dict", looked for below "/org/languagetool/resource".
                String dictionary = DICTIONARY_DIR + all[i] + ".dict";
                // Only locales with a country and with no variant or script are offered, and only
                // when the dictionary is on the classpath: en_US can be, en cannot.
                if (all[i].getCountry().length() > 0 && all[i].getVariant().length() == 0 && all[i].getScript().length() == 0
                    && SpellService.class.getResource("/org/languagetool/resource" + dictionary) != null)
                {
                    lexicons.add(new CCDLexicon(all[i], dictionary));
                }
            }
        }
        return lexicons;
    }

    /** The dictionary of the locale (e.g. en_US); null when there is none. */
    public static CCDLexicon getLexicon(String locale)
    {
        List list = getLexiconList();
        for (int i = 0; i < list.size(); i++)
        {
            CCDLexicon l = (CCDLexicon) list.get(i);
            // Matches Locale.toString exactly, so "en_US" is found but "en-US" is not. An empty
            // name gives null.
            if (l.getLocale().toString().equals(locale))
            {
                return l;
            }
        }
        return null;
    }

    /**
     * The words of the text the dictionary does not know: {word, start} for each, in order. A word
     * is a run of letters, with apostrophes inside it (don't).
     */
    public static ArrayList findUnknownWords(AustinContext ctx, CCDLexicon lexicon, String text) throws Exception
    {
        // The company's words are read once for the whole text, not once per word.
        HashSet companyWords = lexicon.getCompanyWords(ctx);
        ArrayList unknown = new ArrayList();
        int i = 0;
        while (i < text.length())
        {
            if (!Character.isLetter(text.charAt(i)))
            {
                i++;
                continue;
            }
            int start = i;
            // An apostrophe counts only when a letter follows it, so "don't" is one word and
            // "dogs'" ends before the apostrophe.
            while (i < text.length() && (Character.isLetter(text.charAt(i))
                || (text.charAt(i) == '\'' && i + 1 < text.length() && Character.isLetter(text.charAt(i + 1)))))
            {
                i++;
            }
            // A word touching a digit on either side, as in "mp3" or "12abc", is not checked.
            boolean digits = i < text.length() && Character.isDigit(text.charAt(i)) || start > 0 && Character.isDigit(text.charAt(start - 1));
            String word = text.substring(start, i);
            if (!digits && !lexicon.isKnown(word, companyWords))
            {
                // start is the char index of the word's first letter in the text.
                unknown.add(new Object[] { word, Integer.valueOf(start) });
            }
        }
        return unknown;
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        doPost(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // Must come before any parameter is read, or the parameters are not decoded as UTF-8.
        request.setCharacterEncoding("UTF-8");
        response.setContentType("text/javascript; charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        PrintWriter out = response.getWriter();
        AustinContext ctx = (AustinContext) request.getSession(true).getAttribute("ctx");
        // A session without a valid login gets 403 and nothing is looked up.
        if (ctx == null || !ctx.getSecurityContext().isValid())
        {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            out.print("{ok: false, error: 'not logged in'}");
            return;
        }
        CCDLexicon lexicon = getLexicon(StringUtils.checkString(request.getParameter("locale"), ""));
        if (lexicon == null)
        {
            out.print("{ok: false, error: 'no dictionary'}");
            return;
        }
        try
        {
            // add and check both run in one transaction. It is rolled back and the error sent when
            // either throws.
            ctx.getDBContext().useTransaction();
            if ("add".equals(request.getParameter("method")))
            {
                lexicon.addWord(ctx, StringUtils.checkString(request.getParameter("word"), ""));
                out.print("{ok: true}");
            }
            else
            {
                ArrayList unknown = findUnknownWords(ctx, lexicon, StringUtils.checkString(request.getParameter("text"), ""));
                StringBuffer sb = new StringBuffer("{ok: true, errors: [");
                for (int i = 0; i < unknown.size(); i++)
                {
                    Object[] u = (Object[]) unknown.get(i);
                    // Words and suggestions are escaped to sit inside single-quoted script
                    // strings.
                    sb.append(i == 0 ? "" : ", ").append("{word: '").append(StringUtils.escapeForJS((String) u[0])).append("', start: ")
                        .append(u[1]).append(", suggestions: [");
                    List suggestions = lexicon.getSuggestions((String) u[0]);
                    for (int j = 0; j < suggestions.size(); j++)
                    {
                        sb.append(j == 0 ? "'" : ", '").append(StringUtils.escapeForJS((String) suggestions.get(j))).append("'");
                    }
                    sb.append("]}");
                }
                out.print(sb.append("]}").toString());
            }
            ctx.getDBContext().commit();
        }
        catch (Exception e)
        {
            ctx.getDBContext().rollback();
            // String.valueOf turns a null message into "null".
            out.print("{ok: false, error: '" + StringUtils.escapeForJS(String.valueOf(e.getMessage())) + "'}");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
