/*
 * Builds the media field of a post as a table row keyed PostField.MEDIA. It wraps a MediaPicker
 * that receives the embed, the string and expanded flag, the upload configuration with its image
 * and video permissions, and the post view model's context and style. The row reports itself
 * selected whenever that picker's changed flag is set.
 */
package app.profile.items;

import app.article.blocks.SizedEmbed;

import app.bookmarks.UploadConfig;

import app.reporter.PostField;
import app.reporter.PostViewModel;

import app.table.TableItem;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import app.media.MediaPicker;

public final class ArticleMediaRow extends TableItem {
    public final boolean expanded;
    public final MediaPicker mediaState;
    public final int layoutId = R.layout.table_article_media_item;

    public ArticleMediaRow(SizedEmbed mediaItem, String str, boolean z, UploadConfig uploadConfig, PostViewModel postViewModel) {
        super(PostField.MEDIA, postViewModel, null);
        // A null configuration fails as soon as the base row is built.
        Intrinsics.checkNotNullParameter(uploadConfig, "configuration");
        this.expanded = z;
        // canAddImage and canAddVideo are passed as booleans read once here, so the picker keeps
        // these values. postViewModel is dereferenced with no null check.
        this.mediaState = new MediaPicker(mediaItem, str, z, uploadConfig, uploadConfig.canAddImage(), uploadConfig.canAddVideo(), postViewModel.context, postViewModel.getStyle());
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return this == tableItem;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return Intrinsics.areEqual(this, tableItem);
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    @Override
    public final boolean isSelected() {
        return this.mediaState.changed;
    }
}
