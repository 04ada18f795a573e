/*
 * Turns a selector's config map into an article query and runs it against the article DAO in
 * several shapes. getQuery builds the filters: a channel, a fixed category, then the optional
 * "include" and "exclude" sections, then a non-null sort condition. getSortedQuery adds the
 * ordering. Each public fetch method starts from the sorted query, adds a limit or grouping,
 * builds it and passes it to the DAO. Any error while building filters is logged, and the query
 * built up to that point is still returned.
 */
package context

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.article.Channel
import app.content.ArticleWithAuthors
import app.json.selectValue
import db.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleContextSelector(parent: ContextNode, data: Map<*, *>?) : ContextSelector(data) {
    private val parentStore = parent
    private val store= parent.rootContext
    /**
     * Built on the first findChannel call and then cached, including a null result when the data
     * names no usable channel selector.
     */
    private val channelLazy = lazy(ChannelContextFactory(data, this))

    suspend fun findChannel(): Channel? {
        // Uses the channel selector's first match, so the result is null when there is no selector
        // or it matches nothing.
        return channelLazy.value?.first()?.channel
    }


    suspend fun first(): ArticleContext? {
        val q = getSortedQuery()
        // Only one row is needed, so the limit keeps the raw query from loading the whole result
        // set.
        q.setLimit(1)
        val apiQuery = q.build()
        val firstArticle = withContext(Dispatchers.IO) {
            parentStore.database.articleDao.queryRaw(apiQuery).firstOrNull()
        }

        // A missing row ends with null here before any context is built.
        return ArticleContext.ArticleContextFactory.createFromSummary(firstArticle ?:return null, parentStore)
    }

    suspend fun getArticlesLiveData(limit: Int) : LiveData<List<ArticleWithAuthors>> {
        val q = getSortedQuery()
        // Unlike first, this query is grouped; the limit caps how many rows the LiveData emits.
        q.groupBy()
        q.setLimit(limit)
        val apiQuery = q.build()
        return parentStore.database.articleDao.observeQuery(apiQuery)

    }

    /**
     * The count is taken by loading every matching row on the IO dispatcher and reading the list
     * size, not by a SQL COUNT.
     */
    suspend fun getQueryResultsCount() : Int = withContext(Dispatchers.IO) {
        val q = getSortedQuery()
        q.groupBy()
        val apiQuery = q.build()
        parentStore.database.articleDao.queryRaw(apiQuery).size
    }

    suspend fun getQueryDataSource() : DataSource.Factory<Int, ArticleWithAuthors>{
        val q = getSortedQuery()
        q.groupBy()
        val apiQuery = q.build()
        // No limit is set because the returned paging factory loads pages itself.
        return parentStore.database.articleDao.queryArticles(apiQuery)

    }

    suspend fun getQuery(): QueryBuilder {

        val q = QueryBuilder("article")
        try {


            var channel = findChannel()


            // Fall back to the parent's channel when the selector names none
            if (channel == null && parentStore is ChannelContext) {
                channel = parentStore.channel
            }

            if (channel != null) {
                q.innerJoin("channel", "article.channelId=channel.id")
                q.whereValue(channel.id, "channel.id=?")
            }


            // Every query is restricted to this category, whatever the selector data says.
            q.whereValue("platform_channel", "channelCategory = ?")


            // Records whether the include branch already joined "source", so the exclude branch
            // does not join it a second time.
            var hasIncluded = false
            val includeSelector =
                selectValue("include", props, true).valueAs(Map::class.java, true)

            if (includeSelector != null) {

                // Each list key becomes null when it is missing, is not a list or is empty, so an
                // empty list adds no filter.
                val kind =
                    (selectValue("kind", includeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                val type =
                    (selectValue("type", includeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }

                val sourceId =
                    (selectValue("sourceId", includeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }

                val hasMediaRaw =selectValue("hasMedia", includeSelector,true).valueAs(Boolean::class.javaObjectType, true)
                if (hasMediaRaw != null)
                    q.whereValue(hasMediaRaw, "coverMedia = ?")

                val id = (selectValue("id", includeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (id!=null){
                    // Ids arrive as strings and are parsed to Long. For example, ["12","x"]
                    // filters on [12] only. A non-string element throws, and the catch below logs
                    // it and keeps the filters added so far.
                    val longs = id.mapNotNull { (it  as String).toLongOrNull()  }
                    if (longs.isNotEmpty())
                        q.whereIn("id",  longs)
                }




                //whereIn Raw Value
                if (kind != null || type != null || sourceId != null) {
                    hasIncluded = true;
                    q.innerJoin("source", "source.id=article.sourceId")
                    // Only the first non-null key is applied. Given kind=["a"] and sourceId=["5"],
                    // only source.kind is filtered.
                    when {
                        kind != null -> q.whereIn("source.kind", kind)
                        type != null -> q.whereIn("source.rawType", type)
                        sourceId != null -> q.whereIn("source.id", sourceId)
                    }
                }

                //whereIn array Value
                val specTags =
            (selectValue("contentSpecTag", includeSelector, true ).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (specTags != null)
                q.whereIn("contentSpecTag",specTags)

                //whereIn Links
                val tags = (selectValue("tags", includeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (tags != null) {
                    val distinctColumn = "DISTINCT articleId"

                    val tagQuery = QueryBuilder("tag", distinctColumn)
                    tagQuery.whereIn("tag", tags)

                    val inOperator = " IN"

                    // The subquery collects distinct article ids from the tag table. An article
                    // matches when any one of its tags is in the list.
                    q.whereSubquery("article.id${inOperator}", tagQuery)



                }


            }


            val excludeSelector =
                selectValue("exclude", props, true).valueAs(Map::class.java, true)

            if (excludeSelector != null) {

                val kind =
                    (selectValue("kind", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                val type =
                    (selectValue("type", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }

                val sourceId =
                    (selectValue("sourceId", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }


                val hasMediaRaw = selectValue("hasMedia", excludeSelector,true).valueAs(Boolean::class.javaObjectType, true)
                if (hasMediaRaw != null)
                    // The exclude form compares with != against the given flag.
                    q.whereValue(hasMediaRaw, "coverMedia != ?")



                val id = (selectValue("id", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (id!=null){
                    val longs = id.mapNotNull { (it  as String).toLongOrNull()  }
                    if (longs.isNotEmpty())
                        q.whereNotIn("id",  longs)
                }



                // Join order matters here: the join to "source" is added only when the include
                // branch did not add it already.
                if (kind != null || type != null || sourceId != null) {

                    if (!hasIncluded)
                        q.innerJoin("source", "source.id=article.sourceId")

                    // As in the include branch, only the first non-null of kind, type and sourceId
                    // is used.
                    when {
                        kind != null -> q.whereNotIn("source.kind", kind)
                        type != null -> q.whereNotIn("source.rawType", type)
                        sourceId != null -> q.whereNotIn("source.id", sourceId)
                    }

                }

                //whereNotIn array Value

                val specTags =
                    (selectValue("contentSpecTag", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (specTags != null)
                    // Unlike the include branch, which uses a plain whereIn, exclusion of spec
                    // tags goes through a dedicated builder method.
                    q.whereNotInSpecTag(specTags)

                //whereNotIn Links
                val tags = (selectValue("tags", excludeSelector, true).valueAs(List::class.java, true) as? List<*>)?.takeIf { it.isNotEmpty() }
                if (tags != null) {
                    val distinctColumn = "DISTINCT articleId"

                    val tagQuery = QueryBuilder("tag",distinctColumn)
                    tagQuery.whereIn("tag", tags)

                    val notInOperator = " NOT IN"
                    // NOT IN drops an article if any one of its tags is listed.
                    q.whereSubquery("article.id${notInOperator}", tagQuery)

                }
            }

            // Added last inside the try, so this condition is missing when an earlier step threw.
            q.whereValue(null, "article.sort IS NOT NULL");

        }catch (t: Throwable){
            Log.e("ArticleContextSelector","Error processing selector data", t)
        }
        return q
    }

    suspend fun getSortedQuery() : QueryBuilder {
        val q = getQuery()
        // Rows are ordered by sort, then cdate, then id. The id step breaks ties between rows with
        // equal sort and cdate, so the order is stable.
        q.addOrder( "sort", true)
        q.addOrder("cdate", false)
        q.addOrder("id", false)
        return q
    }

    /**
     * Builds the channel selector that this article selector names under "channel" (an id of the
     * config's channel selectors), or null when it names none or an unknown one.
     */
    private class ChannelContextFactory(
        private val data: Map<*, *>?,
        private val selector: ArticleContextSelector
    ) : () -> ChannelContextSelector? {
        override fun invoke(): ChannelContextSelector? {
            // A missing or non-string "channel" value means no channel filter comes from this
            // selector.
            val selectorId = selectValue("channel", data, true).valueAs(String::class.java, true) ?: return null
            val channelSelector = selector.store.appConfig.findChannelSelectorConfig(selectorId) ?: return null
            // The new selector is built on the article selector's parent, not on the root context.
            return ChannelContextSelector(selector.parentStore, channelSelector.data)
        }
    }
}
