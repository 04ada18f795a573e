// androidx.appcompat.content.res.AppCompatResources.
package f;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    /**
     * Loads a drawable by resource id through the context, including vector drawables on older
     * platform versions.
     */
    public static Drawable b(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
