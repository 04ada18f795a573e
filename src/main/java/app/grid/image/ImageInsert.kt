package app.grid.image

import app.grid2.CellItem
import app.insert.Insert
import context.ContextNode

/**
 * Insert showing one image ("params.image") in a list; its cell opens "params.link" when tapped.
 */
class ImageInsert(
    context: ContextNode,
    val image: String,
    data: Map<String, Any?>
) : Insert(context, data) {

    override fun createEntry(): CellItem = ImageInsertCellItem(this, context, params())
}
