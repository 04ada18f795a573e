/*
 * Coroutine body that produces a shareable content Uri for a video. It queries the source Uri,
 * then asks VideoCompressor for the output path that matches the requested width and height in the
 * media directory. When a file exists there, the body copies it into a new file from
 * MediaUtils.createVideoFile, removes the intermediate file and, if asked, the source, and returns
 * a FileProvider Uri for the copy. The result is null when the query gives no cursor, when no file
 * exists at the output path, or when an error reaches the outer catch. Failures are logged, not
 * rethrown.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.a1_2;

import c9.g_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import n7.a0_2;
import video.VideoCompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@DebugMetadata(
        c = "com.renmetix.androidcore.android.MediaUtilsKt$compressVideo$2",
        f = "MediaUtils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressVideoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final int width;
    public final int height;
    // When true, the source Uri is deleted through the content resolver after the copy has
    // succeeded.
    public final boolean deleteSource;

    @Override
    public final Object invokeSuspend(Object result) {
        a1_2.Y(result);
        Context context = this.context;
        Uri uri = this.uri;
        int width = this.width;
        int height = this.height;
        boolean deleteSource = this.deleteSource;
        long start = System.currentTimeMillis();
        Uri contentUri = null;

        try {
            // A null cursor skips all work and leaves the result null.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int sizeIndex = cursor.getColumnIndex("_size");
                    cursor.moveToFirst();
                    cursor.getLong(sizeIndex);
                } finally {
                    // The cursor is closed even if reading the _size column of the first row
                    // throws, and such a throw ends in the outer catch.
                    cursor.close();
                }
                VideoCompressor compressor = VideoCompressor.getInstance(context);
                String mediaDirectory = MediaUtils.getMediaDirectory(context).getAbsolutePath();
                String outputPath = compressor.buildOutputPath(uri, mediaDirectory, width, height);
                File compressedFile = new File(outputPath);
                if (compressedFile.exists()) {
                    File videoFile = MediaUtils.createVideoFile(context);

                    // Copy the re-encoded video into the shareable file; both streams are
                    // closed with the failure of the copy attached, if any.
                    FileInputStream input = new FileInputStream(compressedFile);
                    Throwable inputFailure = null;
                    try {
                        FileOutputStream output = new FileOutputStream(videoFile);
                        Throwable outputFailure = null;
                        try {
                            g_2.p(input, output);
                        } catch (Throwable e) {
                            outputFailure = e;
                            throw e;
                        } finally {
                            a0_2.y(output, outputFailure);
                        }
                    } catch (Throwable e) {
                        inputFailure = e;
                        throw e;
                    } finally {
                        a0_2.y(input, inputFailure);
                    }

                    // Deletion failures are only logged, because the copy already exists and the
                    // method still returns its Uri.
                    try {
                        compressedFile.delete();
                        if (deleteSource) {
                            context.getContentResolver().delete(uri, null, null);
                        }
                    } catch (Throwable e) {
                        Log.e("MediaUtils", "Error deleting files", e);
                    }
                    // The authority is the package name plus .fileprovider and must match a
                    // FileProvider declared for the app; otherwise this call throws and the result
                    // stays null.
                    contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile);
                }
            }
        } catch (Throwable e) {
            Log.e("MediaUtils", "Video re-encode for " + uri + " failed", e);
        }

        long elapsed = System.currentTimeMillis() - start;
        // Integer division floors the time, so 2500 ms is logged as 2 seconds and anything under
        // 1000 ms as 0.
        Log.i("MediaUtils", "Video re-encode completed in " + elapsed / 1000 + " seconds");
        return contentUri;
    }

    public CompressVideoSuspend(int width, int height, Context context, Uri uri, Continuation completion, boolean deleteSource) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.deleteSource = deleteSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets a fresh instance that carries the same captured arguments, and
        // the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new CompressVideoSuspend(width, height, context, uri, completion, deleteSource);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this scope and runs its body at once.
        return ((CompressVideoSuspend) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
