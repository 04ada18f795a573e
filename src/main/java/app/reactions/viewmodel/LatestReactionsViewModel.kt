package app.reactions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.comments2.AppRepositories
import context.ContextNode
import app.util.AnalyticsUtils.appComponent
import app.json.selectValue
import app.grid2.CellItem as BaseContentList
import app.welmevik.AuthorStyle as AuthorModelStyleResolver
import app.ui.BaseViewModel
import app.navbar.NavigationBarBuilder

/**
 * ViewModel for the Latest Reactions screen.
 * Displays a list of latest comments (reactions).
 */
class LatestReactionsViewModel(
		val services: ContextNode,
		val styleParams: Map<String, Any>?,
		) : BaseViewModel(services) {

	override fun getEventType(): Int = 18

	override fun becameVisible() {
		viewModelScope.launch { BecameVisibleContinuation(this@LatestReactionsViewModel)(this) }
	}

	// The bar of the screen, in the style of its params
	val navigator = NavigationBarBuilder(services, styleParams?.let { selectValue("style", it, true).valueAs<Map<String, Any>>(true) })

	// The first load of a start: the progress shows until the refresh has ended, and the unlock event is sent
	fun loadReactions() {
		loadingFlag.postValue(true)
		becameVisible()
	}

	suspend fun refreshContent() = RefreshContentContinuation(this)()

	/**
	 * The resolver gets only the nested "style" map from styleParams, or null when styleParams is
	 * null.
	 */
	val styleResolver = AuthorModelStyleResolver(services, styleParams?.let {
		selectValue("style", it, true).valueAs<Map<String, Any>>(true)
	})

	// Set once a refresh has finished
	internal var loading = false

	// Loading state
	val loadingFlag = MutableLiveData<Boolean>(false)
	/**
	 * Exposed read-only. The flag starts false, and RefreshContentContinuation sets it false again
	 * when a refresh ends, whether it succeeded or not.
	 */
	val isLoading: LiveData<Boolean> = loadingFlag

	// Empty state
	val emptyFlag = MutableLiveData<Boolean>(false)
	/**
	 * CellsContinuation sets this true once a refresh has ended and the comments yield no cells.
	 */
	val isEmpty: LiveData<Boolean> = emptyFlag

	// Lazy repositories for fetching data
	val cacheLazy = lazy {
		// Runs on the first access of cacheLazy.value, not when the view model is created.
		val parent = services.rootContext.services.app.platformServices
		val appContext = services.rootContext.services.app.context
		val component = appComponent(appContext)
		AppRepositories(
				parent,
				component.database,
				component.imageLoader,
				component.feedRepository,
				component.pushRegistry,
				appContext
		)
	}

	/**
	 * Cells for the latest comments, rebuilt whenever the comments change
	 */
	val cells: LiveData<List<BaseContentList>> = services.database.latestCommentDao().observeAll().switchMap { profiles ->
		liveData { CellsContinuation(this@LatestReactionsViewModel, profiles).invoke(this) }
	}

}
