package app.core;

import android.net.Uri;

import app.ui.UriCallback;

/**
 * Clears coreLiveData.dialogs before forwarding the uri, so the event is reset before the
 * callback runs.
 */
public final class UriListenerWrapper implements UriCallback {
    public final CoreLiveData coreLiveData;
    public final UriCallback callback;

    @Override
    public final void onUri(Uri uri) {
        this.coreLiveData.dialogs.setValue(null);
        this.callback.onUri(uri);
    }

    public UriListenerWrapper(CoreLiveData coreLiveData, UriCallback callback) {
        this.coreLiveData = coreLiveData;
        this.callback = callback;
    }
}
