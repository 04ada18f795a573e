/*
 * Binds a GroupMembersItem, held in firstObject, to a grid inside a ConstraintLayout container.
 * Dirty bit 1 marks a change in the item's membersLiveData, 2 a new item and 4 invalidateAll.
 * executeBindings reads the item's other fields only under bits 2 or 4, and it re-reads the member
 * list on any bit. The container background comes from the style of the item's table. The grid
 * receives the participants list as its style, the participantsView callback as its item touch
 * helper and the member list as its cells.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.grid2.SwipeToDeleteCallback;
import app.layout.LayoutBindingAdapters;
import app.profile.items.GroupMembersItem;
import app.profiles2.ProfileList;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

public final class GridWithContainerBinding extends OneViewBinding {
    /**
     * The constructor's invalidateAll call overwrites this with 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mContainerLayout;

    public GridWithContainerBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private GridWithContainerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // Slot 0 is the container and slot 1 the grid, which this class later reads back as
        // secondObject.
        super(component, root, 1, (StandardGridView)views[1]);
        this.mContainerLayout = (ConstraintLayout)views[0];
        this.mContainerLayout.setTag((Object)null);
        ((StandardGridView)this.secondObject).setTag((Object)null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GroupMembersItem item = (GroupMembersItem)this.firstObject;
        // Mask 7 (any bit) drives the member list, and mask 6 (a new item or invalidateAll) drives
        // the item's other fields. Example: a membersLiveData change sets flags to 1, so 1 & 7
        // reloads the cells, while 1 & 6 is 0 and the background, style and touch helper are left
        // as they are.
        long cellsFlags = 7L & dirtyFlags;
        int containerColor = 0;
        List cell = null;
        ProfileList adapter = null;
        SwipeToDeleteCallback touchHelper;
        List cells;
        if(cellsFlags != 0L) {
            if((dirtyFlags & 6L) != 0L) {
                TableModel table;
                if(item != null) {
                    adapter = item.participants;
                    table = item.table;
                    touchHelper = item.participantsView;
                } else {
                    adapter = null;
                    table = null;
                    touchHelper = null;
                }

                StyleResolver style;
                if(table != null) {
                    style = table.getStyle();
                } else {
                    style = null;
                }

                // A missing item, table or style gives a container colour of 0.
                containerColor = style != null ? style.getBackgroundColor() : 0;
            } else {
                containerColor = 0;
                adapter = null;
                touchHelper = null;
            }

            LiveData members;
            if(item != null) {
                members = item.membersLiveData;
            } else {
                members = null;
            }

            // Registering in slot 0 makes member list changes reach onFieldChange with
            // localFieldId 0.
            this.updateLiveDataRegistration(0, members);
            // A null LiveData yields null cells.
            cells = members != null ? (List)members.getValue() : cell;
        } else {
            cells = null;
            touchHelper = null;
        }

        if((dirtyFlags & 6L) != 0L) {
            LayoutBindingAdapters.setBackground(containerColor, this.mContainerLayout);
            ((StandardGridView)this.secondObject).setStyle(adapter);
            BindingPropertiesKt.setItemTouchHelper((StandardGridView)this.secondObject, touchHelper);
        }

        if(cellsFlags != 0L) {
            ((StandardGridView)this.secondObject).setCells(cells);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if(localFieldId != 0) {
            return false;
        } else {
            LiveData live = (LiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(1 == variableId) {
            this.firstObject = (GroupMembersItem)value;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
