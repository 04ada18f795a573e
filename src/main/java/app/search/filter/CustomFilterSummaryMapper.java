/*
 * Produces the summary text for one custom filter row from the engineFilters map: it looks up the
 * selection stored under the engine key and then under the filter key, and passes it with an
 * OptionLabelMapper for the same filter to t_2.C0.
 */
package app.search.filter;

import app.strings.TextKey;

import com.renmetix.androidcore.engine.feature.SearchEngineFilter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rh.t_2;

public final class CustomFilterSummaryMapper extends Lambda implements Function1 {

    public final SearchFilterListViewModel owner;
    public final SearchEngineFilter filter;

    public CustomFilterSummaryMapper(
            SearchFilterListViewModel searchFilterListViewModel, SearchEngineFilter searchEngineFilter) {
        super(1);
        this.owner = searchFilterListViewModel;
        this.filter = searchEngineFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "it");

        Map engineMap = (Map) map.get(owner.engineHolder.engine.getKey());
        List list;
        if (engineMap == null) {
            list = null;
        } else {
            list = (List) engineMap.get(filter.getKey());
        }
        // A missing engine entry, a missing list for this filter, or a null result from t_2.C0 all
        // yield the translated SEARCH_TIME_FILTER_ANY text.
        String joined = list == null ?
                null : t_2.C0(list, null, null, null, new OptionLabelMapper(filter), 31);
        if (joined == null) {
            return owner.context.getTranslator().translate(TextKey.SEARCH_TIME_FILTER_ANY);
        }
        return joined;
    }
}
