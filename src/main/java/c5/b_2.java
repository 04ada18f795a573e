// com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
package c5;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
    /**
     * Returns the object's end position, which e checks at the end; a bad header throws.
     */
    public static int l(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    /**
     * Skips a field of unknown id by the size in its header.
     */
    public static void k(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static boolean f(Parcel parcel, int header) { return SafeParcelReader.readBoolean(parcel, header); }
    public static int h(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    /**
     * Throws unless reading stopped exactly at that end.
     */
    public static void e(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
}
