/*
 * Turns a ChannelContext into display text: the context's subtitle when it has one, otherwise the
 * translation of SEARCH_CHANNEL_FILTER_ALL from the owner's translator. SearchFilterListViewModel
 * passes an instance, together with its channelFilter, to a1_2.K to label the channel row.
 */
package app.search.filter;

import context.ChannelContext;
import app.strings.TextFormatKt;
import app.strings.TextKey;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelLabelMapper extends Lambda implements Function1 {

    public final SearchFilterListViewModel owner;

    public ChannelLabelMapper(SearchFilterListViewModel searchFilterListViewModel) {
        super(1);
        this.owner = searchFilterListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelContext channelContext = (ChannelContext) obj;
        String resolve = channelContext == null ? null : channelContext.getSubtitle();
        // A null context and a context whose subtitle is null both take the fallback, which is
        // passed through TextFormatKt.capitalize with a fixed Locale.US.
        return resolve == null
                ? TextFormatKt.capitalize(
                        owner.context.getTranslator().translate(
                                TextKey.SEARCH_CHANNEL_FILTER_ALL), Locale.US)
                : resolve;
    }
}
