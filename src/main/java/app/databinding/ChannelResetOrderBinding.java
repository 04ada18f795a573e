/*
 * Binds a ChannelListViewModel to a screen with a grid, a reset-order button, a progress bar and
 * an included navbar binding. Dirty bits record what changed: 1 for the sortable-items LiveData, 2
 * for the channel cells LiveData, 4 for a new view model and 8 for invalidateAll. executeBindings
 * clears these bits under the lock and then refreshes only the views whose inputs are in the
 * matching mask. The view model also feeds the child navbar binding, and this binding forwards
 * pending state, invalidation and the lifecycle owner to that child. A click on the reset button
 * goes through a reused ResetOrderClickListener, which opens a translated confirmation alert.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.channellist.ChannelListViewModel;
import app.channellist.ChannelListViewModel.StyleOverrideState;
import app.core.ImagePickerListener;
import app.layout.LayoutBindingAdapters;
import app.strings.TextKey;
import app.theme2.StyleKey;
import app.strings.Translator;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

public final class ChannelResetOrderBinding extends GridBinding  {

    /**
     * There are ten view slots. Slot 6 is filled by the navbar include registered in the static
     * block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps view ids to the slots that mapBindings fills for views found by id instead of by
     * binding tag.
     */
    public static final SparseIntArray SPARSE_VIEWS;
    /**
     * Created lazily in executeBindings and reused on later rebinds; each rebind only changes the
     * view model it points at.
     */
    public ChannelResetOrderBinding.ResetOrderClickListener mResetOrderListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included navbar layout; it receives the view model as its handler and is
     * rebound after this binding's own views.
     */
    public final AppBarBinding2 mChildBinding;
    public final ConstraintLayout mContainerLayout;
    public final ProgressBar mProgressBar;

    /**
     * mapBindings walks the root view and returns the ten slot objects, which the private
     * constructor casts.
     */
    public ChannelResetOrderBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, INCLUDES, SPARSE_VIEWS));
    }

    private ChannelResetOrderBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // These slot indices must agree with INCLUDES and SPARSE_VIEWS: 3 grid, 1 coordinator, 4
        // reset button, 5 progress bar, 6 navbar, 7 reset button layout, 8 divider, 9 empty text.
        super(component, root, (StandardGridView)views[3], (CoordinatorLayout)views[1], (Button)views[4], (TextView)views[9]);
        View divider = (View)views[8];
        LinearLayout reset_button_layout = (LinearLayout)views[7];
        // Tags are cleared once each view has been located by mapBindings.
        this.gridView.setTag((Object)null);
        this.coordinator.setTag((Object)null);
        ((FrameLayout)views[0]).setTag((Object)null);
        this.mChildBinding = (AppBarBinding2)views[6];
        // The navbar include is registered as a contained binding when present, so it is treated
        // as a child of this binding.
        if(this.mChildBinding != null) {
            setContainedBinding(this.mChildBinding);
        }

        this.mContainerLayout = (ConstraintLayout)views[2];
        this.mContainerLayout.setTag((Object)null);
        this.mProgressBar = (ProgressBar)views[5];
        this.mProgressBar.setTag((Object)null);
        this.button.setTag((Object)null);
        // Stores this binding on the root view so it can later be looked up from that view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Must come after mChildBinding is assigned, because invalidateAll also invalidates the
        // child.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so a change reported during the rebind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChannelListViewModel ch = this.viewModel;
        boolean resetVisible = false;
        StyleOverrideState style;
        String title;
        ResetOrderClickListener resetOrderListener;
        int textColor;
        boolean progressVisible;
        List list;
        int backgroundColor;
        int tintColor;
        String progressDescription;
        // Mask 15 covers all four bits; with none of them set, every value takes its default in
        // the final else branch and none of this binding's views is touched.
        if((dirtyFlags & 15L) != 0L) {
            // Mask 13 (bits 1, 4, 8) re-reads the sortable-items LiveData; registering it in slot
            // 0 makes later value changes reach onFieldChange as localFieldId 0. A null LiveData
            // or null value unboxes to false, which hides the reset button.
            if((dirtyFlags & 13L) != 0L) {
                LiveData live = ch != null? ch.getHasSortableItems():null;
                this.updateLiveDataRegistration(0, live);
                resetVisible = ViewDataBinding.safeUnbox(live != null?(Boolean)live.getValue():null);
            }

            // Mask 12 (a new view model or invalidateAll) reloads the style, title and listener.
            // Example: a cells-only change sets flags to 2, and 2 & 12 is 0, so these stay null,
            // but the matching apply step further down is skipped as well.
            if((dirtyFlags & 12L) != 0L) {
                if(ch != null) {
                    style = ch.getStyleHolder();
                    title = ch.getTitle();
                    resetOrderListener = this.mResetOrderListener;
                    // The listener object is created once and then repointed at the current view
                    // model, so the button keeps the same listener instance across rebinds.
                    if(resetOrderListener == null) {
                        resetOrderListener = new ResetOrderClickListener();
                        this.mResetOrderListener = resetOrderListener;
                    }

                    resetOrderListener.mViewModel = ch;
                } else {
                    title = null;
                    resetOrderListener = null;
                    style = null;
                }
            } else {
                title = null;
                resetOrderListener = null;
                style = null;
            }

            // Without a style, every colour falls back to 0 and the loading label to null.
            if(style != null) {
                textColor = style.getColor(StyleKey.TEXT_COLOR);
                tintColor = style.getAccentColor();
                backgroundColor = style.getBackgroundColor();
                progressDescription = style.getLoadingLabel();
            } else {
                textColor = 0;
                tintColor = 0;
                backgroundColor = 0;
                progressDescription = null;
            }

            // Mask 14 re-reads the cells LiveData in slot 1. The progress bar shows while no list
            // value exists: a null list leaves progressVisible true, and any list, even an empty
            // one, hides it.
            if((dirtyFlags & 14L) != 0L) {
                LiveData live1 = ch != null? ch.getChannelCells():null;
                progressVisible = true;
                this.updateLiveDataRegistration(1, live1);
                list = live1 != null?(List)live1.getValue():null;
                if(list != null) {
                    progressVisible = false;
                }
            } else {
                progressVisible = false;
                list = null;
            }
        } else {
            backgroundColor = 0;
            textColor = 0;
            resetVisible = false;
            progressVisible = false;
            list = null;
            style = null;
            tintColor = 0;
            resetOrderListener = null;
            title = null;
            progressDescription = null;
        }

        // The grid and the progress bar are updated together whenever the cells, the view model or
        // everything changed.
        if((dirtyFlags & 14L) != 0L) {
            this.gridView.setCells(list);
            BindingPropertiesKt.setVisible(this.mProgressBar, progressVisible);
        }

        // Applies the values derived from the view model: grid style, navbar handler, container
        // background, button listener, text and colours.
        if((dirtyFlags & 12L) != 0L) {
            this.gridView.setStyle(style);
            this.mChildBinding.setHandler(ch);
            LayoutBindingAdapters.setBackground(backgroundColor, this.mContainerLayout);
            BindingPropertiesKt.setClickListener(this.button, resetOrderListener);
            TextViewBindingAdapter.setText(this.button, title);
            this.button.setTextColor(textColor);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mProgressBar.setContentDescription(progressDescription);
            }

            // setBackgroundTintList exists on View only from API 21 onward, hence the check.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }

        // Only the reset button's visibility depends on the sortable-items flag.
        if((dirtyFlags & 13L) != 0L) {
            BindingPropertiesKt.setVisible(this.button, resetVisible);
        }

        // Runs the navbar's pending bindings after this binding's own, so they include the handler
        // just set.
        executeBindingsOn(this.mChildBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.mChildBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.mChildBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        switch(localFieldId)  {
        case 0:
            LiveData live = (LiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;

        case 1:
            LiveData live1 = (LiveData)object;
            if(fieldId == 0) {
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mChildBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(2 == variableId) {
            this.setViewModel((ChannelListViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(ChannelListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    static {
        // The navbar include sits at slot 6, and the reset button layout, divider and empty text at
        // slots 7, 8 and 9. These indices must match the casts in the constructor.
        String[] layouts = new String[]{"default_collapsing_navbar"};
        // The first argument is the index of the view that contains the include, here the
        // coordinator in slot 1.
        INCLUDES.setIncludes(1, layouts, new int[]{6}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(com.renmetix.afklmeventapp.R.id.reset_button_layout, 7);
        SPARSE_VIEWS.put(com.renmetix.afklmeventapp.R.id.divider, 8);
        SPARSE_VIEWS.put(com.renmetix.afklmeventapp.R.id.emptyText, 9);
    }


    /**
     * Click handler for the reset button; executeBindings sets mViewModel before attaching the
     * listener.
     */
    public static final class ResetOrderClickListener implements View.OnClickListener {

        public ChannelListViewModel mViewModel;

        @Override
        public final void onClick(View view) {
            ChannelListViewModel viewModel = this.mViewModel;
            // Throws NullPointerException if no view model has been set.
            viewModel.getClass();
            ci.i_2.g(view, "view");
            // The alert dialogs and the translator both come from the view model's source object.
            AlertDialogs alerts = viewModel.getSource().getAlertDialogs();
            Translator language = viewModel.getSource().getTranslator();
            TextKey title = TextKey.CHANNEL_RESET_ORDER_TITLE;
            TextKey msg = TextKey.CHANNEL_RESET_ORDER_MESSAGE;
            TextKey okResetOrderText = TextKey.OK;
            TextKey cancelButton = TextKey.CANCEL;
            // Each key is translated separately, giving the title, the message and the two button
            // labels for the alert.
            String resetOrderTitle = language.translate(title);
            String resetOrderMsg = language.translate(msg);
            String ok = language.translate(okResetOrderText);
            String cancel = language.translate(cancelButton);
            // The alert also receives an ImagePickerListener built from the view model.
            AlertDialogs.showAlert(alerts, new AlertParams(resetOrderTitle, resetOrderMsg, ok, cancel, 16),
                    new ImagePickerListener(3, viewModel), 2);
        }
    }
}
