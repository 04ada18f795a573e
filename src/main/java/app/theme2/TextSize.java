/*
 * Three text size steps, each carrying a lowercase label.
 */
package app.theme2;

public enum TextSize {
    SMALL("small"),
    NORMAL("normal"),
    LARGE("large");

    public final String label;

    TextSize(String str) {
        this.label = str;
    }
}
