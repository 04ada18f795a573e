/*
 * Preserves the values of ContentNavigation.handleSelectOnExternalUrl across its suspension
 * points: the navigation, a saved value, the view and a flag, plus label and the latest result.
 * Each resume records the result, sets the top bit of label and re-enters the method with this
 * object. It passes null, null, false and zero for the method's other arguments.
 */
package content.navigation;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The suspendable state of the content navigation's handle select on
 * external url method.
 */
@DebugMetadata(
	c = "com.renmetix.androidcore.content.ContentNavigation",
	f = "ContentNavigation.kt",
	l = {687, 702, 714, 717, 719, 725, 726},
	m = "handleSelectOnExternalUrl"
)
public final class HandleSelectOnExternalUrlState extends ContinuationImpl {

	public int label;
	public ContentNavigation savedNavigation;
	public Object savedValue;
	public View view;
	public boolean flag;
	public Object result;
	public final ContentNavigation owner;

	public HandleSelectOnExternalUrlState(
		final ContentNavigation owner,
		final Continuation cont
	) {
		super(cont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.handleSelectOnExternalUrl(
			null,
			null,
			false,
			0,
			this
		);
	}
}
