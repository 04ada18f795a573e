/*
 * Routes each LiveData change to one handler chosen by the integer kind fixed at construction, and
 * casts the stored target and the emitted value to the types that handler expects. Kind 0
 * refreshes system bars, and 1 turns a finished download into an alert. Kinds 2 and 3 pop the back
 * stack, 4 opens an article detail inside a master-detail host, and 5 returns edited tags to the
 * parent fragment. Kind 6 reacts to a search time filter, and any other kind scrolls a list to the
 * emitted position. If the kind and target do not match, the first change fails with a
 * ClassCastException.
 */
package app.core

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.comments.CommentsFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import app.databinding.FragmentBasicTableBinding
import android.content.DialogInterface
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.search2.TimeFilter
import app.search4.SearchViewModel
import app.search4.performSearch
import app.strings.TextKey
import context.ArticleContext
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The value is typed Any? so one Observer class can be registered on LiveData of different types,
 * while each instance serves only its own kind.
 */
class ObserverDispatcher(private val kind: Int, private val target: Any): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as CoreActivity).updateSystemBars()
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val downloadInfo = value as Pair<UUID, WorkInfo>
                val contentViewModel = (target as ContentFragment).viewModel
                val (downloadUUID, workInfo) = downloadInfo
                // Falls back to "temp" when the worker left no destination filename in its output,
                // so the alert always has a name to put in place of %s.
                val filename = workInfo.outputData.getString("DESTINATION_FILENAME") ?: "temp"
                val (text, listener, buttons) = when (workInfo.state) {
                    WorkInfo.State.FAILED -> {
                        // Detaches and forgets this download's progress source, so finished work
                        // no longer feeds downloadProgressSources; a missing entry is skipped.
                        contentViewModel.downloadObservers[downloadUUID]?.let { oldLiveData ->
                            contentViewModel.downloadProgressSources.removeSource(oldLiveData)
                            contentViewModel.downloadObservers.remove(downloadUUID)
                        }
                        // Error code 498 is logged as an expired token and ends the handler
                        // without an alert, after the observer was already removed.
                        if (workInfo.outputData.getInt("ERROR_CODE", 0) == 498) {
                            Log.w(
                                "ContentViewModel",
                                "DownloadWork: ${workInfo.id} failed due to expired token. Retry after next refresh..."
                            )
                            return
                        }
                        // Throws if no config is loaded, because currentConfig is asserted
                        // non-null.
                        val translations = contentViewModel.appComponents.configStore.currentConfig!!.createThemeConfig()
                        // The triple holds the alert params, a click listener and a button value,
                        // all passed to showAlert; an error alert carries no listener.
                        Triple(
                            AlertParams(
                                translations.translate(TextKey.DOWNLOADS_ERROR_TITLE),
                                translations.translate(TextKey.DOWNLOADS_ERROR_MESSAGE)
                                    .replace("%s", filename),
                                translations.translate(TextKey.OK),
                                null,
                                false
                            ),
                            null, // no open action for errors
                            6
                        )
                    }
                    // On success the observer is removed the same way; the trailing let ignores
                    // that result, so the open prompt is built even when no observer was
                    // registered.
                    WorkInfo.State.SUCCEEDED -> Triple(
                        contentViewModel.downloadObservers[downloadUUID]?.let { oldLiveData ->
                            contentViewModel.downloadProgressSources.removeSource(oldLiveData)
                            contentViewModel.downloadObservers.remove(downloadUUID)
                        }.let {
                            val translations = contentViewModel.appComponents.configStore.currentConfig!!.createThemeConfig()
                            AlertParams(
                                translations.translate(TextKey.DOWNLOADS_OPEN_TITLE),
                                translations.translate(TextKey.DOWNLOADS_OPEN_MESSAGE)
                                    .replace("%s", filename),
                                translations.translate(TextKey.OK),
                                translations.translate(TextKey.CANCEL),
                                false
                            )
                        },
                        DialogInterface.OnClickListener { _, _ ->
                            contentViewModel.openFile(downloadUUID, workInfo)
                        },
                        2
                    )
                    else -> {
                        // Any other state, such as enqueued or running, only logs and returns
                        // without an alert.
                        Log.w("ContentViewModel", "DownloadWork: ${workInfo.id} - ${workInfo.state.name}")
                        return
                    }
                }
                AlertDialogs.showAlert(contentViewModel.appComponents.permissions, text, listener, buttons)
            }
            // Any change, whatever its value, closes the screen by popping the back stack.
            2 -> (target as ArticleDetailFragment).findNavController().popBackStack()
            3 -> (target as CommentsFragment).findNavController().popBackStack()
            4 -> {
                // A null article context does nothing; otherwise the detail opens in the
                // master-detail's own nav host with inMasterDetailView set, and nothing happens if
                // the host reference is gone.
                val navDestinationVariables = value as ArticleContext?
                if (navDestinationVariables != null) {
                    val variables = mapOf("inMasterDetailView" to true)
                    (target as MasterDetailFragment).navHostRef?.get()?.apply {
                        navController.navigate(
                            R.id.to_articleDetail,
                            bundleOf(
                                "navDestinationVariables" to NavDestinationVariables(
                                    navDestinationVariables.toParcelable(),
                                    androidx.lifecycle.a1_2.c0(variables)
                                )
                            )
                        )
                    }
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val tags = (value as List<String>).toTypedArray()
                (target as EditPostTagsFragment).apply {
                    // The result is set under requestTags before navigating up, so the parent
                    // fragment receives the tags when it is shown again.
                    parentFragmentManager.setFragmentResult("requestTags", bundleOf(
                        "tags" to tags
                    ))
                    findNavController().navigateUp()
                }
            }
            6 -> {
                val engineLimiter = (value as TimeFilter?)
                (target as SearchViewModel).let { model ->
                    val query = model.queryLiveData.value
                    // Reruns the search only for a non-blank query when the new filter is a
                    // different instance than the filter of the last search.
                    if (!query.isNullOrBlank() && engineLimiter !== model.currentTimeFilter) {
                        val currentQuery = model.queryLiveData.value
                        // The search runs in the view model's scope, so it is cancelled with the
                        // view model and does not depend on the observer.
                        model.viewModelScope.launch { model.performSearch(currentQuery, null) }
                    }
                    // Without a selected engine the first listed engine is used; an empty engines
                    // list throws here.
                    val currentEngine = model.selectedEngineLiveData.value ?: model.engines.first()
                    val key = currentEngine.engine.key
                    // Any non-null filter counts as limited; with none, limited only if a
                    // filter of the active engine holds a value.
                    model.visibilityFlag.value = if (engineLimiter == null) {
                        model.filtersLiveData.value?.get(key)?.any {
                            it.value.isNotEmpty()  // engine limited
                        } == true
                    } else true
                }
            }
            else -> (target as FragmentBasicTableBinding).recyclerView.scrollToPosition(value as Int)
        }
    }
}
