/*
 * Immutable pair of a list position and a value, with equality, hashing and toString over both
 * fields; PositionedListSupplier creates them from inserts' indexes and cells.
 */
package app.magazine;

import app.grid2.CellItem;
import app.util2.EnumMappers;
import ci.i_2;

public final class PositionedValue<T> {
    public final int position;
    public final T value;

    @Override
    public final String toString() {
        StringBuilder builder = EnumMappers.toBuilder("Mixin(position=");
        builder.append(this.position);
        builder.append(", value=");
        Object obj = this.value;
        builder.append(obj);
        builder.append(')');
        return builder.toString();
    }

    public PositionedValue(int value, CellItem value2) {
        this.position = value;
        this.value = (T) value2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionedValue)) {
            return false;
        }
        PositionedValue positionedValue = (PositionedValue) obj;
        if (this.position != positionedValue.position) {
            return false;
        }
        if (!i_2.b(this.value, positionedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes position*31 plus the value's hash, using 0 for a null value; position 2 with a
        // value hash of 5 gives 67, and equal objects hash the same.
        int hash = Integer.hashCode(this.position) * 31;
        Object obj = this.value;
        return hash + (obj == null ? 0 : obj.hashCode());
    }
}
