/*
 * Configures the bookmarks page as one full-width column of rows. It fixes the layout type to
 * ROWS, the column count to 1 and the full-width flag to true, and it returns no right bar items.
 * The error title, error message and empty image are replaced with bookmark-specific translations
 * and an empty_bookmarks image. A search hint and the filtered empty-search title and message are
 * also held in kotlin.Lazy fields, though no getter here reads them.
 */
package app.list;

import java.util.List;
import java.util.Map;

import app.grid2.LayoutType;
import app.navbar.BarButtonConfig;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import context.ChannelContext;

public final class BookmarksList extends BaseListPage {

    public final float aspectRatio;
    public final kotlin.Lazy emptyIcon;
    public final kotlin.Lazy emptyMessage4;
    public final kotlin.Lazy emptySearchMessage;
    public final kotlin.Lazy emptySearchTitle;
    public final kotlin.Lazy emptyTitle3;
    public final List headerItems;
    public final boolean isFullWidth;
    public final kotlin.Lazy searchHint;
    public final boolean showScrollIndicator2;
    public final int spanCount;

    public BookmarksList(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        this.emptyTitle3 = n7.a0_2.d0(new EmptyBookmarksTitleProvider(channelContext));
        this.emptyMessage4 = n7.a0_2.d0(new EmptyBookmarksMessageProvider(channelContext));
        this.emptyIcon = n7.a0_2.d0(EmptyBookmarksIconProvider.INSTANCE);
        this.searchHint = n7.a0_2.d0(new SearchHintProvider(channelContext));
        this.emptySearchTitle = n7.a0_2.d0(new EmptySearchTitleProvider(channelContext));
        this.emptySearchMessage = n7.a0_2.d0(new EmptySearchMessageProvider(channelContext));
        // headerItems is rh.v_2.s, and getRightItems returns it unchanged.
        this.headerItems = rh.v_2.s;
        this.isFullWidth = true;
        this.aspectRatio = 1.0f;
        this.spanCount = 1;
        // Here an unset SHOW_SCROLL_INDICATOR means true, unlike BaseContentList. The value is
        // read once in this constructor and stored for isShowScrollIndicator.
        Boolean bool = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        boolean show = true;
        if (bool != null) {
            show = bool.booleanValue();
        }
        this.showScrollIndicator2 = show;
    }

    @Override
    public final float getVerticalGap() {
        // Returns the aspectRatio field, which the constructor sets to 1.0, as the vertical gap.
        return this.aspectRatio;
    }

    @Override
    public final LayoutType getLayoutType() {
        return LayoutType.ROWS;
    }

    @Override
    public final boolean isFullWidth() {
        return this.isFullWidth;
    }

    @Override
    public final int getMaxColumns() {
        return this.spanCount;
    }

    @Override
    public final String getErrorTitle() {
        return (String) this.emptyTitle3.getValue();
    }

    @Override
    public final String getErrorMessage() {
        return (String) this.emptyMessage4.getValue();
    }

    @Override
    public final LocalImageResource getEmptyImage() {
        return (LocalImageResource) this.emptyIcon.getValue();
    }

    @Override
    public final List<BarButtonConfig> getRightItems() {
        return this.headerItems;
    }

    @Override
    public final boolean isShowScrollIndicator() {
        return this.showScrollIndicator2;
    }
}
