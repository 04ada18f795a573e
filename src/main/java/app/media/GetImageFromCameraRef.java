/*
 * Zero-argument function object that casts its base class's t field to MediaPicker, calls
 * captureImage on it and returns Unit.
 */
package app.media;

public final class GetImageFromCameraRef extends ci.f_2 implements kotlin.jvm.functions.Function0 {
    public GetImageFromCameraRef(MediaPicker mediaPicker) {
        super(0, mediaPicker, MediaPicker.class, "getImageFromCamera", "getImageFromCamera()V", 0);
    }

    @Override
    public final Object invoke() {
        MediaPicker.captureImage((MediaPicker) this.t);
        return kotlin.Unit.INSTANCE;
    }
}
