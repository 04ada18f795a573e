/*
 * Builds the profile screen: it inflates the binding, then, in a coroutine on the fragment's
 * lifecycle scope, reads the arguments and waits for the current navigation content. Once that
 * content is available, it creates a ProfileViewModel through ProfileViewModelFactory and binds it
 * to the layout. The block passed to launchWhenStarted refreshes the session store and builds the
 * navigation bar. The bar gets an edit button unless the style forbids profile editing. The root
 * view is returned at once, so the binding receives its view model later. The viewModel property
 * is assigned only inside that coroutine, which is why onStop checks it before use.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import app.util.AnalyticsUtils
import app.databinding.ProfileBindingBase
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.copy
import app.settings.EditButtonFunction
import app.settings.ProfileViewModel
import app.settings.ProfileViewModelFactory
import app.theme2.Icon
import app.theme2.StyleKey
import lifecycle.launchWhenStarted
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class UserProfileFragment : Fragment() {

    /**
     * Assigned only after the content wait finishes and only while the fragment is still added, so
     * it can stay uninitialized for the fragment's whole life.
     */
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding: ProfileBindingBase = ProfileBindingBase.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        lifecycleScope.launch {
            val title = arguments?.getString("title")
            // This is null when there are no arguments, and the factory call maps that null to
            // false.
            val initiateFullRefreshIfNeeded = arguments?.getBoolean("initiateFullRefreshIfNeeded", false)
            // A missing parcelable or missing root content makes checkNotNull throw
            // IllegalStateException inside the coroutine.
            val navDestinationVariables: NavDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val contentContainer = checkNotNull(
                context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation.awaitCurrentContent()?.rootContext }
            )
            // The content wait suspends, and the fragment may have been detached by the time it
            // resumes, so the view model is not built then.
            if (isAdded) {
                viewModel = ViewModelProvider(this@UserProfileFragment, ProfileViewModelFactory(title,
                    initiateFullRefreshIfNeeded ?: false,
                    navDestinationVariables,
                    contentContainer,
                )).get(ProfileViewModel::class.java)
                binding.setViewModel(viewModel)
                launchWhenStarted {
                    // This local copy shadows the property, so the rest of the block reads this
                    // one instance.
                    val viewModel = viewModel
                    viewModel.context.sessionStore.sessionStore.refresh()
                    // The cast throws ClassCastException if toolbarConfig holds null or another
                    // type.
                    val bar = NavigationBarBuilder.buildConfig(
                        viewModel.styleResolver,
                        viewModel.context.navigationState?.fullName,
                        true,
                        viewModel.toolbarConfig.value as app.navbar.ToolbarConfig,
                        false,
                        20
                    )
                    // The edit button is shown unless the style explicitly disallows profile editing
                    if (viewModel.styleResolver.getBoolean(StyleKey.USER_CAN_EDIT_PROFILE) ?: true) {
                        val editButton = NavBarItem.IconButtonItem(
                            Icon.EDIT,
                            null, "edit",
                            EditButtonFunction(viewModel), null, true, null, true, 0
                        )
                        // The bar is copied with a new button list in which the edit button comes
                        // last, then passed with mutableItems to a1_2.i.
                        a1_2.i(viewModel.mutableItems, bar.copy(buttons = bar.buttons + editButton))
                    } else {
                        a1_2.i(viewModel.mutableItems, bar)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Runs only when the fragment is leaving for good, not on an ordinary stop such as going
        // to the background.
        if (isRemoving) {
            // Without this guard, reading viewModel before the coroutine assigned it would throw
            // UninitializedPropertyAccessException.
            if (::viewModel.isInitialized) {
                viewModel.blocked = false
            }
        }
    }

}
