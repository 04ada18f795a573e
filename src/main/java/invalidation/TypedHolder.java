package invalidation;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.lifecycle.k0_2;

import app.util3.CommonUtils;

import app.ui.WindowSize;

/**
 * Holds an integer kind tag and two slots; the constructor sets kind 12 and stores the given
 * object in primary. updateDisplayMetrics then stores the width in pixels in secondary and passes
 * the window size in whole inches to primary's l.
 */
public final class TypedHolder {
    // Selects which role this holder plays; the meaning of primary and secondary depends on it.
    public final int kind;
    public final Object primary;
	public Object secondary;

    public TypedHolder(k0_2 val) {
        this.kind = 12;
        this.primary = val;
    }

    public void updateDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Dividing pixels by dots per inch gives inches, which are rounded to a whole number; for
        // example, 1080 px at 420 dpi is about 2.57 and gives 3.
        int round = CommonUtils.roundHalfAway(((float) displayMetrics.widthPixels) / displayMetrics.xdpi);
        int round2 = CommonUtils.roundHalfAway(((float) displayMetrics.heightPixels) / displayMetrics.ydpi);
        this.secondary = Integer.valueOf(displayMetrics.widthPixels);
        ((k0_2) this.primary).l(new WindowSize(round, round2));
    }
}
