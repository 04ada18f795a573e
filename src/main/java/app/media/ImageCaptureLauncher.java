/*
 * Starts the platform image-capture flow once an activity is ready. It first checks that some
 * installed app handles IMAGE_CAPTURE. It then creates a target file, stores the file's URI in the
 * picker's pendingUri, passes that URI as the output extra, and launches with request code 1.
 * ImageCaptureResultHandler later reads pendingUri when the camera returns.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.renmetix.androidcore.CoreActivity;

import java.io.File;
import java.io.IOException;

import app.ui.ActivityReadyCallback;
import app.ui.MediaUtils;

public final class ImageCaptureLauncher implements ActivityReadyCallback {
    public final MediaPicker this$0;

    public ImageCaptureLauncher(MediaPicker mediaPicker) {
        this.this$0 = mediaPicker;
    }

    @Override
    public final void onActivityReady(CoreActivity activityReady) {
        File file;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app can handle the intent, nothing is launched and pendingUri keeps its earlier
        // value.
        if (intent.resolveActivity(this.this$0.host.getRoot().platform.services.packageManager) != null) {
            try {
                file = MediaUtils.createImageFile(this.this$0.host.getRoot().platform.services.context);
                file.getAbsolutePath();
            } catch (IOException e) {
                // A failure to create the file ends the method before any activity is launched.
                Log.e("MediaPicker", "Error creating image file");
                file = null;
                return;
            }
            // If the file could not be made, the camera is not started, so no result can be
            // matched with the previous pendingUri.
            if (file != null) {
                Uri uri = FileProvider.b(activityReady, file);
                // This must be set before the launch, because the result handler reads it once the
                // capture returns.
                this.this$0.pendingUri = uri;
                intent.putExtra("output", uri);
            }
            // Request code 1 is also used by VideoCaptureLauncher, and it is the code that both
            // result handlers check.
            activityReady.startActivityForResult(intent, 1);
        }
    }
}
