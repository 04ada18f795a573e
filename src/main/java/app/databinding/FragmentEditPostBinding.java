/*
 * Binds an EditPostViewModel to the post editor. setViewModel sets bit 2. executeBindings takes
 * and clears the bits and reads the form once. On a view-model change it repaints the table
 * background and hands the view model to the navbar as its handler. On a view-model or sections
 * change it re-registers form.sectionsLiveData in slot 0 and pushes the list. It then runs the
 * navbar's own pending bindings in the same pass, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner likewise reach the navbar.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.Collections;
import java.util.List;

import app.reporter.EditPostViewModel;
import app.reporter.PostViewModel;
import app.table.ContentStyle;

/**
 * Binds fragment_edit_post, the post editor: the included navbar shows the view model's bar and the
 * post form's sections (media, link, title, the text with mentions, tags ...) fill the table on the
 * form style's background. Dirty bits: 1 is the form's sections, 2 the view model and 4 a full rebind.
 */
public final class FragmentEditPostBinding extends ViewDataBinding {
    /**
     * There are three slots; the default_collapsing_navbar include hangs off the root (index 0)
     * and its binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags = -1L;
    public final TableView contentEditLy;
    public final AppBarBinding2 navbar;
    protected EditPostViewModel mViewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{2}, new int[]{R.layout.default_collapsing_navbar});
    }

    public FragmentEditPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentEditPostBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root, 1 form table and 2 navbar.
        super(bindingComponent, root, 1);
        ((View) views[0]).setTag(null);
        this.contentEditLy = (TableView) views[1];
        this.contentEditLy.setTag(null);
        this.navbar = (AppBarBinding2) views[2];
        if (this.navbar != null) {
            // Containing the navbar binding means a rebind it requests is run through this
            // binding's pass.
            setContainedBinding(this.navbar);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public static FragmentEditPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_post, root, attachToRoot, null);
    }

    public EditPostViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(EditPostViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((EditPostViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the navbar's observed LiveData follow the same lifecycle.
        this.navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditPostViewModel viewModel = this.mViewModel;
        PostViewModel form = viewModel != null ? viewModel.getForm() : null;
        // Mask 6 is the view model (2) or a full rebind (4). A sections update (bit 1) alone skips
        // the background and the handler.
        if ((dirtyFlags & 6L) != 0L) {
            ContentStyle style = form != null ? form.getStyle() : null;
            // Example: a null form or style gives color 0, a transparent background.
            this.contentEditLy.setBackground(new ColorDrawable(style != null ? style.getBackgroundColor() : 0));
            this.navbar.setHandler(viewModel);
        }
        // Mask 7 adds bit 1, so each list emitted by sectionsLiveData reaches the table.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData sectionsData = form != null ? form.sectionsLiveData : null;
            this.updateLiveDataRegistration(0, sectionsData);
            List sections = sectionsData != null ? (List) sectionsData.getValue() : null;
            // Example: a LiveData with no value yet yields null, which becomes an empty list, so
            // the table always receives a list.
            this.contentEditLy.setSections(sections != null ? sections : Collections.emptyList());
        }
        // Runs after this binding's own updates, so a handler set above is in place before the
        // navbar rebinds.
        executeBindingsOn(this.navbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the navbar still has dirty bits.
        return this.navbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the navbar too means executeBindingsOn rebinds all of it.
        this.navbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sections LiveData, so its emission sets bit 1 and only the mask-7 branch
        // runs again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
