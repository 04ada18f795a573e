/*
 * Binds a SectionViewModel to a screen made of a paged row list, a progress bar, a content layout,
 * a title, a subtitle and an image, plus an included navbar binding. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. Three LiveData fields of the view
 * model are observed in slots 0 to 2, so their changes set bits 1, 2 and 4. executeBindings reads
 * the style once per view model change and updates only the views whose bits are dirty. It then
 * runs the navbar binding in the same pass, and the navbar also shares this binding's lifecycle
 * owner, invalidation and pending state.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.grid.PagedRowsView;

import androidx.paging.PagedList;
import app.profiles2.ProfileList;
import sections.SectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;

public final class PagedRowsBinding extends PagedScreenBinding {
  /**
   * Ten view slots in all; slot 1 hosts the included default_collapsing_navbar layout, whose
   * binding lands at index 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 is groupImages, 2 groupTitles, 4 uiState, 8 a new view model and 16 a full invalidate;
   * 32 and 64 are derived inside executeBindings from the loading value.
   */
  public long mDirtyFlags = -1L;
  public final AppBarBinding2 navbar;
  public final ProgressBar progressBar;
  public final ConstraintLayout contentLayout;

  static {
    String[] layouts = {"default_collapsing_navbar"};
    sIncludes.setIncludes(1, layouts, new int[]{8}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    sViewsWithIds = new SparseIntArray();
    // innerLayout is mapped by id to index 9, so mapBindings fills that slot even though no
    // expression uses it.
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.innerLayout, 9);
  }

  public PagedRowsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PagedRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[1], (ImageView) bindings[5],
        (PagedRowsView) bindings[2], (TextView) bindings[7], (TextView) bindings[6]);
    ConstraintLayout innerLayout = (ConstraintLayout) bindings[9];
    container.setTag(null);
    coordinator.setTag(null);
    iconView.setTag(null);
    navbar = (AppBarBinding2) bindings[8];
    if (navbar != null) {
      // Registers the included binding as a child of this one.
      setContainedBinding(navbar);
    }
    progressBar = (ProgressBar) bindings[3];
    progressBar.setTag(null);
    contentLayout = (ConstraintLayout) bindings[4];
    contentLayout.setTag(null);
    pagedRows.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SectionViewModel viewModel = this.mViewModel;
    boolean progressVisible = true;
    ProfileList style;
    String subtitleText;
    LocalImageResource backgroundImage;
    boolean contentVisible;
    Boolean loading;
    int loadingUnknown;
    FontSpec titleFont;
    PagedList cells;
    String titleText;
    FontSpec subtitleFont;
    int themeColor;
    String loadingDescription;
    // 0x18 is a new view model or a full invalidate; 0x19, 0x1a and 0x1c each add the content,
    // loading and cells LiveData bit, in that order.
    if ((0x1fL & dirtyFlags) != 0L) {
      // The labeled block lets a found style skip the null defaults at its end; a null style, or a
      // pass where the view model is not dirty, falls through to them.
      styleFields: {
        if ((dirtyFlags & 0x18L) != 0L) {
          if (viewModel != null) {
            // createStyle is called again on every view model change or full rebind.
            style = viewModel.createStyle();
          } else {
            style = null;
          }
          if (style != null) {
            titleText = style.getEmptyMessage();
            subtitleFont = style.getBodyFont();
            // The subtitle and image are read once and not observed, so later changes
            // show only when the view model or a full invalidate is dirty.
            subtitleText = (String) style.emptyMessage3.getValue();
            backgroundImage = (LocalImageResource) style.emptyImage.getValue();
            themeColor = style.getThemeColor();
            titleFont = style.getTitleFont();
            loadingDescription = style.getLoadingLabel();
            break styleFields;
          }
        } else {
          style = null;
        }
        themeColor = 0;
        backgroundImage = null;
        subtitleText = null;
        titleFont = null;
        titleText = null;
        subtitleFont = null;
        loadingDescription = null;
      }
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData showContentData;
        if (viewModel != null) {
          showContentData = viewModel.groupImages;
        } else {
          showContentData = null;
        }
        // Swaps the observer in slot 0 to the current LiveData, or clears it when the view model
        // is null.
        updateLiveDataRegistration(0, showContentData);
        contentVisible = ViewDataBinding.safeUnbox(showContentData != null ? (Boolean) showContentData.getValue() : null);
      } else {
        contentVisible = false;
      }
      long loadingDirty = dirtyFlags & 0x1aL;
      if (loadingDirty != 0L) {
        LiveData loadingData;
        if (viewModel != null) {
          loadingData = viewModel.groupTitles;
        } else {
          loadingData = null;
        }
        updateLiveDataRegistration(1, loadingData);
        if (loadingData != null) {
          loading = (Boolean) loadingData.getValue();
        } else {
          loading = null;
        }
        // A null LiveData and a null value both count as unknown.
        if (loading == null) {
          loadingUnknown = 1;
        } else {
          loadingUnknown = 0;
        }
        if (loadingDirty != 0L) {
          // an unknown loading state shows the progress bar without reading the value
          if (loadingUnknown != 0) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        loading = null;
        loadingUnknown = 0;
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData cellsData;
        if (viewModel != null) {
          cellsData = viewModel.uiState;
        } else {
          cellsData = null;
        }
        updateLiveDataRegistration(2, cellsData);
        if (cellsData != null) {
          cells = (PagedList) cellsData.getValue();
        } else {
          cells = null;
        }
      } else {
        cells = null;
      }
    } else {
      style = null;
      titleText = null;
      titleFont = null;
      contentVisible = false;
      subtitleFont = null;
      loading = null;
      backgroundImage = null;
      loadingDescription = null;
      subtitleText = null;
      themeColor = 0;
      loadingUnknown = 0;
      cells = null;
    }
    // Worked cases: a value of true gives 0x20 and a visible bar, false gives 0x20 and a hidden
    // bar, and null gives 0x40 and leaves progressVisible at its initial true.
    boolean loadingValue = (0x20L & dirtyFlags) != 0L && ViewDataBinding.safeUnbox(loading);
    long progressDirty = 0x1aL & dirtyFlags;
    if (progressDirty != 0L) {
      if (loadingUnknown == 0) {
        progressVisible = loadingValue;
      }
    } else {
      // Without a loading, view model or full change, the bar is left as it is.
      progressVisible = false;
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      BindingPropertiesKt.loadLocalImage(iconView, backgroundImage, themeColor);
      // The navbar gets the view model as its handler before executeBindingsOn runs the navbar
      // below.
      navbar.setHandler(viewModel);
      pagedRows.setStyle(style);
      TextViewBindingAdapter.setText(title, titleText);
      BindingPropertiesKt.applyTextStyle(title, titleFont);
      TextViewBindingAdapter.setText(subtitle, subtitleText);
      BindingPropertiesKt.applyTextStyle(subtitle, subtitleFont);
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        progressBar.setContentDescription(loadingDescription);
      }
    }
    if (progressDirty != 0L) {
      BindingPropertiesKt.setVisible(progressBar, progressVisible);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      BindingPropertiesKt.setVisible(contentLayout, contentVisible);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      // A null PagedList is passed on when the view model or its LiveData is null.
      pagedRows.setCells(cells);
    }
    // Runs the navbar's own pending bindings in this same pass.
    executeBindingsOn(navbar);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      LiveData data = (LiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    LiveData data = (LiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwarded so the navbar's LiveData observers follow the same lifecycle as this binding's.
    navbar.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled;
    if (2 == variableId) {
      setViewModel((SectionViewModel) value);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setViewModel(SectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 8 matches every mask except the derived 32 and 64, so the style, both visibilities and
      // the cells are all refreshed.
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The binding also counts as pending while the included navbar has unapplied changes.
    if (navbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 plays the same role for a full invalidate that 8 plays for a new view model, and the
      // navbar is invalidated as well.
      mDirtyFlags = 16L;
    }
    navbar.invalidateAll();
    requestRebind();
  }
}
