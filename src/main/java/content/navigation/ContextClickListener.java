/*
 * Opens the post editor for a channel when a dialog button is pressed, ignoring which button it
 * was. It forwards the captured view and ChannelContext to ContentNavigation.openEditPost with
 * null as the last argument. All three captured values are null-checked before the call.
 */
package content.navigation;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import context.ChannelContext;

/**
 * An adapter for calling a content navigation method from a dialog click.
 */
public final class ContextClickListener implements DialogInterface.OnClickListener {

	public final ContentNavigation owner;
	public final View view;
	public final ChannelContext context;

	public ContextClickListener(
		final ContentNavigation owner,
		final View view,
		final ChannelContext context
	) {
		super();
		this.owner = owner;
		this.view = view;
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		ContentNavigation owner = this.owner;
		View onView = this.view;
		ChannelContext context = this.context;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(onView, "$onView");
		Intrinsics.checkNotNullParameter(context, "$context");
		owner.openEditPost(onView, context, null);
	}
}
