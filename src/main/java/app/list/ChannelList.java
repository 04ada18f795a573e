/*
 * Channel list style that resolves its layout type, edge padding and gaps once in the constructor
 * and serves them from fields. Its getters therefore return the values found at creation. Layout
 * type comes from GRID_LAYOUT_TYPE, and edge padding and gaps come from their style keys with
 * spacing fallbacks. The error title and message are replaced with channel-specific translations.
 * Because BaseContentList's empty-state title and message fall back to the error getters, these
 * overrides also set the empty-state fallback texts. getThumbType maps CHANNEL_THUMB_TYPE onto a
 * ThumbType position.
 */
package app.list;

import context.ThumbType;
import java.util.Map;

import app.grid2.LayoutType;
import app.theme2.StyleKey;
import context.ContextNode;

public class ChannelList extends BaseContentList {

    public final int columnCount;
    public final kotlin.Lazy emptyIcon;
    public final kotlin.Lazy emptyMessage2;
    public final kotlin.Lazy emptyTitle2;
    public final float edgePadding;
    public final float horizontalGap;
    public final LayoutType layoutType;
    public final float verticalGap;

    public ChannelList(ContextNode context, Map<String, ? extends Object> data) {
        super(context, data);
        ci.i_2.g(context, "context");
        this.columnCount = 5;
        this.emptyTitle2 = n7.a0_2.d0(new EmptyChannelTitleProvider(context));
        this.emptyMessage2 = n7.a0_2.d0(new EmptyChannelMessageProvider(context));
        this.emptyIcon = n7.a0_2.d0(EmptyChannelIconProvider.INSTANCE);
        // Takes the first LayoutType whose apiName passes the ci.i_2.b check against the
        // GRID_LAYOUT_TYPE string. An unset string, or no candidate passing, leaves COLUMNS.
        String gridLayoutType = getString(StyleKey.GRID_LAYOUT_TYPE);
        LayoutType layoutType = null;
        if (gridLayoutType != null) {
            for (LayoutType candidate : LayoutType.values()) {
                if (ci.i_2.b(candidate.apiName, gridLayoutType)) {
                    layoutType = candidate;
                    break;
                }
            }
        }
        this.layoutType = layoutType == null ? LayoutType.COLUMNS : layoutType;
        // Uses spacing arguments 14, 15 and 16 instead of the base class's 11, 12 and 13. Since
        // edgePadding is stored here, the inherited top, left and right paddings also fall back to
        // this stored value.
        Float asFloat = this.resolveProperty(StyleKey.EDGE_PADDING).asFloat();
        this.edgePadding = asFloat == null ? getSpacing().spacingFor(14) : asFloat.floatValue();
        Float asFloat2 = this.resolveProperty(StyleKey.VERTICAL_GAP).asFloat();
        this.verticalGap = asFloat2 == null ? getSpacing().spacingFor(15) : asFloat2.floatValue();
        Float asFloat3 = this.resolveProperty(StyleKey.HORIZONTAL_GAP).asFloat();
        this.horizontalGap = asFloat3 == null ? getSpacing().spacingFor(16) : asFloat3.floatValue();
    }

    /**
     * Matches CHANNEL_THUMB_TYPE against the thumb types' keys; a type is its ThumbType position
     * plus one. An unset style or no match leaves 0, which becomes the default of 1 (LOAD).
     */
    public final int getThumbType() {
        String string = getString(StyleKey.CHANNEL_THUMB_TYPE);
        int thumbType = 0;
        if (string != null) {
            int[] types = r.g_2.d(ThumbType.values().length);
            int length = types.length;
            int index = 0;
            // The loop stops at the first candidate whose key passes the check, so if two types
            // shared a key the earlier one would win.
            while (true) {
                if (index >= length) {
                    break;
                }
                int candidate = types[index];
                if (ci.i_2.b(ThumbType.values()[candidate - 1].getKey(), string)) {
                    thumbType = candidate;
                    break;
                }
                index++;
            }
        }
        return thumbType == 0 ? 1 : thumbType;
    }

    /**
     * Returns columnCount, which the constructor fixes at 5.
     */
    @Override
    public final int getDefaultColumnSpan() {
        return this.columnCount;
    }

    @Override // app.list.BaseContentList
    public final float getHorizontalGap() {
        return this.horizontalGap;
    }

    @Override
    public LayoutType getLayoutType() {
        return this.layoutType;
    }

    /**
     * When MINIMUM_WIDTH_FOR_COLUMN is unset, the minimum column width defaults to 150, where
     * BaseContentList uses 300.
     */
    @Override // app.list.BaseContentList
    public final float getMinColumnWidth() {
        Float num = getFloat(StyleKey.MINIMUM_WIDTH_FOR_COLUMN);
        return num == null ? 150.0f : num;
    }

    @Override
    public final float getVerticalGap() {
        return this.verticalGap;
    }

    @Override // app.list.BaseContentList
    public final float getEdgePadding() {
        return this.edgePadding;
    }

    @Override // app.list.BaseContentList
    public final String getErrorTitle() {
        return (String) this.emptyTitle2.getValue();
    }

    @Override // app.list.BaseContentList
    public final String getErrorMessage() {
        return (String) this.emptyMessage2.getValue();
    }
}
