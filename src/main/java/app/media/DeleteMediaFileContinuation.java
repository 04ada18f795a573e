package app.media;

import android.net.Uri;
import android.util.Log;

@wh.e_2(c = "com.renmetix.androidcore.engine.media.MediaPicker$deleteLocalMediaFile$1", f = "MediaPicker.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaFileContinuation extends wh.i_2 implements bi.p_2 {
    public final MediaPicker this$0;
    public final Uri $fileUri;

    public DeleteMediaFileContinuation(MediaPicker mediaPicker, Uri uri, uh.d_2<? super DeleteMediaFileContinuation> continuation) {
        super(2, (uh.d_2) continuation);
        this.this$0 = mediaPicker;
        this.$fileUri = uri;
    }

    @Override
    public final uh.d_2<qh.o> a(Object value, uh.d_2<?> continuation) {
        // a builds a fresh instance for each start, and k runs it with the unit value.
        return (uh.d_2<qh.o>) (uh.d_2) new DeleteMediaFileContinuation(this.this$0, this.$fileUri, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return ((DeleteMediaFileContinuation) (Object) a(coroutineScope, (uh.d_2) continuation)).o(qh.o.a);
    }

    @Override
    public final Object o(Object result) {
        androidx.lifecycle.a1_2.Y(result);
        // Any throwable from the delete is logged and swallowed, so the coroutine always completes
        // with unit.
        try {
            this.this$0.host.getRoot().platform.services.context.getContentResolver().delete(this.$fileUri, null, null);
        } catch (Throwable throwable) {
            Log.e("MediaPicker", "Error deleting media file", throwable);
        }
        return qh.o.a;
    }
}
