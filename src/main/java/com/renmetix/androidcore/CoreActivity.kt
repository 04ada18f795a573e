/*
 * Hosts the app's activity shell. It creates the shared CoreApplicationModel, binds the progress
 * layout, and connects the app core's event streams to one-shot handler fields for deep links,
 * activity results and permission results; the matching lifecycle callbacks use each handler once
 * and then clear it. Night mode is kept in viewModel.darkMode, and the system bar colours come
 * from the remote configuration. Navigation goes through whichever nav host exists,
 * content_nav_host_fragment first and then nav_host_fragment. onCreate must assign viewModel
 * before the other callbacks read it, and it hands the rest of startup to the startup coroutine.
 */
package com.renmetix.androidcore

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.core.appCloseEventCoroutine
import app.core.appStartEventCoroutine
import app.core.ConversationViewModel
import app.core.CoreApplicationModel
import app.core.EventObserver
import app.core.FunctionObserver
import app.core.ObserverDispatcher
import app.core.ObserverDispatcher2
import app.core.StateObserver
import app.core.ViewModelFactory
import app.core.WorkInfoObserver
import app.databinding.ProgressBinding
import app.navbar.BarStyle
import app.theme2.NavigationTheme
import app.config.RemoteConfigModule
import app.theme2.StyleKey
import app.ui.ActivityResultCallback
import app.ui.PermissionResultCallback
import app.ui.UriCallback
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import context.RootContext
import java.util.Date
import kotlinx.coroutines.launch
import rk.l0_2

class CoreActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. onPause and onStop check isInitialized before using it; the other
     * callbacks assume it is already set.
     */
    lateinit var viewModel : CoreApplicationModel
    /**
     * Holds a resolver that could not handle the launch intent. onNewIntent uses it once and
     * clears it.
     */
    var deepLinkResolver : UriCallback? = null
    /**
     * Set from the app core's event streams and cleared just before use, so each result reaches at
     * most one handler.
     */
    var activityResultHandler : ActivityResultCallback? = null
    var permissionResultHandler : PermissionResultCallback? = null
    /** If this is non-null, it will be invoked when the user presses the back button. */
    var backPressedHandler: (() -> Unit)? = null
    var viewAction: (() -> Unit)? = null

    override fun onSupportNavigateUp(): Boolean {
        // findNavController throws when the view has no nav controller, so each lookup is wrapped
        // and becomes null. If neither host exists, up-navigation returns false.
        val navControllerOld = try { findNavController(R.id.content_nav_host_fragment) } catch (e: Throwable) { null }
        val navController = navControllerOld ?: try { findNavController(R.id.nav_host_fragment) } catch (e: Throwable) { null }
        return navController?.navigateUp() ?: false
    }

    fun applyDarkMode(forceNightModeOn: Boolean?) {
        // A non-null argument wins. With null, the current configuration decides: for example,
        // uiMode masked to UI_MODE_NIGHT_YES gives true.
        viewModel.darkMode = when (forceNightModeOn != null) {
            true -> forceNightModeOn
            else -> ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        }
    }

    fun updateSystemBars() {
        val conf = AnalyticsUtils.appCore(this).configStore.configLiveData.value
        // Does nothing until the config store holds a configuration.
        conf?.let{
            val core = AnalyticsUtils.appCore(this)
            val themedStyle = RootContext(RemoteConfigModule.Builder(core).withRemoteConfig(conf))
            val barStyle = BarStyle(themedStyle)
            val navigationStyle = NavigationTheme(themedStyle)
            val statusBarColor = barStyle.resolveColor(StyleKey.BAR_COLOR)
            val navigationBarColor = navigationStyle.resolveColor(StyleKey.BAR_COLOR)

            // These colours only show because onCreate adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
            // clears the translucent flags.
            window.statusBarColor = statusBarColor
            window.navigationBarColor = navigationBarColor

            var flags = window.decorView.systemUiVisibility

            // From O on, each bar's light flag follows its own colour. A luminance of 0.5 or more
            // sets the flag, giving dark icons; white at 1.0 sets it and black at 0.0 clears it.
            flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The status bar result is stored in flags first. The navigation bar
                // when-expression then becomes the value of this branch.
                flags = when (Color.luminance(statusBarColor) >= 0.5f){
                    true -> flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else -> flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                when (Color.luminance(navigationBarColor) >= 0.5f){
                    true -> flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    else -> flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            window.decorView.systemUiVisibility = flags
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val core = AnalyticsUtils.appCore(this)
        // Display metrics are refreshed on every configuration change, such as a rotation, even
        // when night mode is unchanged.
        core.workScheduler.updateDisplayMetrics(this)

        val shouldApplyDarkMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        // The rest runs only when the night setting really differs from the stored darkMode.
        if (shouldApplyDarkMode != viewModel.darkMode) {
            applyDarkMode(shouldApplyDarkMode)
            updateSystemBars()
            // 1 = login required, 2 = no configuration loaded yet, 3 = configured
            val state = if (viewModel.isLoginRequired()) 1 else if (viewModel.configManager.configLiveData.value == null) 2 else 3
            // States 2 and 3 both reopen contentFragment. State 1 stays put, and nothing happens
            // while isFullRefreshing is set, as it is after a failed integrity check in startup.
            if (state != 1 && viewModel.isFullRefreshing.not())
                AnalyticsUtils.appCore(this).navigation.navigate(R.id.contentFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draw opaque system bar backgrounds instead of translucent bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        super.onCreate(savedInstanceState)

        // The factory gets the app core. ViewModelProvider returns the same instance across
        // recreation, so darkMode and isFullRefreshing survive a rotation.
        viewModel = ViewModelProvider(this, ViewModelFactory(AnalyticsUtils.appCore(this))).get(CoreApplicationModel::class.java)

        val binding: ProgressBinding = DataBindingUtil.setContentView(this, R.layout.activity_core)
        binding.viewModel = viewModel

        applyDarkMode(null)

        AnalyticsUtils.appCore(this).viewEvents.let { resolvers ->
            resolvers.actions.observe(this, ObserverDispatcher2(0, resolvers, this))
        }

        // If the launch intent cannot be handled, the resolver is kept in deepLinkResolver for the
        // next onNewIntent.
        AnalyticsUtils.appCore(this).viewEvents.let { resolvers ->
            resolvers.dialogs.observe(this, FunctionObserver(resolvers, { resolver: UriCallback ->
                if (!handleDeepLink(intent, resolver)) { deepLinkResolver = resolver }
            }, 0))
        }

        AnalyticsUtils.appCore(this).viewEvents.let { resolvers ->
            resolvers.states.observe(this, FunctionObserver(resolvers, { resolver: ActivityResultCallback ->
                activityResultHandler = resolver
            }, 1))
        }

        AnalyticsUtils.appCore(this).viewEvents.let { resolvers ->
            resolvers.permissionRequests.observe(this, WorkInfoObserver(0, resolvers, { resolver: PermissionResultCallback ->
                permissionResultHandler = resolver
            }))
        }

        AnalyticsUtils.appCore(this).workScheduler.updateDisplayMetrics(this)

        AnalyticsUtils.appCore(this).configStore.configLiveData.observe(this, ObserverDispatcher(0, this))

        // Each new push token value is registered with the session store.
        CoreFirebaseMessagingService.tokenLiveData.observe(this) { viewModel.sessionStore.registerPushToken(it) }

        viewModel.analyticsUserLiveData?.observe(this, EventObserver(0))

        viewModel.preferencesManager.observe(this, ConversationViewModel(0))
        viewModel.calendarManager.observe(this, StateObserver(0))
        viewModel.feedManager.observe(this, EventObserver(1))

        // Startup suspends inside lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            startup(savedInstanceState)
        }
    }

    override fun onDestroy() {
        val navControllerOld = try { findNavController(R.id.content_nav_host_fragment) } catch (e: Throwable) { null }
        val navController = navControllerOld ?: try { findNavController(R.id.nav_host_fragment) } catch (e: Throwable) { null }
        val dest = navController?.currentDestination
        // Leaving while the wizard is the current screen also finishes the activity.
        if (dest != null && dest.id == R.id.wizardFragment) {
            finish()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // While isFullRefreshing is set, new intents are ignored.
        if (!viewModel.isFullRefreshing) {
            // The stored resolver is taken and cleared first, so it serves at most one intent.
            // Without a resolver, the intent is passed with intentLiveData to the call below.
            val deepLinkResolver = this.deepLinkResolver
            this.deepLinkResolver = null
            if (deepLinkResolver == null) {
                androidx.lifecycle.a1_2.i(viewModel.intentLiveData, intent)
            } else {
                handleDeepLink(intent, deepLinkResolver)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized) {
            // lastRefreshDate is set in onResume. The close event runs in viewModelScope, which
            // outlives this activity until the ViewModel is cleared.
            viewModel.lastRefreshDate?.let{
                viewModel.viewModelScope.launch {
                    viewModel.appCloseEventCoroutine(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Real metrics include the system bar areas. Pixels are converted to dp before reporting:
        // for example, 1080 px at density 2.75 gives 392.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // Gives onPause a date, so the close event is sent only after at least one resume.
        viewModel.lastRefreshDate = Date()

        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + l0_2.c
        ) {
            viewModel.appStartEventCoroutine(
                (displayMetrics.widthPixels.toFloat() / displayMetrics.density).toInt(),
                (displayMetrics.heightPixels.toFloat() / displayMetrics.density).toInt()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler is cleared before it is invoked, so a handler set during the callback stays
        // in place for the next result.
        val activityResultHandler = this.activityResultHandler
        this.activityResultHandler = null
        activityResultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A set handler replaces the default behaviour entirely. super runs only when
        // backPressedHandler is null.
        backPressedHandler?.invoke() ?: super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Same one-shot pattern as activity results: read, clear, then invoke.
        val permissionResultHandler = this.permissionResultHandler
        this.permissionResultHandler = null
        permissionResultHandler?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            viewModel
        }
    }

    companion object {
        const val STATE = 0 // read (and dropped) by the keep-alive observers of app.core
        /**
         * Inflates the navigation graph again and makes res its start destination, so the chosen
         * screen becomes the graph's entry. Unlike the lookups above, this needs the
         * nav_host_fragment host and throws if it is absent.
         */
        fun navigateTo(activity: CoreActivity, @IdRes res: Int) {
            val graphResource = R.navigation.navigation

            val navController = activity.findNavController(R.id.nav_host_fragment)

            val graph = navController.navInflater.inflate(graphResource)
            graph.setStartDestination(res)
            navController.setGraph(graph, null)
        }

        /**
         * Handles a possible _incoming_ deep link for this core app. This checks if the intent
         * matches a "core app" deep link -- i.e. a view intent whose scheme is not `https`.
         * If it matches and carries a data URI, `deepLinkResolver` is called with that URI.
         *
         * Return `true` if a deep link was handled (this indicates the
         * fallback mechanism should not be used to process deep links), `false` otherwise.
         */
        fun handleDeepLink(intent: Intent, deepLinkResolver: UriCallback): Boolean {
            // Returns true for any ACTION_VIEW intent whose scheme is not https, including a null
            // scheme. If such an intent has no data URI, it still returns true but the resolver is
            // not called. Other intents are logged and return false.
            return (intent.action == Intent.ACTION_VIEW && intent.scheme != "https")
                .also {
                    val data = intent.data
                    when (it) {
                        true -> data?.let{ uri -> deepLinkResolver.onUri(uri) }
                        else -> Log.w("HardCore", "Expected private deep link but got: $data")
                    }
                }
        }
    }
}
