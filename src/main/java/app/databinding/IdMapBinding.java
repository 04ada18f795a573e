/*
 * Binds a DetailViewPage onto an image, two text views and a background layout. Setting the item,
 * through setItem or setVariable with id 6, marks one dirty bit and schedules a rebind.
 * executeBindings then reads the item's fonts and colours and the current values of its image,
 * title and message LiveData in one group and pushes them all. This class registers none of those
 * LiveData, so a later change in their values shows only after the next setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.LayoutBindingAdapters;
import app.list.DetailViewPage;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

public final class IdMapBinding extends ImageTextBinding {

    /**
     * Maps the innerLayout id to slot 4 so that mapBindings can find that view by id even though
     * it carries no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: item, 0x2: everything
    public long dirtyFlags = -1;
    // views
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.innerLayout, 4);
    }

    public IdMapBinding(DataBindingComponent bindingComponent,
            View root) {
        // Five slots: 0 is the root layout, 1 the image, 2 and 3 the text views, and 4 the inner
        // layout found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IdMapBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
        this.mImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mCaptionView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FontSpec ItemAuthorFont = null;
        DetailViewPage Item = this.mItem;
        int ItemBackgroundColor = 0;
        FontSpec ItemBodyFont = null;
        String ItemTitle = null;
        int ItemThemeColor = 0;
        String ItemId = null;
        LocalImageResource ItemIcon = null;

        // Both bits, item 0x1 and full refresh 0x2, lead to the same full recompute, so there is
        // no partial update; with a null item the views receive null text, null fonts and 0
        // colours.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read Item.getAuthorFont()
                    ItemAuthorFont = Item.getAuthorFont();
                    // read Item.message.getValue()
                    ItemTitle = (String) Item.message.getValue();
                    // read Item.getBackgroundColor()
                    ItemBackgroundColor = Item.getBackgroundColor();
                    // read Item.getThemeColor()
                    ItemThemeColor = Item.getThemeColor();
                    // read Item.image.getValue()
                    ItemIcon = (LocalImageResource) Item.image.getValue();
                    // read Item.getBodyFont()
                    ItemBodyFont = Item.getBodyFont();
                    // read Item.title.getValue()
                    ItemId = (String) Item.title.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingPropertiesKt.loadLocalImage(this.mImageView, ItemIcon, ItemThemeColor);
            LayoutBindingAdapters.setBackgroundColor(ItemBackgroundColor, this.rootLayout);
            // The title view shows the item's title value and the caption view its message, styled
            // with the author and body fonts respectively.
            TextViewBindingAdapter.setText(this.mTitleView, ItemId);
            BindingPropertiesKt.applyTextStyle(this.mTitleView, ItemAuthorFont);
            TextViewBindingAdapter.setText(this.mCaptionView, ItemTitle);
            BindingPropertiesKt.applyTextStyle(this.mCaptionView, ItemBodyFont);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            // Routing through setItem keeps one place that sets the bit and notifies id 6.
            setItem((DetailViewPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(DetailViewPage Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation rebinds every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
