/*
 * Shows one page of a channel's articles in a box cell. The constructor asks ArticleDao for
 * articles by the style state's page, the channel id and the category, and passes that observable
 * to a1_2.K together with an ArticleItemMapper. The mapper turns each list of articles into styled
 * ArticleContext items. The style state, a NikosBoxModel from createStyleState, also feeds
 * getSpanCountFor through its minimum width.
 */
package app.channel.cells;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.cells.NikosBoxModel;
import app.content.ArticleWithAuthors;
import app.database.dao.ArticleDao;
import app.strings.TextKey;
import app.theme2.StyleResolver;

import bi.l_2;

import ci.i_2;
import ci.j_2;

import context.ArticleContext;
import context.ChannelContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rh.n_2;
import rh.v_2;

public final class ArticleBoxCell extends BaseChannelCell {
    public final i0_2 articlesLiveData;
    public final int layoutRes;
    public final String readMoreText;

    // Turns the loaded articles into cells styled like this box.
    public static final class ArticleItemMapper extends j_2 implements l_2 {
        public final ChannelContext channelContext;
        public final ArticleBoxCell cell;

        public ArticleItemMapper(ChannelContext channelContext, ArticleBoxCell articleBoxCell) {
            super(1);
            this.channelContext = channelContext;
            this.cell = articleBoxCell;
        }

        @Override
        public final Object i(Object value) {
            // The list is mapped one to one and keeps its order, so an empty list gives an empty
            // ArrayList.
            Iterable articles = (List) value;
            i_2.g(articles, "articles");
            ChannelContext channelContext = this.channelContext;
            ArticleBoxCell articleBoxCell = this.cell;
            ArrayList arrayList = new ArrayList<>(n_2.f0(articles, 10));
            for (ArticleWithAuthors article : (Iterable<ArticleWithAuthors>) articles) {
                // Each article gets its own ArticleContext, built from the article and the channel
                // context, and its own NikosBoxModel, built from the cell's channel and style map,
                // so items never share a style object.
                arrayList.add(ArticleContext.createStyleDefault(ArticleContext.ArticleContextFactory.createFromArticle(article, channelContext), new NikosBoxModel(articleBoxCell.channel, articleBoxCell.getStyleMap()), null, 6));
            }
            return arrayList;
        }
    }

    public ArticleBoxCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.readMoreText = getCache().translate(TextKey.READ_MORE);
        ArticleDao articleDao = channelContext.getDatabase().getArticleDao();
        long id = channelContext.channel.getId();
        String category = channelContext.channel.getCategory();
        // The cast expects the style state to be a NikosBoxModel, the type createStyleState
        // returns; its page decides which page the DAO observes.
        i0_2 articles = a1_2.K(articleDao.observeByPage(((NikosBoxModel) getStyleState()).page, id, category), new ArticleItemMapper(channelContext, this));
        a1_2.i(articles, v_2.s);
        this.articlesLiveData = articles;
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_nikos_box;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new NikosBoxModel(this.channel, getStyleMap());
    }

    @Override
    public final int getSpanCountFor(Float f) {
        // With no f, or with no minimum width in the style, the cell falls back to its own span
        // count.
        if (f == null) {
            return getSpanCount();
        }
        float floatValue = f.floatValue();
        Number columnWidth = getStyleState().getMinimumWidth();
        if (columnWidth == null) {
            return getSpanCount();
        }
        // The minimum width is divided by f and rounded up: 300 over 120 gives 2.5, so 3 spans,
        // while 240 over 120 gives exactly 2.
        return (int) ((float) Math.ceil((double) (columnWidth.floatValue() / floatValue)));
    }
}
