/*
 * Immutable holder of the three spacing sizes that one property group offers, built by
 * SpacingLevel.spacingFor and compared by value.
 */
package app.theme2;

import ci.i_2;
import app.util2.EnumMappers;

public final class SpacingValues {
    public final float loose;
    public final float normal;
    public final float tight;

    /**
     * Parameters come in tight, normal, loose order, the reverse of the field declarations, so a
     * positional call with (4, 16, 20) means tight 4, normal 16 and loose 20.
     */
    public SpacingValues(float tight, float normal, float loose) {
        this.tight = tight;
        this.normal = normal;
        this.loose = loose;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacingValues)) {
            return false;
        }
        SpacingValues spacingValues = (SpacingValues) obj;
        if (!i_2.b(Float.valueOf(this.tight), Float.valueOf(spacingValues.tight))) {
            return false;
        }
        if (!i_2.b(Float.valueOf(this.normal), Float.valueOf(spacingValues.normal))) {
            return false;
        }
        if (!i_2.b(Float.valueOf(this.loose), Float.valueOf(spacingValues.loose))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields as (tight * 31 + normal) * 31 + loose over Float.hashCode, so the same
        // three values give the same hash.
        return Float.hashCode(this.loose) + ((Float.hashCode(this.normal) + (Float.hashCode(this.tight) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = EnumMappers.toBuilder("SpacingValues(tight=");
        builder.append(this.tight);
        builder.append(", normal=");
        builder.append(this.normal);
        builder.append(", loose=");
        builder.append(this.loose);
        builder.append(')');
        return builder.toString();
    }
}
