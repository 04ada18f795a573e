/*
 * Channel cell drawn with the icon thumbnail layout. Its style state, view model and cell style
 * are ThumbnailCells, and its thumb icon string is read from the channel's info when thumbIconLazy
 * is first accessed.
 */
package app.channel.cells;

import app.cells.ArticleCellBase;
import app.cells.ThumbnailCell;
import app.config2.ConfigKey;
import app.json.JsonValue;
import app.theme2.StyleResolver;

import ci.i_2;
import ci.j_2;

import context.ChannelContext;

import java.util.Map;

import n7.a0_2;

import kotlin.Lazy;

public final class ChannelIconThumbCell extends ChannelCellWithLayout {
    public final Lazy thumbIconLazy;
    public final int layoutRes;

    public ChannelIconThumbCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.thumbIconLazy = a0_2.d0(new ThumbIconFactory());
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_icon_thumb;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new ThumbnailCell(this.channel, getStyleMap());
    }

    @Override
    public final ArticleCellBase createViewModel() {
        return new ThumbnailCell(this.channel, getStyleMap());
    }

    @Override
    public final ArticleCellBase getCellStyle() {
        return (ThumbnailCell) getStyleState();
    }

    // Reads the channel's thumb icon on first use.
    final class ThumbIconFactory extends j_2 implements kotlin.jvm.functions.Function0 {
        ThumbIconFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            JsonValue infoProperty = ChannelIconThumbCell.this.channel.channel.getInfoProperty(ConfigKey.THUMB_ICON);
            return infoProperty == null ? null : (String) infoProperty.castTo(String.class, true);
        }
    }
}
