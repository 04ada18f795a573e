/*
 * Base binding for a layout holding one floating action button, which subclasses pass in at
 * construction, with a public slot for a profile action as dataModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.profile.items.ProfileActionsItem;

public abstract class FabBindingBase extends ViewDataBinding {
   public ProfileActionsItem.ProfileAction dataModel;
   public final FloatingActionButton floatingButton;

   public FabBindingBase(Object dataBindingComponent, View root, FloatingActionButton button) {
      super(dataBindingComponent, root, 0);
      this.floatingButton = button;
   }
}
