/*
 * Fills a card with an error-style image, title and message taken from the view model's style
 * loader, and shows or hides the whole card based on the view model's auto-mark-as-read flag and
 * its paged list. setViewModel and LiveData changes set low bits in dirtyFlags and request a
 * rebind. executeBindings copies those bits, adds higher decision bits (0x10 to 0x200) to its
 * local copy as it goes, and uses them to choose which LiveData to read and which views to update.
 * The card is animated visible only when auto-mark-as-read is not true and the pager holds a
 * loaded but empty list.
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

import app.agenda.ArticleViewModel;
import app.agenda2.AgendaStyle;
import com.renmetix.afklmeventapp.R;
import androidx.paging.PagedList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

public final class InnerLayoutBinding extends CardBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with id innerLayout is found by id and placed in slot 4 of the five mapped
    // bindings.
    sViewsWithIds.put(R.id.innerLayout, 4);
  }

  // 0x1: viewModel.autoMarkAsRead, 0x2: viewModel.pager, 0x4: viewModel, 0x8: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public InnerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private InnerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed as the image view, and slots 3 and 2 are passed as the two text views, in
    // that order.
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside both the 0xc and 0xf masks below, so a full rebind refreshes the
        // texts, the image and the card visibility.
        dirtyFlags = 0x8L;
    }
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final void setViewModel(ArticleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 refreshes the style-derived image and texts (mask 0xc) and also re-evaluates
        // card visibility (mask 0xf).
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 means that every property of the observed value changed
    switch (localFieldId) {
        // Local field 0 is the autoMarkAsRead LiveData and local field 1 is the pager, matching
        // the registrations in executeBindings.
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Bits are taken and cleared under the lock; bits above 0x8 are added only to this local
        // copy and are never stored back.
        this.dirtyFlags = 0;
    }
    ArticleViewModel viewModel = this.mViewModel;
    long allFlags = dirtyFlags & 0xfL;
    boolean showEmpty = true;
    LocalImageResource designIcon;
    int backgroundColor;
    FontSpec titleStyle;
    boolean notAutoMarkAsRead;
    String title;
    FontSpec footerStyle;
    String footer;

    if (allFlags != 0) {
        AgendaStyle agendaStyle = null;
        // The style loader is read only on a view-model change or a full rebind; a LiveData-only
        // change leaves every style value at its default, and those defaults are never written
        // because the style views update only under mask 0xc.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                agendaStyle = viewModel.styleLoader;
            }
        }
        if (agendaStyle != null) {
            title = agendaStyle.getErrorTitle();
            footerStyle = agendaStyle.getBodyFont();
            footer = agendaStyle.getErrorMessage();
            // The image LiveData is read once here and is not registered, so a new image value
            // shows only after the next view-model change or full rebind.
            designIcon = (LocalImageResource) agendaStyle.image.getValue();
            backgroundColor = agendaStyle.getBackgroundColor();
            titleStyle = agendaStyle.getTitleFont();
        }
        else {
            backgroundColor = 0;
            designIcon = null;
            titleStyle = null;
            title = null;
            footerStyle = null;
            footer = null;
        }

            LiveData autoMarkAsRead = (viewModel != null) ? viewModel.autoMarkAsRead : null;
            updateLiveDataRegistration(0, autoMarkAsRead);

            // A null or false autoMarkAsRead makes notAutoMarkAsRead true, which sets 0x20 and
            // lets the pager be read below; a true value sets 0x10 instead.
            notAutoMarkAsRead = !ViewDataBinding.safeUnbox((autoMarkAsRead != null) ? (Boolean) autoMarkAsRead.getValue() : null);
        if (allFlags != 0) {
            if (notAutoMarkAsRead) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    else {
        notAutoMarkAsRead = false;
        backgroundColor = 0;
        title = null;
        footerStyle = null;
        designIcon = null;
        footer = null;
        titleStyle = null;
    }

    LiveData pager;
    PagedList items;
    boolean itemsLoaded;
    if ((dirtyFlags & 0x20L) != 0) {
            pager = (viewModel != null) ? viewModel.pager : null;
            updateLiveDataRegistration(1, pager);

            items = (pager != null) ? (PagedList) pager.getValue() : null;
            // itemsLoaded only records that the pager holds a list, not that the list has any
            // items.
            itemsLoaded = items != null;
    }
    else {
        pager = null;
        itemsLoaded = false;
        items = null;
    }

    long pagerFlags = dirtyFlags & 0xfL;
    if (pagerFlags != 0) {
        // With autoMarkAsRead true, itemsLoaded is forced to false, so the card stays hidden
        // whatever the pager holds.
        if (!notAutoMarkAsRead) {
            itemsLoaded = false;
        }
        if (pagerFlags != 0) {
            if (itemsLoaded) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }
    else {
        itemsLoaded = false;
    }

    // The pager is read again when 0x200 is set, and showEmpty stays true only for a list of size
    // 0. Example: autoMarkAsRead false and an empty list go through 0x20, then 0x200, then size 0,
    // so showEmpty is true; the same case with 3 items leaves showEmpty false.
    if ((dirtyFlags & 0x200L) != 0) {
        if (viewModel != null) {
            pager = viewModel.pager;
        }
        updateLiveDataRegistration(1, pager);
        if (pager != null) {
            items = (PagedList) pager.getValue();
        }
        if (((items != null) ? items.size() : 0) != 0) {
            showEmpty = false;
        }
    }
    else {
        showEmpty = false;
    }

    long emptyFlags = dirtyFlags & 0xfL;
    if (emptyFlags != 0) {
        if (!itemsLoaded) {
            showEmpty = false;
        }
        if (emptyFlags != 0) {
            // Bits 0x40 and 0x80 only record the outcome in the local copy; showEmpty itself
            // drives the view below.
            dirtyFlags |= showEmpty ? 0x80L : 0x40L;
        }
    }
    else {
        showEmpty = false;
    }

    if ((dirtyFlags & 0xcL) != 0) {
        BindingPropertiesKt.loadLocalImage(this.imageView, designIcon, backgroundColor);
        TextViewBindingAdapter.setText(this.titleView, title);
        BindingPropertiesKt.applyTextStyle(this.titleView, titleStyle);
        TextViewBindingAdapter.setText(this.subtitleView, footer);
        BindingPropertiesKt.applyTextStyle(this.subtitleView, footerStyle);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Visibility is applied again whenever any of the four stored bits is set, including a
        // pager change on its own.
        BindingPropertiesKt.animateVisibility(this.rootLayout, showEmpty);
    }
  }
}
