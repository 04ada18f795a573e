/*
 * Single-method callback that receives an activity result's request code, result code and Intent.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
