/*
 * Binds a conversation bar entry and a personal bar style onto a layout with a circular avatar
 * image and a title text. Setting the entry (0x4) or the profile (0x8), a change in the entry's
 * subtitle (0x1) or title (0x2) LiveData, and invalidateAll (0x10) each set their own dirty bit.
 * executeBindings copies the bits, clears them under the lock, and recomputes only the values
 * whose masks match. The avatar image is loaded from the subtitle's value, with a fallback image
 * derived from the style. The nested ClickListener is created once, reused, and pointed at the
 * current entry on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import app.navbar.BarItemClickAction;
import app.navbar.NavBarItem;
import app.navbar.PersonalBarStyle;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class AvatarBinding extends MediaPicker
{
    public long dirtyFlags;
    public ClickListener mClickHandler;
    public final ConstraintLayout mboundView0;
    
    public AvatarBinding(final DataBindingComponent component, final View view) {
        // Maps three views with no included layouts: index 0 is the root ConstraintLayout, 1 the
        // avatar image, and 2 the title text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private AvatarBinding(final DataBindingComponent component, final View view, Object[] components) {
        super(component, view, (CircularImageView)components[1], (TextView)components[2]);
        this.dirtyFlags = -1L;
        this.avatar.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)components[0];
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NavBarItem.ConversationBarItem item = this.entry;
        final PersonalBarStyle style = this.profile;
        String value;
        ClickListener clickListener;
        String value2;
        // 0x1F is every bit, so this block is skipped only when nothing changed. Each value below
        // then checks its own narrower mask.
        if ((dirtyFlag & 0x1FL) != 0x0L) {
            // 0x1D covers subtitle change, entry, profile and invalidateAll. The subtitle is read
            // again on profile changes too, because the image load below needs it whenever the
            // fallback may change.
            if ((dirtyFlag & 0x1DL) != 0x0L) {
                LiveData subtitle;
                if (item != null) {
                    subtitle = item.subtitle;
                }
                else {
                    subtitle = null;
                }
                // Registering field 0 on the current subtitle moves observation to the new
                // LiveData when the entry changes, and drops it when the subtitle is null. Later
                // value changes come back through onFieldChange as bit 0x1.
                this.updateLiveDataRegistration(0, subtitle);
                if (subtitle != null) {
                    value = (String)subtitle.getValue();
                }
                else {
                    value = null;
                }
            }
            else {
                value = null;
            }
            // 0x16 covers title change, entry and invalidateAll; field 1 tracks the title LiveData
            // in the same way.
            if ((dirtyFlag & 0x16L) != 0x0L) {
                LiveData title;
                if (item != null) {
                    title = item.title;
                }
                else {
                    title = null;
                }
                this.updateLiveDataRegistration(1, title);
                if (title != null) {
                    value2 = (String)title.getValue();
                }
                else {
                    value2 = null;
                }
            }
            else {
                value2 = null;
            }
            // 0x14 covers entry and invalidateAll. A null entry leaves the listener null, and
            // setOnClick then receives null.
            if ((dirtyFlag & 0x14L) != 0x0L && item != null) {
                // One listener instance is kept and only its item is replaced, so a rebind does
                // not allocate a new listener.
                if ((clickListener = this.mClickHandler) == null) {
                    clickListener = (this.mClickHandler = new ClickListener());
                }
                clickListener.item = item;
            }
            else {
                clickListener = null;
            }
        }
        else {
            value = null;
            clickListener = null;
            value2 = null;
        }
        final long imageFlags = 0x1DL & dirtyFlag;
        FontSpec labelFont;
        LocalImageResource fallbackImage;
        boolean visible;
        if (imageFlags != 0x0L) {
            // 0x18 covers profile and invalidateAll. The label font and the visibility flag come
            // only from the style, so an entry or subtitle change leaves them unset, and they are
            // not applied below.
            if ((dirtyFlag & 0x18L) != 0x0L && style != null) {
                visible = style.isPersonal;
                labelFont = style.getLabelFont();
            }
            else {
                labelFont = null;
                visible = false;
            }
            if (style != null) {
                // The bundled avatar_fallback image is the default. If the style names an
                // AVATAR_FALL_BACK image and the remote config resolves it for the session's dark
                // mode, that image is used with the default behind it. Otherwise the default is
                // used alone.
                final LocalImageResource defaultImage = new LocalImageResource((LocalImageResource)null, "avatar_fallback");
                final String fallbackName = style.getValue(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    final LocalImageResource resolved = style.getRemoteConfig().getImage(fallbackName, style.context.getSessionStore().darkMode);
                    if (resolved == null) {
                        fallbackImage = null;
                    }
                    else {
                        fallbackImage = LocalImageResource.withFallback(resolved, defaultImage);
                    }
                    if (fallbackImage == null) {
                        fallbackImage = defaultImage;
                    }
                }
                else {
                    fallbackImage = defaultImage;
                }
            }
            else {
                // With no style, the fallback stays null.
                fallbackImage = null;
            }
        }
        else {
            labelFont = null;
            fallbackImage = null;
            visible = false;
        }
        if ((dirtyFlag & 0x18L) != 0x0L) {
            // The avatar's visibility follows the style's isPersonal flag.
            BindingPropertiesKt.setVisible(this.avatar, visible);
            BindingPropertiesKt.applyTextStyle(this.titleText, labelFont);
        }
        if (imageFlags != 0x0L) {
            // Runs on the 0x1D mask, so the image reloads from the subtitle value whenever that
            // value or its fallback may have changed. Example: with only bit 0x1 set, 0x1 & 0x1D =
            // 0x1, so the image reloads while the 0x18 step above is skipped.
            BindingPropertiesKt.loadImage(this.avatar, value, fallbackImage, null, null, null, false, false);
        }
        if ((dirtyFlag & 0x14L) != 0x0L) {
            BindingPropertiesKt.setOnClick(this.mboundView0, clickListener);
        }
        if ((dirtyFlag & 0x16L) != 0x0L) {
            // On 0x16 changes, the title value and the title text view are passed to this call.
            t0.h_2.b(this.titleText, value2);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Field 0 is the subtitle LiveData and field 1 the title LiveData. Only change
                // code 0 marks either as dirty.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 1 is the entry and id 6 the profile; other ids return false.
        if (1 == n) {
            this.setEntry((NavBarItem.ConversationBarItem)o);
        }
        else if (6 == n) {
            this.setProfile((PersonalBarStyle)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setEntry(final NavBarItem.ConversationBarItem entry) {
        this.entry = entry;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
    
    @Override
    public final void setProfile(final PersonalBarStyle profile) {
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which lies inside every mask executeBindings checks, so the next
            // pass recomputes and applies all values.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    /**
     * Holds the entry from the last rebind; executeBindings assigns item before the listener is
     * attached to the root view.
     */
    public static final class ClickListener implements View.OnClickListener
    {
        public NavBarItem.ConversationBarItem item;
        
        @Override
        public final void onClick(final View view) {
            final NavBarItem.ConversationBarItem item = this.item;
            // A click does nothing unless the entry's menu is personal. Otherwise a
            // BarItemClickAction built from the entry and the clicked view is started.
            if (item.menu.isPersonal) {
                // Launches the click action as a global coroutine on the default dispatcher
                kotlin.coroutines.CoroutineContext context = null;
                final BarItemClickAction action = new BarItemClickAction(item, view, null);
                // With the constant 3, both bit tests pass, so context is set and start becomes 1.
                if ((3 & 1) != 0) {
                    context = uh.g_2.s;
                }
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                }
                else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, context, true);
                final kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
                // The default scheduler is added unless the combined context already is that
                // scheduler or already holds an element under the checked key.
                if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
                rk.a_2<kotlin.Unit> coroutine;
                if (start == 2) {
                    coroutine = new rk.k1(coroutineContext, action);
                }
                else {
                    coroutine = new rk.r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, action);
            }
        }
    }
}
