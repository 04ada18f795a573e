/*
 * Holds the paused state of ContentViewModel.findParentContext between its suspensions. Label
 * records where to continue, savedValue and node carry values across the pause, and result
 * receives the value the suspended call completed with. On resume, invokeSuspend stores that
 * result and calls findParentContext again with this object, passing null for its other arguments.
 */
package content.navigation;

import context.ContextNode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The suspendable state of the content view model's find parent context method.
 *
 */
@DebugMetadata(
	c = "com.renmetix.androidcore.content.ContentViewModel",
	f = "ContentViewModel.kt",
	l = {468, 470},
	m = "findParentContext"
)
public final class FindParentContextState extends ContinuationImpl {

	public Object savedValue;
	public ContextNode node;
	public Object result;
	public int label;
	public final ContentViewModel owner;

	public FindParentContextState(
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
		return ContentViewModel.findParentContext(owner, null, null, this);
	}
}
