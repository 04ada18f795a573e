/*
 * Receives login outcomes and fans them out to the loginCallbacks list held by the captured
 * CoreApplicationModel. A cancel reports false to each callback. A success reports true and then
 * writes two preference updates through the model's PreferencesStore.
 */
package app.core;

import ci.Intrinsics;

import com.renmetix.androidcore.engine.preferences.AppPreferences;

import app.settings2.PreferencesStore;

import login2.LoginCallback;

import java.util.Iterator;

/**
 * Passes login results to every registered LoginCallback. Both callbacks throw
 * IllegalStateException when no listener is registered.
 */
public final class LoginEventNotifier implements LoginCallback {
    /**
     * Supplies both the loginCallbacks list and the preferences store; every method reads them
     * from here at call time.
     */
    public final CoreApplicationModel this$0;

    public LoginEventNotifier(CoreApplicationModel coreApplicationModel) {
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final void onCancelled() {
        if (!(!this.this$0.loginCallbacks.isEmpty())) {
            throw new IllegalStateException("No handler for login event".toString());
        }
        Iterator it = this.this$0.loginCallbacks.iterator();
        // Only false is ever reported on this path, and no preference is written after it.
        while (it.hasNext()) {
            ((CoreApplicationModel.LoginCallback) it.next()).onLoginResult(false);
        }
        // Always false with the built-in "required" value.
        if (!Intrinsics.areEqual("required", "required")) {
            PreferencesStore preferencesStore = this.this$0.preferences;
            AppPreferences preferencesOrDefault = preferencesStore.getPreferencesOrDefault();
            preferencesStore.savePreferences(AppPreferences.copy$default(preferencesOrDefault, null, 0, true, false, null, false, false, null, false, 1019));
        }
    }

    @Override
    public final void onResult(boolean loggedInWithAlternativeClient) {
        if (!(!this.this$0.loginCallbacks.isEmpty())) {
            throw new IllegalStateException("No handler for login event".toString());
        }
        Iterator it = rh.t_2.Y0(this.this$0.loginCallbacks).iterator();
        // Callbacks are told before any preference is written, so a callback that reads
        // preferences sees the values from before this login.
        while (it.hasNext()) {
            ((CoreApplicationModel.LoginCallback) it.next()).onLoginResult(true);
        }
        PreferencesStore preferencesStore = this.this$0.preferences;
        AppPreferences preferencesOrDefault = preferencesStore.getPreferencesOrDefault();
        // First save: a copy of the current preferences with true as the third argument.
        preferencesStore.savePreferences(AppPreferences.copy$default(preferencesOrDefault, null, 0, true, false, null, false, false, null, false, 1019));
        // Reads the store again instead of reusing preferencesOrDefault, so the second copy is
        // built from what the store returns after the first save rather than from the earlier
        // snapshot.
        AppPreferences preferencesOrDefault2 = preferencesStore.getPreferencesOrDefault();
        // Second save: passes loggedInWithAlternativeClient as the fourth argument, so the flag
        // reflects which client completed this login.
        preferencesStore.savePreferences(AppPreferences.copy$default(preferencesOrDefault2, null, 0, false, loggedInWithAlternativeClient, null, false, false, null, false, 1015));
    }
}
