/*
 * A grid cell that shows an ImageInsert, sizes itself from the insert's own params and, when
 * clicked, opens the link found in the cell params as an external URL through the context's data
 * source.
 */
package app.grid.image

import android.view.View
import app.config.parseUrl
import app.insert.ItemInsert
import app.json.selectValue
import com.renmetix.afklmeventapp.R
import context.ContextNode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageInsertCellItem(
    private val insert: ImageInsert,
    context: ContextNode,
    params: Map<String, Any?>?
) : ItemInsert(insert, context, params) {
    override fun createStyleState() = ImageInsertConfig(context, getStyleMap())

    override val viewType = R.layout.cell_image_insert

    /**
     * Both span settings read the insert's params, not the cell params; when the insert has no
     * params the cell is not full width and spans 2 columns.
     */
    private val spanFullWidth: Boolean =
        insert.params()?.let { selectValue("spanFullWidth", it, true).asType(Boolean::class.javaObjectType, true) } ?: false

    override fun isFullSpan() = spanFullWidth

    private val columnSpan: Int = insert.params()?.let { selectValue("columnSpan", it, true).asInt() } ?: 2

    override fun getSpanCount() = columnSpan

    override fun onClick(view: View) {
        // If the link is missing, or parseUrl returns null for it, the click does nothing.
        val link = params?.let { selectValue("link", it, true).asType(String::class.java, false) }
        if (link != null) {
            val uri = link.parseUrl()
            if (uri != null) {
                GlobalScope.launch {
                    context.createDataSource().handleSelectOnExternalUrl(
                        request = uri,
                        view = view
                    )
                }
            }
        }
    }

    override fun getInsert() = insert
}
