/*
 * Hosts a wizard from WizardViewModel in a data-bound layout, or, when the view model has no
 * wizard, creates no view and pops itself off the navigation back stack. From onStart to onStop it
 * lends the host activity a viewAction that hands this fragment's view to the wizard's
 * performViewAction.
 */
package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.AppBarBindingBase as FragmentWizardBinding
import extensions.hostActivity
import app.wizard.WizardViewModel

class WizardFragment : Fragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[WizardViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = viewModel.wizard?.let {
        with(FragmentWizardBinding.inflate(inflater, container, false)) {
            // View lifecycle, so bound LiveData stops updating once this view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@WizardFragment.viewModel)
            root
        }
    } ?: run {
        Log.w("WizardFragment", "Wizard is null, NavController will navigate back")
        findNavController().popBackStack()
        null
    }

    override fun onStart() {
        super.onStart()
        viewModel.wizard?.let { wizard ->
            // Let the host forward its action to the wizard while this fragment is started
            hostActivity().viewAction = {
                view?.let { wizard.performViewAction(it) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared even when no wizard was set, so the host never calls into a stopped fragment.
        hostActivity().viewAction = null
    }
}
