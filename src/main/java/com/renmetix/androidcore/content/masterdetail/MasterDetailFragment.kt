package com.renmetix.androidcore.content.masterdetail

import app.util.AnalyticsUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.articles.ArticleListPage
import app.core.ObserverDispatcher
import app.databinding.EmptyStateBinding
import app.json.getMoshi
import app.json.mapType
import app.magazine.MagazineViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import content.navigation.ContentChangeObserver
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.launch
import app.util.AppUtils.Companion.launchWhenStarted
import util.FragmentUtils
import java.lang.ref.WeakReference

/**
 * Channel shown as master/detail (destination masterDetailFragment): the channel's article list
 * (ArticleListPage) and, on tablets, the selected article in the detail host beside it.
 */
class MasterDetailFragment : Fragment() {
    lateinit var viewModel: MagazineViewModel
    var navHostRef: WeakReference<NavHostFragment>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EmptyStateBinding>(inflater, R.layout.fragment_master_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        FragmentUtils.lifecycleScope(this).launch {
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = context
                ?.applicationContext
                ?.let { AnalyticsUtils.appComponent(it).contentNavigator?.awaitCurrentContent() }
                ?: throw IllegalStateException("Could not get root context")

            if (!isAdded) return@launch

            val page = ViewModelProvider(this@MasterDetailFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val channel = checkNotNull(ContextNode.ContextFactory.create(variables.context, rootContext) as? ChannelContext)
                    val params = variables.params?.let { getMoshi().adapter<Map<String, Any>>(mapType).fromJson(it) }
                    return ArticleListPage(channel, params) as T
                }
            }).get(ArticleListPage::class.java)
            viewModel = page
            binding.setUiState(page)

            launchWhenStarted {
                try {
                    page.onBecameVisible()
                    page.sourcesLive.observe(viewLifecycleOwner, ContentChangeObserver(2, this@MasterDetailFragment, binding))
                    if (page.isDualPane) {
                        navHostRef = WeakReference(
                            childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment
                        )
                        // The first article of the list is shown until another one is clicked.
                        page.selectedSource.observe(viewLifecycleOwner) { first ->
                            if (page.selectedArticle.value == null && first != null) page.selectedArticle.value = first as ArticleContext
                        }
                        page.selectedArticle.observe(viewLifecycleOwner, ObserverDispatcher(4, this@MasterDetailFragment))
                    }
                } catch (ex: Throwable) {
                    Log.e("MasterDetailFragment", "Error", ex)
                }
            }
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized && isRemoving) {
            viewModel.blocked = false
        }
    }

    override fun onDestroyView() {
        navHostRef?.clear()
        super.onDestroyView()
    }
}
