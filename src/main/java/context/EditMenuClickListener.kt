package context

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.core.ImagePickerListener
import app.strings.TextKey

/**
 * The edit menu of an own article (ArticleContext.showEditMenu): the first item opens the article
 * in the post editor, the second asks before the article is deleted.
 */
internal class EditMenuClickListener(
    private val context: ArticleContext,
    private val view: View
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.order) {
            0 -> context.createDataSource().openEditPost(view, context, null)
            1 -> {
                val translator = context.translator
                val params = AlertParams(
                    translator.translate(TextKey.SOCIAL_WALL_DELETE_DIALOG_TITLE),
                    translator.translate(TextKey.SOCIAL_WALL_DELETE_DIALOG_MESSAGE),
                    translator.translate(TextKey.YES),
                    translator.translate(TextKey.NO),
                    true
                )
                // The confirm button deletes the article (ImagePickerListener's article branch).
                AlertDialogs.showAlert(context.alertDialogs, params, ImagePickerListener(4, context), 2)
            }
            else -> return false
        }
        return true
    }
}
