/*
 * Spacing steps, each pairing an amount of 0, 4 or 12 with a lowercase label.
 */
package app.theme2;

public enum Spacing {
    NONE(0, "none"),
    MEDIUM(4, "medium"),
    LARGE(12, "large");

    public final String label;
    public final int spacingDp;

    Spacing(int i, String str) {
        this.label = str;
        this.spacingDp = i;
    }
}
