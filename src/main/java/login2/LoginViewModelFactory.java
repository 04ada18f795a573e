/*
 * Builds LoginViewModel instances for ViewModelProvider. It takes the auth, config and asset
 * dependencies from AppComponent and uses the core model's notificationListener as the login
 * callback. The style and params given at construction are shared by every view model it creates.
 */
package login2;

import android.content.res.AssetManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthDelegate;
import app.auth.AuthUrlBuilder;
import app.config3.RemoteConfigClient;
import app.core.AppComponent;
import app.core.CoreApplicationModel;
import app.core.LoginEventNotifier;

import java.util.Map;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
    public final CoreApplicationModel coreViewModel;
    public final AppComponent appComponent;
    public final LoginButtonStyle style;
    public final Map<String, Object> params;

    public LoginViewModelFactory(CoreApplicationModel coreViewModel, AppComponent appComponent, LoginButtonStyle style, Map<String, ? extends Object> params) {
        this.coreViewModel = coreViewModel;
        this.appComponent = appComponent;
        this.style = style;
        this.params = (Map<String, Object>) params;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, and the result is always a LoginViewModel cast unchecked to
        // T. Requesting any other class fails only where the caller uses the result.
        AppComponent appComponent = this.appComponent;
        AuthUrlBuilder authorizationGrant = appComponent.lifecycleState;
        AuthDelegate loginClient = appComponent.dispatcher;
        LoginEventNotifier notificationListener = this.coreViewModel.notificationListener;
        RemoteConfigClient remoteConfigClient = appComponent.configStore;
        // Assets are taken from the component's context on each create call.
        AssetManager assets = appComponent.context.getAssets();
        return (T) new LoginViewModel(authorizationGrant, loginClient, notificationListener, remoteConfigClient, assets, this.style, this.params);
    }
}
