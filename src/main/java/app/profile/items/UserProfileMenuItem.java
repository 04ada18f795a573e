/*
 * Profile row built as a DebugMenuItem with no title, subtitle or icon. It adds avatar data taken
 * from the table context's getViewModelStore, a lazily supplied fallback avatar image and an
 * avatar description text. It is shown with the table_user_profile_menu_item layout.
 */
package app.profile.items;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.settings.SettingsCategory;
import app.settings.SettingsTable;
import app.strings.TextKey;
import app.strings.Translator;

public final class UserProfileMenuItem extends DebugMenuItem {

    public final androidx.lifecycle.MutableLiveData avatarData;
    public final String avatarDescription;
    public final kotlin.Lazy avatarFallback;
    public final int layoutId15;

    public UserProfileMenuItem(SettingsCategory sectionId, SettingsTable table, Map<String, Object> data) {
        super(sectionId, null, null, null, table, data);
        this.avatarData = table.context.getViewModelStore();
        this.avatarFallback = n7.a0_2.d0(AvatarFallbackProvider.INSTANCE);
        Translator translator = table.context.getTranslator();
        TextKey it = TextKey.OK;
        // The description is the translator's text for contentDescriptions.userAvatar, or the
        // app's user_avatar string resource when that lookup returns null.
        String text = translator.lookup("contentDescriptions.userAvatar");
        if (text == null) {
            text = table.context.getRootContext().services.app.context.getString(com.renmetix.afklmeventapp.R.string.user_avatar);
            ci.i_2.f(text, "context.root.platform.ap\u2026ing(R.string.user_avatar)");
        }
        this.avatarDescription = text;
        this.layoutId15 = R.layout.table_user_profile_menu_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId15;
    }
}
