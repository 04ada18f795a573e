/*
 * Toolbar style built on TransparentBarStyle that takes its font from the theme's FONT entry, its
 * bar color from the theme color and white for icons. Whether the device counts as a tablet is
 * read once, in the constructor, and then selects between two fixed bar heights.
 */
package app.navbar;

import android.graphics.Color;
import android.graphics.Typeface;

import app.theme2.FontSpec;
import app.theme2.StyleKey;

import com.renmetix.afklmeventapp.R;

import context.ContextNode;

import kotlin.Pair;

public final class ToolbarConfig extends TransparentBarStyle {
    public final boolean tablet;

    public ToolbarConfig(ContextNode context) {
        super(context);
        // The tablet flag comes from the isTablet boolean resource, so it follows the resource
        // qualifiers in effect when this object is built and is not re-read later.
        tablet = context.getRootContext().services.app.context.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public FontSpec getFontStyle() {
        // resolveFont yields a pair whose first element is the Typeface and whose second is a
        // Number size; both casts depend on that order.
        Pair fontInfo = resolveFont(StyleKey.FONT);
        Typeface typeface = (Typeface) fontInfo.getFirst();
        float fontSize = ((Number) fontInfo.getSecond()).floatValue();
        return new FontSpec(typeface, -1, fontSize);
    }

    @Override
    public int getBarColor() {
        return getThemeColor();
    }

    @Override
    public int getIconColor() {
        return Color.WHITE;
    }

    @Override
    public int getGradientDirection() {
        return Color.WHITE;
    }

    @Override
    public Integer getNavBarColorOverride() {
        return null;
    }

    @Override
    public Integer getStatusBarColorOverride() {
        return 42;
    }

    @Override
    public int getBorderWidth() {
        throw null;
    }

    @Override
    public int getBarHeight() {
        // Example: a tablet gets 550 and a phone gets 350.
        return tablet ? 550 : 350;
    }
}
