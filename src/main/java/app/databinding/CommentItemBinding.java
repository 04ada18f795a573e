/*
 * Binds one comment row. A CommentItem and a CommentStyle arrive through setVariable, and each
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits to decide which views to refresh. Bit 1 tracks the item's replies LiveData, bit 2 the item,
 * bit 4 the style and bit 8 a full invalidation, while bits 16 to 512 are set inside
 * executeBindings to record which way a derived value went. Item data drives text, visibility and
 * click listeners, style data drives fonts, colors and padding, and the avatar and indentation
 * need both.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.Comment2;
import app.comments.CommentItem;
import app.comments.CommentMenuListener;
import app.mentions.MentionsModel;
import app.strings.TextKey;
import app.style.CommentStyle;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import app.theme2.FontSpec;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import context.CommentContext;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.android.CircularImageView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class CommentItemBinding extends CommentItemBaseBinding {
    /**
     * Created on the first bind that has an item and then reused; executeBindings only replaces
     * its item, so the same instance stays on repliesText across rebinds.
     */
    public ItemClickListener itemClickListener;
    /**
     * Reused the same way as itemClickListener, but attached to menuButton.
     */
    public MenuClickListener menuClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public CommentItemBinding(DataBindingComponent component, View view) {
        // mapBindings collects the layout's 10 bound views into an array indexed by binding slot,
        // which the private constructor casts and passes to the base class in the order it
        // expects.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null));
    }

    private CommentItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[3], (MentionsEditText) bindings[8], (CircularImageView) bindings[2],
                (ConstraintLayout) bindings[0], (TextView) bindings[4], (ConstraintLayout) bindings[5],
                (ImageView) bindings[6], (ConstraintLayout) bindings[1], (ProgressBar) bindings[7],
                (TextView) bindings[9]);
        // Clearing the tags removes the markers left on the views by layout inflation, so no view
        // keeps a stale tag value.
        nameText.setTag(null);
        commentInput.setTag(null);
        profileImageView.setTag(null);
        rootView.setTag(null);
        postedText.setTag(null);
        statusLayout.setTag(null);
        menuButton.setTag(null);
        textLayout.setTag(null);
        progressBar.setTag(null);
        repliesText.setTag(null);
        // Storing the binding on the root under the dataBinding id lets it be found again from
        // that view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Schedules the first full bind; nothing from the item or style is shown until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only ids 1 (item) and 6 (style) are accepted; any other id leaves state untouched and
        // returns false, so the caller knows the variable does not belong here.
        boolean handled = true;
        if (1 == variableId) {
            item = (CommentItem) variable;
            // The update holds the same lock that executeBindings uses to read and clear
            // dirtyFlags, so a bit set from another thread is not lost.
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            styleResolver = (CommentStyle) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and resetting under the lock means a change that arrives while views are
        // being updated stays set for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentItem item = this.item;
        CommentStyle style = styleResolver;
        long replyFlag = 512L;
        boolean repliesVisible = true;
        boolean pending;
        int reply;
        String repliesLabel;
        String authorName;
        String avatarUrl;
        String postedAt;
        SpannableString text;
        MenuClickListener menuClickListener;
        boolean textVisible;
        String menuDescription;
        int repliesVisibility;
        ItemClickListener itemClickListener;
        boolean ownComment;
        // 0xf covers the LiveData, item, style and full-rebind bits; if none is set, every value
        // stays at its default and no view below is written.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xe is the item, style or full-rebind bit, and the avatar URL and reply state are
            // recomputed on any of them because the indentation below combines them with style
            // spacing.
            long avatarFlags = dirtyFlags & 0xeL;
            if (avatarFlags != 0L) {
                boolean isReply;
                if (item != null) {
                    avatarUrl = item.sourceId;
                    isReply = item.hasParent;
                } else {
                    avatarUrl = null;
                    isReply = false;
                }
                if (isReply) {
                    reply = 1;
                } else {
                    reply = 0;
                }
                if (avatarFlags != 0L) {
                    // Records the indentation branch: 256 for a top-level comment and 512 for a
                    // reply, read later through the 0x300 mask.
                    dirtyFlags |= reply == 0 ? 256L : replyFlag;
                }
            } else {
                avatarUrl = null;
                reply = 0;
            }
            // 0xa is the item bit or the full-rebind bit; everything derived from the item alone
            // is computed in this branch.
            long itemFlags = dirtyFlags & 0xaL;
            if (itemFlags != 0L) {
                Comment2 comment;
                boolean repliesHidden;
                if (item != null) {
                    menuDescription = item.getEditMenuDescription();
                    itemClickListener = this.itemClickListener;
                    if (itemClickListener == null) {
                        itemClickListener = new ItemClickListener();
                        this.itemClickListener = itemClickListener;
                    }
                    // The listener keeps the item in a field, so when a recycled row is rebound to
                    // another comment its clicks go to the new item.
                    itemClickListener.item = item;
                    postedAt = item.formattedDate;
                    menuClickListener = this.menuClickListener;
                    if (menuClickListener == null) {
                        menuClickListener = new MenuClickListener();
                        this.menuClickListener = menuClickListener;
                    }
                    menuClickListener.item = item;
                    // A pending comment or a reply gets no replies link, so repliesVisible stays
                    // true only for a stored top-level comment.
                    if (item.comment.getPending() || item.hasParent) {
                        repliesVisible = false;
                    }
                    // Deletion takes precedence over any remaining text. A deleted comment shows
                    // the translated placeholder. Otherwise a non-null text is linkified against
                    // the context's mention entities, and a null text becomes an empty span.
                    if (item.comment.getDeleted()) {
                        text = new SpannableString(item.getCache().translate(TextKey.COMMENTS_DELETED_TEXT));
                    } else if (item.comment.getText() != null) {
                        text = ((MentionsModel) item.mentionsLazy.getValue()).linkify(item.comment.getText(),
                                item.viewContext.getEntities(), true);
                    } else {
                        text = new SpannableString("");
                    }
                    comment = item.comment;
                    authorName = (String) item.viewContext.displayName.getValue();
                    textVisible = item.hasSubtitle();
                    CommentContext context = item.viewContext;
                    String uid = context.author == null ? null : context.author.getUid();
                    // A comment without an author uid is never the viewer's own.
                    app.user.profile.User currentUser = context.getCurrentUser();
                    // Only the author may edit or delete a comment that is stored and not deleted.
                    ownComment = uid != null && Intrinsics.areEqual(uid, currentUser == null ? null : currentUser.getUid())
                            && !item.comment.getDeleted() && !item.comment.getPending();
                    // When canReply is false, repliesVisibility becomes 8 (View.GONE). When it is
                    // true, repliesVisibility becomes 0 (View.VISIBLE).
                    repliesHidden = !item.canReply;
                } else {
                    text = null;
                    postedAt = null;
                    authorName = null;
                    repliesHidden = false;
                    ownComment = false;
                    comment = null;
                    repliesVisible = false;
                    itemClickListener = null;
                    menuClickListener = null;
                    textVisible = false;
                    menuDescription = null;
                }
                if (itemFlags != 0L) {
                    // Bits 64 and 128, like 16 and 32 below, record which branch repliesHidden and
                    // pending took for this pass.
                    dirtyFlags |= repliesHidden ? 128L : 64L;
                }
                // Pending state comes from the comment itself; with no item it stays false, which
                // also keeps the progress bar hidden.
                if (comment != null) {
                    pending = comment.getPending();
                } else {
                    pending = false;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= pending ? 32L : 16L;
                }
                if (repliesHidden) {
                    repliesVisibility = 8;
                } else {
                    repliesVisibility = 0;
                }
            } else {
                ownComment = false;
                repliesVisibility = 0;
                pending = false;
                text = null;
                menuDescription = null;
                itemClickListener = null;
                postedAt = null;
                authorName = null;
                textVisible = false;
                menuClickListener = null;
                repliesVisible = false;
            }
            // 0xb adds the LiveData bit to the item mask, so a new replies-count value on its own
            // refreshes just the replies label.
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData repliesData;
                if (item != null) {
                    repliesData = item.repliesLiveData;
                } else {
                    repliesData = null;
                }
                // Registers the replies LiveData as observed local field 0; when it emits,
                // onFieldChange sets bit 1 and another pass follows. Passing null when there is no
                // item drops the earlier observation.
                updateLiveDataRegistration(0, repliesData);
                if (repliesData != null) {
                    repliesLabel = (String) repliesData.getValue();
                } else {
                    repliesLabel = null;
                }
            } else {
                repliesLabel = null;
            }
        } else {
            ownComment = false;
            reply = 0;
            repliesVisible = false;
            postedAt = null;
            menuDescription = null;
            avatarUrl = null;
            text = null;
            authorName = null;
            itemClickListener = null;
            repliesVisibility = 0;
            repliesLabel = null;
            menuClickListener = null;
            pending = false;
            textVisible = false;
        }
        // 0xe again: the avatar image and the indentation depend on both item and style, so they
        // refresh on a change to either.
        long styleFlags = 0xeL & dirtyFlags;
        FontSpec repliesTextStyle;
        FontSpec dateTextStyle;
        int backgroundColor;
        FontSpec bodyTextStyle;
        FontSpec nameTextStyle;
        LocalImageResource avatarImage;
        Icon menuIcon;
        int iconColor;
        SpacingLevel spacing;
        float padding;
        if (styleFlags != 0L) {
            // 0xc is the style bit or the full-rebind bit; fonts, colors and padding come only
            // from the style.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (style != null) {
                    spacing = style.getSpacing();
                    iconColor = style.getIconColor();
                    menuIcon = style.menuIcon;
                    backgroundColor = style.getBackgroundColor();
                    repliesTextStyle = style.getMetaFont();
                    bodyTextStyle = style.getBodyFont();
                    dateTextStyle = style.getDateFont();
                    nameTextStyle = style.getAuthorFont();
                } else {
                    spacing = null;
                    menuIcon = null;
                    iconColor = 0;
                    backgroundColor = 0;
                    repliesTextStyle = null;
                    bodyTextStyle = null;
                    dateTextStyle = null;
                    nameTextStyle = null;
                }
                if (spacing != null) {
                    // spacingFor(6) gives the root padding, while spacingFor(5) below gives the
                    // indent step; with no style the padding is 0.
                    padding = spacing.spacingFor(6);
                } else {
                    padding = 0.0F;
                }
            } else {
                spacing = null;
                iconColor = 0;
                backgroundColor = 0;
                repliesTextStyle = null;
                bodyTextStyle = null;
                dateTextStyle = null;
                nameTextStyle = null;
                menuIcon = null;
                padding = 0.0F;
            }
            if (style != null) {
                // Use the themed avatar placeholder when the style provides one.
                avatarImage = new LocalImageResource(null, "avatar_fallback");
                String imageName = style.getString(StyleKey.AVATAR_FALL_BACK);
                if (imageName != null) {
                    // The lookup uses the session's dark-mode flag, so the placeholder follows the
                    // current theme. If the named image is not found, the built-in default is
                    // kept; if it is found, the default is attached as its fallback.
                    LocalImageResource found = style.getRemoteConfig().getImage(imageName, style.context.getSessionStore().darkMode);
                    LocalImageResource merged;
                    if (found == null) {
                        merged = null;
                    } else {
                        merged = LocalImageResource.withFallback(found, avatarImage);
                    }
                    if (merged != null) {
                        avatarImage = merged;
                    }
                }
            } else {
                avatarImage = null;
            }
        } else {
            dateTextStyle = null;
            repliesTextStyle = null;
            bodyTextStyle = null;
            nameTextStyle = null;
            menuIcon = null;
            iconColor = 0;
            spacing = null;
            backgroundColor = 0;
            avatarImage = null;
            padding = 0.0F;
        }
        float indent;
        float baseIndent;
        // 0x300 is set whenever the avatar branch ran, since that branch always adds 256 or 512,
        // so the indent is recomputed on any item or style change.
        if ((dirtyFlags & 0x300L) != 0L) {
            if (style != null) {
                spacing = style.getSpacing();
            }
            if (spacing != null) {
                baseIndent = spacing.spacingFor(5);
            } else {
                baseIndent = 0.0F;
            }
            // Replies are indented twice as far as top-level comments.
            if ((dirtyFlags & 0x200L) != 0L) {
                indent = 2.0F * baseIndent;
            } else {
                indent = 0.0F;
            }
        } else {
            baseIndent = 0.0F;
            indent = 0.0F;
        }
        long itemFlags = dirtyFlags & 0xaL;
        // The status area is shown while the comment is pending or when the viewer owns it, and
        // hidden when the item did not change in this pass.
        boolean statusVisible = itemFlags != 0L ? pending ? true : ownComment : false;
        if (styleFlags != 0L) {
            // Example with a base indent of 16: a top-level comment (reply 0) ends with 16 here,
            // and a reply keeps the 32 computed above.
            if (reply == 0) {
                indent = baseIndent;
            }
        } else {
            indent = 0.0F;
        }
        // Item-derived views are written only when the item or full-rebind bit was set, so a
        // style-only change leaves the text and listeners as they are.
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(nameText, authorName);
            TextViewBindingAdapter.setText(commentInput, text);
            BindingPropertiesKt.setVisible(commentInput, textVisible);
            TextViewBindingAdapter.setText(postedText, postedAt);
            BindingPropertiesKt.setVisible(statusLayout, statusVisible);
            BindingPropertiesKt.setClickListener(menuButton, menuClickListener);
            BindingPropertiesKt.setVisible(menuButton, ownComment);
            BindingPropertiesKt.setVisible(progressBar, pending);
            BindingPropertiesKt.setClickListener(repliesText, itemClickListener);
            repliesText.setVisibility(repliesVisibility);
            BindingPropertiesKt.setVisible(repliesText, repliesVisible);
            // The menu button's content description is set from the item's edit-menu description,
            // behind the SDK-level check that the binding runtime reports.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                menuButton.setContentDescription(menuDescription);
            }
        }
        // Style-derived views are written here; with a null style, colors are set to 0 and text
        // styles to null.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingPropertiesKt.setTextStyle(nameText, nameTextStyle);
            BindingPropertiesKt.setTextStyle(commentInput, bodyTextStyle);
            BindingPropertiesKt.setTextStyle(commentInput, bodyTextStyle);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, rootView);
            BindingPropertiesKt.setPadding(rootView, padding);
            BindingPropertiesKt.setTextStyle(postedText, dateTextStyle);
            BindingPropertiesKt.setIcon(menuButton, menuIcon, null, iconColor);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, textLayout);
            BindingPropertiesKt.setProgressColor(progressBar, iconColor);
            BindingPropertiesKt.setTextStyle(repliesText, repliesTextStyle);
        }
        if (styleFlags != 0L) {
            // The avatar loads from the item's sourceId with the style-chosen placeholder. It is
            // grouped with the start padding because both depend on item and style together.
            BindingPropertiesKt.loadImage(profileImageView, avatarUrl, avatarImage, null, null, null, false, false);
            BindingPropertiesKt.setPaddingStart(rootView, indent);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // Runs on LiveData emissions as well as item changes; a missing LiveData or an empty
            // value clears the label.
            TextViewBindingAdapter.setText(repliesText, repliesLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is enough for a full rebind because each of the masks 0xf, 0xe, 0xa, 0xb and
            // 0xc includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the replies LiveData registered in executeBindings, is observed, and
        // any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // Field id 0 signals a new LiveData value; the resulting bit 1 causes only the replies
        // label to be rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public CommentItem item;

        @Override
        public final void onClick(View view) {
            // Forwards the click to the item most recently assigned during executeBindings.
            item.onClick(view);
        }
    }

    public static final class MenuClickListener implements View.OnClickListener {
        public CommentItem item;

        @Override
        public final void onClick(View view) {
            CommentItem item = this.item;
            // The popup is anchored to the clicked view and lists Edit before Delete by their
            // order argument; CommentMenuListener receives the selection together with this item.
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.getMenu().add(0, 0, 0, item.getCache().translate(TextKey.EDIT));
            menu.getMenu().add(0, 0, 1, item.getCache().translate(TextKey.DELETE));
            menu.setOnMenuItemClickListener(new CommentMenuListener(item));
            menu.show();
        }
    }
}
