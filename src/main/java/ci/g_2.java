// R8 enum-unboxing helpers of the app's carousel item type (an unboxed value is its ordinal + 1):
// b = the type's config name, d = the layout a carousel item of that type is shown with.
package ci;

import com.renmetix.afklmeventapp.R;

public final class g_2 {
    private g_2() {
    }

    public static String b(int type) {
        switch (type) {
            case 1: return "normal";
            case 2: return "titleBox";
            default: throw new NullPointerException();
        }
    }

    public static int d(int type) {
        switch (type) {
            case 1: return R.layout.cell_carousel_item_normal;
            case 2: return R.layout.cell_carousel_item_title_box;
            default: throw new NullPointerException();
        }
    }
}
