/*
 * Binds a content-blocked banner. The view model's blocked-flag LiveData decides whether the whole
 * root layout is shown, and the BlockedContentList supplies title, message, button text, icon,
 * fonts and colors. Setting either variable, or a change of the observed flag, marks bits in
 * dirtyFlags and requests a rebind. executeBindings then refreshes only the view groups whose bits
 * are set. The dismiss button gets a reused ViewModelClickListener bound to the current view
 * model, and its click can send an unlock event for the view model's use case.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.list.BlockedContentList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BaseViewModel;
import app.ui.BindingPropertiesKt;
import app.ui.UnlockBlockEventCoroutineKt;
import util.FragmentUtils;
import context.ContextNode;

public final class BannerBinding extends BannerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on first need and then reused; executeBindings only swaps its viewModel, so the
     * button keeps the same listener object across rebinds.
     */
    public ViewModelClickListener clickListener;
    /**
     * Bits: 0x1 blocked-flag LiveData (registration 0), 0x2 view model, 0x4 blocked content list,
     * 0x8 full invalidate. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public static final class ViewModelClickListener implements View.OnClickListener {
        public BaseViewModel viewModel;

        /**
         * Relies on viewModel being set: executeBindings attaches this listener only when a view
         * model exists and passes null otherwise. The view model's scope, that scope's coroutine
         * context plus rk.l0_2.c, and a block calling sendUnlockBlockEvent with the use case and
         * event type go to w0_2.S.
         */
        @Override
        public final void onClick(View view) {
            BaseViewModel baseViewModel = this.viewModel;
            ci.i_2.g(view, "view");
            baseViewModel.getBlockedFlag().l(Boolean.FALSE);
            ContextNode contextNode = baseViewModel.getUseCase();
            if (contextNode != null) {
                int eventType = baseViewModel.getEventType();
                // A use case with event type 0 sends nothing.
                if (eventType != 0) {
                    androidx.fragment.app.w0_2.S(FragmentUtils.getViewModelScope(baseViewModel), FragmentUtils.getViewModelScope(baseViewModel).getCoroutineContext().plus(rk.l0_2.c), (scope, continuation) -> UnlockBlockEventCoroutineKt.sendUnlockBlockEvent(contextNode, eventType, continuation), 2);
                }
            }
        }
    }

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 6 slots, finding slot 5 (innerLayout) by id through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.dismissButton.setTag(null);
        this.bannerImage.setTag(null);
        // Slot 0 is the root ConstraintLayout, whose visibility follows the blocked flag.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.innerLayout, 5);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.blockedViewModel;
        BlockedContentList blockedContentList = this.blockedContent;
        // Flag and listener are refreshed for a flag change, a new view model or a full pass. With
        // no view model the flag is null, safeUnbox gives false, and the banner is hidden.
        long viewModelDirty = 0xbL & j;
        int buttonTint = 0;
        FontSpec messageFont = null;
        ViewModelClickListener viewModelClickListener;
        boolean bannerVisible;
        // Each bit of dirtyFlags marks a binding input that changed since the last pass.
        if (viewModelDirty != 0L) {
            LiveData liveData;
            if (baseViewModel != null) {
                liveData = baseViewModel.getBlockedFlag();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            bannerVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            // The listener depends only on the view model, so a flag change alone (0x1) leaves it
            // as it was.
            if ((j & 0xaL) != 0L && baseViewModel != null) {
                viewModelClickListener = this.clickListener;
                if (viewModelClickListener == null) {
                    viewModelClickListener = new ViewModelClickListener();
                    this.clickListener = viewModelClickListener;
                }
                viewModelClickListener.viewModel = baseViewModel;
            } else {
                viewModelClickListener = null;
            }
        } else {
            bannerVisible = false;
            viewModelClickListener = null;
        }
        long contentDirty = 0xcL & j;
        String message;
        LocalImageResource localImageResource;
        String buttonText;
        boolean buttonVisible;
        int textColor;
        String title;
        FontSpec titleFont;
        // All content is read in one step when the list or a full pass is dirty. The message,
        // buttonTitle, title and blockedIcon LiveData are read without registration, so later
        // changes show only after the list is set again or bindings are invalidated.
        if (contentDirty != 0L && blockedContentList != null) {
            messageFont = blockedContentList.getTitleFont();
            textColor = blockedContentList.resolveColor(StyleKey.TEXT_COLOR);
            message = (String) blockedContentList.message.getValue();
            buttonTint = blockedContentList.getAccentColor();
            Boolean bool = blockedContentList.getBoolean2(StyleKey.DISMISS_BUTTON_ENABLED);
            // An unset DISMISS_BUTTON_ENABLED counts as true, and this value drives both the
            // dismiss button and the message text visibility. Without a content list both are
            // hidden, and text color and button tint stay 0.
            buttonVisible = bool == null ? true : bool.booleanValue();
            buttonText = (String) blockedContentList.buttonTitle.getValue();
            titleFont = blockedContentList.getSubtitleFont();
            title = (String) blockedContentList.title.getValue();
            localImageResource = (LocalImageResource) blockedContentList.blockedIcon.getValue();
        } else {
            textColor = 0;
            buttonVisible = false;
            buttonText = null;
            titleFont = null;
            localImageResource = null;
            message = null;
            title = null;
        }
        if (contentDirty != 0L) {
            // setBackgroundTintList exists only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.dismissButton.setBackgroundTintList(ColorStateList.valueOf(buttonTint));
            }
            TextViewBindingAdapter.setText(this.dismissButton, buttonText);
            this.dismissButton.setTextColor(textColor);
            BindingPropertiesKt.setVisible(this.dismissButton, buttonVisible);
            BindingPropertiesKt.setTintedImage(this.bannerImage, localImageResource, textColor);
            BindingPropertiesKt.setFont(this.messageText, messageFont);
            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setTextColor(textColor);
            BindingPropertiesKt.setVisible(this.messageText, buttonVisible);
            BindingPropertiesKt.setFont(this.titleText, titleFont);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(textColor);
        }
        if ((j & 0xaL) != 0L) {
            BindingPropertiesKt.setClickListener(this.dismissButton, viewModelClickListener);
        }
        if (viewModelDirty != 0L) {
            BindingPropertiesKt.setVisible(this.rootLayout, bannerVisible);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 2 is the view model and id 6 the content list; other ids return false.
        if (2 == i) {
            setViewModel((BaseViewModel) obj);
        } else if (6 != i) {
            return false;
        } else {
            setBlockedContentList((BlockedContentList) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(BaseViewModel baseViewModel) {
        this.blockedViewModel = baseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setBlockedContentList(BlockedContentList blockedContentList) {
        this.blockedContent = blockedContentList;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only 0x8, which every mask in executeBindings (0xb, 0xa, 0xc) contains, so every view
     * is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Only registration 0, the blocked flag, is observed; a change with field id 0 sets bit 0x1
     * and returns true to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        LiveData data = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
