/*
 * Drives the app's session from one AndroidViewModel: start waits for a login when the build's
 * login mode needs one, flushes stored analytics events, then runs a full refresh that reloads
 * remote config and then timeline channels, profile data, profile collections, schedule, widgets,
 * the initial wizard, notification permission, in-app alerts and offline sync. A refresh holds
 * refreshMutex for its whole run and records its own SupervisorJob in refreshJob, so
 * performLogout, promptLogin and onCleared can cancel the one that is running. Its finally block
 * always republishes the web app parameters and posts a FullRefreshResult to appConfig. Login
 * waits are LoginCallback objects queued in loginCallbacks, each resuming a suspended coroutine
 * once notified. handleIntent routes push taps, app-scheme deep links and https view intents to
 * notification, chat and URL handling.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.appcompat.widget.m_2
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.NetworkType
import app.alerts.AlertParams as DialogModel
import app.alerts.AlertDialogs
import app.strings.Translator
import app.util.AnalyticsUtils
import app.alerts.OutboxAlertLoader
import analytics.Analytics
import analytics.AnalyticsComponent
import analytics.AnalyticsEventData
import analytics.submit
import app.auth.AuthDelegate
import app.logout.LogoutCallback
import app.logout.LogoutLauncher
import app.logout.LogoutSetup
import app.logout.LogoutCoroutine
import app.logout.DataCleaner
import app.config.ConditionEvaluator
import app.config.RemoteConfigModule as EvaluationScope
import app.config.RetrofitServiceFactory
import app.common.WebAppParams
import app.config.DateUtils2
import app.config.FullRefreshResult
import app.config.HttpUtils
import app.conf.ConfClient
import app.config3.AppConfig as ConfigRoot
import app.json.findValue
import app.config3.RemoteConfigClient
import app.config2.WidgetType
import app.article.ProfileCollection
import context.RootContext as WizardContext
import tracking.createEventData as analyticsEvent
import app.json.selectValue
import app.json.JsonValue
import app.ui.WindowSize
import app.links.AppLinks
import app.strings.TextKey as LocalizationKey
import app.contract.ModulesManager
import app.notifications.NotificationLoader
import app.messenger2.MessengerClient
import outbox.FileStorage
import outbox.OutboxClient
import androidx.work.WorkInfo
import app.settings2.PreferencesStore
import app.user.profile.UserProfileClient
import app.user.profile.UserProfileRepository
import app.profiles.ProfilesClient
import app.schedule2.ScheduleCache
import app.schedule2.ScheduleClient
import reporter2.ArticleImagesDownloadWorker.ArticleImagesDownloadScheduler as SyncWorker
import taxonomy.TaxonomyRepository
import timeline.TimelineClient
import app.tokenrefresh.LoginRetrier
import app.tokenrefresh.refreshToken
import app.userdata.ProfileLoader
import app.wizard.Wizard
import app.wizard.WizardViewModel as WizardFragment
import app.wizard.WizardStep
import app.wizard2.PluginWizardStep as ActionStep
import app.wizard2.ArticleWizardStep as InputStep
import app.wizard2.ProfilePictureWizardStep as MediaStep
import app.wizard2.PreferenceOptionsStep as SelectionStep
import app.wizard2.WelcomeStep as TextStep
import app.wizard.types.WizardStepType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.analytics.InboxUpdate
import com.renmetix.androidcore.engine.database.CoreDatabase
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import widgets.WidgetsClient

// Login mode of this build: "required", "optional" or "disabled".
private const val isLoginRequiredAttribute = "required"

/**
 * Holds the state that the activity and its screens share, and every refresh, login and intent
 * path goes through it. The constructor receives the repositories and clients it calls. Beyond
 * those, it builds only the lazy clients declared below.
 */
