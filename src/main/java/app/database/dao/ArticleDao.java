package app.database.dao;

import app.article.Article2;
import app.comments2.LatestCommentsRefreshCoroutine;
import app.content.ArticleMedia;
import app.content.ArticleWithAuthors;
import content.navigation.HandleSelectOnExternalUrlState;
import timeline.CreateRequestSpecForContinuation;
import timeline.RefreshMissingArticlesCoroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods take channelId before channelCategory. observeArticles, observeArticleIds and
 * getPagedArticles take the category first, so check each signature before passing arguments.
 */
public interface ArticleDao {
    Object getArticlesByIds(long channelId, String channelCategory, List<Long> ids, kotlin.coroutines.Continuation<? super List<ArticleWithAuthors>> continuation);

    Object getArticleIds(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<Long>> continuation);

    androidx.room.RoomTrackingLiveData observeArticles(String channelCategory, long channelId);

    Object getArticlesByCategory(String channelCategory, kotlin.coroutines.Continuation<? super List<Article2>> continuation);

    ArticleQueryDataSourceFactory getArticlesForQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    Object updateArticle(long channelId, long articleId, ArticleUpdate continuation);

    Object deleteByChannel(long channelId, kotlin.coroutines.Continuation continuation);

    Object updateTitle(long channelId, long articleId, String title, RefreshMissingArticlesCoroutine continuation);

    Object replaceArticles(long channelId, String channelCategory, ArrayList articles, kotlin.coroutines.Continuation continuation);

    Object insertArticles(List<Article2> articles, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object updateArticles(List<Article2> articles, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    androidx.room.RoomTrackingLiveData observeArticle(long channelId, long articleId, String channelCategory);

    Object deleteArticles(List articles, kotlin.coroutines.Continuation continuation);

    ArticleDataSourceFactory2 getPagedArticlesWithTag(long channelId, String channelCategory, String tag);

    Object findForChannel(long channelId, String channelCategory, ArticleMetaUpdate continuation);

    /**
     * count comes before channelId and channelCategory.
     */
    androidx.room.RoomTrackingLiveData observeLatestArticles(int count, long channelId, String channelCategory);

    Object countArticles(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super Integer> continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Takes channelId and articleId only, with no category, unlike getArticle and observeArticle.
     */
    Object getArticles(long channelId, long articleId, kotlin.coroutines.Continuation<? super List<Article2>> continuation);

    androidx.room.RoomTrackingLiveData observeQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    Object findForRefresh(long channelId, String channelCategory, RefreshMissingArticlesCoroutine continuation);

    Object findLatestForChannel(long channelId, String channelCategory, ArticleMetaUpdate continuation);

    Object getAllMedia(kotlin.coroutines.Continuation<? super List<ArticleMedia>> continuation);

    androidx.room.RoomTrackingLiveData observeArticleIds(String channelCategory, long channelId);

    Object runQuery(androidx.sqlite.db.SupportSQLiteQuery query, kotlin.coroutines.Continuation continuation);

    androidx.room.RoomTrackingLiveData observeArticleDetails(long channelId, long articleId, String channelCategory);

    /**
     * Looks up by id alone, without channel or category.
     */
    Object getArticleWithAuthors(long id, kotlin.coroutines.Continuation<? super ArticleWithAuthors> continuation);

    Object findByLink(String link, HandleSelectOnExternalUrlState continuation);

    Object findByIds(ArrayList ids, LatestCommentsRefreshCoroutine continuation);

    Object saveArticles(ArrayList articles, kotlin.coroutines.Continuation continuation);

    Object getChannelArticles(long channelId, kotlin.coroutines.Continuation<? super List<ArticleWithAuthors>> continuation);

    /**
     * Category first, then channelId, the reverse of getPagedArticlesWithTag.
     */
    ArticleDataSourceFactory getPagedArticles(String channelCategory, long channelId);

    Object getLatestArticle(long channelId, String channelCategory, CreateRequestSpecForContinuation continuation);

    Object getArticle(long channelId, long articleId, String channelCategory, kotlin.coroutines.Continuation<? super ArticleWithAuthors> continuation);
}
