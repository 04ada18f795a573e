/*
 * Shows a quiz as a pager of pages driven by a QuizViewModel. onCreateView inflates the layout and
 * returns it at once, while a coroutine reads the navigation variables and the parcelled form from
 * the arguments, awaits the current content, and builds the view model. Once the fragment is
 * started, that coroutine sets up the navigation bar, attaches pagerAdapter to the pager, and
 * wires QuizPagesObserver and QuizPageIndexObserver to the view model's LiveData. onPause clears
 * the view model's blocked flag, but only if the view model was created.
 */
package com.renmetix.androidcore.content.forms.quiz

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import adapters.bindingAdapter
import app.util.AnalyticsUtils
import app.databinding.CoordinatorPagerBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import app.forms.QuizForm
import app.insert.Insert.InsertFactory
import app.quiz2.Page
import androidx.databinding.ViewDataBinding
import app.ui.DiffBindingAdapter
import app.insert.ParcelableInsert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.buildNavigationBar
import app.quiz.BasicTableViewModelFactory
import app.quiz.QuizViewModel

class QuizFragment : Fragment() {
    /**
     * Assigned only when the form resolves, so onPause must check isInitialized before reading it.
     */
    lateinit var viewModel: QuizViewModel

    /**
     * Lazy, so it is built on first use; QuizPagesObserver submits each page list to this adapter.
     */
    val pagerAdapter: DiffBindingAdapter<Page, ViewDataBinding> by lazy { bindingAdapter(QuizAdapterConfigurator(this)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The fragment manager adds the root view itself, so the binding is not attached to the
        // container here.
        val binding = CoordinatorPagerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // This coroutine runs after the view is returned, so the layout is briefly shown without a
        // view model.
        lifecycleScope.launch {
            // A missing argument throws IllegalStateException inside the coroutine.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>(
                "navDestinationVariables"
            ))
            // Throws if the fragment has no context or the awaited content is null.
            val current = context?.applicationContext?.let { AnalyticsUtils.getAppComponent(it).navigation }?.awaitCurrentContent()
                ?: throw IllegalStateException("Required value was null.")
            val junkDrawer = checkNotNull(arguments?.getParcelable<Parcelable>(
                "QUIZ_PARCELABLE"
            ))
            // form is null when the parcelable is not a ParcelableInsert or does not produce a
            // QuizForm; in that case no view model is set up and the pager stays empty.
            val form = (junkDrawer as? ParcelableInsert)?.let { parcel ->
                InsertFactory.fromParcelable(parcel, current.rootContext) as? QuizForm
            }

            // This is checked again because the fragment may have been detached while the awaits
            // above were suspended.
            if (isAdded && form != null) {
                // The provider is scoped to the fragment, so an existing QuizViewModel is reused
                // and the factory is only used to create the first one.
                viewModel = ViewModelProvider(
                    this@QuizFragment,
                    BasicTableViewModelFactory(variables, current, form)
                ).get(QuizViewModel::class.java)
                binding.viewModel = viewModel

                whenStarted {
                    // Any failure is logged, and the setup steps after the failing one are
                    // skipped.
                    try {
                        viewModel.run {
                            app.sessionStore.hideBlockingLoader()

                            // The subtitle is null until currentIndex holds a value.
                            val subtitle = currentIndex.value?.let { titleFor(it) }

                            a1_2.i(mutableItems, buildNavigationBar(formStyle, subtitle, theme = resourceLoader))

                            // The question pages were built with the view model; its loadQuestions
                            // swaps in the results pages once the answers are sent.
                        }

                        (binding.pager.apply {
                            adapter = pagerAdapter
                            // Swiping is disabled, so pages change only through currentIndexView
                            // and QuizPageIndexObserver.
                            isUserInputEnabled = false
                        }).run {

                            // Both observers are tied to the view lifecycle, so they are removed
                            // when the view is destroyed.
                            viewModel.visibleQuestions.observe(viewLifecycleOwner, QuizPagesObserver(this@QuizFragment))
                            viewModel.currentIndexView.observe(viewLifecycleOwner, QuizPageIndexObserver(binding))
                        }
                    } catch (ugly: Throwable) {
                        Log.e("QuizFragment", "onCreateView", ugly)
                    }
                }
            }
        }
        return (binding.root)
    }

    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized)
            viewModel.blocked = false
    }
}
