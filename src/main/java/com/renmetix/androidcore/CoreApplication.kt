/*
 * Builds the app's dependency graph once per process in onCreate and stores it in appComponent,
 * which activities read through the appCore extension. Objects are created in dependency order:
 * the shared preferences file, device parameters, database and one navigator holder first, then
 * one OkHttp client with a session renewal interceptor shared through a single Retrofit builder,
 * then config, font, template and repository objects built on those. After the component is
 * assigned, onCreate restores a cached remote configuration, loads fonts, starts the time library
 * with a background preloader and commits crash metadata. The class also supplies WorkManager's
 * configuration.
 */
package com.renmetix.androidcore

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.util.Log
import androidx.appcompat.widget.m_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import androidx.work.Configuration
import app.templates.TemplateLoader as AlertRepository
import app.config.ParamsInterceptor as AuthInterceptor
import app.config.RetrofitServiceFactory.Builder as ConfigApi
import app.config.PlatformParams as DeviceParams
import app.config.createMoshiBuilder
import app.config.createOkHttpClientBuilder
import app.assets.FontLoader
import app.core.internal.FontResources
import app.assets.AssetExtractor as ImageAssetsReader
import app.conf.ConfClient as AuthorClient
import io.pebbletemplates.pebble.extension.core.AttributeResolverExtension as FallbackPlugin
import io.pebbletemplates.pebble.extension.core.CoreExtension as ParagraphPlugin
import invalidation.TypedHolder as CoreEventBus
import app.lifecycle.factory.ProviderAdapter as CacheRepository
import app.ui.DependencyHolder as CardViewFactory
import com.renmetix.androidcore.engine.database.CoreDatabase
import app.core.ForegroundTracker as ActivityTracker
import app.core.AppComponent
import app.core.ContentNavigator
import app.core.CoreLiveData as ContentNavigatorHolder
import app.core.CoreApplicationModel as EntityFactory
import crash.AppRegistry
import crash.CrashReporter
import analytics.AnalyticsComponent as EventLogger
import analytics.Analytics as ProfileComponent
import io.pebbletemplates.pebble.extension.i18n.I18nExtension as ExtensionPlugin
import app.util.AnalyticsUtils
import io.pebbletemplates.pebble.cache.tag.ConcurrentMapTagCache as TextFormatter
import app.profiles.ProfilesClient as HtmlPreprocessor
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executors
import app.json.JsonKt as Converters
import io.pebbletemplates.pebble.parser.ParserOptions as LayoutOptions
import io.pebbletemplates.pebble.extension.escaper.EscaperExtension as LinkPlugin
import app.auth.AuthDelegate as IntrospectionClient
import app.auth.AuthUrlBuilder as LoginUrlHolder
import app.auth.SessionInterceptor as SessionRenewalInterceptor
import app.contract.ModulesManager as ModuleList
import timeline.TimelineClient as NavigationViewFactory
import net.time4j.android.spi.AndroidResourceLoader
import network.NetworkChecker
import outbox.FileStorage as Outbox
import io.pebbletemplates.pebble.extension.Extension as Plugin
import io.pebbletemplates.pebble.extension.ExtensionRegistry as PluginRegistry
import app.plugin.PluginConfigReader
import app.settings2.PreferencesStore
import app.settings2.EncryptedPreferences.EncryptedPreferencesFactory as PrefsFile
import app.settings2.ReadArticlesStore
import app.config3.ConfigAssetsReader as BundledConfigReader
import app.config3.AppConfig
import app.config3.FileCache as RemoteConfigCache
import app.config3.RemoteConfigClient
import app.ui.WindowSize
import template.engine.TemplateFactory as HtmlRenderer
import app.schedule2.ScheduleFileHolder as ScheduleCache
import app.schedule2.ScheduleCache as ScheduleRepository
import app.logout.ProfileViewModel as AuthenticatedClient
import app.logout.DataCleaner as DataDeletionHandler
import app.logout.LogoutContext as LogoutClient
import app.accesstoken.AccessTokenRepository as UserPreferences
import login.LoginClientImpl as LoginClient
import io.pebbletemplates.pebble.lexer.Syntax
import app.user.profile.UserProfileRepository as DependencyDataLoader
import app.user.profile.UserProfileClient as PushTokenClient
import app.alerts.AlertDialogs as OfflineNotificationActionFactory
import taxonomy.TaxonomyCache
import taxonomy.TaxonomyRepository
import io.pebbletemplates.pebble.loader.StringLoader as Theme
import timezone.ResourceLoaderRegistry
import timezone.TimeLibraryStarter
import io.pebbletemplates.pebble.attributes.methodaccess.BlacklistMethodAccessValidator
import io.pebbletemplates.pebble.template.EvaluationOptions as TypographyOptions
import io.pebbletemplates.pebble.cache.template.ConcurrentMapTemplateCache as LookupTable

