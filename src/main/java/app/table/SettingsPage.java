/*
 * Builds a settings table with one section holding a single button row. The button label, section
 * title and intro switch between the logout and login texts depending on the dispatcher's
 * isLoggedIn. That state is read once at construction, so a later login or logout does not change
 * this page until a new one is built. Clicks go through SettingsPageLogoutHandler whichever text
 * is shown.
 */
package app.table;

import androidx.lifecycle.a1_2;

import app.profile.items.ButtonRow;
import app.strings.TextKey;

import context.RootContext;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPage extends TableModel {
    public SettingsPage(String str, RootContext rootContext) {
        super(str, rootContext);
        Intrinsics.checkNotNullParameter(rootContext, "context");
        ArrayList arrayList = new ArrayList();
        ButtonRow buttonRow = new ButtonRow(SettingsPageButton.LOGOUT_BUTTON, this, new SettingsPageLogoutHandler(this));
        boolean booleanValue = rootContext.services.app.dispatcher.isLoggedIn();
        buttonRow.viewModel.setValue(getContentDescriptions().translate(booleanValue ? TextKey.SETTINGS_LOGOUT_BUTTON : TextKey.SETTINGS_LOGIN_BUTTON));
        arrayList.add(TableSection.Factory.createDefault(TableSection.factory, c9.g_2.K(buttonRow), getContentDescriptions().translate(booleanValue ? TextKey.SETTINGS_LOGOUT_TITLE : TextKey.SETTINGS_LOGIN_TITLE), getContentDescriptions().translate(booleanValue ? TextKey.SETTINGS_LOGOUT_INTRO : TextKey.SETTINGS_LOGIN_INTRO), this, 104));
        a1_2.i(mutableSections, arrayList);
    }

    public enum SettingsPageButton implements TableKey {
        LOGOUT_BUTTON("logoutButton"),
        YAMMER_BUTTON("yammerButton");

        public final String value;

        SettingsPageButton(String str) {
            this.value = str;
        }

        @Override
        public final String getKey() {
            return this.value;
        }
    }
}
