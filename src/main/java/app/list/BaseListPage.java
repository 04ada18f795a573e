/*
 * Base for list pages whose empty or error state shows a translated channel title and message, a
 * local image and a new-post icon, each held in a LazyValue built from a supplier. The getters
 * cast those values to their types, the default column span is fixed at 16, and the scroll
 * indicator follows the SHOW_SCROLL_INDICATOR style flag.
 */
package app.list;

import java.util.Map;

import app.util.AnalyticsUtils;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.util.LazyValue;
import context.ContextNode;

public class BaseListPage extends BaseContentList {

    public final LazyValue title;

    public final LazyValue message;

    public final LazyValue image;

    public final LazyValue newItemAction;

    public final int columnCount;

    public final int pageSize;

    public final boolean showScrollIndicator;

    @Override
    public final int getDefaultColumnSpan() {
        return pageSize;
    }

    @Override
    public String getErrorTitle() {
        return (String) title.getValue();
    }

    @Override
    public String getErrorMessage() {
        return (String) message.getValue();
    }

    public LocalImageResource getEmptyImage() {
        return (LocalImageResource) image.getValue();
    }

    @Override
    public boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    public BaseListPage(ContextNode context, Map<String, ? extends Object> map) {
        super(context, map);
        title = AnalyticsUtils.lazy(new TitleSupplier(context));
        message = AnalyticsUtils.lazy(new MessageSupplier(context));
        image = AnalyticsUtils.lazy(ImageSupplier.INSTANCE);
        newItemAction = AnalyticsUtils.lazy(NewItemActionSupplier.INSTANCE);
        columnCount = -1;
        pageSize = 16;
        Boolean scrollIndicatorFlag = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        // An unset flag (null) counts as true, so the indicator shows unless the style sets it to
        // false.
        showScrollIndicator = scrollIndicatorFlag == null ? true : scrollIndicatorFlag;
    }
}
