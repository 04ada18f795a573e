/*
 * One-argument callback that reacts to a channel choice on a SearchViewModel. It hands the channel
 * to selectedChannelLiveData, then, only while an engine is selected, rewrites that engine's entry
 * in the filters map and pushes the new map to filtersLiveData.
 */
package app.search4;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import bi.l_2;

import c9.g_2;

import ci.j_2;

import h7.u0_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import rh.e0_2;

import context.ChannelContext;
import context.SearchContext;

public final class ChannelFilterLambda extends j_2 implements l_2 {
    public final /* synthetic */ SearchViewModel this$0;

    public ChannelFilterLambda(SearchViewModel searchViewModel) {
        super(1);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object i(Object obj) {
        ChannelContext channelContext = (ChannelContext) obj;
        SearchViewModel searchViewModel = this.this$0;
        a1_2.i(searchViewModel.selectedChannelLiveData, channelContext);
        SearchContext searchContext = (SearchContext) searchViewModel.selectedEngineLiveData.d();
        if (searchContext != null) {
            k0_2<Map<String, Map<String, List<String>>>> mutableLiveData = searchViewModel.filtersLiveData;
            Map<String, Map<String, List<String>>> value = mutableLiveData.d();
            // Works on a map derived from the current filters, or on a fresh LinkedHashMap when
            // filtersLiveData holds nothing yet, and publishes it at the end.
            Map linkedHashMap = value == null ? null : e0_2.l0(value);
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap();
            }
            // A chosen channel replaces the engine's whole entry with one built only from the
            // "channels" pair, so other filter keys of that engine are dropped; a null channel
            // removes the entry, clearing every filter of that engine.
            if (channelContext != null) {
                String str = searchContext.engine.getKey();
                List singletonList = g_2.K(String.valueOf(channelContext.channel.getId()));
                linkedHashMap.put(str, u0_2.C(new kotlin.Pair<>("channels", singletonList)));
            } else {
                linkedHashMap.remove(searchContext.engine.getKey());
            }
            a1_2.i(mutableLiveData, linkedHashMap);
        }
        return Unit.INSTANCE;
    }
}
