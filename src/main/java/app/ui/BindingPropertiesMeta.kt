@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.article.bridge.MetaField
import app.feed.card.CardBase

/**
 * Fills a card's meta row: one item layout (the field's layoutRes) per meta field, bound to the
 * field (variable 1) and the card's style (variable 6); a rebind replaces the earlier rows.
 */
fun bindMetaFields(view: LinearLayout, fields: List<MetaField>?, style: CardBase?) {
    view.removeAllViews()
    val inflater = LayoutInflater.from(view.context)
    fields?.forEach { field ->
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.layoutRes, view, true)
        binding.setVariable(1, field)
        binding.setVariable(6, style)
        binding.executePendingBindings()
    }
}
