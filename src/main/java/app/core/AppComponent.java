/*
 * Holds the app-wide service objects, each passed in once through the constructor and kept in a
 * public final field, so other code reaches them all through one shared instance. Two values are
 * built here rather than passed in. requestedImageSize reads the window size on every getValue
 * call. configLazy builds a Translator from the bundled config assets when it is first read. The
 * factories in this package take networkClient and authService from this object, and the dialog
 * listener takes viewEvents.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.alerts.AlertDialogs;
import app.auth.AuthDelegate;
import app.auth.AuthUrlBuilder;
import app.conf.ConfClient;
import app.config.ParamsInterceptor;
import app.config.PlatformParams;
import app.config.RetrofitServiceFactory;
import app.config3.RemoteConfigClient;
import app.core.internal.FontResources;
import app.lifecycle.factory.ProviderAdapter;
import app.plugin.PluginConfigReader;
import app.profiles.ProfilesClient;
import app.schedule2.ScheduleInserts;
import app.settings2.EncryptedPreferences;
import app.settings2.PreferencesStore;
import app.settings2.ReadArticlesStore;
import app.templates.TemplateLoader;
import app.ui.DependencyHolder;
import app.ui.WindowSize;
import app.user.profile.UserProfileClient;
import app.user.profile.UserProfileRepository;
import network.NetworkChecker;
import app.assets.AssetExtractor;
import analytics.Analytics;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.TypedHolder;
import app.util.AnalyticsUtils;
import kotlin.Lazy;
import taxonomy.TaxonomyRepository;
import template.engine.TemplateFactory;
import timeline.TimelineClient;
import app.accesstoken.AccessTokenRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponent {
   /**
    * Application context; AssetConfigProvider reads the assets from it when configLazy is first
    * resolved, not during construction.
    */
   public final Context context;
   public final CoreDatabase database;
   public final ProviderAdapter settings;
   public final AccessTokenRepository notifications;
   /**
    * Shared UI event slots: ImagePickerListener puts permission handlers and activity actions into
    * them, and PermissionForwarder clears the permission slot.
    */
   public final CoreLiveData viewEvents;
   /**
    * Preferences store that OutboxFactory, ScheduleRepositoryFactory and TaxonomyRepositoryFactory
    * each fetch from here and pass as the first argument of the client they build.
    */
   public final PreferencesStore networkClient;
   public final AuthUrlBuilder lifecycleState;
   public final ParamsInterceptor authStore;
   public final ReadArticlesStore apiClient;
   public final NetworkChecker bookmarks;
   public final TemplateLoader messaging;
   public final UserProfileRepository syncScheduler;
   public final TaxonomyRepository taxonomyRepository;
   /**
    * OutboxFactory passes this as the last argument of each OutboxClient it creates.
    */
   public final PlatformParams authService;
   public final RetrofitServiceFactory platformServices;
   public final ScheduleInserts scheduleRepository;
   public final FontResources analytics;
   public final TimelineClient feedRepository;
   public final TemplateFactory workManager;
   public final ProfilesClient pushRegistry;
   public final PluginConfigReader crashReporter;
   public final AuthDelegate dispatcher;
   public final EncryptedPreferences remoteClient;
   public final AlertDialogs permissions;
   public final DependencyHolder appState;
   public final Analytics clock;
   public final UserProfileClient downloads;
   public final CoreApplicationModel appModel;
   public final RemoteConfigClient configStore;
   public final PackageManager packageManager;
   public final ContentNavigator navigation;
   public final TypedHolder workScheduler;
   public final androidx.appcompat.widget.m_2 viewFactory;
   public final ConfClient imageLoader;
   /**
    * Window-size source, typed by its generic parameter and not by its name; requestedImageSize is
    * derived from it.
    */
   public final LiveData<WindowSize> connectionState;
   /**
    * The image width the app asks the image proxy for: the window's larger side, so a downloaded
    * image fills the window in either orientation; null while the window size is unknown. Read
    * straight from the window size, so it holds without observers (the download workers read it).
    */
   public final LiveData<Integer> requestedImageSize;
   /**
    * Holds the Translator built by AssetConfigProvider. The default locale language is taken when
    * the value is first read, and once the value is built it keeps that language.
    */
   public final Lazy configLazy;

   public final CoreDatabase getDatabase() {
      return this.database;
   }

   /** The signed-in account as the content screen follows it: the user profile store. */
   public final UserProfileRepository getAccountManager() {
      return this.syncScheduler;
   }

   /**
    * Returns the same object as getAccountManager; both read the one syncScheduler field.
    */
   public final UserProfileRepository getSyncScheduler() {
      return this.syncScheduler;
   }

   /**
    * Only taxonomyRepository and scheduleRepository are checked for null. A null in any other
    * argument is stored as it is and only shows up when that field is used.
    */
   public AppComponent(Context context, ProviderAdapter settings, CoreDatabase database, EncryptedPreferences remoteClient, RetrofitServiceFactory platformServices, CoreLiveData viewEvents, ContentNavigator navigation, AssetExtractor assetExtractor, FontResources analytics, TemplateLoader messaging, TemplateFactory workManager, UserProfileClient downloads, UserProfileRepository syncScheduler, AccessTokenRepository notifications, PreferencesStore networkClient, ReadArticlesStore apiClient, androidx.appcompat.widget.m_2 viewFactory, PlatformParams authService, ParamsInterceptor authStore, AuthDelegate dispatcher, AuthUrlBuilder lifecycleState, ConfClient imageLoader, RemoteConfigClient configStore, TimelineClient feedRepository, CoreApplicationModel appModel, TypedHolder workScheduler, MutableLiveData connectionState, ContentResolver contentResolver, PackageManager packageManager, AlertDialogs permissions, DependencyHolder appState, Analytics clock, TaxonomyRepository taxonomyRepository, NetworkChecker bookmarks, ProfilesClient pushRegistry, ScheduleInserts scheduleRepository, PluginConfigReader crashReporter) {
      Intrinsics.checkNotNullParameter(taxonomyRepository, "taxonomyRepository");
      Intrinsics.checkNotNullParameter(scheduleRepository, "schedule");
      this.context = context;
      this.settings = settings;
      this.database = database;
      this.remoteClient = remoteClient;
      this.platformServices = platformServices;
      this.viewEvents = viewEvents;
      this.navigation = navigation;
      this.analytics = analytics;
      this.messaging = messaging;
      this.workManager = workManager;
      this.downloads = downloads;
      this.syncScheduler = syncScheduler;
      this.notifications = notifications;
      this.networkClient = networkClient;
      this.apiClient = apiClient;
      this.viewFactory = viewFactory;
      this.authService = authService;
      this.authStore = authStore;
      this.dispatcher = dispatcher;
      this.lifecycleState = lifecycleState;
      this.imageLoader = imageLoader;
      this.configStore = configStore;
      this.feedRepository = feedRepository;
      this.appModel = appModel;
      this.workScheduler = workScheduler;
      this.connectionState = connectionState;
      // Captured by the anonymous LiveData below, so requestedImageSize keeps reading the
      // window-size source passed to this constructor.
      final LiveData<WindowSize> windowSize = connectionState;
      this.requestedImageSize = new LiveData<Integer>() {
         @Override
         public Integer getValue() {
            // Computed afresh on each call, so it follows the current window size with nothing
            // cached. For a 1080 by 2340 window it gives 2340, and after rotation to 2340 by 1080
            // it still gives 2340.
            WindowSize size = windowSize.getValue();
            return size == null ? null : Math.max(size.width, size.height);
         }
      };
      this.packageManager = packageManager;
      this.permissions = permissions;
      this.appState = appState;
      this.clock = clock;
      this.taxonomyRepository = taxonomyRepository;
      this.bookmarks = bookmarks;
      this.pushRegistry = pushRegistry;
      this.scheduleRepository = scheduleRepository;
      this.crashReporter = crashReporter;
      // Creating the provider costs nothing here; the assets are only opened when configLazy's
      // value is first requested.
      this.configLazy = AnalyticsUtils.lazy(new AssetConfigProvider(this));
   }
}
