/*
 * Connects the profile list's empty view to an ObvaVexViewModel. executeBindings builds the list
 * style and observes the cells and search query LiveData. From them it sets the root's visibility
 * and chooses which title and message show. The icon and fonts are applied only when the view
 * model changes or on a full rebind. The setters and the change callback only mark bits and ask
 * for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import java.util.List;

import app.obvavex.ObvaVexViewModel;
import app.profiles2.ProfileList;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

/**
 * The profile lists' empty view (obvavex_empty_view): an icon, a title and a message, shown once
 * the profiles are loaded and none matches. With a search text the texts say that nothing was
 * found, otherwise that the list is empty. Dirty bits: 0x1 cells, 0x2 search text, 0x4 view
 * model, 0x8 full rebind.
 */
public final class ObvavexEmptyViewBinding extends HeaderBinding {
    /**
     * Starts with all bits set until the constructor's invalidateAll leaves only 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * The root from slot 0, kept so that visibility can be set on it.
     */
    public final LinearLayout rootLayout;

    public ObvavexEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ObvavexEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the icon, title and subtitle that the base class holds.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObvaVexViewModel viewModel = this.viewModel;
        ProfileList list = null;
        LocalImageResource emptyImage = null;
        // A null style leaves these defaults in place, so the views get null texts and a zero icon
        // colour.
        int iconColor = 0;
        FontSpec titleFont = null;
        FontSpec messageFont = null;
        boolean visible = false;
        String titleText = null;
        String messageText = null;
        // Every dirty bit lies within 0xf, so any change runs this block.
        if ((dirtyFlags & 0xfL) != 0L) {
            if (viewModel != null) {
                list = viewModel.buildStyle();
            }
            // Style values are read only for 0x4 or 0x8; for example, a cells change (0x1) skips
            // them and leaves the icon and fonts as they were.
            if ((dirtyFlags & 0xcL) != 0L && list != null) {
                emptyImage = (LocalImageResource) list.emptyImage.getValue();
                iconColor = list.getIconColor();
                titleFont = list.getTitleFont();
                messageFont = list.getTextStyle();
            }
            LiveData itemsLive = viewModel != null ? viewModel.getCells() : null;
            // Registration 0 observes the cells and registration 1 the search query; both follow
            // the current view model.
            updateLiveDataRegistration(0, itemsLive);
            List items = itemsLive != null ? (List) itemsLive.getValue() : null;
            LiveData filterLive = viewModel != null ? viewModel.searchQuery : null;
            updateLiveDataRegistration(1, filterLive);
            String filter = filterLive != null ? (String) filterLive.getValue() : null;
            // Shown only once a list is loaded and it is empty.
            visible = items != null && items.isEmpty();
            if (list != null) {
                // For example, the query "an" picks the filtered texts, while a null or empty
                // query picks the plain title and emptyMessage3.
                boolean searching = filter != null && !filter.isEmpty();
                titleText = (String) (searching ? list.filteredEmptyTitle : list.title).getValue();
                messageText = (String) (searching ? list.filteredEmptyMessage : list.emptyMessage3).getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // With no style, the helper gets a null image and colour 0.
            BindingPropertiesKt.bindIconDrawable(this.icon, null, emptyImage, iconColor);
            BindingPropertiesKt.applyTextStyle(this.title, titleFont);
            BindingPropertiesKt.applyTextStyle(this.subtitle, messageFont);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // Visibility and texts are redone on every pass, so a search change updates the
            // wording at once.
            BindingPropertiesKt.setVisible(this.rootLayout, visible);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, messageText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the view model, matching notifyPropertyChanged(2).
        if (2 == variableId) {
            setViewModel((ObvaVexViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ObvaVexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field id other than 0, or a registration above 1, is ignored.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Registration 0 marks 0x1 and registration 1 marks 0x2; both reach only the 0xf
            // blocks, not the style block.
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }
}
