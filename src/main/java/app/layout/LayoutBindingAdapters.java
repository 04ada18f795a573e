package app.layout;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout binding adapters of the app's layouts. The binding classes pass the computed value first
 * and the view second. Spacing and margins are in dp.
 */
public final class LayoutBindingAdapters {

    private LayoutBindingAdapters() {
    }

    private static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    public static void setBackgroundColor(int color, View view) {
        view.setBackgroundColor(color);
    }

    public static void applyBackgroundColor(int color, View view) {
        setBackgroundColor(color, view);
    }

    public static void setBackground(int color, View view) {
        setBackgroundColor(color, view);
    }

    public static void setBackgroundTint(int color, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The same padding on every side. */
    public static void applySpacing(int spacing, View view) {
        int px = dp(view, spacing);
        view.setPadding(px, px, px, px);
    }

    public static void setSpacing(int spacing, View view) {
        applySpacing(spacing, view);
    }

    /** The same margin on every side; a view outside a margin layout keeps its place. */
    public static void setMargin(int margin, View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int px = dp(view, margin);
        params.setMargins(px, px, px, px);
        view.setLayoutParams(params);
    }

    /** View.VISIBLE, View.INVISIBLE or View.GONE. */
    public static void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }
}
