@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.afklmeventapp.R

/**
 * Attaches the swipe callback to the list through an ItemTouchHelper. A helper attached before is
 * detached first; a null callback leaves the list without one.
 */
fun setItemTouchHelper(view: RecyclerView, callback: ItemTouchHelper.Callback?) {
    (view.getTag(R.id.itemTouchHelper) as? ItemTouchHelper)?.attachToRecyclerView(null)
    val helper = callback?.let { ItemTouchHelper(it) }
    helper?.attachToRecyclerView(view)
    view.setTag(R.id.itemTouchHelper, helper)
}
