/*
 * Groups four separate LiveData slots, for activity actions, activity-result callbacks, URI
 * callbacks and permission-result callbacks; the constructor creates each one empty.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import app.ui.ActivityReadyCallback;
import app.ui.ActivityResultCallback;
import app.ui.PermissionResultCallback;
import app.ui.UriCallback;

public final class CoreLiveData {
   public final MutableLiveData<ActivityReadyCallback> actions;
   public final MutableLiveData<ActivityResultCallback> states;
   public final MutableLiveData<UriCallback> dialogs;
   public final MutableLiveData<PermissionResultCallback> permissionRequests;

   /**
    * Sends an action to the actions slot through a1_2.i, the same call ImagePickerListener makes
    * directly.
    */
   public final void dispatch(ActivityReadyCallback action) {
      androidx.lifecycle.a1_2.i(this.actions, action);
   }

   public CoreLiveData() {
      this.actions = new MutableLiveData<>();
      this.states = new MutableLiveData<>();
      this.dialogs = new MutableLiveData<>();
      this.permissionRequests = new MutableLiveData<>();
   }
}
