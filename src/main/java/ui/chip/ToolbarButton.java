/*
 * Horizontal toolbar chip made of an icon button and an optional text label, both styled from an
 * optional StyleResolver theme and sharing one click callback. The constructor builds IconView and
 * LabelView in that order and adds them, so the icon sits before the label. setValue then switches
 * between an icon-only look and a labeled look by changing backgrounds, visibility and elevation.
 * Colors come from the theme's bar color when the theme is a ToolbarColorConfig that reports one,
 * otherwise from its text background color.
 */
package ui.chip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.AnalyticsUtils;
import app.article.bridge.ToolbarColorConfig;
import app.config3.AppConfig;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.MediaUtils;
import app.util3.CommonUtils;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * ToolbarButton — container of an icon view and a label view with theme styling.
 */
public final class ToolbarButton extends LinearLayout {

    public static final int DEFAULT_STYLE;

    /**
     * May be null; the color and font steps that need it are then skipped and defaults remain.
     */
    public final @Nullable StyleResolver theme;

    /**
     * When true and a tint is given, the label text uses the tint instead of the theme font color.
     */
    public final boolean useTintColorForLabel;

    public final @NotNull IconView iconView;

    public final @NotNull LabelView labelView;

    public ToolbarButton(@NotNull LocalImageResource icon,
                         Integer tint,
                         @NotNull LinearLayout.LayoutParams params,
                         @Nullable Function1<? super View, Unit> callback,
                         boolean useTintColorForLabel,
                         @Nullable StyleResolver theme,
                         @NotNull Context context) {
        super(context);
        Intrinsics.g(icon, "icon");
        // This field is assigned before the child views are built because LabelView's constructor
        // reads getUseTintColorForLabel() from this outer instance.
        this.useTintColorForLabel = useTintColorForLabel;
        this.theme = theme;

        IconView iconViewObj = new IconView(icon, tint, params, callback, context);
        this.iconView = iconViewObj;

        LabelView labelViewObj = new LabelView(theme, tint, callback, context);
        this.labelView = labelViewObj;

        // A LinearLayout's default params are wrap_content in both directions.
        setLayoutParams(ToolbarButton.this.generateDefaultLayoutParams());
        addView(this.iconView);
        addView(this.labelView);
    }

    public final boolean getUseTintColorForLabel() {
        return this.useTintColorForLabel;
    }

    /**
     * After setValue(null) this returns an empty string rather than null, because TextView stores
     * a null text as empty.
     */
    public final @Nullable String getValue() {
        return (String) this.labelView.getText();
    }


    public final void setValue(@Nullable String value) {

        // The previous text is captured before the new one is set, so the branches below can tell
        // a first label from a mere text change.
        CharSequence temp = this.labelView.getText();

        this.labelView.setText(value);

        // Without a label only the icon gets a background; the button background
        // is set up when a label appears on a previously empty button.
        int bgColor = -1; // default

        Integer barColor = null;

        if (value == null) {
            // Icon-only look: the button turns transparent and the label is hidden with GONE so it
            // takes no space, leaving only the icon with the rounded background.
            this.setBackgroundColor(Color.TRANSPARENT);
            this.labelView.setVisibility(View.GONE);

            this.iconView.setElevation(0);
            Drawable drawable = this.iconView.getContext().getDrawable(R.drawable.rounded_rectangle);

            if(drawable != null) {
                // The bar color wins when the theme is a ToolbarColorConfig that reports one;
                // otherwise the theme's text background color is used, and with no theme the white
                // default remains.
                barColor = theme instanceof ToolbarColorConfig ? ((ToolbarColorConfig) theme).getBarColor() : null;
                if(barColor == null) {
                    if (this.theme != null) {
                        bgColor = this.theme.getTextBackgroundColor();
                    }
                } else {
                    bgColor = barColor;
                }
                MediaUtils.applyTint(drawable, bgColor );
            }

            // If rounded_rectangle could not be loaded, this passes null and clears the icon
            // background.
            this.iconView.setBackground(drawable);
        } else if (temp == null || temp.length() == 0) {
            // Build a button label background so text has contrast.
            if (this.theme != null) {
                // Labeled look, applied only when the previous text was null or empty, e.g. going
                // from setValue(null) to setValue("12"); a change from "12" to "13" skips both
                // branches, and only the text changes.
                int styleBg = this.theme.resolveColor(StyleKey.BUTTON_LABEL_BACKGROUND_COLOR);

                Integer barColorRevised = theme instanceof ToolbarColorConfig ? ((ToolbarColorConfig) theme).getBarColor() : null;
                if(barColorRevised == null) {
                    barColorRevised = this.theme.getTextBackgroundColor();
                }

                // The button background is the value d0.a_2.b returns for the bar or text
                // background color and the style's BUTTON_LABEL_BACKGROUND_COLOR; with no theme
                // the button background is left as it was.
                bgColor = d0.a_2.b(barColorRevised,  styleBg);
                ColorDrawable colorDrawable = new ColorDrawable(bgColor);

                // Set the composite background on the whole button.
                this.setBackground(colorDrawable);
            }
            this.labelView.setVisibility(View.VISIBLE);
            // An elevation of 8 pixels lifts the icon above the now colored button; the icon-only
            // branch resets it to 0.
            this.iconView.setElevation(8);

            // The icon background is recolored from a fresh drawable load, the same way as in the
            // icon-only branch.
            Drawable drawable = this.iconView.getContext().getDrawable(R.drawable.rounded_rectangle);
            if(drawable != null) {
                barColor = theme instanceof ToolbarColorConfig ? ((ToolbarColorConfig) theme).getBarColor() : null;
                if(barColor == null) {
                    if (this.theme != null) {
                        bgColor = this.theme.getTextBackgroundColor();
                    }
                } else {
                    bgColor = barColor;
                }
                MediaUtils.applyTint(drawable, bgColor );
            }

            this.iconView.setBackground(drawable);
        }
    }


