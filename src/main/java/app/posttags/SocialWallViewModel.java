/*
 * View-model state for editing a post's tags on the social wall. The constructor reads style and
 * tag options, builds a suggested-tag client backed by a JSON cache file, prepares translated
 * titles and button descriptions, sets up paired mutable and exposed holders for the available
 * tags, user tags and the save flag, and finally starts SocialWallInitCoroutine. SaveClickHandler
 * reads the two tag lists and writes savedTags. Each item made by buildRemovableTag rewrites
 * mutableUserTags when it is clicked.
 */
package app.posttags;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import ci.i_2;
import ci.j_2;

import app.ui.BaseViewModel;
import app.ui.SingleLiveEvent;

import com.renmetix.afklmeventapp.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.theme2.Icon;

import kotlin.Lazy;
import kotlin.Unit;

import app.json.JsonMapKt;

import rk.l0_2;

import context.ContextNode;

import app.list.ColorMappedPage;

import app.tags.SuggestedTagsClient;
import app.tags.TagStore;

import app.settings2.PreferencesStore;

import app.config.RetrofitServiceFactory;

import app.navbar.NavBarItem;

import app.strings.TextKey;
import app.strings.Translator;

import app.items.ArticleItemViewModel;

public final class SocialWallViewModel extends BaseViewModel {
    public CharSequence title;
    public final ContextNode host;
    public final Map<String, Object> options;
    public final TextStyles textStyles;
    public final ColorMappedPage tagSource;
    /**
     * Null when options is absent or has no String under "tags"; otherwise the result of qk.t_2.T0
     * with the separator ", ".
     */
    public final List<String> tags;
    public final SuggestedTagsClient suggestedTagStore;
    public final Lazy availableTagsTitle;
    public final Lazy userTagsTitle;
    public final Lazy addNewTagTitle;
    public final Icon addIcon;
    public final k0_2<List<ArticleItemViewModel>> mutableAvailableTags;
    /**
     * Each exposed field refers to the same object as its mutable partner, so writes through the
     * mutable one are seen through the exposed one.
     */
    public final k0_2 availableTags;
    public final k0_2<List<ArticleItemViewModel>> mutableUserTags;
    public final k0_2 userTags;
    public final k0_2<Boolean> mutableSaveEnabled;
    public final k0_2 saveEnabled;
    public final SingleLiveEvent<Object> saveEvents;
    public final SingleLiveEvent<List<String>> savedTags;
    /**
     * Clicking this button runs SaveClickHandler against this view model.
     */
    public final NavBarItem.IconButtonItem saveButton;
    public final String addButtonDescription;

    public SocialWallViewModel(ContextNode host, Map<String, ? extends Object> options) {
        super(host);
        this.host = host;
        this.options = (Map<String, Object>) options;
        // When options is null the lookup is skipped and TextStyles receives a null style map.
        Map styleJson = options == null ? null : JsonMapKt.selectValue("style", options, true).asType(Map.class, true);
        this.textStyles = new TextStyles(host, styleJson);
        this.tagSource = new ColorMappedPage(host, options);
        String textJoined;
        List splitTags;
        // Both conditions must hold; a non-null options map whose "tags" value does not resolve to
        // a String still leaves splitTags null.
        if (options != null && (textJoined = JsonMapKt.selectValue("tags", options, true).asType(String.class, true)) != null) {
            splitTags = qk.t_2.T0(textJoined, new String[]{", "});
        } else {
            splitTags = null;
        }
        this.tags = splitTags;
        Context appContext = host.getRootContext().services.app.context;
        RetrofitServiceFactory platformServices = host.getRootContext().services.app.platformServices;
        i_2.g(appContext, "appContext");
        i_2.g(platformServices, "platformServices");
        PreferencesStore preferencesStore = host.getRootContext().services.app.networkClient;
        // Suggested tags are stored in suggestedTags.json inside the app cache directory, through
        // a TagStore wrapped by SuggestedTagsClient along with the preferences store and platform
        // services.
        this.suggestedTagStore = new SuggestedTagsClient(preferencesStore, platformServices, new TagStore(appContext, new File(appContext.getCacheDir(), "suggestedTags.json")));
        // Each of the three local Function0 classes calls the translator only inside invoke, and
        // the result is kept as a kotlin.Lazy field.
        final class AvailableTagsTitle extends j_2 implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return SocialWallViewModel.this.host.getTranslator().translate(TextKey.SOCIAL_WALL_AVAILABLE_TAGS_TITLE);
            }

