/*
 * Binds one page of a media pager: a zoomable image, its caption and the caption's style. A tap on
 * the image flips the view model's fullscreen flag and publishes a copied NavigationBarConfig.
 * That state is observed through getItems to hide the caption while hideBar is set. A touch
 * listener decides when the parent may take over the gesture. As in the other bindings, setters
 * and LiveData callbacks only mark dirty bits, and executeBindings applies the changed parts.
 */
package app.databinding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.blocks.MediaImage;
import app.mediapager.MediaPageItem;
import app.mediapager.MediaPagerViewModel;
import app.navbar.NavigationBarConfig;
import app.theme2.FontSpec;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.ortiz.touchview.TouchImageView;

public final class TouchImageBinding extends ImageDetailBinding {

    public BookmarkClickListener mModelOnFavoriteClickAndroidViewViewOnClickListener;
    public BookmarkTouchListener mModelOnTouchAndroidViewViewOnTouchListener;

    public TouchImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three views: the root layout, the TouchImageView and the
        // caption TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TouchImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TouchImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is the rebind-all bit and is contained in each mask tested below: 0x13, 0x12,
            // 0x14 and 0x18.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 takes the pager view model (bit 0x2), id 1 the page item (bit 0x4) and id 6 the
        // style resolver (bit 0x8). Any other id returns false.
        if (2 == variableId) {
            this.model = (MediaPagerViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            this.item = (MediaPageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.viewModel = (StyleResolver) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData ModelLoaded = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaPagerViewModel Model = (MediaPagerViewModel) this.model;
        MediaPageItem Item = (MediaPageItem) this.item;
        StyleResolver viewModel = this.viewModel;
        BookmarkClickListener modelOnFavoriteClick = null;
        boolean titleVisible = false;
        BookmarkTouchListener itemOnTouch = null;
        String ItemMediaItemCaption = null;
        MediaImage ItemMediaItem = null;
        boolean ItemSkipProxy = false;
        FontSpec viewModelTextStyle = null;

        if ((dirtyFlags & 0x13L) != 0) {
            // The click listener is prepared only when the model itself changed or on a full
            // rebind, and only if a model is set. Otherwise a null listener is applied, which
            // clears the click handling.
            if ((dirtyFlags & 0x12L) != 0 && Model != null) {
                modelOnFavoriteClick = mModelOnFavoriteClickAndroidViewViewOnClickListener;
                if (modelOnFavoriteClick == null) {
                    modelOnFavoriteClick = new BookmarkClickListener();
                    mModelOnFavoriteClickAndroidViewViewOnClickListener = modelOnFavoriteClick;
                }
                modelOnFavoriteClick.value = Model;
            }
            LiveData ModelLoaded = (Model != null) ? Model.getItems() : null;
            updateLiveDataRegistration(0, ModelLoaded);
            NavigationBarConfig ModelLoadedValue = (ModelLoaded != null) ? (NavigationBarConfig) ModelLoaded.getValue() : null;
            // the caption is hidden while the pager is in fullscreen mode
            titleVisible = !(ModelLoadedValue != null ? ModelLoadedValue.hideBar : false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The touch listener is reused across rebinds and pointed at the current item. With no
            // item, the image, caption and listener are all bound as null.
            if (Item != null) {
                ItemMediaItem = Item.mediaItem;
                ItemSkipProxy = Item.skipProxy;
                itemOnTouch = mModelOnTouchAndroidViewViewOnTouchListener;
                if (itemOnTouch == null) {
                    itemOnTouch = new BookmarkTouchListener();
                    mModelOnTouchAndroidViewViewOnTouchListener = itemOnTouch;
                }
                itemOnTouch.value = Item;
            }

            if (ItemMediaItem != null) {
                ItemMediaItemCaption = ItemMediaItem.caption;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // The caption style is re-resolved only when the style resolver changes or on a
                // full rebind.
                viewModelTextStyle = viewModel.textStyle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setOnTouchListener(itemOnTouch);
            // The image is bound with a FALSE flag and the item's skipProxy value; the other
            // arguments are left null.
            BindingPropertiesKt.bindImageItem((TouchImageView) this.imageView, ItemMediaItem, null, Boolean.FALSE, ItemSkipProxy, null);
            t0.h_2.b(this.titleView, ItemMediaItemCaption);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingPropertiesKt.setClickListener((TouchImageView) this.imageView, modelOnFavoriteClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingPropertiesKt.setVisible(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingPropertiesKt.applyTextStyle(this.titleView, viewModelTextStyle);
        }
    }

    /**
     * Taps toggle fullscreen. value must be set by executeBindings before a tap arrives.
     */
    public static final class BookmarkClickListener implements View.OnClickListener {
        public MediaPagerViewModel value;

        @Override
        public final void onClick(View view) {
            MediaPagerViewModel model = this.value;
            // loaded is flipped in place, and its new value becomes the fullscreen argument: false
            // becomes true on the first tap and true again after a second tap. The copy is also
            // stored back into pageState before it is handed on together with getMutableItems().
            boolean fullscreen = (model.loaded ^= true);
            // 1983 is the bitmask of the arguments left at their defaults
            NavigationBarConfig state = model.pageState = NavigationBarConfig.copy(model.pageState, null, null, null, fullscreen, 1983);
            androidx.lifecycle.a1_2.i(model.getMutableItems(), state);
        }
    }

    /**
     * value is assigned in executeBindings, but onTouch never reads it; the decision comes only
     * from the event and the view's scroll state.
     */
    public static final class BookmarkTouchListener implements View.OnTouchListener {
        public MediaPageItem value;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            int pointerCount = event.getPointerCount();
            boolean handled = true;
            // keep the gesture in the image while pinching or while it can still pan both ways
            if (pointerCount >= 2 || view.canScrollHorizontally(1) && view.canScrollHorizontally(-1)) {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // On ACTION_UP the parent may intercept again, and true is returned.
                    if (action == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return handled;
                    }
                    // getAction is not masked, so pointer-index variants such as a second finger
                    // going down fall through here and return true unchanged.
                    if (action != MotionEvent.ACTION_MOVE) {
                        return handled;
                    }
                }
                // DOWN and MOVE stop the parent from intercepting and return false, so the event
                // still goes on to the image view.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                handled = false;
            }
            return handled;
        }
    }

    /* dirty flags
        0x1L: model.state
        0x2L: model
        0x4L: item
        0x8L: viewModel
        0x10L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
