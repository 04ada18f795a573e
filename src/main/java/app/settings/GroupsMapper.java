/*
 * Maps a User to the table sections shown by PreferenceGroupsViewModel. A null user returns
 * rh.v_2.s without reading any configuration. Otherwise it walks each section configuration from
 * the owner's config and asks the owner's buildItem for one row per field. Fields that yield null
 * are dropped, and the remaining rows are wrapped, with the translated title and intro, in a
 * TableSection. The owner and context are fixed at construction, so every call reads the owner's
 * current config through the same translator.
 */
package app.settings;

import java.util.ArrayList;

import app.profile.detail.ProfileFieldItemConfiguration;
import app.profile.detail.ProfileSectionConfiguration;
import app.table.TableItem;
import app.table.TableSection;
import app.user.profile.User;
import context.ContextNode;
import context.RootContext;

public final class GroupsMapper extends ci.j_2 implements bi.l_2 {
    /**
     * Supplies both the section configurations and the row builder, and is also passed to each
     * TableSection built here.
     */
    public final PreferenceGroupsViewModel owner;
    public final RootContext context;

    @Override
    public final Object i(Object o) {
        User user = (User) o;
        Object result;
        // A null user short-circuits to rh.v_2.s, so neither the config nor the translator is
        // touched.
        if (user == null) {
            result = rh.v_2.s;
        } else {
            Iterable iterable = this.owner.getConfig().getSections();
            PreferenceGroupsViewModel preferenceGroupsViewModel = this.owner;
            ContextNode contextNode = this.context;
            ArrayList sections = new ArrayList<>();

            // Sections keep their configured order; for example, section A with two fields that
            // have values and section B with none produce a single TableSection for A.
            for (ProfileSectionConfiguration section : (Iterable<ProfileSectionConfiguration>) iterable) {
                Iterable fields = section.fields;
                ArrayList items = new ArrayList<>();

                for (ProfileFieldItemConfiguration itemConfig : (Iterable<ProfileFieldItemConfiguration>) fields) {
                    // buildItem returns null when the user has no value for the field or the item
                    // type maps to no row kind; such fields are skipped.
                    TableItem item = preferenceGroupsViewModel.buildItem(itemConfig, user);
                    if (item != null) {
                        items.add(item);
                    }
                }

                boolean hasItems = !items.isEmpty();
                String intro = null;
                Object tableSection = null;
                // Sections without any items are left out
                if (hasItems) {
                    String rawTitle = section.title;
                    // Title and intro are looked up as project texts only when they are
                    // configured; a missing one stays null in the TableSection.
                    String title = rawTitle == null ? null : contextNode.getTranslator().lookupProject(rawTitle);
                    String rawIntro = section.intro;
                    if (rawIntro != null) {
                        intro = contextNode.getTranslator().lookupProject(rawIntro);
                        tableSection = intro;
                    }
                    tableSection = new TableSection(items, title, intro, null, preferenceGroupsViewModel, 104);
                }

                if (tableSection != null) {
                    sections.add(tableSection);
                }
            }
            result = sections;
        }

        return result;
    }

    /**
     * Stores the owner and root context that every later call of i uses.
     */
    public GroupsMapper(PreferenceGroupsViewModel preferenceGroupsViewModel, RootContext rootContext) {
        super(1);
        this.owner = preferenceGroupsViewModel;
        this.context = rootContext;
    }
}
