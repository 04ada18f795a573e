/*
 * Callback interface with one method that receives a Uri.
 */
package app.ui;

import android.net.Uri;

public interface UriCallback {
    void onUri(Uri uri);
}
