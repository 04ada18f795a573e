package zf;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * Tokenizer: finds the mention query around the cursor.
 */
public interface a_2 {
    int findTokenStart(CharSequence text, int cursor);

    int findTokenEnd(CharSequence text, int cursor);

    boolean isValidMention(CharSequence text, int start, int end);

    boolean isExplicitChar(char c);

    boolean isWordBreakingChar(char c);
}
