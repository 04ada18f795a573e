/*
 * Handles a dialog button press in one of two ways, chosen by kind, and casts target and arg to
 * the types that kind expects. Kind 0 marks a view as selected in a ContentNavigation. Any other
 * kind turns a File into a content URI through the app's FileProvider and builds a VIEW intent for
 * it. When some activity can handle that intent, it posts a FileOpenAction to the web controller's
 * remote-config actions. The which argument is never read, so every button of the dialog acts the
 * same.
 */
package content.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.a1_2;

import app.plugin.FileOpenAction;
import app.plugin.PluginWebController;
import kotlin.jvm.internal.Intrinsics;
import app.core.CoreLiveData;

import java.io.File;

/**
 * An adapter for calling dialog on click handler.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 selects a view, and any other value opens a file.
	 */
	public final int kind;
	/**
	 * Target and arg are untyped, so their classes must match kind or the casts in onClick throw
	 * ClassCastException.
	 */
	public final Object target;
	public final Object arg;

	public ClickHandler(
		final int kind,
		final Object target,
		final Object arg
	) {
		super();
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		switch (kind) {
			case 0: {
				ContentNavigation navigation = (ContentNavigation)(target);
				View onView = (View)(arg);
				Intrinsics.checkNotNullParameter(navigation, "this$0");
				Intrinsics.checkNotNullParameter(onView, "$onView");
				navigation.updateSelection(
					onView,
					Boolean.TRUE
				);
				break;
			}
			default: {
				final PluginWebController webController =
					(PluginWebController)(target);
				final File file = (File)(arg);
				// The authority is the app's package name plus ".fileprovider", so it has to match
				// the authority of a provider declared for the app.
				Uri uri = FileProvider.getUriForFile(
					webController.context.getRootContext().services.app.context,
					webController.context.getRootContext().services.app.context.getPackageName() + ".fileprovider",
					file
				);
				if (uri != null) {
					// The MIME type is looked up from the content resolver for this URI, and when
					// it is null the intent carries the URI with no type.
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setDataAndType(
						uri,
						webController.context.getRootContext().services.app.
						context.getContentResolver().getType(uri)
					);
					intent.addFlags(1);
					// When no activity resolves the intent, nothing is posted, so a file that no
					// app can open is dropped without any message.
					if (
						intent.resolveActivity(
							webController.context.getRootContext().
							services.app.context.
							getPackageManager()
						) != null
					) {
						CoreLiveData remoteConfig = webController.context.
							getRemoteConfig();
						final FileOpenAction fileOpenAction =
							new FileOpenAction(intent, webController);
						a1_2.i(remoteConfig.actions, fileOpenAction);
					}
				}
			}
		}
	}
}
