package app.settings

import androidx.lifecycle.i
import app.profile.items.LanguageCheckBoxItem
import app.user.profile.User
import app.table.TableItem

suspend fun selectLanguage(repository: User, table: LanguageSettingsTable, item: TableItem, base: String) {
    val analytics = table.context.analytics()
    // The cast throws unless the item is a LanguageCheckBoxItem.
    repository.setPreferenceAndPrepareSync(analytics, (item as LanguageCheckBoxItem).languageOption.preferenceField, base)

    // Refresh errors are discarded; the finally step runs either way.
    try {
        table.context.apiProvider().initiateFullRefresh(false)
    } catch (e: Throwable) {} finally {
        i(table.loading, false)
    }
}
