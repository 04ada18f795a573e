package app.database.dao;

import app.article.ArticleTag;
import kotlin.Unit;
import timeline.RefreshMissingArticlesCoroutine;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface TagDao {
    Object insertTags(List<ArticleTag> list, Continuation<? super Unit> continuation);

    Object deleteByArticleId(long articleId, Continuation<? super Unit> continuation);

    Object deleteByArticleAndChannel(long articleId, long channelId, RefreshMissingArticlesCoroutine continuation);

    Object deleteByArticleChannelCategory(long articleId, long channelId, String channelCategory, kotlin.coroutines.Continuation continuation);

    /**
     * Only delegates to deleteByArticleChannelCategory with the fixed category "platform_channel";
     * it writes no new rows itself.
     */
    static Object updatePlatformChannel(TagDao tagDao, long articleId, long channelId, RefreshMissingArticlesCoroutine continuation) {
        return tagDao.deleteByArticleChannelCategory(articleId, channelId, "platform_channel", continuation);
    }
}
