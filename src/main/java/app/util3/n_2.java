// com.google.android.gms.common.internal.Preconditions; h is its checkNotNull
package app.util3;

import com.google.android.gms.common.internal.Preconditions;

public final class n_2 {
    private n_2() {}

    /**
     * Returns the same reference, so a check and an assignment fit in one expression; null throws.
     */
    public static <T> T h(T reference) { return Preconditions.checkNotNull(reference); }
}
