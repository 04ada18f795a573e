/*
 * One click listener serves three dialogs, chosen by kind. Kind 0 makes the debug table's
 * navigator follow the content fragment's self action. Kind 1 passes a new ActivityInitializer
 * with the conversation's remote-config actions. Any other kind acts on a media picker according
 * to the pressed item. The receiver must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.debug;

import android.content.DialogInterface;

import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;

import app.media.GetImageFromCameraAltRef;

import app.media.GetVideoFromCameraRef;

import app.media.MediaPicker;

import app.messenger.ActivityInitializer;

import app.messenger.ConversationViewModel;

import com.renmetix.afklmeventapp.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object receiver;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:
                DebugTable table = (DebugTable)this.receiver;
                table.context.getNavigator().navigate(R.id.action_contentFragment_self);
                return;
            case 1:
                ConversationViewModel viewModel = (ConversationViewModel)this.receiver;
                CoreLiveData events = viewModel.appContext.getRemoteConfig();
                ActivityInitializer task = new ActivityInitializer();
                a1_2.i(events.actions, task);
                return;
            default:
                MediaPicker picker = (MediaPicker)this.receiver;

                // Item 0 asks for camera permission before taking an image, 1 before taking a
                // video, and 2 opens the document picker. Any other value, such as a negative
                // button index, clears the picker.
                switch(which) {
                    case 0:
                        picker.requestCameraPermission(new GetImageFromCameraAltRef(picker));
                        break;
                    case 1:
                        picker.requestCameraPermission(new GetVideoFromCameraRef(picker));
                        break;
                    case 2:
                        picker.openDocumentPicker();
                        break;
                    default:
                        picker.clear();
                        break;
                }

                return;
        }
    }

    public DialogClickListener(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
