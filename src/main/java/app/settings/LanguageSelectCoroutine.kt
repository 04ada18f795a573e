/*
 * Stores a chosen language on the user, then asks the session store for a full refresh.
 * LanguageSelectCoroutine only forwards its fields to selectLanguage as a coroutine body.
 */
package app.settings

import app.profile.items.LanguageCheckBoxItem
import app.user.profile.User
import app.table.TableItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun selectLanguage(repository: User, table: LanguageListViewModel, item: TableItem, base: String) {
    val analytics = table.context.analytics
    // The item must be a LanguageCheckBoxItem, or the cast throws before any change is stored.
    repository.setPreferenceAndPrepareSync(analytics, (item as LanguageCheckBoxItem).checkable.preferenceField, base)

    try {
        // Refresh errors are swallowed, so the stored choice is kept even when the refresh fails.
        table.context.sessionStore.initiateFullRefresh(false)
    } catch (e: Throwable) {} finally {
        // The change is over: the list takes clicks again.
        table.expanded.postValue(false)
    }
}

/**
 * The coroutine body LanguageChangeListener starts for a chosen language.
 */
class LanguageSelectCoroutine(
    private val user: User,
    private val table: LanguageListViewModel,
    private val item: TableItem,
    private val language: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectLanguage(user, table, item, language)
}
