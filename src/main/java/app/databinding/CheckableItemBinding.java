/*
 * Binds a checkable table row, made of a CheckedTextView, its ConstraintLayout and a divider, to a
 * CheckBoxRow model. setVariable stores the row and sets a dirty bit. The row's hint, error,
 * enabled and focused fields are watched through updateRegistration slots 0-3, and each change
 * sets its own bit in dirtyFlags and schedules a pass. executeBindings takes and clears the bits
 * under the lock, recomputes only the values whose bits are set and writes them to the views. A
 * reusable ClickHandler forwards clicks on the text view to the current row.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.layout.LayoutBindingAdapters;
import app.profile.items.CheckBoxRow;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

public final class CheckableItemBinding extends TableBindingBase {
  /**
   * Created on the first pass that binds a non-null row and reused after that; each such pass
   * points its viewModel at the current row.
   */
  public ClickHandler clickHandler;

  // Bits 0-3: observed item fields, bit 4: item, bit 5: full rebind.
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  /**
   * Shown only while the row carries an error; its content description holds the row's
   * required-field message.
   */
  public final View divider;

  public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views from the inflated layout: index 0 the root
    // ConstraintLayout, 1 the divider and 2 the CheckedTextView, which the base class keeps as
    // mainView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (CheckedTextView) bindings[2]);
    ((CheckedTextView) this.mainView).setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    // Storing the binding under R.id.dataBinding on the root lets DataBindingUtil return this
    // binding for the view later.
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    // Requests a first pass that writes every view, even before any row is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replacing the bits instead of OR-ing is enough, because 0x20 is part of every mask
      // executeBindings tests, so all views are rewritten.
      dirtyFlags = 0x20L;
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

  /**
   * Each onChange helper handles a notification from one watched field. fieldId 0 means every
   * property changed and sets that field's bit; any other id is ignored and returns false, so no
   * rebind follows.
   */
  private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemError(ObservableField<TableItemError> ItemError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemEnabledState(ObservableBoolean ItemEnabledState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemCheckedState(ObservableBoolean ItemCheckedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the observable was registered under in executeBindings: 0 hint, 1
    // error, 2 enabled, 3 focused. Returning true makes the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemError((ObservableField<TableItemError>) object, fieldId);
      case 2 :
        return onChangeItemEnabledState((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeItemCheckedState((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // Only variable id 1 is accepted. The row object itself is not registered, so later passes
    // come only from its four registered fields or from a new setVariable. Bit 0x10 recomputes
    // everything that depends on the row.
    if (1 == variableId) {
      this.model = (CheckBoxRow) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A field change that arrives while views are
    // being written sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CheckBoxRow item = (CheckBoxRow) this.model;
    String title;
    ClickHandler itemClickHandler;
    String itemGetSubtitle;
    int elevation;
    FontSpec textStyle;
    int tintColor;
    int spacing;
    int dividerVisibility;
    boolean enabled;
    float alpha;
    boolean checked;

    // Each mask joins one field bit with 0x10 (row) and 0x20 (full). Example: a hint change alone
    // gives 0x01. Then 0x31 matches and the title is re-read, while 0x30, 0x32, 0x34 and 0x38 do
    // not, so style, error, enabled and checked keep placeholder defaults that are never applied.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        ObservableField<String> itemTitle;
        if (item != null) {
          itemTitle = item.hint;
        } else {
          itemTitle = null;
        }
        // Moves slot 0 to the current row's field and drops any field of a previous row; a null
        // field just clears the slot.
        updateRegistration(0, itemTitle);
        if (itemTitle != null) {
          title = itemTitle.get();
        } else {
          title = null;
        }
      } else {
        title = null;
      }

      // The labeled block lets the style path skip the zero defaults below with break. Every other
      // path falls through to spacing 0, elevation 0, no text style and tint 0, including a row
      // whose table or style is null.
      styleBlock: {
        if ((dirtyFlags & 0x30L) != 0) {
          TableModel itemTable;
          if (item != null) {
            itemClickHandler = this.clickHandler;
            if (itemClickHandler == null) {
              itemClickHandler = new ClickHandler();
              this.clickHandler = itemClickHandler;
            }
            itemClickHandler.viewModel = item;
            // This required-field message later becomes the divider's content description.
            itemGetSubtitle = item.getRequiredErrorMessage();
            itemTable = item.table;
          } else {
            itemClickHandler = null;
            itemTable = null;
            itemGetSubtitle = null;
          }
          ContentStyle itemTableStyle;
          if (itemTable != null) {
            itemTableStyle = itemTable.getStyle();
          } else {
            itemTableStyle = null;
          }
          if (itemTableStyle != null) {
            elevation = itemTableStyle.getElevation();
            textStyle = itemTableStyle.getTextStyle();
            tintColor = itemTableStyle.getTintColor();
            spacing = (int) itemTableStyle.getSpacing().spacingFor(3);
            break styleBlock;
          }
        } else {
          itemClickHandler = null;
          itemGetSubtitle = null;
        }
        spacing = 0;
        elevation = 0;
        textStyle = null;
        tintColor = 0;
      }

      long errorDirtyFlags = dirtyFlags & 0x32L;
      if (errorDirtyFlags != 0) {
        ObservableField<TableItemError> itemError;
        if (item != null) {
          itemError = item.error;
        } else {
          itemError = null;
        }
        updateRegistration(1, itemError);
        // Only the presence of an error matters: any non-null TableItemError makes the divider
        // VISIBLE, and a null value, missing field or missing row makes it GONE.
        boolean hasError = (itemError != null ? itemError.get() : null) != null;
        if (errorDirtyFlags != 0) {
          dirtyFlags |= hasError ? 0x200L : 0x100L;
        }
        dividerVisibility = hasError ? View.VISIBLE : View.GONE;
      } else {
        dividerVisibility = 0;
      }

      long enabledDirtyFlags = dirtyFlags & 0x34L;
      if (enabledDirtyFlags != 0) {
        ObservableBoolean itemEnabledState;
        if (item != null) {
          itemEnabledState = item.enabled;
        } else {
          itemEnabledState = null;
        }
        updateRegistration(2, itemEnabledState);
        if (itemEnabledState != null) {
          enabled = itemEnabledState.get();
        } else {
          // A missing row or field counts as disabled, so the view is faded to 0.35 and
          // setEnabled(false) is applied.
          enabled = false;
        }
        if (enabledDirtyFlags != 0) {
          dirtyFlags |= enabled ? 0x80L : 0x40L;
        }
        // Disabled rows are drawn faded.
        alpha = enabled ? 1.0F : 0.35F;
      } else {
        enabled = false;
        alpha = 0.0F;
      }

      if ((dirtyFlags & 0x38L) != 0) {
        ObservableBoolean itemCheckedState;
        if (item != null) {
          // The checked state comes from the row's focused field.
          itemCheckedState = item.focused;
        } else {
          itemCheckedState = null;
        }
        updateRegistration(3, itemCheckedState);
        if (itemCheckedState != null) {
          checked = itemCheckedState.get();
        } else {
          checked = false;
        }
      } else {
        checked = false;
      }
    } else {
      elevation = 0;
      itemClickHandler = null;
      enabled = false;
      textStyle = null;
      spacing = 0;
      itemGetSubtitle = null;
      checked = false;
      title = null;
      alpha = 0.0F;
      tintColor = 0;
      dividerVisibility = 0;
    }

    // Each view write below runs only when its mask matches, so defaults from branches that did
    // not run never reach a view.
    if ((dirtyFlags & 0x34L) != 0) {
      // getBuildSdkInt guards calls that older platform levels lack: setAlpha needs 11, and
      // check-mark tint lists and elevation need 21.
      if (getBuildSdkInt() >= 11) {
        ((CheckedTextView) this.mainView).setAlpha(alpha);
      }
      ((CheckedTextView) this.mainView).setEnabled(enabled);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      if (getBuildSdkInt() >= 21) {
        ((CheckedTextView) this.mainView).setCheckMarkTintList(ColorStateList.valueOf(tintColor));
        this.rootLayout.setElevation(elevation);
      }
      BindingPropertiesKt.setClickListener((CheckedTextView) this.mainView, itemClickHandler);
      BindingPropertiesKt.applyTextStyle((CheckedTextView) this.mainView, textStyle);
      LayoutBindingAdapters.applySpacing(spacing, this.rootLayout);
      if (getBuildSdkInt() >= 4) {
        // Rewritten on every row or full pass; with no row the description becomes null.
        this.divider.setContentDescription(itemGetSubtitle);
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      ((CheckedTextView) this.mainView).setChecked(checked);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText((CheckedTextView) this.mainView, title);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.divider.setVisibility(dividerVisibility);
    }
  }

  /**
   * Keeps the row to forward clicks to. executeBindings sets viewModel before it attaches the
   * handler to the view.
   */
  public static final class ClickHandler implements View.OnClickListener {
    public CheckBoxRow viewModel;

    @Override
    public final void onClick(View view) {
      viewModel.onClick(view);
    }
  }
}
