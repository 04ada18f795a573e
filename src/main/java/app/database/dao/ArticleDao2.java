package app.database.dao;

import app.article.FeedItem;
import app.articlecomments.ArticleDetailDao;
import app.articlecomments.PostCommentContinuation;
import app.content.LatestItemInfoRow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Article access keyed by channelId, sourceId and, for most calls, a category string. Several
 * reads return androidx.room.RoomTrackingLiveData or a data-source factory instead of a list.
 */
public interface ArticleDao2 {

    Object findArticleInfo(long channelId, long sourceId, long articleId, String category, Continuation<? super LatestItemInfoRow> continuation);

    Object insertItems(List<FeedItem> items, Continuation<? super Unit> continuation);

    Object upsertItems(List<FeedItem> items, Continuation<? super Unit> continuation);

    Object updateArticles(List articles, ArticleDetailDao continuation);

    androidx.room.RoomTrackingLiveData articleCount(long channelId, long sourceId, String category);

    Object removeItems(List articles, PostCommentContinuation continuation);

    /**
     * Returns a boxed Long, so callers must allow for null.
     */
    Long getLatestId();

    androidx.room.RoomTrackingLiveData getLatestArticleLD(long channelId, long sourceId, String category);

    Object getLatestArticle(long channelId, long sourceId, String category, DaoContinuation continuation);

    ArticleDataSourceFactory loadArticle(long channelId, long sourceId, long id, String category);

    void deleteArticle(long channelId, long sourceId, long id);

    void deleteArticles(long channelId, long sourceId, String category);

    androidx.room.RoomTrackingLiveData newArticleCount(long channelId, long sourceId, String category);

    NewestArticleLiveData getNewestArticle(long channelId, long sourceId, String category);

    /**
     * Returns a plain int count limited by upTo, in the same channel, source and category scope as
     * the other calls.
     */
    int count(long channelId, long sourceId, long upTo, String category);
}
