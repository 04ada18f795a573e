/*
 * Handles the answer to the notification permission request: on a grant it tells the model to
 * register for push, and otherwise it logs a warning.
 */
package app.core;

import android.util.Log;

import app.ui.PermissionResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PostNotificationsPermissionHandler implements PermissionResultCallback {
   public final CoreApplicationModel appModel;

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      if(requestCode == 7) {
         Integer grantResult;
         // An empty result array, which Android gives when the request is interrupted, counts as
         // denied. Example: code 7 with [0] registers; code 7 with [-1], or any other code, logs
         // the warning.
         if((grantResults.length == 0 ? 1 : 0) != 0) {
            grantResult = null;
         } else {
            grantResult = grantResults[0];
         }

         if(grantResult != null && grantResult.intValue() == 0) {
            this.appModel.registerForPush();
            return;
         }
      }

      Log.w("CoreAppModel", "Post notifications permission denied");
   }

   public PostNotificationsPermissionHandler(CoreApplicationModel appModel) {
      this.appModel = appModel;
   }
}
