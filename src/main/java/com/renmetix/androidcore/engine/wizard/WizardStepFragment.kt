/*
 * Inflates each wizard step's own layout by its layoutId and binds the step into it. Every onStart
 * rebuilds the step's WizardNavBarConfig from the step and its wizard, publishes it on the
 * wizard's navBarConfig, and then calls setProgress, so returning to a step restores its bar.
 */
package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.navbar.BarStyle
import app.navbar.WizardNavBarConfig
import app.wizard.BackNavigationHandler
import app.wizard.HasNextStepPredicate
import app.wizard.ForwardNavigationHandler as NextNavigationHandler
import app.wizard.WizardStepViewModel

class WizardStepFragment : Fragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[WizardStepViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Generic ViewDataBinding because the layout varies per step, so the step is set by
        // variable id instead of a generated setter.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            viewModel.step.layoutId,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the step
        binding.setVariable(5, viewModel.step)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        with(viewModel) {
            // step.wizard must be set before the fragment starts; the !! throws otherwise.
            val wizard = step.wizard!!
            // Example for showClose: with steps [A, B, C] and current B, getOrNull(0) is A, so it
            // is false; on A, getOrNull(-1) is null, so close shows unless isCloseHidden.
            val stepWizard = step.wizard!!
            // Close is shown only on the first step, unless the wizard hides it
            val showClose = !(stepWizard.steps.getOrNull(stepWizard.steps.indexOf(stepWizard.currentStep) - 1) != null ||
                stepWizard.isCloseHidden)
            val navBarConfig = WizardNavBarConfig(
                showClose,
                step.getNextEnabled(),
                step.getNextEnabled().map(HasNextStepPredicate(wizard) as (Boolean) -> Boolean).distinctUntilChanged(),
                NextNavigationHandler(wizard) as (View) -> Unit,
                BackNavigationHandler(wizard) as (View) -> Unit,
                step.title ?: step.defaultTitle,
                step.hideTitle, step.barTitle,
                BarStyle(step.environment),
            )
            wizard.navBarConfig.value = navBarConfig
            step.setProgress()
        }
    }
}
