/*
 * Builds the top-level search filter screen and routes taps to the matching filter screen. The
 * constructor creates a date section first and an engine section second, holding either a single
 * channel row for platformArticles engines or one row per engine filter; each row's value text
 * comes from its filter source through a label mapper. bindItem packs the search context and the
 * row's attributes into a bundle and navigates according to the row's FilterSectionType.
 */
package app.search.filter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.bookmarks.ArticleListType;
import context.SearchContext;
import app.profile.items.ValueMenuItem;
import app.strings.TextKey;
import app.table.TableItem;
import app.table.TableKey;
import app.table.TableModel;
import app.table.TableSection;

import androidx.navigation.Navigation;

import c9.g_2;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.feature.SearchEngineFilter;

import h5.a_2;

import h7.u0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import rh.k_2;
import rh.n_2;

public final class SearchFilterListViewModel extends TableModel {
    
    /**
     * Supplies the engine type and filters read in the constructor, the engine section's subtitle,
     * and the context that bindItem parcels for the next screen.
     */
    public final SearchContext engineHolder;

    public SearchFilterListViewModel(
            SearchContext searchContext,
            k0_2 channelFilter,
            k0_2 timeFilter,
            k0_2 engineFilters) {
        super(null, searchContext.getRootContext());
        Intrinsics.checkNotNullParameter(channelFilter, "channelFilter");
        Intrinsics.checkNotNullParameter(timeFilter, "dateFilter");
        Intrinsics.checkNotNullParameter(engineFilters, "engineFilters");
        this.engineHolder = searchContext;
        TableItem tableItem2;

        List list = null;

        // platformArticles engines get only the channel row; their own engine filters are not
        // listed.
        if (engineHolder.engine.getType() == ArticleListType.platformArticles) {
            FilterSectionType sectionType = FilterSectionType.CHANNEL;
            String str = this.context.getTranslator().translate(TextKey.SEARCH_CHANNEL_FILTER_TITLE);
            ChannelLabelMapper labelMapper = new ChannelLabelMapper(SearchFilterListViewModel.this);
            i0_2 channelLabel = a1_2.K(channelFilter, labelMapper);
            tableItem2 = new ValueMenuItem(
                    sectionType,
                    str,
                    this,
                    channelLabel);
            list = g_2.K(tableItem2);
        } else {
            // Each custom row gets the filter's label as title, a summary from
            // CustomFilterSummaryMapper over engineFilters, and an attribute 'filterKey' holding
            // the filter key, the entry CustomFilterSection looks for.
            Iterable filters = engineHolder.engine.getFilters();
            if (filters != null) {
                ArrayList filterItems = new ArrayList(n_2.f0(filters, 10));
                Iterator it3 = filters.iterator();
                while (it3.hasNext()) {
                    SearchEngineFilter filter = (SearchEngineFilter) it3.next();
                    tableItem2 = new ValueMenuItem(
                        FilterSectionType.CUSTOM,    
                        filter.getLabel(),
                            SearchFilterListViewModel.this,
                        a1_2.K(engineFilters, new CustomFilterSummaryMapper(
                            SearchFilterListViewModel.this, filter)),
                        u0_2.C(new Pair<>("filterKey", filter.getKey())));
                    filterItems.add(tableItem2);
                }
                list = filterItems;
            }
        }
        TableSection engineSection;
        // A non-platformArticles engine with null filters leaves list null, so no engine section
        // is built and the second slot stays null.
        if (list != null) {
            String subtitle = engineHolder.getSubtitle();
            engineSection = new TableSection(list, subtitle, null, null, this, 108);
        } else {
            engineSection = null;
        }
        // The date section comes first; the array handed to k_2.h0 may hold a null engine slot.
        TableSection[] sections = new TableSection[2];
        FilterSectionType dateType = FilterSectionType.DATE;
        String dateTitle = this.context.getTranslator().translate(TextKey.SEARCH_TIME_FILTER_TITLE);
        i0_2 dateLabel = a1_2.K(timeFilter, new TimeFilterLabelMapper(this));
        sections[0] = new TableSection(g_2.K(new ValueMenuItem(dateType, dateTitle, this, dateLabel)),
                null, null, null, this, 110);
        sections[1] = engineSection;
        a1_2.i(this.mutableSections, k_2.h0(sections));
    }

    @Override
    public final void bindItem(final TableItem tableItem, View view, boolean focus) {
        Intrinsics.checkNotNullParameter(tableItem, "item");
        Intrinsics.checkNotNullParameter(view, "onView");
        Bundle bundle = new Bundle();
        SearchContext searchContext = this.engineHolder;
        Map attributes = tableItem.attributes;
        Intrinsics.checkNotNullParameter(searchContext, "context");
        // Rows without attributes pass null; otherwise the attributes go through a1_2.c0, which is
        // how a custom row's 'filterKey' is carried into the bundle.
        NavDestinationVariables valuesArgs = new NavDestinationVariables(
                searchContext.toParcelable(),
                attributes == null ? null : a1_2.c0(attributes));
        bundle.putParcelable("navDestinationVariables", valuesArgs);
        // themeKey is compared by identity with the enum constants: CHANNEL, DATE and CUSTOM each
        // open their own destination through the view's NavController, and a row with any other
        // key navigates nowhere.
        if (tableItem.themeKey == FilterSectionType.CHANNEL) {
            a_2.I(
                    Navigation.findNavController(view), R.id.to_searchChannelFilter, bundle, 12);
        } else {
            if (tableItem.themeKey == FilterSectionType.DATE) {
                a_2.I(
                        Navigation.findNavController(view), R.id.to_searchDateFilter, bundle, 12);
                return;
            }
            if (tableItem.themeKey == FilterSectionType.CUSTOM) {
                a_2.I(Navigation.findNavController(view), 
                        R.id.to_customEngineFilterFragment, bundle, 12);
            }
        }
    }

    /**
     * Identifies the three kinds of filter rows; getKey exposes 'channel', 'date' and 'custom' to
     * satisfy TableKey.
     */
    public enum FilterSectionType implements TableKey {
        CHANNEL("channel"),
        DATE("date"),
        CUSTOM("custom");

        public final String value;

        FilterSectionType(String str) {
            this.value = str;
        }

        @Override
        public final String getKey() {
            return this.value;
        }
    }
}
