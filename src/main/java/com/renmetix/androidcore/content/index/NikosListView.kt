/*
 * A RecyclerView that shows ArticleCell items in a vertical list through a binding adapter.
 * Reading the articles property returns the adapter's current list, and setting it submits a new
 * list.
 */
package com.renmetix.androidcore.content.index

import adapters.bindingAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.ArticleCell
import app.articles2.ArticleAdapterConfig.INSTANCE as ArticleCellBinder
import app.ui.DiffBindingAdapter

class NikosListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * Built from the shared ArticleCellBinder configuration.
     */
    private val adapter: DiffBindingAdapter<ArticleCell, ViewDataBinding> = bindingAdapter(ArticleCellBinder)

    var articles: List<ArticleCell>
        get() = adapter.getCurrentList()
        set(value) = adapter.submitList(value)

    /**
     * The default LinearLayoutManager orientation is vertical.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
    }

    companion object {
        /** Zero: no default style attribute, as the constructor passes. */
        const val DEFAULT_STYLE = 0
    }
}
