/*
 * Static media helpers. They include an LRU cache of BitmapDrawable sized in kilobytes, and
 * tinting. One helper starts a coroutine for a link and the inner Uri taken from its "url"
 * parameter. Another decodes a content Uri into a Bitmap with its EXIF orientation applied. Others
 * create uniquely named image and video temp files. The temp file helpers rely on
 * getMediaDirectory to create the "media" folder under the cache directory first.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import rk.k1;
import rk.l0_2;
import rk.r1_2;

public final class MediaUtils {

    public static final class BitmapCache extends LruCache<String, BitmapDrawable> {
        public BitmapCache() {
            // The limit is in the units sizeOf returns, kilobytes here: 60 * 1024 = 61440 KB, or
            // 60 MB.
            super(60 * 1024);
        }

        @Override
        public final int sizeOf(String key, BitmapDrawable value) {
            // Integer division rounds down, so a bitmap under 1024 bytes counts as 0. Example: a
            // 1000 x 1000 ARGB_8888 bitmap has 4,000,000 bytes and counts as 3906, so about 15 of
            // them fit.
            return value.getBitmap().getByteCount() / 1024;
        }
    }

    public static final BitmapCache cache = new BitmapCache();

    public static final void applyTint(Drawable drawable, Integer color) {
        // A null color leaves the drawable's tint unchanged.
        if (color != null) {
            drawable.setTint(color);
        }
    }

    public static final void loadFileResource(Context context, String url) {
        ci.i_2.g(url, "url");
        ci.i_2.g(context, "context");
        Log.i("MediaUtils", ci.i_2.l(url, "loadFileResource url "));
        Uri uri2 = Uri.parse(url);
        if (uri2 != null) {
            // The inner Uri is parsed from the outer link's "url" query parameter; the coroutine
            // gets both Uris and the context.
            Uri uri = Uri.parse(uri2.getQueryParameter("url"));
            LoadCachedFileLinkCoroutine block = new LoadCachedFileLinkCoroutine(uri2, uri, context, null);
            // Start the coroutine, falling back to the default dispatcher when no interceptor is set
            kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, uh.g_2.s, true);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = l0_2.a;
            if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            int start = 1;
            rk.a_2<kotlin.Unit> coroutine;
            if (start == 2) {
                coroutine = new k1(coroutineContext, block);
            } else {
                coroutine = new r1_2(coroutineContext, true);
            }
            coroutine.k0(start, coroutine, block);
        }

    }

    public static final Bitmap readOrientedBitmap(Context context, Uri fileUri) {
        ci.i_2.g(fileUri, "fileUri");
        ci.i_2.g(context, "context");
        try {
            Matrix matrix = new Matrix();
            // This first stream is read only to get the orientation. Decoding needs a second
            // stream, because this one is consumed and closed.
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);

            if (inputStream != null) {
                // 1 is the upright orientation in EXIF. The matrix stays identity when the tag is
                // missing or unreadable, or when its value is outside 2 to 8.
                int orientation = 1;
                try {
                    w0.a_2 exif = new w0.a_2(inputStream);
                    w0.a_2.c_2 orientationAttribute = exif.c("Orientation");
                    if (orientationAttribute != null) {
                        try {
                            orientation = orientationAttribute.f(exif.f);
                        } catch (NumberFormatException e) {
                            // keep the default orientation
                        }
                    }
                } finally {
                    inputStream.close();
                }
                // EXIF orientation values
                switch (orientation) {
                    case 2:
                        matrix.setScale(-1, 1);  // Flip horizontal
                        break;
                    case 3:
                        matrix.setRotate(180);
                        break;
                    case 4:
                        matrix.setRotate(180);
                        matrix.postScale(-1,1);  // Flip vertical
                        break;
                    case 5:
                        matrix.setRotate(90);
                        matrix.postScale(-1, 1);
                        break;
                    case 6:
                        // Example: orientation 6 rotates by 90 degrees, so a 4000 x 3000 decode
                        // becomes a 3000 x 4000 bitmap.
                        matrix.setRotate(90);
                        break;
                    case 7:
                        matrix.setRotate(-90);
                        matrix.postScale(-1, 1);
                        break;
                    case 8:
                        matrix.setRotate(-90);
                        break;
                    default:
                        break;
                }
            }

            InputStream newInputStream = context.getContentResolver().openInputStream(fileUri);
            if (newInputStream != null) {
                // If decoding fails and returns null, the next line throws, and the catch turns
                // that into a null result.
                Bitmap original = BitmapFactory.decodeStream(newInputStream);
                newInputStream.close();
                return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            }
        } catch (Throwable t) {
            // Any failure, including a missing file or an unreadable image, is logged and ends in
            // a null result.
            Log.e("MediaUtils", "Error processing image", t);
        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static final File createImageFile(Context context) throws IOException {
        ci.i_2.g(context, "context");
        // The timestamp uses the default time zone and locale. Two files made in the same second
        // still differ, because createTempFile adds a unique part to the name.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        File imageFile = File.createTempFile(ci.i_2.l(timeStamp, "image_"), ".jpg", getMediaDirectory(context));
        ci.i_2.f(imageFile, "createTempFile(\"image_$t\u2026pMediaDirectory(context))");
        return imageFile;
    }

    @SuppressLint("SimpleDateFormat")
    public static final File createVideoFile(Context context) throws IOException {
        ci.i_2.g(context, "context");
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        File videoFile = File.createTempFile(ci.i_2.l(timeStamp, "video_"), ".mp4", getMediaDirectory(context));
        ci.i_2.f(videoFile, "createTempFile(\"video_$t\u2026pMediaDirectory(context))");
        return videoFile;
    }

    public static final File getMediaDirectory(Context context) {
        ci.i_2.g(context, "context");
        File dir = new File(context.getCacheDir(), "media");
        if (!dir.exists()) {
            // mkdir creates only this last folder, so the cache directory itself must exist. If
            // the folder cannot be made, the createTempFile calls fail with an IOException.
            dir.mkdir();
        }
        return dir;
    }

}
