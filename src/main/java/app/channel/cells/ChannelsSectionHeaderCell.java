/*
 * Header cell that starts a section of channels. It always spans the full width, takes its
 * subtitle from the channel's INTRO property, and builds a TitleCell for its content once, when
 * contentLazy is first accessed.
 */
package app.channel.cells;

import app.cells.TitleCell;
import app.config2.ConfigKey;
import app.json.JsonValue;

import ci.i_2;
import ci.j_2;

import context.ChannelContext;

import java.util.Map;

import n7.a0_2;

import kotlin.Lazy;

public final class ChannelsSectionHeaderCell extends BaseChannelCell {
    public final Lazy contentLazy;
    public final int layoutRes;

    // Builds the header's title cell on first use.
    public static final class SectionContentFactory extends j_2 implements kotlin.jvm.functions.Function0 {
        public final ChannelContext channelContext;
        public final Map<String, Object> styleMap;

        public SectionContentFactory(ChannelContext channelContext, Map<String, ? extends Object> map) {
            super(0);
            this.channelContext = channelContext;
            // Stores the raw map given to the cell's constructor, not getStyleMap(), so the
            // TitleCell sees exactly what the caller passed; the cast only changes the generic
            // type.
            this.styleMap = (Map<String, Object>) map;
        }

        @Override
        public final Object invoke() {
            return new TitleCell(this.channelContext, this.styleMap);
        }
    }

    public ChannelsSectionHeaderCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.contentLazy = a0_2.d0(new SectionContentFactory(channelContext, map));
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channels_section_header;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final boolean isFullSpan() {
        return true;
    }

    @Override
    public final int getSpanCount() {
        // A fixed value, returned regardless of width; the header does not work out its span from
        // the available space.
        return 99;
    }

    @Override
    public final String getSubtitle() {
        // Returns null when the channel has no INTRO property.
        JsonValue infoProperty = this.channel.channel.getInfoProperty(ConfigKey.INTRO);
        return infoProperty == null ? null : (String) infoProperty.castTo(String.class, true);
    }
}
