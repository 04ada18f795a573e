/*
 * An activity action that finds the navigation controller of nav_host_fragment in the given
 * activity and passes it, with the stored inclusive flag, to AppUtils.pumpAll.
 */
package app.core;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;
import app.util.AppUtils;
import util.FragmentUtils;

public final class HostNavigationAction implements ActivityReadyCallback {
   public final boolean inclusive;

   @Override
   public final void onActivityReady(CoreActivity activity) {
      AppUtils.pumpAll(FragmentUtils.findNavHostController(activity, R.id.nav_host_fragment), this.inclusive);
   }

   public HostNavigationAction(boolean inclusive) {
      this.inclusive = inclusive;
   }
}
