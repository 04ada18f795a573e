/*
 * Binds a collapsing app bar header to a BaseViewModel. The handler's items LiveData supplies a
 * NavigationBarConfig, and that config's expandedImage LiveData supplies the backdrop URL. Setting
 * the handler, or a change in either LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags, re-registers both LiveData observers and pushes
 * visibility, expansion, toolbar and image state to the views. The bits are 1 for the items
 * LiveData, 2 for the expanded image, 4 for the handler and 8 for a full invalidate.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.renmetix.afklmeventapp.R;
import app.ui.BaseViewModel;
import app.navbar.NavigationBarConfig;

public final class CollapsingHeaderBinding extends AppBarBinding2 {

    /**
     * These views have ids but no expressions; mapBindings puts them at slots 4 and 5 of the
     * 6-slot array, which the constructor does not read.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_view_container, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 8, which both masks in
     * executeBindings include.
     */
    public long mDirtyFlags = -1L;

    public CollapsingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CollapsingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[0], (CollapsingToolbarLayout) bindings[1], (ImageView) bindings[2], (Toolbar) bindings[3]);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.backdrop.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the items LiveData and 1 the expanded image LiveData, matching the
        // updateLiveDataRegistration slots in executeBindings.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 2 is accepted, and its value must be a BaseViewModel or the cast throws.
        if (2 == variableId) {
            setHandler((BaseViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(BaseViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // read dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // read input values
        BaseViewModel viewHandler = handler;
        String expandedImageUrl = null;
        NavigationBarConfig navBar = null;
        boolean hasNavBar = false;
        boolean noCustomNavBar;
        boolean hasExpandedImage;
        // Mask 15 covers all four bits, so any change re-reads both LiveData and re-registers slot
        // 0 on the current handler's items.
        if ((dirtyFlags & 15L) != 0L) {
            LiveData<NavigationBarConfig> navBarData;
            if (viewHandler != null) {
                navBarData = viewHandler.getItems();
            } else {
                navBarData = null;
            }
            this.updateLiveDataRegistration(0, navBarData);
            if (navBarData != null) {
                navBar = navBarData.getValue();
            } else {
                navBar = null;
            }
            boolean navBarPresent;
            // Mask 13 leaves out bit 2, so an expanded image change alone neither recomputes these
            // nor runs the setters under the same mask. noCustomNavBar is also true when navBar is
            // null.
            if ((dirtyFlags & 13L) != 0L) {
                navBarPresent = navBar != null;
                noCustomNavBar = (navBar != null ? navBar.customNavBar : null) == null;
            } else {
                navBarPresent = false;
                noCustomNavBar = false;
            }
            LiveData<String> expandedImage;
            if (navBar != null) {
                expandedImage = navBar.expandedImage;
            } else {
                expandedImage = null;
            }
            // Slot 1 follows the current config's expandedImage, so a new config moves the
            // observation to its image.
            this.updateLiveDataRegistration(1, expandedImage);
            if (expandedImage != null) {
                expandedImageUrl = expandedImage.getValue();
            }
            // hasNavBar first records whether an image URL exists; it is copied to
            // hasExpandedImage and then overwritten with navBarPresent. Example: a config with a
            // URL and no customNavBar shows the app bar, the toolbar and the backdrop.
            if (expandedImageUrl != null) {
                hasNavBar = true;
            }
            hasExpandedImage = hasNavBar;
            hasNavBar = navBarPresent;
        } else {
            expandedImageUrl = null;
            hasExpandedImage = false;
            noCustomNavBar = false;
        }

        // setters
        if ((dirtyFlags & 13L) != 0L) {
            // The app bar is hidden when there is no config. The toolbar shows only when the
            // config has no custom nav bar.
            BindingPropertiesKt.setVisible(appBar, hasNavBar);
            BindingPropertiesKt.setAppBarExpanded(appBar, navBar);
            BindingPropertiesKt.bindCollapsingToolbar(collapsingToolbar, navBar);
            BindingPropertiesKt.bindToolbar(toolbar, navBar);
            BindingPropertiesKt.setVisible(toolbar, noCustomNavBar);
        }

        if ((dirtyFlags & 15L) != 0L) {
            BindingPropertiesKt.setVisible(backdrop, hasExpandedImage);
            // A null URL still reaches loadImage; the line above has hidden the backdrop in that
            // case.
            BindingPropertiesKt.loadImage(backdrop, expandedImageUrl, null, null, null, null, false, false);
        }
    }
}
