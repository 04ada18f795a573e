/*
 * Shows a swipeable pager of magazine articles. onCreateView inflates the binding and returns it
 * at once, while a coroutine reads the navigation arguments and the current root content, builds
 * the view model and, when the article belongs to a channel, a paged live list of that channel's
 * articles. Once the fragment is started, it picks a navigation bar config, adding a bookmarks
 * button when allowed, and feeds each loaded list to the adapter, scrolling back to the remembered
 * article. onPause stores the visible article in the view model, and onDestroyView clears the weak
 * references.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.paging.Config
import androidx.paging.toLiveData
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.PagerBinding
import app.util.AnalyticsUtils
import app.agenda.ViewModelFactory
import kotlinx.coroutines.launch
import app.magazine2.ClickOnViewAction
import app.magazine2.MagazineDetailAdapter
import app.magazine2.MagazineDetailViewModel
import app.magazine2.MagazineDiffCallback
import context.ArticleContext
import context.ChannelContext
import app.article.source.ArticleDetailDataSourceFactory
import app.navbar.copy
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.json.lookup as readParam
import ui.chip.ToolbarAction
import app.theme2.Icon
import java.lang.ref.WeakReference

class ArticleDetailMagazineFragment : Fragment() {

    lateinit var viewModel: MagazineDetailViewModel
    lateinit var pageAdapter: MagazineDetailAdapter

    /**
     * Weak references let the pager and adapter be released with the view while the fragment lives
     * on; onPause reads through them.
     */
    lateinit var viewPagerRef: WeakReference<ViewPager2>
    lateinit var viewPagerAdapter: WeakReference<MagazineDetailAdapter>

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: PagerBinding = PagerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        @Suppress("DEPRECATION")
        lifecycleScope.launch {
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?:
                throw IllegalStateException("Required value was null.")

            val currentContent =
                context?.applicationContext?.let {
                    // awaitCurrentContent suspends; if any link in this chain yields null, setup
                    // fails with IllegalStateException.
                    AnalyticsUtils.from(it).navigation?.awaitCurrentContent()?.rootContext
                } ?: throw IllegalStateException("Required value was null.")

            // The fragment may have been detached during the suspension above, so setup is skipped
            // unless it is still added.
            if (isAdded) {

                viewModel = ViewModelProvider(this@ArticleDetailMagazineFragment,
                    ViewModelFactory(navDestinationVariables, currentContent, 2))
                    .get(MagazineDetailViewModel::class.java)
                binding.setViewModel(viewModel)

                viewModel.content.let  { article ->
                    val channelContext = article.parent as? ChannelContext
                    // Without a channel parent, liveArticle is not set here, so the observe call
                    // below runs only if the view model already holds one.
                    if (channelContext != null) {
                        // Page through the channel's articles, starting at the last visible one if known
                        viewModel.liveArticle = ArticleDetailDataSourceFactory(viewModel.currentArticle ?: article,
                            channelContext, viewModel.viewModelScope)
                            .toLiveData(Config(pageSize = 5, prefetchDistance = 2, enablePlaceholders = false, maxSize = 25))
                    }
                }

                val viewPager: ViewPager2 = binding.pager
                viewPagerRef = WeakReference(viewPager)

                /* Set up the ViewPager2's adapter. */
                pageAdapter = MagazineDetailAdapter(this@ArticleDetailMagazineFragment, MagazineDiffCallback(), null)

                binding.pager.adapter = pageAdapter
                viewPagerAdapter = WeakReference(pageAdapter)

                // Delays the navigation bar and list wiring until the fragment reaches STARTED.
                whenStarted {
                    /* BEGIN: choose navigation bar dynamically */
                    val currentArticleContext = viewModel.content
                    // The title is taken from the "title" param, then the channel subtitle, then
                    // the article subtitle, then the current title value; with no params and a
                    // channel subtitle, the channel subtitle wins.
                    val title = viewModel.params?.let { params ->
                        readParam("title", params, true).asType(String::class.java, true)
                    }
                        ?: (currentArticleContext.parent as? ChannelContext)?.subtitle
                        ?: currentArticleContext.subtitle
                        ?: currentArticleContext.titleLiveData.value
                    val navigationBar = NavigationBarBuilder.buildConfig(viewModel.styleConfig, title, false, null, false, 24)
                    val category = (currentArticleContext.parent as? ChannelContext)?.channel?.category
                    // The bookmark button is added only outside the bookmarks channel and only
                    // when the article allows the bookmark action.
                    if (category != "bookmarks_channel" &&
                        currentArticleContext.isActionAvailable(ToolbarAction.BOOKMARK)) {
                        val navigationBarWithBookmarksButton = NavigationBarConfig.copy(navigationBar, null, null, navigationBar.buttons +
                                NavBarItem.IconButtonItem(Icon.BOOKMARKS, null, "bookmarks",
                                    ClickOnViewAction(viewModel), null, false, null, false, 242), false, 2031)
                        a1_2.i(viewModel.mutableItems, navigationBarWithBookmarksButton)
                    } else {
                        a1_2.i(viewModel.mutableItems, navigationBar)
                    }
                    /* END: choose navigation bar dynamically */

                    viewModel.liveArticle?.observe(viewLifecycleOwner, Observer { articles ->
                        pageAdapter.differ.submitList(articles) {
                            // After each list is applied, the pager jumps without animation to the
                            // remembered article; indexOf gives -1 when it is absent from the
                            // list.
                            viewModel.currentArticle?.let {
                                viewPagerRef.get()?.setCurrentItem(articles.indexOf(it), false)
                            }
                        }
                    })
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These checks are needed because the view can be destroyed before the coroutine has
        // assigned the fields.
        if (::viewPagerRef.isInitialized) {
            viewPagerRef.clear()
        }
        if (::viewPagerAdapter.isInitialized) {
            viewPagerAdapter.clear()
        }
    }

    /**
     * Saves the visible article so that the next view creation starts paging from it rather than
     * from the article passed in.
     */
    override fun onPause() {
        super.onPause()
        // viewModel is assigned before viewPagerRef in the coroutine, so reading it here is
        // reached only once it is set.
        if (::viewPagerRef.isInitialized) {
            val viewPager = viewPagerRef.get()
            if (viewPager != null) {
                val currentVisibleItem = viewPager.currentItem
                val currentList = viewPagerAdapter.get()?.differ?.currentList
                // The size check skips an index past the end; for example, item 3 of a 3-item list
                // is not stored.
                if (currentList != null &&
                    currentVisibleItem < currentList.size) {
                    viewModel.currentArticle = currentList[currentVisibleItem] as ArticleContext
                }
            }
        }
    }
}
