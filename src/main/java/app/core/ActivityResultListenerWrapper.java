package app.core;

import android.content.Intent;

import app.ui.ActivityResultCallback;

/**
 * Clears the states slot before forwarding. This keeps the order of the event reset and the
 * callback fixed for every result delivered.
 */
public final class ActivityResultListenerWrapper implements ActivityResultCallback {
    public final CoreLiveData this$0;
    public final ActivityResultCallback val$listener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        this.this$0.states.setValue(null);
        // All three arguments are passed through unchanged, including a null intent.
        this.val$listener.onActivityResult(requestCode, resultCode, intent);
    }

    public ActivityResultListenerWrapper(CoreLiveData coreLiveData, ActivityResultCallback listener) {
        this.this$0 = coreLiveData;
        this.val$listener = listener;
    }
}
