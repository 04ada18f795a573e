/*
 * Binds a rating row: a RatingBar whose star count, tint and value come from a RatingItem, plus a
 * divider shown while the item has an error. The item itself is registered in slot 0, so its
 * notifications with field id 0 or 3 set bits, and its error field is registered in slot 1.
 * executeBindings updates views by mask. On full passes it attaches an inverse listener that
 * copies the user's rating back into the item and updates its modified flag.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.items.RatingItem;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.StyleResolver;

@SuppressWarnings("unchecked")
public final class RatingItemBinding extends ItemBindingBase {
  // Writes the rating picked by the user back to the item.
  public InverseBindingListener ratingListener0 = new InverseBindingListener() {
    @Override
    public final void onChange() {
      float rating = ((RatingBar) RatingItemBinding.this.valueView).getRating();
      RatingItem ratingItem = (RatingItem) RatingItemBinding.this.item;
      if (ratingItem != null && rating != ratingItem.rating) {
        ratingItem.rating = rating;
        ratingItem.modified = rating != ratingItem.initialRating;
      }
    }
  };

  // Bit 0: item, bit 1: error, bit 2: rating, bit 3: full rebind.
  public long dirtyFlags = -1;

  /**
   * Visible only while the item's error field holds a value; its content description is the
   * required-field message.
   */
  public final View divider;

  public RatingItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root ConstraintLayout, whose tag is cleared but which is not kept. Index 1 is
    // the divider and 2 the RatingBar, which the base class stores as valueView.
    super(bindingComponent, root, 2, (RatingBar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    ((RatingBar) this.valueView).setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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

  private boolean onChangeItemError(ObservableField<TableItemError> ItemError, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field id 0 means every property changed and sets the item bit, which recomputes all
   * item-derived values. Field id 3 sets only the rating bit, so just the bar's value is
   * refreshed.
   */
  private boolean onChangeViewModel(RatingItem ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RatingItem) object, fieldId);
      case 1 :
        return onChangeItemError((ObservableField<TableItemError>) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    if (1 == variableId) {
      RatingItem ViewModel = (RatingItem) variable;
      // Registering the item in slot 0 routes its property notifications to onChangeViewModel; a
      // null item clears the slot.
      updateRegistration(0, ViewModel);
      this.item = ViewModel;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      requestRebind();
      handled = true;
    }
    return handled;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RatingItem item = (RatingItem) this.item;
    int viewModelMaxValue;
    int dividerVisibilityInt;
    int viewModelItemTableStyleGetThemeColor;
    float viewModelRating;
    String viewModelItemGetSubtitle;

    if ((dirtyFlags & 0xfL) != 0) {
      // Masks: 0x9 for max, star count, tint and description, 0xb for the divider, 0xd for the
      // rating; each joins one bit with item bit 0 and full bit 3.
      if ((dirtyFlags & 0x9L) != 0) {
        TableModel viewModelTable;
        if (item != null) {
          viewModelMaxValue = item.maxValue;
          viewModelTable = item.table;
          viewModelItemGetSubtitle = item.getRequiredErrorMessage();
        } else {
          viewModelMaxValue = 0;
          viewModelTable = null;
          viewModelItemGetSubtitle = null;
        }
        StyleResolver viewModelTableStyle;
        if (viewModelTable != null) {
          viewModelTableStyle = viewModelTable.getStyle();
        } else {
          viewModelTableStyle = null;
        }
        // A missing table or style gives tint 0.
        if (viewModelTableStyle != null) {
          viewModelItemTableStyleGetThemeColor = viewModelTableStyle.getTintColor();
        } else {
          viewModelItemTableStyleGetThemeColor = 0;
        }
      } else {
        viewModelMaxValue = 0;
        viewModelItemTableStyleGetThemeColor = 0;
        viewModelItemGetSubtitle = null;
      }

      long errorDirtyFlags = dirtyFlags & 0xbL;
      if (errorDirtyFlags != 0) {
        ObservableField<TableItemError> itemError;
        if (item != null) {
          itemError = item.error;
        } else {
          itemError = null;
        }
        updateRegistration(1, itemError);
        // Any non-null TableItemError makes the divider VISIBLE; no error, no field or no item
        // makes it GONE.
        boolean hasError = (itemError != null ? itemError.get() : null) != null;
        if (errorDirtyFlags != 0) {
          dirtyFlags |= hasError ? 0x20L : 0x10L;
        }
        dividerVisibilityInt = hasError ? View.VISIBLE : View.GONE;
      } else {
        dividerVisibilityInt = 0;
      }

      if ((dirtyFlags & 0xdL) != 0 && item != null) {
        viewModelRating = item.rating;
      } else {
        viewModelRating = 0.0F;
      }
    } else {
      viewModelItemGetSubtitle = null;
      viewModelMaxValue = 0;
      viewModelRating = 0.0F;
      dividerVisibilityInt = 0;
      viewModelItemTableStyleGetThemeColor = 0;
    }

    if ((dirtyFlags & 0xbL) != 0) {
      this.divider.setVisibility(dividerVisibilityInt);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      if (getBuildSdkInt() >= 4) {
        this.divider.setContentDescription(viewModelItemGetSubtitle);
      }
      ((RatingBar) this.valueView).setMax(viewModelMaxValue);
      ((RatingBar) this.valueView).setNumStars(viewModelMaxValue);
      if (getBuildSdkInt() >= 21) {
        ((RatingBar) this.valueView).setProgressTintList(ColorStateList.valueOf(viewModelItemTableStyleGetThemeColor));
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      RatingBar ratingBar = (RatingBar) this.valueView;
      // Only a differing value is written, so a rebind does not reset a value the bar already
      // shows.
      if (ratingBar.getRating() != viewModelRating) { ratingBar.setRating(viewModelRating); }
    }
    // The listener is attached only on full passes, such as the one the constructor's
    // invalidateAll requests. It reads the current item on every change, so it never needs
    // replacing when the item changes.
    if ((dirtyFlags & 0x8L) != 0) {
      RatingBar ratingBar = (RatingBar) this.valueView;
      InverseBindingListener listener = ratingListener0;
      ratingBar.setOnRatingBarChangeListener(listener == null ? null : new t0.f_2(listener));
    }
  }
}
