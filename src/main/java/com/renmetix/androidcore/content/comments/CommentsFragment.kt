/*
 * Builds the comments screen. onCreateView returns the inflated data-bound root immediately, while
 * a lifecycleScope coroutine awaits the current content, then creates CommentsViewModel through
 * DestinationViewModelFactory and binds it. When the fragment is started, it launches comment
 * loading on the IO dispatcher in the view model's scope, pushes the navigation-bar config,
 * refreshes the schedule, and attaches observers for comment count, navigation events, errors,
 * edit text and mention spans, plus the first-visible position in edit mode. The mentions text
 * watcher is added to the edit text during setup and removed in onDestroyView through the weak
 * reference kept in mentionsEditText.
 */
package com.renmetix.androidcore.content.comments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.linkedin.android.spyglass.ui.MentionsEditText
import app.databinding.FeedBinding
import app.comments3.CommentsViewModel
import app.comments3.CommentsObserver
import app.comments3.CommentsTextObserver
import app.article.detail.DestinationViewModelFactory
import app.strings.TextKey
import app.core.ObserverDispatcher
import app.navbar.NavigationBarBuilder
import content.navigation.ContentChangeObserver
import app.util.AnalyticsUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
    View used with app content
 */

class CommentsFragment : Fragment() {
    @JvmField var textWatcherAttached = false

    lateinit var viewModel: CommentsViewModel
    /**
     * Weak so the fragment does not hold the view itself. onDestroyView uses it to detach the same
     * watcher that setup added, then clears it.
     */
    var mentionsEditText : WeakReference<MentionsEditText>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FeedBinding>(inflater,
            R.layout.fragment_comments, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws inside the coroutine if the navDestinationVariables argument is
            // missing. The awaited content below is checked the same way.
            val navMetadata = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // Wait for the root context of the current content
            val context = checkNotNull(
                this@CommentsFragment.context?.applicationContext?.let { AnalyticsUtils.appComponent(it).navigation }
                    ?.awaitCurrentContent())

            // The await may outlast attachment. Without this check, ViewModelProvider would run on
            // a fragment that is no longer added.
            if (isAdded) {
                // The factory receives context.rootContext and the literal 1, whereas the
                // bookmarks screen passes the awaited context itself and 0.
                viewModel =
                    ViewModelProvider(
                        this@CommentsFragment,
                        DestinationViewModelFactory(navMetadata, context.rootContext, 1)
                    )
                        .get(CommentsViewModel::class.java)
                binding.setViewModel(viewModel)

                // Setup waits until the lifecycle reaches STARTED, so loading and observer
                // registration happen only once the fragment is started.
                whenStarted {
                    try {
                        viewModel.let { viewModel ->
                            // load the comments in the background
                            viewModel.viewModelScope.launch(
                                viewModel.viewModelScope.coroutineContext + Dispatchers.IO
                            ) {
                                // Uses the view model's scope context plus Dispatchers.IO, so
                                // loading runs off the main thread and is cancelled when the view
                                // model is cleared, not when the view is.
                                viewModel.loadComments()
                            }

                            // config event
                            // just feed this with initial configuration
                            a1_2.i(
                                viewModel.mutableItems,
                                NavigationBarBuilder.buildConfig(
                                    viewModel.builder,
                                    viewModel.article?.title ?:
                                    viewModel.context.translator.translate(TextKey.COMMENTS_TITLE),
                                    false, null, false, 26
                                )
                            )

                            viewModel.context.sessionStore.refreshSchedule()

                            // commentCountLive is nullable. When it is null, the safe call
                            // registers no count observer. editText below is handled the same way.
                            viewModel.commentCountLive?.observe(viewLifecycleOwner,
                                CommentsObserver(
                                    this@CommentsFragment,
                                    binding
                                )
                            )

                            viewModel.navigationEvents.observe(viewLifecycleOwner,
                                ObserverDispatcher(
                                    3,
                                    this@CommentsFragment
                                )
                            )


                            viewModel.errorEvents.observe(viewLifecycleOwner,
                                CommentsTextObserver(
                                    binding,
                                    this@CommentsFragment
                                )
                            )


                            // isEditMode is read once during setup, so the first-visible observer
                            // is attached only if edit mode is already set at that point.
                            if (viewModel.isEditMode) {
                                viewModel
                                    .firstVisible.observe(
                                        viewLifecycleOwner,
                                        CommentsObserver(
                                            binding,
                                            this@CommentsFragment
                                        )
                                    )
                            }

                            // Stored before the watcher is attached so that onDestroyView can find
                            // the view to detach it from.
                            mentionsEditText = WeakReference(binding.mentionsEditText)
                            // The same viewModel.mentions.textWatcher instance must be passed to
                            // removeTextChangedListener later, so it is taken from the view model
                            // both times.
                            binding.mentionsEditText.addTextChangedListener(viewModel.mentions.textWatcher)

                            viewModel.mentions.spanSource.observe(
                                viewLifecycleOwner,
                                ContentChangeObserver(
                                    1,
                                    binding,
                                    this@CommentsFragment
                                )
                            )

                            viewModel.editText?.observe(viewLifecycleOwner,
                                CommentsTextObserver(this@CommentsFragment, binding))
                        }
                    } catch (t: Throwable) {
                        // Errors anywhere in setup are logged and swallowed. Steps after the
                        // failure, such as attaching the watcher, are then skipped.
                        Log.e("CommentsFragment", "onCreateView", t)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If setup never stored a view, mentionsEditText is null and the safe calls skip removal.
        // viewModel is read only when a reference exists, and that happens only after it was
        // assigned.
        mentionsEditText?.get()?.removeTextChangedListener(viewModel.mentions.textWatcher)
        // After clear, get() returns null, so this reference no longer reaches the destroyed view.
        mentionsEditText?.clear()
    }
}
