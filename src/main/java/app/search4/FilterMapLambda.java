/*
 * Two-argument callback that sets or clears one filter key for the active engine on a
 * SearchViewModel. It derives a working map from filtersLiveData, or starts an empty
 * LinkedHashMap, edits only the active engine's entry and publishes the whole map back to
 * filtersLiveData.
 */
package app.search4;

import androidx.lifecycle.a1_2;

import bi.p_2;

import h7.u0_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import rh.e0_2;
import rh.t_2;

import context.SearchContext;
import ci.i_2;
import ci.j_2;

public final class FilterMapLambda extends j_2 implements p_2 {
    public final /* synthetic */ SearchViewModel this$0;

    public FilterMapLambda(SearchViewModel searchViewModel) {
        super(2);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        String str = (String) obj;
        List list = (List) obj2;
        i_2.g(str, "filterKey");
        Map<String, Map<String, List<String>>> value = this.this$0.filtersLiveData.d();
        Map linkedHashMap = value == null ? null : e0_2.l0(value);
        if (linkedHashMap == null) {
            linkedHashMap = new LinkedHashMap();
        }
        SearchViewModel searchViewModel = this.this$0;
        SearchContext searchContext = (SearchContext) searchViewModel.selectedEngineLiveData.d();
        // With no engine selected, the engine returned by t_2.u0 over engines is used instead, so
        // the edit still lands under an engine key.
        if (searchContext == null) {
            searchContext = (SearchContext) t_2.u0(searchViewModel.engines);
        }
        i_2.f(searchContext, "activeEngineContext.valu…rchEngineContexts.first()");
        if (linkedHashMap.containsKey(searchContext.engine.getKey())) {
            String str2 = searchContext.engine.getKey();
            Map map = (Map) linkedHashMap.get(str2);
            // If the engine's key exists but maps to null, that null is written back unchanged and
            // the filter value is not stored.
            if (map != null) {
                map = e0_2.l0(map);
                List list2 = list;
                // An empty selection removes the filter key altogether
                if (list2 == null || list2.isEmpty()) {
                    map.remove(str);
                } else {
                    map.put(str, list);
                }
                Unit unit = Unit.INSTANCE;
            }
            linkedHashMap.put(str2, map);
        } else if (list != null) {
            linkedHashMap.put(searchContext.engine.getKey(), u0_2.C(new kotlin.Pair<>(str, list)));
        }
        a1_2.i(this.this$0.filtersLiveData, linkedHashMap);
        return Unit.INSTANCE;
    }
}
