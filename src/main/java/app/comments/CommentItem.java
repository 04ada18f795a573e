/*
 * Cell model for a single comment that holds the comment, its context and an action listener, and
 * derives the strings a comment row shows. The constructor finds the enclosing article and sets up
 * a lazily built mentions model whose enablement comes from that article's comments settings. It
 * also maps a live reply count to a translated label and formats the creation date through the
 * style state. Subtitle, caption and view type are served from these values, and
 * CommentMenuListener reaches the report and delete actions through this item.
 */
package app.comments;

import android.view.View;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;

import app.util.AnalyticsUtils;

import app.article.Comment2;

import app.bookmarks.ChatConfig;
import app.bookmarks.FeatureConfig;

import app.comments3.CommentActionListener;
import app.comments3.CommentsViewModel;

import app.style.CommentStyle;

import app.grid2.CellItem;

import app.json.JsonMapKt;

import app.mentions.MentionsModel;

import app.strings.TextKey;

import app.theme2.StyleResolver;

import context.ArticleContext;
import context.CommentContext;
import context.ContextNode;

import java.util.Map;

import kotlin.Lazy;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentItem extends CellItem {
    public final boolean canReply;

    /**
     * Emits the reply button label again whenever the stored reply count for this comment changes.
     */
    public LiveData repliesLiveData;

    public final String formattedDate;

    public final boolean hasParent;

    public final int layoutId;

    /**
     * Enclosing article, or null when neither the parent nor the grandparent context is an
     * article; mentions stay disabled when it is null.
     */
    public final ArticleContext parentScope;

    public final Lazy mentionsLazy;

    public final String sourceId;

    public final CommentContext viewContext;

    public final CommentActionListener actions;

    public final Comment2 comment;

    @Override
    public StyleResolver createStyleState() {
        return new CommentStyle(viewContext, getStyleMap());
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onClick(view);
    }

    @Override
    public boolean isSameItem(CellItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Matches only another CommentItem whose comment is equal to this one and whose text is
        // also equal.
        if (((other instanceof CommentItem))) {
            CommentItem otherItem = (CommentItem)other;
            return (Intrinsics.areEqual(otherItem.comment, comment)
                    && Intrinsics.areEqual(comment.getText(), otherItem.comment.getText()));
        }
        return false;
    }

    @Override
    public boolean isSameContent(CellItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (((other instanceof CommentItem))) {
            return (comment.getId() == ((CommentItem)other).comment.getId());
        }
        return false;
    }

    public CommentItem(CommentContext viewContext, boolean canReply, CommentsViewModel actions, Map<String, ? extends Object> styleMap) {
        super(viewContext, styleMap, 4);
        this.viewContext = viewContext;
        this.canReply = canReply;
        this.actions = actions;
        this.comment = viewContext.comment;
        // A non-null parent id marks a reply; this flag is passed to the delete action.
        this.hasParent = (comment.getParent_id() != null);
        // the enclosing article is either the direct parent or the grandparent
        ContextNode node = viewContext.parent;
        ArticleContext parentNode = node instanceof ArticleContext ? (ArticleContext) node : null;
        if (parentNode == null) {
            ContextNode grandParent = node == null ? null : node.parent;
            parentNode = grandParent instanceof ArticleContext ? (ArticleContext) grandParent : null;
        }
        this.parentScope = parentNode;
        // Mentions are enabled only when there is an enclosing article with a comments
        // configuration whose settings do not set enableMentions to false; a missing settings map
        // or key counts as enabled. The model is built on first access and is given GlobalScope.
        this.mentionsLazy = AnalyticsUtils.lazy(() -> {
            boolean initEnabled = true;
            if (this.parentScope != null) {
                FeatureConfig chat = (ChatConfig) this.parentScope.getCommentsConfiguration();
                if (chat != null) {
                    Map<String, Object> settings = chat.getSettings();
                    Boolean mentions;
                    boolean mentionsEnabled;
                    if (settings != null && (mentions = JsonMapKt.selectValue("enableMentions", settings, true).asBoolean()) != null) {
                        mentionsEnabled = mentions;
                    } else {
                        mentionsEnabled = true;
                    }
                    if (!mentionsEnabled) {
                        initEnabled = false;
                    }
                } else {
                    initEnabled = false;
                }
            } else {
                initEnabled = false;
            }

            return new MentionsModel(viewContext, initEnabled, false, GlobalScope.INSTANCE);
        });
        this.sourceId = viewContext.picture;
        // Observes the reply count for this comment's id, channel and category. 0 gives the plain
        // replies button text and 1 the one-reply text. Any other count gives the more-replies
        // text with %d replaced, e.g. 5 puts "5" into that text.
        this.repliesLiveData = Transformations.map(viewContext.getDatabase().commentDao().observeCount(comment.getId(), comment.getChannelId(), comment.getChannelCategory()), count -> {
            int replies = ((Number) count).intValue();
            return (replies != 0 ? (replies != 1 ? StringsKt.replace(viewContext.getTranslator().translate(TextKey.COMMENTS_MORE_X_REPLIES), "%d", String.valueOf(replies), false) : viewContext.getTranslator().translate(TextKey.COMMENTS_MORE_ONE_REPLY)) : viewContext.getTranslator().translate(TextKey.COMMENTS_REPLIES_BUTTON));
        });
        // The date is formatted once at construction, so the caption never changes afterwards.
        this.formattedDate = getStyleState().formatDate(comment.getCdate());
        this.layoutId = com.renmetix.afklmeventapp.R.layout.cell_comment;
    }

    @Override
    public String getSubtitle() {
        // A deleted comment shows the translated deleted text in place of its own text.
        return (comment.getDeleted() ? getCache().translate(TextKey.COMMENTS_DELETED_TEXT) : comment.getText());
    }

    @Override
    public ContextNode getContext() {
        return (ContextNode)viewContext;
    }

    @Override
    public String getCaption() {
        return formattedDate;
    }

    @Override
    public int getViewType() {
        return layoutId;
    }
}
