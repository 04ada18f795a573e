/*
 * Fills a label and value row from an item and a style. The label shows the item's subtitle in the
 * letter case the style asks for, and the value shows the item's badge. The style's fonts, spacing
 * and value visibility are applied too. Neither object is observed, so setItem and setState are
 * the only triggers; each stores its object, sets a dirty bit and schedules a pass.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.agenda2.AgendaDateItem;
import app.agenda2.AgendaEventStyle;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

public final class ItemSummaryBinding extends ItemLabelBinding {
  // Bit 0: item, bit 1: state, bit 2: full rebind.
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public ItemSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Index 0 is the root ConstraintLayout, 1 the value view and 2 the label view, in the order
    // the superclass constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    this.labelView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueView.setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are ever registered, so there is no field change to react to.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // Variable ids 1 and 6 match the ids the setters report through notifyPropertyChanged.
    if (1 == variableId) {
      setItem((AgendaDateItem) variable);
    } else if (6 == variableId) {
      setState((AgendaEventStyle) variable);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setItem(AgendaDateItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setState(AgendaEventStyle state) {
    this.state = state;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AgendaDateItem item = this.item;
    AgendaEventStyle state = this.state;
    // The label text depends on both inputs, the subtitle from the item and the case flags from
    // the state, so it uses the union mask 0x7. Example: after only setState the bits are 0x2. The
    // 0x6 branch restyles label and value and the label text is re-cased, but 0x5 fails and the
    // badge text is left alone.
    long textDirtyFlags = dirtyFlags & 0x7L;
    // These two keep their initial 0 and null when the state is null, so the label is then styled
    // with null and spacing 0.
    int stateGetSpacing = 0;
    FontSpec stateLabelStyleKeyVal = null;
    String viewModelItemGetSubtitle;
    boolean stateIsLowerCase;
    String viewModelItemBadge;
    boolean stateShouldShowTitle;
    FontSpec stateValueStyleKeyVal;
    boolean stateIsUpperCase;

    if (textDirtyFlags != 0) {
      viewModelItemGetSubtitle = item != null ? item.getSubtitle() : null;
      if (state != null) {
        stateIsLowerCase = state.isLowerCase();
        stateIsUpperCase = state.isUpperCase();
      } else {
        stateIsLowerCase = false;
        stateIsUpperCase = false;
      }
      if ((dirtyFlags & 0x5L) != 0 && item != null) {
        viewModelItemBadge = item.getBadge();
      } else {
        viewModelItemBadge = null;
      }
      if ((dirtyFlags & 0x6L) != 0 && state != null) {
        stateShouldShowTitle = state.shouldShowTitle();
        // A state without a spacing object yields spacing 0.
        stateGetSpacing = state.getSpacing() != null ? (int) state.getSpacing().spacingFor(6) : 0;
        stateLabelStyleKeyVal = state.getLabelStyle();
        stateValueStyleKeyVal = state.getValueStyle();
      } else {
        stateShouldShowTitle = false;
        stateValueStyleKeyVal = null;
      }
    } else {
      stateShouldShowTitle = false;
      stateIsUpperCase = false;
      stateIsLowerCase = false;
      stateValueStyleKeyVal = null;
      viewModelItemBadge = null;
      viewModelItemGetSubtitle = null;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      BindingPropertiesKt.applyTextStyle(this.labelView, stateLabelStyleKeyVal);
      LayoutBindingAdapters.applySpacing(stateGetSpacing, this.rootLayout);
      BindingPropertiesKt.setVisible(this.valueView, stateShouldShowTitle);
      BindingPropertiesKt.applyTextStyle(this.valueView, stateValueStyleKeyVal);
    }
    if (textDirtyFlags != 0) {
      // A null state passes false for both case flags.
      BindingPropertiesKt.setTextCase(this.labelView, viewModelItemGetSubtitle, stateIsUpperCase, stateIsLowerCase);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, viewModelItemBadge);
    }
  }

}
