/*
 * Keeps a toggle button's left compound drawable in step with its checked state: checked shows
 * checkedDrawable, unchecked shows defaultDrawable, and the top, right and bottom drawables are
 * cleared on each change.
 */
package ui.chip;

import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import ci.Intrinsics;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public final class DrawableToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatToggleButton textView;
    public final BitmapDrawable checkedDrawable;
    public final BitmapDrawable defaultDrawable;

    public DrawableToggleListener(AppCompatToggleButton textView, BitmapDrawable checkedDrawable, BitmapDrawable defaultDrawable) {
        this.textView = textView;
        this.checkedDrawable = checkedDrawable;
        this.defaultDrawable = defaultDrawable;
    }

    /**
     * The stored textView is updated, not the compoundButton argument, so the drawables always
     * land on the button this listener was built with.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppCompatToggleButton view = textView;
        BitmapDrawable checked = checkedDrawable;
        BitmapDrawable unchecked = defaultDrawable;
        int init = ArticleToolBarView.DEFAULT_INT;
        Intrinsics.g(view, "$this_apply");
        Intrinsics.g(unchecked, "$defaultDrawable");
        if (isChecked) {
            // Drawables are set at their intrinsic bounds, so each bitmap shows at its own size.
            view.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(unchecked, null, null, null);
        }
    }
}
