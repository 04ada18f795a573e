/*
 * Hosts an article detail screen whose web view is wired to a shared chrome client and whose view
 * model is built asynchronously. onCreateView inflates the data-bound layout and returns at once,
 * while a launched coroutine restores the navigation variables, waits for the app's current
 * navigation content and creates the view model from both. Once the fragment is started, that
 * coroutine sets up the navigation bar from the view model's params, switches the tab bar, records
 * the view time and starts the visibility coroutine. onSaveInstanceState writes the navigation
 * variables back so a recreated fragment can repeat this.
 */
package com.renmetix.androidcore.content.article.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core.ObserverDispatcher
import app.article.detail.ArticleDetailViewModel
import app.article.detail.DestinationViewModelFactory as ArticleDetailViewModelFactory
import app.article.detail.ViewClickAction
import app.article.detail.becameVisibleCoroutine
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import app.core.coreApp
import app.databinding.FragmentArticleDetailBinding
import app.theme2.Icon
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.whenStarted
import app.navbar.copy
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.navbar.NavBarItem.IconButtonItem
import app.util3.CommonUtils
import app.json.lookup as readParam
import ui.chip.ToolbarAction

class ArticleDetailFragment : Fragment() {

    /**
     * Assigned only inside the coroutine in onCreateView, so code outside it must check
     * isInitialized first, as onStart does.
     */
    lateinit var viewModel: ArticleDetailViewModel

    @JvmField var fullScreenLayout: FrameLayout? = null
    /**
     * onDestroyView calls get() on this to decide whether the chrome client must hide a custom
     * view; a null reference or a collected view both skip that call.
     */
    @JvmField var customView: WeakReference<View>? = null
    @JvmField var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var savedArguments: Bundle? = null

    var navVariables: NavDestinationVariables? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentArticleDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // The first non-null bundle is used even if it lacks the key, so a saved state without
            // the variables makes the next line throw rather than falling back to arguments.
            val args = savedInstanceState ?: savedArguments ?: arguments
            navVariables = args?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            // This suspends until navigation reports its content, and the fragment may be detached
            // by then, which is why the isAdded check follows before any view model is created.
            val rootContent = context?.applicationContext?.coreApp()?.navigation?.awaitCurrentContent()?.rootContext
                ?: throw IllegalStateException("Required value was null.")
            if (!isAdded) {
                return@launch
            }
            viewModel = ViewModelProvider(
                this@ArticleDetailFragment,
                ArticleDetailViewModelFactory(
                    navVariables!!, rootContent, DEFAULT_MODE
                )
            ).get(ArticleDetailViewModel::class.java)
            binding.setViewModel(viewModel)

            // The block runs only once the lifecycle is at least STARTED and suspends otherwise.
            this@ArticleDetailFragment.whenStarted {
                val viewModel = viewModel
                val hideNavBar = viewModel.params?.let { readParam("hideNavBar", it, true).asBoolean() }
                // A missing or false hideNavBar both lead into the bar setup; only an explicit
                // true skips it.
                if (viewModel.params == null || hideNavBar != true) {
                    // set static nav bar items
                    val titleArg = viewModel.params?.let {
                        readParam("title", it, true).asType(String::class.java, true)
                    }
                    // The first non-null value wins: with no title param and a ChannelContext
                    // parent whose subtitle is null, the page's own subtitle is used, then its
                    // current title.
                    val title = titleArg
                        ?: (viewModel.context.parent as? ChannelContext)?.subtitle
                        ?: viewModel.context.subtitle ?: viewModel.context.titleLiveData?.value
                    val style = viewModel.styleConfig
                    val isCollapsible = viewModel.params?.let {
                        readParam("collapsibleNavBar", it, true).asBoolean()
                    } ?: false
                    val inMasterDetailView = viewModel.params?.let {
                        readParam("inMasterDetailView", it, true).asBoolean()
                    } ?: false
                    val config = NavigationBarBuilder.buildConfig(
                        style,
                        title,
                        isCollapsible,
                        null, inMasterDetailView, 8
                    )
                    val channelCategory = (viewModel.context.parent as? ChannelContext)?.channel?.category
                    // Without a ChannelContext parent the category is null, so it passes this
                    // check and only the BOOKMARK action decides whether the extra button is
                    // added.
                    if (channelCategory != "bookmarks_channel" &&
                        viewModel.context.isActionAvailable(ToolbarAction.BOOKMARK)
                    ) {
                        a1_2.i(
                            viewModel.mutableItems, NavigationBarConfig.copy(config, null, null,
                                config.buttons.plus(
                                    IconButtonItem(
                                        Icon.BOOKMARKS,
                                        null, "bookmarks",
                                        ViewClickAction(viewModel), null, false, null, false, 242
                                    )
                                ), false, 2031
                            )
                        )
                    }
                    else {
                        a1_2.i(viewModel.mutableItems, config)
                    }
                }

                val model = viewModel.context.sessionStore
                if (viewModel.context.shouldHideTabBar) {
                    model.hideTabBar()
                }
                else {
                    model.showTabBar()
                }

                // Running in the view model's scope on the IO dispatcher ties this call to the
                // view model's lifetime rather than the fragment's.
                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                    viewModel.becameVisibleCoroutine()
                }

                viewModel.lastViewTime = Date()

                // Closes the page once the article is deleted; observing with viewLifecycleOwner stops this when the view is destroyed.
                this@ArticleDetailFragment.viewModel.context
                    .events.observe(viewLifecycleOwner, ObserverDispatcher(2, this@ArticleDetailFragment))
            }
        }

        // Set on every view creation, independently of the coroutine above, so the web view has
        // its client before the view model exists.
        binding.webView.webChromeClient = webChromeClient
        fullScreenLayout = binding.contentFrame
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (this::viewModel.isInitialized) {
            val viewModel = viewModel
            GlobalScope.launch {
                viewModel.becameVisibleCoroutine()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the activity's back handler so it does not outlive this view.
        CommonUtils.requireCoreActivity(this).backPressedHandler = null

        // notify the WebChromeClient
        if (customView?.get() != null) {
            webChromeClient.onHideCustomView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When navVariables is still null nothing is written, and a later recreation from this
        // state throws while reading the key.
        navVariables?.let {
            outState.putParcelable("navDestinationVariables", it)
        }
    }

    /**
     * Created once per fragment on first use and shared by onCreateView and onDestroyView, so the
     * hide call goes to the same client that showed the custom view.
     */
    val webChromeClient by lazy {
        ArticleDetailWebChromeClient(this)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
