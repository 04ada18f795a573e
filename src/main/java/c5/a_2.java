// com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable.
package c5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base for Parcelables whose fields go through SafeParcelWriter and SafeParcelReader.
 */
public abstract class a_2 extends AbstractSafeParcelable {
}
