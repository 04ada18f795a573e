/*
 * Binds a NotificationGroupRow to a card made of a body layout, a grid, a footer view and an
 * included header binding. The row's cells and expanded-state LiveData are observed and feed the
 * grid's contents and visibility. Its table style colours the body and footer, and its grid style
 * styles the grid. The included header shares this binding's invalidation, pending check and
 * lifecycle owner, receives the same row, and is executed at the end of every executeBindings
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.layout.LayoutBindingAdapters;
import app.list.NotificationsPage;
import app.profile.items.NotificationGroupRow;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

public final class NotificationGroupBinding extends CardBinding {
  /**
   * Sized for the four binding slots that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  /**
   * Pending bits: 0x1 cells, 0x2 expanded state, 0x4 header changes, 0x8 cardData and 0x10 full
   * refresh; -1 until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static {
    String[] layouts = {"notification_group_root_view"};
    // The include placed inside the view at index 0 is inflated from notification_group_root_view,
    // and its binding is stored in slot 3, the slot later cast to ProfileHeaderBinding3.
    sIncludes.setIncludes(0, layouts, new int[] {3}, new int[] {com.renmetix.afklmeventapp.R.layout.notification_group_root_view});
  }

  public NotificationGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots are collected using the include table; no views are looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
  }
  private NotificationGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (StandardGridView) bindings[1]
        , (ProfileHeaderBinding3) bindings[3]
        , (View) bindings[2]
        );
    ((ConstraintLayout) this.bodyView).setTag(null);
    ((StandardGridView) this.imageView).setTag(null);
    // the included layout reports back to this binding
    ViewDataBinding titleBinding = (ProfileHeaderBinding3) this.titleView;
    if (titleBinding != null) {
      setContainedBinding(titleBinding);
    }
    ((View) this.footerView).setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit covers every mask below, and the header is invalidated as well, so
        // both rebind from scratch.
        mDirtyFlags = 0x10L;
    }
    ((ProfileHeaderBinding3) titleView).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // The card counts as pending when either it or its header has unapplied changes.
    if (((ProfileHeaderBinding3) titleView).hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The header gets the same lifecycle owner, so its LiveData observation starts and stops
    // together with this card's.
    super.setLifecycleOwner(lifecycleOwner);
    ((ProfileHeaderBinding3) titleView).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable 1 is the row; bit 0x8 is part of every mask in executeBindings.
    if (1 == variableId) {
        cardData = (NotificationGroupRow) variable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 must match the updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...) calls in j(). Only fieldId 0 marks a
    // bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCells((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelVisible((LiveData) object, fieldId);
      // Slot 2 is the included header; a change there sets 0x4.
      case 2 :
        return onChangeTitleView((ProfileHeaderBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCells(LiveData ViewModelCells, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisible(LiveData ViewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleView(ProfileHeaderBinding3 TitleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    NotificationGroupRow viewModel = (NotificationGroupRow) cardData;
    List ViewModelCellsGetValue;
    boolean ViewModelVisibleGetBooleanValue;
    NotificationsPage viewModelPageStyle;
    int list1TableStyleTextBackgroundColor;
    int list1TableStyleSeparatorColor;

    // 0x1b is cells, expanded state, row and full refresh; header changes (0x4) recompute nothing
    // here.
    if ((dirtyFlags & 0x1bL) != 0L) {
        if ((dirtyFlags & 0x19L) != 0L) {
                LiveData ViewModelCells;
                if (viewModel != null) {
                    // read viewModel.cells
                    ViewModelCells = viewModel.cells;
                } else {
                    ViewModelCells = null;
                }
                // Moves the slot-0 observer to the new row's cells LiveData, or empties the slot
                // when there is no row.
                updateLiveDataRegistration(0, ViewModelCells);
                if (ViewModelCells != null) {
                    // read viewModel.cells.getValue()
                    ViewModelCellsGetValue = (List) ViewModelCells.getValue();
                } else {
                    ViewModelCellsGetValue = null;
                }
        } else {
                ViewModelCellsGetValue = null;
        }
        // For example, when only the expanded LiveData emits, the bits are 0x2, which matches 0x1b
        // and 0x1a only, so only the grid's visibility is read and reapplied.
        if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData ViewModelVisible;
                if (viewModel != null) {
                    // read viewModel.visible
                    ViewModelVisible = viewModel.expandedLiveData;
                } else {
                    ViewModelVisible = null;
                }
                updateLiveDataRegistration(1, ViewModelVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so setVisible
                // receives false.
                ViewModelVisibleGetBooleanValue = ViewDataBinding.safeUnbox(ViewModelVisible != null ? (Boolean) ViewModelVisible.getValue() : null);
        } else {
                ViewModelVisibleGetBooleanValue = false;
        }
        // The row, its table, and the table's style may each be null; any null link leaves both
        // colours at 0.
        if ((dirtyFlags & 0x18L) != 0L) {
                TableModel list1Table;
                if (viewModel != null) {
                    // read viewModel.pageStyle
                    viewModelPageStyle = viewModel.gridStyle;
                    // read viewModel.table
                    list1Table = viewModel.table;
                } else {
                    list1Table = null;
                    viewModelPageStyle = null;
                }
                StyleResolver list1TableStyle;
                if (list1Table != null) {
                    // read viewModel.table.getStyle()
                    list1TableStyle = list1Table.getStyle();
                } else {
                    list1TableStyle = null;
                }
                if (list1TableStyle != null) {
                    list1TableStyleTextBackgroundColor = list1TableStyle.getTextBackgroundColor();
                    list1TableStyleSeparatorColor = list1TableStyle.getSeparatorColor();
                } else {
                    list1TableStyleSeparatorColor = 0;
                    list1TableStyleTextBackgroundColor = 0;
                }
        } else {
                viewModelPageStyle = null;
                list1TableStyleTextBackgroundColor = 0;
                list1TableStyleSeparatorColor = 0;
        }
    } else {
        ViewModelCellsGetValue = null;
        ViewModelVisibleGetBooleanValue = false;
        viewModelPageStyle = null;
        list1TableStyleTextBackgroundColor = 0;
        list1TableStyleSeparatorColor = 0;
    }
    // Style-related values and the header's row are written only when the row changes or on a full
    // refresh.
    if ((dirtyFlags & 0x18L) != 0L) {
        LayoutBindingAdapters.setBackgroundColor(list1TableStyleTextBackgroundColor, (ConstraintLayout) this.bodyView);
        ((StandardGridView) this.imageView).setStyle(viewModelPageStyle);
        ((ProfileHeaderBinding3) this.titleView).setViewModel(viewModel);
        androidx.activity.result.d_2.e(list1TableStyleSeparatorColor, (View) this.footerView);
    }
    // The grid receives the current cells list, which is null when the row or its LiveData is
    // missing.
    if ((dirtyFlags & 0x19L) != 0L) {
        ((StandardGridView) this.imageView).setCells(ViewModelCellsGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
        BindingPropertiesKt.setVisible((StandardGridView) this.imageView, ViewModelVisibleGetBooleanValue);
    }
    // Runs the header's pending bindings on every pass, whatever bits were set; this is how a
    // header change flagged with 0x4 gets applied.
    executeBindingsOn(((ProfileHeaderBinding3) this.titleView));
  }
}
