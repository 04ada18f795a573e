/*
 * Invoking it forwards the stored request to the view model's loadChannel and suspends until that
 * returns.
 */
package content.navigation

import app.config3.AppConfig

class ContentViewModelLoader(
    private val viewModel: ContentViewModel,
    private val request: AppConfig
) {

    suspend operator fun invoke() {
        this.viewModel.loadChannel(this.request)
    }
}
