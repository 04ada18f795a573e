/*
 * Holds the trimBlanks parser flag, which the no-argument constructor leaves false.
 */
package parser;

public class ParserOptions {
    public boolean trimBlanks;

    public ParserOptions(boolean trimBlanks) {
        this.trimBlanks = trimBlanks;
    }

    public ParserOptions() {
    }
}
