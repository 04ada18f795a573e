/*
 * Tells TemplateParser.parse whether a block's tag token ends the current body.
 */
package parser;

public interface EndTagMatcher {
    boolean matches(io.pebbletemplates.pebble.lexer.Token token);
}
