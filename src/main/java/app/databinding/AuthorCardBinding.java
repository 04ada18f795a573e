/*
 * Fills an author card from two variables: an AuthorModel supplies the author name, subtitle, job
 * label, date, avatar URL and click targets, while an AuthorStyle supplies fonts, background
 * colours and the fallback avatar. setVariable records which side changed as a dirty bit and
 * requests a rebind. executeBindings then recomputes only the groups those bits cover, reusing two
 * lazily created click listeners that carry the current model. Nothing is observed, so new values
 * reach the views only through setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;

import app.article.ContactProfile;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.welmevik.AuthorModel;
import app.welmevik.AuthorStyle;
import app.welmevik.ProfileClickAction;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class AuthorCardBinding extends BaseCardBinding {

    // variables
    public AuthorCardBinding.AuthorClickListener authorClick;
    public AuthorCardBinding.FollowClickListener followClick;
    // 0x1: item, 0x2: view page, 0x4: everything
    public long dirtyFlags = -1;

    public AuthorCardBinding(DataBindingComponent bindingComponent,
            View root) {
        // Seven views are located by binding tag; the private constructor hands them to the base
        // class in the order it expects, which is not index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private AuthorCardBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (CircularImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((CircularImageView) this.iconView).setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) this.tableView).setTag(null);
        ((TextView) this.thumbnail).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model (flag 0x1) and id 6 the style (flag 0x2); unknown ids return false.
        if (1 == variableId) {
            this.viewModel = (AuthorModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.model = (AuthorStyle) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that changes arriving mid-pass
            // schedule another rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthorModel Item = (AuthorModel) this.viewModel;
        StyleResolver ViewPage = (AuthorStyle) this.model;
        String ItemSubtitle = null;
        String ItemJobLabel = null;
        int ViewPageTextBackgroundColor = 0;
        FontSpec ViewPageAuthorFont = null;
        int ViewPageBackgroundColor = 0;
        String JobTitleAuthor = null;
        String ViewPageAvatarUrl = null;
        LocalImageResource ViewPageAvatar = null;
        AuthorCardBinding.AuthorClickListener authorClickValue = null;
        String ItemDate = null;
        AuthorCardBinding.FollowClickListener followClickValue = null;
        FontSpec ViewPageBodyFont = null;
        FontSpec ViewPageDateFont = null;
        FontSpec ViewPageTitleFont = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Item values are recomputed only when the item bit 0x1 or the full-refresh bit
                // 0x4 is set (mask 0x5), and only for a non-null item.
                if ((dirtyFlags & 0x5L) != 0 && Item != null) {

                            // read Item.getSubtitle()
                            ItemSubtitle = Item.getSubtitle();
                            // read Item.getJobLabel()
                            ItemJobLabel = Item.getJobLabel();

                        // The displayed name prefers the contact's full name and falls back to the
                        // comment's author when there is no contact or it has no full name.
                        ContactProfile ItemContact = Item.contact;
                        if (ItemContact == null) {
                            JobTitleAuthor = null;
                        }
                        else {
                            // read Item.contact.getFullName()
                            JobTitleAuthor = ItemContact.getFullName();
                        }
                        if (JobTitleAuthor == null) {
                            // read Item.comment.getAuthor()
                            JobTitleAuthor = Item.comment.getAuthor();
                        }

                        // Each listener is made once and kept in a field; later passes only point
                        // it at the new model, so the views keep the same listener object.
                        authorClickValue = authorClick;
                        if (authorClickValue == null) {
                            authorClickValue = new AuthorCardBinding.AuthorClickListener();
                            authorClick = authorClickValue;
                        }
                        authorClickValue.model = Item;
                        // read Item.getDate()
                        ItemDate = Item.getDate();
                        followClickValue = followClick;
                        if (followClickValue == null) {
                            followClickValue = new AuthorCardBinding.FollowClickListener();
                            followClick = followClickValue;
                        }
                        followClickValue.model = Item;
                }


                    // The avatar URL and fallback are read under the wider 0x7 mask because the
                    // image load at the end depends on both variables.
                    if (Item != null) {
                        // read Item.avatarUrl
                        ViewPageAvatarUrl = Item.avatarUrl;
                    }


                    if (ViewPage != null) {
                        // style fallback image, replaced by the theme's image when one is configured
                        ViewPageAvatar = new LocalImageResource(null, "avatar_fallback");
                        // With no AVATAR_FALL_BACK key the built-in fallback stays; otherwise the
                        // named image is looked up for the session's dark-mode setting and, if
                        // found, wrapped with the built-in one as its fallback.
                        String avatarName = ViewPage.getString(StyleKey.AVATAR_FALL_BACK);
                        if (avatarName != null) {
                            LocalImageResource themeAvatar = ViewPage.getRemoteConfig().getImage(avatarName, ViewPage.context.getSessionStore().darkMode);
                            LocalImageResource mergedAvatar;
                            if (themeAvatar == null) {
                                mergedAvatar = null;
                            }
                            else {
                                mergedAvatar = LocalImageResource.withFallback(themeAvatar, ViewPageAvatar);
                            }
                            if (mergedAvatar != null) {
                                ViewPageAvatar = mergedAvatar;
                            }
                        }
                    }


                // Style values are recomputed for the style bit 0x2 or full refresh 0x4 (mask
                // 0x6); with no style the colours stay 0 and the fonts null.
                if ((dirtyFlags & 0x6L) != 0 && ViewPage != null) {

                            // read ViewPage.getTextBackgroundColor()
                            ViewPageTextBackgroundColor = ViewPage.getTextBackgroundColor();
                            // read ViewPage.getAuthorFont()
                            ViewPageAuthorFont = ViewPage.getAuthorFont();
                            // read ViewPage.getBackgroundColor()
                            ViewPageBackgroundColor = ViewPage.getBackgroundColor();
                            // read ViewPage.getTitleFont()
                            ViewPageTitleFont = ViewPage.getTitleFont();
                            // read ViewPage.getDateFont()
                            ViewPageDateFont = ViewPage.getDateFont();
                            // read ViewPage.getBodyFont()
                            ViewPageBodyFont = ViewPage.getBodyFont();
                }
        }
        // Item values reach the views here: titleText gets the name and the follow listener, the
        // icon also gets the follow listener, the tableView container gets the author listener,
        // actionButton shows the date and thumbnail the job label.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, JobTitleAuthor);
            BindingPropertiesKt.setClickListener(this.titleText, followClickValue);
            TextViewBindingAdapter.setText(this.subtitleText, ItemSubtitle);
            BindingPropertiesKt.setClickListener((CircularImageView) this.iconView, followClickValue);
            TextViewBindingAdapter.setText(this.actionButton, ItemDate);
            BindingPropertiesKt.setClickListener((ConstraintLayout) this.tableView, authorClickValue);
            TextViewBindingAdapter.setText((TextView) this.thumbnail, ItemJobLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Fonts are paired per view as written, not by name: titleText takes the date font,
            // subtitleText the author font, actionButton the title font and thumbnail the body
            // font.
            BindingPropertiesKt.applyTextStyle(this.titleText, ViewPageDateFont);
            BindingPropertiesKt.applyTextStyle(this.subtitleText, ViewPageAuthorFont);
            LayoutBindingAdapters.setBackgroundColor(ViewPageBackgroundColor, this.container);
            BindingPropertiesKt.applyTextStyle(this.actionButton, ViewPageTitleFont);
            LayoutBindingAdapters.setBackgroundColor(ViewPageTextBackgroundColor, (ConstraintLayout) this.tableView);
            BindingPropertiesKt.applyTextStyle((TextView) this.thumbnail, ViewPageBodyFont);
        }
        // Any change reloads the avatar, so a new style with the same model still refreshes the
        // fallback image. Example: setVariable(6, style) sets 0x2, which passes the 0x6 and 0x7
        // tests but not 0x5.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingPropertiesKt.loadImage((CircularImageView) this.iconView, ViewPageAvatarUrl, ViewPageAvatar, null, null, null, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask used in executeBindings (0x5, 0x6, 0x7), so a full
                // invalidation rebinds all views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Opens the contact's profile for the bound model through ProfileClickAction; a click on a
     * model without a contact does nothing. executeBindings sets its model before the listener is
     * attached.
     */
    public static final class FollowClickListener implements View.OnClickListener {
        public AuthorModel model;

        @Override
        public final void onClick(View view) {
            AuthorModel model = this.model;
            ContactProfile contact = model.contact;
            if (contact != null) {
                // launches the profile action as a new coroutine with an empty parent context
                kotlin.coroutines.CoroutineContext context = null;
                ProfileClickAction block = new ProfileClickAction(contact, model, view, null);
                // The constant 3 has both low bits set, so context takes uh.g_2.s and start
                // becomes 1.
                if ((3 & 1) != 0) {
                    context = uh.g_2.s;
                }
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, context, true);
                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
                // The combined context gets the default scheduler added unless it already is that
                // dispatcher or holds an element under the key uh.e_2.a_2.s.
                if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
                rk.a_2<kotlin.Unit> coroutine;
                // Since start is 1 here, the else branch builds the coroutine.
                if (start == 2) {
                    coroutine = new rk.k1(coroutineContext, block);
                } else {
                    coroutine = new rk.r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
            }
        }
    }

    /**
     * Forwards a click on the container to the bound AuthorModel's own onClick.
     */
    public static final class AuthorClickListener implements View.OnClickListener {
        public AuthorModel model;

        @Override
        public final void onClick(View view) {
                model.onClick(view);
        }
    }
}
