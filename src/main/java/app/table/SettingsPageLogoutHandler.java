/*
 * Click handler for the settings page's button. It hands a LogoutAction for the page to the remote
 * config's dispatch, and that action launches the logout coroutine when its onActivityReady runs.
 */
package app.table;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPageLogoutHandler extends FunctionReferenceImpl implements Function1 {
    public SettingsPageLogoutHandler(Object obj) {
        super(1, obj, SettingsPage.class, "onLogoutButtonClicked", "onLogoutButtonClicked(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "p0");
        SettingsPage settingsPage = (SettingsPage) this.receiver;
        settingsPage.context.getRemoteConfig().dispatch(new LogoutAction(settingsPage));
        return Unit.INSTANCE;
    }
}
