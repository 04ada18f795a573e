// androidx.core.content.ContextCompat.
package b0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a_2 {
    /**
     * Gives PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the named permission, as
     * ContextCompat.checkSelfPermission decides.
     */
    public static int a(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
