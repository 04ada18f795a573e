/*
 * Binds one profile list cell: a ProfileCellItem (variable 1) supplies title, display name,
 * initial, avatar and click handling plus two observed LiveData flags, while a ProfileListConfig
 * (variable 6) supplies fonts, colors, the checkmark tint and the avatar fallback. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind; executeBindings snapshots
 * and clears them, then recomputes and applies only the view groups whose masks overlap. Bits: 1
 * check mark changed, 2 loading changed, 4 item set, 8 config set, 16 full invalidation, with 32
 * to 256 derived locally from the highlighted state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.article.ContactProfile;
import app.grid.profile.ProfileCellItem;
import app.profiles2.ProfileListConfig;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class ItemCardBinding3 extends WebPluginBinding {
  /**
   * Forwards clicks to the bound item.
   */
  public static final class ClickHandler implements View.OnClickListener {
    /**
     * Replaced on every item bind, so the one listener forwards to the item of the latest bind
     * with a non-null item.
     */
    public ProfileCellItem viewModel;

    @Override
    public final void onClick(View view) {
      viewModel.onClick(view);
    }
  }

  /**
   * Created lazily on the first bind with a non-null item and reused afterwards; it is attached to
   * headerLayout.
   */
  public ClickHandler clickHandler;
  /**
   * Guarded by synchronized(this); starts at -1, and the constructor's invalidateAll call then
   * replaces it with 16.
   */
  public long dirtyFlags;

  /**
   * Instantiates a new view data binding.
   *
   * @param component the binding component
   * @param rootView the root view
   */
  public ItemCardBinding3(final DataBindingComponent component, final View rootView) {
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, null));
  }

  private ItemCardBinding3(final DataBindingComponent component, final View rootView, final Object[] bindings) {
    super(component, rootView, (TextView) bindings[4], (ImageView) bindings[5], (CircularImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.dirtyFlags = -1L;
    // Clears the tags on the mapped views once mapBindings has used them to locate the views.
    this.titleText.setTag(null);
    this.imageView.setTag(null);
    ((CircularImageView) this.bodyLayout).setTag(null);
    this.subtitleText.setTag(null);
    ((ConstraintLayout) this.headerLayout).setTag(null);
    ((TextView) this.webView).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view.
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  /**
   * Applies the bound values to the views.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so bits set while binding runs schedule another pass
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ProfileCellItem extraItem = (ProfileCellItem) this.extraItem;
    final ProfileListConfig dataItem = (ProfileListConfig) this.dataItem;
    boolean extraItemCheckMarkGetValue = false;
    String extraItemTitle = null;
    String extraItemAvatarDescription = null;
    ClickHandler itemClickHandler = null;
    String extraItemCheckmarkLabel = null;
    boolean extraItemHighlighted = false;
    int bodyLayoutGravity = 0;
    String extraItemPicture = null;
    String extraItemInitial = null;
    String extraItemDisplayName = null;
    boolean extraItemTitleIsNull = false;
    // 31 covers every externally set bit (1, 2, 4, 8, 16); each inner mask picks the changes that
    // affect one group of values.
    if ((dirtyFlags & 31L) != 0L) {
      // 20 is item set or full invalidation: only then are the plain item properties and the click
      // handler re-read.
      if ((dirtyFlags & 20L) != 0L) {
        ProfileListConfig extraItemCellView = null;
        if (extraItem != null) {
          extraItemTitle = extraItem.getTitle();
          extraItemAvatarDescription = extraItem.getUserAvatarDescription();
          extraItemCellView = (ProfileListConfig) extraItem.getStyleState();
          itemClickHandler = this.clickHandler;
          if (itemClickHandler == null) {
            itemClickHandler = new ClickHandler();
            this.clickHandler = itemClickHandler;
          }
          itemClickHandler.viewModel = extraItem;
          extraItemInitial = extraItem.getInitial();
          extraItemDisplayName = extraItem.getDisplayName();
        }
        // True when the item has a title; it is passed to setVisible for titleText, so a null
        // title passes false.
        extraItemTitleIsNull = (extraItemTitle != null);
        if (extraItemCellView != null) {
          extraItemCheckmarkLabel = extraItemCellView.getCheckmarkLabel();
        }
      }
      // 21 adds the check-mark bit; re-registering slot 0 keeps the observation on the current
      // item's LiveData.
      if ((dirtyFlags & 21L) != 0L) {
        LiveData extraItemCheckMark = null;
        if (extraItem != null) {
          extraItemCheckMark = extraItem.getCheckMark();
        }
        updateLiveDataRegistration(0, extraItemCheckMark);
        // safeUnbox turns a missing LiveData or a null value into false for the checkmark's
        // visibility.
        extraItemCheckMarkGetValue = ViewDataBinding.safeUnbox(extraItemCheckMark != null ? (Boolean) extraItemCheckMark.getValue() : null);
      }
      // 28 is item, config or full invalidation, matching the mask under which the avatar image is
      // reloaded.
      if ((dirtyFlags & 28L) != 0L) {
        ContactProfile extraItemProfile = null;
        if (extraItem != null) {
          extraItemProfile = extraItem.profile;
        }
        if (extraItemProfile != null) {
          extraItemPicture = extraItemProfile.getPicture();
        }
      }
      // 22 adds the loading bit, so a loading change re-reads highlighted before the
      // loading-driven visibility is recomputed.
      if ((dirtyFlags & 22L) != 0L) {
        if (extraItem != null) {
          extraItemHighlighted = extraItem.getHighlighted();
        }
        // Bit 64 enables the loading observation below; 32 records the opposite case.
        if (extraItemHighlighted) {
          dirtyFlags |= 64L;
        } else {
          dirtyFlags |= 32L;
        }
        if ((dirtyFlags & 20L) != 0L) {
          if (extraItemHighlighted) {
            dirtyFlags |= 256L;
          } else {
            dirtyFlags |= 128L;
          }
          // 48 is Gravity.TOP and 16 is Gravity.CENTER_VERTICAL, so a highlighted cell aligns the
          // avatar to the top; a loading change alone (bit 2) misses mask 20 and leaves gravity
          // untouched.
          bodyLayoutGravity = extraItemHighlighted ? 48 : 16;
        }
      }
    }
    // Example: setting only the item gives bit 4, so 28 matches and the image reloads, but 24 does
    // not, so config styles are neither re-read nor applied.
    final long avatarFlags = dirtyFlags & 28L;
    int dataItemBackgroundColor = 0;
    FontSpec dataItemTextStyle = null;
    Icon checkmarkIcon = null;
    FontSpec dataItemHeaderStyle = null;
    int dataItemSingleImage = 0;
    FontSpec dataItemStyle = null;
    LocalImageResource extraItemAvatarPlaceholder = null;
    if (avatarFlags != 0L) {
      // Style values come from the config; without bit 8 or 16 they stay at defaults, and the
      // matching apply block is skipped as well.
      if ((dirtyFlags & 24L) != 0L && dataItem != null) {
        dataItemBackgroundColor = dataItem.getBackgroundColor();
        dataItemTextStyle = dataItem.getTextStyle();
        checkmarkIcon = Icon.CHECKMARK_SELECTED;
        dataItemHeaderStyle = dataItem.resolveTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR);
        dataItemSingleImage = dataItem.getThemeColor();
        dataItemStyle = dataItem.getTitleFont();
      }
      // The placeholder is read on every image reload, even an item-only change, because loadImage
      // takes it each time; a null config gives a null placeholder.
      if (dataItem != null) {
        extraItemAvatarPlaceholder = dataItem.getAvatarFallback();
      }
    }
    boolean extraItemSelectedLiveDataGetValue;
    // Only observed while the item is highlighted.
    if ((dirtyFlags & 64L) != 0L) {
      LiveData extraItemSelectedLiveData = null;
      if (extraItem != null) {
        extraItemSelectedLiveData = extraItem.getLoading();
      }
      // Slot 1 tracks the item's loading LiveData; its changes set bit 2.
      updateLiveDataRegistration(1, extraItemSelectedLiveData);
      extraItemSelectedLiveDataGetValue = ViewDataBinding.safeUnbox(extraItemSelectedLiveData != null ? (Boolean) extraItemSelectedLiveData.getValue() : null);
    } else {
      extraItemSelectedLiveDataGetValue = false;
    }
    final long highlightFlags = dirtyFlags & 22L;
    // Forces false unless the highlight mask fired and the item is highlighted, so the view cast
    // from webView is made visible only for a highlighted item whose loading value is true.
    if (highlightFlags == 0L || !extraItemHighlighted) {
      extraItemSelectedLiveDataGetValue = false;
    }
    if ((dirtyFlags & 20L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, extraItemTitle);
      BindingPropertiesKt.setVisible(this.titleText, extraItemTitleIsNull);
      BindingPropertiesKt.setVerticalGravity((CircularImageView) this.bodyLayout, bodyLayoutGravity);
      TextViewBindingAdapter.setText(this.subtitleText, extraItemDisplayName);
      BindingPropertiesKt.setClickListener((ConstraintLayout) this.headerLayout, itemClickHandler);
      TextViewBindingAdapter.setText((TextView) this.webView, extraItemInitial);
      // Content descriptions are guarded by API level 4, where View.setContentDescription was
      // added.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.imageView.setContentDescription(extraItemCheckmarkLabel);
        ((CircularImageView) this.bodyLayout).setContentDescription(extraItemAvatarDescription);
      }
    }
    if ((dirtyFlags & 24L) != 0L) {
      BindingPropertiesKt.applyTextStyle(this.titleText, dataItemTextStyle);
      BindingPropertiesKt.bindIconDrawable(this.imageView, checkmarkIcon, null, dataItemSingleImage);
      BindingPropertiesKt.applyTextStyle(this.subtitleText, dataItemStyle);
      LayoutBindingAdapters.setBackgroundColor(dataItemBackgroundColor, (ConstraintLayout) this.headerLayout);
      BindingPropertiesKt.applyTextStyle((TextView) this.webView, dataItemHeaderStyle);
    }
    // Runs on bit 1 alone, so a check-mark change updates just the checkmark's visibility.
    if ((dirtyFlags & 21L) != 0L) {
      BindingPropertiesKt.setVisible(this.imageView, extraItemCheckMarkGetValue);
    }
    if (avatarFlags != 0L) {
      // Reruns on item, config or invalidation changes, passing the picture URL and the config's
      // fallback image.
      BindingPropertiesKt.loadImage((CircularImageView) this.bodyLayout, extraItemPicture, extraItemAvatarPlaceholder, null, null, null, false, false);
    }
    // 22: item set, loading change or full invalidation.
    if (highlightFlags != 0L) {
      BindingPropertiesKt.setVisible((TextView) this.webView, extraItemSelectedLiveDataGetValue);
    }
  }

  /**
   * Marks the matching observed field dirty.
   *
   * @param localFieldId the local field id
   * @param fieldId the field id
   * @param object the observed object
   * @return true, if a rebind is needed
   */
  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot 0 is the check-mark LiveData and slot 1 the loading LiveData, matching the
    // updateLiveDataRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0:
        return localFieldExtraItemCheckMark((LiveData) object, fieldId);
      case 1:
        return localFieldExtraItemSelectedLiveData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean localFieldExtraItemCheckMark(LiveData value, int fieldId) {
    // Field id 0 is the whole-value change; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean localFieldExtraItemSelectedLiveData(LiveData item, int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets the variable.
   *
   * @param variableId the variable id
   * @param object the value
   * @return true, if successful
   */
  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean variableSet = true;
    // Id 1 is the item and id 6 the config; any other id is reported as not handled.
    if (1 == variableId) {
      this.extraItem((ProfileCellItem) object);
    }
    else if (6 == variableId) {
      this.dataItem((ProfileListConfig) object);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets the extra item.
   *
   * @param item the item
   */
  private void extraItem(final ProfileCellItem item) {
    this.extraItem = item;
    synchronized (this) {
      // Bit 4 feeds masks 20, 21, 22 and 28, so every item-driven value is recomputed.
      this.dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(1);
    this.requestRebind();
  }

  /**
   * Sets the data item.
   *
   * @param item the item
   */
  private void dataItem(final ProfileListConfig item) {
    this.dataItem = item;
    synchronized (this) {
      // Bit 8 feeds masks 24 and 28: the config styles and the avatar reload.
      this.dirtyFlags |= 8;
    }
    this.notifyPropertyChanged(6);
    this.requestRebind();
  }

  /**
   * Returns true if bindings are pending.
   *
   * @return true, if successful
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  /** Marks every binding dirty and schedules a rebind. */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 16 is in every mask, so any other pending bits are covered.
      this.dirtyFlags = 16L;
    }
    this.requestRebind();
  }
}
