package context

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigModule
import app.config3.AppConfig
import com.renmetix.androidcore.CoreApplication

/**
 * The app started as the manifest starts it (a test class needs @LazyApplication(ON): the device id
 * is set first, Robolectric's device has none) and a root context over its graph with the given
 * remote config data, as ContentViewModel builds one for a loaded config.
 */
fun appRoot(remote: Map<String, Any> = emptyMap(), configHash: String = "test"): RootContext {
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
    val c = ApplicationProvider.getApplicationContext<CoreApplication>().appComponent
    val none = emptyMap<String, Any>()
    return RootContext(RemoteConfigModule.Builder(c).withRemoteConfig(
        AppConfig(remote, none, none, none, configHash, "res", c.networkClient, c.syncScheduler)))
}
