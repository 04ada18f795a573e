/*
 * View model that turns a user's profile into card rows. The constructor builds the sections
 * LiveData once from the view model store and a CardListBuilder. That builder calls buildItem for
 * each configured field, and buildItem resolves the field's value, picks a label, and chooses
 * between a header row and a plain text row by the field's item type. Both getStyle and getConfig
 * return the same CardStyle passed in at construction.
 */
package card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.profile.detail.ProfileFieldItemConfiguration;
import app.profile.detail.ProfileSectionsProvider;
import app.profile.items.ProfileCardHeaderRow;
import app.profile.items.TextMenuItem;
import app.profiles.ProfileField;
import app.settings.PreferenceGroupsViewModel;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableSection;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.user.profile.User;

import context.RootContext;

import enums.EnumOrdinals;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CardViewModel extends PreferenceGroupsViewModel {
    public final CardStyle cardStyle;
    /**
     * Built in the constructor from the root context's view model store with a CardListBuilder,
     * and returned by getSections.
     */
    public final i0_2 items;

    @Override
    public final ContentStyle getStyle() {
        return this.cardStyle;
    }

    public CardViewModel(Map map, RootContext rootContext, CardStyle cardStyle2) {
        super(rootContext, null, map);
        Intrinsics.checkNotNullParameter(rootContext, "context");
        Intrinsics.checkNotNullParameter(cardStyle2, "cardStyle");
        this.cardStyle = cardStyle2;
        this.items = a1_2.K(rootContext.getViewModelStore(), new CardListBuilder(this, rootContext));
    }

    @Override
    public final ProfileSectionsProvider getConfig() {
        return this.cardStyle;
    }

    @Override
    public final LiveData<List<TableSection>> getSections() {
        return this.items;
    }

    @Override
    public final TableItem buildItem(ProfileFieldItemConfiguration profileFieldItemConfiguration, User user) {
        String str = null;
        Intrinsics.checkNotNullParameter(profileFieldItemConfiguration, "itemConfig");
        Intrinsics.checkNotNullParameter(user, "user");
        String value = PreferenceGroupsViewModel.getItemValue(profileFieldItemConfiguration, user);
        // A field with no value for this user yields no row, and CardListBuilder then skips it.
        if (value == null) {
            return null;
        }
        ProfileField profileField = profileFieldItemConfiguration.profileField;
        if (profileField != null) {
            str = profileField.resolveField(this.context.getTranslator());
        }
        // The label comes from the profile field's translated name. If there is no field, or it
        // resolves to nothing, the translated profile path is used instead.
        if (str == null) {
            str = this.context.getTranslator().lookupProject(profileFieldItemConfiguration.profilePath);
        }
        int tableItemType = profileFieldItemConfiguration.tableItemType;
        // The item type is mapped through ItemTypeMap. Only the slot set to 1 leads to the header
        // row, and every other type falls to the default text row.
        switch (ItemTypeMap.itemTypeIndexes[EnumOrdinals.ordinal(tableItemType)]) {
            case 1: {
                StyleResolver styleResolver = this.cardStyle;
                // The header image is read from the user property named by the PROFILE_IMAGE_FIELD
                // style key. When the style sets no such key, the picture field's property name is
                // used.
                String str2 = styleResolver.resolveProperty(StyleKey.PROFILE_IMAGE_FIELD).valueAs(String.class, false);
                String profileString = user.getProfileString(str2 == null ? ProfileField.PICTURE.getPropertyName() : str2);
                return new ProfileCardHeaderRow(str, value, profileString, this);
            }
            default:
                return new TextMenuItem(str, value, this);
        }
    }

    public static final class ItemTypeMap {
        /**
         * The array is sized to the number of item type values and Java starts every slot at 0.
         * The only exception is index 3, set below, so every other slot selects the default
         * branch.
         */
        public static final int[] itemTypeIndexes = new int[EnumOrdinals.values(6).length];

        static {
            itemTypeIndexes[3] = 1;
        }
    }
}
