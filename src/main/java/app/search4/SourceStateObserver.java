/*
 * Observer for a SearchViewModel whose behaviour depends on $r8$classId. With id 0 it receives the
 * newly selected engine and recomputes visibilityFlag from that engine's entry in filtersLiveData;
 * with any other id it receives a result count and refreshes the status text for the currently
 * selected channel.
 */
package app.search4;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import ci.i_2;

import context.ChannelContext;
import context.SearchContext;

public final class SourceStateObserver implements l0_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchViewModel owner;

    public /* synthetic */ SourceStateObserver(SearchViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.owner = viewModel;
    }

    @Override
    public final void e(Object obj) {
        boolean z;
        switch (this.$r8$classId) {
            case 0:
                SearchViewModel viewModel = this.owner;
                SearchContext searchContext = (SearchContext) obj;
                i_2.g(viewModel, "this$0");
                k0_2 mutableLiveData = viewModel.visibilityFlag;
                Map map = (Map) viewModel.filtersLiveData.d();
                // True when any filter of the new engine holds at least one value
                z = false;
                if (map != null) {
                    // The engine comes from the observed value rather than selectedEngineLiveData
                    // and must be non-null, since its engine key is read directly.
                    Map map2 = (Map) map.get(searchContext.engine.getKey());
                    if (map2 != null) {
                        if (!map2.isEmpty()) {
                            Iterator it = map2.entrySet().iterator();
                            while (it.hasNext()) {
                                if (!((Collection) ((Map.Entry) it.next()).getValue()).isEmpty()) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Same rule as FilterStateObserver: true if any filter list of this engine is
                // non-empty or selectedFilterView holds a value.
                mutableLiveData.l(Boolean.valueOf(z || viewModel.selectedFilterView.d() != null));
                return;
            default:
                SearchViewModel searchViewModel = this.owner;
                Integer num = (Integer) obj;
                i_2.g(searchViewModel, "this$0");
                // The selected channel may be null and is passed on as is; the count is unboxed
                // with intValue, so it must be non-null.
                ChannelContext channelContext = (ChannelContext) searchViewModel.selectedChannelView.d();
                i_2.f(num, "it");
                searchViewModel.updateStatusText(channelContext, num.intValue());
                return;
        }
    }
}
