/*
 * A toggle button with no text whose left icon swaps between an unchecked bitmap and a checked
 * bitmap. Each bitmap is loaded from the Icon, scaled to 24 dp square and tinted with the given
 * color. The initial icon is set directly, and later changes go through CheckChangeListener. That
 * listener is attached after setChecked, so setting the initial state fires no listener.
 */
package ui.chip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatToggleButton;

import app.util.AnalyticsUtils;
import app.config3.AppConfig;
import app.strings.Translator;
import app.theme2.Icon;
import app.ui.MediaUtils;
import app.util3.CommonUtils;

import bi.l_2;

import com.renmetix.afklmeventapp.R;

import kotlin.Unit;

/**
 * a button with icon that can also be toggled
 */
@SuppressLint("ViewConstructor")
public final class IconToggleButton extends AppCompatToggleButton {
  public final BitmapDrawable checkedIcon;
  public final BitmapDrawable uncheckedIcon;

  public IconToggleButton(Icon icon, boolean isChecked, Integer color, LinearLayout.LayoutParams layoutParams,
                   kotlin.jvm.functions.Function1<? super View, Unit> clickListener, Context ctx) {
    super(ctx, null);
    Bitmap scaled = Bitmap.createScaledBitmap(a2.a_2.y(icon.loadDefaultDrawable(ctx), 0, 0, 7),
      CommonUtils.dpToPxInt(this, 24), CommonUtils.dpToPxInt(this, 24), true);
    BitmapDrawable bd = new BitmapDrawable(ctx.getResources(), scaled);
    MediaUtils.applyTint(bd, color);
    uncheckedIcon = bd;
    Drawable d = icon.loadSelectedDrawable(ctx);

    // Without a selected drawable, checkedIcon stays null and the checked state shows no icon.
    if (d == null) { bd = null; }
    else {
      scaled = Bitmap.createScaledBitmap(a2.a_2.y(d, 0, 0, 7),
        CommonUtils.dpToPxInt(this, 24), CommonUtils.dpToPxInt(this, 24), true);
      bd = new BitmapDrawable(ctx.getResources(), scaled);
      MediaUtils.applyTint(bd, color);
    }
    checkedIcon = bd;
    setAllCaps(false);
    setChecked(isChecked);
    setBackgroundColor(0);
    // The content description comes from the current config's translations, falling back to the
    // like_button string when there is no config or no translation.
    AppConfig config = AnalyticsUtils.get(ctx).configStore.getCurrentConfig();
    final String contentDescription;
    if (config == null) {
      contentDescription = null;
    } else {
      Translator translator = config.createThemeConfig();
      contentDescription = translator.lookup("contentDescriptions.likeButton");
    }
    setContentDescription(contentDescription == null ?
        ctx.getString(R.string.like_button) : contentDescription);
    int dp3 = CommonUtils.dpToPxInt(this, 8);
    setPadding(dp3, dp3, dp3, dp3);
    // The caller's layoutParams object is changed in place: it gets a 1 dp bottom margin and a
    // width of -2, which is WRAP_CONTENT.
    layoutParams.setMargins(0, 0, 0, CommonUtils.dpToPxInt(this, 1));
    layoutParams.width = -2;
    setLayoutParams(layoutParams);
    // Both minimum widths are set to zero so the button can shrink to its icon and padding.
    setMinWidth(CommonUtils.dpToPxInt(this, 0));
    setMinimumWidth(CommonUtils.dpToPxInt(this, 0));
    if (isChecked) {
      setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
    } else {
      setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
    }
    setOnCheckedChangeListener(new CheckChangeListener(this));
    // Empty on and off texts keep the toggle from showing a state label next to the icon.
    setTextOn("");
    setTextOff("");
    setOnClickListener(new CallbackClickListener(2, clickListener));
  }
}
