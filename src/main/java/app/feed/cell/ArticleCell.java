/*
 * Turns the article held by an ArticleContext into a feed grid cell. The constructor passes the
 * context up, keeps it as screenContext and sets up selectedState from the app's read-articles
 * set. It also sets up five text values through AnalyticsUtils.lazy: trimmed title, trimmed
 * author, media cover URL, date text and localized source title, which the getters read back. Grid
 * identity checks compare article ids for content, and article content plus source for item
 * identity. Subclasses supply the view type and may swap the style resolver that createStyleState
 * builds.
 */
package app.feed.cell;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.ui.StringUtilsKt;

import app.feed.card.CardBase;

import kotlin.jvm.functions.Function0;
import bi.l_2;
import bi.p_2;

import ci.i_2;
import ci.j_2;

import app.config.DateUtils2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.AnalyticsUtils;

import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import app.util.LazyValue;
import kotlin.Unit;

import text.StringUtils;

import kotlin.collections.ArraysKt;
import rh.CollectionUtils;

import context.ArticleContext;
import context.ContextNode;

import app.article.blocks.MediaItem;
import app.article.blocks.SizedEmbed;

import app.article.Article2;

import app.grid2.CellItem;

public abstract class ArticleCell extends CellItem {
    public final LazyValue authorText;
    public final LazyValue dateText;
    public final LazyValue localizedTitle;
    public final LazyValue mediaTitle;
    /**
     * Every article read goes through this context: getArticle, getContext and all the
     * initializers use it, so the cell shows whatever article the context holds.
     */
    public final ArticleContext screenContext;
    /**
     * Holds whether this article's id appears in the apiClient's readArticles set, worked out by
     * SelectedStateCheck below.
     */
    public final i0_2 selectedState;
    public final LazyValue titleText;

    // Not meant to be used; always throws.
    public ArticleCell() {
        super((ContextNode) null, (Map) null, 0);
        throw null;
    }

