/*
 * Zero-argument function object that casts its base class's t field to MediaPicker, calls
 * captureVideo on it and returns Unit.
 */
package app.media;

public final class GetVideoFromCameraAltRef extends ci.f_2 implements kotlin.jvm.functions.Function0 {
    public GetVideoFromCameraAltRef(MediaPicker mediaPicker) {
        super(0, mediaPicker, MediaPicker.class, "getVideoFromCamera", "getVideoFromCamera()V", 0);
    }

    @Override
    public final Object invoke() {
        MediaPicker.captureVideo((MediaPicker) this.t);
        return kotlin.Unit.INSTANCE;
    }
}
