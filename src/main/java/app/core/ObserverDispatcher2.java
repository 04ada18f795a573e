/*
 * Observer whose kind field selects one of eight reactions to a LiveData emission. The target and
 * captured fields hold the two objects each branch needs and are cast per branch, so the
 * constructor arguments must match the kind. Kinds 0 and 1 deliver an activity-ready callback
 * after clearing its slot, or gate a wrapped observer on a SingleLiveEvent's pending flag. Kinds 2
 * to 6 keep grid views in step with fragment state through drag handling, pending layout and
 * scroll reset. The default branch wires a search bar to the actions slot of the context's
 * CoreLiveData.
 */
package app.core;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

import ci.Intrinsics;

import com.renmetix.androidcore.CoreActivity;
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment;
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;
import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.AddGroupConversationParticipantsFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.PagedRowsView;
import com.renmetix.androidcore.grid.StandardGridView;

import app.magazine.MagazineViewModel;

import app.databinding.ArticlesListBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentBinding2;
import app.databinding.GridBinding;
import app.databinding.SearchGridBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ToolbarSearchBinding;

import app.ui.ActivityReadyCallback;
import app.ui.SearchViewListener;
import app.ui.SingleLiveEvent;

import context.ContextNode;
import context.RootContext;

import app.article.Conversation2;

