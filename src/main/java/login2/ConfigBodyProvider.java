/*
 * Kotlin no-argument function that yields fallbackData from the view model's config value and
 * backs its remoteValues field.
 */
package login2;

import app.config3.RemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigBodyProvider extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public ConfigBodyProvider(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // Reading config.getValue() forces the config Lazy, so the asset bundle is loaded first.
        // The cast requires that value to be a RemoteConfig.
        return ((RemoteConfig) this.viewModel.config.getValue()).fallbackData;
    }
}
