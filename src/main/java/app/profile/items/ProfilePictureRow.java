/*
 * The profile picture row of the user profile editor. At construction it resolves the body font in
 * the theme color, the translated image picker title and the avatar's content description. The
 * description comes from the translator's contentDescriptions.userAvatar entry, or from the app's
 * user_avatar string when that lookup returns null.
 */
package app.profile.items;

import app.settings.EditUserProfileTable;

import app.strings.TextKey;

import app.table.TableKey;

import app.theme2.FontSpec;
import app.theme2.StyleKey;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class ProfilePictureRow extends ProfilePictureItem {
    public final FontSpec bodyFont;
    public final String title;
    public final String contentDescription;
    public final int layoutId;

    public ProfilePictureRow(TableKey tableKey, EditUserProfileTable editUserProfileTable) {
        super(tableKey, editUserProfileTable);
        this.bodyFont = editUserProfileTable.sectionSource.resolveTextStyle(StyleKey.BODY_FONT, StyleKey.THEME_COLOR);
        // The title and description strings are read once and kept as final fields.
        this.title = this.table.context.getTranslator().translate(TextKey.IMAGE_PICKER_TITLE);
        String strLookup = this.table.context.getTranslator().lookup("contentDescriptions.userAvatar");
        if (strLookup == null) {
            strLookup = this.table.context.getRootContext().services.app.context.getString(R.string.user_avatar);
            Intrinsics.checkNotNullExpressionValue(strLookup, "context.root.platform.ap\u2026ing(R.string.user_avatar)");
        }
        this.contentDescription = strLookup;
        this.layoutId = R.layout.wizard_table_profile_picture_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
