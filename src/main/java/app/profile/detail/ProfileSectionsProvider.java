/*
 * Content style that turns the SECTIONS property into profile section configurations for the
 * profile page. getSections uses parseSections when the property holds at least one map, and
 * otherwise returns a built-in layout of three sections. parseSections keeps only the sections and
 * fields whose condition passes. It maps each field entry either to a known ProfileField or to a
 * custom path with a named item type, and drops any section left without fields.
 */
package app.profile.detail;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.json.JsonMapKt;
import app.theme2.StyleKey;

import app.profiles.ProfileField;

import app.table.ContentStyle;

import enums.EnumOrdinals;

import context.RootContext;

import lists.CancellableContinuations;

public class ProfileSectionsProvider extends ContentStyle {
    public List<ProfileSectionConfiguration> getSections() {
        // Only an empty list brings the built-in layout. A non-empty list whose sections all fail
        // their conditions yields an empty result, not the defaults.
        List list = resolveProperty(StyleKey.SECTIONS).asListOf(Map.class);
        if (!list.isEmpty()) {
            return parseSections(list);
        }
        // Each default row uses mask 30: keep the field, take the type from its ordinal and the
        // path from its property name, and set no renderer. Section mask 2 keeps the title, while
        // mask 3 on the last section drops it, leaving an untitled biography section.
        return CancellableContinuations.listOf(new ProfileSectionConfiguration[]{
                new ProfileSectionConfiguration("Work", CancellableContinuations.listOf(new ProfileFieldItemConfiguration[]{
                        new ProfileFieldItemConfiguration(ProfileField.JOB_TITLE, 0, null, null, 30),
                        new ProfileFieldItemConfiguration(ProfileField.DEPARTMENT, 0, null, null, 30)}), 2),
                new ProfileSectionConfiguration("Personal", CancellableContinuations.listOf(new ProfileFieldItemConfiguration[]{
                        new ProfileFieldItemConfiguration(ProfileField.EMAIL, 0, null, null, 30),
                        new ProfileFieldItemConfiguration(ProfileField.PHONE_WORK, 0, null, null, 30),
                        new ProfileFieldItemConfiguration(ProfileField.PHONE_MOBILE, 0, null, null, 30),
                        new ProfileFieldItemConfiguration(ProfileField.DATE_OF_BIRTH, 0, null, null, 30)}), 2),
                new ProfileSectionConfiguration(null, CancellableContinuations.singletonList(
                        new ProfileFieldItemConfiguration(ProfileField.BIOGRAPHY, 0, null, null, 30)), 3)});
    }

    public ProfileSectionsProvider(RootContext rootContext, Map<String, ? extends Object> map) {
        super(rootContext, map);
        Intrinsics.checkNotNullParameter(rootContext, "context");
    }

    /**
     * Filters by condition first, then builds, each condition going through evaluateWithUser;
     * input order is kept for sections and their fields.
     */
    public final ArrayList<ProfileSectionConfiguration> parseSections(List list) {
        ArrayList<Map> visibleSections = new ArrayList<>();
        for (Object item : list) {
            Map map = (Map) item;
            if (context.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("condition", map, true))) {
                visibleSections.add(map);
            }
        }

        ArrayList<ProfileSectionConfiguration> sections = new ArrayList<>();
        for (Map map : visibleSections) {
            // When this yields null, the section has no fields and is dropped below.
            Iterable fieldMaps = (List) JsonMapKt.selectValue("fields", map, true).castTo(List.class, true);
            ArrayList<ProfileFieldItemConfiguration> fields;
            if (fieldMaps == null) {
                fields = null;
            } else {
                ArrayList<Map> visibleFields = new ArrayList<>();
                for (Object item : fieldMaps) {
                    Map fieldMap = (Map) item;
                    if (context.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("condition", fieldMap, true))) {
                        visibleFields.add(fieldMap);
                    }
                }
                fields = new ArrayList<>();
                for (Map fieldMap : visibleFields) {
                    // The field entry is matched exactly against each ProfileField key; an entry
                    // with no string field is skipped.
                    String fieldKey = JsonMapKt.selectValue("field", fieldMap, true).castTo(String.class, true);
                    ProfileField profileField = null;
                    if (fieldKey != null) {
                        for (ProfileField candidate : ProfileField.values()) {
                            if (Intrinsics.areEqual(candidate.key, fieldKey)) {
                                profileField = candidate;
                                break;
                            }
                        }
                    }
                    ProfileFieldItemConfiguration configuration;
                    if (fieldKey == null) {
                        configuration = null;
                    } else if (profileField != null) {
                        // Mask 14 sets bits 2, 4 and 8: the type comes from the field ordinal and
                        // the path from its property name, params are null, and the renderer from
                        // the map is kept.
                        configuration = new ProfileFieldItemConfiguration(profileField, 0, null,
                                JsonMapKt.selectValue("renderer", fieldMap, true).castTo(String.class, true), 14);
                    } else {
                        // Custom fields name their table item type; unknown types use the first one.
                        String type = JsonMapKt.selectValue("type", fieldMap, true).castTo(String.class, true);
                        // A missing type leaves 0, and an unmatched one is set to 1 at once; the
                        // next step also turns 0 into 1, so a custom row never gets 0. Example: an
                        // absent type gives 1, and a type equal to the key of candidate 5 gives 5.
                        int tableItemType = 0;
                        if (type != null) {
                            for (int candidate : EnumOrdinals.values(6)) {
                                if (Intrinsics.areEqual(TableItemTypes.key(candidate), type)) {
                                    tableItemType = candidate;
                                    break;
                                }
                            }
                            if (tableItemType == 0) {
                                tableItemType = 1;
                            }
                        }
                        int itemType = tableItemType == 0 ? 1 : tableItemType;
                        String renderer = JsonMapKt.selectValue("renderer", fieldMap, true).castTo(String.class, true);
                        // Mask 9 sets bits 1 and 8, so the field is null and the configured key
                        // itself becomes the path that is read from the profile and localized as
                        // the row label.
                        configuration = new ProfileFieldItemConfiguration(null, itemType, fieldKey, renderer, 9);
                    }
                    if (configuration != null) {
                        fields.add(configuration);
                    }
                }
            }
            ProfileSectionConfiguration section;
            // Title and intro are read from the section map only for sections that kept at least
            // one field.
            if (fields != null && !fields.isEmpty()) {
                section = new ProfileSectionConfiguration(
                        JsonMapKt.selectValue("title", map, true).castTo(String.class, true),
                        JsonMapKt.selectValue("intro", map, true).castTo(String.class, true), fields);
            } else {
                section = null;
            }
            if (section != null) {
                sections.add(section);
            }
        }
        return sections;
    }
}
