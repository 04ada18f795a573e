/*
 * Search screen built on BaseListPage that replaces the inherited empty-state texts and image with
 * search-specific ones and offers a second, filtered pair of texts for a query that found nothing.
 * All texts come from translation suppliers wrapped in LazyValues by the constructor, the nav bar
 * gets no left or right buttons, and two fixed View values name the results and idle states.
 */
package app.list;

import java.util.List;
import java.util.Map;

import app.util.AnalyticsUtils;
import app.navbar.BarButtonConfig;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import kotlin.collections.EmptyList;
import app.util.LazyValue;
import context.ContextNode;

public final class SearchPage extends BaseListPage {

    public final LazyValue emptyMessage;

    public final LazyValue emptyTitle;

    public final LazyValue searchHint;

    public final Icon preferences = Icon.PREFERENCES;

    public final LazyValue resetFilters;

    public final LazyValue filteredMessage;

    public final LazyValue filteredTitle;

    public final LazyValue emptyImage;

    /**
     * Returns the search image rather than BaseListPage's channel image.
     */
    @Override
    public final LocalImageResource getEmptyImage() {
        return (LocalImageResource)(emptyImage.getValue());
    }

    @Override
    public final List<BarButtonConfig> getLeftItems() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<BarButtonConfig> getRightItems() {
        return EmptyList.INSTANCE;
    }

    /**
     * This and getErrorTitle return the same values as emptyMessage() and emptyTitle(), the
     * unfiltered search texts, not the inherited channel texts.
     */
    @Override
    public final String getErrorMessage() {
        return (String) emptyMessage.getValue();
    }

    @Override
    public final String getErrorTitle() {
        return (String) emptyTitle.getValue();
    }

    /**
     * The empty-state texts while no query is entered.
     */
    public final String emptyTitle() {
        return (String) emptyTitle.getValue();
    }

    public final String emptyMessage() {
        return (String) emptyMessage.getValue();
    }

    /**
     * The empty-state texts once a query found nothing: the filtered texts.
     */
    public final String getResultsTitle() {
        return (String) filteredTitle.getValue();
    }

    public final String getResultsMessage() {
        return (String) filteredMessage.getValue();
    }

    /**
     * The two states a search screen shows: the results of a narrowed search, or the idle state.
     */
    public enum View { RESULTS, IDLE }

    /**
     * Both methods return constants and look at no query state.
     */
    public final View searchingView() {
        return View.RESULTS;
    }

    public final View idleView() {
        return View.IDLE;
    }

    public SearchPage(ContextNode context, Map<String, ? extends Object> map) {
        // super runs first, so BaseListPage's own lazy values and scroll flag exist before the
        // search suppliers are wrapped.
        super(context, map);
        filteredTitle = AnalyticsUtils.lazy(new FilteredTitleSupplier(context));
        filteredMessage = AnalyticsUtils.lazy(new FilteredMessageSupplier(context));
        searchHint = AnalyticsUtils.lazy(new SearchHintSupplier(context));
        resetFilters = AnalyticsUtils.lazy(new ResetFiltersLabelSupplier(context));
        emptyTitle = AnalyticsUtils.lazy(new SearchTitleSupplier(context));
        emptyMessage = AnalyticsUtils.lazy(new SearchMessageSupplier(context));
        emptyImage = AnalyticsUtils.lazy(SearchImageSupplier.INSTANCE);
    }
}
