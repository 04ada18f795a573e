/*
 * Reads the THUMB_ICON info property of a ChannelListCell's channel as a String and returns null
 * when the property is missing; ChannelListCell keeps it behind its thumbIconLazy.
 */
package app.channel.cells;

import app.config2.ConfigKey;
import app.json.JsonValue;

import ci.j_2;

public final class ThumbIconLookup extends j_2 implements kotlin.jvm.functions.Function0 {
    public final ChannelListCell cell;

    public ThumbIconLookup(ChannelListCell channelListCell) {
        super(0);
        this.cell = channelListCell;
    }

    @Override
    public final Object invoke() {
        JsonValue infoProperty = this.cell.channel.channel.getInfoProperty(ConfigKey.THUMB_ICON);
        return infoProperty == null ? null : (String) infoProperty.castTo(String.class, true);
    }
}
