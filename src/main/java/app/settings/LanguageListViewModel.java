/*
 * Builds and drives the app-language picker. The constructor creates one checkbox row per allowed
 * language, labels it with that language's own name, and publishes all rows as a single section.
 * bindItem turns a tap on an inactive language into a confirmation dialog, and its
 * LanguageChangeListener performs the switch. The current language is read once at construction,
 * so rows are compared against that value for the lifetime of this model.
 */
package app.settings;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.config3.AppConfig;
import app.profile.items.CheckBoxRow;
import app.profile.items.LanguageCheckBoxItem;
import app.strings.TextKey;
import app.strings.Translator;
import app.table.TableItem;
import app.table.TableModel;
import app.table.TableSection;
import context.RootContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LanguageListViewModel extends TableModel {
    public final Map<String, Object> preferences;
    public final String currentLanguage;

    public LanguageListViewModel(RootContext context, String str, Map map) {
        super(str, context);
        this.preferences = map;
        this.currentLanguage = context.getAppConfig().getLanguage2();
        Iterable iterable = context.getAppConfig().getLocaleSettings().getAllowedLanguages();
        if (iterable == null) {
            // Fall back to every language that has texts
            Translator config = context.getTranslator();
            // Combines the language keys of primaryData, or an empty set when primaryData is null,
            // with those of buildData.
            iterable = rh.t_2.p0(rh.n_2.h0(config.primaryData == null ? java.util.Collections.<String>emptySet() : config.primaryData.keySet(), config.buildData.keySet()));
        }
        int capacity = rh.n_2.f0(iterable, 10);
        ArrayList items = new ArrayList<>(capacity);
        for (String lang : (Iterable<String>) iterable) {
            // Each name is rendered in its own locale, so tag "de" shows as "Deutsch" whatever the
            // device language is.
            String displayLanguage = Locale.forLanguageTag(lang).getDisplayLanguage(Locale.forLanguageTag(lang));
            String label = qk.p_2.r0(displayLanguage);

            PreferenceOption option = new PreferenceOption(lang, label, "language");
            // Only the row whose tag equals the current language starts checked.
            boolean shouldCheck = ci.i_2.b(lang, currentLanguage);
            items.add(new LanguageCheckBoxItem(option, shouldCheck, this));
        }
        k0_2<List<TableSection>> mutableLiveData = this.sectionsLiveData;
        String intro = context.getTranslator().translate(TextKey.APP_LANGUAGE_INTRO);
        // All rows go into one section with no title and the translated intro text.
        a1_2.i(mutableLiveData, c9.g_2.K(new TableSection(items, null, intro, null, this, 106)));
    }

    @Override
    public final void bindItem(TableItem item, View onView, boolean focused) {
        // The cast holds because the constructor creates only LanguageCheckBoxItem rows.
        CheckBoxRow row = (LanguageCheckBoxItem) item;
        String tag = row.checkable.tag;
        // Ask for confirmation unless the language is already active or a change is in progress
        if (!ci.i_2.b(tag, currentLanguage) && !ci.i_2.b(expanded.d(), Boolean.TRUE)) {
            AlertDialogs dialogs = context.getAlertDialogs();
            Translator translator = context.getTranslator();
            String language = row.checkable.label;
            // The listener receives the row and its tag, so a confirmed switch uses the tapped
            // language's tag, while the dialog shows its label.
            AlertDialogs.showAlert(dialogs,
                    new AlertParams(translator.translate(TextKey.APP_LANGUAGE_TITLE), translator.translate(TextKey.APP_LANGUAGE_CHANGE_MESSAGE),
                    qk.p_2.y0(translator.translate(TextKey.APP_LANGUAGE_CHANGE_BUTTON), "%s", language), translator.translate(TextKey.CANCEL), 16),
                    new LanguageChangeListener(this, item, tag), 2);
        }
    }
}
