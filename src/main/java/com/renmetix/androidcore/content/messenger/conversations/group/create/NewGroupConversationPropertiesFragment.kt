/*
 * Builds the group-properties step and resolves the view model shared across
 * newGroupConversationGraph in a coroutine, as the participants step does. Each resume hides the
 * blocking loader and publishes a new state copied from stateLazy, with forward navigation on, the
 * form title as default title and both navigation handlers bound to the view model. Resume also
 * adds the form's table observer to the table item's label. onPause removes that observer and
 * passes a new ObserverStub to the remote config actions. Because of this resume/pause pairing,
 * the label callback is registered at most once at a time.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.coreApp as appComponent
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.FragmentNewGroupConversationPropertiesBinding as ToolbarTableBinding
import app.article.detail.DestinationViewModelFactory
import newgroup.BackwardNavHandler
import newgroup.ForwardNavHandler
import newgroup.NewGroupConversationViewModel
import newgroup.copy
import context.RootContext
import kotlinx.coroutines.launch
import app.ui.UiCommand as ObserverStub

class NewGroupConversationPropertiesFragment : Fragment() {

    /**
     * Assigned inside the coroutine, so onResume and onPause may run before it exists and both
     * check isInitialized.
     */
    private lateinit var viewModel: NewGroupConversationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = ToolbarTableBinding.inflate(
            inflater,
            container,
            false
        )
        dataBinding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>(
                "navDestinationVariables"
            ) ?: error("Required value was null.")
            val rootContext = context?.applicationContext?.appComponent()?.navigation
                ?.awaitCurrentContent() as RootContext? ?: error("Required value was null.")
            if (isAdded) {
                viewModel =
                    navGraphViewModels<NewGroupConversationViewModel>(R.id.newGroupConversationGraph) {
                        DestinationViewModelFactory(navDestinationVariables, rootContext, 5)
                    }.value
                dataBinding.viewModel = viewModel
                // When the fragment is not yet resumed, this is skipped so the coming onResume
                // does the setup alone and the label callback is added once.
                if (isResumed) applyResumedState()
            }
        }
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        applyResumedState()
    }

    private fun applyResumedState() {
        // If the coroutine has not assigned viewModel yet, this skips the state and observer
        // setup; the coroutine runs it once viewModel is assigned while resumed.
        if (::viewModel.isInitialized) {
            val rootContext = viewModel.context
            rootContext.sessionStore.hideBlockingLoader()
            // The new state is a copy of stateLazy's current value with configuredTitle cleared,
            // not an in-place change to that value.
            a1_2.i(
                viewModel.state,
                viewModel.stateLazy.value.copy(
                    showForwardNavigation = MutableLiveData(true),
                    defaultTitle = viewModel.formLazy.value.title,
                    onNavigationRequestListener = ForwardNavHandler(viewModel),
                    onBackNavigationRequestListener = BackwardNavHandler(viewModel),
                    configuredTitle = null
                )
            )

            // The observer is added only when both tableItem and tableObserver are non-null;
            // otherwise nothing is registered.
            viewModel.formLazy.value.let { blockModel ->
                blockModel.tableItem?.let { tableItem ->
                    blockModel.tableObserver?.let {
                        tableItem.label.addOnPropertyChangedCallback(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pause can arrive before the coroutine assigns viewModel, in which case nothing was
        // registered and nothing is removed.
        if (::viewModel.isInitialized) {
            // This repeats the null checks from applyResumedState, so it removes the same observer
            // that resume added.
            viewModel.formLazy.value.let { blockModel ->
                blockModel.tableItem?.let { tableItem ->
                    blockModel.tableObserver?.let {
                        tableItem.label.removeOnPropertyChangedCallback(it)
                    }
                }
            }

            val rootContext = viewModel.context
            // Runs after the table observer is removed: the activity closes the soft keyboard
            // while the step is paused.
            a1_2.i(rootContext.remoteConfig.actions, ObserverStub())
        }
    }

}
