/*
 * Refreshes the account repository as the first full-refresh step.
 */
package app.core

suspend fun fullRefreshFirstStep(model: CoreApplicationModel) { model.accountRepository.refresh() }
