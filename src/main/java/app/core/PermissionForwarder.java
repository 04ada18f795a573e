/*
 * Wraps a permission-result callback so that handling a result also clears the shared
 * permissionRequests slot before the result is passed on unchanged.
 */
package app.core;

import app.ui.PermissionResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionForwarder implements PermissionResultCallback {
   public final CoreLiveData viewModels;
   public final PermissionResultCallback delegate;

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      CoreLiveData liveData = this.viewModels;
      // postValue only schedules the clear on the main thread, so the delegate runs before
      // observers see the slot turn null.
      liveData.permissionRequests.postValue(null);
      this.delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   public PermissionForwarder(CoreLiveData viewModels, PermissionResultCallback delegate) {
      this.viewModels = viewModels;
      this.delegate = delegate;
   }
}
