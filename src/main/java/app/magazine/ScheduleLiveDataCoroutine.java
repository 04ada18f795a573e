/*
 * Coroutine body that checks whether the context's ad inserts have changed and, if so, stores them
 * in the MagazineViewModel and invalidates the current paged list's data source. k creates a fresh
 * instance through a, bound to the same view model, and runs o on it with Unit.
 */
package app.magazine;

import androidx.lifecycle.a1_2;
import app.config.DateUtils2;
import app.insert.Insert;
import h7.u0_2;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import rh.n_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renmetix.androidcore.content.magazine.MagazineViewModel$scheduleLiveData$1$1", f = "MagazineViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScheduleLiveDataCoroutine extends wh.i_2 implements bi.p_2<Object, Object, Object> {
    public final MagazineViewModel viewModel;

    @Override
    public final Object o(Object result) {
        a1_2.Y(result);
        MagazineViewModel vm = viewModel;
        // Entries in this list may be null; they stay in the list as null sources rather than
        // being dropped.
        java.util.List instances = vm.getContext().getInserts().getAds(vm.getContext());
        ArrayList dataSources = new ArrayList(n_2.f0(instances, 10));
        for (Insert insert : (java.util.List<Insert>) instances) {
            Map<String, Object> map = insert == null ? null : insert.data;
            dataSources.add(map == null ? null : u0_2.P(map));
        }
        // The fingerprint is built from the string form of the whole list, so the order, the count
        // and each insert's data all feed into it, null entries included.
        String jsonString = DateUtils2.digest(dataSources.toString());
        String str = viewModel.sourceTagsJson;
        // Only reload the paged list when the set of sources actually changed
        if (!ci.i_2.b(jsonString, str)) {
            MagazineViewModel magazineViewModel = viewModel;
            // sourceTagsJson and sources are updated together, so the next run compares against
            // the list now in use.
            magazineViewModel.sourceTagsJson = jsonString;
            magazineViewModel.sources = instances;
            androidx.paging.PagedList itemList = (androidx.paging.PagedList) magazineViewModel.getCells().getValue();
            // When no paged list or data source exists yet, only the stored state changes.
            if (itemList != null) {
                androidx.paging.DataSource dataSource = itemList.getDataSource();
                if (dataSource != null) {
                    dataSource.invalidate();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ScheduleLiveDataCoroutine(MagazineViewModel viewModel, Continuation<? super ScheduleLiveDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<kotlin.Unit> a(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation) new ScheduleLiveDataCoroutine(viewModel, (Continuation) completion);
    }

    @Override
    public final Object k(Object value, Object value2) {
        return ((ScheduleLiveDataCoroutine) (Continuation) a((CoroutineScope) value, (Continuation) value2)).o(kotlin.Unit.INSTANCE);
    }
}
