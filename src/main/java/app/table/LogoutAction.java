/*
 * Runs once an activity is available. It launches a UserAccountLogoutCoroutine for the given
 * settings page in that activity's lifecycle coroutine scope, so the logout work is bound to the
 * activity's lifecycle.
 */
package app.table;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import util.FragmentUtils;
import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class LogoutAction implements ActivityReadyCallback {
    public final SettingsPage page;

    public LogoutAction(SettingsPage settingsPage) {
        this.page = settingsPage;
    }

    @Override
    public final void onActivityReady(CoreActivity coreActivity) {
        LifecycleCoroutineScope lifecycleScope = FragmentUtils.getLifecycleScope(coreActivity);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
        w0_2.S(lifecycleScope, vk.l_2.a, new UserAccountLogoutCoroutine(this.page, null), 2);
    }
}
