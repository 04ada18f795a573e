package content.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.alerts.AlertDialogs
import app.config3.AppConfig
import app.core.CoreApplicationModel
import app.core.CoreLiveData
import app.forms.PollInsert2
import app.forms.QuizForm
import app.forms.ResultsSections
import app.article.Source
import app.plugin.Plugin
import app.strings.Translator
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.content.settings.PollTableParcelable
import com.renmetix.androidcore.content.settings.SurveyTableParcelable
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ArticleContext
import context.BasicProfileContext
import context.ChannelContext
import context.ContextNode
import context.ContextType2
import context.NotificationsContext
import context.ProfileCollectionContext
import context.ProfileContext
import context.RootContext
import okhttp3.HttpUrl as HttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tabs.Tab
import util.FragmentUtils

/**
 * Opens the screen for whatever the user selects inside the content tabs: a channel by its
 * component type, an article, a profile, an external link. One is made per root context; the content
 * screen keeps it as a view tag (R.id.content_container_navigation) on R.id.content_container.
 */
class ContentNavigation(val rootContext: RootContext) {
    companion object {
        /** The arguments of a screen opened for a context: its parcelable form and the params as JSON. */
        fun createBundle(context: ContextNode, params: Map<String, Any?>?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(context.toParcelable(), params?.let { androidx.lifecycle.a1_2.c0(it) })
            )
            return bundle
        }

        @JvmStatic
        fun openProfileCard(navigation: ContentNavigation, view: View, context: ContextNode) =
            navigation.openProfileCard(view, context)

