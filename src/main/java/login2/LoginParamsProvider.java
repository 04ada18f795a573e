/*
 * Kotlin no-argument function that backs the view model's loginParams field and returns a
 * Translator.
 */
package login2;

import app.config3.AppConfig;
import app.strings.Translator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class LoginParamsProvider extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public LoginParamsProvider(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        Translator translator;
        AppConfig currentConfig = this.viewModel.remoteConfig.getCurrentConfig();
        if (currentConfig == null) {
            translator = null;
        } else {
            // Prefers the theme built from the remote client's current config when one exists.
            translator = currentConfig.createThemeConfig();
        }
        // Without a remote theme, build one from the bundled config values
        if (translator == null) {
            // Reading inlineValues and remoteValues here forces the config Lazy. If nothing has
            // read it before, this branch is where the asset bundle gets loaded.
            translator = new Translator(null, (Map) this.viewModel.inlineValues.getValue(), (Map) this.viewModel.remoteValues.getValue(), null);
        }
        return translator;
    }
}
