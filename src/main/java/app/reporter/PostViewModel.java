/*
 * Backs the post form. The constructor reads the article, tags and source from the context when it
 * is an ArticleContext, restores contentExists from the saved state and builds a MentionsModel.
 * The row fields start null and are set elsewhere. refreshValidity reads them, and each of the
 * three validation callbacks calls it on every d(), so contentExists follows the rows.
 * refreshValidity throws if contentTextArea is unset, and also if imagePickerTableItem is unset
 * once the text is blank.
 */
package app.reporter;

import app.article.Article2;
import app.article.Source;
import app.bookmarks.UploadConfig;
import app.json.JsonMapKt;
import app.media.MediaPicker;
import app.mentions.MentionsModel;
import app.profile.items.ArticleMediaRow;
import app.profile.items.DropdownRow;
import app.profile.items.EditTagsRow;
import app.profile.items.MentionsContentItem;
import app.profile.items.SectionTitleItem;
import app.table.TableModel;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.SavedStateHandle;

import context.ArticleContext;
import context.ContextNode;

import java.util.List;
import java.util.Map;

import qk.p_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Table model of the post form. Tracks in {@link #contentExists} whether the form holds enough
 * content to be posted.
 */
public final class PostViewModel extends TableModel {
    public ArticleMediaRow imagePickerTableItem = null;

    public DropdownRow linkItem = null;

    public SectionTitleItem titleItem = null;
    public androidx.databinding.i_2.a_2 titleCallback;

    public MentionsContentItem contentTextArea = null;

    public EditTagsRow dateItem = null;

    public androidx.databinding.Observable.OnPropertyChangedCallback sourceCallback;
    public androidx.databinding.Observable.OnPropertyChangedCallback tagsFieldListener;

    public List<String> tags;
    public final Source headerMedia;

    // Validation callbacks.
    public PostValidationCallbackOne firstValidationCallback;
    public PostValidationCallbackTwo secondValidationCallback;
    public PostValidationCallbackThree thirdValidationCallback;

    public List<Source> reporterSources;

    public final Article2 coverMedia;

    public final UploadConfig draftHelper;

    /**
     * Written by refreshValidity. contentExists refers to the same object, exposed without the
     * Boolean type parameter.
     */
    public final k0_2<Boolean> contentExistsMutable;
    public final k0_2 contentExists;

    public final SavedStateHandle savedState;

    public final MentionsModel mentionsController;

    public final ContextNode postContext;

    public PostViewModel(final String tableStoreKey, final ContextNode postContext,
                         final SavedStateHandle savedStateHandle,
                         CoroutineScope coroutineScope) {
        super(tableStoreKey, postContext.getRootContext());
        ci.i_2.g(savedStateHandle, "savedStateHandle");
        this.postContext = postContext;
        this.savedState = savedStateHandle;
        this.draftHelper = new UploadConfig(postContext);

        this.coverMedia = postContext instanceof ArticleContext ? ((ArticleContext) postContext).getArticle() : null;
        // tags stays null for any context that is not an ArticleContext.
        this.tags = postContext instanceof ArticleContext ? ((ArticleContext) postContext).articleDetail.getTags() : null;
        // Holds the context's source only when the context is an ArticleContext whose source
        // UploadConfig.isWritableSource rejects; otherwise null.
        this.headerMedia = postContext instanceof ArticleContext && !UploadConfig.isWritableSource(((ArticleContext) postContext).getSource()) ?
                ((ArticleContext) postContext).getSource() :
                (Source) null;

        // Restores the flag saved under "contentExists". With no saved value, the form starts as
        // not postable (false).
        final Boolean savedContentExists = (Boolean) savedStateHandle.get("contentExists");
        this.contentExistsMutable = new k0_2<>(savedContentExists != null ? savedContentExists : Boolean.FALSE);
        this.contentExists = this.contentExistsMutable;

        // Initialize user mentions controller.
        final Map<String, Object> submissionConfig = this.draftHelper.getSettings();
        Boolean configuredMentions;
        final boolean mentionsEnabled;
        // Mentions default to on. They are off only when the settings exist and their
        // "enableMentions" value reads as false.
        if (submissionConfig != null
                && (configuredMentions = JsonMapKt.selectValue("enableMentions", submissionConfig, true).asBoolean()) != null) {
            mentionsEnabled = configuredMentions;
        } else {
            mentionsEnabled = true;
        }

        this.mentionsController = new MentionsModel(
                postContext,
                mentionsEnabled,
                true,
                coroutineScope
        );
    }

    private static boolean isTextBlank(final CharSequence text) {
        return (text == null) || p_2.u0(text);
    }

    public static final void refreshValidity(final PostViewModel model) {
        final boolean isValid;

        // With no link row this check passes. With a link row present, either a value must be
        // selected in it or coverMedia must exist; otherwise the form is invalid whatever its
        // text. For example, linkItem set, nothing selected and coverMedia null gives false.
        if ((model.linkItem == null)
                || (model.linkItem.selectedValue() != null)
                || (model.coverMedia != null)) {
            if (model.contentTextArea == null) {
                ci.i_2.n("contentTextArea");
                throw null;
            }
            // Text that isTextBlank rejects makes the form valid at once. The media and selection
            // checks below run only for blank text.
            if (isTextBlank(model.contentTextArea.label.t)) {
                if (model.imagePickerTableItem == null) {
                    ci.i_2.n("imagePickerTableItem");
                    throw null;
                }
                final MediaPicker mediaState = model.imagePickerTableItem.mediaState;

                // Blank text with a picked image or video URI is enough: no link row plus an image
                // URI set gives true.
                if (mediaState.getImageUri().get() != null
                        || mediaState.getVideoUri().get() != null) {
                    isValid = true;
                } else if ((model.coverMedia != null) && (model.linkItem != null) && model.linkItem.selected) {
                    isValid = true;
                } else if ((model.coverMedia != null) && (model.titleItem != null) && model.titleItem.selected) {
                    isValid = true;
                } else if ((model.coverMedia != null) && (model.dateItem != null) && model.dateItem.selected) {
                    isValid = true;
                } else if ((mediaState.getCoverUrl().get() == null) && (mediaState.getVideoUrl().get() == null)) {
                    final boolean isExistingMediaItem = ((model.coverMedia != null) && model.coverMedia.getCoverMedia());

                    // If the article has cover media, ensure that the content has text.
                    if (isExistingMediaItem) {
                        if (model.contentTextArea == null) {
                            ci.i_2.n("contentTextArea");
                            throw null;
                        }
                        isValid = (model.contentTextArea.label.t != null) && !(p_2.u0(model.contentTextArea.label.t));
                    } else {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
            } else {
                isValid = true;
            }
        } else {
            isValid = false;
        }
        // Publishes the result through contentExistsMutable, which contentExists also refers to.
        model.contentExistsMutable.l(isValid);
    }
}
