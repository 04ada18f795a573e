/*
 * Backs a preferences editor screen. It builds the navigation bar from the params map and keeps an
 * EditUserProfileTable for the chosen group key and selection mode. It also owns a save button
 * whose click runs a SaveButtonCoroutine through w0_2.S. saveAll republishes the bar configuration
 * with extra buttons.
 */
package app.settings;

import android.view.View;

import androidx.databinding.j_2;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import app.navbar.NavBarItem;
import app.navbar.NavigationBarBuilder;
import app.navbar.NavigationBarConfig;
import app.theme2.Icon;
import app.ui.BaseViewModel;
import context.ContextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class PreferencesEditorViewModel extends BaseViewModel {
    public final ContextNode context;
    public final j_2 loading;
    public final NavigationBarBuilder formState;
    public final EditUserProfileTable storage;
    public final NavBarItem.IconButtonItem saveButton;

    /**
     * Calling with no buttons still republishes the builder's bar carrying the section key.
     */
    public final void saveAll(NavBarItem... buttons) {
        NavigationBarConfig config = NavigationBarBuilder.buildConfig(this.formState, null, false, null, false, 30);
        String sectionKey = this.storage.key;
        Collection currentButtons = config.buttons;
        // Existing buttons followed by the given ones
        ArrayList list = new ArrayList<>(currentButtons.size() + buttons.length);
        list.addAll(currentButtons);
        rh.p_2.l0(list, buttons);
        // The copy carries the storage table's section key and the combined button list.
        NavigationBarConfig updated = NavigationBarConfig.copy(config, sectionKey, null, list, false, 2030);
        // Publishes the new bar configuration through getMutableItems.
        a1_2.i(this.getMutableItems(), updated);
    }

    public PreferencesEditorViewModel(ContextNode contextNode, Map<String, ? extends Object> map, String groupKey, boolean multiSelect) {
        super(contextNode);
        this.context = contextNode;
        this.loading = new j_2(false);
        this.formState = new NavigationBarBuilder(contextNode, map);
        this.storage = new EditUserProfileTable(map, groupKey, contextNode.getRootContext(), multiSelect);
        // The button is tagged "save", and its click is routed through SaveButtonFunction back to
        // this model.
        this.saveButton = new NavBarItem.IconButtonItem(Icon.SAVE, null, "save", new SaveButtonFunction(this), null, false, null, false, 242);
    }

    // Function reference used as the click handler of the save button.
    public static final class SaveButtonFunction extends ci.f_2 implements bi.l_2 {
        public SaveButtonFunction(Object receiver) {
            super(1, receiver, PreferencesEditorViewModel.class, "saveButtonHandler", "saveButtonHandler(Landroid/view/View;)V", 0);
        }

        @Override
        public final Object i(Object o) {
            View view = (View) o;
            // The receiver passed at construction is this model, so the cast matches.
            PreferencesEditorViewModel viewModel = (PreferencesEditorViewModel) this.t;
            // The clicked view is handed to SaveButtonCoroutine along with this model.
            w0_2.S(h5.a_2.A(viewModel), null, new SaveButtonCoroutine(viewModel, view, null), 3);
            return kotlin.Unit.INSTANCE;
        }
    }
}
