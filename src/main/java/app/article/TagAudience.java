/*
 * Two tag audiences, group and personal, each with a lowercase label.
 */
package app.article;

public enum TagAudience {
    GROUP("group"),
    PERSONAL("personal");
    
    public final String label;

    private TagAudience(String label) {
        this.label = label;
    }
}
