/*
 * Keeps the suspended state of ContentNavigation.findTabMatchingContext, with selectedTab holding
 * the shared reference that the tab search fills in. On resume, invokeSuspend stores the result
 * and re-enters that method with this object and a null context.
 */
package content.navigation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The suspendable state of the content navigation's find tab matching context method.
 */
@DebugMetadata(
	c = "com.renmetix.androidcore.content.ContentNavigation",
	f = "ContentNavigation.kt",
	l = 792,
	m = "findTabMatchingContext"
)
public final class FindTabState extends ContinuationImpl {

	public ObjectRef selectedTab;
	public Object result;
	public int label;
	public final ContentNavigation owner;

	public FindTabState(final ContentNavigation owner, final Continuation cont) {
		super(cont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the top bit leaves the resume point stored in the low bits of label unchanged.
		label |= Integer.MIN_VALUE;
		return owner.findTabMatchingContext(null, this);
	}
}
