/*
 * Resolves display strings from three nested JSON-like maps: lookup and lookupProject walk a fixed
 * priority order, with primary data first, then project data, then build data, trying a plain
 * path, a path built with the active language, and finally an English path. On a miss, translate
 * and greeting fall back to a humanized key, localize to the given text, and lookupProject to the
 * raw key. The language is read on every call, so a null language follows the current default
 * Locale.
 */
package app.strings;

import app.json.JsonMapKt;
import app.ui.StringUtilsKt;

import ci.Intrinsics;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Translator {

    /**
     * Optional top-priority source; when null, every step that reads it is skipped rather than
     * failing.
     */
    public final @Nullable Map<String, Object> primaryData;
    /**
     * Last-resort source: it is read only under the language-prefixed and English paths, never
     * under the plain path.
     */
    public final @NotNull Map<String, Object> buildData;
    public final @NotNull Map<String, Object> projectData;
    /**
     * Language code used as a path prefix, e.g. "de"; null means the default locale's language is
     * read on each call.
     */
    public final @Nullable String language;

    public Translator(
            @Nullable Map<String, ? extends Object> primaryData,
            @NotNull Map<String, ? extends Object> buildI18nData,
            @NotNull Map<String, ? extends Object> projectI18nData,
                      @Nullable String language) {
        // The wildcard maps are cast unchecked; this class only reads them through selectValue.
        this.primaryData = (Map<String, Object>) primaryData;
        this.buildData = (Map<String, Object>) buildI18nData;
        this.projectData = (Map<String, Object>) projectI18nData;
        this.language = language;
    }

    public final @NotNull String translate(@NotNull TextKey key) {
        // Never returns null: a key with no entry in any source is passed to humanize instead.
        String payload = lookup(key.key);
        return payload == null
                ? TextFormatKt.humanize(key.key)
                : payload;
    }

    /**
     * Translate a raw key or dotted path (e.g. "greetingsAfternoon").
     * Returns null if not found anywhere.
     */
    public final @Nullable String lookup(@NotNull String key) {
        String payload = null;

        // With language null and a French default locale, locale is "fr", so the second step reads
        // the path "fr.greetingsAfternoon".
        String locale = this.language != null
                ? this.language
                : Locale.getDefault().getLanguage();

        // Priority 1: primary data, plain path then locale-prefixed path
        if (this.primaryData != null) {
            payload = JsonMapKt.selectValue(key, this.primaryData, true)
                    .valueAs(String.class, true);
            // Each step's result goes through nullIfEmpty, and only a null result lets the next
            // step run, so the first hit wins and later sources are never read.
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        if (payload == null) {
            payload = this.primaryData != null
                    ? JsonMapKt.selectValue(locale + "." + key, this.primaryData, true).valueAs(String.class, true)
                    : null;
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        // Priority 2: project data
        if (payload == null) {
            payload = JsonMapKt.selectValue(key, this.projectData, true)
                    .valueAs(String.class, true);
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        if (payload == null) {
            payload = JsonMapKt.selectValue(locale + "." + key, this.projectData, true)
                    .valueAs(String.class, true);
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        // Priority 3: build fallback
        if (payload == null) {
            // The build data has no plain-path step; it is read only under the language prefix
            // here and the English prefix below.
            payload = JsonMapKt.selectValue(locale + "." + key, this.buildData, true)
                    .valueAs(String.class, true);
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        // Priority 4: English fallbacks
        if (payload == null) {
            // The English steps repeat the primary, project, build order with a path built from
            // key and "en.", whatever the active language is.
            payload = this.primaryData != null
                    ? JsonMapKt.selectValue(Intrinsics.l(key, "en."), this.primaryData, true).valueAs(String.class, true)
                    : null;
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        if (payload == null) {
            payload = JsonMapKt.selectValue(Intrinsics.l(key, "en."), this.projectData, true)
                    .valueAs(String.class, true);
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        if (payload == null) {
            payload = JsonMapKt.selectValue(Intrinsics.l(key, "en."), this.buildData, true)
                    .valueAs(String.class, true);
            payload = StringUtilsKt.nullIfEmpty(payload);
        }

        // Null means no source produced a value; the callers choose the fallback.
        return payload;
    }

    /**
     * Look up a key in the "project" sections, first plain, then locale-specific,
     * then English. Returns the raw key if nothing matches.
     */
    public final @NotNull String lookupProject(@NotNull String key) {
        String payload = null;

        String locale = this.language != null
                ? this.language
                : Locale.getDefault().getLanguage();

        // Priority 1: project section of the primary data
        if (this.primaryData != null) {
            // Unlike lookup, each step first selects a whole "project" section as a Map and then
            // resolves key inside it with selectValue's last flag false; a missing or non-map
            // section yields null and moves on to the next step.
            Map<String, Object> topLevel = JsonMapKt.selectValue("project", this.primaryData, true)
                    .valueAs(Map.class, true);
            payload = topLevel != null
                    ? JsonMapKt.selectValue(key, topLevel, false).valueAs(String.class, true)
                    : null;
            // Only this first step passes its result through nullIfEmpty; the later steps accept
            // whatever non-null string selectValue returns.
            payload = StringUtilsKt.nullIfEmpty(payload);
        }
        if (payload == null) {
            // Priority 2: locale-specific project section of the primary data
            if (this.primaryData != null) {
                Map<String, Object> localeNamespace = JsonMapKt.selectValue(Intrinsics.l(".project", locale), this.primaryData, true)
                        .valueAs(Map.class, true);
                payload = localeNamespace != null
                        ? JsonMapKt.selectValue(key, localeNamespace, false).valueAs(String.class, true)
                        : null;
            }
        }
        if (payload == null) {
            // Priority 3: project section of the project data
            Map<String, Object> topLevel = JsonMapKt.selectValue("project", this.projectData, true)
                    .valueAs(Map.class, true);
            payload = topLevel != null
                    ? JsonMapKt.selectValue(key, topLevel, false).valueAs(String.class, true)
                    : null;
        }
        if (payload == null) {
            // Priority 4: locale-specific project section of the project data
            Map<String, Object> localeNamespace = JsonMapKt.selectValue(Intrinsics.l(".project", locale), this.projectData, true)
                    .valueAs(Map.class, true);
            payload = localeNamespace != null
                    ? JsonMapKt.selectValue(key, localeNamespace, false).valueAs(String.class, true)
                    : null;
        }
        if (payload == null) {
            // Priority 5: locale-specific project section of the build data
            Map<String, Object> localeNamespace = JsonMapKt.selectValue(Intrinsics.l(".project", locale), this.buildData, true)
                    .valueAs(Map.class, true);
            payload = localeNamespace != null
                    ? JsonMapKt.selectValue(key, localeNamespace, false).valueAs(String.class, true)
                    : null;
        }
        if (payload == null) {
            // Priority 6: English fallbacks
            if (this.primaryData != null) {
                Map<String, Object> enNamespace = JsonMapKt.selectValue("en.project", this.primaryData, true)
                        .valueAs(Map.class, true);
                payload = enNamespace != null
                        ? JsonMapKt.selectValue(key, enNamespace, false).valueAs(String.class, true)
                        : null;
            }
        }
        if (payload == null) {
            Map<String, Object> enNamespace = JsonMapKt.selectValue("en.project", this.projectData, true)
                    .valueAs(Map.class, true);
            payload = enNamespace != null
                    ? JsonMapKt.selectValue(key, enNamespace, false).valueAs(String.class, true)
                    : null;
        }
        if (payload == null) {
            Map<String, Object> enNamespace = JsonMapKt.selectValue("en.project", this.buildData, true)
                    .valueAs(Map.class, true);
            payload = enNamespace != null
                    ? JsonMapKt.selectValue(key, enNamespace, false).valueAs(String.class, true)
                    : null;
        }
        // Falls back to the key itself, e.g. lookupProject("title") with no match anywhere returns
        // "title".
        return payload != null ? payload : key;
    }

    /** Returns one of 4 greeting strings based on current hour. */
    public final @NotNull String greeting() {
        // HOUR_OF_DAY runs 0 to 23 in the default time zone: 0–5 night, 6–11 morning, 12–17
        // afternoon, 18–23 evening; at 14:30 hour is 14, which fails the first two tests and
        // passes hour < 18, so GREET_AFTERNOON is chosen.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TextKey key = hour < 6? TextKey.GREET_NIGHT
                : hour < 12 ? TextKey.GREET_MORNING
                : hour < 18 ? TextKey.GREET_AFTERNOON
                : TextKey.GREET_EVENING;
        return translate(key);
    }

    /**
     * A configured text: its translation where the text is a key, otherwise the text itself.
     */
    public final @NotNull String localize(@NotNull String text) {
        // Unlike translate, a miss returns the input unchanged rather than a humanized form, so
        // ordinary text that is not a key passes straight through.
        String translated = lookup(text);
        return translated == null ? text : translated;
    }
}
