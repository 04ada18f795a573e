/*
 * Binds a MagazineViewModel to an empty-state layout: an image, a title text and a subtitle text
 * come from the model's style page, and the root layout's shown state says whether the model is
 * not loading and has a cell list with zero items. Setters and LiveData callbacks only OR bits
 * into dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, then recomputes just the views whose inputs changed. The loading LiveData and the cell
 * LiveData are observed as local fields 0 and 1, which onFieldChange turns into bits 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import androidx.paging.PagedList;
import app.list.BaseListPage;
import app.magazine.MagazineViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

public final class ItemStatusBinding2 extends ImageTextBinding3 {

    /**
     * Gives mapBindings the innerLayout view id so it stores that view in slot 4 of its five-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits: 1 loading LiveData, 2 cell LiveData, 4 view model, 8 full invalidate.
     * It starts with all bits set, and the constructor's invalidateAll replaces that with 8.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    public ItemStatusBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ItemStatusBinding2(DataBindingComponent component, View root, Object[] views) {
        // Slot 0 is the root layout and slots 1 to 3 hold the image and the two text views. Their
        // tags only served mapBindings, so they are cleared once the views are held.
        super(component, root, (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view; invalidateAll
        // then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MagazineViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 0xfL;
        boolean showEmptyState = true;
        int placeholderColor;
        boolean notLoading;
        FontSpec titleFont;
        String title;
        FontSpec subtitleFont;
        String subtitle;
        LocalImageResource imageResource;
        if (changedFlags != 0L) {
            BaseListPage page = null;
            // The style page is read only when the view model itself changed (4) or everything was
            // invalidated (8). A change to just a LiveData (1 or 2) leaves texts and image alone,
            // because the 0xc block below is skipped as well.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                page = viewModel.getStyle();
            }
            if (page != null) {
                title = page.getErrorTitle();
                subtitleFont = page.getSubtitleFont();
                subtitle = page.getErrorMessage();
                imageResource = page.getEmptyImage();
                placeholderColor = page.getThemeColor();
                titleFont = page.getTitleFont();
            } else {
                placeholderColor = 0;
                titleFont = null;
                title = null;
                subtitleFont = null;
                subtitle = null;
                imageResource = null;
            }
            LiveData loading;
            if (viewModel != null) {
                loading = viewModel.getPageFlow();
            } else {
                loading = null;
            }
            // Registering at local field 0 makes later changes arrive in onFieldChange as bit 1. A
            // null value unboxes to false, so notLoading is true. A value of true gives notLoading
            // false and sets bit 0x10, which keeps the cell list from being read.
            updateLiveDataRegistration(0, loading);
            notLoading = !ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (notLoading) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            notLoading = false;
            placeholderColor = 0;
            titleFont = null;
            title = null;
            subtitleFont = null;
            subtitle = null;
            imageResource = null;
        }
        LiveData items;
        PagedList itemList;
        boolean hasItems;
        // Bit 0x20 is set only when not loading. Then the cells are registered at local field 1,
        // and hasItems at first means only that the PagedList value is non-null.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (viewModel != null) {
                items = viewModel.getCells();
            } else {
                items = null;
            }
            updateLiveDataRegistration(1, items);
            if (items != null) {
                itemList = (PagedList) items.getValue();
            } else {
                itemList = null;
            }
            hasItems = itemList != null;
        } else {
            items = null;
            hasItems = false;
            itemList = null;
        }
        // hasItems is forced false while loading, and the result picks bit 0x200 (list present) or
        // 0x100. Only 0x200 leads to the size check below.
        if ((dirtyFlags & 0xfL) != 0L) {
            if (!notLoading) {
                hasItems = false;
            }
            if (hasItems) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            hasItems = false;
        }
        // The empty state shows only when loading is done and the loaded list has no items.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                items = viewModel.getCells();
            }
            updateLiveDataRegistration(1, items);
            if (items != null) {
                itemList = (PagedList) items.getValue();
            }
            // Worked case: not loading and a PagedList of size 0 keep showEmptyState true. Size 3,
            // a null list or loading each end with false.
            if ((itemList != null ? itemList.size() : 0) != 0) {
                showEmptyState = false;
            }
        } else {
            showEmptyState = false;
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            if (!hasItems) {
                showEmptyState = false;
            }
            dirtyFlags |= showEmptyState ? 128L : 64L;
        } else {
            showEmptyState = false;
        }
        // Runs on the same bits 4 or 8 that read the page, so the image, texts and fonts take the
        // values read above, or null and 0 when there is no page.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingPropertiesKt.setImage(this.image, imageResource, placeholderColor);
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingPropertiesKt.applyTextStyle(this.titleText, titleFont);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingPropertiesKt.applyTextStyle(this.subtitleText, subtitleFont);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // Visibility is refreshed on any of bits 1, 2, 4 or 8, since loading and cell changes
            // both affect it.
            BindingPropertiesKt.setShown(this.rootLayout, showEmptyState);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (2 == variableId) {
            setViewModel((MagazineViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(MagazineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
