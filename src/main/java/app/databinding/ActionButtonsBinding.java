package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.layout.LayoutBindingAdapters;
import app.profile.items.ProfileActionsItem;
import app.table.TableModel;
import app.theme2.StyleResolver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dirty bits: 1 the bound ProfileActionsItem, 2 full rebind; mask 3 covers both. No local fields
 * are observed, so u always returns false.
 */
public final class ActionButtonsBinding extends OneViewBinding {
  public final ConstraintLayout rootLayout;
  public long dirtyFlags;

  /**
   * Instantiates a new view data binding.
   *
   * @param component the binding component
   * @param rootView the root view
   */
  public ActionButtonsBinding(final DataBindingComponent component, final View rootView) {
    // Two bound views: index 0 the root layout, index 1 the button container.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
  }

  private ActionButtonsBinding(final DataBindingComponent component, final View rootView, final Object[] bindings) {
    // Local field count 0, matching u never requesting a rebind.
    super(component, rootView, 0, (LinearLayout) bindings[1]);
    // r() below replaces this with 2, which mask 3 covers.
    this.dirtyFlags = -1L;
    ((LinearLayout) this.secondObject).setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  /**
   * Applies the bound values to the views.
   */
  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Iterable<ProfileActionsItem.ProfileAction> viewModelActionItems = null;
    int viewModelTableTextBackgroundColor = 0;
    final ProfileActionsItem viewModel = (ProfileActionsItem) this.firstObject;
    if ((dirtyFlags & 3L) != 0L) {
      TableModel viewModelTable = null;
      if (viewModel != null) {
        viewModelActionItems = viewModel.actionItems;
        viewModelTable = viewModel.table;
      }
      StyleResolver viewModelTableStyle = null;
      if (viewModelTable != null) {
        viewModelTableStyle = viewModelTable.getStyle();
      }
      if (viewModelTableStyle != null) {
        viewModelTableTextBackgroundColor = viewModelTableStyle.getTextBackgroundColor();
      }
    }
    if ((dirtyFlags & 3L) != 0L) {
      final LinearLayout layout = (LinearLayout) this.secondObject;
      Intrinsics.checkNotNullParameter(layout, "layout");
      // Throws when the item or its actionItems is null, so an item with a non-null action list
      // must be set before bindings run.
      Intrinsics.checkNotNullParameter(viewModelActionItems, "actionButtons");
      final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
      layout.removeAllViews();
      // Inflates one button layout per action and binds the action to it.
      for (final ProfileActionsItem.ProfileAction actionButton : viewModelActionItems) {
        // Each action names its own layout; the inflated binding must be a FabBindingBase, and it
        // is attached to the container.
        final FabBindingBase binding = DataBindingUtil.inflate(inflater, actionButton.layoutId, layout, true, null);
        // Id 1 is the variable each button layout must accept for its action.
        binding.setVariable(1, actionButton);
        binding.executePendingBindings();
      }
      LayoutBindingAdapters.setBackgroundColor(viewModelTableTextBackgroundColor, this.rootLayout);
    }
  }

  /**
   * Sets the variable.
   *
   * @param variableId the variable id
   * @param object the value
   * @return true, if successful
   */
  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean variableSet = true;
    if (1 == variableId) {
      // Stored in the field that j reads as the view model.
      this.firstObject = (ProfileActionsItem) object;
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Returns true if bindings are pending.
   *
   * @return true, if successful
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  /** Marks every binding dirty and schedules a rebind. */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  /**
   * Called when an observed field changes; this layout observes none.
   *
   * @param n the local field id
   * @param n2 the field id
   * @param object the observed object
   * @return false
   */
  @Override
  public final boolean onFieldChange(final int n, final Object object, final int n2) {
    return false;
  }

}
