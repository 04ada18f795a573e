package content.navigation

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.FullRefreshResult
import app.config.isNetworkAvailable
import app.config.RemoteConfigModule
import app.config3.AppConfig
import app.config3.ConfigAssetsReader
import app.core.AppComponent
import app.json.selectValue
import app.navbar.BarStyle
import app.strings.TextKey
import app.strings.Translator
import app.theme2.LocalImageResource
import app.theme2.NavigationTheme
import app.ui.BaseViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.tabs.TabJson
import context.ArticleContext
import context.ArticleContextSelector
import context.ChannelContext
import context.ChannelContextSelector
import context.ContextNode
import context.RootContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporter2.FileDownloadWorker
import reporter2.MessengerWorker
import reporter2.retryFailedMessagePostRequests as retryFailedMessages
import reporter2.retryFailedArticlePostRequests as retryFailedPosts
import tabs.Tab
import java.util.UUID

/**
 * ViewModel for the tabbed content screen. Builds the [RootContext] for the loaded config, holds the
 * bottom navigation tabs and surfaces the state of background downloads.
 */
class ContentViewModel(
    private val tabRepository: RemoteConfigModule.Builder,
    @JvmField val appComponents: AppComponent,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(null) {
    /**
     * This is compared by equality to detect a config change in selectedChannelDetail.
     */
    private var lastConfig: FullRefreshResult? = null

    val remoteConfig = appComponents.configStore

    /**
     * Set while a channel config is being loaded.
     */
    val loadingFlag = ObservableBoolean(false)
    val refreshingFlag = ObservableBoolean(false)
    /**
     * Active top-level content scope after the config resolves, or null until then.
     */
    val selectedChannel = ObservableField<NavigationTheme?>()
    /**
     * This is read once at construction. It is null when no tab was saved.
     */
    val selectedTab = savedStateHandle.get<Int>("SELECTED_TAB")
    /**
     * Bottom navigation items.
     */
    val tabs = MutableLiveData<List<Tab>>(emptyList())

    /**
     * Bar style for the current root context.
     */
    val contentItems = MutableLiveData<BarStyle>()
    /**
     * Read side of [contentItems] for Fragment observers.
     */
    val contentItemsView: LiveData<BarStyle> = contentItems

    val downloadObservers = mutableMapOf<UUID, LiveData<WorkInfo>>()
    @JvmField val downloadProgressSources = MediatorLiveData<Pair<UUID, WorkInfo>>()

    val isNetworkAvailable: LiveData<Boolean> = appComponents.appModel.networkAvailable.map { it }

    val account = appComponents.accountManager.account.distinctUntilChanged()

    val activeChannel: LiveData<ContentNavigation?> = remoteConfig.configLiveData.map { config ->
        config?.let {
            // A new RootContext is built on every remote config emission. It runs only while
            // activeChannel has an observer.
            val channel = RootContext(tabRepository.withRemoteConfig(it))
            // This side effect keeps contentItems in step with the channel. LiveData.map runs on
            // the main thread, which setting value requires.
            contentItems.value = BarStyle(channel)
            ContentNavigation(channel)
        }
    }

    /**
     * The app config once it and the remote config are loaded, or null otherwise.
     */
    val selectedChannelDetail: LiveData<FullRefreshResult?> = appComponents.appModel.appConfig.map { config ->
        if (config?.remoteConfigChecksum != null && remoteConfig.currentConfig != null) {
            // The first emission always counts as changed because lastConfig is still null. With
            // no tabs yet, that first pass loads the channel instead of navigating.
            val configChanged = config != lastConfig
            if (configChanged && !tabs.value.isNullOrEmpty()) {
                // A config that changes after tabs exist rebuilds the screen by navigating to
                // itself, rather than loading the channel in place.
                appComponents.navigation.navigate(R.id.action_contentFragment_self)
            } else {
                remoteConfig.currentConfig?.let {
                    viewModelScope.launch { loadChannel(it) }
                }
            }
            // This must be read before lastConfig is reassigned, or it would never be true.
            // Background retries therefore start once, on the first usable config.
            val firstLoad = lastConfig == null
            lastConfig = config
            // This call has to come after lastConfig is set, since syncBackgroundWork returns
            // early while it is null.
            if (firstLoad) syncBackgroundWork()
            config
        } else {
            // This covers both a missing app config and a missing remote config. Either one makes
            // this emit null.
            Log.w("Tabs", "Failed to load remote config")
            null
        }
    }

    /** Only lets the bottom navigation show when there are at least two tabs. */
    val showBottomNavigation: LiveData<Boolean> = appComponents.appModel.bottomNavigationVisible.map { visible ->
        if (tabs.value!!.size < 2) false else visible
    }

    /** Emits true when at least one WorkInfo is RUNNING. */
    val hasActiveDownloads: LiveData<Boolean> = appComponents.appModel.workManagerDownloads.map { listOfWorkInfo ->
        listOfWorkInfo.any { it.state == WorkInfo.State.RUNNING }
    }

    /** Emits the progress of the single running download, or 0. */
    val downloadProgress: LiveData<Int> = appComponents.appModel.workManagerDownloads.map { listOfWorkInfo ->
        val running = listOfWorkInfo.filter { it.state == WorkInfo.State.RUNNING }
        for (wi in running) {
            val id = wi.id
            // Each work id is added to the mediator only once. A second addSource for the same
            // LiveData with a new lambda would throw.
            if (!downloadObservers.containsKey(id)) {
                val liveData = WorkManager.getInstance(appComponents.context).getWorkInfoByIdLiveData(id)
                downloadObservers[id] = liveData
                downloadProgressSources.addSource(liveData) { updated ->
                    downloadProgressSources.value = id to updated
                }
            }
        }
        // Progress comes from one running download only. For example, with two running this emits
        // 0, and hasMultipleDownloads emits true.
        if (running.size == 1) running.first().progress.getInt("DOWNLOAD_PROGRESS", 0) else 0
    }

    /** Emits true when multiple downloads are running simultaneously. */
    val hasMultipleDownloads: LiveData<Boolean> = appComponents.appModel.workManagerDownloads.map { listOfWorkInfo ->
        listOfWorkInfo.filter { it.state == WorkInfo.State.RUNNING }.size > 1
    }

    val pendingIntent: LiveData<Intent> = appComponents.appModel.intents.map { it }

    /**
     * Retries failed background work once a config and an account are present and the network is available.
     */
    fun syncBackgroundWork() {
        // All three conditions must hold: a config seen, an account, and network. Otherwise
        // nothing is retried, and nothing is queued for later.
        if (lastConfig == null) return
        if (appComponents.accountManager.currentAccount() == null) return
        if (!isNetworkAvailable(appComponents.context)) return

        val messages = appComponents.appModel.failedMessages.value
        if (!messages.isNullOrEmpty()) {
            // These retries are launched in viewModelScope, so clearing the ViewModel cancels
            // them.
            viewModelScope.launch(viewModelScope.coroutineContext) {
                MessengerWorker.retryFailedMessages(appComponents.context, messages)
            }
        }
        val articles = appComponents.appModel.failedPosts.value
        if (!articles.isNullOrEmpty()) {
            viewModelScope.launch(viewModelScope.coroutineContext) {
                retryFailedPosts(appComponents.context, articles)
            }
        }
        val fileDownloads = appComponents.appModel.failedDownloads.value
        if (!fileDownloads.isNullOrEmpty()) {
            val context = appComponents.context
            fileDownloads.forEach { workInfo ->
                val sourceUri = workInfo.outputData.getString("SOURCE_URI")?.let { Uri.parse(it) }
                val destinationFilename = workInfo.outputData.getString("DESTINATION_FILENAME")
                if (sourceUri != null && destinationFilename != null) {
                    FileDownloadWorker.FileDownloadScheduler.enqueue(sourceUri, destinationFilename, context)
                }
            }
        }
    }

    fun buildEmptyState(): Translator {
        val entry = remoteConfig.currentConfig
        val nav = entry?.createThemeConfig()
        // Without a remote config, strings come from the bundled assets. Images from the same
        // bundle serve as the fallback.
        return nav ?: Translator(null, translations, fallbackTranslations, null)
    }

    private val translationsSource by lazy {
        val configSource = appComponents.context.assets
        ConfigAssetsReader(configSource).loadConfigBundle()
    }

    private val translations by lazy {
        translationsSource.defaultData
    }

    @JvmField val emptyErrorTitle = lazy {
        buildEmptyState().translate(TextKey.EMPTY_ERROR_TITLE)
    }

    @JvmField val emptyErrorMessage = lazy {
        buildEmptyState().translate(TextKey.EMPTY_ERROR_MESSAGE)
    }

    @JvmField val emptyChannelIcon = lazy {
        LocalImageResource(null, "empty_channel.png")
    }

    private val fallbackTranslations by lazy {
        translationsSource.fallbackData
    }

    @JvmField val fallbackColor = lazy {
        // If the colour string fails to parse, black is used instead.
        runCatching { Color.parseColor("#042f68") }.getOrDefault(Color.BLACK)
    }

    /**
     * Resolves the context a tab points to: its parent channel, else its article,
     * else [channel] itself when that is a channel.
     */
    internal suspend fun resolveTabContext(tab: TabJson, channel: ContextNode): ContextNode? {
        var parentContext: ChannelContext? = null
        // The parent channel takes priority. The article id is only consulted when no parent
        // context resolves.
        val parentId = tab.params?.let { selectValue("parent", it, true).valueAs(String::class.java, true) }
        if (parentId != null) {
            val parentChannel = channel.appConfig.findChannelSelectorConfig(parentId)
            val parentData = parentChannel?.data
            if (parentData != null) {
                parentContext = ChannelContextSelector(channel, parentData).first()
            }
        }
        if (parentContext != null) return parentContext
        var articleContext: ArticleContext? = null
        val articleId = tab.params?.let { selectValue("article", it, true).valueAs(String::class.java, true) }
        if (articleId != null) {
            val article = channel.appConfig.getArticles()
                .firstOrNull { it.id == articleId }?.data
            if (article != null) {
                articleContext = ArticleContextSelector(channel, article).first()
            }
        }
        // This returns null when neither a parent nor an article resolves and channel is not a
        // ChannelContext.
        return articleContext ?: channel as? ChannelContext
    }

    /**
     * Shows the loading state while the root context for the given config is set up and the tabs
     * are built from its layout.
     */
    internal suspend fun loadChannel(channel: AppConfig) {
        // loadingFlag is cleared only after the root context, theme and tabs are set. Observers see
        // it as true throughout the setup.
        loadingFlag.set(true)
        val context = RootContext(tabRepository.withRemoteConfig(channel))
        selectedChannel.set(NavigationTheme(context))
        withContext(Dispatchers.IO) {
            OnRefreshCoroutine(channel, context, this@ContentViewModel)()
        }
        loadingFlag.set(false)
    }

    /**
     * Opens a finished download (its FILE_URI output) through the content screen's pending intent;
     * the download stops being tracked.
     */
    fun openFile(downloadUUID: UUID, workInfo: WorkInfo) {
        downloadObservers.remove(downloadUUID)?.let { downloadProgressSources.removeSource(it) }
        val uri = workInfo.outputData.getString("FILE_URI")?.let { Uri.parse(it) } ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, appComponents.context.contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        appComponents.appModel.intents.postValue(intent)
    }
}
