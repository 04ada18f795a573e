/*
 * Holds the login screen's collaborators and its lazily built config values. config loads the
 * asset bundle, and inlineValues and remoteValues read its defaultData and fallbackData.
 * loginParams builds a Translator from the remote theme or from those two maps, so each Lazy
 * depends on the one before it. startLogin launches the login work in the view model's scope.
 */
package login2;

import android.content.res.AssetManager;

import androidx.databinding.j_2;
import androidx.fragment.app.w0_2;

import app.auth.AuthDelegate;
import app.auth.AuthUrlBuilder;
import app.config3.RemoteConfigClient;
import app.ui.BaseViewModel;

import util.FragmentUtils;

import java.util.Map;

import app.util.AnalyticsUtils;

import kotlin.Lazy;

public final class LoginViewModel extends BaseViewModel {
    public final AuthUrlBuilder authorizationGrant;
    public final AuthDelegate loginClient;
    public final LoginCallback callback;
    public final RemoteConfigClient remoteConfig;
    public final AssetManager assets;
    public final LoginButtonStyle style;
    public final Map<String, Object> params;
    public final Lazy config;
    public final Lazy inlineValues;
    public final Lazy remoteValues;
    public final Lazy loginParams;
    public boolean started;
    public final j_2 loadingState;

    public LoginViewModel(AuthUrlBuilder chromeTabsAuthorizationGrant, AuthDelegate loginClient, LoginCallback callback, RemoteConfigClient remoteConfigClient, AssetManager assets, LoginButtonStyle style, Map<String, ? extends Object> params) {
        super(null);
        this.authorizationGrant = chromeTabsAuthorizationGrant;
        this.loginClient = loginClient;
        this.callback = callback;
        this.remoteConfig = remoteConfigClient;
        this.assets = assets;
        this.style = style;
        this.params = (Map<String, Object>) params;
        // Each provider keeps a reference to this. Passing it during construction works because
        // providers read fields only when invoked. assets and remoteConfig are assigned above, and
        // no Lazy is read inside the constructor.
        this.config = AnalyticsUtils.lazy(new AssetConfigLoader(this));
        this.inlineValues = AnalyticsUtils.lazy(new ConfigFieldProvider(this));
        this.remoteValues = AnalyticsUtils.lazy(new ConfigBodyProvider(this));
        this.loginParams = AnalyticsUtils.lazy(new LoginParamsProvider(this));
        this.loadingState = new j_2(false);
    }

    // Runs the login coroutine in this view model's scope
    public final void startLogin(boolean flag) {
        w0_2.S(FragmentUtils.scope(this), null, new ConversationViewModel(this, flag, null), 3);
    }
}
