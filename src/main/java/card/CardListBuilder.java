/*
 * Turns one user into the list of table sections shown on a card. It walks the section
 * configurations from the card style and asks CardViewModel.buildItem for a row for each field,
 * dropping fields that yield no row. Each non-empty row list is wrapped in a TableSection whose
 * title and intro are run through the root context's translator. The very first field of the first
 * section is rebuilt with item type 4 before its row is built.
 */
package card;

import app.profile.detail.ProfileFieldItemConfiguration;
import app.profile.detail.ProfileSectionConfiguration;
import app.profiles.ProfileField;
import app.table.TableItem;
import app.table.TableSection;
import app.user.profile.User;

import kotlin.collections.EmptyList;

import collectionutils.CancellableContinuations;

import context.ContextNode;
import context.RootContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Map;

/**
 * CardViewModel creates this builder, passing itself and its root context, and the builder calls
 * back into that view model's style and buildItem.
 */
public final class CardListBuilder extends Lambda implements Function1 {
    public final CardViewModel viewModel;
    public final RootContext context;

    public CardListBuilder(CardViewModel cardViewModel, RootContext rootContext) {
        super(1);
        this.viewModel = cardViewModel;
        this.context = rootContext;
    }

    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        // Without a user there is nothing to show, so the card gets an empty list of sections.
        if (user == null) {
            return EmptyList.INSTANCE;
        }
        Iterable iterable = this.viewModel.cardStyle.getSections();
        CardViewModel cardViewModel = this.viewModel;
        ContextNode rootContext = this.context;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object item : iterable) {
            int i2 = i + 1;
            // Both counters can only go negative after int overflow, and in that case
            // throwIndexOverflow stops the loop.
            if (i < 0) {
                CancellableContinuations.throwIndexOverflow();
                throw null;
            }
            ProfileSectionConfiguration profileSectionConfiguration = (ProfileSectionConfiguration) item;
            Iterable fields = profileSectionConfiguration.fields;
            ArrayList arrayList2 = new ArrayList();
            int i3 = 0;
            for (Object field : fields) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CancellableContinuations.throwIndexOverflow();
                    throw null;
                }
                ProfileFieldItemConfiguration profileFieldItemConfiguration = (ProfileFieldItemConfiguration) field;
                // The first field of the first section is shown as the card header.
                if (i == 0 && i3 == 0) {
                    ProfileField profileField = profileFieldItemConfiguration.profileField;
                    String profilePath = profileFieldItemConfiguration.profilePath;
                    Map<String, Object> params = profileFieldItemConfiguration.params;
                    String renderer = profileFieldItemConfiguration.renderer;
                    Intrinsics.checkNotNullParameter(profilePath, "profilePath");
                    // The copy keeps the field, path, params and renderer and replaces only the
                    // item type with 4. Intrinsics throws if profilePath is null, so that first
                    // field must carry a path.
                    profileFieldItemConfiguration = new ProfileFieldItemConfiguration(profileField, 4, profilePath, params, renderer);
                }
                TableItem buildItem = cardViewModel.buildItem(profileFieldItemConfiguration, user);
                if (buildItem != null) {
                    arrayList2.add(buildItem);
                }
                i3 = i4;
            }
            TableSection tableSection = null;
            // Sections whose fields all produce no row are left out entirely. For example, a
            // section of three fields that all lack a value for this user adds nothing to the
            // result.
            if (!arrayList2.isEmpty()) {
                String sectionTitle = profileSectionConfiguration.title;
                String title = sectionTitle == null? null: rootContext.getTranslator().lookupProject(sectionTitle);
                String sectionIntro = profileSectionConfiguration.intro;
                // Title and intro are translated only when they are set, so a section without them
                // gets null for each. The section is also handed this view model.
                tableSection = new TableSection(arrayList2, title, sectionIntro == null? null : rootContext.getTranslator().lookupProject(sectionIntro), null, cardViewModel, 104);
            }
            if (tableSection != null) {
                arrayList.add(tableSection);
            }
            i = i2;
        }
        return arrayList;
    }
}
