/*
 * List page for a channel, limited to one column, whose error texts are the translated
 * empty-channel title and message. Each getter casts its LazyValue, and the scroll indicator reads
 * SHOW_SCROLL_INDICATOR once in the constructor.
 */
package app.list;

import java.util.Map;

import app.util.AnalyticsUtils;
import app.util.LazyValue;
import app.theme2.StyleKey;
import context.ContextNode;

public class ChannelListPage extends BaseContentList {

    public final LazyValue title;

    public final LazyValue message;

    public final LazyValue image;

    public final boolean showScrollIndicator;

    @Override
    public final int getMaxColumns() {
        return 1;
    }

    @Override
    public final String getErrorTitle() {
        return (String) title.getValue();
    }

    @Override
    public final String getErrorMessage() {
        return (String) message.getValue();
    }

    @Override
    public final boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    public ChannelListPage(ContextNode context, Map<String, ? extends Object> map) {
        super(context, map);
        // The suppliers keep the context and translate only when they are invoked.
        title = AnalyticsUtils.lazy(new ChannelTitleSupplier(context));
        message = AnalyticsUtils.lazy(new ChannelMessageSupplier(context));
        image = AnalyticsUtils.lazy(EmptyChannelImageSupplier.INSTANCE);
        Boolean scrollIndicatorFlag = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        // Null means the style did not set the flag, which then defaults to true.
        showScrollIndicator = scrollIndicatorFlag == null ? true : scrollIndicatorFlag;
        // these lazy values are built but not kept
        AnalyticsUtils.lazy(new ArticleCountSupplier(this));
        // Both suppliers receive this page while its constructor is still running; they read its
        // styles only when invoked.
        AnalyticsUtils.lazy(new IndexTitlesFlagSupplier(this));
    }
}
