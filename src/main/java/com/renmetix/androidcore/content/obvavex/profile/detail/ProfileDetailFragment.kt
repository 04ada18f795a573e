/*
 * Inflates the profile detail layout, then, in a coroutine tied to the fragment's lifecycle, reads
 * the navigation variables and the app's current content and builds a MagazineContactContext
 * through ViewModelProvider. Once the fragment is started, the view model's blocked flag lets the
 * visible-setup run only while it is false. That setup copies fullScreenContent into mutableItems
 * and starts becameVisible on the IO dispatcher. onPause clears the flag, so a later onCreateView
 * on the same view model runs the setup again.
 */
package com.renmetix.androidcore.content.obvavex.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import bookmarks.ContactViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util.AnalyticsUtils as ApplicationContext
import app.databinding.FragmentProfileDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.article.detail2.becameVisible
import app.util.updateValue
import app.article.detail2.MagazineContactContext

class ProfileDetailFragment : Fragment() {

    lateinit var viewModel: MagazineContactContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentProfileDetailBinding.inflate(inflater, container, false).let {
        it.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException inside the launched coroutine, not from
            // onCreateView, when the argument is missing.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables?>("navDestinationVariables")
            )
            val rootContext = checkNotNull(
                context?.applicationContext?.let { ApplicationContext.get(it).navigation.awaitCurrentContent() }
            )

            // The fragment may have been detached while the coroutine waited for the current
            // content; the view model is only created while it is still added.
            if (isAdded) {
                // Create view model for the fragment such that if the view is destroyed (like when an overlay covers
                // it), it doesn't have to reload the stuff again
                viewModel = ViewModelProvider(
                    this@ProfileDetailFragment,
                    ContactViewModelFactory(navDestinationVariables, rootContext, 8)
                ).get(MagazineContactContext::class.java)
                it.viewModel = viewModel

                // Apply fragment-specific behaviors
                whenStarted {
                    val viewModel = viewModel

                    // Example: an overlay pauses the fragment and destroys its view, so onPause
                    // sets blocked to false; the recreated view gets the same view model and runs
                    // the setup again. A view recreated without a pause finds blocked true and
                    // skips it.
                    if (!viewModel.blocked) {
                        viewModel.blocked = true

                        viewModel.mutableItems.updateValue(
                            viewModel.fullScreenContent.value
                        )

                        // Adding Dispatchers.IO only swaps the dispatcher; the job stays
                        // viewModelScope's, so the work outlives the view and ends when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                            becameVisible(viewModel)
                        }
                    }
                }
            }
        }

        it.root
    }

    override fun onPause() {
        super.onPause()
        // onPause can run before the coroutine has assigned viewModel, and reading an unset
        // lateinit would throw.
        if (this::viewModel.isInitialized) {
            viewModel.blocked = false
        }
    }

}
