/*
 * Keeps the suspended state of ContentViewModel.onRefresh, with savedOwner holding the view model
 * across the pause. Resuming stores the result, sets the top bit of label and calls the static
 * onRefresh again with the owner, a null argument and this object.
 */
package content.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The suspendable state of the content view model's on refresh method.
 */
@DebugMetadata(
	c = "com.renmetix.androidcore.content.ContentViewModel",
	f = "ContentViewModel.kt",
	l = 185,
	m = "onRefresh"
)
public final class OnRefreshState extends ContinuationImpl {

	public ContentViewModel savedOwner;
	public Object result;
	public int label;
	public final ContentViewModel owner;

	public OnRefreshState(
		final ContentViewModel owner,
		final Continuation cont
	) {
		super(cont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return ContentViewModel.onRefresh(owner, null, this);
	}
}
