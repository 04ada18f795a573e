/*
 * Shows the detail pane's placeholder. The layout is inflated and returned at once, and when the
 * app's current content is available, its root context builds a DetailViewPage that is bound as
 * the item. Without an attached context or current content, the placeholder stays unbound.
 */
package com.renmetix.androidcore.content.masterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.ImageTextBinding
import app.list.DetailViewPage
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import kotlinx.coroutines.launch

/**
 * The tablets' detail pane before a row is selected (start destination of detail_navigation): the
 * empty detail view's image, title and message (DetailViewPage).
 */
class MasterDetailNoSelectionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.fragment_master_detail_no_selection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            val rootContext = context?.applicationContext
                ?.let { AnalyticsUtils.appComponent(it).navigation.awaitCurrentContent()?.rootContext } ?: return@launch
            // Skipped when the fragment was detached while waiting, so no page is bound to a view
            // that has gone.
            if (isAdded) binding.setItem(DetailViewPage(rootContext))
        }
        return binding.root
    }
}
