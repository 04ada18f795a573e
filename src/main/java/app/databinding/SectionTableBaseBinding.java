/*
 * Abstract binding for a coordinator layout that holds a section TableView, with an
 * edit-group-properties view model as its bindable variable; subclasses implement setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.groupedit.EditGroupPropertiesViewModel;

import com.renmetix.androidcore.engine.table.TableView;

public abstract class SectionTableBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @Bindable
    public EditGroupPropertiesViewModel model;

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TableView sectionTable;

    /**
     * The root argument is the inflated root passed to ViewDataBinding, while root2 becomes the
     * field named root; two observed local fields are declared.
     */
    public SectionTableBaseBinding(Object component, View root, CoordinatorLayout root2, TableView sectionTable) {
        super(component, root, 2);
        this.root = root2;
        this.sectionTable = sectionTable;
    }

    public abstract void setModel(@Nullable EditGroupPropertiesViewModel model);

    /**
     * Inflates the edit-group conversation properties layout with a null binding component and
     * casts the result to this type; attachToRoot decides whether the view is added to the given
     * parent.
     */
    public static SectionTableBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_edit_group_conversation_properties, root, attachToRoot, null);
    }
}
