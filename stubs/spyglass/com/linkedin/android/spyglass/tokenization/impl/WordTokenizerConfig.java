package com.linkedin.android.spyglass.tokenization.impl;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * Settings of a WordTokenizer.
 */
public class WordTokenizerConfig {
    public final String lineSeparator;
    /** Characters an implicit query needs before it counts. */
    public final int threshold;
    /** Words a query may hold. */
    public final int maxNumKeywords;
    /** Characters that start an explicit query, e.g. "@". */
    public final String explicitChars;
    /** Characters that end a word. */
    public final String wordBreakChars;

    public WordTokenizerConfig(String lineSeparator, int threshold, int maxNumKeywords, String explicitChars, String wordBreakChars) {
        this.lineSeparator = lineSeparator;
        this.threshold = threshold;
        this.maxNumKeywords = maxNumKeywords;
        this.explicitChars = explicitChars;
        this.wordBreakChars = wordBreakChars;
    }
}
