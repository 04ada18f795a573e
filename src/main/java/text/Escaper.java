package text;

/**
 * Escapes values written into templates.
 */
public interface Escaper {
}
