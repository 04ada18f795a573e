/*
 * Lays out a horizontal row of an IconToggleButton followed by a ChipLabel, both styled from an
 * optional StyleResolver and an optional tint color. setChecked passes straight to the toggle, and
 * setValue drives the layout. A null value hides the label and flattens the icon. The first
 * non-empty text after an empty one shows the label, sets a solid background and raises the icon.
 */
package ui.chip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.article.bridge.ToolbarColorConfig;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.MediaUtils;
import app.util3.CommonUtils;

import bi.l_2;

import com.renmetix.afklmeventapp.R;

import kotlin.Unit;

@SuppressLint("ViewConstructor")
public final class ChipButton extends LinearLayout {
  public final IconToggleButton iconView;
  public final ChipLabel labelView;
  public final StyleResolver model;
  public final boolean useTintColorForLabel;

  public ChipButton(Icon icon, boolean isChecked, Integer color,
                    LayoutParams layoutParams, kotlin.jvm.functions.Function1<? super View, Unit> defaultClickListener,
                    kotlin.jvm.functions.Function1<? super View, Unit> clickListener,
                    boolean useTintColorForLabel, StyleResolver model, Context context) {
    super(context);
    // Both fields are set before the children are built, because the ChipLabel constructor reads
    // useTintColorForLabel through the outer instance.
    this.useTintColorForLabel = useTintColorForLabel;
    this.model = model;

    iconView = new IconToggleButton(icon, isChecked, color, layoutParams, defaultClickListener, context);
    // The label falls back to the default listener when no click listener is given; the icon
    // always gets the default one.
    labelView = new ChipLabel(model, color, clickListener == null? defaultClickListener: clickListener, context);

    // For a horizontal LinearLayout, the default params are WRAP_CONTENT in both directions.
    setLayoutParams(this.generateDefaultLayoutParams());
    addView(iconView);
    addView(labelView);

  }

  public final void setChecked(boolean checked) {
    iconView.setChecked(checked);
  }

  public final String getValue() {
    return (String) labelView.getText();
  }

  public final void setValue(String value) {
    // The text from before the change decides below whether the chip needs restyling, so it must
    // be read before setText.
    CharSequence prevText = labelView.getText();
    labelView.setText(value);

    if (value == null) {
      // 0 is a fully transparent color, which removes any background set by an earlier non-null
      // value.
      setBackgroundColor(0);
      labelView.setVisibility(GONE);
      View ci = iconView;
      Drawable d = ci.getContext().getDrawable(R.drawable.rounded_rectangle);
      if (d != null) {
        Integer barColor = model instanceof ToolbarColorConfig ?
          ((ToolbarColorConfig) model).getBarColor() : null;
        // The tint comes from the bar color of a ToolbarColorConfig, else from the model's text
        // background color, else -1 when there is no model.
        MediaUtils.applyTint(d, barColor != null ? barColor : model != null ? model.getTextBackgroundColor() : -1);
      }
      ci.setBackground(d);
      ci.setElevation(0);
      return;
    }
    // Restyling happens only on the change from empty text to text; setting "b" over "a" changes
    // only the text and leaves the background, visibility and elevation as they were.
    if (prevText == null || prevText.length() == 0) {
      if (model != null) {
        int labelBackgroundColor = model.resolveColor(StyleKey.BUTTON_LABEL_BACKGROUND_COLOR);
        // The bar or text background color and the style's label background color are passed to
        // d0.a_2.b, and its result becomes a solid background for the whole chip.
        setBackground(new ColorDrawable(d0.a_2.b(
            model instanceof ToolbarColorConfig ?
              ((ToolbarColorConfig) model).getBarColor() : model.getTextBackgroundColor(),
            labelBackgroundColor)));
      }
      labelView.setVisibility(VISIBLE);
      View ci = iconView;
      ci.setElevation(8);
      Drawable d = ci.getContext().getDrawable(R.drawable.rounded_rectangle);
      if (d != null) {
        Integer barColor = model instanceof ToolbarColorConfig ?
          ((ToolbarColorConfig) model).getBarColor() : null;
        MediaUtils.applyTint(d, barColor != null ? barColor : model != null ? model.getTextBackgroundColor() : -1);
      }
      ci.setBackground(d);
    }
  }

  public final class ChipLabel extends AppCompatTextView {

    public ChipLabel(StyleResolver model, Integer color, kotlin.jvm.functions.Function1<? super View, Unit> clickListener, Context ctx) {
      super(ctx, null);
      LinearLayout.LayoutParams llp = layoutParamsOf(ChipButton.this);

      llp.setMargins(0, 0, 0, 0);
      // Gives 8 dp of padding on every side.
      int dp3 = CommonUtils.dpToPxInt(ChipButton.this, 8);
      setPadding(dp3, dp3, dp3, dp3);
      llp.gravity = Gravity.CENTER_VERTICAL;
      // -1 is MATCH_PARENT, so the label fills the chip's height.
      llp.height = -1;
      setLayoutParams(llp);
      if (model != null) {
        FontSpec fs = model.getMetaFont();
        setTextSize(fs.size);
        setTypeface(fs.typeface);
        // The tint color is used only when the flag is on and a color was given; otherwise the
        // label uses the font's own color.
        setTextColor(ChipButton.this.getUseTintColorForLabel() && color != null?
          color: fs.color);
      }
      setGravity(Gravity.CENTER_VERTICAL);
      setAllCaps(false);
      TypedValue ov = new TypedValue();
      // Resolves the theme's selectable background so the label shows touch feedback as a
      // foreground drawn over its own background.
      ctx.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ov, true);
      Drawable d = f.a_2.b(ctx, ov.resourceId);
      setForeground(d);
      setOnClickListener(clickListener == null ?
        null : new ToolbarClickListener(clickListener, 1));
    }
  }

  /**
   * A static wrapper that lets ChipLabel reach the protected generateDefaultLayoutParams of its
   * outer ChipButton.
   */
  public static final LinearLayout.LayoutParams layoutParamsOf(ChipButton chipButton) {
    return chipButton.generateDefaultLayoutParams();
  }

  public final boolean getUseTintColorForLabel() {
    return useTintColorForLabel;
  }
}