            public AvailableTagsTitle() {
                super(0);
            }
        }
        this.availableTagsTitle = n7.a0_2.d0(new AvailableTagsTitle());
        final class UserTagsTitle extends j_2 implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return SocialWallViewModel.this.host.getTranslator().translate(TextKey.SOCIAL_WALL_USER_ADDED_TAGS_TITLE);
            }

            public UserTagsTitle() {
                super(0);
            }
        }
        this.userTagsTitle = n7.a0_2.d0(new UserTagsTitle());
        final class AddNewTagTitle extends j_2 implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return SocialWallViewModel.this.host.getTranslator().translate(TextKey.SOCIAL_WALL_ADD_NEW_TAG_TITLE);
            }

            public AddNewTagTitle() {
                super(0);
            }
        }
        this.addNewTagTitle = n7.a0_2.d0(new AddNewTagTitle());
        this.addIcon = Icon.PLUS;
        this.mutableAvailableTags = new k0_2<>();
        this.availableTags = this.mutableAvailableTags;
        this.mutableUserTags = new k0_2<>();
        this.userTags = this.mutableUserTags;
        // Save starts out disabled, because the holder is created with Boolean.FALSE.
        this.mutableSaveEnabled = new k0_2<>(Boolean.FALSE);
        this.saveEnabled = this.mutableSaveEnabled;
        this.saveEvents = new SingleLiveEvent<>();
        this.savedTags = new SingleLiveEvent<>();
        this.saveButton = new NavBarItem.IconButtonItem(Icon.SAVE, null, "save", new SaveClickHandler(this), null, false, null, false, 242);
        Translator translator = host.getTranslator();
        TextKey fallbackKey = TextKey.OK;
        // The edit-menu description is resolved here but its value is not kept.
        if (translator.lookup("contentDescriptions.editMenu") == null) {
            i_2.f(host.getRootContext().services.app.context.getString(R.string.edit_menu),
                    "context.root.platform.ap\u2026tring(R.string.edit_menu)");
        }
        // A translated description wins; only when the lookup returns null is the packaged
        // add_button string resource used.
        String addDescription = host.getTranslator().lookup("contentDescriptions.addButton");
        if (addDescription == null) {
            addDescription = host.getRootContext().services.app.context.getString(R.string.add_button);
            i_2.f(addDescription, "context.root.platform.ap\u2026ring(R.string.add_button)");
        }
        this.addButtonDescription = addDescription;
        // This runs last, so every field above is assigned before SocialWallInitCoroutine receives
        // this; it runs with the view model's coroutine context plus l0_2.c.
        w0_2.S(h5.a_2.A(this), h5.a_2.A(this).getCoroutineContext().plus(l0_2.c), new SocialWallInitCoroutine(this, null), 2);
    }

    /**
     * Wraps a tag string in an ArticleItemViewModel whose RemoveTagAction captures both the tag
     * and this view model. The action reads mutableUserTags when it is clicked, not when it is
     * built, so it always acts on the current list.
     */
    public final ArticleItemViewModel buildRemovableTag(String tag) {
        // Removes the first user tag with this text when the tag is clicked.
        final class RemoveTagAction extends j_2 implements bi.p_2 {
            @Override
            public final Object k(Object first, Object second) {
                View view = (View) first;
                ContextNode context = (ContextNode) second;
                i_2.g(view, "$noName_0");
                i_2.g(context, "$noName_1");
                SocialWallViewModel viewModel = SocialWallViewModel.this;
                List<ArticleItemViewModel> current = viewModel.mutableUserTags.d();
                Object match = null;
                List remaining;
                // A null user-tag list gives a null remaining list, which is written back as v_2.s
                // below.
                if (current == null) {
                    remaining = null;
                } else {
                    remaining = rh.t_2.Z0(current);
                }
                if (remaining != null) {
                    Iterator iterator = remaining.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (i_2.b(((ArticleItemViewModel) item).tag, tag)) {
                            match = item;
                            break;
                        }
                    }
                    ArticleItemViewModel found = (ArticleItemViewModel) match;
                    // If no item matches, remaining is written back without changes.
                    if (found != null) {
                        remaining.remove(found);
                    }
                }
                // Always writes a value, even when nothing was removed, so observers of
                // mutableUserTags are notified on every click.
                a1_2.i(viewModel.mutableUserTags, remaining == null ? rh.v_2.s : remaining);
                return Unit.INSTANCE;
            }

            public RemoveTagAction() {
                super(2);
            }
        }
        return new ArticleItemViewModel(tag, true, false, this.host, new RemoveTagAction(), 20);
    }
}