class CoreApplicationModel(
    application: Application,
    val accountRepository: ConfClient,
    protected val stepRepository: TimelineClient,
    protected val inboxService: AnalyticsComponent,
    @JvmField protected val taxonomyRepository: TaxonomyRepository,
    @JvmField protected val contentSource: RetrofitServiceFactory,
    val sessionStore: UserProfileClient,
    protected val configStore: UserProfileRepository,
    @JvmField protected val scheduleRepository: ScheduleCache,
    protected val eventRepository: ProfilesClient,
    @JvmField val database: CoreDatabase,
    @JvmField protected val preferences: PreferencesStore,
    @JvmField val authManager: AuthDelegate,
    val navigator: ContentNavigator,
    val configManager: RemoteConfigClient,
    protected val userLiveData: LiveData<WindowSize>,
    val authorizationHelper: m_2,
    val pushTokenStore: DataCleaner,
    @JvmField protected val outboxCache: FileStorage,
    protected val inAppAlerts: OutboxAlertLoader,
    protected val modulesManager: ModulesManager
) : AndroidViewModel(application) {

    /**
     * Read through getApplication on each access, so it is always the application context rather
     * than an activity's, and stays valid for the model's whole life.
     */
    val applicationContext: Context
        get() = getApplication<CoreApplication>().applicationContext

    /** The application context, as the Java helpers below read it. */
    fun getContext(): Context = applicationContext

    var hasStarted: Boolean = false
    var isFullRefreshing: Boolean = false
    var analytics: FirebaseAnalytics? = null

    /**
     * Passes this to Analytics while the model is still being constructed. Properties declared
     * after this line are not yet initialized if Analytics reads the model from its constructor.
     */
    @Suppress("LeakingThis")
    val eventTracker = Analytics(database, this, applicationContext)

    /**
     * Set true by start and performLogout around a refresh. It is cleared when those finish, and
     * also when updateWebAppParams publishes a web app URL.
     */
    val loadingObservable = ObservableBoolean(false)
    val isRefreshing = MutableLiveData<Boolean>()
    val isBlocking = MutableLiveData<Boolean>()
    var webAppParams = MutableLiveData<WebAppParams?>()
    /**
     * updateWebAppParams sets this true when the config has no webAppUrl and false when it has
     * one.
     */
    val hasNoRemoteConfig = MutableLiveData(false)
    /**
     * The outcome of the last full refresh (remote config hash, condition results hash, language);
     * the content screen reloads its tabs when it changes.
     */
    val appConfig = MutableLiveData<FullRefreshResult?>()

    /**
     * Held for the whole of a full refresh. initiateFullRefresh waits on it, so refreshes run one
     * at a time. performLogout, promptLogin and showLoginPromptIfNeeded test isLocked to learn
     * whether one is running.
     */
    private val refreshMutex = Mutex()
    /**
     * refreshToken takes it with tryLock, so a call made while another token refresh runs returns
     * without doing anything.
     */
    private val tokenRefreshMutex = Mutex()
    /**
     * Set to a refresh's own parentless SupervisorJob once that refresh holds refreshMutex, so it
     * refers to the running refresh. Cancelling it cancels that refresh.
     */
    lateinit var refreshJob: CompletableJob

    /** Whether the app shows its dark theme (CoreActivity.applyDarkMode sets it). */
    @JvmField
    var darkMode: Boolean = false
    /**
     * Waiters for the next login result. Each removes itself from the list before resuming its
     * coroutine, and start clears the list.
     */
    @JvmField
    val loginCallbacks = ArrayList<LoginCallback>()
    /**
     * True only when the build's login mode is "optional", login has not been skipped and the
     * config's presentLoginScreenInitially flag is on. Every full refresh recomputes it.
     */
    var presentLoginInitially = false
    var lastRefreshDate: Date? = null
    /**
     * Cached between refreshes. syncProfileCollections reads the primary and secondary collections
     * from the database only while these are null, and performLogout resets both.
     */
    var primaryProfile: ProfileCollection? = null
    var secondaryProfile: ProfileCollection? = null
    var wasResumed: Boolean = false
    var pendingUrl: String? = null
    var startIntent: Intent? = null

    /**
     * Created on the first refreshSchedule call, from the schedule cache's file holder and the
     * cache itself.
     */
    internal val scheduleSyncer: Lazy<ScheduleClient> = lazy {
        return@lazy ScheduleClient(preferences, contentSource, scheduleRepository.fileHolder, scheduleRepository)
    }

    /** The taxonomy sync, as the wizard's dependency loading reads it. */
    val contentSync: Lazy<TaxonomyRepository> = lazy {
        taxonomyRepository
    }

    /** The in-app alerts outbox client (OutboxFactory). */
    @Suppress("UNCHECKED_CAST")
    val stateLoader: Lazy<OutboxClient> = lazy(OutboxFactory(this) as () -> OutboxClient)

    /**
     * ProfileLoader receives the model itself. refreshProfileData calls refresh and then sync on
     * it.
     */
    val profileLoader by lazy {
        ProfileLoader(this)
    }

    /**
     * Used by notifications(), by push taps that mark a notification read, and by push taps
     * without a URL that refresh the list.
     */
    val notificationLoader by lazy {
        NotificationLoader(this)
    }

    /** The widgets script client (WidgetsRepositoryProvider). */
    @Suppress("UNCHECKED_CAST")
    val widgetsClient by lazy(WidgetsRepositoryProvider(this) as () -> WidgetsClient)

    /** Article posts that failed with an expired token (ArticlePostsSourceFactory); the activity keeps it observed. */
    @Suppress("UNCHECKED_CAST")
    val preferencesManager by lazy(ArticlePostsSourceFactory(this) as () -> LiveData<List<WorkInfo>>)

    /** The article post work (PostArticleWorkProvider). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val sessionLoader: Lazy<LiveData<List<WorkInfo>>> = lazy(PostArticleWorkProvider(this) as () -> LiveData<List<WorkInfo>>)

    /** Message posts (WorkMessagePostsProvider); the activity keeps it observed. */
    @Suppress("UNCHECKED_CAST")
    val feedManager by lazy(WorkMessagePostsProvider(this) as () -> LiveData<Any?>)

    /** The file download work (DownloadsWorkProvider). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val menuLoader: Lazy<LiveData<List<WorkInfo>>> = lazy(DownloadsWorkProvider(this) as () -> LiveData<List<WorkInfo>>)

    /** Downloads that failed (DownloadsSourceFactory); the activity keeps it observed. */
    @Suppress("UNCHECKED_CAST")
    val calendarManager by lazy(DownloadsSourceFactory(this) as () -> LiveData<List<WorkInfo>>)

    /** The message post work (PostMessageWorkProvider). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val workManagerMessagePostsDelegate: Lazy<LiveData<List<WorkInfo>>> = lazy(PostMessageWorkProvider(this) as () -> LiveData<List<WorkInfo>>)

    val syncQueue by lazy(SessionComponentProvider(this) as () -> MessengerClient)

    /**
     * Runs only while observed. Each profile change sets the Firebase user id to the profile's
     * checksum, or to null when there is no profile, and nothing happens while analytics is null.
     * The mapped value is always Unit.
     */
    val analyticsUserLiveData: LiveData<Unit>? = configStore.getProfileLiveData().map { profile ->
        analytics?.let { firebaseAnalytics ->
            firebaseAnalytics.setUserId(profile?.profileChecksum)
        }
        Unit
    }

    @Suppress("UNCHECKED_CAST")
    private val tokenRefresher by lazy(ViewFactoryProvider(this) as () -> LoginRetrier)

    /**
     * Deep-link URLs keyed by webview_id. handleIntent copies the map, adds or overwrites one
     * entry and publishes the copy.
     */
    val deepLinkParams = MutableLiveData<Map<String, String>>()

    /** The login callback the login view model reports to (LoginViewModelFactory reads it). */
    @JvmField
    val notificationListener = LoginEventNotifier(this)

    val intentLiveData = MutableLiveData<Intent?>(null)

    /** The intents the content screen starts (a finished download to open), as ContentViewModel reads them. */
    val intents = MutableLiveData<Intent>()

    /** The file download work (menuLoader), as the content screen reads it. */
    val workManagerDownloads: LiveData<List<WorkInfo>> get() = menuLoader.value

    /** Failed message posts (feedManager), article posts (preferencesManager) and downloads (calendarManager). */
    @Suppress("UNCHECKED_CAST")
    val failedMessages: LiveData<List<WorkInfo>> get() = feedManager as LiveData<List<WorkInfo>>
    val failedPosts: LiveData<List<WorkInfo>> get() = preferencesManager
    val failedDownloads: LiveData<List<WorkInfo>> get() = calendarManager

    /** Whether the bottom navigation (the tab bar) shows. */
    val bottomNavigationVisible = MutableLiveData(true)

    /** The tab bar's visibility as the index pages read it: the bottom navigation's. */
    @JvmField
    val tabBarState: LiveData<Boolean> = bottomNavigationVisible

    fun hideTabBar() {
        a1_2.i(bottomNavigationVisible, false)
    }

    fun showTabBar() {
        a1_2.i(bottomNavigationVisible, true)
    }

    /** Set once the messenger client (syncQueue) is made (SessionComponentProvider); the content screen then opens its socket. */
    @JvmField
    var hasShownWizard: Boolean = false

    /** The notification center (markAsRead, refresh). */
    fun notifications() = notificationLoader

    /** Whether a network is available; follows the platform's default network while observed. */
    val networkAvailable: LiveData<Boolean> = object : LiveData<Boolean>(app.config.isNetworkAvailable(application)) {
        // Null when the service cannot be obtained. The registration calls below are then skipped,
        // and the value stays at the check made at construction.
        private val connectivity = application.getSystemService(android.net.ConnectivityManager::class.java)
        private val callback = object : android.net.ConnectivityManager.NetworkCallback() {
            // A new default network means connectivity is back.
            override fun onAvailable(network: android.net.Network) = postValue(true)
            // Losing one network does not mean none remains, so the value is checked again instead
            // of being set to false.
            override fun onLost(network: android.net.Network) = postValue(app.config.isNetworkAvailable(application))
        }

        // The callback is registered only while the LiveData has active observers and is
        // unregistered when the last one leaves, so it never outlives the screens watching it.
        override fun onActive() {
            connectivity?.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            connectivity?.unregisterNetworkCallback(callback)
        }
    }

    /**
     * Receives the outcome of a login. awaitLoginIfRequired and showLoginPromptIfNeeded add
     * one-shot instances of it to loginCallbacks.
     */
    interface LoginCallback {
        fun onLoginResult(result: Boolean)
    }

    /**
     * The latest config the RemoteConfigClient published, read fresh on each access. It is null
     * before the first load, and after a logout that leads to the login flow.
     */
    val configuration: ConfigRoot?
        get() = configManager.configLiveData.value
    fun getRemoteConfigClient(): ConfigRoot? = configuration

    /** A flag of the config's settings properties ("settings.properties"); null when it is unset or not a boolean. */
    private fun generalFlag(key: String): Boolean? =
        configuration?.remoteData?.let { findValue("settings.properties.$key", it, true) as? Boolean }

    fun hideBlockingLoader() {
        a1_2.i(isBlocking, false)
    }

    fun showBlockingLoader() {
        a1_2.i(isBlocking, true)
    }

    /**
     * True only when this build's mode is "required" and nobody is logged in. In "optional" or
     * "disabled" mode it is always false.
     */
    fun isLoginRequired() =
        isLoginRequiredAttribute == "required" && !authManager.isLoggedIn

    /**
     * Order is fixed: the login wait comes first, then pending analytics events, then the full
     * refresh. Only after those come the notification permission request and the taxonomy refresh.
     * A throw after the login wait clears the loading flag, is logged, and skips the remaining
     * steps. A throw from the login wait itself propagates.
     */
    suspend fun start(intent: Intent?) {
        Log.i("CoreAppModel", "Start")
        this.startIntent = intent
        // Drops waiters left from an earlier start. Resuming a continuation that was already
        // resumed would throw.
        loginCallbacks.clear()
        loadingObservable.set(true)
        awaitLoginIfRequired()
        try {
            withContext(Dispatchers.IO) {
                syncAllEventsIfNeeded()
            }
            initiateFullRefresh(true)
            loadingObservable.set(false)
            // Requests the permission when authorizationHelper.h() is non-null. The full refresh
            // makes the request when it returns null.
            if (authorizationHelper.h() != null) {
                requestNotificationPermission()
            }
            withContext(Dispatchers.IO) {
                taxonomyRepository.refresh()
            }
        } catch (e: Throwable) {
            loadingObservable.set(false)
            Log.w("CoreAppModel", "initiateFullRefresh", e)
        }
    }

    /**
     * Returns at once when no login is needed and no initial prompt is set. Otherwise it stays
     * suspended until some caller invokes onLoginResult on the queued callback.
     */
    suspend fun awaitLoginIfRequired() {
        if (!isLoginRequired() && !presentLoginInitially) {
            // In "disabled" mode any stored token is cleared, although no login screen will be
            // shown.
            if (isLoginRequiredAttribute == "disabled" && authManager.isLoggedIn) {
                authManager.sessionStorage.api.saveToken(null)
            }
            return
        }
        // The callback removes itself before resuming, so this list delivers at most one result to
        // the continuation.
        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            loginCallbacks.add(object : LoginCallback {
                override fun onLoginResult(result: Boolean) {
                    loginCallbacks.remove(this)
                    continuation.resume(result)
                }
            })
        }
        // A failed login navigates only in "optional" mode. A successful one navigates to the same
        // destination.
        if (!loggedIn) {
            if (isLoginRequiredAttribute == "optional") {
                navigator.navigate(R.id.login_from_welcome)
            }
        } else {
            navigator.navigate(R.id.login_from_welcome)
        }
    }

    /**
     * Sends every stored analytics event in one InboxUpdate, then deletes exactly the events it
     * sent and calls itself. Events stored in the meantime therefore go out in later rounds until
     * the table is empty. If the submit throws, nothing is deleted and the events wait for the
     * next call. An empty table returns at once.
     */
    suspend fun syncAllEventsIfNeeded() {
        @Suppress("UNCHECKED_CAST")
        val events = database.analyticsEventDao.getAll() as List<AnalyticsEventData>
        if (events.isEmpty()) return
        // With no cached profile, the checksum field is sent as an empty string.
        val profile = configStore.readCachedProfile()
        // cdate is the send time in milliseconds. tz is the device's UTC offset in minutes with
        // its sign flipped: at UTC+2, 7200000 ms / 60000 = 120, which is sent as -120. msgs joins
        // the events' stored JSON with commas, indented to fit the body.
        val update = InboxUpdate(
            "Android " + Build.VERSION.RELEASE,
            Build.MODEL,
            profile?.profileChecksum ?: "",
            """
  {
    "cdate": ${System.currentTimeMillis()},
    "tz": ${TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 * -1},
    "msgs": [${events.joinToString(",\n") { it.jsonValue }.prependIndent("    ").trim()}]
  }
  """.trimIndent()
        )
        try {
            withContext(Dispatchers.IO) {
                inboxService.submit(update)
            }
            database.analyticsEventDao.deleteAll(events)
            syncAllEventsIfNeeded()
        } catch (e: Throwable) {
            Log.e("CoreAppModel", "Error syncing events", e)
        }
    }

    // What a full refresh ended with: the config's hash, the hash of its condition results (as for
    // the web app parameters) and the language.
    private fun refreshResult(): FullRefreshResult {
        // With no config, both hashes are null and the language falls back to the device locale's.
        val config = configManager.currentConfig
        val conditionsHash = config?.let {
            @Suppress("UNCHECKED_CAST")
            val evaluator = ConditionEvaluator(it, LoggedInFunction(authManager) as Function0<Boolean>, configStore, userLiveData)
            @Suppress("UNCHECKED_CAST")
            val results = (it.conditionsById?.value as Map<String, Any?>?)?.toSortedMap()?.map { (key, value) ->
                key to evaluator.evaluateWithUser(JsonValue(value))
            }?.toMap()
            DateUtils2.hashOf(results.toString())
        }
        return FullRefreshResult(config?.configHash, conditionsHash, config?.getLanguage2() ?: Locale.getDefault().language)
    }

    // Builds the web app parameters from the loaded remote config.
    private fun updateWebAppParams() {
        // Publishes parameters only when the config has a webAppUrl. Otherwise it publishes null
        // and sets hasNoRemoteConfig, which also covers a missing config. The conditions hash is
        // computed the same way as in refreshResult.
        val config = configManager.currentConfig
        val webAppUrl = config?.findAt("webAppUrl")?.castTo(String::class.java, true)
        if (webAppUrl != null) {
            val url = webAppUrl
            @Suppress("UNCHECKED_CAST")
            val evaluator = ConditionEvaluator(config, LoggedInFunction(authManager) as Function0<Boolean>, configStore, userLiveData)
            @Suppress("UNCHECKED_CAST")
            val results = (config?.conditionsById?.value as Map<String, Any?>?)?.toSortedMap()?.map { (key, value) ->
                key to evaluator.evaluateWithUser(JsonValue(value))
            }?.toMap()
            val conditionsHash = DateUtils2.hashOf(results.toString())
            val language = configManager.currentConfig?.getLanguage2() ?: Locale.getDefault().language
            val params = WebAppParams(url, conditionsHash, language)
            // Publishing a URL also ends the loading indicator.
            loadingObservable.set(false)
            a1_2.i(webAppParams, params)
            a1_2.i(hasNoRemoteConfig, false)
        } else {
            a1_2.i(webAppParams, null)
            a1_2.i(hasNoRemoteConfig, true)
        }
    }

    /**
     * Runs on IO under a fresh SupervisorJob that replaces the view model scope's job. refreshJob
     * can therefore cancel this refresh alone, and clearing the scope does not stop it. It waits
     * for refreshMutex before doing anything. Its finally block republishes the web app
     * parameters, releases the lock and posts the refresh result, whether the steps succeeded,
     * threw or were cancelled.
     */
    suspend fun initiateFullRefresh(fromStart: Boolean) {
        val job = SupervisorJob()
        val context = viewModelScope.coroutineContext + Dispatchers.IO
        withContext(context + job) {
            refreshMutex.lock()
            // Assigned only after the lock is held, so refreshJob names the refresh that owns the
            // mutex, not one still waiting for it.
            refreshJob = job
            try {
                a1_2.i(isRefreshing, true)
                // On a start with a config already loaded, the web app parameters go out before
                // configManager.refresh. Otherwise they are built after it.
                val configLoaded = fromStart && configuration != null
                if (configLoaded) {
                    updateWebAppParams()
                }
                // Events are flushed here as well, because login and logout also call the refresh,
                // not just start.
                syncAllEventsIfNeeded()
                configManager.refresh()
                fullRefreshFirstStep(this@CoreApplicationModel)
                try {
                    // The three steps run concurrently. awaitAll returns when all have finished
                    // and rethrows the first failure.
                    awaitAll(
                        async { syncTimelineChannels() },
                        async { refreshProfileData() },
                        async { syncProfileCollections() }
                    )
                } catch (e: Throwable) {
                    Log.w("Core", "Non-critical refresh step failed.", e)
                }
                presentLoginInitially = isLoginRequiredAttribute == "optional" &&
                    !preferences.getPreferencesOrDefault().hasSkippedLogin &&
                    (generalFlag("presentLoginScreenInitially") ?: false)
                if (!configLoaded) {
                    updateWebAppParams()
                }
                try {
                    joinAll(launch { refreshSchedule() })
                } catch (e: Throwable) {
                    Log.w("Core", "Non-critical refresh step failed.", e)
                }
                // Widgets default to off; when off, the stored widgets script is removed instead
                // of refreshed.
                try {
                    if (generalFlag("enableWidgets") ?: false) {
                        widgetsClient.refresh()
                    } else {
                        val file = widgetsClient.hashStore.file
                        if (file.exists()) file.delete()
                    }
                } catch (e: Throwable) {
                    Log.w("Core", "Non-critical refresh step failed.", e)
                }
                a1_2.i(isRefreshing, false)
                // May suspend until the user answers a login prompt. After a successful login it
                // runs a nested refresh and ends this one, so the steps below then do not run
                // here.
                showLoginPromptIfNeeded()

                // The initial wizard is offered only when a profile is loaded, the config names a
                // non-blank initialWizard, and the profile has not completed it.
                val profile = configStore.getProfileLiveData().value
                if (profile != null) {
                    val config = configuration
                    if (config != null) {
                        val wizardId = config.initialWizard
                        if (!wizardId.isNullOrBlank() && !profile.hasCompletedWizard(wizardId)) {
                            showWizard(wizardId)
                        }
                    }
                }

                if (authorizationHelper.h() == null) {
                    requestNotificationPermission()
                }
                // In-app alerts default to off. A failed outbox refresh is logged, and showAlerts
                // still runs.
                val inAppAlertsEnabled = generalFlag("enableInAppAlerts") ?: false
                if (inAppAlertsEnabled) {
                    runCatching { stateLoader.value.refresh() }.onFailure { Log.w("Core", "Non-critical refresh step failed.", it) }
                    inAppAlerts.showAlerts(eventTracker, configuration, navigator)
                }
                // Offline sync is queued when either offline mode is on. offlineModeMobile allows
                // any connection (CONNECTED); plain offlineMode allows only an unmetered one.
                if (preferences.getPreferencesOrDefault().offlineMode || preferences.getPreferencesOrDefault().offlineModeMobile) {
                    SyncWorker.enqueue(
                        applicationContext,
                        false,
                        if (preferences.getPreferencesOrDefault().offlineModeMobile) NetworkType.CONNECTED else NetworkType.UNMETERED
                    )
                }
                Log.d("CoreAppModel", "Refresh complete")
            } catch (e: Throwable) {
                // Any throw ends here and skips the remaining steps. That includes the
                // CancellationException raised when refreshJob is cancelled. isRefreshing is
                // cleared.
                Log.w("CoreAppModel", "Refresh ", e)
                a1_2.i(isRefreshing, false)
            } finally {
                updateWebAppParams()
                // Checked first, because Mutex.unlock throws when the mutex is not locked.
                if (refreshMutex.isLocked) refreshMutex.unlock()
                // Uses postValue because this runs on an IO thread.
                appConfig.postValue(refreshResult())
            }
        }
    }

    // Asks for login once after a refresh when the config requests it, then refreshes again.
    private suspend fun showLoginPromptIfNeeded() {
        // Runs inside a refresh that holds refreshMutex. After a successful login it releases that
        // lock and keeps the running refreshJob. It then runs a whole nested refresh, which takes
        // the lock and sets refreshJob to its own job. Last, it cancels the kept job, which is the
        // outer refresh's, so the outer refresh stops through its catch and finally. A declined
        // login just returns, and the outer refresh continues.
        if (authManager.isLoggedIn || !presentLoginInitially) return
        navigator.navigate(R.id.prompt_login)
        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            loginCallbacks.add(object : LoginCallback {
                override fun onLoginResult(result: Boolean) {
                    loginCallbacks.remove(this)
                    continuation.resume(result)
                }
            })
        }
        if (!loggedIn) return
        navigator.events.show(ContentNavigatorEvent(true))
        navigator.navigate(R.id.contentFragment)
        // Without a held lock no nested refresh is started.
        if (!refreshMutex.isLocked) return
        refreshMutex.unlock()
        val job = refreshJob
        runCatching { initiateFullRefresh(false) }
        job.cancelAndJoin()
    }

    /**
     * Pushes all stored channels to the timeline client in one call.
     */
    private suspend fun syncTimelineChannels() {
        val channels = database.channelDao().getAll()
        stepRepository.updateChannels(channels)
    }

    private suspend fun refreshProfileData() {
        // Skipped unless the config's profile settings are enabled. refresh always comes before
        // sync.
        if (configuration?.profileSettings()?.isEnabled() != true) return
        profileLoader.refresh()
        profileLoader.sync()
    }

    /**
     * Needs a login and a config. The collection of each people-finder channel is loaded one at a
     * time under eventRepository.locked. Channels for which no collection can be got or created
     * are skipped.
     */
    private suspend fun syncProfileCollections() {
        if (!authManager.isLoggedIn) return
        val config = configuration ?: return
        val settings = config.navConfig
        val channels = database.channelDao().getAll()
            .filter { it.contentType == WidgetType.PEOPLE_FINDER }
        val collections = channels.mapNotNull { channel ->
            settings.getOrCreateChannelProfileCollection(database, channel)?.let { channel to it }
        }
        if (collections.isNotEmpty()) {
            for ((channel, collection) in collections) {
                val id = collection.id
                eventRepository.locked { eventRepository.loadCollection(id, channel) }
            }
        }
        if (settings.hasCollections()) {
            // Mode 1 loads the primary collection, read from the database only while
            // primaryProfile is null. Any other mode reads the secondary collection and deletes
            // its contacts, and only while secondaryProfile is null. After that, the deletion
            // waits until performLogout resets the field.
            if (settings.collectionMode() == 1) {
                if (primaryProfile == null) {
                    primaryProfile = database.profileCollectionDao().getPrimary()
                }
                val profile = primaryProfile
                if (profile != null) {
                    val id = profile.id
                    eventRepository.locked { eventRepository.loadCollection(id, null) }
                }
            } else if (secondaryProfile == null) {
                secondaryProfile = database.profileCollectionDao().getSecondary()
                val profile = secondaryProfile
                if (profile != null) {
                    database.contactDao().deleteByCollection(profile.id)
                }
            }
        }
        // Birthdays load last, and only when enabled, whatever happened with the collections.
        if (!settings.isBirthdaysEnabled()) return
        val defaultCollection = database.profileCollectionDao().getBirthdays()
        eventRepository.loadBirthdays(defaultCollection)
    }

    /**
     * Looks the wizard id up in the section that getSection(9) returns and turns each entry of its
     * steps list into a step by type. It navigates to the wizard screen only when the wizard's own
     * condition holds and at least one step's condition holds. A missing config, id, section entry
     * or steps list returns without navigating.
     */
    suspend fun showWizard(wizardId: String?) {
        val config = configuration
        var wizard: Wizard? = null
        val wizardContext = if (config == null) {
            null
        } else {
            val component = AnalyticsUtils.getAppComponent(applicationContext)
            val evaluator = ConditionEvaluator(
                config,
                LoggedInFunction(authManager) as Function0<Boolean>,
                configStore,
                userLiveData
            )
            WizardContext(EvaluationScope(component, config, evaluator))
        }
        if (wizardContext != null && wizardId != null) {
            val wizardConfig = wizardContext.appConfig.getSection(9)?.let {
                selectValue(wizardId, it, true).cast(Map::class.java, true)
            }
            if (wizardConfig != null && !wizardId.isBlank()) {
                val stepsData = selectValue("steps", wizardConfig, true).cast(List::class.java, true)
                if (stepsData != null) {
                    val steps = ArrayList<WizardStep>()
                    for (data in stepsData as List<Map<*, *>>) {
                        val type = selectValue("type", data, true).cast(String::class.java, true)
                        // Types are matched against WizardStepType keys. An unknown or missing
                        // type is logged and that step is dropped, while the others still build.
                        val stepType = type?.let { key -> WizardStepType.values().firstOrNull { it.key == key } }
                        val step = if (stepType == null) {
                            Log.w("Wizard", "\u274c WizardStep, invalid step data.")
                            null
                        } else {
                            // Branches follow the enum's declaration order, so reordering
                            // WizardStepType changes which class each type builds.
                            when (stepType.ordinal) {
                                0 -> TextStep(wizardContext, data)
                                1 -> SelectionStep(wizardContext, data)
                                2 -> InputStep(wizardContext, data)
                                3 -> ActionStep(wizardContext, data)
                                4 -> MediaStep(wizardContext, data as Map<String, Any>)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        if (step != null) {
                            steps.add(step)
                        }
                    }
                    // A wizard is created only if at least one step's condition holds. Each step
                    // then gets a back-reference to it.
                    if (steps.any { it.checkCondition() }) {
                        val created = Wizard(wizardId, steps, wizardConfig, wizardContext)
                        for (step in steps) {
                            step.wizard = created
                        }
                        wizard = created
                    }
                }
            }
        }
        val current = wizard
        if (current != null) {
            // The step conditions are checked again here, after the wizard's own "condition"
            // entry.
            val show = current.context.conditionEvaluator.evaluateWithUser(selectValue("condition", current.config, true)) &&
                current.steps.any { it.checkCondition() }
            if (show) {
                // The wizard is handed over through a static field that is set before the
                // navigation.
                WizardFragment.pendingWizard = current
                navigator.navigate(R.id.wizardFragment)
            }
        }
    }

    /**
     * Runs on IO. Overlapping calls return at tryLock instead of queueing. Errors are logged, not
     * rethrown, and the lock is released in every case.
     */
    fun refreshToken() {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            if (!tokenRefreshMutex.tryLock()) return@launch
            try {
                runBlocking { tokenRefresher.refreshToken() }
            } catch (e: Throwable) {
                Log.e("CoreAppModel", "Error refreshing token", e)
            } finally {
                tokenRefreshMutex.unlock()
            }
        }
    }

    fun requestNotificationPermission() {
        // On API 33 and later, when the notification permission is not granted, the rationale
        // dialog is shown only the first time. The requested flag is saved before the dialog, so a
        // dismissed dialog does not come back. Earlier versions and granted permissions go
        // straight to push registration.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(applicationContext, "android.permission.POST_NOTIFICATIONS") != 0
        ) {
            if (!preferences.getPreferencesOrDefault().notificationPermissionRequested) {
                preferences.savePreferences(preferences.getPreferencesOrDefault().copy(notificationPermissionRequested = true))
                val dialogs = AnalyticsUtils.getAppComponent(applicationContext).permissions
                val component = AnalyticsUtils.getAppComponent(applicationContext)
                // Texts come from the current config's theme config, or from configLazy when no
                // config is loaded.
                val localize = component.configStore.currentConfig?.createThemeConfig()
                    ?: component.configLazy.value as Translator
                val model = DialogModel(
                    localize.translate(LocalizationKey.NOTIFICATION_CENTER_TITLE),
                    localize.translate(LocalizationKey.NOTIFICATION_REQUEST_PERMISSION_RATIONALE),
                    localize.translate(LocalizationKey.OK),
                    localize.translate(LocalizationKey.CANCEL),
                    false
                )
                // Registers for push when the dialog is confirmed.
                AlertDialogs.showAlert(dialogs, model, { _, _ -> registerForPush() }, 0)
            }
        } else {
            registerForPush()
        }
    }

    /**
     * The token arrives later in the success listener. The catch covers only throws while the
     * request starts, so a failed token task is not reported here.
     */
    fun registerForPush() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                sessionStore.registerPushToken(token)
            }
        } catch (e: Throwable) {
            Log.e("CoreAppModel", "Error registering for push", e)
        }
    }

    /**
     * Push taps carry pushNotificationTag; everything else is treated as a possible link. For a
     * push tap with a payload, a push_clicked event is recorded in the background first. Its msg
     * falls back to 1 when the message has no id, and runCatching swallows any failure.
     */
    fun handleIntent(intent: Intent) {
        if (intent.hasExtra("pushNotificationTag")) {
            val payload = intent.getParcelableExtra<RemoteMessage>("pushNotificationPayload")
            if (payload != null) {
                viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                    runCatching {
                        val messageId = payload.messageId
                        val event = analyticsEvent(
                            """
      "type": "push_clicked",
       "msg": "${messageId ?: 1}"
    """.trimIndent(),
                            "event"
                        )
                        eventTracker.add(event, false)
                    }
                }
            }
            when (intent.getStringExtra("pushNotificationTag")) {
                "notificationcenter" -> {
                    val url = intent.getStringExtra("contentNotificationUrl")
                    // -1 marks a missing id, so only ids of 0 or more are marked read.
                    val notificationId = intent.getLongExtra("externalNotificationId", -1L)
                    if (notificationId > -1L) {
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                            notificationLoader.markAsRead(listOf(notificationId))
                        }
                    }
                    // With a URL the tap opens it. Without one, the notification list is
                    // refreshed.
                    if (url != null) {
                        openUrl(url)
                    } else {
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
                            notificationLoader.refresh()
                        }
                    }
                }
                "chat" -> {
                    val conversationId = intent.getStringExtra("CONVERSATION_ID")
                    if (conversationId != null) {
                        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
                            openConversationCoroutine(conversationId)
                        }
                    }
                }
                "default" -> {
                    val message = intent.getParcelableExtra<RemoteMessage>("pushNotificationPayload")
                    val url = message?.data?.get("url")
                    if (url != null) {
                        openUrl(url)
                    }
                }
            }
        } else {
            // App-scheme links need a url parameter that HttpUtils.parseUrl accepts and a
            // webview_id. A link missing either is dropped silently, and matching links never
            // reach the https branch. Example: webview_id=news with a valid url sets
            // deepLinkParams["news"] to that URL, replacing any earlier entry for news.
            val scheme = intent.scheme
            if (scheme != null) {
                val isAppScheme = AppLinks.schemes.any { qk.t_2.C0(it, intent.scheme!!, false) }
                if (isAppScheme) {
                    val dataString = intent.dataString ?: return
                    val uri = Uri.parse(dataString) ?: return
                    val urlParameter = uri.getQueryParameter("url") ?: return
                    val url = HttpUtils.parseUrl(urlParameter) ?: return
                    val webViewId = uri.getQueryParameter("webview_id") ?: return
                    val params: MutableMap<String, String> =
                        deepLinkParams.value?.toMutableMap() ?: LinkedHashMap()
                    params[webViewId] = url.toString()
                    a1_2.i(deepLinkParams, params)
                    return
                }
            }
            // Universal links: only VIEW intents with the https scheme open their full data
            // string.
            if (intent.action == "android.intent.action.VIEW" && intent.scheme == "https") {
                val dataString = intent.dataString
                if (dataString == null) {
                    Log.w("HardCore", "Expected universal link but got: " + intent.data)
                } else {
                    openUrl(dataString)
                }
            }
        }
    }

    /**
     * Each URL opens in its own coroutine. Its parent is a fresh SupervisorJob instead of the view
     * model scope's job, so clearing the scope does not cancel it.
     */
    fun openUrl(url: String) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
            universalLinkCoroutine(url)
        }
    }

    /**
     * The running refresh is cancelled first. The token is then checked and cleared locally. When
     * the server logout applies, it is started on GlobalScope, which outlives this view model.
     * checkNotNull throws IllegalStateException when no access token is stored, and at that point
     * only the refresh cancel has happened.
     */
    suspend fun performLogout() {
        if (refreshMutex.isLocked) {
            Log.e("CoreAppModel", "Logout - Cancel refresh")
            refreshJob.cancel()
        }
        // Defaults to true when the flag is unset.
        val requiresLogoutRequest = generalFlag("requiresLogoutRequest") ?: true

        val session = authManager.sessionStorage
        val token = checkNotNull(session.api.accessToken) { "Cannot logout when already logged out" }
        session.api.saveToken(null)
        if (requiresLogoutRequest) {
            val chromeTabs = session.config
            try {
                // If binding fails, the logout page opens without a Custom Tabs session and its
                // callback is registered all the same.
                chromeTabs.settings.bind(LogoutSetup(chromeTabs))
            } catch (e: Throwable) {
                Log.e("ChromeTabsAuthorization", "Error connection to CustomTabsService", e)
                a1_2.i(chromeTabs.authRealm.actions, LogoutLauncher(null, chromeTabs))
                a1_2.i(chromeTabs.authRealm.dialogs, LogoutCallback())
            }
            session.navigator.clearData()
            GlobalScope.launch(Dispatchers.IO) {
                LogoutCoroutine(session, token).logout()
            }
        } else {
            session.navigator.clearData()
        }

        if (!requiresLogoutRequest) {
            primaryProfile = null
            secondaryProfile = null
        }
        // With no login needed, the content screen is reopened. Otherwise, after a 200 ms delay,
        // the app moves to the login flow and the config is cleared, so configuration reads null
        // until the next refresh loads one.
        if (!isLoginRequired() && !presentLoginInitially) {
            navigator.navigate(R.id.action_contentFragment_self)
        } else {
            delay(200L)
            navigator.navigate(R.id.logout_from_content)
            configManager.currentConfig = null
            configManager.configLiveData.value = null
        }
        if (requiresLogoutRequest) {
            primaryProfile = null
            secondaryProfile = null
        }
        // Suspends until login when one is required, then runs a full refresh with the loading
        // flag set. runCatching keeps the refresh's failures from escaping.
        awaitLoginIfRequired()
        loadingObservable.set(true)
        runCatching { initiateFullRefresh(false) }
        loadingObservable.set(false)
    }

    /**
     * Passes the redirect URI to authManager.handleCode. Only if that leaves a session does it
     * switch to content, cancel any running refresh and start a new one. The new refresh waits
     * until the cancelled one releases refreshMutex in its finally.
     */
    suspend fun promptLogin(redirectUri: String?) {
        if (authManager.isLoggedIn) {
            Log.w("CoreAppModel", "already logged in...")
            return
        }
        authManager.handleCode(redirectUri)
        if (authManager.isLoggedIn) {
            navigator.events.show(ContentNavigatorEvent(true))
            navigator.navigate(R.id.contentFragment)
            if (refreshMutex.isLocked) {
                refreshJob.cancel()
            }
            runCatching { initiateFullRefresh(false) }
        }
    }

    /**
     * The schedule defaults to on. Errors are logged and not rethrown, so the calling refresh goes
     * on.
     */
    suspend fun refreshSchedule() {
        val enabled = generalFlag("enableSchedule") ?: true
        if (!enabled) return
        try {
            scheduleSyncer.value.refresh()
        } catch (e: Throwable) {
            Log.e("CoreAppModel", "refreshSchedule Error", e)
        }
    }

    /**
     * refreshJob is set only once a refresh has taken the lock, and the isInitialized check avoids
     * UninitializedPropertyAccessException when none has. Cancelling it here is needed because
     * that job is not a child of viewModelScope.
     */
    override fun onCleared() {
        if (::refreshJob.isInitialized) {
            refreshJob.cancel()
        }
    }
}
