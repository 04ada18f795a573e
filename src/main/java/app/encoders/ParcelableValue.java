/*
 * Parcelable pair of an int code and a boolean enabled, written as fields 2 and 3 inside a
 * header-framed block that ParcelableValueCreator reads back. equals and hashCode both use exactly
 * these two fields, so equal values hash alike.
 */
package app.encoders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableValue extends c5.a_2 {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableValueCreator();

    public int code;

    public boolean enabled;

    /**
     * Leaves code at 0 and enabled at false, the Java defaults.
     */
    public ParcelableValue() {
    }

    public ParcelableValue(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParcelableValue)) {
            return false;
        }
        ParcelableValue parcelableValue = (ParcelableValue) obj;
        return this.code == parcelableValue.code && b5.m_2.a(Boolean.valueOf(this.enabled), Boolean.valueOf(parcelableValue.enabled));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // n0 gets the constant 20293 and returns a position, which is passed to s0 after both
        // fields are written, so the field writes must stay between the two calls.
        int headerPosition = b6.a_2.n0(parcel, 20293);
        // Ids 2 and 3 must match the ids ParcelableValueCreator checks, or the values are skipped
        // on read.
        b6.a_2.g0(parcel, 2, this.code);
        b6.a_2.d0(parcel, 3, this.enabled);
        b6.a_2.s0(parcel, headerPosition);
    }
}
