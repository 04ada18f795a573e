/*
 * Builds every table section of a contact's profile page inside the constructor, then hands the
 * finished list, with sectionsLiveData, to a1_2.i. The first section holds one actions item and
 * exists only when at least one contact method survives. Methods come from the style's ACTIONS
 * codes, from META_FIELDS types if reading ACTIONS throws, or from a default trio when no list is
 * found, and each is kept only if the profile and app can use it. Every section from
 * style.getSections() then becomes rows for fields that have a value and a supported item type.
 */
package app.profile.detail;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.lifecycle.a1_2;

import kotlin.jvm.functions.Function2;

import lists.CancellableContinuations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.table.ContentStyle;
import app.table.TableModel;
import app.table.TableSection;

import app.profile.items.KeyValueItem;
import app.profile.items.ProfileActionsItem;
import app.profile.items.TextMenuItem;

import kotlin.Unit;

import maps.MapBuilder;

import app.article.detail2.MagazineDetailStyle;

import context.ProfileContext;

import app.json.JsonMapKt;
import app.json.JsonValue;

import app.article.ContactProfile;

import app.bookmarks.ConversationConfig;
import app.config.ConditionEvaluator;
import app.config3.AppConfig;
import app.profiles.ProfileField;
import app.theme2.StyleKey;
import app.user.profile.User;

import enums.EnumOrdinals;

import app.strings.TextFormatKt;