/**
 * Implementing Configuration.Provider lets WorkManager take its settings from
 * workManagerConfiguration below.
 */
class CoreApplication : Application(), Configuration.Provider {

    /**
     * Assigned once near the end of onCreate; any read before then throws
     * UninitializedPropertyAccessException, so objects built earlier in onCreate must not reach
     * it.
     */
    lateinit var appComponent: AppComponent

    @JvmField
    var firstLaunch = true

    /** True while no activity of the app is started (ForegroundTracker sets it). */
    @JvmField
    var isInBackground = true

    override fun onCreate() {
        super.onCreate()

        // Registered before the graph is built, so the tracker gets callbacks for every activity
        // the process starts.
        registerActivityLifecycleCallbacks(
                ActivityTracker(this)
        )

        val context = applicationContext

        // This one preferences instance goes to the token repository, PreferencesStore, m_2,
        // ReadArticlesStore, the database, the plugin reader and the profile repository, so they
        // all work on the same object.
        val prefs = PrefsFile.create(context)
        val preferences = UserPreferences(
            prefs
        )

        val preferencesStore = PreferencesStore(prefs)
        // Allowed link hosts become the host of the stored base URL: a URL whose host parses to h
        // gives listOf(h), while a missing base URL or one without a host gives an empty list.
        links.LinkHosts.HOSTS = listOfNotNull(preferencesStore.getConfiguration().baseUrl?.let { android.net.Uri.parse(it).host })
        var appCompatHolder = m_2(prefs)
        var readArticlesStore = ReadArticlesStore(prefs)

        val screenLayout = resources.configuration.screenLayout
        // Startup stops with IllegalStateException when ANDROID_ID is null, because the device
        // parameters and everything built from them need an id.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                ?: throw IllegalStateException("Unable to determine device id")

        // Kotlin's infix and binds tighter than >=, so the size bits are masked first: LARGE (3)
        // or XLARGE (4) gives true, while NORMAL (2), SMALL (1) or UNDEFINED (0) gives false.
        val isLargeScreen = screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

        val deviceParams = DeviceParams(preferencesStore, deviceId, isLargeScreen)

        val networkChecker = NetworkChecker(this)

        // One holder instance goes to the navigator, login URL holder, logout client, sync
        // initializer, dialog and card factories and the component, so all of them share the same
        // object.
        val contentNavigatorHolder = ContentNavigatorHolder()
        val contentNavigator = ContentNavigator(contentNavigatorHolder)

        val loginUrlHolder = LoginUrlHolder(
            contentNavigatorHolder, networkChecker, deviceParams
        )

        // The database is opened with the shared preferences and then passed to the profile
        // repository, deletion handler, several clients and the component, which all use this one
        // instance.
        val coreDatabase = CoreDatabase.getInstance(
                this,
                prefs
        )

        val dependencyDataLoader = DependencyDataLoader(
            prefs,
            coreDatabase
        )

        val pluginConfigReader = PluginConfigReader(prefs)
        val moduleList = ModuleList(applicationContext)

        // Gets the database, cache directory and each preference-backed store so it can act on all
        // of them together; the authenticated client receives it below.
        val dataDeletionHandler = DataDeletionHandler(
                applicationContext,
                coreDatabase,
                cacheDir,
                dependencyDataLoader,
                appCompatHolder,
                preferencesStore,
                pluginConfigReader,
            readArticlesStore,
                moduleList
        )

        // The interceptor must be added before build(); the built client is set on the single
        // Retrofit builder, so calls from services made through that builder pass through session
        // renewal.
        val okHttp = createOkHttpClientBuilder()
        val sessionRenewalInterceptor = SessionRenewalInterceptor(deviceParams)
        okHttp.addInterceptor(sessionRenewalInterceptor)
        val authHttpClient = okHttp.build()

        val converter = Converters.getMoshi()
        val restBuilder = createMoshiBuilder(converter.moshi)
        // Set before restBuilder is handed on; LoginClient and AuthenticatedClient both receive
        // this same builder.
        restBuilder.client(authHttpClient)

        val loginClient = LoginClient(
                loginUrlHolder, preferences,
                preferencesStore, restBuilder
        )
        val logoutClient = LogoutClient(
                contentNavigatorHolder,
                networkChecker, deviceParams
        )
        val retrofitClient = AuthenticatedClient(
                restBuilder,
                logoutClient, preferences,
                preferencesStore, dataDeletionHandler
        )
        // Combines the login client and the authenticated client; the service factory and the
        // component both receive it.
        val introspectionClient = IntrospectionClient(
                loginClient, retrofitClient
        )
        val retrofitAuthInterceptor = AuthInterceptor(
                deviceParams
        )

        // The service factory built here is passed to most clients that follow: image assets,
        // remote config, authors, timeline, analytics, push token and profiles.
        val configAssetsReader = ConfigApi.createDefault(
                preferences,
                introspectionClient,
                retrofitAuthInterceptor, 24
        )

        // FontLoader and FontResources receive this same j0_2 instance, and FontLoader works under
        // filesDir/fonts.
        val fontRegistry = j0_2(1)
        val assets = resources.assets
        val fontLoader = FontLoader(
                assets, fontRegistry, File(
                        AnalyticsUtils.getFilesDir(this),
                    "fonts"
                )
        )

        val imageAssetsReader = ImageAssetsReader(
                AnalyticsUtils.getFilesDir(
                        this
                ),
                assets, fontLoader,
                configAssetsReader, preferencesStore
        )
        val remoteConfigClient = RemoteConfigClient(
                configAssetsReader,
                RemoteConfigCache(applicationContext,
                        File(
                            cacheDir,
                            "remote-config.json"
                        )
                ),
                BundledConfigReader(assets), imageAssetsReader,
                preferencesStore, dependencyDataLoader
        )

        val authorClient = AuthorClient(
            configAssetsReader,
            preferencesStore, coreDatabase, remoteConfigClient
        )
        val navigationViewFactory = NavigationViewFactory(
                configAssetsReader, coreDatabase,
                preferencesStore
        )
        // This WindowSize holder is shared by the event bus, entity factory and component.
        val coreLiveDataHolder = k0_2<WindowSize>()
        val coreEventBus = CoreEventBus(coreLiveDataHolder)
        val eventLogger = EventLogger(
                preferencesStore,
                configAssetsReader
        )
        // Although lazy, this is read during onCreate for the entity factory and the component;
        // lazy caching gives both the same repository over cacheDir/taxonomy.json.
        val taxonomyRepo = lazy {
            val app: Context = this@CoreApplication
            val cacheFile = File(app.cacheDir, "taxonomy.json")
            TaxonomyRepository(TaxonomyCache(cacheFile))
        }
        val pushTokenClient = PushTokenClient(
            preferencesStore,
            configAssetsReader, dependencyDataLoader
        )

        // Template extensions are registered in this order; extraPlugins is empty here
        val extraPlugins = ArrayList<Plugin>()
        val linkPlugin = LinkPlugin()
        val theme = Theme()
        // Automatic escaping is switched off while the escaper extension stays registered, so
        // output is escaped only where a template asks for it.
        linkPlugin.setAutoEscaping(false)
        val pluginRegistry = PluginRegistry()
        pluginRegistry.addExtension(ParagraphPlugin())
        pluginRegistry.addExtension(linkPlugin)
        pluginRegistry.addExtension(ExtensionPlugin())
        for (plugin in extraPlugins) {
            pluginRegistry.addExtension(plugin)
        }
        pluginRegistry.addExtension(FallbackPlugin())
        val locale = Locale.getDefault()
        val lookupTable = LookupTable()
        val textFormatter = TextFormatter()
        // New-line trimming drops the line break that directly follows a template tag.
        val spanFactory = Syntax.Builder().setEnableNewLineTrimming(true).build()
        val layoutOptions = LayoutOptions()
        layoutOptions.setLiteralDecimalTreatedAsInteger(false)
        // No greedy method matching; unsafe methods stay blocked.
        val typographyOptions = TypographyOptions(false, BlacklistMethodAccessValidator())
        // The renderer gets the default locale read once at startup, the string loader, the
        // syntax, both caches, the extension registry and the parser and evaluation options.
        val appCompatTagHandler = HtmlRenderer(
            theme, spanFactory, locale, textFormatter,
            lookupTable, pluginRegistry, layoutOptions, typographyOptions
        )

        val appCompatHtmlPreprocessor = HtmlPreprocessor(
            preferencesStore,
            configAssetsReader, coreDatabase
        )

        val scheduleConfigRepo = lazy {
            val app: Context = this@CoreApplication
            val cacheFile = File(app.cacheDir, "schedule.json")
            val conf = ScheduleCache(cacheFile)
            ScheduleRepository(conf)
        }
        // lazy(initializer) calls ScheduleRepoInitializer once, on the first value read; that read
        // happens when the component is built, and the manager wraps the same schedule repository
        // the entity factory got.
        val scheduleInitializer = lazy(ScheduleRepoInitializer(scheduleConfigRepo))

        // The outbox over cacheDir/outbox.json is shared: the entity factory reads
        // savedSearch.value and SyncInitializer holds the same Lazy, so both get one instance.
        val savedSearch = lazy {
            val app = applicationContext
            val cacheFile = File(app.cacheDir, "outbox.json")
            Outbox(app, cacheFile)
        }
        val syncInitializer = lazy(SyncInitializer(dependencyDataLoader, contentNavigatorHolder, savedSearch))

        // Every lazy value read here and in the component call below is created at this point;
        // later reads return the cached instance.
        val entityFactory = EntityFactory(
            this, authorClient, navigationViewFactory,
            eventLogger, taxonomyRepo.value, configAssetsReader,
            pushTokenClient, dependencyDataLoader, scheduleConfigRepo.value,
            appCompatHtmlPreprocessor, coreDatabase, preferencesStore,
            introspectionClient, contentNavigator, remoteConfigClient,
            coreLiveDataHolder, appCompatHolder, dataDeletionHandler,
            savedSearch.value, syncInitializer.value, moduleList)

        val profileComponent = ProfileComponent(coreDatabase, entityFactory, applicationContext)

        val cacheRepo = CacheRepository(k0_2<Any>())

        var repositoryHolder = FontResources(fontRegistry)

        var alertRepo = AlertRepository(assets, applicationContext)

        // This val shadows the Application's resources property, so from here on resources in
        // onCreate names the ContentResolver, not the Resources.
        val resources = applicationContext.contentResolver
        val packageManager = applicationContext.packageManager

        val offlineNotificationActionFactory = OfflineNotificationActionFactory(contentNavigatorHolder)
        val cardViewFactory = CardViewFactory(contentNavigatorHolder)

        // Built last because it needs nearly every object above; assigning it here makes the graph
        // reachable through appCore.
        appComponent = AppComponent(
            applicationContext, cacheRepo,
            coreDatabase, prefs, configAssetsReader, contentNavigatorHolder,
            contentNavigator, imageAssetsReader, repositoryHolder, alertRepo,
            appCompatTagHandler, pushTokenClient, dependencyDataLoader, preferences,
            preferencesStore, readArticlesStore, appCompatHolder, deviceParams,
            retrofitAuthInterceptor, introspectionClient, loginUrlHolder, authorClient,
            remoteConfigClient, navigationViewFactory, entityFactory, coreEventBus,
            coreLiveDataHolder, resources, packageManager, offlineNotificationActionFactory,
            cardViewFactory, profileComponent, taxonomyRepo.value, networkChecker,
            appCompatHtmlPreprocessor,
            scheduleInitializer.value,
            pluginConfigReader)

        // Restores the last cached remote configuration, if it can be parsed
        val cachedConf = remoteConfigClient.configStorage.readCache()
        if (cachedConf != null  ) {
            // Any Throwable from parsing counts as no cache, leaving the current config unset
            // while onCreate continues.
            val  conf = try { remoteConfigClient.configParser.b(cachedConf) } catch ( t: Throwable) { null }
            if (conf != null) {
                // The cached config is combined with the bundle, preferences and validator, stored
                // as currentConfig, and then passed with configLiveData to a1_2.i.
                val config = AppConfig.Factory.create(
                    conf,
                    remoteConfigClient.repository.loadConfigBundle(),
                    remoteConfigClient.preferences,
                    remoteConfigClient.configValidator
                )
                remoteConfigClient.currentConfig = config
                a1_2.i(remoteConfigClient.configLiveData, config)
            }
        }

        // Runs after the component is assigned; fontLoader was already handed to the image asset
        // reader.
        fontLoader.loadFonts()

        // Time4A setup: resource loader, time zone change receiver and background preloading
        val preloader = TimeLibraryStarter.Preloader()
        val startNanos = System.nanoTime()
        // getAndSet returns the old flag, so only a caller that sees false sets up the resource
        // loader, and this block runs at most once per process.
        if (!TimeLibraryStarter.resourcesInitialized.getAndSet(true)) {
            // The property is set before ResourceLoaderRegistry.instance is read, and that
            // instance is then cast to AndroidResourceLoader and initialized with this
            // application.
            System.setProperty("net.time4j.base.ResourceLoader", "net.time4j.android.spi.AndroidResourceLoader")
            val loader = ResourceLoaderRegistry.instance as AndroidResourceLoader
            loader.init(this, null)
        }
        val timeContext = applicationContext
        // A second flag keeps the time zone receiver from being registered twice; a null
        // application context skips registration without setting the flag.
        if (timeContext != null && !TimeLibraryStarter.receiverRegistered.getAndSet(true)) {
            System.setProperty("net.time4j.allow.system.tz.override", "true")
            timeContext.registerReceiver(
                TimeLibraryStarter.TimezoneChangeReceiver(),
                IntentFilter("android.intent.action.TIMEZONE_CHANGED")
            )
        }
        val releaseDate = net.time4j.z.j0(2021, 3, 27, true)
        val releaseTime = net.time4j.a0_2.E
        val releaseTimestamp = net.time4j.b0_2(releaseDate, releaseTime)
        Log.i("TIME4A", StringBuilder("Starting Time4A (v4.8-2021a published on ").append(releaseTimestamp.s).append(")").toString())

        // The preloader runs on a new thread from the default factory, so its work does not block
        // the main thread.
        Executors.defaultThreadFactory().newThread(
            preloader
        ).start()

        // Elapsed main-thread time uses integer division: 25,400,000 ns logs 25 ms, and anything
        // under 1,000,000 ns logs 0.
        Log.i("TIME4A", "Main-Thread consumed in ms: " + (System.nanoTime() - startNanos) / 1000000L)

        // Invalid custom attribute keys only fail hard in debuggable builds
        val crashApp = AppRegistry.getInstance()
        crashApp.ensureAlive()
        // A missing crash reporter component stops startup with NullPointerException.
        val crashReporter = crashApp.components.get(CrashReporter::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val crashController = crashReporter.core.controller
        try {
            crashController.metadata.commit()
        } catch (e: IllegalArgumentException) {
            val controllerContext = crashController.context
            // Only a non-null context whose application flags include FLAG_DEBUGGABLE rethrows;
            // other builds and a null context log the error and continue.
            if (controllerContext != null && (controllerContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
        }
    }

    /**
     * The getter builds a new Configuration on each read, with minimum logging level DEBUG.
     */
    override val workManagerConfiguration: Configuration get() =
            Configuration.Builder()
                    .setMinimumLoggingLevel(Log.DEBUG)
                    .build()

    companion object {
        const val defaultFlag = 0
    }
}

/** The AppComponent CoreApplication builds at start, reached from an activity (CoreActivity, StartupCoroutine). */
fun AnalyticsUtils.appCore(activity: android.app.Activity): AppComponent = (activity.application as CoreApplication).appComponent
