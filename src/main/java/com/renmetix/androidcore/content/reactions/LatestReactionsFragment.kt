/*
 * Builds the latest-reactions screen: the view is inflated and returned at once, while a coroutine
 * awaits the current navigation content, builds the view model from it and the navigation
 * arguments, and binds it. On each resume, the blocked flag on the view model gates setting up the
 * toolbar, tab bar and reaction loading. onPause clears that flag, and content refresh runs on
 * every resume.
 */
package com.renmetix.androidcore.content.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.strings.TextKey
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.FragmentLatestReactionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AnalyticsUtils
import app.article.detail.DestinationViewModelFactory
import app.json.ValueSelector
import app.reactions.viewmodel.LatestReactionsViewModel
import navigation.buildNavigationBar as createToolbar

class LatestReactionsFragment : Fragment() {
    /**
     * Assigned only inside the coroutine once the content arrives, so earlier readers must check
     * isInitialized, as onPause does.
     */
    lateinit var viewModel: LatestReactionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentLatestReactionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs in the fragment's lifecycle scope, so the view returned below is shown before the
        // view model exists and the binding is filled in later.
        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException when the arguments lack
            // navDestinationVariables.
            val variables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )

            // Wait for the current content before the view model can be built from it.
            val content = context?.applicationContext
                ?.let { AnalyticsUtils.getAppComponent(it).navigation }
                ?.awaitCurrentContent()?.rootContext
            checkNotNull(content)

            // The fragment may have been detached while the content was awaited, and then no view
            // model is built.
            if (isAdded) {
                val factory = DestinationViewModelFactory(variables, content, 2)
                viewModel = ViewModelProvider(
                        this@LatestReactionsFragment,
                        factory
                ).get(LatestReactionsViewModel::class.java)
                binding.viewModel = viewModel

                // The block restarts each time the fragment reaches RESUMED and is cancelled when
                // it drops below. Because onPause clears blocked, the setup runs again after every
                // pause.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val reactionsViewModel = viewModel
                    // Only set up the toolbar and load the reactions once until the fragment pauses.
                    if (!reactionsViewModel.blocked) {
                        reactionsViewModel.blocked = true
                        val navigator = reactionsViewModel.navigator
                        // A title from the style params wins. When styleParams is null, the
                        // translated default title is used.
                        val title = reactionsViewModel.styleParams?.let {
                            ValueSelector.select("title", it, true).value(String::class.java, true)
                        }
                        val toolbar = createToolbar(
                            navigator,
                            title ?: reactionsViewModel.services.translator.translate(TextKey.LATEST_REACTIONS_TITLE)
                        )
                        a1_2.i(reactionsViewModel.mutableItems, toolbar)
                        val appModel = reactionsViewModel.services
                        val started = appModel.shouldHideTabBar
                        val session = appModel.sessionStore
                        // A content that hides the tab bar hides it, any other shows it.
                        if (started) {
                            session.hideTabBar()
                        } else {
                            session.showTabBar()
                        }
                        // Launched in the view model's own scope on IO, so loading is not
                        // cancelled when the fragment pauses.
                        reactionsViewModel.viewModelScope.launch(
                            reactionsViewModel.viewModelScope.coroutineContext + Dispatchers.IO
                        ) {
                            reactionsViewModel.loadReactions()
                        }
                    }
                    // Outside the blocked check, so refreshContent runs on every resume.
                    reactionsViewModel.viewModelScope.launch(
                        reactionsViewModel.viewModelScope.coroutineContext
                    ) {
                        reactionsViewModel.refreshContent()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Pausing before the coroutine assigns viewModel would otherwise throw on the lateinit
        // access.
        if (::viewModel.isInitialized) {
            viewModel.blocked = false
        }
    }
}
