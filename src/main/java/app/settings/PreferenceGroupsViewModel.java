/*
 * Presents the current user's profile values as grouped rows. The constructor reads section
 * configuration through a ProfileSectionsProvider and passes the profile LiveData and a
 * GroupsMapper to a1_2.K; the result is what getSections returns. GroupsMapper calls back into
 * buildItem for each configured field. buildItem picks the value with getItemValue and the row
 * kind from the field's item type, and it translates titles and, when configured, group values.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import java.util.List;
import java.util.Map;

import app.profile.detail.ProfileFieldItemConfiguration;
import app.profile.detail.ProfileSectionsProvider;
import app.profiles.ProfileField;
import app.profile.items.KeyValueItem;
import app.profile.items.TextMenuItem;
import app.strings.TextFormatKt;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableModel;
import app.table.TableSection;
import app.user.profile.User;
import context.RootContext;
import taxonomy.Taxonomy;

public class PreferenceGroupsViewModel extends TableModel {
    public final ProfileSectionsProvider configReader;
    /**
     * The result of a1_2.K over the user profile LiveData, returned as the sections of this table.
     */
    public final i0_2 groupsLiveData;

    public ProfileSectionsProvider getConfig() {
        return this.configReader;
    }

    /**
     * Type 6 reads a numeric profile entry and renders it with Double.toString, so 3 becomes
     * "3.0". Other types prefer the profile field's formatted value and fall back to the raw
     * string at profilePath. Null means the user has no value.
     */
    public static String getItemValue(ProfileFieldItemConfiguration itemConfig, User user) {
        String value;
        if (itemConfig.tableItemType == 6) {
            Double profileNumber = user.getProfileNumber(itemConfig.profilePath);
            value = profileNumber == null ? null : profileNumber.toString();
        } else {
            ProfileField profileField = itemConfig.profileField;
            value = profileField != null ? user.getFormattedProfileValue(profileField) : user.getProfileString(itemConfig.profilePath);
        }
        return value;
    }

    public TableItem buildItem(ProfileFieldItemConfiguration itemConfig, User user) {
        // A missing value means no row, and GroupsMapper relies on this to drop the field.
        String value = getItemValue(itemConfig, user);
        if(value == null) {
            return null;
        } else {
            ProfileField profileField = itemConfig.profileField;
            String resolved = profileField == null ? null : profileField.resolveField(this.context.getTranslator());
            // The title comes from the profile field's own resolution when it gives one; otherwise
            // profilePath is looked up as a project text.
            String title = resolved == null ? this.context.getTranslator().lookupProject(itemConfig.profilePath) : resolved;

            // The switch is on r.g_2.c of the item type, not on the raw type. Case 1 gives a text
            // menu row, 0, 2, 4 and 5 give key-value rows, and any other case gives no row.
            switch(r.g_2.c(itemConfig.tableItemType)) {
                case 1: {
                    return new TextMenuItem(title, value, this);
                }
                case 0:
                case 2:
                case 4:
                case 5: {
                    // Group values are shown with their translated or configured label
                    if(itemConfig.translateValues) {
                        // The label is tried in order: the translator text for the key built from
                        // the value and "group.", then the taxonomy label, then a humanized form
                        // of the raw value.
                        String enumLabel = this.context.getTranslator().lookup(ci.i_2.l(value, "group."));
                        if(enumLabel == null) {
                            String rawValue;
                            Taxonomy preferenceManager = this.context.loadTaxonomy();
                            if(preferenceManager == null) {
                                rawValue = null;
                            } else {
                                rawValue = preferenceManager.getLabel(value);
                            }
                            
                            if(rawValue == null) {
                                String label = TextFormatKt.humanize(value);
                                return new KeyValueItem(null, title, label, this, null, null, 49);
                            } else {
                                String label = rawValue;
                                return new KeyValueItem(null, title, label, this, null, null, 49);
                            }
                        } else {
                            return new KeyValueItem(null, title, enumLabel, this, null, null, 49);
                        }
                    } else {
                        // Without translateValues the raw profile value is shown unchanged.
                        String label = value;
                        return new KeyValueItem(null, title, label, this, null, null, 49);
                    }
                }
                default: {
                    return null;
                }
            }
        }
    }

    public PreferenceGroupsViewModel(RootContext rootContext, String sectionKey, Map preferences) {
        super(sectionKey, rootContext);
        // The preferences map is used only to configure the section provider.
        this.configReader = new ProfileSectionsProvider(rootContext, preferences);
        LiveData sessionStore = rootContext.getUserProfileRepository().getProfileLiveData();
        this.groupsLiveData = a1_2.K(sessionStore, new GroupsMapper(this, rootContext));
    }

    @Override
    public LiveData<List<TableSection>> getSections() {
        return groupsLiveData;
    }

    @Override
    public ContentStyle getStyle() {
        // The section provider also serves as this table's content style.
        return this.getConfig();
    }
}
