/*
 * Shows a profile card in a dialog. onCreateView returns the inflated binding's root immediately.
 * A lifecycle-scope coroutine later reads the navigation arguments and waits for the root context.
 * If the fragment is still added, it creates the view model through the factory and binds it.
 * onResume then enlarges and brightens the dialog window before the base resume runs.
 */
package com.renmetix.androidcore.content.obvavex.profile.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.HomeCardBindingBase as FragmentProfileCardBinding
import app.core.coreApp as appComponent
import kotlinx.coroutines.launch
import card.CardViewModelHolder as ProfileCardViewModel
import app.article.detail.DestinationViewModelFactory as ProfileViewModelFactory

/**
 * Full-screen dialog showing a profile card.
 */
class ProfileCardFragment : DialogFragment() {

    private lateinit var viewModel: ProfileCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProfileCardBinding.inflate(inflater, container, false)

        binding.setLifecycleOwner(viewLifecycleOwner)

        lifecycleScope.launch {
            val destinationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // Fails with "Could not get root context" when there is no application context or no
            // current content.
            val rootContext = checkNotNull(
                context?.applicationContext?.let { it.appComponent().navigation.awaitCurrentContent()?.rootContext }
            ) { "Could not get root context" }

            // When detached, the coroutine ends quietly and the binding keeps no view model.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@ProfileCardFragment, ProfileViewModelFactory(destinationVariables, rootContext, 6)
                )[ProfileCardViewModel::class.java]

                binding.setViewModel(viewModel)
            }
        }

        return binding.root
    }

    override fun onResume() {
        // Show the card full screen at maximum brightness.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(null)
            // Changes to this object are applied only when it is assigned back to
            // window.attributes below.
            val attributes = window.attributes
            // Brightness runs from 0 to 1, so 1.0f forces full brightness while this window is
            // shown.
            attributes.screenBrightness = 1.0f
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // When the fragment has no dialog, the window block is skipped and only the base resume
        // runs.
        super.onResume()
    }

}
