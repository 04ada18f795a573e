/*
 * Observer for a SearchViewModel whose behaviour depends on $r8$classId. With id 0 it receives a
 * filters map and sets visibilityFlag for the active engine; with any other id it receives a
 * channel and refreshes the status text using the current singleEngineCount. SourceStateObserver
 * does the same work on the other inputs, engine changes and count changes, so the flag and the
 * status text follow whichever input changed last.
 */
package app.search4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import ci.i_2;

import rh.t_2;

import context.ChannelContext;
import context.SearchContext;

public final class FilterStateObserver implements l0_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchViewModel owner;

    public /* synthetic */ FilterStateObserver(SearchViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.owner = viewModel;
    }

    @Override
    public final void e(Object obj) {
        boolean z;
        switch (this.$r8$classId) {
            case 0:
                SearchViewModel viewModel = this.owner;
                Map map = (Map) obj;
                i_2.g(viewModel, "this$0");
                SearchContext searchContext = (SearchContext) viewModel.selectedEngineLiveData.d();
                // Falls back to the engine returned by t_2.u0 over engines when none is selected.
                if (searchContext == null) {
                    searchContext = (SearchContext) t_2.u0(viewModel.engines);
                }
                String str = searchContext.engine.getKey();
                k0_2 mutableLiveData = viewModel.visibilityFlag;
                // True when any filter of the active engine holds at least one value
                z = false;
                if (map != null) {
                    Map map2 = (Map) map.get(str);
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
                // The flag is also set when selectedFilterView holds a value. Example with active
                // engine key "web": {"web": {"channels": []}} and no selected filter gives false,
                // while {"web": {"channels": ["42"]}} gives true.
                mutableLiveData.l(Boolean.valueOf(z || viewModel.selectedFilterView.d() != null));
                return;
            default:
                SearchViewModel searchViewModel = this.owner;
                ChannelContext channelContext = (ChannelContext) obj;
                i_2.g(searchViewModel, "this$0");
                LiveData liveData = searchViewModel.singleEngineCount;
                // The count defaults to 0 when singleEngineCount is null or holds no value yet.
                Integer num = 0;
                if (liveData != null) {
                    Integer num2 = (Integer) liveData.getValue();
                    if (num2 != null) {
                        num = num2;
                    }
                }
                searchViewModel.updateStatusText(channelContext, num.intValue());
                return;
        }
    }
}
