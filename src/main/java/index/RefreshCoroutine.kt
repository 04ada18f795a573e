package index

import app.core.CoreApplicationModel

suspend fun IndexViewModel.refresh() {

    // Failures of the refresh are ignored
    kotlin.runCatching {
        // runCatching also swallows a failure to obtain the application model.
        val model: CoreApplicationModel = host.sessionStore
        model.initiateFullRefresh(false)
    }
}
