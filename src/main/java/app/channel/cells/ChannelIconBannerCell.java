/*
 * Channel cell drawn with the icon banner layout. It uses a FeaturedCardCell for both its style
 * state and its view model, and reads the channel's thumb icon once, when thumbIconLazy is first
 * accessed.
 */
package app.channel.cells;

import app.cells.ArticleCellBase;
import app.cells.FeaturedCardCell;
import app.config2.ConfigKey;
import app.json.JsonValue;
import app.theme2.StyleResolver;

import ci.i_2;
import ci.j_2;

import context.ChannelContext;

import java.util.Map;

import n7.a0_2;

import kotlin.Lazy;

public final class ChannelIconBannerCell extends ChannelCellWithLayout {
    public final int layoutRes;
    public final Lazy thumbIconLazy;

    public ChannelIconBannerCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_icon_banner;
        this.thumbIconLazy = a0_2.d0(new ThumbIconFactory());
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new FeaturedCardCell(this.channel, getStyleMap());
    }

    @Override
    public final ArticleCellBase createViewModel() {
        return new FeaturedCardCell(this.channel, getStyleMap());
    }

    // Reads the channel's thumb icon on first use.
    final class ThumbIconFactory extends j_2 implements kotlin.jvm.functions.Function0 {
        ThumbIconFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // A missing THUMB_ICON property gives null instead of an error; otherwise the value is
            // cast to a String.
            JsonValue infoProperty = ChannelIconBannerCell.this.channel.channel.getInfoProperty(ConfigKey.THUMB_ICON);
            return infoProperty == null ? null : (String) infoProperty.castTo(String.class, true);
        }
    }
}
