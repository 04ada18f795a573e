package app.settings

import app.table.TableModel

suspend fun dismissed(table: TableModel) {
    // Each call lets the table save its rows, even when nothing has changed.
    table.willDisappear()
}

/** What a table does when its screen is removed (BasicTableFragment). */
suspend fun TableModel.onDismissed() = dismissed(this)
