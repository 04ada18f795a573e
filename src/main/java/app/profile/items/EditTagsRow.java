/*
 * The tags field of a post under PostField.TAGS: str becomes the hint and str2 is kept as label2.
 * An EditTagsRowCallback on the label marks the row selected on its first change. The button's
 * description is computed by EditTagsLabel and held in tagsLabel.
 */
package app.profile.items;

import android.view.View;

import app.reporter.PostField;
import app.reporter.PostViewModel;

import app.table.TableItem;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import kotlin.Unit;
import kotlin.Lazy;

/**
 * Tags field of a post; clicks go to the supplied click handler.
 */
public final class EditTagsRow extends TableItem {
    public final String label2;
    public final Function1<View, Unit> onClick;
    public final Lazy tagsLabel;
    public final int layoutId = R.layout.table_edit_tags_button_item;

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public EditTagsRow(String str, String str2, PostViewModel postViewModel, Function1<View, Unit> tagsFieldClickHandler) {
        super(PostField.TAGS, postViewModel, null);
        Intrinsics.checkNotNullParameter(postViewModel, "table");
        this.label2 = str2;
        this.onClick = tagsFieldClickHandler;
        this.hint.j(str);
        this.label.a(new EditTagsRowCallback(this));
        this.tagsLabel = n7.a0_2.d0(new EditTagsLabel(this));
    }

}
