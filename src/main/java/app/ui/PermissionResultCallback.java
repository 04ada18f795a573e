package app.ui;

/**
 * Receives the outcome of a permission request for the given request code.
 */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
