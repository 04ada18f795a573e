/*
 * Binds a DropdownRow to a spinner row made of a label, an error icon, a card, a selection
 * indicator and a spinner whose entries and selection come from the row. Four observables on the
 * row are watched, and onFieldChange maps each to one bit of dirtyFlags, while setVariable sets
 * the bit for the row itself. Each change requests a rebind, and executeBindings then rereads the
 * row and updates only the views tied to the dirty bits. Spinner picks travel back through one
 * shared SpinnerSelectionListener, which hands the chosen position to the row.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.items.DropdownRow;
import app.layout.LayoutBindingAdapters;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.android.CustomSpinner;

import java.util.List;

public final class FilterSpinnerBinding extends ItemBinding {
   /**
    * Created on the first bind that has a row and kept after that, so later binds only point its
    * row at the current DropdownRow instead of allocating a new listener.
    */
   public FilterSpinnerBinding.SpinnerSelectionListener selectionListener;
   // One bit per observed field/variable; bit 5 forces a full rebind.
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final View errorIcon;
   public final TextView labelText;
   public final CardView card;
   public final ConstraintLayout contentLayout;
   public final View selectionIndicator;

   public FilterSpinnerBinding(DataBindingComponent component, View view) {
      // The seven slots are filled from the layout's tagged views, indices 0 to 6, which the
      // private constructor casts in order.
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
   }

   private FilterSpinnerBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The 4 is how many observable fields this binding can watch, local ids 0 to 3 as handled in
      // onFieldChange; slot 5, the spinner, becomes the primary view.
      super(component, view, 4, (CustomSpinner) bindings[5]);
      ((CustomSpinner) primaryView).setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      errorIcon = (View) bindings[1];
      errorIcon.setTag(null);
      labelText = (TextView) bindings[2];
      labelText.setTag(null);
      card = (CardView) bindings[3];
      card.setTag(null);
      contentLayout = (ConstraintLayout) bindings[4];
      contentLayout.setTag(null);
      selectionIndicator = (View) bindings[6];
      selectionIndicator.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view; invalidateAll
      // then queues the first full bind.
      view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared in one locked step, so a change reported while this pass
      // runs sets fresh bits and gets its own later pass instead of being lost.
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      DropdownRow row = (DropdownRow) secondaryView;
      int selectedIndex = 0;
      boolean hasLabel;
      String label;
      boolean hasError;
      String description;
      FilterSpinnerBinding.SpinnerSelectionListener listener;
      List entries;
      int backgroundColor;
      boolean selected;
      FontSpec titleFont;
      // 0x3f covers all six bits; with none dirty every value keeps its default, and because each
      // view update below has its own mask, nothing is touched.
      if ((0x3fL & flags) != 0L) {
         // Mask 0x31 is selected-index bit 1, row bit 0x10 and full-rebind bit 0x20; 0x32, 0x34
         // and 0x38 follow the same pattern for the label, error and selection bits 2, 4 and 8.
         if ((0x31L & flags) != 0L) {
            ObservableField selectedIndexField;
            if (row != null) {
               selectedIndexField = row.selectedIndexState;
            } else {
               selectedIndexField = null;
            }
            // Re-points watcher 0 at the current row's field, so swapping rows moves the
            // subscription; with no row the field is null and the index unboxes to 0.
            updateRegistration(0, selectedIndexField);
            selectedIndex = ViewDataBinding.safeUnbox(selectedIndexField != null ? (Integer) selectedIndexField.get() : null);
         }
         // The label is shown only when its field holds a non-null string; an empty string still
         // counts as present and shows an empty label.
         hasLabel = true;
         if ((flags & 0x32L) != 0L) {
            ObservableField labelField;
            if (row != null) {
               labelField = row.label;
            } else {
               labelField = null;
            }
            updateRegistration(1, labelField);
            if (labelField != null) {
               label = (String) labelField.get();
            } else {
               label = null;
            }
            if (label == null) {
               hasLabel = false;
            }
         } else {
            label = null;
            hasLabel = false;
         }
         if ((flags & 0x34L) != 0L) {
            ObservableField errorField;
            if (row != null) {
               errorField = row.error;
            } else {
               errorField = null;
            }
            updateRegistration(2, errorField);
            // Any non-null TableItemError shows the icon; the error's content is not read here.
            if ((errorField != null ? (TableItemError) errorField.get() : null) != null) {
               hasError = true;
            } else {
               hasError = false;
            }
         } else {
            hasError = false;
         }
         // Mask 0x30 means the row itself changed or a full rebind is due; these values come from
         // plain getters, not observed fields, so they refresh only then.
         if ((flags & 0x30L) != 0L) {
            TableModel tableModel;
            if (row != null) {
               description = row.getRequiredErrorMessage();
               listener = selectionListener;
               if (listener == null) {
                  listener = new FilterSpinnerBinding.SpinnerSelectionListener();
                  selectionListener = listener;
               }
               listener.row = row;
               entries = row.entries;
               tableModel = row.table;
            } else {
               tableModel = null;
               listener = null;
               entries = null;
               description = null;
            }
            ContentStyle style;
            // A row with no table, or a table with no style, yields background 0 and a null title
            // font, and both are still applied below.
            if (tableModel != null) {
               style = tableModel.getStyle();
            } else {
               style = null;
            }
            if (style != null) {
               titleFont = style.getTitleTextStyle();
               backgroundColor = style.getBackgroundColor();
            } else {
               backgroundColor = 0;
               titleFont = null;
            }
         } else {
            listener = null;
            entries = null;
            description = null;
            backgroundColor = 0;
            titleFont = null;
         }
         if ((flags & 0x38L) != 0L) {
            LiveData selectedData;
            if (row != null) {
               selectedData = row.selectedLiveData;
            } else {
               selectedData = null;
            }
            // Watcher 3 is a LiveData registration; a null value unboxes to false and hides the
            // indicator.
            updateLiveDataRegistration(3, selectedData);
            selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
         } else {
            selected = false;
         }
      } else {
         hasError = false;
         selected = false;
         titleFont = null;
         selectedIndex = 0;
         backgroundColor = 0;
         listener = null;
         entries = null;
         label = null;
         hasLabel = false;
         description = null;
      }
      if ((0x30L & flags) != 0L) {
         CustomSpinner spinnerView = (CustomSpinner) primaryView;
         // With no row the listener is null and the spinner's selection listener is cleared;
         // otherwise each row-level bind installs a new wrapper around the shared listener.
         AdapterViewBindingAdapter.OnItemSelectedComponentListener emptyListener = null;
         // The library's entries adapter is reused by swapping its list; null entries detach the
         // adapter entirely.
         AbsSpinnerBindingAdapter.setEntries(spinnerView, entries);
         ((CustomSpinner) primaryView).setOnItemSelectedListener(listener != null ? new AdapterViewBindingAdapter.OnItemSelectedComponentListener(listener, null, null) : emptyListener);
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, rootLayout);
         BindingPropertiesKt.applyTextStyle(labelText, titleFont);
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, contentLayout);
         androidx.activity.result.d_2.e(backgroundColor, selectionIndicator);
         // Content description is guarded on API level 4 and the card tint on 21; below 21 the
         // card is not tinted while the root and content layouts are still recoloured.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            errorIcon.setContentDescription(description);
         }
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            card.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
         }
      }
      if ((0x31L & flags) != 0L) {
         CustomSpinner spinnerView = (CustomSpinner) primaryView;
         // The selection is set only when it differs, so there is no redundant call when the
         // spinner already shows the row's index, such as after the user's own pick was written
         // back to the row.
         if (spinnerView.getSelectedItemPosition() != selectedIndex) {
            spinnerView.setSelection(selectedIndex);
         }
      }
      if ((0x34L & flags) != 0L) {
         BindingPropertiesKt.setVisible(errorIcon, hasError);
      }
      if ((0x32L & flags) != 0L) {
         TextViewBindingAdapter.setText(labelText, label);
         BindingPropertiesKt.setVisible(labelText, hasLabel);
      }
      if ((flags & 0x38L) != 0L) {
         BindingPropertiesKt.setVisible(selectionIndicator, selected);
      }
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
         // Assigning the single bit is enough, since 0x20 is part of every mask that
         // executeBindings tests.
         dirtyFlags = 32L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               }
               androidx.lifecycle.k0_2 selectedData = (androidx.lifecycle.k0_2) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            ObservableField errorField = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         ObservableField labelField = (ObservableField) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableField selectedIndexField = (ObservableField) object;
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
      boolean handled = true;
      if (1 == variableId) {
         secondaryView = (DropdownRow) variable;
         synchronized (this) {
            dirtyFlags |= 0x10L;
         }
         notifyPropertyChanged(1);
         requestRebind();
      } else {
         handled = false;
      }
      return handled;
   }

   // Holds the row that receives the spinner's selection callbacks.
   public static final class SpinnerSelectionListener implements AdapterViewBindingAdapter.OnItemSelected {
      /**
       * Assigned by executeBindings before the listener is installed on the spinner, so callbacks
       * go to the row of the latest bind.
       */
      public DropdownRow row;

      @Override
      public final void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
         row.onItemSelected(position);
      }
   }
}
