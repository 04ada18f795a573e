package com.linkedin.android.spyglass.mentions;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * The colours of a mention span: a and b colour text and background normally, c and d while selected.
 */
public class MentionSpanConfig {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public MentionSpanConfig(int normalTextColor, int normalTextBackgroundColor, int selectedTextColor, int selectedTextBackgroundColor) {
        this.a = normalTextColor;
        this.b = normalTextBackgroundColor;
        this.c = selectedTextColor;
        this.d = selectedTextBackgroundColor;
    }
}
