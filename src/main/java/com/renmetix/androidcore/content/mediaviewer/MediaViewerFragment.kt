/*
 * Shows a swipeable pager of media items for one navigation destination. onCreateView inflates the
 * pager binding and returns it at once, while a coroutine on the fragment's lifecycleScope reads
 * the destination arguments, waits for the current content's root context and builds the
 * MediaPagerViewModel through a factory. Once the fragment is started, that coroutine fills the
 * adapter, attaches it to the pager, registers the view model's page callback and jumps to the
 * target page. onDestroyView undoes that wiring, so the pager field is the state the two methods
 * share.
 */
package com.renmetix.androidcore.content.mediaviewer

import app.navbar.copy
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewpager2.widget.ViewPager2
import adapters.bindingAdapter as buildModule
import app.agenda.ViewModelFactory
import app.core.ContentNavigator
import app.databinding.PagerToolbarBinding
import app.mediapager.MediaPagerViewModel
import app.navbar.NavigationBarConfig
import app.core.coreApp
import com.renmetix.androidcore.android.NavDestinationVariables
import context.RootContext
import kotlinx.coroutines.launch

class MediaViewerFragment : Fragment()
{
    lateinit var viewModel: MediaPagerViewModel
    /**
     * Lazy and held by the fragment rather than the view, so a recreated view reuses the same
     * adapter instance; it is first built inside the started block below.
     */
    val adapter by lazy { buildModule<Any?, androidx.databinding.ViewDataBinding>(MediaViewerAdapterConfigurator(this@MediaViewerFragment)) }

    /**
     * Non-null only from the started block until onDestroyView; while it is null, the safe calls
     * on it do nothing.
     */
    var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        val binding: PagerToolbarBinding = PagerToolbarBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(viewLifecycleOwner);

        // The view is returned before this coroutine runs, so the binding gets its view model
        // later; the null checks below throw outside the try block, so they are not logged here
        // and propagate out of the coroutine.
        lifecycleScope.launch {
            val navDestinationVariables: NavDestinationVariables? =
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables");
            if (navDestinationVariables == null)
            {
                throw IllegalStateException("Required value was null.");
            }

            val appContext: Context = context?.applicationContext
                ?: throw IllegalStateException("Required value was null.");
            val appModel = appContext.coreApp();
            val contentNavigator: ContentNavigator = appModel.navigation
                ?: throw IllegalStateException("Required value was null.");
            val rootContext: RootContext = contentNavigator.awaitCurrentContent()?.rootContext
                ?: throw IllegalStateException("Required value was null.");

            // awaitCurrentContent may suspend, and the fragment can be detached meanwhile; asking
            // ViewModelProvider for a detached fragment's view models throws, so setup is skipped
            // then.
            if (isAdded) {
                val vmFactory = ViewModelFactory(
                    navDestinationVariables,
                    rootContext,
                    3,
                );
                // An existing MediaPagerViewModel for this fragment is returned if present, so the
                // factory only takes effect the first time.
                viewModel = ViewModelProvider(this@MediaViewerFragment, vmFactory).get(MediaPagerViewModel::class.java);

                binding.setViewModel(viewModel);

                whenStarted {
                    try {
                        viewModel.player.sessionStore.hideBlockingLoader();

                        // Show the page counter when there is more than one item and the first one is shown
                        if (viewModel.resolveItems().size > 1 && viewModel.targetIndex == 0) {
                            // For example, with three items opened at index 0, the counter text
                            // becomes "1/3".
                            viewModel.pageState = NavigationBarConfig.copy(viewModel.pageState, null,
                                "1/" + viewModel.resolveItems().size, null, false, 2045
                            );
                            a1_2.i(viewModel.mutableItems, viewModel.pageState);
                        }

                        // The list is submitted before the adapter is attached, so the pager is
                        // given its items together with the adapter.
                        adapter.submitList(viewModel.resolveItems());

                        pager = binding.pager;
                        pager?.adapter = adapter;
                        // The callback is registered before setCurrentItem, so it also sees the
                        // jump to the target page.
                        pager?.registerOnPageChangeCallback(viewModel.pageChangeCallback);

                        // Passing false jumps straight to the page without a smooth scroll.
                        pager?.setCurrentItem(viewModel.targetIndex, false);
                    } catch (ex: Throwable) {
                        // Any failure here is logged and swallowed, leaving the pager without an
                        // adapter or callback.
                        Log.e("MediaViewer", "onCreateView", ex);
                    }
                }
            }
        }

        return binding.root;
    }

    override fun onDestroyView()
    {
        super.onDestroyView();

        // The adapter outlives the view, so it is detached here to let the old pager be released;
        // viewModel is lateinit and must be set by this point.
        pager?.unregisterOnPageChangeCallback(viewModel.pageChangeCallback);
        pager?.adapter = null;
        pager = null;
    }

    companion object
	{

		const val INITIAL_PAGE = 0;
	}
}
