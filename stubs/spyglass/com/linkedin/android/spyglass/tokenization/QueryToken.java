package com.linkedin.android.spyglass.tokenization;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * The text being typed as a mention query: s holds the keywords (with the explicit character in front when
 * there is one), t the explicit character or '\u0000'.
 */
public class QueryToken {
    public final String s;
    public final char t;

    public QueryToken(String keywords) {
        this(keywords, '\u0000');
    }

    public QueryToken(String keywords, char explicitChar) {
        this.s = keywords;
        this.t = explicitChar;
    }

    /** The keywords without the explicit character. */
    public String getKeywords() {
        return t != '\u0000' ? s.substring(1) : s;
    }

    public char getExplicitChar() {
        return t;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QueryToken && ((QueryToken) other).s.equals(s) && ((QueryToken) other).t == t;
    }

    @Override
    public int hashCode() {
        return s.hashCode() * 31 + t;
    }
}
