/*
 * Keeps a search page's empty state in step with its view model, which supplies the page, two text
 * LiveData and the results LiveData. setViewModel marks bit 0x8 and asks for a rebind.
 * executeBindings registers the three LiveData and sets the icon and fonts from the page, the
 * texts from their LiveData and the view's visibility from the result list. A change in any of the
 * three LiveData sets only its own bit, so a new result list just rechecks visibility.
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
import androidx.paging.PagedList;

import com.renmetix.afklmeventapp.R;

import app.list.SearchPage;
import app.search.SearchPageViewModel;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

/**
 * Binds search_empty_view, the empty state of a search engine's page: the page's empty image, and the view
 * model's title and message (the empty texts while no query is entered, the filtered ones once a query found
 * nothing), shown once the page's results are loaded and there are none. Dirty bits: 0x1 title, 0x2 message,
 * 0x4 results, 0x8 view model, 0x10 full rebind.
 */
public final class SearchEmptyViewBinding extends ViewDataBinding {
    /**
     * The -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public SearchPageViewModel viewModel;

    public SearchEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Three observable slots: 0 title, 1 message, 2 results.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) views[0];
        this.icon = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.message = (TextView) views[3];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(SearchPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Property id 2 matches the view model's variable id in setVariable.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            setViewModel((SearchPageViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchPageViewModel viewModel = this.viewModel;
        // 0x18 is view model (0x8) or full (0x10). The image and fonts come from the page, which
        // here only a new view model can change.
        if ((dirtyFlags & 0x18L) != 0L) {
            SearchPage page = viewModel != null ? viewModel.getSearchPage() : null;
            LocalImageResource emptyImage = page != null ? page.getEmptyImage() : null;
            // Without a page, the colour passed is 0 and the image and fonts are null.
            int iconColor = page != null ? page.getIconColor() : 0;
            FontSpec titleFont = page != null ? page.getTitleFont() : null;
            FontSpec messageFont = page != null ? page.getBodyFont() : null;
            BindingPropertiesKt.bindIconDrawable(this.icon, null, emptyImage, iconColor);
            BindingPropertiesKt.applyTextStyle(this.title, titleFont);
            BindingPropertiesKt.applyTextStyle(this.message, messageFont);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, titleData);
            // A title LiveData that has not emitted yet sets null text.
            TextViewBindingAdapter.setText(this.title, titleData != null ? titleData.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData<String> messageData = viewModel != null ? viewModel.getMessage() : null;
            updateLiveDataRegistration(1, messageData);
            TextViewBindingAdapter.setText(this.message, messageData != null ? messageData.getValue() : null);
        }
        // 0x1c is results (0x4), view model (0x8) or full (0x10).
        if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData cellsData = viewModel != null ? viewModel.getCells() : null;
            updateLiveDataRegistration(2, cellsData);
            // A results LiveData that has not emitted gives null here, which keeps the view hidden
            // just like a non-empty list.
            PagedList cells = cellsData != null ? (PagedList) cellsData.getValue() : null;
            // Shown only once the results are loaded and there are none.
            BindingPropertiesKt.setVisible(this.rootLayout, cells != null && cells.isEmpty());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask above, so all four groups run on the next pass.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /** Registration n (title, message, results) marks dirty bit 1 << n. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 exist, and fieldId 0 is a whole-value change; anything else is left
        // unhandled.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
