/*
 * Builds the row of contact buttons on a profile detail screen. The constructor maps each
 * ContactMethod, in order, to a ProfileAction. It switches on the method's ordinal three times:
 * once for the click handler from ProfileSectionsBuilder, once for the translated label and once
 * for the icon. Each ProfileAction reads the table style through its enclosing item, so it can
 * only be built from inside one. Rows are the same when their action lists are equal.
 */
package app.profile.items;

import android.view.View;

import app.profile.detail.ContactMethod;
import app.profile.detail.ProfileSectionsBuilder;
import app.strings.TextKey;
import app.table.TableItem;
import app.theme2.Icon;
import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import com.renmetix.afklmeventapp.R;
import app.util.AnalyticsUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ProfileActionsItem extends TableItem {
    public final List<ContactMethod> actions;
    public final ArrayList actionItems;

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.g(tableItem, "other");
        return (tableItem instanceof ProfileActionsItem)
                && Intrinsics.areEqual(((ProfileActionsItem) tableItem).actions, this.actions);
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.g(tableItem, "other");
        // Any two action rows have the same content; differences in their actions are caught by
        // isSameItem instead.
        return (tableItem instanceof ProfileActionsItem);
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    /**
     * One button of the row, with its own button layout. Its color and imageTintColor are read
     * once from the table style when it is built.
     */
    public final class ProfileAction {
        public final Icon icon;
        public final String label;
        public final Function2<View, String, Unit> clickHandler;
        public final int layoutId;
        public final Lazy iconLazy;
        public final int color;
        public final int imageTintColor;
        public final int index;

        public ProfileAction(Icon icon, String label, Function2<? super View, ? super String, Unit> clickHandler) {
            this.icon = icon;
            this.label = label;
            this.clickHandler = (Function2<View, String, Unit>) clickHandler;
            this.layoutId = R.layout.profile_action_button;
            // The icon image is made on first access to iconLazy, not when the action is built.
            this.iconLazy = AnalyticsUtils.lazy(() -> this.icon.toLocalImage());
            this.color = ProfileActionsItem.this.table.getStyle().getThemeColor();
            // The icon sits on the theme colour, so it takes the light text colour.
            this.imageTintColor = ProfileActionsItem.this.table.getStyle().getLightTextColor();
            this.index = -1;
        }
    }

    public final int layoutId;

    public final ProfileSectionsBuilder profileTable;

    public ProfileActionsItem(ProfileSectionsBuilder profileTable,
            ArrayList actions) {
        // No theme key or results are passed. The table here is profileTable, whose context
        // supplies the translator used below.
        super(null, profileTable, null);
        Intrinsics.g(profileTable, "profileTable");
        this.profileTable = profileTable;
        this.actions = actions;

        // Presized to the action count, or 10 for a non-collection. It keeps the order of actions,
        // so button i is action i, and an empty list gives no buttons.
        ArrayList<ProfileAction> mapTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actions, 10));

        // Ordinals: 0 phone call, 1 e-mail, 2 WhatsApp, 3 messenger
        Function2 clickHandler;
        // An ordinal outside 0 to 3 throws NoWhenBranchMatchedException in the first switch,
        // before any label or icon is looked up. Example: ordinal 1 gets secondaryRenderer, the
        // e-mail title and Icon.MAIL.
        for (ContactMethod action : (ArrayList<ContactMethod>) actions) {
            switch (action.ordinal()) {
                case 0:
                    clickHandler = this.profileTable.primaryRenderer;
                    break;
                case 1:
                    clickHandler = this.profileTable.secondaryRenderer;
                    break;
                case 2:
                    clickHandler = this.profileTable.fallbackRenderer;
                    break;
                case 3:
                    clickHandler = this.profileTable.tertiaryRenderer;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String label;
            switch (action.ordinal()) {
                case 0:
                    label = this.table.context.getTranslator().translate(TextKey.USER_PROFILE_MAKE_PHONE_CALL_TITLE);
                    break;
                case 1:
                    label = this.table.context.getTranslator().translate(TextKey.USER_PROFILE_EMAIL_TITLE);
                    break;
                case 2:
                    label = this.table.context.getTranslator().translate(TextKey.USER_PROFILE_WHATS_APP_TITLE);
                    break;
                case 3:
                    // The messenger button takes the new group conversation text as its label.
                    label = this.table.context.getTranslator().translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Icon icon;
            switch (action.ordinal()) {
                case 0:
                    icon = Icon.PHONE;
                    break;
                case 1:
                    icon = Icon.MAIL;
                    break;
                case 2:
                    icon = Icon.WHATSAPP;
                    break;
                case 3:
                    icon = Icon.MESSENGER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ProfileAction listProfileAction = new ProfileAction(icon, label, clickHandler);
            mapTo.add(listProfileAction);
        }

        this.actionItems = mapTo;
        this.layoutId = R.layout.table_profile_detail_action_item;
    }
}
