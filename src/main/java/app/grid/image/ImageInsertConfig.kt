package app.grid.image

import app.theme2.StyleResolver
import context.ContextNode

/**
 * Style of an image insert cell: the "imageCellItem" base style (view type 42) under the insert's
 * own style values.
 */
class ImageInsertConfig(
    context: ContextNode,
    map: Map<String, Any?>?
) : StyleResolver(context, map, null) {

    override fun getBaseStyleId(): Int = 42
}
