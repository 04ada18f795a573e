// Merged: kotlinx.coroutines.JobKt.Job() (e) and com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.
package b6;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class a_2 {
    /**
     * A new CompletableJob with no parent; it stays active until complete() or cancel() is called.
     */
    public static CompletableJob e() { return JobKt.Job(null); }
    // beginObjectHeader always writes the object header id 20293, which callers pass here.
    public static int n0(Parcel parcel, int headerId) { return SafeParcelWriter.beginObjectHeader(parcel); }
    /**
     * Field writes belong between n0 and s0; each puts the field id in a header before the value.
     */
    public static void g0(Parcel parcel, int id, int value) { SafeParcelWriter.writeInt(parcel, id, value); }
    public static void d0(Parcel parcel, int id, boolean value) { SafeParcelWriter.writeBoolean(parcel, id, value); }
    /**
     * Writes the object's length at the position n0 returned, so call it after the last field.
     */
    public static void s0(Parcel parcel, int headerPosition) { SafeParcelWriter.finishObjectHeader(parcel, headerPosition); }
}