import taxonomy.Taxonomy;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSectionsBuilder extends TableModel {
    public final MagazineDetailStyle.SubtitleRenderer style;
    public final Function2<View, String, Unit> primaryRenderer;
    public final Function2<View, String, Unit> secondaryRenderer;
    public final Function2<View, String, Unit> tertiaryRenderer;
    public final Function2<View, String, Unit> fallbackRenderer;
    public final ContactProfile profile;

    public ProfileSectionsBuilder(ProfileContext profileContext, MagazineDetailStyle.SubtitleRenderer subtitleRenderer, Function2<View, String, Unit> function2, Function2<View, String, Unit> function22, Function2<View, String, Unit> function23, Function2<View, String, Unit> function24) {
        super(null, profileContext.getRootContext());
        Intrinsics.checkNotNullParameter(profileContext, "profileContext");
        Intrinsics.checkNotNullParameter(subtitleRenderer, "style");
        this.style = subtitleRenderer;
        this.primaryRenderer = function2;
        this.secondaryRenderer = function22;
        this.tertiaryRenderer = function23;
        this.fallbackRenderer = function24;
        // Read once; every availability check and field value below uses this profile.
        this.profile = profileContext.profile;
        // Collects the actions section first and the field sections after it, which fixes their
        // order on the page.
        ArrayList<TableSection> tableSections = new ArrayList<>();

        List configuredMethods;
        // Any Throwable while reading or converting ACTIONS switches to the META_FIELDS path, so
        // one bad entry discards the whole ACTIONS list.
        try {
            Iterable codes = (List) subtitleRenderer.resolveProperty(StyleKey.ACTIONS).castTo(List.class, true);
            if (codes != null) {
                ArrayList<ContactMethod> parsedMethods = new ArrayList<>();
                configuredMethods = parsedMethods;
                for (String code : (Iterable<String>) codes) {
                    // A null code throws here and, like a non-string element, ends up in the
                    // fallback path.
                    Intrinsics.checkNotNullParameter(code, "code");
                    ContactMethod method = null;
                    // Matching is exact and case-sensitive, and unknown codes are skipped.
                    // Example: mail, fax, phone, mail gives MAIL, PHONE, MAIL, keeping order and
                    // duplicates, while whatsapp would not match whatsApp.
                    for (ContactMethod candidate : ContactMethod.values()) {
                        if (Intrinsics.areEqual(candidate.wireValue, code)) {
                            method = candidate;
                            break;
                        }
                    }
                    if (method != null) {
                        parsedMethods.add(method);
                    }
                }
            } else {
                configuredMethods = null;
            }
        } catch (Throwable e) {
            // Falls back to the action types listed in the meta fields.
            Iterable metaFields = (List) subtitleRenderer.resolveProperty(StyleKey.META_FIELDS).castTo(List.class, true);
            if (metaFields != null) {
                ArrayList<ContactMethod> parsedMethods = new ArrayList<>();
                configuredMethods = parsedMethods;
                for (Map metaField : (Iterable<Map>) metaFields) {
                    // Entries without a string type, or with one that matches no method, add
                    // nothing.
                    String type = JsonMapKt.selectValue("type", metaField, true).castTo(String.class, true);
                    ContactMethod method = null;
                    if (type != null) {
                        for (ContactMethod candidate : ContactMethod.values()) {
                            if (Intrinsics.areEqual(candidate.wireValue, type)) {
                                method = candidate;
                                break;
                            }
                        }
                    }
                    if (method != null) {
                        parsedMethods.add(method);
                    }
                }
            } else {
                configuredMethods = null;
            }
        }
        // The default trio applies only when no list was found. An empty configured list stays
        // empty, and then no actions section is built.
        List methods = configuredMethods == null
                ? CancellableContinuations.listOf(new ContactMethod[]{ContactMethod.PHONE, ContactMethod.MAIL, ContactMethod.MESSENGER})
                : configuredMethods;

        ArrayList<ContactMethod> availableMethods = new ArrayList<>();
        for (Object item : methods) {
            ContactMethod method = (ContactMethod) item;
            boolean available;
            // Every constant has a branch, so the default throw fires only if a constant is added
            // to ContactMethod without a branch here.
            switch (method) {
                case PHONE:
                    available = this.profile.getHasPhoneNumbers();
                    break;
                case MAIL:
                    available = this.profile.getHasEmailAddresses();
                    break;
                case WHATSAPP:
                    if (!this.profile.getHasPhoneNumbers()) {
                        available = false;
                    } else {
                        String packageName;
                        // Only WhatsApp has a package name; the null case keeps any other method
                        // unavailable on this path.
                        switch (method) {
                            case WHATSAPP:
                                packageName = "com.whatsapp";
                                break;
                            default:
                                packageName = null;
                                break;
                        }
                        // Offered only when the messaging app is installed.
                        boolean installed;
                        if (packageName != null) {
                            PackageManager packageManager = this.context.services.app.context.getPackageManager();
                            try {
                                // A package that is not installed makes getPackageInfo throw, and
                                // any throwable counts as not installed.
                                packageManager.getPackageInfo(packageName, 1);
                                installed = true;
                            } catch (Throwable e) {
                                installed = false;
                            }
                        } else {
                            installed = false;
                        }
                        available = installed;
                    }
                    break;
                case MESSENGER:
                    // Messenger needs an enabled footer config, a viewer other than the profile's
                    // owner, permission to create a conversation and, where profile filters exist,
                    // a passing filter.
                    if (!this.context.getAppConfig().getFooterConfig().isEnabled()) {
                        available = false;
                    } else {
                        User currentUser = this.context.getCurrentUser();
                        // With no current user the left side is null, so a profile whose uid is
                        // also null counts as the viewer's own and is hidden.
                        if (Intrinsics.areEqual(currentUser == null ? null : currentUser.getUid(), this.profile.getUid())
                                || !this.context.getAppConfig().getFooterConfig().canCreateConversation(this.context.getConditionEvaluator())) {
                            available = false;
                        } else {
                            ConversationConfig footerConfig = this.context.getAppConfig().getFooterConfig();
                            ContactProfile contactProfile = this.profile;
                            ConditionEvaluator conditions = this.context.getConditionEvaluator();
                            AppConfig remoteConfig = this.context.getAppConfig();
                            Intrinsics.checkNotNullParameter(contactProfile, "profile");
                            Intrinsics.checkNotNullParameter(conditions, "conditions");
                            Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                            // Without matching profile filters the conversation stays allowed.
                            Collection filters = (List) footerConfig.profileFilters.getValue();
                            boolean allowed;
                            if (filters != null && !filters.isEmpty()) {
                                List filterList = (List) footerConfig.profileFilters.getValue();
                                Intrinsics.checkNotNull(filterList);
                                // Only the filter that findProfileFilter picks for these
                                // conditions is evaluated. When it finds none, or the filter is
                                // not a map or lacks a profile map, the result falls back to
                                // allowed.
                                JsonValue filter = remoteConfig.findProfileFilter(filterList, conditions);
                                if (filter != null) {
                                    Map filterMap = filter.castTo(Map.class, false);
                                    Boolean matches;
                                    if (filterMap != null) {
                                        Map mutableFilter = MapBuilder.toMutableMap(filterMap);
                                        Map profileCondition = JsonMapKt.selectValue("profile", mutableFilter, true).castTo(Map.class, true);
                                        if (profileCondition != null) {
                                            // The profile condition is swapped for its resolved
                                            // form before the whole filter is evaluated against
                                            // the contact, and the evaluation's result decides
                                            // availability.
                                            mutableFilter.put("profile", conditions.resolveProfileStrings(profileCondition));
                                            matches = conditions.evaluate(contactProfile, new JsonValue(mutableFilter));
                                        } else {
                                            matches = null;
                                        }
                                    } else {
                                        matches = null;
                                    }
                                    if (matches != null) {
                                        allowed = matches;
                                    } else {
                                        allowed = true;
                                    }
                                } else {
                                    allowed = true;
                                }
                            } else {
                                allowed = true;
                            }
                            available = allowed;
                        }
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Kept methods follow the configured order, duplicates included.
            if (available) {
                availableMethods.add(method);
            }
        }

        if (!availableMethods.isEmpty()) {
            // All usable methods go into one ProfileActionsItem, and the section is added only
            // when there is at least one.
            List actionItems = CancellableContinuations.singletonList(new ProfileActionsItem(this, availableMethods));
            tableSections.add(new TableSection(actionItems, null, null, null, this, 110));
        }

        Iterable sectionConfigurations = this.style.getSections();
        ArrayList<TableSection> fieldSections = new ArrayList<>();
        // Field sections follow the order of getSections, and each section's rows follow the order
        // of its fields.
        for (ProfileSectionConfiguration section : (Iterable<ProfileSectionConfiguration>) sectionConfigurations) {
            ArrayList<KeyValueItem> items = new ArrayList<>();
            for (ProfileFieldItemConfiguration field : section.fields) {
                String value;
                // Type 6 rows show the numeric value at the path as text, e.g. 42 becomes "42".
                // These rows never translate, because translateValues is false for type 6.
                if (field.tableItemType == 6) {
                    Number profileNumber = this.profile.getProfileNumber(field.profilePath);
                    if (profileNumber == null) {
                        value = null;
                    } else {
                        value = profileNumber.toString();
                    }
                } else {
                    ProfileField profileField = field.profileField;
                    // Rows without a known field read the string at their raw path.
                    if (profileField == null) {
                        value = this.profile.getProfileString(field.profilePath);
                    } else if (profileField.ordinal() == 14) {
                        // Birthday field
                        value = this.profile.getFormattedBirthday();
                        // On the birthday itself, a fixed prefix is put before the formatted date.
                        if (this.profile.hasBirthdayToday()) {
                            value = Intrinsics.stringPlus(" \ud83c\udf88", value);
                        }
                    } else {
                        // Other known fields read their string through the field itself rather
                        // than by path.
                        value = this.profile.getProfileString(field.profileField);
                    }
                }

                KeyValueItem item;
                // A null value drops the row, so a profile missing every field of a section yields
                // no section at all.
                if (value != null) {
                    ProfileField profileField = field.profileField;
                    String label;
                    if (profileField == null) {
                        label = null;
                    } else {
                        // The label is the field's resolved name, or else the path localized as a
                        // key.
                        label = profileField.resolveField(this.context.getTranslator());
                    }
                    if (label == null) {
                        label = this.context.getTranslator().localize(field.profilePath);
                    }
                    // Fields at ordinals 9 and 10 use the first click handler, ordinal 11 the second.
                    Function2 clickHandler;
                    if (profileField == null) {
                        clickHandler = null;
                    } else {
                        int fieldOrdinal = profileField.ordinal();
                        if (fieldOrdinal == 10 || fieldOrdinal == 9) {
                            clickHandler = this.primaryRenderer;
                        } else if (fieldOrdinal == 11) {
                            clickHandler = this.secondaryRenderer;
                        } else {
                            clickHandler = null;
                        }
                    }
                    // Ordinal 1 gives a plain text row, ordinals 0, 2, 4 and 5 give a key-value
                    // row, and any other ordinal gives no row even when a value exists. Text rows
                    // get neither translation nor a click handler.
                    int itemType = EnumOrdinals.ordinal(field.tableItemType);
                    if (itemType == 1) {
                        item = new TextMenuItem(label, value, this);
                    } else if (itemType == 0 || itemType == 2 || itemType == 4 || itemType == 5) {
                        if (field.translateValues) {
                            // Translation tries the localizer key first, then the
                            // taxonomy's label, then the humanized value as the last resort; with
                            // translateValues false the raw value is shown.
                            String translated = this.context.getTranslator().lookup(Intrinsics.stringPlus("group.", value));
                            if (translated == null) {
                                Taxonomy translator = this.context.loadTaxonomy();
                                if (translator == null) {
                                    translated = null;
                                } else {
                                    translated = translator.getLabel(value);
                                }
                                if (translated == null) {
                                    translated = TextFormatKt.humanize(value);
                                }
                            }
                            value = translated;
                        }
                        item = new KeyValueItem(null, label, value, this, null, clickHandler, 17);
                    } else {
                        item = null;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    items.add(item);
                }
            }

            TableSection tableSection;
            if (!items.isEmpty()) {
                // Title and intro are localized as keys; a null one stays null.
                String title = section.title == null ? null : this.context.getTranslator().localize(section.title);
                String intro = section.intro == null ? null : this.context.getTranslator().localize(section.intro);
                tableSection = new TableSection(items, title, intro, null, this, 104);
            } else {
                tableSection = null;
            }
            if (tableSection != null) {
                fieldSections.add(tableSection);
            }
        }
        tableSections.addAll(fieldSections);
        a1_2.i(this.sectionsLiveData, tableSections);
    }

    @Override
    public final ContentStyle getStyle() {
        return style;
    }
}
