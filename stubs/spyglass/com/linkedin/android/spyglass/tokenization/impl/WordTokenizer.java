package com.linkedin.android.spyglass.tokenization.impl;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * Finds the query around the cursor: an explicit character (e.g. '@') at the start of a word, followed by
 * up to maxNumKeywords words on the same line; without one, the current word.
 */
public class WordTokenizer implements zf.a_2 {
    private final WordTokenizerConfig config;

    public WordTokenizer(WordTokenizerConfig config) {
        this.config = config;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int words = 1;
        for (int i = cursor - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (config.lineSeparator.indexOf(c) >= 0) {
                break;
            }
            if (isExplicitChar(c) && (i == 0 || isWordBreakingChar(text.charAt(i - 1)))) {
                return i;
            }
            if (isWordBreakingChar(c) && ++words > config.maxNumKeywords) {
                break;
            }
        }
        int start = Math.min(cursor, text.length());
        while (start > 0 && !isWordBreakingChar(text.charAt(start - 1))) {
            start--;
        }
        return start;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int end = Math.max(cursor, 0);
        while (end < text.length() && !isWordBreakingChar(text.charAt(end))) {
            end++;
        }
        return end;
    }

    @Override
    public boolean isValidMention(CharSequence text, int start, int end) {
        if (start < 0 || end > text.length() || start >= end) {
            return false;
        }
        // An explicit query is valid from its first character on; an implicit one needs threshold characters.
        if (isExplicitChar(text.charAt(start))) {
            return true;
        }
        return end - start >= config.threshold;
    }

    @Override
    public boolean isExplicitChar(char c) {
        return config.explicitChars.indexOf(c) >= 0;
    }

    @Override
    public boolean isWordBreakingChar(char c) {
        return config.wordBreakChars.indexOf(c) >= 0;
    }
}
