package app.messenger

import androidx.lifecycle.SavedStateHandle
import app.ui.BaseViewModel
import context.ConversationContext

/**
 * View model of a conversation's page, built by ConversationViewModelFactory from the
 * destination's conversation, its optional params and the saved state.
 */
class ConversationViewModel(
    @JvmField val appContext: ConversationContext,
    params: Map<String, Any?>?,
    handle: SavedStateHandle
) : BaseViewModel(appContext)
