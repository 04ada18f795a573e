/*
 * Kotlin no-argument function that reads the config bundle from the view model's assets;
 * LoginViewModel hands it to AnalyticsUtils.lazy to back its config field.
 */
package login2;

import app.config3.ConfigAssetsReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssetConfigLoader extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public AssetConfigLoader(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // A new ConfigAssetsReader is built on each invocation, reading viewModel.assets at call
        // time.
        return new ConfigAssetsReader(this.viewModel.assets).loadConfigBundle();
    }
}
