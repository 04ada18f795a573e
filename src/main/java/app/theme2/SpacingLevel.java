/*
 * Maps a spacing level and a 1-based section property to a spacing value. The property picks a
 * triple of tight, normal and loose sizes, and the enum constant picks one entry of that triple,
 * with NONE giving zero.
 */
package app.theme2;

import ci.h_2;
import o5.g8_2;

public enum SpacingLevel {
    NONE("none"),
    TIGHT("tight"),
    NORMAL("normal"),
    LOOSE("loose");
    
    /**
     * Lower-case name used for matching; StyleResolver compares the SPACING style string against
     * it.
     */
    public final String label;

    private SpacingLevel(String str) {
        this.label = str;
    }

    // i is the section property as a 1-based value; 0 is not allowed.
    public final float spacingFor(int i) {
        SpacingValues spacingValues;
        h_2.d(i, "property");
        if (i == 0) {
            throw null;
        }
        // Properties share triples in groups. For example, 3 through 6 all give (8, 16, 32), and
        // any value outside 1 to 19 reaches the default branch and throws g8_2.
        switch (i) {
            case 1:
            case 2:
                spacingValues = new SpacingValues(4.0f, 16.0f, 20.0f);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                spacingValues = new SpacingValues(8.0f, 16.0f, 32.0f);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                spacingValues = new SpacingValues(0.0f, 8.0f, 16.0f);
                break;
            case 11:
            case 12:
                spacingValues = new SpacingValues(0.0f, 8.0f, 16.0f);
                break;
            case 13:
            case 14:
                spacingValues = new SpacingValues(0.0f, 8.0f, 16.0f);
                break;
            case 15:
            case 16:
                spacingValues = new SpacingValues(1.0f, 8.0f, 16.0f);
                break;
            case 17:
                spacingValues = new SpacingValues(4.0f, 6.0f, 8.0f);
                break;
            case 18:
                spacingValues = new SpacingValues(4.0f, 6.0f, 8.0f);
                break;
            case 19:
                spacingValues = new SpacingValues(1.2f, 1.6f, 2.0f);
                break;
            default:
                throw new g8_2();
        }
        // Selection is by ordinal, so reordering the constants changes results. With property 4,
        // LOOSE (ordinal 3) gives 32.0, and NONE gives 0.0 without reading the triple.
        switch (ordinal()) {
            case 1:
                return spacingValues.tight;
            case 2:
                return spacingValues.normal;
            case 3:
                return spacingValues.loose;
            case 0:
                return 0.0f;
            default:
                throw new g8_2();
        }
    }
}
