package app.profile.items

import app.table.TableKey
import app.table.TableModel

/**
 * Read-only label/value row (the debug info table). It is a KeyValueItem: the label is shown as
 * the row's hint and the value as its text.
 */
open class InfoItem(
    themeKey: TableKey?,
    label: String?,
    value: String?,
    table: TableModel,
    results: Map<*, *>?,
    clickHandler: Function2<*, *, *>?,
    n: Int
) : KeyValueItem(themeKey, label, value, table, results, clickHandler, n) {

    constructor(label: String?, value: String?, table: TableModel) : this(null, label, value, table, null, null, 0)

    /** The value shown by the row; the same field KeyValueItem keeps as its label. */
    @JvmField
    val text = this.label
}
