/*
 * Shows a paged section screen backed by a SectionViewModel. As in the channel list, a coroutine
 * waits for the root navigator's current content before building the view model from the
 * navigation arguments, and it stops if the fragment was detached meanwhile. Once the fragment is
 * started, it sets the view model's navigation bar items, with the view model's own item first,
 * invalidates the current content source and mirrors the view model's title into the activity's
 * action bar.
 */
package com.renmetix.androidcore.content.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import bookmarks.ViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import app.core.rootContext
import app.databinding.PagedScreenBinding
import kotlinx.coroutines.launch
import sections.SectionViewModel
import navigation.buildNavigationBar
import app.navbar.NavBarItem
import app.navbar.copy

class PelveLinFragment : Fragment() {

    lateinit var viewModel: SectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = PagedScreenBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {

            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // The elvis throws IllegalStateException when the context, root context or navigator
            // is missing, or when awaitCurrentContent returns null.
            val rootContext = context?.applicationContext
                ?.rootContext()
                ?.navigator
                ?.awaitCurrentContent()
                ?: error("Required value was null.")

            if (!isAdded) return@launch

            viewModel = ViewModelProvider(
                this@PelveLinFragment,
                ViewModelFactory(navDestinationVariables, rootContext, 2)
            )[SectionViewModel::class.java]

            binding.setViewModel(viewModel)

            // The block runs once, suspending while the lifecycle is below STARTED; the cast of
            // lazyStyle.value to NavBarItem throws if it holds another type.
            whenStarted {
                val config = buildNavigationBar(
                    style = viewModel.createStyle(),
                    title = viewModel.section.titleText
                )
                // Put the view model's own item in front of the built items
                viewModel.mutableItems.value = config.copy(
                    buttons = listOf(viewModel.lazyStyle.value as NavBarItem) + config.buttons
                )
                // Invalidates whatever content source is current so that it reloads; when the live
                // data holds null, nothing happens.
                viewModel.contentSource.liveData.value?.invalidate()

                // A null title clears the action bar title; the cast requires an AppCompatActivity
                // host and throws ClassCastException otherwise.
                viewModel.title.observe(viewLifecycleOwner) { title ->
                    (requireActivity() as AppCompatActivity).supportActionBar?.title = title?.toString()
                }
            }
        }

        return binding.root
    }
}
