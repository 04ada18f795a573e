/*
 * Binds an EditGroupPropertiesViewModel to a coordinator layout that holds a section table, a
 * FrameLayout container and an included collapsing navbar layout. setModel marks a dirty bit, and
 * executeBindings then does four things. It observes the model's saving LiveData so the container
 * shows only while saving, and observes the sections LiveData of the model's current properties
 * table to fill the table. It also hands the model to the navbar as its handler and finally runs
 * the navbar's own pending bindings. The lifecycle owner, invalidation and pending-binding checks
 * are all forwarded to the included binding, so both stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.groupedit.EditGroupConversationPropertiesTable;
import app.groupedit.EditGroupPropertiesViewModel;
import app.table.TableModel;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class CollapsingNavbarContentBinding extends SectionTableBaseBinding {
   /**
    * Sized to match the five binding slots passed to mapBindings.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   // Dirty bits: 0 saving state, 1 table sections, 2 model, 3 full rebind; 4/5 record the evaluated saving branch.
   public long mDirtyFlags;
   public final AppBarBinding2 navbarBinding;
   public final FrameLayout container;

   static {
      String[] layouts = new String[]{"default_collapsing_navbar"};
      // The included navbar's binding goes to index 4 of that array, which the constructor casts
      // to AppBarBinding2.
      sIncludes.setIncludes(1, layouts, new int[]{4}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
   }

   public CollapsingNavbarContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
   }

   private CollapsingNavbarContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the coordinator layout and slot 2 the section table; slot 0 is the root
      // constraint layout and slot 3 the container.
      super(bindingComponent, root, (CoordinatorLayout)bindings[1], (TableView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.root.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.navbarBinding = (AppBarBinding2)bindings[4];
      if (this.navbarBinding != null) {
         // Registering the included binding as contained ties its rebinds to this binding.
         setContainedBinding(this.navbarBinding);
      }

      this.container = (FrameLayout)bindings[3];
      this.container.setTag((Object)null);
      this.sectionTable.setTag((Object)null);
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included navbar needs the same owner so that its own LiveData observers follow the
      // same lifecycle.
      this.navbarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 2, the model, is accepted.
      if (2 != variableId) {
         handled = false;
      } else {
         this.setModel((EditGroupPropertiesViewModel)variable);
      }

      return handled;
   }

   @Override
   public final void setModel(EditGroupPropertiesViewModel model) {
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included navbar also counts, since executeBindings runs it.
      return this.navbarBinding.hasPendingBindings() ? true : false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int mask) {
      boolean changed = false;
      // Local field 0 is the saving LiveData and field 1 the sections LiveData, as registered in
      // executeBindings; each maps to its own dirty bit.
      switch(localFieldId) {
      case 0:
         // A mask of 0 is the whole-value change that LiveData reports. Other masks leave the
         // flags alone and return false.
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      default:
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      EditGroupPropertiesViewModel model = this.model;
      int containerVisibility = 0;
      List sections = null;
      // Mask 15 covers every input bit; without one of them there is nothing to recompute.
      if ((dirtyFlags & 15L) != 0L) {
         // Mask 13 is saving, model and full rebind.
         long savingFlags = dirtyFlags & 13L;
         if (savingFlags != 0L) {
            LiveData isSavingData;
            if (model != null) {
               isSavingData = model.getSaving();
            } else {
               isSavingData = null;
            }

            // Registering a null LiveData drops any earlier observer in slot 0, so switching
            // models stops updates from the old one.
            this.updateLiveDataRegistration(0, isSavingData);
            // safeUnbox turns a missing value into false, so a null model or an unset LiveData
            // hides the container.
            boolean modelIsSaving = safeUnbox(isSavingData != null ? (Boolean)isSavingData.getValue() : null);
            if (savingFlags != 0L) {
               if (modelIsSaving) {
                  dirtyFlags |= 32L;
               } else {
                  dirtyFlags |= 16L;
               }
            }

            if (!modelIsSaving) {
               // 8 is View.GONE. Otherwise the container keeps 0, View.VISIBLE, so for example
               // saving true shows it.
               containerVisibility = 8;
            }
         }

         if ((dirtyFlags & 14L) != 0L) {
            TableModel table;
            if (model != null) {
               // The properties LiveData is read only for its current table; the sections LiveData
               // inside that table is what gets observed.
               table = (EditGroupConversationPropertiesTable)model.getProperties().getValue();
            } else {
               table = null;
            }

            LiveData sectionsData;
            if (table != null) {
               sectionsData = table.getSections();
            } else {
               sectionsData = null;
            }

            this.updateLiveDataRegistration(1, sectionsData);
            if (sectionsData != null) {
               sections = (List)sectionsData.getValue();
            }
         }
      }

      // A model change or a full rebind passes the model to the navbar as its handler.
      if ((dirtyFlags & 12L) != 0L) {
         this.navbarBinding.setHandler(model);
      }

      if ((dirtyFlags & 13L) != 0L) {
         this.container.setVisibility(containerVisibility);
      }

      if ((dirtyFlags & 14L) != 0L) {
         this.sectionTable.setSections(sections);
      }

      // Runs the included binding's pending work within this same pass.
      executeBindingsOn(this.navbarBinding);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      // The included navbar is invalidated as well, so a full rebind refreshes it too.
      this.navbarBinding.invalidateAll();
      this.requestRebind();
   }
}
