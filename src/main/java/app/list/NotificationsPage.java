/*
 * List page for notifications: one full-width column laid out as rows, with the translated
 * empty-notification title and message and a local empty image held in LazyValues. Layout values
 * are constants fixed in the constructor; only the scroll indicator depends on the page's style,
 * read once through SHOW_SCROLL_INDICATOR.
 */
package app.list;

import java.util.Map;

import app.util.AnalyticsUtils;
import app.grid2.LayoutType;
import app.theme2.StyleKey;
import app.util.LazyValue;
import context.ContextNode;

public final class NotificationsPage extends BaseContentList {

    public final LazyValue title;

    public final LazyValue message;

    public final LazyValue image;

    public final LayoutType layoutStyle;

    public final boolean showAll;

    public final int columnCount;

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

    @Override
    public final int getMaxColumns() {
        // Always 1, set in the constructor, so notifications form a single column.
        return columnCount;
    }

    @Override
    public final boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    public NotificationsPage(ContextNode context, Map<String, ? extends Object> map) {
        super(context, map);
        title = AnalyticsUtils.lazy(new NotificationsTitleSupplier(context));
        message = AnalyticsUtils.lazy(new NotificationsMessageSupplier(context));
        image = AnalyticsUtils.lazy(NotificationsImageSupplier.INSTANCE);
        layoutStyle = LayoutType.ROWS;
        showAll = true;
        columnCount = 1;
        Boolean scrollIndicatorFlag = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        // An unset flag means true; only an explicit false hides the indicator.
        showScrollIndicator = scrollIndicatorFlag != null ? scrollIndicatorFlag : true;
    }
}
