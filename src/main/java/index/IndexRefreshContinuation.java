/*
 * Coroutine body that InsertsObserver launches when the insert session state changes. It re-reads
 * the host's inserts and builds a signature from them exactly as the IndexViewModel constructor
 * does. When that signature is new, it stores the signature and the inserts, then pushes rebuilt
 * cells into itemsSource. create and invoke follow the suspend-lambda protocol: invoke makes a
 * fresh instance bound to the same view model and runs it. The body has no suspension points, so
 * it completes in a single invokeSuspend call.
 */
package index;

import androidx.lifecycle.a1_2;

import kotlin.jvm.functions.Function2;

import ci.Intrinsics;

import app.config.DateUtils2;

import h7.u0_2;

import app.insert.Insert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.renmetix.androidcore.content.index.IndexViewModel$3$1", f = "IndexViewModel.kt", l = {}, m = "invokeSuspend")
public final class IndexRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IndexViewModel viewModel;

    public IndexRefreshContinuation(IndexViewModel viewModel0, Continuation<? super IndexRefreshContinuation> continuation0) {
        super(2, (Continuation) continuation0);
        this.viewModel = viewModel0;
    }

    @Override
    public final Continuation<Unit> create(Object object0, Continuation<?> continuation0) {
        return (Continuation<Unit>) (Continuation) new IndexRefreshContinuation(this.viewModel, (Continuation) continuation0);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((IndexRefreshContinuation) (Object) this.create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        a1_2.Y(object0);
        List newInsertsList = this.viewModel.host.getInserts().getAds(this.viewModel.host);
        List list1 = newInsertsList;
        ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list1, 10));
        Iterator itPos = list1.iterator();
        while (itPos.hasNext()) {
            Insert insert = (Insert) itPos.next();
            // A null insert, or one with null data, contributes a null entry, so each insert still
            // adds exactly one entry and positions count toward the signature.
            java.util.SortedMap sortedData = null;
            if (insert != null) {
                Map<String, Object> data = insert.data;
                if (data != null) {
                    // The result is a SortedMap, so its string form lists keys in a fixed order
                    // and equal data gives equal text whatever the map's iteration order.
                    sortedData = u0_2.P(data);
                }
            }
            list3.add(sortedData);
        }

        String value = DateUtils2.hash(list3.toString());
        if (!Intrinsics.b(value, this.viewModel.contentSignature)) {
            this.viewModel.contentSignature = value;
            // The new inserts are kept even when no rebuild follows, so the next ChannelsObserver
            // update places them.
            this.viewModel.indexItems = newInsertsList;
            List list = (List) this.viewModel.combinedItems.d();
            if (list != null) {
                IndexViewModel viewModel = this.viewModel;
                a1_2.i(viewModel.itemsSource, viewModel.combineWithSections(list));
            }
        }

        return Unit.INSTANCE;
    }
}
