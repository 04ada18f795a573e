/*
 * Exposes a carousel insert's articles as a LiveData list of cells for one section, using the
 * carousel style configuration for the filter, the article count and cell styling. When
 * articleCards is observed, the builder reads the config, asks the articles insert for filtered
 * article LiveData, turns each article into an ArticleCell through a context whose parent is the
 * section, and emits that as its source. The view side uses the layout id as view type, plus a
 * lazily built adapter, spacing decoration and page transformer.
 */
package app.articles2

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.a1_2
import app.bricks.ArticlesInsert
import app.content.ArticleWithAuthors
import app.feed.cell.ArticleCell
import app.insert.Insert
import app.insert.ItemInsert
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import h5.a_2
import adapters.bindingAdapter
import n7.a0_2
import rk.l0_2

class CardsCarouselCellItem(
  insert: Insert,
  private val section: ChannelContext,
  params: Map<String, Any>?
) : ItemInsert(insert, section, params) {

      /** LiveData of ArticleCells built from the insert's filtered articles. */
      val articleCards: LiveData<List<ArticleCell>> = liveData {
        // The setup, including the request for the filtered article LiveData, runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
          // Throws ClassCastException if the style state is not a CardsCarouselConfig; the same
          // config is later handed to every cell.
          val config = styleState as CardsCarouselConfig
          // need to know the filter and section
          val filter = config.filter
          val channelContext = section
          // need to know the number of articles
          val numberOfArticles = config.numberOfArticles
          // Throws ClassCastException unless the insert given to the constructor is an
          // ArticlesInsert.
          val filteredArticles: LiveData<List<ArticleWithAuthors>> =
            (insert as ArticlesInsert).getFilteredArticlesLiveData(filter, channelContext, numberOfArticles)
          // what to map these articles into
          val cells: LiveData<List<ArticleCell>> = a1_2.K(
            filteredArticles,
            { articles: List<ArticleWithAuthors> ->
              articles.map(
                transform = { article ->
                  val articleContext = ArticleContext.ArticleContextFactory.createFromArticle(
                    article = article,
                    parent = section
                  )
                  val cell: ArticleCell = articleContext.createCell(
                    config
                  )
                  cell
                })
            })
          // From here on, every new list from cells reaches the observers of articleCards.
          emitSource(cells)
        }
      }

    /**
     * Builds the carousel config from this section and the insert's style map.
     */
    override fun createStyleState(): StyleResolver = CardsCarouselConfig(section, getStyleMap())

    val repositoryLazy = a0_2.d0 { bindingAdapter<ArticleCell, ViewDataBinding>(ArticleAdapterConfig.INSTANCE) }
    val stateLazy = a0_2.d0 { HorizontalSpacingDecoration() }
    val itemLazy = a0_2.d0 { CarouselPageTransformer() }

  override val context: ContextNode
    get() = section

  /**
   * The layout resource id doubles as the view type, so every insert of this class reports the
   * same type.
   */
  val layoutId = R.layout.cell_cards_carousel_insert
  override val viewType: Int get() = layoutId

} // class