public final class ObserverDispatcher2 implements Observer {
    /**
     * 0 to 6 pick their branches; any other value falls to the default search-bar branch.
     */
    public final int kind;
    /**
     * First object for the branch: a CoreLiveData, a SingleLiveEvent, a fragment, or a
     * SearchToolbarBinding for the default. A mismatched pairing fails with ClassCastException on
     * the first emission, not at construction.
     */
    public final Object target;
    /**
     * Second object for the branch, such as the CoreActivity for kind 0 or the wrapped Observer
     * for kind 1. It is also cast on every emission.
     */
    public final Object captured;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Never assigned, so kind 2 uses it as the null that detaches the touch helper.
        StandardGridView standardGridView = null;
        switch (kind) {
            case 0: {
                CoreLiveData coreLiveData = (CoreLiveData) this.target;
                CoreActivity coreActivity = (CoreActivity) this.captured;
                ActivityReadyCallback activityReadyCallback = (ActivityReadyCallback) obj;
                Intrinsics.checkNotNullParameter(coreLiveData, "this$0");
                Intrinsics.checkNotNullParameter(coreActivity, "$activity");
                // A null callback is skipped. Otherwise the actions slot gets null before the
                // callback runs.
                if (activityReadyCallback != null) {
                    coreLiveData.actions.setValue(null);
                    activityReadyCallback.onActivityReady(coreActivity);
                }
                return;
            }
            case 1: {
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.target;
                Observer observer = (Observer) this.captured;
                Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // compareAndSet consumes the pending flag atomically. Only one emission per true
                // setting reaches the wrapped observer, and an emission that arrives with the flag
                // already false is dropped. If several observers share this flag, only the first
                // to swap it gets the value.
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
                return;
            }
            case 2: {
                ChannelListFragment channelListFragment = (ChannelListFragment) this.target;
                GridBinding gridBinding = (GridBinding) this.captured;
                Boolean enabled = (Boolean) obj;
                // Throws on a null emission, so this branch requires a non-null Boolean.
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                boolean booleanValue = enabled;
                ((ItemTouchHelper) channelListFragment.adapter.getValue()).attachToRecyclerView(booleanValue ? gridBinding.gridView : standardGridView);
                return;
            }
            case 3: {
                MasterDetailFragment masterDetailFragment = (MasterDetailFragment) this.target;
                ArticlesListBinding articlesListBinding = (ArticlesListBinding) this.captured;
                // The emission is a row id; null leaves the grid untouched.
                Number rowId = (Long) obj;
                if (rowId != null) {
                    long longValue = rowId.longValue();
                    MagazineViewModel magazineViewModel = masterDetailFragment.viewModel;
                    // viewModel is a late-initialized property, so an emission that arrives before
                    // it is assigned throws here instead of dereferencing null.
                    if (magazineViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (magazineViewModel.wasNewRowInserted(longValue)) {
                        PagedGridView pagedGridViewArticleGrid = articlesListBinding.magazine.gridView;
                        Intrinsics.checkNotNullExpressionValue(pagedGridViewArticleGrid, "binding.masterView.articleGrid");
                        pagedGridViewArticleGrid.markLayoutPending();
                    }
                }
                return;
            }
            case 4: {
                MessengerFragment messengerFragment = (MessengerFragment) this.target;
                ContentBinding2 contentBinding = (ContentBinding2) this.captured;
                context.ConversationContext conversationContext = (context.ConversationContext) obj;
                Conversation2 conversation2 = conversationContext == null ? null : conversationContext.conversation;
                // Comparing with the stored conversationId keeps repeats harmless. Re-emitting the
                // same conversation, or a context without one, neither updates the id nor marks
                // the grid. For example, with stored id "a", emitting "b" stores "b" and marks the
                // grid once, and a second "b" does nothing.
                if (conversation2 != null && !Intrinsics.areEqual(conversation2.getId(), messengerFragment.conversationId)) {
                    messengerFragment.conversationId = conversation2.getId();
                    PagedRowsView pagedRowsView = contentBinding.container.conversationsGrid;
                    Intrinsics.checkNotNullExpressionValue(pagedRowsView, "binding.masterView.conversationsGrid");
                    pagedRowsView.markLayoutPending();
                }
                return;
            }
            case 5: {
                NewGroupConversationParticipantsFragment newGroupConversationParticipantsFragment = (NewGroupConversationParticipantsFragment) this.target;
                ToolbarSearchBinding toolbarSearchBinding = (ToolbarSearchBinding) this.captured;
                String str = (String) obj;
                if (str != null) {
                    String searchQuery = newGroupConversationParticipantsFragment.searchQuery;
                    // scrollToPosition(0) is called only when an earlier query exists and differs. The first
                    // non-null query is just stored. Null is ignored.
                    if (searchQuery != null && !Intrinsics.areEqual(searchQuery, str)) {
                        toolbarSearchBinding.gridView.scrollToPosition(0);
                    }
                    // Stored even when unchanged, so the next emission is compared against the
                    // latest value.
                    newGroupConversationParticipantsFragment.searchQuery = str;
                }
                return;
            }
            case 6: {
                AddGroupConversationParticipantsFragment addGroupConversationParticipantsFragment = (AddGroupConversationParticipantsFragment) this.target;
                SearchGridBinding searchGridBinding = (SearchGridBinding) this.captured;
                String str2 = (String) obj;
                if (str2 != null) {
                    String groupName = addGroupConversationParticipantsFragment.groupName;
                    // Same rule as above, keyed on groupName. The first non-null value is stored
                    // without calling scrollToPosition(0).
                    if (groupName != null && !Intrinsics.areEqual(groupName, str2)) {
                        searchGridBinding.gridView.scrollToPosition(0);
                    }
                    // Stored on every non-null emission, so the next comparison uses the latest
                    // group name.
                    addGroupConversationParticipantsFragment.groupName = str2;
                }
                return;
            }
            default: {
                // The emitted value is not read. Any change focuses the search bar and then
                // registers a SearchViewListener on the actions slot.
                SearchToolbarBinding searchToolbarBinding = (SearchToolbarBinding) this.target;
                ContextNode rootContext = (RootContext) this.captured;
                searchToolbarBinding.mSearchView.requestFocus();
                CoreLiveData coreLiveData = rootContext.getRemoteConfig();
                Intrinsics.checkNotNullParameter(coreLiveData, "coreLiveData");
                SearchView searchView = searchToolbarBinding.mSearchView;
                Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchBar");
                SearchViewListener searchViewListener = new SearchViewListener(searchView);
                // A new SearchViewListener is built on every emission and passed, with the actions
                // slot, to androidx.lifecycle.a1_2.i.
                androidx.lifecycle.a1_2.i(coreLiveData.actions, searchViewListener);
                return;
            }
        }
    }

    /**
     * Argument order is kind, target, captured, while FunctionObserver takes its kind last.
     */
    public ObserverDispatcher2(int kind, Object target, Object captured) {
        this.kind = kind;
        this.target = target;
        this.captured = captured;
    }
}
