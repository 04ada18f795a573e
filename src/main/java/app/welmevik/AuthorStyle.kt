package app.welmevik

import app.theme2.StyleResolver
import context.ContextNode

/**
 * The style of the latest reactions' author cells, from the screen's "style" settings.
 */
class AuthorStyle(context: ContextNode, style: Map<String, Any>?) : StyleResolver(context, style, null)
