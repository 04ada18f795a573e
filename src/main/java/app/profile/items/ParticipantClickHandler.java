/*
 * Handles a swipe on a member cell of GroupMembersItem. It finds the cell at the holder's adapter
 * position in the owner's current member list. If that cell is a profile with a context, it
 * launches a SwipeActionJob with the profile's uid and the conversation's profile collection id.
 * Any miss on the way, from an unset list to a cell of another type, ends without launching, and
 * the call always returns Unit.
 */
package app.profile.items;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.CollectionProfiles;
import app.grid.profile.ProfileCellItem;
import app.grid2.CellItem;
import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import context.ProfileContext;
import kotlin.Unit;
import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.util.List;

public final class ParticipantClickHandler extends Lambda implements bi.p_2 {
    public final GroupMembersItem owner;

    @Override
    public final Object k(Object holder, Object position) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) position).intValue();
        Intrinsics.g(viewHolder, "viewHolder");
        List list = (List) this.owner.membersLiveData.getValue();
        CellItem cellItem;
        if (list == null) {
            cellItem = null;
        } else {
            // If the holder's adapter position is not a valid index into the current list, nothing is launched.
            int adapterPosition = viewHolder.getAdapterPosition();
            cellItem = (adapterPosition >= 0 && adapterPosition < list.size()) ? (CellItem) list.get(adapterPosition) : null;
        }
        ProfileCellItem profileCellItem;
        if (cellItem instanceof ProfileCellItem) {
            profileCellItem = (ProfileCellItem) cellItem;
        } else {
            profileCellItem = null;
        }
        ProfileContext profileContext;
        if (profileCellItem == null) {
            profileContext = null;
        } else {
            profileContext = profileCellItem.getContext();
        }
        if (profileContext != null) {
            GroupMembersItem outer = this.owner;
            long profileCollectionId = outer.conversationContext.conversation.getProfileCollectionId();
            String uid = profileContext.profile.getUid();
            CollectionProfiles collectionProfiles = new CollectionProfiles(uid, profileCollectionId);
            CoroutineContext coroutineContext = Dispatchers.c;
            SwipeActionJob swipeActionJob = new SwipeActionJob(outer, collectionProfiles, null);
            // Inlined coroutine launch; the mask 2 selects the default start mode
            if ((2 & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            // Traced with the mask 2: 2 & 1 is 0, so the context stays Dispatchers.c, and 2 & 2 is
            // 2, so coroutineStart becomes 1.
            int lazyStart = 0;
            int coroutineStart;
            if ((2 & 2) != 0) {
                coroutineStart = 1;
            } else {
                coroutineStart = 0;
            }
            CoroutineContext newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, coroutineContext, true);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            // A context with no dispatcher of its own gets Dispatchers.Default added, so the job
            // always has a dispatcher to run on.
            if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
                newContext = newContext.plus(defaultDispatcher);
            }
            AbstractCoroutine<Unit> coroutine;
            // The lazy coroutine is chosen only when coroutineStart is 2. Here it is 1, so a
            // StandaloneCoroutine is built, and the job block reaches it only through the call
            // below.
            if ((coroutineStart == 2 ? 1 : lazyStart) != 0) {
                coroutine = new LazyStandaloneCoroutine(newContext, swipeActionJob);
            } else {
                coroutine = new StandaloneCoroutine(newContext, true);
            }
            coroutine.k0(coroutineStart, coroutine, swipeActionJob);
        }
        return Unit.INSTANCE;
    }

    public ParticipantClickHandler(GroupMembersItem owner) {
        // Arity 2 matches the holder and position arguments of k.
        super(2);
        this.owner = owner;
    }
}
