package app.settings

import app.table.TableModel

private suspend fun dismissed(table: TableModel<SettingsViewModel.Item>) {
    // Each call reloads the table, even when nothing has changed.
    table.load()
}
