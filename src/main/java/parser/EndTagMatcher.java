package parser;

/**
 * Decides which block tag ends the current parse call and returns what was collected.
 */
public interface EndTagMatcher {
    boolean matches(lg.d_2 token);
}
