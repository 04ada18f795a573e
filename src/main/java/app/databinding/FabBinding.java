/*
 * Binds one ProfileActionsItem.ProfileAction to a floating action button: background tint, icon
 * tint, icon, content description and click action. setVariable sets bit 1 and invalidateAll sets
 * bit 2, and each requests a rebind. executeBindings then rebuilds every attribute of the button
 * when either bit is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.items.ProfileActionsItem;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabBinding extends FabBindingBase {

    /**
     * Created on the first bind with a non-null action and reused afterwards; each bind points its
     * value at the current action.
     */
    @Nullable
    public FabBinding.ClickHandler mClickHandler;
    /**
     * Bit 1 means the action was replaced, bit 2 means a full rebind. The constructor sets -1 so
     * work is reported as pending until invalidateAll narrows it to 2.
     */
    public long mDirtyFlags;

    public FabBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, (FloatingActionButton) ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.floatingButton.setTag((Object) null);
        _root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.dataModel = (ProfileActionsItem.ProfileAction) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setVariable call during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileActionsItem.ProfileAction dataModel = this.dataModel;
        LocalImageResource actionIcon = null;
        String oDescriptionString = null;
        FabBinding.ClickHandler oClickListenerFabFormClick = null;
        int oBackgroundColorDataModel = 0;
        int oImageTintColorDataModel = 0;
        // A null action leaves both colors at 0 and the icon, description and listener null. These
        // defaults are still pushed below, which clears the button. iconLazy.getValue() is
        // evaluated here, during the bind pass.
        if ((dirtyFlags & 3) != 0 && dataModel != null) {
            oBackgroundColorDataModel = dataModel.color;
            oImageTintColorDataModel = dataModel.imageTintColor;

            // read dataModel.description
            oDescriptionString = dataModel.label;

            actionIcon = (LocalImageResource) dataModel.iconLazy.getValue();

            if (mClickHandler == null) {
                mClickHandler = new FabBinding.ClickHandler();
            }
            mClickHandler.value = dataModel;
            oClickListenerFabFormClick = mClickHandler;
        }

        if ((dirtyFlags & 3) != 0) {
            // Tint lists are set only on API 21 and later; a color of 0 gives a transparent tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.floatingButton.setBackgroundTintList(ColorStateList.valueOf(oBackgroundColorDataModel));
                this.floatingButton.setImageTintList(ColorStateList.valueOf(oImageTintColorDataModel));
            }
            BindingPropertiesKt.setClickListener(this.floatingButton, oClickListenerFabFormClick);
            BindingPropertiesKt.setFabImage(this.floatingButton, actionIcon);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.floatingButton.setContentDescription(oDescriptionString);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every update comes through setVariable or
        // invalidateAll.
        return false;
    }

    public static final class ClickHandler implements View.OnClickListener {

        public ProfileActionsItem.ProfileAction value;

        @Override
        public final void onClick(View view) {
            ProfileActionsItem.ProfileAction value = this.value;
            // Calls the action's clickHandler with the clicked view and null as the second
            // argument; value is set in executeBindings before the handler is attached.
            value.clickHandler.invoke(view, null);
        }

    }

}
