/*
 * One dialog click listener for four dialogs, chosen by kind. Kinds 0 and 1 post an action to the
 * remote config's actions of a conversation-list view model or of a profile context. Kind 2
 * launches a form dismiss coroutine, and any other kind drives a media picker by item index.
 * target must have the class its kind expects, or the cast fails with ClassCastException.
 */
package app.conversation.controls;

import android.content.DialogInterface;

import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;
import app.forms.FormDismissHandlerCoroutine;
import app.forms.FormInsertBase;
import app.media.GetVideoFromCameraAltRef;
import app.media.MediaPicker;

import context.MobileConfigManager;
import context.ProfileContext;

import ci.Intrinsics;

import kotlin.Unit;

import rk.k1;
import rk.r1_2;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Cast per kind in onClick, so its class must match kind.
     */
    public final Object target;
    public final int kind;

    public DialogClickHandler(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.kind) {
            // Hands an ActivityCallback, which opens the app's settings page, to the actions of
            // the view model context's remote config; the button index is ignored.
            case 0:
                DetectedActivityViewModel detectedActivityViewModel = (DetectedActivityViewModel) this.target;
                Intrinsics.g(detectedActivityViewModel, "this$0");
                CoreLiveData coreLiveData = detectedActivityViewModel.appContext.getRemoteConfig();
                a1_2.i(coreLiveData.actions, new ActivityCallback());
                break;
            // Same path for a profile context, with a MobileConfigManager as the action.
            case 1:
                ProfileContext profileContext = (ProfileContext) this.target;
                Intrinsics.g(profileContext, "this$0");
                CoreLiveData profileLiveData = profileContext.getRemoteConfig();
                a1_2.i(profileLiveData.actions, new MobileConfigManager(profileContext));
                break;
            case 2:
                FormInsertBase formInsertBase = (FormInsertBase) this.target;
                Intrinsics.g(formInsertBase, "this$0");
                kotlin.coroutines.CoroutineContext dispatcher = null;
                FormDismissHandlerCoroutine block = new FormDismissHandlerCoroutine(formInsertBase);
                // 3 & 1 and 3 & 2 are both nonzero, so the dispatcher is uh.g_2.s and start is 1,
                // giving a started r1_2 coroutine for FormDismissHandlerCoroutine.
                if ((3 & 1) != 0) {
                    dispatcher = uh.g_2.s;
                }
                int lazyFlag = 0;
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
                // Adds the DefaultScheduler unless the context already is that scheduler or has
                // the element keyed by uh.e_2.a_2.s.
                if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                rk.a_2<Unit> coroutine;
                if ((start == 2 ? 1 : lazyFlag) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
                break;
            // Kinds 3 and above all land here.
            default:
                MediaPicker mediaPicker = (MediaPicker) this.target;
                Intrinsics.g(mediaPicker, "this$0");
                // Item index 0 captures video from the camera, 1 opens the document picker, and any
                // other index (the delete item) clears the picker.
                if (i2 == 0) {
                    mediaPicker.requestCameraPermission(new GetVideoFromCameraAltRef(mediaPicker));
                } else if (i2 != 1) {
                    mediaPicker.clear();
                } else {
                    mediaPicker.openDocumentPicker();
                }
                break;
        }
    }
}
