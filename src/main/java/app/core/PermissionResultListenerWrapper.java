package app.core;

import app.ui.PermissionResultCallback;

/**
 * Clears the permission request slot before forwarding, so a result is delivered to its callback once.
 */
public final class PermissionResultListenerWrapper implements PermissionResultCallback {
    public final CoreLiveData coreLiveData;
    public final PermissionResultCallback callback;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.coreLiveData.permissionRequests.setValue(null);
        this.callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public PermissionResultListenerWrapper(CoreLiveData coreLiveData, PermissionResultCallback callback) {
        this.coreLiveData = coreLiveData;
        this.callback = callback;
    }
}
