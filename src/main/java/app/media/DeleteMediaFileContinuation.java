/*
 * Runs as a suspend body that deletes one media file through the platform ContentResolver, which
 * it reaches from the context behind the picker's host. The picker and the URI are captured when
 * the object is built. a copies them into a fresh instance, k builds that instance and runs o on
 * it, and o performs the delete. Any failure is logged under the MediaPicker tag and swallowed, so
 * callers get Unit whether or not the row was removed.
 */
package app.media;

import android.net.Uri;
import android.util.Log;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renmetix.androidcore.engine.media.MediaPicker$deleteLocalMediaFile$1", f = "MediaPicker.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaFileContinuation extends wh.i_2 implements bi.p_2 {
    public final MediaPicker this$0;
    public final Uri $fileUri;

    public DeleteMediaFileContinuation(MediaPicker mediaPicker, Uri uri, kotlin.coroutines.Continuation<? super DeleteMediaFileContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = mediaPicker;
        this.$fileUri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The incoming value is ignored, and each start gets its own instance, so runs share no
        // state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteMediaFileContinuation(this.this$0, this.$fileUri, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return ((DeleteMediaFileContinuation) (Object) a(coroutineScope, (kotlin.coroutines.Continuation) continuation)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        androidx.lifecycle.a1_2.Y(result);
        try {
            // With no selection or arguments, the delete applies to whatever the URI itself names.
            this.this$0.host.getRoot().platform.services.context.getContentResolver().delete(this.$fileUri, null, null);
        } catch (Throwable throwable) {
            Log.e("MediaPicker", "Error deleting media file", throwable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
