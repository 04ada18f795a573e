/*
 * Starts the platform video-capture flow once an activity is ready. It sets the video-quality
 * extra to 0 and checks that some installed app handles VIDEO_CAPTURE. It then creates a target
 * file and turns it into a content URI under the package's .fileprovider authority. It stores that
 * URI in the picker's pendingUri and launches with request code 1. VideoCaptureResultHandler later
 * moves pendingUri into the video slot.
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

public final class VideoCaptureLauncher implements ActivityReadyCallback {
    public final MediaPicker this$0;

    public VideoCaptureLauncher(MediaPicker mediaPicker) {
        this.this$0 = mediaPicker;
    }

    @Override
    public final void onActivityReady(CoreActivity activityReady) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra("android.intent.extra.videoQuality", 0);
        // When no app can handle the intent, nothing is launched and pendingUri keeps its earlier
        // value.
        if (intent.resolveActivity(this.this$0.host.getRoot().platform.services.packageManager) != null) {
            File file;
            try {
                file = MediaUtils.createVideoFile(this.this$0.host.getRoot().platform.services.context);
                file.getAbsolutePath();
            } catch (IOException e) {
                Log.e("MediaPicker", "Error creating image file");
                file = null;
                // A failure to create the file ends the method before any activity is launched.
                return;
            }
            // If the file could not be made, the camera is not started.
            if (file != null) {
                Uri uri = FileProvider.getUriForFile(activityReady, activityReady.getPackageName() + ".fileprovider", file);
                // This must be set before the launch, because the result handler reads it once the
                // capture returns.
                this.this$0.pendingUri = uri;
                intent.putExtra("output", uri);
            }
            // Request code 1 is also used by ImageCaptureLauncher, and it is the code that both
            // result handlers check.
            activityReady.startActivityForResult(intent, 1);
        }
    }
}
