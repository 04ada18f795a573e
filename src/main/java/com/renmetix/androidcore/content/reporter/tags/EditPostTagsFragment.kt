/*
 * Shows a full-screen dialog for editing a post's tags. The view returns at once, while a
 * coroutine reads the navigation arguments, awaits the current root context and builds a
 * SocialWallViewModel bound to the layout. Once the fragment is started, it sets a navigation bar
 * with a translated title and a save button, and observes saved tags and save events.
 */
package com.renmetix.androidcore.content.reporter.tags

import app.util.AnalyticsUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.CollapsingNavbarBindingBase
import util.FragmentUtils
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.navbar.NavigationBarBuilder
import app.posttags.SocialWallViewModel
import app.strings.TextKey
import context.RootContext
import app.article.detail.DestinationViewModelFactory
import androidx.databinding.DataBindingUtil
import app.navbar.NavigationBarConfig
import app.core.ObserverDispatcher
import com.renmetix.afklmeventapp.R

internal class EditPostTagsFragment : DialogFragment() {

	lateinit var viewModel: SocialWallViewModel

	override
	fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<CollapsingNavbarBindingBase>(inflater, R.layout.fragment_edit_post_tags, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		// The view is returned before this coroutine ends, so viewModel stays uninitialised until
		// the root context arrives, and reading it earlier throws.
		FragmentUtils.scopeOf(this).launch {
			val navDestinationVariables =
				arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
					?: throw IllegalStateException("Required value was null.")

			// A missing context or null content ends in the exception below; content of another
			// type fails the cast instead.
			val rootContext =
				this@EditPostTagsFragment.context?.applicationContext
					?.let { AnalyticsUtils.getInstance(it).navigation.awaitCurrentContent() as RootContext? }
				?: throw IllegalStateException("Could not get root context")

			// The await above suspends, so the fragment may have been removed meanwhile; no
			// ViewModel is created for a detached fragment.
			if (!this@EditPostTagsFragment.isAdded) return@launch

			viewModel = ViewModelProvider(
					this@EditPostTagsFragment,
					// A kind outside 0 to 10 builds the SocialWallViewModel (8 is the ticket screen's).
					DestinationViewModelFactory(navDestinationVariables, rootContext, 11)
			)
				.get(SocialWallViewModel::class.java)

			binding.setViewModel(viewModel)

			// The block waits until the lifecycle is at least STARTED before the bar and observers
			// are set.
			lifecycleScope.launchWhenStarted {
				viewModel.run {
					// The base bar config is copied with the translated title, and saveButton is
					// appended to its buttons.
					a1_2.i(mutableItems, NavigationBarBuilder.buildConfig(textStyles, null, false, null, false, 27).let {
							NavigationBarConfig.copy(it,
									host.translator.translate(TextKey.SOCIAL_WALL_TAGS_TITLE), null,
									it.buttons + saveButton, false, 2030
							)
					})
					// Every emission of savedTags hands the tags to the post editor and closes this screen.
					savedTags.observe(viewLifecycleOwner, ObserverDispatcher(5, this@EditPostTagsFragment))
					saveEvents.observe(viewLifecycleOwner, Observer {
						binding.root.clearFocus()
					})
				}
			}
		}

		return binding.root
	}



	override fun onResume() {
		super.onResume()

		// Full-screen dialog window at full brightness
		dialog?.window?.apply {
			// With no window background, only the layout's own background shows.
			setBackgroundDrawable(null)
			attributes = attributes.apply {
				screenBrightness = 1F
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}
		}
	}
}
