/*
 * Binds a quiz pager screen. A QuizViewModel (variable 2) supplies a background color from its
 * form style and a submitting LiveData that shows the content frame while true and hides it
 * otherwise. The included collapsing navbar is held as an AppBarBinding2, which receives the view
 * model as its handler. Its bindings, invalidation, pending check and lifecycle owner all go
 * together with this binding's. Flags: 0x1 for the submitting LiveData, 0x2 for the view model,
 * 0x4 for a full invalidate.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.QuizViewModel;
import app.theme2.StyleResolver;
import com.renmetix.afklmeventapp.R;
import app.layout.LayoutBindingAdapters;

public final class CollapsingPagerBinding extends CoordinatorPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five binding slots; the navbar include sits inside the view in slot 1, and its binding
        // is stored in slot 4.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(1, new String[] {"default_collapsing_navbar"}, new int[] {4}, new int[] {R.layout.default_collapsing_navbar});
    }


    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final AppBarBinding2 appBarBinding;
    public final FrameLayout contentFrame;

    public CollapsingPagerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, null));
    }

    private CollapsingPagerBinding(DataBindingComponent app_databindingdatabindingeditor_bindingComponent, View _root, Object[] _bindings) {
        super(app_databindingdatabindingeditor_bindingComponent, _root, (CoordinatorLayout) _bindings[1], (ViewPager2) _bindings[2]);
        this.layout.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);

        // Registering the include as a contained binding makes its rebind requests go through this
        // binding.
        this.appBarBinding = (AppBarBinding2) _bindings[4];
        if (this.appBarBinding != null) {
            setContainedBinding(this.appBarBinding);
        }
        this.contentFrame = (FrameLayout) _bindings[3];
        this.contentFrame.setTag(null);
        this.pager.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((QuizViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, which falls within both the color mask (6) and the visibility mask (7), so the
     * next pass redoes both.
     */
    @Override
    public final void setViewModel(QuizViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        QuizViewModel vModel = this.mViewModel;
        boolean submitingFlag = false;
        int pageBackgroundColor=0;
        int submitNullFlag = 0;

        if((dirtyFlags &7)!=0){
            StyleResolver formStyle = null;
            // Slot 0 follows the current model's submitting LiveData; a null model drops the
            // observer, and the value reads as false.
            LiveData modelSubmitting = (vModel !=null) ?  vModel.submitting : null;
            updateLiveDataRegistration(0, modelSubmitting);
            submitingFlag = ViewDataBinding.safeUnbox((modelSubmitting != null) ? (Boolean) modelSubmitting.getValue() : null);
            if ((dirtyFlags&7)!=0){
                dirtyFlags |=submitingFlag ? 16:8;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: submitting true shows the content frame, while
            // false or null hides it.
            submitNullFlag = (submitingFlag) ? 0 : 8;
            // The color is read only when the model changed or everything was invalidated; a null
            // model or form style leaves it 0, a transparent color.
            if ((dirtyFlags&6)!=0){
                if (vModel != null) {
                    formStyle = vModel.formStyle;
                }
                if (formStyle != null) {
                    pageBackgroundColor = formStyle.getBackgroundColor();
                }
            }
        }
        if((dirtyFlags&6)!=0){
            LayoutBindingAdapters.applyBackgroundColor(pageBackgroundColor, rootLayout);
            // Handing the model to the include marks its bindings dirty; executeBindingsOn at the
            // end runs them in this same pass.
            this.appBarBinding.setHandler(vModel);
            this.contentFrame.setBackground(new ColorDrawable(pageBackgroundColor));
            this.layout.setBackground(new ColorDrawable(pageBackgroundColor));
        }
        if ((dirtyFlags&7)!=0){
            this.contentFrame.setVisibility(submitNullFlag);
        }

        executeBindingsOn(appBarBinding);
    }

    /**
     * Only the submitting LiveData in slot 0 with whole-value field id 0 marks 0x1 and reports a
     * change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData submitting = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }


    /**
     * The include observes LiveData through its own lifecycle owner, so it must receive the same
     * one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The include is invalidated too, so a full rebind covers the navbar as well.
            mDirtyFlags = 0x4L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

}
