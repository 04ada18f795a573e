/*
 * Binds the welcome-bar profile row: an avatar from the user's profile image URL with a fallback
 * image, plus name and title texts. Visibility and text styles come from the StyleResolver view
 * model. Variable setters and LiveData callbacks only set bits in mDirtyFlags. executeBindings
 * recomputes the values tied to the dirty bits and writes them to the views. A tap opens the user
 * profile or a settings handler, and a long press opens a debug screen.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.AnalyticsUtils;
import app.callback.ArticleCallback;
import app.callback.ClickDispatcher;
import app.navbar.ItemClickHandler;
import app.navbar.NavBarItem;
import app.navbar.ToolbarStyleConfig;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.user.profile.User;

import com.renmetix.androidcore.android.CircularImageView;

public final class ProfileItemBinding extends BaseItemBinding implements ClickDispatcher.ClickListener, ArticleCallback.ArticleCallbackListener {

    public final LinearLayout mboundView0;
    public final CircularImageView avatar;
    public final TextView nameText;
    public final TextView titleText;
    public final ClickDispatcher clickHandler;
    public final ArticleCallback toggleHandler;

    public ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four views: the root layout, the avatar, the name text and the
        // title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (CircularImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Both handlers get this binding. executeBindings attaches toggleHandler as the row's
        // click listener and clickHandler as its long-click listener.
        this.clickHandler = new ClickDispatcher(this, 2);
        this.toggleHandler = new ArticleCallback(this, 1);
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
            // 0x20 is the rebind-all bit, and every mask tested in executeBindings contains it.
            // The listener setup is guarded by 0x20 alone, so it runs only here, on a full rebind.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 takes the welcome item and id 6 takes the style view model; any other id returns
        // false.
        if (1 == variableId) {
            setItem((NavBarItem.WelcomeBarItem) variable);
        }
        else if (6 == variableId) {
            setViewModel((ToolbarStyleConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(NavBarItem.WelcomeBarItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 is in masks 0x39, 0x2a, 0x2c and 0x3c but not 0x30. A new item therefore
            // reloads the avatar, texts and label visibility, but it does not reapply the text
            // styles.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(ToolbarStyleConfig ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x39, 0x30, 0x3c and 0x3d but not 0x2a or 0x2c. A new view
            // model re-resolves the styles, visibility and avatar fallback, but it does not
            // rewrite the texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData ItemTitle = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData ItemName = (LiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData ItemUser = (LiveData) object;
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
        NavBarItem.WelcomeBarItem Item = this.item;
        StyleResolver viewModel = this.viewModel;
        String itemName;
        LiveData itemTitle;
        String itemTitleValue;
        String userProfileImage;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                // The user LiveData is obtained from the item's context.getViewModelStore(), and
                // its value is read as a User to get the profile image URL.
                LiveData itemUser = (Item != null) ? Item.context.getViewModelStore() : null;
                updateLiveDataRegistration(0, itemUser);
                User user = (itemUser != null) ? (User) itemUser.getValue() : null;
                userProfileImage = (user != null) ? user.getProfileImageUrl() : null;
            } else {
                userProfileImage = null;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // The name LiveData is obtained from the item's isEditable$delegate and observed
                // in slot 1.
                LiveData itemNameData = (Item != null) ? (LiveData) Item.isEditable$delegate.getValue() : null;
                updateLiveDataRegistration(1, itemNameData);
                itemName = (itemNameData != null) ? (String) itemNameData.getValue() : null;
            } else {
                itemName = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // The title LiveData is obtained from isVisible$delegate and observed in slot 2.
                // Later branches reuse this value, and they read it again when it was not computed
                // here.
                itemTitle = (Item != null) ? (LiveData) Item.isVisible$delegate.getValue() : null;
                updateLiveDataRegistration(2, itemTitle);
                itemTitleValue = (itemTitle != null) ? (String) itemTitle.getValue() : null;
            } else {
                itemTitle = null;
                itemTitleValue = null;
            }
        } else {
            itemName = null;
            itemTitle = null;
            itemTitleValue = null;
            userProfileImage = null;
        }

        boolean viewModelShowImage;
        FontSpec viewModelTitleTextStyle;
        boolean labelsVisible;
        LocalImageResource avatarFallback;
        FontSpec viewModelBodyTextStyle;
        if ((dirtyFlags & 0x3dL) != 0) {
            // If the view model has no SHOW_IMAGE entry, the avatar is shown. If there is no view
            // model at all, or neither 0x10 nor 0x20 is dirty, showImage is false and the styles
            // are null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                Boolean showImage = viewModel.getBoolean(StyleKey.SHOW_IMAGE);
                viewModelShowImage = showImage == null ? true : showImage.booleanValue();
                viewModelTitleTextStyle = viewModel.resolveTextStyle(StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR);
                viewModelBodyTextStyle = viewModel.resolveTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR);
            } else {
                viewModelShowImage = false;
                viewModelBodyTextStyle = null;
                viewModelTitleTextStyle = null;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                Boolean hideLabels;
                boolean hideLabelsValue;
                // If HIDE_LABELS is absent or there is no view model, labels count as visible.
                if (viewModel != null && (hideLabels = viewModel.getBoolean(StyleKey.HIDE_LABELS)) != null) {
                    hideLabelsValue = hideLabels;
                } else {
                    hideLabelsValue = false;
                }
                labelsVisible = !hideLabelsValue;
                if (labelsVisible) {
                    // 0x200 (labels shown) and 0x100 (labels hidden) are set only in this local
                    // copy of the flags. They decide whether the title branches below run, and
                    // they never reach mDirtyFlags.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                labelsVisible = false;
            }
            if ((dirtyFlags & 0x39L) != 0 && viewModel != null) {
                avatarFallback = null;
                // The default fallback is the local avatar_fallback image. If the style names
                // another image and remote config resolves it for the current dark-mode setting,
                // the resolved image is used with the default behind it. Otherwise the default
                // alone is used.
                LocalImageResource defaultFallback = new LocalImageResource(null, "avatar_fallback");
                String fallbackName = viewModel.getString(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    LocalImageResource resolved = viewModel.getRemoteConfig().getImage(fallbackName, viewModel.context.getSessionStore().darkMode);
                    if (resolved != null) {
                        avatarFallback = LocalImageResource.withFallback(resolved, defaultFallback);
                    }
                    if (avatarFallback == null) {
                        avatarFallback = defaultFallback;
                    }
                } else {
                    avatarFallback = defaultFallback;
                }
            } else {
                avatarFallback = null;
            }
        } else {
            viewModelBodyTextStyle = null;
            avatarFallback = null;
            viewModelTitleTextStyle = null;
            viewModelShowImage = false;
            labelsVisible = false;
        }

        boolean hasTitle;
        // This runs only when labels are shown. It reads the title again so hasTitle is exact: any
        // non-null value, even an empty one, counts as present.
        if ((dirtyFlags & 0x200L) != 0) {
            if (Item != null) {
                itemTitle = (LiveData) Item.isVisible$delegate.getValue();
            }
            updateLiveDataRegistration(2, itemTitle);
            if (itemTitle != null) {
                itemTitleValue = (String) itemTitle.getValue();
            }
            hasTitle = itemTitleValue != null;
        } else {
            hasTitle = false;
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Hidden labels override hasTitle. Then 0x80 or 0x40 is set locally to record whether
            // a title exists while labels are shown.
            if (!labelsVisible) {
                hasTitle = false;
            }
            if (hasTitle) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            hasTitle = false;
        }
        boolean titleVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            if (Item != null) {
                itemTitle = (LiveData) Item.isVisible$delegate.getValue();
            }
            updateLiveDataRegistration(2, itemTitle);
            if (itemTitle != null) {
                itemTitleValue = (String) itemTitle.getValue();
            }
            // The title is visible only if its text is non-empty. For example, a title of "" gives
            // hasTitle true but titleVisible false, so the view is hidden.
            titleVisible = !TextUtils.isEmpty(itemTitleValue);
        } else {
            titleVisible = false;
        }
        // The title view's visibility is written only when a bit in 0x3c changed. Without a title
        // or with labels hidden, the title is forced invisible.
        long labelFlags = dirtyFlags & 0x3cL;
        if (labelFlags == 0 || !hasTitle) {
            titleVisible = false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            BindingPropertiesKt.setClickListener(this.mboundView0, this.toggleHandler);
            BindingPropertiesKt.setLongClickListener(this.mboundView0, this.clickHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The name text's visibility follows labelsVisible, which is always computed when 0x30
            // bits are set because 0x30 is within 0x3c.
            BindingPropertiesKt.setVisible(this.avatar, viewModelShowImage);
            BindingPropertiesKt.applyTextStyle(this.nameText, viewModelBodyTextStyle);
            BindingPropertiesKt.setVisible(this.nameText, labelsVisible);
            BindingPropertiesKt.applyTextStyle(this.titleText, viewModelTitleTextStyle);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The avatar is reloaded whenever the user, the item or the view model changes,
            // because the image URL and the fallback depend on all three.
            BindingPropertiesKt.loadImage2(this.avatar, userProfileImage, avatarFallback, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            t0.h_2.b(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            t0.h_2.b(this.titleText, itemTitleValue);
        }
        if (labelFlags != 0) {
            BindingPropertiesKt.setVisible(this.titleText, titleVisible);
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {
        NavBarItem.WelcomeBarItem item = this.item;
        if (item != null) {
            Boolean openSettingsPanel = item.state.getBoolean(StyleKey.OPEN_SETTINGS_PANEL);
            if ((openSettingsPanel != null ? !openSettingsPanel.booleanValue() : true)
                    && AnalyticsUtils.getInstance(item.context.getRootContext().services.app.context).dispatcher.isLoggedIn()) {
                item.context.createDataSource().openUserProfile(view, item.context, false);
            } else {
                new ItemClickHandler(item.context, null).i(view);
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        NavBarItem.WelcomeBarItem item = this.item;
        boolean handled = true;
        if (item != null) {
            item.context.createDataSource().openAppDebug(view, item.context);
        } else {
            handled = false;
        }
        return handled;
    }

    /* dirty flags
        0x1L: item.context.getUser()
        0x2L: item.name
        0x4L: item.title
        0x8L: item
        0x10L: viewModel
        0x20L: rebind all
        0x40L / 0x80L: title text absent / present while labels are shown
        0x100L / 0x200L: labels hidden / shown
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
