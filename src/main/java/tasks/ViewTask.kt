package tasks

import androidx.recyclerview.widget.RecyclerView

/**
 * A task posted to a list view; [kind] 2 brings the list back to its top once a submitted list
 * is shown (the grid posts it after a refresh).
 */
class ViewTask(
    private val kind: Int,
    private val view: RecyclerView,
    private val list: List<*>?
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> view.scrollToPosition(0)
        }
    }
}
