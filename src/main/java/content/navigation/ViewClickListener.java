/*
 * Reacts to a dialog button press in one of two ways, chosen by kind, ignoring which button was
 * pressed. Kind 0 marks the captured view as selected in a ContentNavigation. Any other kind
 * starts a LeaveGroupCoroutine for an EditGroupConversationPropertiesTable in a context built from
 * Dispatchers.IO. The click handler returns without waiting for that coroutine.
 */
package content.navigation;

import android.content.DialogInterface;
import android.view.View;

import app.groupedit.EditGroupConversationPropertiesTable;
import app.groupedit.LeaveGroupCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * An adapter for calling various click handler functions.
 */
public final class ViewClickListener implements DialogInterface.OnClickListener {

	/**
	 * Selects the branch in onClick, and owner must be cast to the class that branch expects.
	 */
	public final int kind;
	public final View view;
	public final Object owner;

	/**
	 * The parameters come in the order kind, view, owner, although the fields are assigned in a
	 * different order.
	 */
	public ViewClickListener(
		final int kind,
		final View view,
		final Object owner
	) {
		super();
		this.kind = kind;
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		switch (kind) {
			case 0: {
				final ContentNavigation owner = (ContentNavigation)(this.owner);
				final View view = this.view;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(view, "$onView");
				owner.updateSelection(view, Boolean.TRUE);
				break;
			}
			default: {
				final EditGroupConversationPropertiesTable table =
					(EditGroupConversationPropertiesTable)(this.owner);
				final View view = this.view;
				Intrinsics.checkNotNullParameter(table, "this$0");
				Intrinsics.checkNotNullParameter(view, "$view");
				// launch the coroutine on the IO dispatcher
				CoroutineContext dispatcher = Dispatchers.IO;
				LeaveGroupCoroutine block = new LeaveGroupCoroutine(table, view, null);
				// A start mode of 1 selects the StandaloneCoroutine branch below and is also
				// passed on to start.
				int start = 1;
				// Folds the dispatcher into an empty context. Default is added only when the
				// result is not Default itself and has no interceptor, so a context already
				// carrying a dispatcher keeps it.
				CoroutineContext newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, dispatcher, true);
				DefaultScheduler defaultDispatcher = Dispatchers.Default;
				if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
					newContext = newContext.plus(defaultDispatcher);
				}
				AbstractCoroutine<Unit> coroutine;
				if (start == 2) { // lazy start
					coroutine = new LazyStandaloneCoroutine(newContext, block);
				} else {
					coroutine = new StandaloneCoroutine(newContext, true);
				}
				// The coroutine itself serves as the receiver of the block, and nothing keeps or
				// joins it after this call.
				coroutine.start(start, coroutine, block);
			}
		}
	}
}
