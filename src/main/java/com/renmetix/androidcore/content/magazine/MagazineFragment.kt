/*
 * Builds a paged grid whose view model is created in a coroutine only after the navigation layer
 * returns the current content's root context. Once the fragment is started, the view model is told
 * it became visible and observers are attached to its sources. onStart and onStop touch the view
 * model only after that coroutine has assigned it.
 */
package com.renmetix.androidcore.content.magazine

import app.util.AnalyticsUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.PagedGridBinding
import app.magazine.MagazineViewModel
import app.magazine.onDestroyCoroutine
import app.article.detail.DestinationViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import observers.ActionObserver
import app.core.WorkInfoObserver
import app.util.AppUtils.Companion.launchWhenStarted
import util.FragmentUtils

class MagazineFragment : Fragment() {
    lateinit var viewModel: MagazineViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = PagedGridBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        FragmentUtils.lifecycleScope(this).launch {
            // Missing navigation arguments make checkNotNull throw IllegalStateException inside
            // the coroutine.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = context
                ?.applicationContext
                ?.let { AnalyticsUtils.appComponent(it).navigation.awaitCurrentContent()?.rootContext }
                ?: throw IllegalStateException("Could not get root context")

            // The await can suspend until after the fragment is detached, and creating a view
            // model then would act on a fragment with no host.
            if (!isAdded) return@launch

            viewModel = ViewModelProvider(
                this@MagazineFragment,
                DestinationViewModelFactory(variables, rootContext, 3)
            ).get(MagazineViewModel::class.java)

            binding.viewModel = viewModel

            // Suspends until the fragment's lifecycle reaches STARTED, so observers are attached
            // only once it is visible.
            whenStarted {
                try {
                    viewModel.becameVisible()
                    viewModel.sourcesLive.observe(
                        viewLifecycleOwner,
                        WorkInfoObserver(2, this@MagazineFragment, binding)
                    )

                    // When writableSources is null, no observer is attached.
                    viewModel.writableSources?.observe(
                        viewLifecycleOwner,
                        ActionObserver(1)
                    )
                } catch (ex: Throwable) {
                    // Failures are only logged, so the grid can be left without observers.
                    Log.e("MagazineFragment", "Error", ex)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // onStart can run before the coroutine assigns viewModel, and reading it then would throw
        // UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) {
            if (viewModel.context.channel.category == "filtered_channel") {
                // GlobalScope keeps this call from being cancelled along with the fragment's own
                // scopes.
                GlobalScope.launch {
                    viewModel.onDestroyCoroutine()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (::viewModel.isInitialized) {
            viewModel.pendingIds.clear()
            viewModel.seenIds.clear()

            // An ordinary stop keeps blocked as it is; only a fragment being removed resets it.
            if (isRemoving) {
                viewModel.blocked = false
            }
        }
    }
}
