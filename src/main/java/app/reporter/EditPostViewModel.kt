package app.reporter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import context.ContextNode

/**
 * View model of the edit-post page (ProfileViewModelFactory type 1): holds the post form, a
 * PostViewModel built on the page's context and saved state, running in this view model's scope.
 */
class EditPostViewModel(
    postContext: ContextNode,
    val params: Map<*, *>?,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(postContext) {

    val form = PostViewModel("EditPost", postContext, savedStateHandle, viewModelScope)

    /** Cleared by the page when its view is destroyed. */
    var active = true
}
