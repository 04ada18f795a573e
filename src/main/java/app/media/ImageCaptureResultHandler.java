/*
 * Handles the camera result. Only requestCode 1 with resultCode -1 (the platform's RESULT_OK) is
 * accepted. On that result it passes FALSE to videoSelected and pickerBusy, clears the video slot,
 * moves pendingUri into the image slot through replaceMedia, and sets deleteAfterUpload.
 */
package app.media;

import android.content.Intent;
import android.util.Log;

import app.ui.ActivityResultCallback;

public final class ImageCaptureResultHandler implements ActivityResultCallback {
    public final MediaPicker this$0;

    public ImageCaptureResultHandler(MediaPicker mediaPicker) {
        this.this$0 = mediaPicker;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && resultCode == -1) {
            this.this$0.videoSelected.l(Boolean.FALSE);
            this.this$0.pickerBusy.l(Boolean.FALSE);
            MediaPicker mediaPicker = this.this$0;
            mediaPicker.replaceMedia(null, mediaPicker.videoUri);
            MediaPicker mediaPicker1 = this.this$0;
            mediaPicker1.replaceMedia(mediaPicker1.pendingUri, mediaPicker1.imageUri);
            // This flag is set only on success, so a cancelled capture leaves it as it was.
            this.this$0.deleteAfterUpload = true;
        } else {
            // Cancelled or failed captures only log, and they change no picker state.
            Log.e("MediaPicker", "Result from camera activity not OK");
        }
    }
}
