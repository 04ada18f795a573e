/*
 * Presents selectable channels as checkbox rows and reports the chosen channel through
 * onEngineSelected. The constructor fixes selectedEngine from the context tree, starts engines as
 * v_2.s and launches FilterChannelsLoader on engineScope. bindItem marks the tapped row, then
 * resolves its tag to a ChannelContext among engines and selectedEngine by channel id.
 */
package app.search.filter;

import android.view.View;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.k0_2;

import app.bookmarks.SearchConfig;
import context.ChannelContext;
import context.ContextNode;
import app.profile.items.CheckBoxRow;
import app.search4.ChannelFilterLambda;
import app.table.TableItem;
import app.table.TableModel;

import c9.g_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rh.t_2;
import rh.v_2;

import kotlinx.coroutines.CoroutineScope;
import rk.l0_2;

public final class SearchEngineSelector extends TableModel {
    public final SearchConfig searchConfig;
    public final CoroutineScope engineScope;
    public final LiveData<ChannelContext> engineLiveData;

    /**
     * The parent context when searchConfig does not use the root context and that parent is a
     * ChannelContext; null otherwise.
     */
    public final ChannelContext selectedEngine;
    public final Function1<ChannelContext, Unit> onEngineSelected;
    /**
     * bindItem searches whatever list this holds at the moment of the tap.
     */
    public List<ChannelContext> engines;

    public SearchEngineSelector(
            ContextNode engineContext,
            SearchConfig searchConfig,
            CoroutineScope engineScope,
            MutableLiveData selectedEngine,
            ChannelFilterLambda onEngineSelected) {
        super(null, engineContext.getRootContext());
        Intrinsics.checkNotNullParameter(engineContext, "engineContext");
        Intrinsics.checkNotNullParameter(searchConfig, "searchConfig");
        Intrinsics.checkNotNullParameter(selectedEngine, "initContext");
        this.searchConfig = searchConfig;
        this.engineScope = engineScope;
        this.engineLiveData = selectedEngine;
        this.onEngineSelected = onEngineSelected;
        ChannelContext channelContext;
        // With isUseRootContext set, no fixed channel is taken from the parent even if it is a
        // ChannelContext.
        if (!searchConfig.isUseRootContext()) {
            ContextNode parentContext = engineContext.parent;
            ChannelContext parentChannel = parentContext instanceof ChannelContext
                    ? (ChannelContext) parentContext
                    : null;
            channelContext = parentChannel;
        } else {
            channelContext = null;
        }
        this.selectedEngine = channelContext;
        this.engines = v_2.s;
        Iterable items = getAllItems();
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ((TableItem) it.next()).focused.j(false);
            }
        }
        // Load the available channels in the background.
        CoroutineScope scope = this.engineScope;
        w0_2.S(scope,
                scope.getCoroutineContext().plus(l0_2.c),
                new FilterChannelsLoader(this, null), 2);
    }

    @Override
    public final void bindItem(final TableItem tableItem, final View view,
                               final boolean focus) {
        Intrinsics.checkNotNullParameter(tableItem, "item");
        Intrinsics.checkNotNullParameter(view, "onView");
        // The base class handles the tap first; then each row's focused state is set by comparing
        // its tag with the tapped row's tag, so rows sharing a tag are marked together.
        super.bindItem(tableItem, view, focus);
        CheckBoxRow checkBoxRow = (CheckBoxRow) tableItem;
        Iterable items = getAllItems();
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                TableItem other = (TableItem) it.next();
                other.focused.j(Intrinsics.areEqual(((CheckBoxRow) other).checkable.tag,
                        checkBoxRow.checkable.tag));
            }
        }
        Function1<ChannelContext, Unit> callback = this.onEngineSelected;
        // The candidates come from engines and selectedEngine via g_2.N and t_2.K0; the first
        // whose channel id, turned into text by String.valueOf, equals the row tag wins, e.g. tag
        // '42' matches a channel with id 42. With no match the callback receives null.
        List fixedEngine = g_2.N(this.selectedEngine);
        Iterable plus = t_2.K0(this.engines, fixedEngine);
        Iterator candidates = plus.iterator();
        Object selected;
        while (true) {
            if (!candidates.hasNext()) {
                selected = null;
                break;
            }
            Object next = candidates.next();
            ChannelContext channelContext = (ChannelContext) next;
            if (Intrinsics.areEqual(checkBoxRow.checkable.tag,
                    String.valueOf(channelContext.channel.getId()))) {
                selected = next;
                break;
            }
        }
        ((Function1) callback).invoke(selected);
    }
}
