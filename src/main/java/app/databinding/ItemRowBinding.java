/*
 * Binds one conversation row: a ConversationItem supplies the texts, the presence value handed to
 * the image loader, the click target and the accessibility labels, and a ConversationCellStyle
 * supplies fonts, colours, casing and elevation. setVariable and the LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the values whose masks match, and writes them to the views. The
 * item's four LiveData fields are observed in slots 0 to 3, and each registration is renewed
 * whenever its value is recomputed, so swapping the item moves the observers to the new item's
 * LiveData.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.conversations.ConversationCellStyle;
import app.conversations.ConversationItem;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;


public final class ItemRowBinding extends CardItemBinding {
  /**
   * Maps views found by id rather than by binding tag to their slot in the bindings array that
   * mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Click listener kept across rebinds so that a new item only replaces its target instead of
   * allocating a new listener.
   */
  public ItemRowBinding.OnClickListenerImpl mOldListener;
  /**
   * Pending-change bits: 0x1 presence, 0x2 unreadCountText, 0x4 unreadState and 0x8 lastMessage
   * (set by their LiveData), 0x10 cellModel and 0x20 contentModel (set by setVariable), and 0x40
   * full refresh. Starts at -1, with every bit set, until the constructor's invalidateAll replaces
   * it.
   */
  public long mDirtyFlags = -1L;

  static {
    // The separator is located by its id and lands in slot 7, which the constructor passes on as a
    // plain View.
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.separator, 7);
  }

  public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots are collected from the root: tagged views by their tag index, and the separator
    // through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (View) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    // Binding tags are cleared once the views have been collected, so they no longer carry the
    // layout's internal markers.
    this.titleText.setTag(null);
    ((TextView) this.divider).setTag(null);
    this.imageView.setTag(null);
    // The root layout gets a fixed marker string instead of null, so it still carries that tag
    // after binding.
    this.rootLayout.setTag("swipeDisabled");
    this.shareIcon.setTag(null);
    ((TextView) this.subtitleText).setTag(null);
    ((TextView) this.spacer).setTag(null);
    // Stores this binding on the root view so the data binding library can find it again from the
    // view.
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    // Schedules the first full bind, because no variable has been applied yet.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with the full-refresh bit alone; 0x40 is part of every mask
        // in executeBindings, so the whole row is recomputed.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, whether it came from a variable, a LiveData change or a full
        // refresh.
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable 1 is the conversation item; any change to it marks 0x10, which every item-derived
    // mask includes.
    if (1 == variableId) {
        cellModel = (ConversationItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged lets observers of this binding see the new variable value before
        // the rebind runs.
        notifyPropertyChanged(1);
        requestRebind();
    }
    else if (6 == variableId) {
        // Variable 6 is the cell style; bit 0x20 drives the font, colour, casing and image-style
        // blocks.
        contentModel = (ConversationCellStyle) variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    else {
      // Unknown ids are reported back as not handled, and nothing is marked.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 match the updateLiveDataRegistration calls for presence, unreadCountText,
    // unreadState and lastMessage in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeCellModelPresence((LiveData) object, fieldId);
      case 1 :
        return onChangeCellModelUnreadCountText((LiveData) object, fieldId);
      case 2 :
        return onChangeCellModelUnreadState((LiveData) object, fieldId);
      case 3 :
        return onChangeCellModelLastMessage((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellModelPresence(LiveData CellModelPresence, int fieldId) {
    // Only fieldId 0, the whole-value change that LiveData reports, marks the bit; any other id
    // leaves the row untouched and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellModelUnreadCountText(LiveData CellModelUnreadCountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellModelUnreadState(LiveData CellModelUnreadState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellModelLastMessage(LiveData CellModelLastMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared inside one lock, so a change that arrives during the pass
      // sets fresh bits for the next rebind and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ConversationItem cellModel = (ConversationItem) this.cellModel;
    ConversationCellStyle contentModel = (ConversationCellStyle) this.contentModel;
    String cellModelLastMessageTime;
    String cellModelLastMessageGetValue;
    boolean lastMessageVisible;
    String cellModelUnreadCountTextGetValue;
    String cellModelContentDescription;
    boolean unreadCountVisible;
    String cellModelUnreadStateGetValue;
    ItemRowBinding.OnClickListenerImpl clickListener;
    String cellModelPresenceGetValue;
    String cellModelUnreadLabel;
    boolean lastMessageTimeVisible;
    boolean unreadStateVisible;

    // 0x7f covers every item-related bit, including the style bit, because the text and image
    // blocks also depend on the style.
    if ((dirtyFlags & 0x7fL) != 0L) {
        // Presence is recomputed for its own LiveData, a new item, a new style or a full refresh,
        // which are the same bits that gate loadImage.
        if ((dirtyFlags & 0x71L) != 0L) {
                LiveData CellModelPresence;
                if (cellModel != null) {
                    // read cellModel.presence
                    CellModelPresence = cellModel.presence;
                } else {
                    CellModelPresence = null;
                }
                // Moves the slot-0 observer to the current item's LiveData; with a null item the
                // slot is emptied, so no later change from the old item arrives.
                updateLiveDataRegistration(0, CellModelPresence);
                if (CellModelPresence != null) {
                    cellModelPresenceGetValue = (String) CellModelPresence.getValue();
                } else {
                    cellModelPresenceGetValue = null;
                }
        } else {
                cellModelPresenceGetValue = null;
        }
        // Starts true and is cleared when the unread-count text is null or its block is skipped,
        // so a text such as "3" leaves the count visible.
        unreadCountVisible = true;
        // Plain item properties change only with the item itself (0x10) or a full refresh (0x40).
        if ((dirtyFlags & 0x50L) != 0L) {
                if (cellModel != null) {
                    cellModelUnreadLabel = cellModel.unreadLabel;
                    cellModelContentDescription = cellModel.getGenericOpenDetailDescription();
                    // The same listener instance is reused; only its value is redirected to the
                    // new item.
                    clickListener = mOldListener;
                    if (clickListener == null) {
                        clickListener = new ItemRowBinding.OnClickListenerImpl();
                        mOldListener = clickListener;
                    }
                    clickListener.value = cellModel;
                    cellModelLastMessageTime = cellModel.lastMessageTime;
                } else {
                    cellModelUnreadLabel = null;
                    clickListener = null;
                    cellModelLastMessageTime = null;
                    cellModelContentDescription = null;
                }
                // The time view is shown exactly when the item has a lastMessageTime; a null item
                // therefore hides it.
                lastMessageTimeVisible = cellModelLastMessageTime != null;
        } else {
                cellModelUnreadLabel = null;
                clickListener = null;
                cellModelLastMessageTime = null;
                cellModelContentDescription = null;
                lastMessageTimeVisible = false;
        }
        // The unread-count text depends on its LiveData and on the item only; the style bit is not
        // part of this mask.
        if ((dirtyFlags & 0x52L) != 0L) {
                LiveData CellModelUnreadCountText;
                if (cellModel != null) {
                    // read cellModel.unreadCountText
                    CellModelUnreadCountText = cellModel.unreadCountText;
                } else {
                    CellModelUnreadCountText = null;
                }
                updateLiveDataRegistration(1, CellModelUnreadCountText);
                if (CellModelUnreadCountText != null) {
                    cellModelUnreadCountTextGetValue = (String) CellModelUnreadCountText.getValue();
                } else {
                    cellModelUnreadCountTextGetValue = null;
                }
                if (cellModelUnreadCountTextGetValue == null) {
                    unreadCountVisible = false;
                }
        } else {
                cellModelUnreadCountTextGetValue = null;
                unreadCountVisible = false;
        }
        if ((dirtyFlags & 0x74L) != 0L) {
                LiveData CellModelUnreadState;
                if (cellModel != null) {
                    // read cellModel.unreadState
                    CellModelUnreadState = cellModel.unreadState;
                } else {
                    CellModelUnreadState = null;
                }
                updateLiveDataRegistration(2, CellModelUnreadState);
                if (CellModelUnreadState != null) {
                    cellModelUnreadStateGetValue = (String) CellModelUnreadState.getValue();
                } else {
                    cellModelUnreadStateGetValue = null;
                }
                // The value must also pass 0x54. When a pass comes only from a style change
                // (0x20), the text is still recomputed for setCasedText, but this flag is false,
                // and the 0x54 visibility block below is skipped, so the visibility stays as it
                // was.
                unreadStateVisible = (dirtyFlags & 0x54L) != 0L && cellModelUnreadStateGetValue != null;
        } else {
                cellModelUnreadStateGetValue = null;
                unreadStateVisible = false;
        }
        if ((dirtyFlags & 0x78L) != 0L) {
                LiveData CellModelLastMessage;
                if (cellModel != null) {
                    // read cellModel.lastMessage
                    CellModelLastMessage = cellModel.lastMessage;
                } else {
                    CellModelLastMessage = null;
                }
                updateLiveDataRegistration(3, CellModelLastMessage);
                if (CellModelLastMessage != null) {
                    cellModelLastMessageGetValue = (String) CellModelLastMessage.getValue();
                } else {
                    cellModelLastMessageGetValue = null;
                }
                // The same rule applies to the last message: a style-only pass re-cases the text
                // without touching its visibility.
                lastMessageVisible = (dirtyFlags & 0x58L) != 0L && cellModelLastMessageGetValue != null;
        } else {
                cellModelLastMessageGetValue = null;
                lastMessageVisible = false;
        }
    } else {
        // No item-related bit is set, so every derived value takes its empty default; none of them
        // is written below in that case.
        cellModelLastMessageGetValue = null;
        cellModelContentDescription = null;
        cellModelPresenceGetValue = null;
        cellModelUnreadLabel = null;
        lastMessageTimeVisible = false;
        unreadCountVisible = false;
        clickListener = null;
        cellModelLastMessageTime = null;
        cellModelUnreadCountTextGetValue = null;
        cellModelUnreadStateGetValue = null;
        lastMessageVisible = false;
        unreadStateVisible = false;
    }

    int contentModelThemeColor;
    LocalImageResource contentModelImageFallback;
    boolean contentModelTintImage;
    FontSpec contentModelBodyFont;
    boolean contentModelDateCaps;
    int rootLayoutElevation;
    FontSpec contentModelDateFont;
    int contentModelLoadingResId;
    boolean contentModelHeaderAllCaps;
    boolean contentModelHeaderCaps;
    FontSpec contentModelTitleFont;
    boolean contentModelBodyCaps;
    Icon arrowIconDrawable;
    FontSpec contentModelTimeFont;
    int contentModelTextBackgroundColor;

    // 0x7d is every bit except the unread count, which does not use the style.
    if ((dirtyFlags & 0x7dL) != 0L) {
        // Title casing is read only when the style exists and a change touches the unread-state
        // text it cases; otherwise both flags are false.
        if ((dirtyFlags & 0x74L) != 0L && contentModel != null) {
                contentModelHeaderAllCaps = contentModel.isLowerCaseTitle();
                contentModelHeaderCaps = contentModel.isUpperCaseTitle();
        } else {
                contentModelHeaderAllCaps = false;
                contentModelHeaderCaps = false;
        }
        // The body casing flags feed the last-message text and follow the same mask as that text.
        if ((dirtyFlags & 0x78L) != 0L && contentModel != null) {
                contentModelDateCaps = contentModel.isLowerCaseBody();
                contentModelBodyCaps = contentModel.isUpperCaseBody();
        } else {
                contentModelDateCaps = false;
                contentModelBodyCaps = false;
        }
        if ((dirtyFlags & 0x71L) != 0L && contentModel != null) {
                // the style holds no tint flag: the avatar keeps its own colours
                contentModelTintImage = false;
                contentModelThemeColor = contentModel.getThemeColor();
                contentModelImageFallback = contentModel.getImageFallback();
                // With no style, the theme colour, fallback image and corner radius all fall back
                // to 0 or null before they reach loadImage.
                contentModelLoadingResId = contentModel.getImageCornerRadius();
        } else {
                contentModelTintImage = false;
                contentModelLoadingResId = 0;
                contentModelThemeColor = 0;
                contentModelImageFallback = null;
        }
        // Fonts, background, elevation and the arrow icon depend only on the style or a full
        // refresh, never on the item's LiveData.
        long styleFlags = dirtyFlags & 0x60L;
        if (styleFlags != 0L) {
                boolean contentModelElevated;
                if (contentModel != null) {
                    contentModelTimeFont = contentModel.getTimeFont();
                    contentModelElevated = contentModel.isElevated();
                    contentModelTitleFont = contentModel.getTitleFont();
                    contentModelTextBackgroundColor = contentModel.getTextBackgroundColor();
                    contentModelDateFont = contentModel.getDateFont();
                    contentModelBodyFont = contentModel.getBodyFont();
                    // The arrow icon is fixed whenever a style is present, and null without one,
                    // so the icon is cleared when the style is removed.
                    arrowIconDrawable = Icon.DROP_RIGHT_ARROW;
                } else {
                    contentModelBodyFont = null;
                    contentModelTimeFont = null;
                    contentModelElevated = false;
                    contentModelTitleFont = null;
                    contentModelTextBackgroundColor = 0;
                    contentModelDateFont = null;
                    arrowIconDrawable = null;
                }
                if (styleFlags != 0L) {
                    dirtyFlags |= contentModelElevated ? 256L : 128L;
                }
                // isElevated true gives an elevation of 6, and false or no style gives 0.
                rootLayoutElevation = contentModelElevated ? 6 : 0;
        } else {
                contentModelBodyFont = null;
                arrowIconDrawable = null;
                contentModelTitleFont = null;
                contentModelDateFont = null;
                rootLayoutElevation = 0;
                contentModelTimeFont = null;
                contentModelTextBackgroundColor = 0;
        }
    } else {
        contentModelTextBackgroundColor = 0;
        contentModelBodyFont = null;
        arrowIconDrawable = null;
        contentModelTitleFont = null;
        contentModelBodyCaps = false;
        contentModelTimeFont = null;
        contentModelTintImage = false;
        contentModelThemeColor = 0;
        contentModelHeaderCaps = false;
        contentModelDateCaps = false;
        contentModelHeaderAllCaps = false;
        rootLayoutElevation = 0;
        contentModelDateFont = null;
        contentModelLoadingResId = 0;
        contentModelImageFallback = null;
    }

    // The last-message visibility is written for its LiveData, a new item or a full refresh; a
    // style-only pass is excluded, as explained above.
    if ((dirtyFlags & 0x58L) != 0L) {
        BindingPropertiesKt.setVisible(this.titleText, lastMessageVisible);
    }
    // Text styles, the arrow icon and the root background are applied together, so a style change
    // restyles every text view in one pass.
    if ((dirtyFlags & 0x60L) != 0L) {
        BindingPropertiesKt.applyTextStyle(this.titleText, contentModelBodyFont);
        BindingPropertiesKt.applyTextStyle((TextView) this.divider, contentModelDateFont);
        BindingPropertiesKt.bindIconDrawable(this.imageView, arrowIconDrawable, null, null);
        LayoutBindingAdapters.setBackgroundColor(contentModelTextBackgroundColor, this.rootLayout);
        BindingPropertiesKt.applyTextStyle((TextView) this.subtitleText, contentModelTitleFont);
        BindingPropertiesKt.applyTextStyle((TextView) this.spacer, contentModelTimeFont);
        // Elevation and the time tint are set only when ViewDataBinding.getBuildSdkInt() is at least 21. Below
        // that, these two properties are not written.
        if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.rootLayout.setElevation(rootLayoutElevation);
            ((TextView) this.spacer).setBackgroundTintList(ColorStateList.valueOf(contentModelThemeColor));
        }
    }
    // The casing flags come from the style, so this text is re-cased whenever the message, the
    // item or the style changes.
    if ((dirtyFlags & 0x78L) != 0L) {
        BindingPropertiesKt.setCasedText(this.titleText, cellModelLastMessageGetValue, contentModelBodyCaps, contentModelDateCaps);
    }
    // Item-level properties are applied together: the time text and its visibility, the root click
    // listener (null without an item), and the accessibility labels.
    if ((dirtyFlags & 0x50L) != 0L) {
        TextViewBindingAdapter.setText((TextView) this.divider, cellModelLastMessageTime);
        BindingPropertiesKt.setVisible((TextView) this.divider, lastMessageTimeVisible);
        BindingPropertiesKt.setClickListener(this.rootLayout, clickListener);
        // The image view receives the item's open-detail description and the spacer receives the
        // unread label as its spoken text.
        if(ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(cellModelContentDescription);
            ((TextView) this.spacer).setContentDescription(cellModelUnreadLabel);
        }
    }
    // The presence value, the fallback image, the corner radius and the theme colour go to one
    // loadImage call, with tinting always off.
    if ((dirtyFlags & 0x71L) != 0L) {
        BindingPropertiesKt.loadImage(this.shareIcon, cellModelPresenceGetValue, contentModelImageFallback, contentModelLoadingResId, contentModelTintImage, contentModelThemeColor, false, false);
    }
    // The unread-state view's visibility is updated only on the bits that also recompute
    // unreadStateVisible with a real value.
    if ((dirtyFlags & 0x54L) != 0L) {
        BindingPropertiesKt.setVisible((TextView) this.subtitleText, unreadStateVisible);
    }
    // The unread-state text is cased with the title flags: the isUpperCaseTitle value goes third
    // and the isLowerCaseTitle value fourth.
    if ((dirtyFlags & 0x74L) != 0L) {
        BindingPropertiesKt.setCasedText((TextView) this.subtitleText, cellModelUnreadStateGetValue, contentModelHeaderCaps, contentModelHeaderAllCaps);
    }
    // The count text and its visibility are written together, so a null count both clears the text
    // and hides the view.
    if ((dirtyFlags & 0x52L) != 0L) {
        TextViewBindingAdapter.setText((TextView) this.spacer, cellModelUnreadCountTextGetValue);
        BindingPropertiesKt.setVisible((TextView) this.spacer, unreadCountVisible);
    }
  }
  // Listener Stub Implementations
  public static final class OnClickListenerImpl implements View.OnClickListener {
    /**
     * Set by executeBindings to the current item before the listener is attached.
     */
    public ConversationItem value;

    @Override
    public final void onClick(View arg0) {
        // Passes the click to the bound item, which decides what opening the row does.
        this.value.onClick(arg0);
    }
  }
}