    public ArticleCell(final ArticleContext articleContext, Map<String, ? extends Object> map, kotlin.jvm.functions.Function2<? super View, ? super ContextNode, Unit> function2) {
        super(articleContext, map, function2);
        i_2.g(articleContext, "context");
        this.screenContext = articleContext;
        final class SelectedStateCheck extends j_2 implements l_2 {
            SelectedStateCheck() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object i(Object obj) {
                Set set = (Set) obj;
                // Ids are compared as strings because the set holds strings; for example, article
                // id 42 is found only through an entry "42".
                String strValueOf = String.valueOf(ArticleCell.this.getArticle().getId());
                // A null or empty set gives FALSE at once; otherwise the loop returns TRUE on the
                // first entry that matches and FALSE when none does.
                if (set == null || set.isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    if (i_2.b((String) it.next(), strValueOf)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        }
        // Selection follows the stored set of read articles through SelectedStateCheck.
        this.selectedState = a1_2.K(articleContext.getRootContext().services.app.apiClient.readArticles, new SelectedStateCheck());
        final class TitleTextInitializer extends j_2 implements Function0 {
            TitleTextInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                String title = ArticleCell.this.getArticle().getTitle();
                // A missing title stays null rather than becoming an empty string, so getTitle and
                // getBadge can return null.
                if (title == null) {
                    return null;
                }
                return StringUtils.trim(title).toString();
            }
        }
        this.titleText = AnalyticsUtils.lazy(new TitleTextInitializer());
        final class AuthorTextInitializer extends j_2 implements Function0 {
            AuthorTextInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                String authorName = ArticleCell.this.getArticle().getAuthorName();
                // As with the title, a missing author stays null; FlexArticleCell turns that null
                // into an empty label.
                if (authorName == null) {
                    return null;
                }
                return StringUtils.trim(authorName).toString();
            }
        }
        this.authorText = AnalyticsUtils.lazy(new AuthorTextInitializer());
        final class MediaTitleInitializer extends j_2 implements Function0 {
            MediaTitleInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                MediaItem mediaItem = ArticleCell.this.getMediaItem();
                // mediaTitle holds the media item's cover URL, and null when the article has no
                // media item for cells.
                if (mediaItem == null) {
                    return null;
                }
                return mediaItem.getCoverUrl();
            }
        }
        this.mediaTitle = AnalyticsUtils.lazy(new MediaTitleInitializer());
        final class DateTextInitializer extends j_2 implements Function0 {
            DateTextInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // A date strictly earlier than now goes to DateUtils2.formatAbsolute. A date equal
                // to or later than the current time is formatted by the style resolver instead, so
                // a future-dated article takes the style's formatDate path.
                return ArticleCell.this.getArticle().getCdate().getTime() < System.currentTimeMillis() ? DateUtils2.formatAbsolute(ArticleCell.this.getArticle().getCdate()) : ArticleCell.this.getStyleState().formatDate(ArticleCell.this.getArticle().getCdate());
            }
        }
        this.dateText = AnalyticsUtils.lazy(new DateTextInitializer());
        final class LocalizedTitleInitializer extends j_2 implements Function0 {
            LocalizedTitleInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // This text comes from the context's source and translator, not from the article,
                // so two articles from the same source share it.
                return ArticleCell.this.screenContext.getSource().localizedTitle(ArticleCell.this.screenContext.getTranslator());
            }
        }
        this.localizedTitle = AnalyticsUtils.lazy(new LocalizedTitleInitializer());
    }

    @Override // app.grid2.CellItem
    public ContextNode getContext() {
        return this.screenContext;
    }

    @Override // app.grid2.CellItem
    public boolean isSameContent(CellItem cellItem) {
        i_2.g(cellItem, "other");
        // Only the article ids are compared; a cell of any other CellItem type never counts as the
        // same content.
        return (cellItem instanceof ArticleCell) && getArticle().getId() == ((ArticleCell) cellItem).getArticle().getId();
    }

    @Override // app.grid2.CellItem
    public boolean isSameItem(CellItem cellItem) {
        i_2.g(cellItem, "other");
        // Stricter than isSameContent: both articleMagazineContentIsEqual and a matching source in
        // the two contexts are required.
        return (cellItem instanceof ArticleCell) && getArticle().articleMagazineContentIsEqual(((ArticleCell) cellItem).getArticle()) && i_2.b(this.screenContext.getSource(), ((ArticleCell) cellItem).screenContext.getSource());
    }

    public final Article2 getArticle() {
        return this.screenContext.getArticle();
    }

    public String getAuthorText() {
        return (String) this.authorText.getValue();
    }

    @Override // app.grid2.CellItem
    public final String getBadge() {
        // The badge is the same trimmed title that getTitle returns.
        return (String) this.titleText.getValue();
    }

    @Override // app.grid2.CellItem
    public String getTitle() {
        return (String) this.titleText.getValue();
    }

    @Override // app.grid2.CellItem
    public String getCaption() {
        return (String) this.dateText.getValue();
    }

    @Override // app.grid2.CellItem
    public final String getFooter() {
        return getLocalizedTitle();
    }

    public final SizedEmbed getMediaItem() {
        return getArticle().getMediaItemForCell();
    }

    public final String getLocalizedTitle() {
        return (String) this.localizedTitle.getValue();
    }

    @Override // app.grid2.CellItem
    public String getSubtitle() {
        String string;
        // A null intro leaves string2 null, and the intro slot then drops out of the joined
        // result.
        String intro = getArticle().getIntro();
        String string2 = null;
        if (intro != null && (string = StringUtils.trim(intro).toString()) != null) {
            string2 = qk.p_2.y0(string, "\n", " ");
        }
        // Slot 0 holds the processed intro and slot 1 the description. filterNotNull drops null
        // slots and the rest are joined with a single space; with both slots null the join is
        // empty before nullIfEmpty. For example, an intro "A" and a description "B" join to "A B".
        String[] objArr = new String[2];
        objArr[0] = string2;
        StyleResolver styleState = getStyleState();
        // A null flag, meaning the style does not set it, acts like false, so the description is
        // still added.
        Boolean forceIntro = styleState.getBoolean2(StyleKey.FORCE_INTRO_IF_EXISTS);
        String descrText = null;
        // The description is added unless the style forces the intro and a non-blank intro exists.
        if (forceIntro == null || !forceIntro.booleanValue() || string2 == null || qk.p_2.u0(string2)) {
            String descr = getArticle().getDescr();
            if (descr != null) {
                // The description passes through qk.u_2.e1 with 500 before trimming, which keeps
                // its length bound apart from the intro's.
                String string3 = StringUtils.trim(qk.u_2.e1(500, descr)).toString();
                if (string3 != null) {
                    descrText = qk.p_2.y0(string3, "\n", " ");
                }
            }
        }
        objArr[1] = descrText;
        return StringUtilsKt.nullIfEmpty(CollectionUtils.joinToString$default(ArraysKt.filterNotNull(objArr), " ", null, null, null, 62));
    }

    @Override // app.grid2.CellItem
    public StyleResolver createStyleState() {
        // This is the default resolver; every subclass in this package replaces it with its own
        // card type.
        return new CardBase(this.screenContext, getStyleMap());
    }
}
