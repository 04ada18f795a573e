/*
 * Single-method callback interface that receives a CoreActivity through onActivityReady.
 */
package app.ui;

import com.renmetix.androidcore.CoreActivity;

public interface ActivityReadyCallback {
    void onActivityReady(CoreActivity activity);
}
