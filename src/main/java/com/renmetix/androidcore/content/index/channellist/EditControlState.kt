package com.renmetix.androidcore.content.index.channellist

/**
 * The channel list bar's edit control: hidden, the sort button (enabled) or the save button (editing).
 */
enum class EditControlState {
    Hidden,
    Enabled,
    Editing
}
