/*
 * Profile list layout on top of BaseContentList: one column of rows with a 1.0 vertical gap and a
 * default column span of 36. Header font sizes are 13, 19 and 22, and the header text colour is
 * aliased to the theme colour. Its texts come from Lazy wrappers around the providers in this
 * package, built from the context, and the error title and message reuse the empty-list title and
 * message. The scroll indicator follows the SHOW_SCROLL_INDICATOR style value.
 */
package app.profiles2;

import app.util.AnalyticsUtils;

import app.grid2.LayoutType;
import app.list.BaseContentList;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import context.ContextNode;

import helpers.MapBuilder;

import internal.Intrinsics;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

public class ProfileList extends BaseContentList {
    public final boolean showScrollIndicator;
    public final LayoutType layout = LayoutType.ROWS;
    public final float rowSpacing = 1.0f;
    public final int columnCount = 1;
    public final int padding = 36;

    @Override
    public final Map getSizeOverrides() {
        Pair pair = new Pair(StyleKey.HEADER_FONT, new FontSizeSet(13.0f, 19.0f, 22.0f));

        return MapBuilder.mapOf(pair);
    }

    @Override
    public final Map getAliases() {
        return MapBuilder.mapOf(new Pair(StyleKey.HEADER_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    @Override
    public final String getErrorTitle() {
        // The first getValue runs EmptyProfilesTitleProvider, so the error state shows the same
        // text as an empty list.
        return (String) this.title.getValue();
    }

    @Override
    public final String getErrorMessage() {
        return (String) this.emptyMessage3.getValue();
    }

    @Override
    public LayoutType getLayoutType() {
        return this.layout;
    }

    @Override
    public final float getVerticalGap() {
        return this.rowSpacing;
    }

    @Override
    public final int getMaxColumns() {
        return this.columnCount;
    }

    @Override
    public final int getDefaultColumnSpan() {
        // Returns the field named padding, which holds 36.
        return this.padding;
    }

    @Override
    public boolean isShowScrollIndicator() {
        return this.showScrollIndicator;
    }

    /**
     * Field initializers run after super(contextNode, map) returns and before the constructor
     * body, so this.context here is whatever the base constructor left.
     */
    public final Lazy<String> title = AnalyticsUtils.lazy(new EmptyProfilesTitleProvider(this.context));
    public final Lazy<String> emptyMessage3 = AnalyticsUtils.lazy(new EmptyProfilesMessageProvider(this.context));
    public final Lazy emptyImage = AnalyticsUtils.lazy(new EmptyImageProvider(this.context));
    public final Lazy filteredEmptyTitle = AnalyticsUtils.lazy(new FilteredEmptyTitleProvider(this.context));
    public final Lazy filteredEmptyMessage = AnalyticsUtils.lazy(new FilteredEmptyMessageProvider(this.context));
    public final Lazy searchBarHint = AnalyticsUtils.lazy(new SearchBarHintProvider(this.context));

    public final String getSearchBarHint() {
        return (String) this.searchBarHint.getValue();
    }

    public boolean isFilterable() {
        return false;
    }

    public boolean isTitleVisible() {
        return this.titleVisible;
    }

    public final boolean titleVisible = true;

    public ProfileList(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode, map);
        Intrinsics.g(contextNode, "context");
        Boolean bool = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        // A missing style value means true; only an explicit false turns the indicator off.
        this.showScrollIndicator = bool != null ? bool.booleanValue() : true;
    }
}
