/*
 * The content field of a post editor: an editable row that pairs the post text with a
 * MentionsModel. When styled content is given, that content's text becomes the row's label in
 * place of the plain text.
 */
package app.profile.items;

import android.text.Spannable;
import android.text.SpannableString;

import app.mentions.MentionsModel;
import app.reporter.PostField;
import app.reporter.PostViewModel;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class MentionsContentItem extends TitleItem {
    public final Spannable content;
    public final int layoutId12;
    public final MentionsModel mentionsModel;

    public MentionsContentItem(final String text, PostViewModel table, MentionsModel mentionsModel, SpannableString content) {
        // The super call already sets text as the label; the block below overrides it only when
        // content is present.
        super(PostField.CONTENT, null, text, table, null);
        Intrinsics.g(mentionsModel, "mentionsModel");
        this.mentionsModel = mentionsModel;
        this.content = content;

        if (content != null) {
            // The plain string of content, without spans, else the text.
            this.label.set(content.toString());
        } else {
            this.label.set(text);
        }
        new TextStyleBase(table.context);

        this.layoutId12 = R.layout.table_edit_key_mentions_value_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId12;
    }
}