        /** Opens the media viewer (MediaViewerFragment) for a context, with the pager's params (type, mediaItemId, link ...). */
        @JvmStatic
        fun openMediaViewer(view: View, context: ContextNode, params: Map<String, Any?>?) =
            FragmentUtils.navigate(Navigation.findNavController(view), R.id.mediaViewerFragment, createBundle(context, params))
    }

    val database: CoreDatabase get() = rootContext.database

    val config: AppConfig get() = rootContext.appConfig

    /** Shows alerts. */
    val dialogHandler: AlertDialogs get() = rootContext.alertDialogs

    /** Runs actions once the activity is there. */
    val dispatcher: CoreLiveData get() = rootContext.remoteConfig

    val localizedStrings: Translator get() = rootContext.translator

    /** Holds the loading indicator state. */
    val repository: CoreApplicationModel get() = rootContext.sessionStore

    val context: Context get() = rootContext.services.app.context

    /**
     * Opens the screen of a selected context: a channel by its component type, an article in its
     * detail screen, a profile in the profile detail screen, a people finder collection in the
     * people finder. Other contexts have no screen of their own.
     */
    suspend fun handleSelect(context: ContextNode, view: View, fromDetail: Boolean = false) {
        when (context) {
            is ChannelContext -> handleSelectOnChannelObject(context, view, null)
            is ArticleContext -> withContext(Dispatchers.Main) { SelectOnArticleNavigation(context, view)() }
            is ProfileContext -> handleSelectOnProfile(context, view)
            is BasicProfileContext -> handleSelectAction(view, this, context)
            is ProfileCollectionContext -> withContext(Dispatchers.Main) { SelectOnChannelObvaVexNavigation(context, view)() }
            else -> Log.w("ContentNavigation", "No screen for a selected ${context.javaClass.simpleName}")
        }
    }

    suspend fun handleSelectOnComponent(context: ContextNode, view: View) = handleSelect(context, view)

    /**
     * Opens a channel by its component type (see ChannelContext.componentType): a channel with
     * children as an index, a master/detail channel in the master/detail screen, an agenda channel as
     * an agenda list, a ticket channel in the ticket screen, others as a magazine. navController defaults to the one of the view.
     */
    suspend fun handleSelectOnChannelObject(channel: ChannelContext?, view: View, navController: NavController?) {
        if (channel == null) return
        @Suppress("UNCHECKED_CAST")
        val params = channel.params as Map<String, Any>?
        // As for tabs: a channel with an agenda source or of type "agenda" is an agenda
        val isAgenda = channel.channel.type == "agenda" ||
            database.feedDao.findByTypeAndKind(channel.channel.id, channel.channel.category, "agenda").isNotEmpty()
        withContext(Dispatchers.Main) {
            val controller = navController ?: Navigation.findNavController(view)
            when (channel.componentType) {
                ContextType2.INDEX -> SelectOnChannelIndexNavigation(channel, controller)()
                ContextType2.MASTER_DETAIL -> if (isAgenda) {
                    SelectOnChannelAgendaNavigation(channel, params, controller)()
                } else {
                    SelectOnChannelMasterDetailNavigation(channel, params, controller)()
                }
                ContextType2.OBVAVEX -> ObvaVexOpener(this@ContentNavigation, channel, view).open()
                ContextType2.TICKET -> FragmentUtils.navigate(controller, R.id.to_ticketFragment, createBundle(channel, params))
                else -> if (isAgenda) {
                    SelectOnChannelAgendaFallback(channel, params, controller)()
                } else {
                    SelectOnChannelMagazineNavigation(channel, params, controller)()
                }
            }
        }
    }

    // Opens the stored channel with this id, if there is one
    suspend fun handleSelectOnChannelId(channelId: Long, view: View) {
        val channel = database.channelDao.getById(channelId)
        if (channel == null) {
            Log.w("ContentNavigation", "Channel $channelId not found")
            return
        }
        handleSelectOnChannelObject(ChannelContext(channel, rootContext), view, null)
    }

    /** Opens the detail screen of the stored article with this id. */
    suspend fun handleSelectOnArticle(articleId: Long, view: View, channelId: Long?) {
        val articleContext = loadArticleFromDatabase(articleId, channelId)
        if (articleContext == null) {
            Log.w("ContentNavigation", "Article $articleId not found")
            return
        }
        withContext(Dispatchers.Main) { SelectOnArticleNavigation(articleContext, view)() }
    }

    /** The stored article with this id under the root context, or null. channelId is not used. */
    suspend fun loadArticleFromDatabase(articleId: Long, channelId: Long?): ArticleContext? {
        val article = database.articleDao.findArticleById(articleId) ?: return null
        return ArticleContext.ArticleContextFactory.createFromArticle(article, rootContext)
    }

    /** The article with this id as the backend serves it, under the root context. */
    suspend fun loadArticleFromBackend(articleId: Long): ArticleContext =
        ArticleContext.ArticleContextFactory.create(timeline.ArticleDownloader(rootContext.services.app.feedRepository, articleId).download(), rootContext)

    /** Opens the profile detail screen of a profile context, on the main thread. */
    suspend fun handleSelectOnProfile(context: ContextNode, view: View) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, OpenProfileAction(view, context, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A link selected in content: an article or channel of the platform opens in the app; anything
     * else opens in the browser of browserType (0: the configured one).
     */
    suspend fun handleSelectOnExternalUrl(request: HttpRequest, view: View, fromDetail: Boolean = false, browserType: Int = 0) {
        if (PotentialArticleUrlCoroutine(this, request, view)) return
        PreferredBrowserOpener(browserType, this, Uri.parse(request.toString()), null, view).open()
    }

    /** Opens uri in the browser of browserType (0: the configured one). */
    suspend fun openUri(uri: Uri, browserType: Int, view: View?, entryPointUrl: String? = null) {
        PreferredBrowserOpener(browserType, this, uri, entryPointUrl, view).open()
    }

    /** Opens uri in the configured browser from the current content screen (its view navigates to the app's browser screen). */
    suspend fun openUriDefault(uri: Uri) = rootContext.services.app.navigation.onContentFragment { _, view -> openUri(uri, 0, view) }

    /**
     * The bottom navigation tab that shows the given channel (same id and category), or null; the
     * tabs are read from the bottom navigation once the activity is there.
     */
    suspend fun findTabForChannel(channel: ChannelContext): Tab? {
        val selected = kotlin.jvm.internal.Ref.ObjectRef<Tab?>()
        withContext(Dispatchers.Main) {
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
                dispatcher.actions.value = SelectBottomTabAction(continuation, channel, selected)
            }
        }
        return selected.element
    }

    suspend fun openBookmarks(view: View, context: ContextNode) = openBookmarksAction(this, context, view)

    suspend fun openObvaVex(view: View, context: ContextNode) = ObvaVexOpener(this, context, view).open()

    /** Opens a context chosen from the settings (a channel or an article) like a selection. */
    suspend fun openContext(context: ContextNode, view: View, fromDetail: Boolean) = handleSelect(context, view, fromDetail)

    suspend fun openPlugin(plugin: Plugin, view: View) = OpenPluginNavigation(plugin, this, view)()

    /** Opens the search screen (the search graph) in the given context. */
    suspend fun openSearch(view: View, context: ContextNode, params: Map<String, Any>?) {
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(context.toParcelable(), params?.let { androidx.lifecycle.a1_2.c0(it) })
        )
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(Navigation.findNavController(view), R.id.search_graph, bundle)
        }
    }

    /**
     * Opens the post editor for a context (an own article to edit, or a channel to post in), with
     * the editor's params. Runs on the calling (main) thread.
     */
    fun openEditPost(view: View, context: ContextNode, params: Map<String, Any>?) {
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(context.toParcelable(), params?.let { androidx.lifecycle.a1_2.c0(it) })
        )
        FragmentUtils.navigate(Navigation.findNavController(view), R.id.editPostFragment, bundle)
    }

    /** Opens the notification center, for the given context (the root context when null). */
    suspend fun openNotificationCenter(view: View, context: ContextNode?) {
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(NotificationsContext(context ?: rootContext).toParcelable(), null)
        )
        withContext(Dispatchers.Main) { navigateToNotificationCenter(view, bundle) }
    }

    /**
     * Opens the comments of an article (or of one comment: a CommentContext) in the comments
     * screen, with that screen's variables (e.g. selectedCommentId).
     */
    suspend fun openArticleComments(view: View, context: ContextNode, variables: Map<String, Any?>?) {
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(context.toParcelable(), variables?.let { androidx.lifecycle.a1_2.c0(it) })
        )
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_commentsFragment, bundle)
        }
    }

    /** Opens a survey: its questions as a table in the basic table screen, for the given context. */
    suspend fun openSurvey(survey: ResultsSections, context: ContextNode, view: View) {
        val insert = survey.parcelable() ?: return
        openBasicTable(view, context, SurveyTableParcelable(survey.title(), insert))
    }

    /** Opens a poll: its question and answers as a table in the basic table screen, for the given context. */
    suspend fun openPoll(poll: PollInsert2, context: ContextNode, view: View) {
        val insert = poll.parcelable() ?: return
        openBasicTable(view, context, PollTableParcelable(poll.title(), insert))
    }

    private suspend fun openBasicTable(view: View, context: ContextNode, table: BasicTableParcelable) {
        val bundle = Bundle()
        bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), null))
        bundle.putParcelable("BASIC_TABLE_PARCELABLE", table)
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_basicTableFragment, bundle)
        }
    }

    /** Opens a quiz in the quiz screen, its pages of questions, for the given context. */
    suspend fun openQuiz(quiz: QuizForm, context: ContextNode, view: View) {
        val insert = quiz.parcelable() ?: return
        val bundle = Bundle()
        bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), null))
        bundle.putParcelable("QUIZ_PARCELABLE", insert)
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_quizFragment, bundle)
        }
    }

    /** Opens the profile card dialog of a context. */
    fun openProfileCard(view: View, context: ContextNode) {
        FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_profileCardFragment, createBundle(context, null))
    }

    /** Opens the signed-in user's profile screen (the profile bar button), from a context. */
    fun openUserProfile(view: View, context: ContextNode, initiateFullRefreshIfNeeded: Boolean) {
        val bundle = createBundle(context, null)
        bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
        FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_userProfileFragment, bundle)
    }

    /** Opens the app debug screen for a context. */
    fun openAppDebug(view: View, context: ContextNode) {
        FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_appDebugFragment, createBundle(context, null))
    }

    /** Opens the bookmarks from a click on a bookmarks button (article pager, nav bar), off the caller's thread. */
    fun openFromContext(view: View, context: ContextNode) {
        CoroutineScope(Dispatchers.Main).launch { openBookmarks(view, context) }
    }

    /** Opens the channel narrowed to the given sources, off the caller's thread. */
    fun openSources(channelContext: ChannelContext, sources: List<Source?>, view: View) {
        CoroutineScope(Dispatchers.Main).launch { openFilteredCollectionAction(channelContext, sources, this@ContentNavigation, view) }
    }

    /** Opens the messenger screen for a context, with the screen's params (e.g. showArchivedConversations). */
    suspend fun openScreen(context: View, activity: ContextNode, map: Map<String, Any?>? = null) {
        val bundle = createBundle(activity, map)
        withContext(Dispatchers.Main) { MessengerFragmentNavigation(context, bundle).run() }
    }

    /** The bottom navigation tab that shows the same channel (SelectBottomTabAction), or null when none does. */
    suspend fun findTabMatchingContext(context: ChannelContext): tabs.Tab? {
        val selected = kotlin.jvm.internal.Ref.ObjectRef<tabs.Tab?>()
        withContext(Dispatchers.Main) {
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
                dispatcher.dispatch(SelectBottomTabAction(continuation, context, selected))
            }
        }
        return selected.element
    }

    /** Marks the clicked view selected or not (the dialog buttons of ClickHandler and ViewClickListener). */
    fun updateSelection(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }
}
