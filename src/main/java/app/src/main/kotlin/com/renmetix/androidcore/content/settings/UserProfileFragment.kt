package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import app.core.rootContext
import app.databinding.ProfileBindingBase
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.settings.EditButtonFunction
import app.settings.ProfileViewModel
import app.settings.ProfileViewModelFactory
import app.theme2.Icon
import app.theme2.StyleKey
import app.util.runWhenActive
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class UserProfileFragment : Fragment() {

    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding: ProfileBindingBase = ProfileBindingBase.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Arguments and the current content are read inside a coroutine, so the view is returned
        // at once and the model is bound to it later.
        lifecycleScope.launch {
            val title = arguments?.getString("title")
            val initiateFullRefreshIfNeeded = arguments?.getBoolean("initiateFullRefreshIfNeeded", false)
            // checkNotNull throws IllegalStateException when this argument or the current content
            // is absent, so the fragment cannot be set up without them.
            val navDestinationVariables: NavDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val contentContainer = checkNotNull(
                context?.applicationContext?.rootContext()?.navigator?.getCurrentContent()
            )
            // When the fragment is no longer added, setup is skipped and viewModel stays
            // uninitialized. onStop checks for that case.
            if (isAdded) {
                // initiateFullRefreshIfNeeded is null only when arguments is null, and it is then
                // treated as false.
                viewModel = ViewModelProvider(this@UserProfileFragment, ProfileViewModelFactory(title,
                    initiateFullRefreshIfNeeded ?: false,
                    navDestinationVariables,
                    contentContainer,
                )).get(ProfileViewModel::class.java)
                binding.model = viewModel
                runWhenActive(this@UserProfileFragment) {
                    val viewModel = viewModel
                    viewModel.userManager.profileUpdater.update()
                    val bar = NavigationBarBuilder.build(
                        viewModel.styleResolver,
                        viewModel.userManager.currentUser.value?.fullName,
                        true,
                        viewModel.navigationBarConfig,
                        false,
                        20
                    )
                    // The edit button is shown unless the style explicitly disallows profile editing
                    if (viewModel.styleResolver.getBoolean(StyleKey.USER_CAN_EDIT_PROFILE) ?: true) {
                        val editButton = NavBarItem.IconButtonItem(
                            Icon.EDIT,
                            id = "edit",
                            onClick = EditButtonFunction(viewModel)
                        )
                        // The edit button is appended after the built items, so it is always the
                        // last item.
                        a1_2.i(viewModel.navigationBar, bar.copy(items = bar.items + editButton))
                    } else {
                        a1_2.i(viewModel.navigationBar, bar)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // blocked is reset only when the fragment is being removed, not on an ordinary stop.
        if (isRemoving) {
            // Reading viewModel before the coroutine has assigned it would throw
            // UninitializedPropertyAccessException.
            if (::viewModel.isInitialized) {
                viewModel.blocked = false
            }
        }
    }

}
