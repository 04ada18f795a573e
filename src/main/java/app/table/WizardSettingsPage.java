/*
 * Builds the wizard settings table from an optional data map. It always adds a restart section,
 * and adds a reset section only when the map's "showReset" value is true. Button labels, section
 * titles and intros come from the map and are localized; labels fall back to translated defaults,
 * while titles and intros stay null when absent. Each button's enabled state is computed once,
 * from the app config's wizard section and, for reset, from the current user's wizard history. The
 * click handlers read the data and resetButton fields kept here.
 */
package app.table;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a1_2;

import app.profile.items.ButtonRow;
import app.strings.TextKey;
import app.user.profile.User;

import context.RootContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.json.JsonMapKt;

import kotlin.jvm.internal.Intrinsics;

public final class WizardSettingsPage extends TableModel {
    /**
     * Kept for RestartButtonHandler, which reads its "wizard" value on each click.
     */
    public final Map<String, Object> data;
    /**
     * Non-null only when showReset was true. ResetButtonHandler disables it after launching a
     * reset.
     */
    public final ButtonRow resetButton;

    public WizardSettingsPage(RootContext rootContext, String str, Map map) {
        super(str == null ? rootContext.getTranslator().translate(TextKey.SETTINGS_WIZARD_TITLE) : str, rootContext);
        Boolean castTo;
        Intrinsics.checkNotNullParameter(rootContext, "context");
        this.data = map;
        boolean booleanValue;
        // A null map or a null cast result both give false, so the reset section appears only when
        // it is asked for.
        if (map != null && (castTo = JsonMapKt.selectValue("showReset", map, true).castTo(Boolean.class, false)) != null) {
            booleanValue = castTo;
        } else {
            booleanValue = false;
        }
        ArrayList arrayList = new ArrayList();
        WizardButton wizardButton = WizardButton.RESTART;
        ButtonRow buttonRow = new ButtonRow(wizardButton, this, new RestartButtonHandler(this));
        MutableLiveData<String> observableField = buttonRow.viewModel;
        String castTo2 = map == null ? null : JsonMapKt.selectValue("restartButton", map, true).castTo(String.class, false);
        // Map text is localized first. The translated default label applies when the map yields
        // nothing or when localize returns null.
        String c = castTo2 == null ? null : rootContext.getTranslator().localize(castTo2);
        if (c == null) {
            c = rootContext.getTranslator().translate(TextKey.SETTINGS_WIZARD_RESTART_BUTTON);
        }
        observableField.setValue(c);
        Map wizards = rootContext.getAppConfig().getSection(9);
        boolean restartEnabled;
        // Restart is enabled only when getSection(9) is non-null and non-empty and the initial
        // wizard id is non-null and non-empty. For example, a non-empty section with a null
        // initial wizard leaves restart disabled.
        if (wizards != null && !wizards.isEmpty()) {
            String wizardId = rootContext.getAppConfig().getInitialWizard();
            restartEnabled = wizardId != null && wizardId.length() != 0;
        } else {
            restartEnabled = false;
        }
        buttonRow.enabled.setValue(restartEnabled);
        TableSection.Factory factory = TableSection.factory;
        List rows = c9.g_2.K(buttonRow);
        String restartTitle = map == null ? null : JsonMapKt.selectValue("restartTitle", map, true).castTo(String.class, false);
        String title = restartTitle == null ? null : rootContext.getTranslator().localize(restartTitle);
        String restartIntro = map == null ? null : JsonMapKt.selectValue("restartIntro", map, true).castTo(String.class, false);
        String intro = restartIntro == null ? null : rootContext.getTranslator().localize(restartIntro);
        arrayList.add(TableSection.Factory.createDefault(factory, rows, title, intro, this, 104));
        if (booleanValue) {
            ButtonRow buttonRow2 = new ButtonRow(WizardButton.RESET, this, new ResetButtonHandler(this));
            this.resetButton = buttonRow2;
            MutableLiveData<String> observableField2 = buttonRow2.viewModel;
            String castTo3 = map == null ? null : JsonMapKt.selectValue("resetButton", map, true).castTo(String.class, false);
            String c2 = castTo3 == null ? null : rootContext.getTranslator().localize(castTo3);
            if (c2 == null) {
                c2 = rootContext.getTranslator().translate(TextKey.SETTINGS_WIZARD_RESET_BUTTON);
            }
            observableField2.setValue(c2);
            Map wizards2 = rootContext.getAppConfig().getSection(9);
            boolean resetEnabled;
            if (wizards2 != null && !wizards2.isEmpty()) {
                User user = rootContext.getCurrentUser();
                // Reset is enabled only if the wizard section is non-empty and there is a current
                // user who has completed at least one wizard. With no current user it stays
                // disabled.
                resetEnabled = user != null && user.hasCompletedAnyWizards();
            } else {
                resetEnabled = false;
            }
            buttonRow2.enabled.setValue(resetEnabled);
            List rows2 = c9.g_2.K(buttonRow2);
            String resetTitle = map == null ? null : JsonMapKt.selectValue("resetTitle", map, true).castTo(String.class, false);
            String title2 = resetTitle == null ? null : rootContext.getTranslator().localize(resetTitle);
            String resetIntro = map == null ? null : JsonMapKt.selectValue("resetIntro", map, true).castTo(String.class, false);
            String intro2 = resetIntro == null ? null : rootContext.getTranslator().localize(resetIntro);
            arrayList.add(TableSection.Factory.createDefault(factory, rows2, title2, intro2, this, 104));
        } else {
            this.resetButton = null;
        }
        a1_2.i(mutableSections, arrayList);
    }

    public enum WizardButton implements TableKey {
        RESTART("restart"),
        RESET("reset");

        public final String value;

        WizardButton(String str) {
            this.value = str;
        }

        @Override
        public final String getKey() {
            return this.value;
        }
    }
}
