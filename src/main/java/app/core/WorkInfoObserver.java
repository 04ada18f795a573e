/*
 * Observer whose kind field selects one of four reactions, with target and captured cast per
 * branch. Kind 0 wraps a permission-result callback for the captured function. Kind 1 starts a
 * drag on the channel grid for a selected view. Kind 2 marks the magazine grid for layout when a
 * newly inserted row is reported. The default branch turns a list of WorkInfo into the
 * offline-mode progress item's visibility, percentage and index/total text.
 */
package app.core;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.strings.TextKey;

import ci.Intrinsics;

import com.renmetix.androidcore.content.index.channellist.ChannelListFragment;
import com.renmetix.androidcore.content.magazine.MagazineFragment;
import com.renmetix.androidcore.grid.PagedGridView;

import app.magazine.MagazineViewModel;

import app.databinding.GridBinding;
import app.databinding.PagedGridBinding;

import app.ui.PermissionResultCallback;

import app.table.AppPreferencesTable;

import context.ContextNode;
import context.RootContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WorkInfoObserver implements Observer {
    /**
     * 0, 1 and 2 select their branches; any other value reaches the default WorkInfo branch.
     */
    public final int kind;
    public final Object target;
    public final Object captured;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CoreLiveData coreLiveData = (CoreLiveData) this.target;
                Function1 function1 = (Function1) this.captured;
                PermissionResultCallback permissionResultCallback = (PermissionResultCallback) obj;
                Intrinsics.checkNotNullParameter(coreLiveData, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                // Null callbacks are skipped. Otherwise the function receives a
                // PermissionResultListenerWrapper bound to the same CoreLiveData, as
                // FunctionObserver does for URI and activity-result callbacks.
                if (permissionResultCallback != null) {
                    function1.invoke(new PermissionResultListenerWrapper(coreLiveData, permissionResultCallback));
                }
                return;
            }
            case 1: {
                GridBinding gridBinding = (GridBinding) this.target;
                ChannelListFragment channelListFragment = (ChannelListFragment) this.captured;
                View selectedView = (View) obj;
                if (selectedView != null) {
                    // Any failure is logged and swallowed, including getChildViewHolder throwing
                    // for a view that is not a child of the grid, so a stale selection does not
                    // break the observer.
                    try {
                        RecyclerView.ViewHolder viewHolder = gridBinding.gridView.getChildViewHolder(selectedView);
                        ((ItemTouchHelper) channelListFragment.adapter.getValue()).startDrag(viewHolder);
                    } catch (Throwable unused) {
                        Log.e("ChannelOrder", "Failed to get viewHolder for selected view");
                    }
                }
                return;
            }
            case 2: {
                MagazineFragment magazineFragment = (MagazineFragment) this.target;
                PagedGridBinding pagedGridBinding = (PagedGridBinding) this.captured;
                // A null row id is ignored.
                Number rowId = (Long) obj;
                if (rowId != null) {
                    long longValue = rowId.longValue();
                    MagazineViewModel magazineViewModel = magazineFragment.viewModel;
                    // Late-initialized viewModel: an emission that arrives before it is assigned
                    // throws.
                    if (magazineViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (magazineViewModel.wasNewRowInserted(longValue)) {
                        PagedGridView pagedGridView = pagedGridBinding.gridView;
                        Intrinsics.checkNotNullExpressionValue(pagedGridView, "binding.articleGrid");
                        pagedGridView.markLayoutPending();
                    }
                }
                return;
            }
            default: {
                AppPreferencesTable offlineModeSettingsPage = (AppPreferencesTable) this.target;
                ContextNode rootContext = (RootContext) this.captured;
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(offlineModeSettingsPage, "this$0");
                Intrinsics.checkNotNullParameter(rootContext, "$context");
                // A null list throws here, so the observed source must emit a list, which may be
                // empty.
                Intrinsics.checkNotNullExpressionValue(iterable, "listOfWorkInfo");
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) next;
                    // Keeps only work that is RUNNING and whose tags contain
                    // ArticleImagesUserInitializedDownload.
                    if (workInfo.getState() == androidx.work.WorkInfo.State.RUNNING && workInfo.getTags().contains("ArticleImagesUserInitializedDownload")) {
                        arrayList.add(next);
                    }
                }
                // With no qualifying work the progress item is hidden. It stays visible only while
                // a user-started image download is running.
                if (!arrayList.isEmpty()) {
                    // When several entries qualify, only the one returned by rh.t_2.u0 drives the
                    // display.
                    androidx.work.WorkInfo runningWork = (androidx.work.WorkInfo) rh.t_2.u0(arrayList);
                    offlineModeSettingsPage.progressItem.progressVisible.set(true);
                    ObservableInt progress = offlineModeSettingsPage.progressItem.progressState;
                    // Missing progress keys read as 0, so a work that has not yet published
                    // progress shows 0 and 0/0.
                    int downloadProgress = runningWork.getProgress().getInt("DOWNLOAD_PROGRESS", 0);
                    // set notifies only when the value changes.
                    progress.set(downloadProgress);
                    // The text is the translated label, a space, then index/total from the work's
                    // progress data. For example, index 3 and total 10 give the label followed by
                    // " 3/10".
                    offlineModeSettingsPage.progressItem.progressText.set(rootContext.getTranslator().translate(TextKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT) + " " + runningWork.getProgress().getInt("index", 0) + "/" + runningWork.getProgress().getInt("total", 0));
                    return;
                }
                offlineModeSettingsPage.progressItem.progressVisible.set(false);
                return;
            }
        }
    }

    /**
     * Argument order is kind, target, captured, the same as ObserverDispatcher2.
     */
    public WorkInfoObserver(int kind, Object target, Object captured) {
        this.kind = kind;
        this.target = target;
        this.captured = captured;
    }
}
