/*
 * List page for conversations: one full-width column of rows, a translated empty-conversation
 * title and message, a local empty image and a new-conversation icon, each kept in a LazyValue.
 * Layout values are constants set in the constructor, while the scroll indicator comes from the
 * SHOW_SCROLL_INDICATOR style.
 */
package app.list;

import java.util.Map;

import app.util.AnalyticsUtils;
import app.grid2.LayoutType;
import app.theme2.StyleKey;
import app.util.LazyValue;
import context.ContextNode;

public final class ConversationsPage extends BaseContentList {

    public final LazyValue title;

    public final LazyValue message;

    public final LazyValue image;

    public final LazyValue newConversationAction;

    public final int columnCount;

    public final LayoutType layoutStyle;

    public final boolean showAll;

    public final int pageSize;

    public final boolean showScrollIndicator;

    @Override
    public final boolean isFullWidth() {
        return showAll;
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
    public final LayoutType getLayoutType() {
        return layoutStyle;
    }

    /**
     * Returns pageSize, which the constructor fixes at 1, so the column limit is 1.
     */
    @Override
    public final int getMaxColumns() {
        return pageSize;
    }

    @Override
    public final boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    public ConversationsPage(ContextNode context, Map<String, ? extends Object> map) {
        super(context, map);
        title = AnalyticsUtils.lazy(new ConversationsTitleSupplier(context));
        message = AnalyticsUtils.lazy(new ConversationsMessageSupplier(context));
        image = AnalyticsUtils.lazy(ConversationsImageSupplier.INSTANCE);
        // Holds the NEW_CONVERSATION icon converted to a local image.
        newConversationAction = AnalyticsUtils.lazy(NewConversationActionSupplier.INSTANCE);
        columnCount = -1;
        layoutStyle = LayoutType.ROWS;
        showAll = true;
        pageSize = 1;
        Boolean scrollIndicatorFlag = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        // With the flag absent the indicator defaults to true; an explicit false hides it.
        showScrollIndicator = scrollIndicatorFlag != null ? scrollIndicatorFlag : true;
    }
}
