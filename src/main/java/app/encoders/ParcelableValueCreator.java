/*
 * Rebuilds a ParcelableValue by reading header-prefixed fields until the block end, keeping ids 2
 * and 3 and handing any other header to k.
 */
package app.encoders;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValueCreator implements Parcelable.Creator<ParcelableValue> {
    @Override
    public final ParcelableValue createFromParcel(Parcel parcel) {
        // end is the limit returned by l; the loop runs while the read position is before it.
        int end = c5.b_2.l(parcel);
        boolean enabled = false;
        // A field absent from the parcel keeps its default, 0 or false.
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example,
            // header 0x00040002 gives id 2.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    c5.b_2.k(parcel, header);
                } else {
                    enabled = c5.b_2.f(parcel, header);
                }
            } else {
                code = c5.b_2.h(parcel, header);
            }
        }
        c5.b_2.e(parcel, end);
        return new ParcelableValue(code, enabled);
    }

    @Override
    public final ParcelableValue[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
