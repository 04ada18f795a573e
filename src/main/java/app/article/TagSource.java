/*
 * Two tag origins, user and system, each with a lowercase label.
 */
package app.article;

public enum TagSource {
    USER("user"),
    SYSTEM("system");
    
    public final String label;

    private TagSource(String label) {
        this.label = label;
    }
}
