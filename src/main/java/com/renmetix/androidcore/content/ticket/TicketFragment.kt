/*
 * Shows a full-screen dialog whose layout is bound to a TicketPresentation view model. The view is
 * returned at once, while a coroutine reads the navigation arguments and waits for the current
 * navigation content to supply a root context. Only after that does it build the view model and
 * attach it to the binding. onStart then makes the dialog window fill the screen at full
 * brightness.
 */
package com.renmetix.androidcore.content.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.DetailsBaseBinding
import app.ticket.TicketPresentation
import app.article.detail.DestinationViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch
import app.util.AnalyticsUtils

class TicketFragment : DialogFragment() {

    /**
     * This is assigned only inside the coroutine started in onCreateView, so reading it before
     * that coroutine finishes throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TicketPresentation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DetailsBaseBinding = DetailsBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")

            val rootContext =
                context?.applicationContext?.let { AnalyticsUtils.getTripsApplicationContext(it).navigation.awaitCurrentContent()?.rootContext }
                    ?: throw IllegalStateException("Could not get root context")

            // The await above can suspend, and the fragment may be removed in the meantime. In
            // that case the coroutine stops instead of creating a view model for a fragment that
            // is no longer added.
            if (!isAdded) return@launch

            viewModel = ViewModelProvider(this@TicketFragment, DestinationViewModelFactory(navDestinationVariables, rootContext, 8))
                .get(TicketPresentation::class.java)

            binding.setViewModel(viewModel)
        }

        return binding.root
    }

    override fun onStart() {
        dialog?.window?.setBackgroundDrawable(null)
        // The attributes object is changed and then assigned back, because the window applies
        // layout changes only when its attributes are set.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            screenBrightness = 1.0f //set maximum brightness
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        super.onStart()
    }
}
