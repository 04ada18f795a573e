/*
 * Lazily decides whether an ad's targeted channel matches the channel of the context showing it.
 * The result is true when the targeting "channel" equals the context channel's id as a decimal
 * string, or is the wildcard. It is false whenever the context has no channel or the targeting
 * names none, wildcard included.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;
import context.ChannelContext;
import context.ContextNode;
import app.article.Channel;

import java.util.Map;

public final class ChannelMatch extends Lambda implements Function0 {
    public final ContextNode context;
    public final InsertAd ad;

    public ChannelMatch(ContextNode contextNode0, InsertAd insertAd0) {
        super(0);
        this.context = contextNode0;
        this.ad = insertAd0;
    }

    @Override
    public final Object invoke() {
        Channel channel0;
        ContextNode contextNode0 = this.context;
        String s = null;
        ChannelContext channelContext0 = contextNode0 instanceof ChannelContext ? ((ChannelContext) contextNode0) : null;
        // Only a ChannelContext with a channel yields an id; e.g. id 42 becomes "42" for the
        // string comparison below.
        String s1 = channelContext0 == null || (channel0 = channelContext0.channel) == null ? null : Long.valueOf(channel0.getId()).toString();
        Map map0 = (Map) this.ad.targeting.getValue();
        if (map0 != null) {
            // Read through the lazy targeting map, so missing or unreadable targeting leaves this
            // null and the result false.
            s = (String) JsonMapKt.selectValue("channel", map0, true).getAs(String.class, false);
        }
        // "*" targets every channel
        return s1 == null || s == null ? Boolean.FALSE : Boolean.valueOf((Intrinsics.areEqual(s1, s) ? true : Intrinsics.areEqual(s, "*")));
    }
}
