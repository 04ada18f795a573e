/*
 * Carries the values of ContentNavigation.handleSelectOnArticle across its suspensions: the
 * navigation, the view and the article id, along with label and the last result. invokeSuspend
 * stores the result, sets the top bit of label and calls the method again with this object. It
 * passes zero and null for the method's other arguments.
 */
package content.navigation;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The suspendable state of the content navigation's handle select on
 * article method.
 */
@DebugMetadata(
	c = "com.renmetix.androidcore.content.ContentNavigation",
	f = "ContentNavigation.kt",
	l = {476, 477, 480},
	m = "handleSelectOnArticle"
)
public final class HandleSelectOnArticleState extends ContinuationImpl {

	public int label;
	public ContentNavigation savedNavigation;
	public View view;
	public long articleId;
	public Object result;
	public final ContentNavigation owner;

	public HandleSelectOnArticleState(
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
		return owner.handleSelectOnArticle(0L, null, null, this);
	}
}
