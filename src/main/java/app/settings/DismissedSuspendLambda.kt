package app.settings

import app.table.TableModel

suspend fun dismissed(table: TableModel) {
    // Each call reloads the table, even when nothing has changed.
    table.load()
}

/** What a table does when its screen is removed (BasicTableFragment). */
suspend fun TableModel.onDismissed() = dismissed(this)
