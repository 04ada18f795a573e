// Stand-in for the video compression library the app's MediaUtils (CompressVideoSuspend) calls: this host has no
// video encoder, so the "compressed" output is the source video copied unchanged to the output path for that
// size. Only the members the app calls.
package video;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private static VideoCompressor instance;

    private final Context context;

    private VideoCompressor(Context context) {
        this.context = context;
    }

    public static synchronized VideoCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCompressor(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Writes the video at uri, sized to width x height, into outputDirectory and returns the output file's path.
     * On a failure the path is still returned and no file is there.
     */
    public String buildOutputPath(Uri uri, String outputDirectory, int width, int height) {
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "video";
        File output = new File(outputDirectory, "compressed_" + width + "x" + height + "_" + name.hashCode() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                try (OutputStream out = new FileOutputStream(output)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            output.delete();
        }
        return output.getAbsolutePath();
    }
}
