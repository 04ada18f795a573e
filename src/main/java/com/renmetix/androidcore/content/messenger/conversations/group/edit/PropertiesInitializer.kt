/*
 * Configures the edit screen's chrome from its view model. It builds a navigation bar config from
 * the navigator and subtitle, replaces its buttons with the add-members and save buttons, passes
 * that config with mutableItems to a1_2.i, and then shows or hides the tab bar.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.lifecycle.a1_2
import app.navbar.NavigationBarBuilder
import app.navbar.copy

class PropertiesInitializer(private val fragment: EditGroupConversationPropertiesFragment) {

    fun initialize() {
        val viewModel = fragment.viewModel
        val customLeadingButtons = arrayListOf(viewModel.addMembersButton, viewModel.saveButton)
        NavigationBarBuilder.buildConfig(viewModel.navigator,
                viewModel.tableContext.subtitle, false, null, false, 0)
                .copy(buttons = customLeadingButtons.filterNotNull()).also {
            a1_2.i(viewModel.mutableItems, it)
        }
        // The tab bar is set on every call, so it follows the current shouldHideTabBar value.
        viewModel.tableContext.sessionStore.let { if (viewModel.tableContext.shouldHideTabBar) it.hideTabBar() else it.showTabBar() }
    }
}
