/*
 * Binds a layout of a circular image and two text views to a nav-bar variable, using a bitmask of
 * dirty flags to choose which views to refresh. setVariable and onFieldChange set bits and request
 * a rebind. executeBindings takes and clears the mask under the lock, then updates only the views
 * whose bits are set. The constructor maps four views from the root, tags the root with this
 * binding and calls invalidateAll, so the first pass attaches the click listener. Clicks on the
 * image arrive in onClick through the ArticleCallback created with id 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import app.callback.ArticleCallback;
import app.navbar.BarStyle;
import app.navbar.CustomNavBar;
import app.ui.BindingPropertiesKt;

public final class AvatarItemBinding extends AvatarItemBindingBase
    implements ArticleCallback.ArticleCallbackListener {
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the first
     * executeBindings. Bits 1, 2 and 4 come from the three observed fields, 8 from the nav-bar
     * variable and 32 from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final CircularImageView mboundView1;
    public final ArticleCallback avatarListener;

    public AvatarItemBinding(androidx.databinding.DataBindingComponent deviceconfig, View view) {
        // Four is the number of mapped views; the private constructor reads array indices 0 to 3.
        this(deviceconfig, view, ViewDataBinding.mapBindings(deviceconfig, view, 4, null, null));
    }

    // Views are mapped once and handed to the base binding.
    private AvatarItemBinding(androidx.databinding.DataBindingComponent deviceconfig, View view, Object[] bindings) {
        super(deviceconfig, view, (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (CircularImageView) bindings[1];
        mboundView1.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the listener exists when the first pass, driven by bit
        // 32, attaches it to the image.
        avatarListener = new ArticleCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Variable id 1 is the nav bar and marks bit 8. Id 6 is accepted and returns true but sets
        // no bit, so it triggers no rebind. Any other id returns false.
        if (1 == i) {
            customNavBar = (CustomNavBar) obj;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == i) {
            BarStyle barStyle = (BarStyle) obj;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            l2 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean flag = false;
        if ((0x2fL & l2) != 0L) {
            long itemFlags = l2 & 0x28L;
            long imageFlags = l2 & 0x2aL;
            // True only when both masks are non-zero. For example, a mask of 8 gives itemFlags 8
            // and imageFlags 8, so both titles become visible. A mask of 1 gives itemFlags 0, so
            // flag stays false.
            flag = imageFlags != 0L && itemFlags != 0L;
            if ((l2 & 0x29L) != 0L) {
                updateLiveDataRegistration(0, null);
            }
            if (imageFlags != 0L) {
                updateLiveDataRegistration(1, null);
            }
            if ((l2 & 0x2cL) != 0L) {
                updateLiveDataRegistration(2, null);
            }
        }
        // Bit 32 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation, not on every variable change.
        if ((0x20L & l2) != 0L) {
            BindingPropertiesKt.setClickListener(mboundView1, avatarListener);
        }
        if ((0x28L & l2) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                mboundView1.setContentDescription(null);
            }
            BindingPropertiesKt.setVisible(titleView, flag);
            BindingPropertiesKt.applyTextStyle(titleView, null);
            BindingPropertiesKt.setVisible(subtitleView, flag);
            BindingPropertiesKt.applyTextStyle(subtitleView, null);
        }
        if ((0x2aL & l2) != 0L) {
            BindingPropertiesKt.loadImage(mboundView1, null, null, null, null, null, false, false);
        }
        if ((l2 & 0x2cL) != 0L) {
            t0.h_2.b(titleView, null);
        }
        if ((l2 & 0x29L) != 0L) {
            t0.h_2.b(subtitleView, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        // The local field id picks the dirty bit: 0 sets 1, 1 sets 2 and 2 sets 4. Only property
        // id 0 counts, and the return value tells the framework whether a rebind is needed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        flag = true;
                    }
                }
                return flag;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    flag = true;
                }
            }
            return flag;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final void onClick(View view, int i) {
        CustomNavBar def = customNavBar;
        if (def != null)
            def.getClass();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32 rather than all bits; every mask tested in executeBindings includes
            // 0x20, so this one bit refreshes every view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
