/*
 * Builds a text cell item from a JSON-backed insert, but only when at least one of its title, body
 * or button text passes StringUtils.validOrNull. The body comes from the insert's own "body"
 * value. When that is missing and the context is a ChannelContext, it comes from the channel's
 * intro info property instead, and the result is localized through the context's translator. The
 * action string is read from "action" in the same way.
 */
package app.insert2;

import android.util.Log;

import app.grid2.CellItem;
import app.insert.Insert;
import text.StringUtils;

import app.config2.ConfigKey;

import context.ChannelContext;
import context.ContextNode;

import java.util.ArrayList;
import java.util.Map;

import app.json.JsonMapKt;
import app.json.JsonValue;

public final class TextInsertsSource extends Insert {
    public TextInsertsSource(ContextNode contextNode, Map map) {
        super(contextNode, map);
    }

    @Override
    public final CellItem createEntry() {
        String[] texts = new String[3];
        texts[0] = title();
        texts[1] = getBody();
        Map<String, Object> map = this.data;
        // A null data map leaves the button text null, and the validity filter below then drops
        // that entry.
        texts[2] = map == null ? null : JsonMapKt.selectValue("button", map, true).castTo(String.class, true);
        java.util.List list = rh.k_2.h0(texts);
        ArrayList validTexts = new ArrayList<>();
        for (String text : (java.util.List<String>) list) {
            // Only texts for which validOrNull returns non-null count, and one such text out of
            // the three is enough. For example, a valid title with a null body and button still
            // builds the item.
            String valid = StringUtils.validOrNull(text);
            if (valid != null) {
                validTexts.add(valid);
            }
        }
        // An insert with no usable text is logged and skipped.
        if (validTexts.isEmpty()) {
            Log.w("Inserts", "Invalid TextInsert");
            return null;
        }
        // The filtered list only decides whether an item is built. The item gets this insert and
        // the context, not the filtered texts.
        return new TextInsertCellItem(this, context);
    }

    public final String getAction() {
        Map<String, Object> map = this.data;
        return map == null ? null : JsonMapKt.selectValue("action", map, true).castTo(String.class, true);
    }

    public final String getBody() {
        Map<String, Object> map = this.data;
        String str;
        if (map == null) {
            str = null;
        } else {
            str = JsonMapKt.selectValue("body", map, true).castTo(String.class, true);
        }
        // The channel intro is used only when "body" yields null, so a body that is present always
        // wins over it.
        if (str == null) {
            ContextNode node = context;
            ChannelContext channelContext = node instanceof ChannelContext ? (ChannelContext) node : null;
            if (channelContext != null) {
                JsonValue infoProperty = channelContext.channel.getInfoProperty(ConfigKey.INTRO);
                str = infoProperty == null ? null : infoProperty.castTo(String.class, true);
            } else {
                str = null;
            }
        }
        if (str == null) {
            return null;
        }
        // Both the body and the intro fallback pass through localize. A null from either source
        // returns null without calling the translator.
        return context.getTranslator().localize(str);
    }
}
