/*
 * Style state for the channels grid. It extends ChannelList, parses the GRID_LAYOUT_TYPE style
 * string into a LayoutType, always omits edge padding, and overrides only the title font size.
 */
package app.channels;

import app.grid2.LayoutType;
import app.list.ChannelList;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import context.ContextNode;

import java.util.Map;

public final class ChannelGridState extends ChannelList {
    public final LayoutType layoutType2;

    public ChannelGridState(ContextNode context, Map<String, ?> externalMap) {
        super(context, externalMap);
        LayoutType type = null;
        String type2Name = getString(StyleKey.GRID_LAYOUT_TYPE);
        if (type2Name != null) {
            // Each candidate's apiName is compared with the style string, and the first match
            // wins.
            for (LayoutType candidate : LayoutType.values()) {
                if (ci.i_2.b(candidate.apiName, type2Name)) {
                    type = candidate;
                    break;
                }
            }
        }
        // A missing or unmatched name falls back to BAR, so layoutType2 is never null.
        this.layoutType2 = type == null ? LayoutType.BAR : type;
    }

    @Override
    public LayoutType getLayoutType() {
        return this.layoutType2;
    }

    @Override
    public boolean isOmitEdgePadding() {
        return true;
    }

    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleKey = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaults = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F);
        // The returned map has one entry, TITLE_FONT mapped to a set built from base size 14;
        // every other key gets no override from this method.
        return h7.u0_2.C(new kotlin.Pair<>(titleKey, titleSize));
    }
}
