/*
 * Asks the activity for the POST_NOTIFICATIONS permission with request code 7, the code
 * PostNotificationsPermissionHandler checks.
 */
package app.core;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;

public final class PostNotificationsAction implements ActivityReadyCallback {
   @Override
   public final void onActivityReady(CoreActivity activity) {
      activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
   }
}
