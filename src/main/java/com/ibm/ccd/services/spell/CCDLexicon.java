package com.ibm.ccd.services.spell;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.languagetool.rules.spelling.morfologik.MorfologikSpeller;
import org.languagetool.rules.spelling.morfologik.WeightedSuggestion;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The dictionary of one locale: the words of LanguageTool's English dictionary for the locale
 * (a served package's speller, which also offers the replacements), and the words the company
 * added to it (tspl_wrd_word).
 */
public class CCDLexicon
{
    /** The most replacements offered for a word. */
    private static final int MAX_SUGGESTIONS = 10;

    private final Locale locale;
    private final String dictionary;
    private MorfologikSpeller speller;

    CCDLexicon(Locale locale, String dictionary)
    {
        this.locale = locale;
        this.dictionary = dictionary;
    }

    public Locale getLocale()
    {
        return locale;
    }

    private synchronized MorfologikSpeller getSpeller() throws IOException
    {
        if (speller == null)
        {
            // Made on first use, under the lock, so one lexicon reads its dictionary once. When
            // the read throws, speller stays null and the next call tries again.
            speller = new MorfologikSpeller(dictionary);
        }
        return speller;
    }

    /** The words the company added to this dictionary. */
    HashSet getCompanyWords(AustinContext ctx) throws SQLException
    {
        // Read from the database on every call. Each row is an Object[] with the word first.
        ArrayList rows = ctx.getDBContext().query("SELECT wrd_word FROM tspl_wrd_word WHERE wrd_company_id = ? AND wrd_locale = ?",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), locale.toString() });
        HashSet words = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            words.add(((Object[]) rows.get(i))[0]);
        }
        return words;
    }

    /** Whether the dictionary (or the company's words, given) knows the word. */
    public boolean isKnown(String word, HashSet companyWords) throws IOException
    {
        // The company's words are looked up first and must match exactly, case included.
        return companyWords.contains(word) || !getSpeller().isMisspelled(word);
    }

    /** The words offered in place of an unknown word, likeliest first. */
    public List getSuggestions(String word) throws IOException
    {
        List weighted = getSpeller().getSuggestions(word);
        ArrayList words = new ArrayList();
        // Keeps the speller's order, drops repeated words and stops at MAX_SUGGESTIONS distinct
        // words.
        for (int i = 0; i < weighted.size() && words.size() < MAX_SUGGESTIONS; i++)
        {
            String w = ((WeightedSuggestion) weighted.get(i)).getWord();
            if (!words.contains(w))
            {
                words.add(w);
            }
        }
        return words;
    }

    /** Adds the word to the company's words of this dictionary. */
    public void addWord(AustinContext ctx, String word) throws SQLException
    {
        // A word already there is not inserted again.
        if (!getCompanyWords(ctx).contains(word))
        {
            ctx.getDBContext().update("INSERT INTO tspl_wrd_word (wrd_company_id, wrd_locale, wrd_word) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(ctx.getCompanyId()), locale.toString(), word });
        }
    }
}
