package app.core

/**
 * Refreshes the session store as the second full-refresh step.
 */
suspend fun fullRefreshSecondStep(model: CoreApplicationModel) { model.sessionStore.refresh() }
