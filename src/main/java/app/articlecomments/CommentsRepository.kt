/*
 * Handles the comments of one article: posting, editing and deleting them locally, and refreshing
 * them from the remote article info. Every method works on the article taken from the context when
 * the repository is created, using its id, channel id and channel category. Post, delete and
 * refresh each end by calling updateArticleComments, which recomputes the article's comment count
 * and posts it to the context's commentsCount. The write methods also record an analytics event,
 * and if anything inside their try block throws, they log it and show a "stored but not synced"
 * alert instead of rethrowing.
 */
package app.articlecomments

import android.util.Log
import analytics.AnalyticsEventFactory
import androidx.room.withTransaction
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.article.Article2
import app.article.Comment2
import app.articleinfo.ArticleInfoClient as ArticleInfoSource
import app.json.moshi
import app.json.selectValue
import app.strings.TextKey
import app.mentions.items.MentionItem as TextEntity
import app.util2.toJsonString
import com.renmetix.androidcore.engine.articleinfo.comments.json.Comment
import context.CommentContext
import context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class CommentsRepository(val context: ArticleContext) {

    val article: Article2 = context.articleDetail.article
    val commentDao = context.database.commentDao()
    /**
     * The lazy wrapper means the article info client is built only when refreshArticleComments
     * first reads its value.
     */
    val lazyApi = lazy { ArticleInfoSource(context.rootContext.services.app.platformServices, context.rootContext.services.app.networkClient) }

    suspend fun postComment(textValue: String, entities: ArrayList<TextEntity>?, replyTo: Comment2?) {
        // This lookup runs outside the try block, so an exception here reaches the caller rather
        // than the alert.
        val localArt = context.database.articleDao().findArticleByKey(article.id, article.channelId, article.channelCategory)
        val pubArticle = localArt?.article

        try {
            val fullName = context.navigationState?.fullName ?: ""
            val entitiesMapped = entities?.map { it.toMap() }
            val latestComment = context.database.commentDao().findLatestSort() ?: 0L
            // The new id is one more than the largest sort value the DAO returns, for example 41
            // gives 42, and an empty table gives 0 and so 1.
            val id = latestComment + 1
            // Entities are wrapped under the "entities" key only when a list is given; a null list
            // leaves that field null.
            val comment = Comment(id, replyTo?.id, context.navigationState?.uid, textValue, fullName, Date(), entitiesMapped?.let { mapOf("entities" to it) }, false)
            val comment2 = Comment2.fromComment(comment, article.id, article.channelId, article.channelCategory, true)
            commentDao.removeItems(listOf(comment2))
            context.analytics.add(AnalyticsEventFactory.commentPosted(textValue, entitiesMapped, fullName, article, replyTo), true)
            // The base count comes from the stored article, or 0 when none is stored, so 5 becomes
            // 6.
            val currentComments = (pubArticle?.numberOfComments ?: 0)
            updateArticleComments(article.id, currentComments + 1)
        } catch(t: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            AlertDialogs.showAlert(context.alertDialogs, AlertParams.createWithOkConfirm(AlertParams.DEFAULT, context.translator, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE), null, 4)
        }
    }

    suspend fun deleteComment(commentContext: CommentContext) {
        val comment = commentContext.comment
        try {
            // The analytics event is recorded before any database work, so it is still added if
            // the deletion then fails.
            context.analytics.add(AnalyticsEventFactory.commentDeleted(comment, article), true)
            withContext(Dispatchers.IO) {
                // The matching rows are counted before they are deleted, so this number is what
                // gets subtracted, for example 10 stored and 1 deleted gives 9.
                val numDeleted = this@CommentsRepository.commentDao.countArticles(comment.id, comment.articleId, comment.channelId, comment.channelCategory)
                this@CommentsRepository.commentDao.deleteById(comment.id, comment.articleId, comment.channelId)
                val localArt = context.database.articleDao().findArticleByKey(article.id, article.channelId, article.channelCategory)
                val pubArticle = localArt?.article
                // An unknown comment count stays 0 instead of going negative
                updateArticleComments(comment.articleId, pubArticle?.numberOfComments?.let { it - numDeleted } ?: 0)
            }
        } catch (t: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            AlertDialogs.showAlert(this.context.alertDialogs, AlertParams.createWithOkConfirm(AlertParams.DEFAULT, this.context.translator, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE), null, 4)
        }
    }


    /**
     * The edited comment is written to the DAO before the try block, so a database error here
     * reaches the caller and no alert is shown.
     */
    suspend fun updateComment(textValue: String, entities: ArrayList<TextEntity>?, comment: Comment2, replyTo: Comment2?) {
        val entitiesMapped = entities?.map { it.toMap() }
        // The entities are serialized into the comment's meta JSON, and null entities clear meta
        // to null.
        val jsonString = entities?.let { mapOf("entities" to it.map { it.toMap() }).toJsonString() }
        var updatedComment = comment.copy(text = textValue, meta = jsonString)
        this.commentDao.updateItems(listOf(updatedComment))
        try {
            val fullName = context.navigationState?.fullName ?: ""
            // A comment is never sent as a reply to itself
            val replyToSend = if (replyTo != null && comment.id == replyTo.id) null else replyTo
            context.analytics.add(AnalyticsEventFactory.commentUpdated(textValue, entitiesMapped, comment, fullName, article, replyToSend), true)
        } catch(t: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            AlertDialogs.showAlert(this.context.alertDialogs, AlertParams.createWithOkConfirm(AlertParams.DEFAULT, this.context.translator, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, TextKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE), null, 4)
        }
    }

    suspend fun refreshArticleComments() {
        // Returns without changes when the fetch yields nothing or the comment list is missing at
        // the "articles.<id>.comments" path.
        val remoteArticleInfo = lazyApi.value.fetchArticleJson(article) ?: return
        val comments = selectValue("articles.${article.id}.comments", remoteArticleInfo, true).castTo(List::class.java, true) as List<Map<String, Any?>>? ?: return
        // Flattens every top-level comment together with its nested replies
        val outputComments = comments.fold(ArrayList<Map<String, Any?>>()) { acc, it ->
            val childComments = selectValue("comments", it, true).castTo(List::class.java, true) as List<Map<String, Any?>>? ?: emptyList()
            // Replies are added ahead of their parent, so a parent with two replies adds three
            // maps in total.
            acc.addAll(childComments + listOf(it))
            acc

        }
        val remoteComments = outputComments.mapNotNull {
            // Each map is serialized back to JSON and parsed as a Comment, and entries that parse
            // to null are dropped.
            moshi.adapter(Comment::class.java).fromJson(it.toJsonString())
        }.map { Comment2.fromComment(it, article.id, article.channelId, article.channelCategory, false)  }

        // The comments are marked read before the local list is fetched for comparison.
        commentDao.markRead(article.id, article.channelId, article.channelCategory)
        val dbComments = commentDao.fetchLatest(article.id, article.channelId, article.channelCategory)

        // Remote comments that are missing locally or whose checksum changed
        val newComments = remoteComments.filter { !dbComments.any { dbComment -> dbComment.id == it.id && dbComment.checksum == it.checksum } }
        // Local comments that no longer exist remotely
        val deletedComments = dbComments.filter { !remoteComments.any { remoteComment -> remoteComment.id == it.id } }
        // Running both writes in one transaction means they are committed together or not at all.
        context.database.withTransaction {
            commentDao.insertItems(deletedComments)
            commentDao.upsertItems(newComments)
        }
        // The count is the size of the flattened remote list, so it includes replies as well as
        // top-level comments.
        updateArticleComments(article.id, remoteComments.size)

    }

    suspend fun updateArticleComments(articleId: Long, numComments: Int) {
        // Only the articles whose stored count differs from the new value are picked, so a stored
        // 3 with a new 3 is skipped.
        val localArt = context.database.articleDao().findTags(articleId).filter { it.article.numberOfComments != numComments }
        val modLocalArt = localArt.map { it.article.copy(numberOfComments = numComments) }
        context.database.articleDao().deleteArticles(modLocalArt)
        // The count is posted to observers even when no article row needed changing.
        context.commentsCount.postValue(numComments)
    }
}
