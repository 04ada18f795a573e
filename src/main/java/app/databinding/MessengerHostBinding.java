/*
 * Binds a host layout, made of two included bindings and a divider, to a
 * DetectedActivityViewModel. A new view model or a full rebind reads the view model's style config
 * and hands the view model to both included bindings. It also passes the blocked-content list to
 * headerPanel and colours the divider with the separator colour. Change notifications from the
 * included bindings only set bits 1 and 2, while the included bindings themselves are executed on
 * every pass after this binding's own values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.conversation.controls.DetectedActivityViewModel;
import app.list.BlockedContentList;
import app.list.ConversationsPage;

/**
 * Binding for the messenger host layout (tablets: the conversation list beside the detail pane).
 * Dirty bits are 1 for the conversation list (container), 2 for the blocked content banner
 * (headerPanel), 4 for a new view model and 8 for a full rebind.
 */
public final class MessengerHostBinding extends ContentBinding2 {
    /**
     * Five mapped views: slot 0 includes messenger_master and blocked_content_view as views 2 and
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = {"messenger_master", "blocked_content_view"};
        sIncludes.setIncludes(0, layouts, new int[]{2, 3}, new int[]{com.renmetix.afklmeventapp.R.layout.messenger_master,
                        com.renmetix.afklmeventapp.R.layout.blocked_content_view});
        sViewsWithIds = new SparseIntArray();
        // detail_nav_host_fragment maps to view 4, which is not passed to the superclass
        // constructor.
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.detail_nav_host_fragment, 4);
    }

    public MessengerHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessengerHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (MessengerMasterBinding) objs[2],
                (BannerBaseBinding) objs[3], (ConstraintLayout) objs[0], (View) objs[1]);
        // Replaced by 8 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        // Both included bindings are registered as contained, so their rebind requests go through
        // this binding.
        ViewDataBinding binding = headerPanel;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding headerBinding = container;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        contentLayout.setTag(null);
        divider.setTag(null);
        // The root carries this binding under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and reset under the lock, so changes arriving during this pass trigger
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetectedActivityViewModel viewModel = this.viewModel;
        int contentBackground = 0;
        // 12 is bit 4 (new view model) plus bit 8 (full rebind); bits 1 and 2 alone skip the style
        // reads.
        long bindingFlags = dirtyFlags & 12L;
        BlockedContentList blockedContentList = null;
        if (bindingFlags != 0L) {
            ConversationsPage styleConfig = viewModel != null ? viewModel.styleConfig : null;
            // Without a view model or style config, the list stays null and the divider colour
            // stays 0.
            if (styleConfig != null) {
                blockedContentList = (BlockedContentList) styleConfig.blockedContent.getValue();
                contentBackground = styleConfig.getSeparatorColor();
            }
        }
        if (bindingFlags != 0L) {
            headerPanel.setViewModel(viewModel);
            headerPanel.setBlockedContentList(blockedContentList);
            container.setViewModel(viewModel);
            androidx.activity.result.d_2.e(contentBackground, divider);
        }
        // Included bindings run on every pass, even when none of this binding's own bits was set.
        executeBindingsOn(container);
        executeBindingsOn(headerPanel);
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int v) {
        switch (index) {
            case 0:
                return onChangeHeaderPanel((MessengerMasterBinding) obj, v);
            case 1:
                return onChangeContainer((BannerBaseBinding) obj, v);
        }
        return false;
    }

    private boolean onChangeHeaderPanel(MessengerMasterBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainer(BannerBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so their observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object viewModel) {
        // Variable id 2 is the view model; other ids return false.
        if (2 == n) {
            setViewModel((DetectedActivityViewModel) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DetectedActivityViewModel viewModel) {
        // Bit 4 makes the next pass re-read the style config and rebind both included bindings.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The mask is replaced with 8, which bindingFlags includes, and both included bindings are
        // invalidated as well.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        container.invalidateAll();
        headerPanel.invalidateAll();
        requestRebind();
    }
}