    /** Inner class for the icon button. */
    public final class IconView extends androidx.appcompat.widget.AppCompatButton {
        public static final int DEFAULT_FLAGS = 0;
        public IconView(@NotNull LocalImageResource icon,
                        Integer tint,
                        @NotNull LinearLayout.LayoutParams params,
                        @Nullable Function1<? super View, Unit> callback,
                        @NotNull Context context) {
            super(context, null);
            Intrinsics.g(icon, "icon");
            int pad = DEFAULT_STYLE;
            // Sets 8 dp of padding on all sides and a 1 dp bottom margin; the caller's params
            // object is changed in place, not copied.
            int padPx = CommonUtils.dpToPxInt(ToolbarButton.this, 8);
            setPadding(padPx, padPx, padPx, padPx);

            params.setMargins(0, 0, 0, CommonUtils.dpToPxInt(ToolbarButton.this, 1));

            // The width is forced to wrap_content, whatever the caller passed.
            params.width = LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);

            // The content description comes from the current config's translator under
            // "contentDescriptions.commentButton", and from the comment_button string resource
            // when there is no config or no translation.
            AppConfig appConfig = AnalyticsUtils.getInstance(context).configStore.getCurrentConfig();

            String contentDescription = null;

            if(appConfig == null) {
                contentDescription = null;
            } else {
                Translator translator = appConfig.createThemeConfig();

                TextKey textKey = TextKey.OK;

                contentDescription = translator.lookup("contentDescriptions.commentButton");
            }
            if(contentDescription == null) {
                // use default
                contentDescription = context.getString(R.string.comment_button);
            }

            setContentDescription(contentDescription);
            // Both the TextView minimum and the View minimum are cleared, since a button style can
            // set either, so the button can shrink to its icon and padding.
            setMinWidth(0);
            setMinimumWidth(0);

            Drawable dwrble = icon.loadDrawable(context);

            BitmapDrawable bitmapDrawable = null;



            // the bitmap needs to be scaled down
            if (dwrble != null) {
                // a2.a_2.y turns the loaded drawable into a bitmap, which is then scaled with
                // filtering to a 24 dp square so icons of any source size render alike; when no
                // drawable loads, the button gets no icon.
                Bitmap b = a2.a_2.y(dwrble, 0 , 0,7);
                b = Bitmap.createScaledBitmap(b, CommonUtils.dpToPxInt(ToolbarButton.this, 24), CommonUtils.dpToPxInt(ToolbarButton.this, 24), true);
                Resources resources = context.getResources();
                // Wrapping the bitmap with the context resources gives the BitmapDrawable the
                // screen density, so its intrinsic size matches the scaled pixels.
                bitmapDrawable = new BitmapDrawable(resources, b);
                MediaUtils.applyTint(bitmapDrawable, tint);
            }

            setCompoundDrawablesWithIntrinsicBounds(
                    bitmapDrawable,
                    null,
                    null,
                    null
            );

            // Without a callback no listener is set, so taps on the icon do nothing here.
            if(callback != null) {
                setOnClickListener(new CallbackClickListener(1, callback));
            }
        }
    }



    public final class LabelView extends AppCompatTextView {
        public static final int DEFAULT_GRAVITY = 0;
        public LabelView(@Nullable StyleResolver theme,
                         Integer tint,
                         @Nullable Function1<? super View, Unit> callback,
                         @NotNull Context context) {
            super(context, null);
            // Starts from the outer layout's default params, then fills the button height with
            // zero margins and 8 dp padding, so the text centers vertically beside the icon.
            LinearLayout.LayoutParams params = ToolbarButton.this.defaultParamsOf();
            params.setMargins(0, 0, 0, 0);
            int pad = CommonUtils.dpToPxInt(ToolbarButton.this, 8);
            setPadding(pad, pad, pad, pad);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
            setGravity(Gravity.CENTER_VERTICAL);
            setAllCaps(false);

            if (theme != null) {
                FontSpec font = theme.getMetaFont();
                setTextSize(font.size);
                setTypeface(font.typeface);

                // Tint overrides the font color only when the flag is on and tint is non-null; for
                // example, flag true with tint null falls back to font.color. With no theme the
                // text keeps its default size, typeface and color.
                int color = (!getUseTintColorForLabel() || tint ==  null) ? font.color : tint;
                setTextColor(color);
            }

            // Press ripple foreground.
            TypedValue tv = new TypedValue();
            // The selectableItemBackground attribute is resolved with resolveRefs true, and its
            // resource id is passed to f.a_2.b to get the press foreground.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);

            Drawable drawable = f.a_2.b(context, tv.resourceId);
            setForeground(drawable);

            // Label taps go through ActionClickListener kind 1, which calls the same callback as
            // the icon with the clicked view; with no callback, any listener is removed.
            if(callback != null) {
                setOnClickListener(new ActionClickListener(1, callback));
            } else {
                setOnClickListener(null);
            }
        }
    }

    /**
     * The cast holds because LinearLayout returns LinearLayout.LayoutParams from
     * generateDefaultLayoutParams.
     */
    LinearLayout.LayoutParams defaultParamsOf() {
        return (LinearLayout.LayoutParams) generateDefaultLayoutParams();
    }

    static {
        DEFAULT_STYLE = 0;
    }
}
