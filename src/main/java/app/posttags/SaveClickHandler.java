/*
 * Save-button callback whose receiver, held in t, is a SocialWallViewModel. On click it keeps the
 * available tags whose selected value is checked against Boolean.TRUE, passes the current user
 * tags and that selection to t_2.K0, maps the combined items to their tag strings and feeds that
 * list through t_2.p0 into savedTags. Neither source list is written, so repeated clicks start
 * from the current state.
 */
package app.posttags;

import android.view.View;

import bi.l_2;

import ci.f_2;
import ci.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import rh.n_2;
import rh.t_2;
import rh.v_2;

import app.items.ArticleItemViewModel;

public final class SaveClickHandler extends f_2 implements l_2 {
    public SaveClickHandler(Object receiver) {
        // Passes arity 1, the receiver, and the name and JVM signature of
        // onSaveButtonClicked(View) to the superclass.
        super(1, receiver, SocialWallViewModel.class, "onSaveButtonClicked", "onSaveButtonClicked(Landroid/view/View;)V", 0);
    }

    // Appends the selected suggested tags to the user tags and publishes the distinct tag texts.
    @Override
    public final Object i(Object view) {
        i_2.g((View) view, "p0");
        SocialWallViewModel viewModel = (SocialWallViewModel) this.t;
        Iterable availableTags = (List) viewModel.availableTags.d();
        Collection selectedTags;
        if (availableTags == null) {
            selectedTags = null;
        } else {
            ArrayList selected = new ArrayList<>();
            for (Object item : availableTags) {
                if (i_2.b(((ArticleItemViewModel) item).selected.d(), Boolean.TRUE)) {
                    selected.add(item);
                }
            }
            selectedTags = selected;
        }
        Collection addedTags = selectedTags == null ? v_2.s : selectedTags;
        // A null user-tag list is likewise replaced with v_2.s, so t_2.K0 never receives null.
        List<ArticleItemViewModel> userTags = viewModel.mutableUserTags.d();
        ArrayList combined = t_2.K0(userTags == null ? v_2.s : userTags, addedTags);
        ArrayList tagTexts = new ArrayList<>(n_2.f0(combined, 10));
        // Collects only each item's tag string, in the order of the combined list.
        for (ArticleItemViewModel item : (ArrayList<ArticleItemViewModel>) combined) {
            tagTexts.add(item.tag);
        }
        viewModel.savedTags.l(t_2.p0(tagTexts));
        return Unit.INSTANCE;
    }
}
